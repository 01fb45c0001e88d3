/*
 * Passes the media controller's shown and hidden events to the owner's controlUi, which is read on
 * each call, so it follows whatever initViews stored last.
 */
package unnamed;

import com.google.android.exoplayer.util.ControlUi;

class ControlUiForwarder implements ControlUi {

	final VideoPlaybackController owner;
	
	ControlUiForwarder(VideoPlaybackController owner){
		this.owner = owner;
	}
	
	@Override
	public void onControllerShown() {
		owner.controlUi.onControllerShown();
	}

	@Override
	public void onControllerHidden() {
		owner.controlUi.onControllerHidden();
	}

}
