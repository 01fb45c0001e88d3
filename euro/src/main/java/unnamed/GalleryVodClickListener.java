/*
 * Callback that receives the gallery video item whose thumbnail was tapped.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;

public interface GalleryVodClickListener {
	void onVodClick(Result data);
}
