/*
 * Forwards controller shown and hidden events to the manager's current controlUi, read at each
 * call, so a later attachViews with another ControlUi takes effect.
 */
package unnamed;

import com.google.android.exoplayer.util.ControlUi;

class ControlUiProxy implements ControlUi{
    final PlaybackManager manager;
    ControlUiProxy(PlaybackManager manager){
        this.manager=manager;
    }

    @Override
    public void onControllerShown() {
         manager.controlUi.onControllerShown();
    }

    @Override
    public void onControllerHidden() {
        manager.controlUi.onControllerHidden();
    }
}
