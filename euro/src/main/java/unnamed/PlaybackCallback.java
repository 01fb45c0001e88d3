/*
 * Callback that receives a list of URL strings once they are loaded.
 */
package unnamed;

import java.util.List;

public interface PlaybackCallback {

	void onUrlsLoaded(List<String> list);
}
