/*
 * Callback that receives the news item the user chose to open.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.news.services.Result;

public interface NewsClickListener {
	void onNewsClick(Result data);
}
