package unnamed;

import android.view.View;

/**
 * Handles a tap on a playing video: it stops playback and opens the item.
 */
class RetryClickListener3 implements View.OnClickListener {
        final StreamUrlCallback parent;

        RetryClickListener3(StreamUrlCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View view) {
            parent.adapter.stopPlayback();
            parent.adapter.clickListener.onNewsClick(parent.result);
        }
    }
