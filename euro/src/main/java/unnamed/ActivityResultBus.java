package unnamed;

import vn.galvalix.vtvgo.euro.utils.EventBus;

/**
 * A bus of its own for activity results, so fragments can hear the results of requests they
 * started from their activity.
 */
public class ActivityResultBus extends EventBus {
    private static ActivityResultBus instance;

    /**
     * Created lazily; synchronized so that concurrent first calls still make only one instance.
     */
    public static synchronized ActivityResultBus getInstance() {
        if (instance == null) {
            instance = new ActivityResultBus();
        }
        return instance;
    }
}
