package unnamed;

import android.widget.RelativeLayout;

import com.google.android.exoplayer.util.ControlUi;

/**
 * Bridges the player's control UI to the fragment. a() shows the background layout. b() hides it
 * again and calls resetMenus.
 */
class ControlUiListener implements ControlUi
{
	final LivePlayerFragment player;
	
	ControlUiListener(LivePlayerFragment player)
	{
		this.player = player;
	}

	@Override
	public void a()
	{
		player.backgroundLayout.setVisibility(RelativeLayout.VISIBLE);
	}

	@Override
	public void b()
	{
		player.backgroundLayout.setVisibility(RelativeLayout.GONE);
		player.resetMenus();
	}
}
