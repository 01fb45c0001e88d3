/*
 * Holds the views of one program row. Only swipeable rows look up their views; in other rows every
 * view field and swipeLayout stay unset, and applyDimming checks for this through swipeLayout.
 * After the lookup, a WidthCapturer is posted to the root layout so that the row width is read
 * after layout.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.R;

public class EpjViewHolder extends UltimateRecyclerviewViewHolder {

    /**
     * Owning adapter, which is handed to the posted width capturer.
     */
    final EpgAdapter adapter;

    protected TextView titleText;
    protected TextView dateText;
    protected TextView detailText;
    protected FrameLayout premiumBadge;

    protected ImageView thumbnail;
    protected ImageView avatar;
    protected LinearLayout rootLayout;

    public EpjViewHolder(EpgAdapter adapter, View itemView, boolean swipeable) {
        super(itemView);
        this.adapter = adapter;

        if (swipeable) {
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            dateText = (TextView) itemView.findViewById(R.id.date_text);
            detailText = (TextView) itemView.findViewById(R.id.count_text);
            premiumBadge = (FrameLayout) itemView.findViewById(R.id.premium_badge_frame);

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail_view);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);

            // Posting defers the width read until the row has been laid out; read directly in the
            // constructor, getWidth would still return 0.
            rootLayout.post(new WidthCapturer(this, adapter));
        }
    }

    /**
     * Greys out the date and hides the premium badge, but only for swipeable rows where swipeLayout was set.
     */
    public void applyDimming() {
        if (swipeLayout != null) {
            premiumBadge.setVisibility(View.GONE);
            dateText.setTextColor(Color.GRAY);
        }
    }
}
