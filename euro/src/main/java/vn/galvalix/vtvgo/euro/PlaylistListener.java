/*
 * Reacts to playback state changes on the player screen, and every callback starts with
 * stopRelatedLoad. On idle it moves to the next stream URL; once all URLs are used up, a waiter
 * thread is started that may offer a reload. On end of playback it advances through the related
 * list shared on the App: it plays that entry's stream, updates the title and counters, tracks the
 * title on a new thread, and scrolls the list.
 */
package vn.galvalix.vtvgo.euro;

import android.content.res.Configuration;
import android.widget.Toast;

import unnamed.PlaybackManager;
import unnamed.PlaybackManagerStateListener;

class PlaylistListener implements PlaybackManagerStateListener {
    final PlayerDetailActivity activity;

    PlaylistListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(int state, boolean isReady) {
    	activity.stopRelatedLoad();
    }

    @Override
    public void onIdle(int state, boolean isReady) {
    	activity.stopRelatedLoad();

    	// urlIndex walks streamUrls and each idle moves one step. Example: with three URLs and
    	// urlIndex 0, the next two idles play URLs 1 and 2, and the third starts the waiter.
    	activity.urlIndex++;

        if (activity.urlIndex < activity.streamUrls.size())
            PlaybackManager.getInstance().playWithListener(activity, activity.streamUrls.get(activity.urlIndex), activity);
        else {
			// The waiter is kept in stopThread and runs off the UI thread, because it sleeps.
			activity.stopThread = new Thread(
					new PlaylistSwitchWaiter(this));

            activity.stopThread.start();
        }
    }

    @Override
    public void onEnded(int state, boolean isPlayWhenReady) {

    	activity.stopRelatedLoad();
        activity.menuRight.getmAddButton().setIcon(R.drawable.list_playlist);
        // The shared related adapter on the App is the playlist source, and playlistIndex points
        // into it.
        App application = (App) activity.activityContext.getApplication();

        int size = 0;

        // If the items cannot be read, for example because relatedAdapter is null, a toast is
        // shown unless the activity is finishing, and the method returns without changing
        // playback.
        try {
            size = application.relatedAdapter.getItems().size();
        } catch (Exception ex) {
            if (!activity.activityContext.isFinishing()) {
                Toast.makeText(
                		activity.activityContext,
                		activity.getString(R.string.error_access_vod),
                        Toast.LENGTH_SHORT).show();
            }

            return;
        }

        // Threshold for fetching another page. With more than two items it is size minus 1;
        // otherwise it is size minus 2. Example: 10 items gives 9, and 2 items gives 0, so in
        // landscape any index of 0 or more triggers a load.
        int allowedCount = (size > 2 ? size - 1 : size - 2);

        if ((application.playlistIndex >= allowedCount) &&
        	(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)){

        	activity.startRelatedLoad(application.relatedAdapter.getPosition());
        }

        // The entry at playlistIndex is played only while the index is below size; at the end of
        // the list the toast is shown instead.
        if (application.relatedAdapter != null && application.playlistIndex < size) {
            activity.vodRelatedResult =  application.relatedAdapter.getResultAt(application.playlistIndex);
            activity.vodTitle = activity.vodRelatedResult.getVodTitle();
            activity.vodId = activity.vodRelatedResult.getVodId();

            activity.likeCount = activity.vodRelatedResult.getVodLike();
            activity.viewCount = activity.vodRelatedResult.getVodView();
            activity.likeCountView.setText(String.valueOf(activity.likeCount));
            activity.viewCountView.setText(String.valueOf(activity.viewCount));

            activity.titleView.setText(activity.vodTitle);

            // The old player is released before loadStream starts the next video.
            PlaybackManager.getInstance().releasePlayer();

            activity.loadStream(activity.vodId);

            // Any earlier tracking thread is interrupted and replaced, so relatedThread holds only
            // the latest one.
            if (activity.relatedThread != null) {
                activity.relatedThread.interrupt();
                activity.relatedThread = null;
            }

            activity.relatedThread = new Thread(new PlaylistTitleTrackRunnable(this));

            activity.relatedThread.start();

            // playlistIndex advances after it is used, so the next end of playback takes the
            // following entry.
            application.playlistIndex = application.playlistIndex + 1;

            try {
            	// The list scrolls one row past the new index, and any scroll exception is
            	// ignored.
            	activity.layoutManager.scrollToPosition(application.playlistIndex + 1);
            } catch (Exception iex) {
            }
        } else {
            if (!activity.activityContext.isFinishing()) {
                Toast.makeText(
                		activity.activityContext,
                		activity.getString(R.string.error_access_vod),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
