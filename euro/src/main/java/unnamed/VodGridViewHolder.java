/*
 * Looks up and keeps the thumbnail image and the title, detail, views and likes texts of one
 * item_vod cell. SearchResultAdapter sets the thumbnail height and fills the texts when it binds
 * the cell.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import vn.galvalix.vtvgo.euro.R;

public class VodGridViewHolder extends UltimateRecyclerviewViewHolder {

  final SearchResultAdapter adapter;

  ImageView thumbnail;

  TextView titleText,

  detailText,

  viewsText,

  likesText;

  public VodGridViewHolder(final SearchResultAdapter adapter, final View view) {
    super(view);
    this.adapter = adapter;

    thumbnail = (ImageView) view.findViewById(R.id.thumb);

    detailText = (TextView) view.findViewById(R.id.detail_text);

    titleText = (TextView) view.findViewById(R.id.title_text);

    viewsText = (TextView) view.findViewById(R.id.views_text);

    likesText = (TextView) view.findViewById(R.id.likes_text);
  }
}
