/*
 * Holds one app row's image view, found once by id so binding does not search the view tree again,
 * plus the adapter that made it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import vn.galvalix.vtvgo.euro.R;

public class AppViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    final AppListAdapter adapter;
	ImageView imageView;

	public AppViewHolder(AppListAdapter adapter,View view) {
		super(view);
		this.adapter = adapter;
		imageView = (ImageView) view.findViewById(R.id.app_image);
	}
}
