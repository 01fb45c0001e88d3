package unnamed;

import android.widget.RelativeLayout;

import com.google.android.exoplayer.util.ControlUi;

/**
 * Bridges the player's control UI to the fragment. onControllerShown() shows the background
 * layout. onControllerHidden() hides it again and calls resetMenus.
 */
class ControlUiListener implements ControlUi
{
	final LivePlayerFragment player;
	
	ControlUiListener(LivePlayerFragment player)
	{
		this.player = player;
	}

	@Override
	public void onControllerShown()
	{
		player.backgroundLayout.setVisibility(RelativeLayout.VISIBLE);
	}

	@Override
	public void onControllerHidden()
	{
		player.backgroundLayout.setVisibility(RelativeLayout.GONE);
		player.resetMenus();
	}
}
