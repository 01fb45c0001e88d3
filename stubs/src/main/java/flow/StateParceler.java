// Stand-in for Flow 0.12's flow.StateParceler (not served by any registry): turns history entries
// into Parcelables and back, for FlowDelegate's saved state.
package flow;

import android.os.Parcelable;

public interface StateParceler {
    Parcelable wrap(Object instance);

    Object unwrap(Parcelable parcelable);
}
