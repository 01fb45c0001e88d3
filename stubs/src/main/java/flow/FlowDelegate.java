// Stand-in for Flow 0.12's flow.FlowDelegate (not served by any registry): ties a Flow to an
// activity's lifecycle, keeps its history across saved state and serves it from getSystemService.
package flow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlowDelegate {
    private static final String HISTORY_KEY = "flow.FlowDelegate.HISTORY";

    /** What an activity hands over to its next instance so the same Flow goes on. */
    public static final class NonConfigurationInstance {
        final Flow flow;

        NonConfigurationInstance(Flow flow) {
            this.flow = flow;
        }
    }

    private final Flow flow;
    private final StateParceler parceler;
    private final Flow.Dispatcher dispatcher;

    private FlowDelegate(Flow flow, StateParceler parceler, Flow.Dispatcher dispatcher) {
        this.flow = flow;
        this.parceler = parceler;
        this.dispatcher = dispatcher;
    }

    /**
     * The retained Flow wins over the saved history, which wins over one put in the intent; else
     * defaultHistory.
     */
    public static FlowDelegate onCreate(NonConfigurationInstance nonConfig, Intent intent, Bundle savedInstanceState,
                                        StateParceler parceler, History defaultHistory, Flow.Dispatcher dispatcher) {
        if (nonConfig != null) return new FlowDelegate(nonConfig.flow, parceler, dispatcher);

        List<Parcelable> saved = null;
        if (savedInstanceState != null) saved = savedInstanceState.getParcelableArrayList(HISTORY_KEY);
        if (saved == null && intent != null) saved = intent.getParcelableArrayListExtra(HISTORY_KEY);

        History history = defaultHistory;
        if (saved != null) {
            List<Object> entries = new ArrayList<>();
            for (Parcelable parcelable : saved) entries.add(parceler.unwrap(parcelable));
            history = new History(entries);
        }
        return new FlowDelegate(new Flow(history), parceler, dispatcher);
    }

    public NonConfigurationInstance onRetainNonConfigurationInstance() {
        return new NonConfigurationInstance(flow);
    }

    public Object getSystemService(String name) {
        return Flow.SERVICE.equals(name) ? flow : null;
    }

    public void onResume() {
        flow.setDispatcher(dispatcher);
    }

    public void onPause() {
        flow.removeDispatcher(dispatcher);
    }

    public void onSaveInstanceState(Bundle outState) {
        ArrayList<Parcelable> saved = new ArrayList<>();
        for (Object entry : flow.getHistory().entries) saved.add(parceler.wrap(entry));
        outState.putParcelableArrayList(HISTORY_KEY, saved);
    }

    public boolean onBackPressed() {
        return flow.goBack();
    }
}
