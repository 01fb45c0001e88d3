/*
 * Opens an app entry's URL with a VIEW intent when its image is tapped, starting the activity
 * through the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.galvalix.vtvgo.euro.model.otherapp.services.Result;

class AppClickListener implements View.OnClickListener {
        final AppListAdapter adapter;
        final Result result;

        AppClickListener(AppListAdapter adapter, Result result) {
            this.adapter = adapter;
            this.result = result;
        }

        @Override
        public void onClick(View view) {
            // Any exception, for example when no installed activity can handle the URL, is
            // swallowed and the tap does nothing.
            try {
                adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(result.getAppUrl())));
            } catch (Exception e) {

            }
        }
    }
