/*
 * Sizes a program row's thumbnail and avatar to half the row width, at a 16:9 ratio.
 */
package unnamed;

import android.view.ViewGroup;

class ThumbnailSizeUpdater implements Runnable {

    final EpgAdapter adapter;
    final EpjViewHolder holder;

    ThumbnailSizeUpdater(EpgAdapter adapter, EpjViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The row width is read from the first row that runs this and then cached in the adapter;
        // a width of 0 is read again on the next run.
        if (this.adapter.rowWidth == 0) {
            this.adapter.rowWidth = this.holder.rootLayout.getWidth();
        }
        int width = this.adapter.rowWidth / 2;
        // Integer math: a 1080 row gives 540 by 303, since 540 × 9 / 16 = 303.75, which truncates.
        int height = (width * 9) / 16;
        ViewGroup.LayoutParams layoutParams = this.holder.thumbnail.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.holder.thumbnail.setLayoutParams(layoutParams);
        layoutParams = this.holder.avatar.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.holder.avatar.setLayoutParams(layoutParams);
    }
}
