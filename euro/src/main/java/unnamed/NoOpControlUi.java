/*
 * ControlUi that ignores both events; ensurePlayer gives it to players built without the
 * controller.
 */
package unnamed;

import com.google.android.exoplayer.util.ControlUi;

class NoOpControlUi implements ControlUi{
    final PlaybackManager manager;
    NoOpControlUi(PlaybackManager manager){
        this.manager=manager;
    }

    @Override
    public void onControllerShown() {
    }

    @Override
    public void onControllerHidden() {
    }
}
