/*
 * Set on a playing row's video surface. A tap stops the preview and opens the item through the
 * adapter's NewsClickListener.
 */
package unnamed;

import android.view.View;

class NewsStopAndOpenClickListener implements View.OnClickListener {
        final NewsStreamUrlCallback parent;

        NewsStopAndOpenClickListener(NewsStreamUrlCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View view) {
            parent.adapter.stopPlayback();
            parent.adapter.clickListener.onNewsClick(parent.result);
        }
    }
