/*
 * Binds search results into item_vod grid cells held by VodGridViewHolder, with no playback or
 * click handling. bindItem reads each result through getItem, which allows for an optional custom
 * header, loads the thumbnail, sizes its height from the screen width and fills the title, detail,
 * views and likes texts. insertResults and refreshItems change the same results list through the
 * base adapter's insert and clear helpers.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

import vn.galvalix.vtvgo.euro.model.search.services.Result;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.R;

public class SearchResultAdapter extends UltimateViewAdapter {
  private List<Result> results;
  private Context context;

  public SearchResultAdapter(final Context ctx,
      final List<Result> items) {
    results = items;
    this.context = ctx;
  }

  public VodGridViewHolder createHolder(final View v) {
    return new VodGridViewHolder(this, v);
  }

  public VodGridViewHolder inflateHolder(final ViewGroup parent) {
    final LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
    // Inflated against the parent but not attached, so the parent's layout params apply and
    // RecyclerView adds the cell.
    final View v = inflater.inflate(R.layout.item_vod, parent, false);
    return new VodGridViewHolder(this, v);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
    // No header holder is created, although getItem and bindItem still allow for a custom header
    // view.
    return null;
  }

  @Override
  public int getAdapterItemCount() {
    return results.size();
  }

  @Override
  public long generateHeaderId(final int i) {
    // Every position reports the same header id, 0.
    return 0;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindItem((VodGridViewHolder) holder, position);
  }

  @Override
  public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(final View v) {
    return createHolder(v);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return inflateHolder(parent);
  }

  public void bindItem(final VodGridViewHolder vh, final int position) {
    // Positions at or past getItemCount() are ignored; with a custom header the valid range is 1 through
    // results.size().
    if (position < getItemCount()) {
      if (customHeaderView != null ? position > results.size() : position >= results
          .size()) {
        return;
      }
      // Position 0 is the header slot when customHeaderView is set, so nothing is bound there.
      if (customHeaderView != null && position <= 0) {
        return;
      } else {
        // getItem is called once for each field, and every call returns the same entry for this
        // position.
        final String id = getItem(position).getVodImage();
        ImageLoader.load(id, vh.thumbnail);

        // The cell is 43% of the screen width with a 16:9 thumbnail. On a screen 1080 pixels wide,
        // width = 1080 * 43 / 100 = 464 and height = 464 * 9 / 16 = 261. Only the height is set on
        // the thumbnail.
        final int width = context.getResources().getDisplayMetrics().widthPixels * 43 / 100;
        final int height = width * 9 / 16;
        vh.thumbnail.getLayoutParams().height = height;
        vh.titleText.setText(getItem(position).getVodTitle());
        vh.detailText.setText(getItem(position).getVodDetail());
        // Appending an empty string turns the count into text; setText with a plain int would
        // treat it as a string resource id.
        vh.viewsText.setText(getItem(position).getVodView() + "");
        vh.likesText.setText(getItem(position).getVodLike() + "");
      }
    }
  }

  /**
   * Each result goes to index + i, so index 3 with two results fills positions 3 and 4 in input
   * order.
   */
  public void insertResults(final List<Result> newresults, final int index) {
    for (int i = 0, size = newresults.size(); i < size; i++) {
      insert(results, newresults.get(i), index + i);
    }
  }

  /**
   * Empties the results list through the base adapter's clear helper.
   */
  public void refreshItems() {
    clear(results);
  }

  public Result getItem(final int position) {
    // A custom header takes position 0, so list positions are shifted by one.
    if (customHeaderView != null) {
      return position - 1 < results.size() ? results.get(position - 1) : new Result();
    }
    return position < results.size() ? results.get(position) : new Result();
  }
}
