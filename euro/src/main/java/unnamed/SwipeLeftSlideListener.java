package unnamed;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout.DragEdge;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout.OnRevealListener;
import com.nineoldandroids.view.ViewHelper;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;

/**
 * Swipe slide listener for the left-hand icon, the mirror of the right-hand one, with leftIconStartX
 * as its latched base.
 */
class SwipeLeftSlideListener
        implements OnRevealListener {
    final EpgAdapter owner;

    SwipeLeftSlideListener(EpgAdapter epgAdapter) {
        this.owner = epgAdapter;
    }

    @Override
    public void onReveal(View view, DragEdge swipeLayout, float slideOffset, int swipeEdge) {
        View icon = view.findViewById(R.id.swipe_left_icon);
        int swipeLimit = BannerConfig.screenWidth / 4;
        // Adding 0.3 keeps the icon visible at offset 0; it reaches full size at an offset of 0.7.
        ViewHelper.setScaleX(icon, slideOffset + 0.3f);
        ViewHelper.setScaleY(icon, slideOffset + 0.3f);
        float translation = ViewHelper.getTranslationX(icon);
        // The start position is latched once, while leftIconStartX is still 0, so later frames
        // translate from the same base.
        if (translation > 0f && this.owner.leftIconStartX == 0.0f) {
            this.owner.leftIconStartX = Math.max(translation, (float) (BannerConfig.screenWidth / 4));
        }
        // Only drags past the positive limit move the icon; with a screen width of 800 the limit is
        // 200, so swipeEdge 260 shifts it back by 60.
        if (swipeEdge > swipeLimit) {
            ViewHelper.setTranslationX(icon, this.owner.leftIconStartX - (swipeEdge - swipeLimit));
        }
    }
}
