package unnamed;

import com.google.android.exoplayer.util.ControlUi;

/**
 * Forwards to the manager's current controlUi, so replacing it needs no player rebuild.
 */
class ControlUiProxy implements ControlUi{
    final PlaybackManager manager;
    ControlUiProxy(PlaybackManager delegator){
        manager=delegator;
    }

    @Override
    public void a() {
         manager.controlUi.a();
    }

    @Override
    public void b() {
        manager.controlUi.b();
    }
}
