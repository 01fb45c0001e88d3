/*
 * Holds one gallery row's swipe layout, thumbnail, cover and title views. Only holders built with
 * fill set to true look these up. SwipeAdapter's createHolder passes false, which leaves every
 * view field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.R;

public class SwipeViewHolder extends UltimateRecyclerviewViewHolder {
	final SwipeAdapter adapter;
	ImageView thumbnailView;
	ImageView coverView;
	TextView titleView;

	public SwipeViewHolder(SwipeAdapter adapter,View view,boolean fill) {
		super(view);
		this.adapter = adapter;
		if(fill){
			// Sets the inherited swipe layout field, which SwipeAdapter later binds through
			// viewHolder.swipeLayout.
			swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
			// SwipeAdapter takes its context from this view's context when it has none of its own.
			thumbnailView = (ImageView) view.findViewById(R.id.gallery_thumbnail);
			coverView = (ImageView) view.findViewById(R.id.cover_view);
			titleView = (TextView) view.findViewById(R.id.gallery_title);
		}
	}
}
