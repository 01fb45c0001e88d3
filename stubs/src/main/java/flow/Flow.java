// Stand-in for Flow 0.12's flow.Flow (not served by any registry): a history stack whose changes
// are handed one at a time to the dispatcher as traversals.
package flow;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Flow {
    /** The name FlowDelegate.getSystemService answers with the Flow. */
    static final String SERVICE = "flow.Flow";

    public interface Dispatcher {
        void dispatch(Traversal traversal, TraversalCallback callback);
    }

    public interface TraversalCallback {
        void onTraversalCompleted();
    }

    public enum Direction {
        FORWARD, BACKWARD, REPLACE
    }

    public static final class Traversal {
        public final History destination;
        public final Direction direction;

        Traversal(History destination, Direction direction) {
            this.destination = destination;
            this.direction = direction;
        }
    }

    /** The history the dispatcher has shown, or is to show first. */
    private History history;
    /** Traversals not yet completed; the first is with the dispatcher while dispatching is set. */
    private final Deque<Traversal> pending = new ArrayDeque<>();
    private Dispatcher dispatcher;
    private boolean dispatching;

    Flow(History history) {
        this.history = history;
    }

    public static Flow get(View view) {
        return get(view.getContext());
    }

    public static Flow get(Context context) {
        return (Flow) context.getSystemService(SERVICE);
    }

    /** Pushes newTop, or returns to it when it is already in the history. */
    public void set(Object newTop) {
        History from = getHistory();
        int index = from.entries.indexOf(newTop);
        if (index < 0) {
            enqueue(from.buildUpon().push(newTop).build(), Direction.FORWARD);
            return;
        }
        History.Builder builder = from.buildUpon();
        for (int i = from.entries.size() - 1; i > index; i--) builder.pop();
        enqueue(builder.build(), index == from.entries.size() - 1 ? Direction.REPLACE : Direction.BACKWARD);
    }

    /** Pops the top; false at the root. */
    public boolean goBack() {
        History from = getHistory();
        if (from.entries.size() <= 1) return false;
        History.Builder builder = from.buildUpon();
        builder.pop();
        enqueue(builder.build(), Direction.BACKWARD);
        return true;
    }

    public void setHistory(History history, Direction direction) {
        enqueue(history, direction);
    }

    /** The history once every pending traversal is done. */
    public History getHistory() {
        return pending.isEmpty() ? history : pending.peekLast().destination;
    }

    /** The current history is shown again to a new dispatcher when nothing else is pending. */
    void setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        if (pending.isEmpty() && !dispatching) pending.add(new Traversal(history, Direction.REPLACE));
        next();
    }

    void removeDispatcher(Dispatcher dispatcher) {
        if (this.dispatcher == dispatcher) this.dispatcher = null;
    }

    private void enqueue(History destination, Direction direction) {
        pending.add(new Traversal(destination, direction));
        next();
    }

    private void next() {
        if (dispatching || dispatcher == null || pending.isEmpty()) return;
        final Traversal traversal = pending.peekFirst();
        dispatching = true;
        dispatcher.dispatch(traversal, new TraversalCallback() {
            @Override public void onTraversalCompleted() {
                if (!pending.remove(traversal)) return;
                history = traversal.destination;
                dispatching = false;
                next();
            }
        });
    }
}
