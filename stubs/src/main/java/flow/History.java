// Stand-in for Flow 0.12's flow.History (not served by any registry): an unchangeable stack of
// paths, the last one on top.
package flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class History {
    final List<Object> entries;

    History(List<Object> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    public static History single(Object entry) {
        return new History(Collections.singletonList(entry));
    }

    public Builder buildUpon() {
        return new Builder(entries);
    }

    /** Changes a copy of a history's entries. */
    public static final class Builder {
        private final List<Object> entries;

        Builder(List<Object> entries) {
            this.entries = new ArrayList<>(entries);
        }

        public Object pop() {
            return entries.remove(entries.size() - 1);
        }

        public Builder push(Object entry) {
            entries.add(entry);
            return this;
        }

        public History build() {
            return new History(entries);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T top() {
        return (T) entries.get(entries.size() - 1);
    }
}
