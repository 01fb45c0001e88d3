// Stand-in for flow-path's flow.path.PathContainerView (not served by any registry): the view that
// shows the top of a Flow history and is handed each traversal.
package flow.path;

import android.content.Context;
import android.view.ViewGroup;

import flow.Flow;

public interface PathContainerView {
    ViewGroup getCurrentChild();

    ViewGroup getContainerView();

    Context getContext();

    void dispatch(Flow.Traversal traversal, Flow.TraversalCallback callback);
}
