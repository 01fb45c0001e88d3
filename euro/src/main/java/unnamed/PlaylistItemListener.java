/*
 * Receives the playlist item the user chose; the shown callers stop playback before calling it.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;

public interface PlaylistItemListener {

  void onSelect(Result item);
}
