// Stand-in for flow-path's flow.path.PathContextFactory (not served by any registry): makes the
// context a path's view is built in, and tears it down when the view goes.
package flow.path;

import android.content.Context;

public interface PathContextFactory {
    Context setUpContext(Path path, Context parentContext);

    void tearDownContext(Context context);
}
