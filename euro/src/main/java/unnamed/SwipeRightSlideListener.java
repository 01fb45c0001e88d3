package unnamed;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.swipe.l;
import com.marshalchen.ultimaterecyclerview.swipe.n;

import vn.galvalix.vtvgo.euro.utils.BannerConfig;

/**
 * Swipe slide listener for the right-hand icon: scales it with the slide and, once past a quarter
 * of BannerConfig.index, pulls it back so it tracks the drag.
 */
class SwipeRightSlideListener
        implements n {
    final EpgAdapter owner;

    SwipeRightSlideListener(EpgAdapter epgAdapter) {
        this.owner = epgAdapter;
    }

    @Override
    public void a(View view, l swipeLayout, float slideOffset, int swipeEdge) {
        View icon = view.findViewById(2131558835);
        int swipeLimit = BannerConfig.index / 4;
        // Adding 0.3 keeps the icon visible at offset 0; it reaches full size at an offset of 0.7.
        ViewTransforms.setScaleX(icon, slideOffset + 0.3f);
        ViewTransforms.setScaleY(icon, slideOffset + 0.3f);
        float translation = ViewTransforms.getTranslationX(icon);
        // The start position is latched once, while dragStartY is still 0, so later frames
        // translate from the same base.
        if (translation > 0f && this.owner.dragStartY == 0.0f) {
            this.owner.dragStartY = Math.max(translation, (float) (-BannerConfig.index / 5));
        }
        // Only drags past the negative limit move the icon; with index 800 the limit is 200, so
        // swipeEdge -250 shifts it by 50.
        if (swipeEdge < -swipeLimit) {
            ViewTransforms.setTranslationX(icon, this.owner.dragStartY - (swipeLimit + swipeEdge));
        }
    }
}
