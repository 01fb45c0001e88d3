/*
 * Backs a RecyclerView of other apps. onCreateViewHolder inflates item_app into an AppViewHolder,
 * and onBindViewHolder loads each Result's image, sizes it and attaches an AppClickListener that
 * opens that app's URL. The adapter stores the caller's list itself, so its count follows that
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.otherapp.services.Result;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;

/**
 * Shows the list of other applications.
 */
public class AppListAdapter extends android.support.v7.widget.RecyclerView.Adapter {

	/**
	 * Package-visible so AppClickListener can start activities through it.
	 */
	Context context;
	private List<Result> items;

	public AppListAdapter(Context context, List<Result> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates AppViewHolder instances.
		AppViewHolder v = (AppViewHolder) holder;
        bindHolder(v,position);
	}

    public AppViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_app, viewGroup, false);
        return new AppViewHolder(this,view);
    }

    public void bindHolder(AppViewHolder holder, int position){
        Result item = items.get(position);
        ImageLoader.load(item.getAppImage(), holder.imageView);

        // Set dimensions
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Makes the image 16:9 at full screen width. A 1080-pixel-wide screen gives 1080 * 9 / 16
        // = 607 pixels, since integer division drops the .5.
        holder.imageView.getLayoutParams().height = width * 9 / 16;

        // Set onclickevent
        holder.imageView.setOnClickListener(new AppClickListener(this,item));
    }

	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateHolder(viewGroup,viewType);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
