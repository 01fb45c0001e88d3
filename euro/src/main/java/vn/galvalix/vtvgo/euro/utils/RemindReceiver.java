package vn.galvalix.vtvgo.euro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import vn.galvalix.vtvgo.euro.R;

/**
 * Fired by the alarm set for a programme reminder: shows a notification with the programme's
 * title ("Title") and detail ("Content"); tapping it opens the app.
 */
public class RemindReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra("Title");
		String content = intent.getStringExtra("Content");

		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// If the launch activity is already in the task, the activities above it are cleared and
		// that instance is reused.
		open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Every reminder uses request code 0, so all share one PendingIntent. FLAG_UPDATE_CURRENT
		// puts this intent's contents into it.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.logo)
				.setContentTitle(title)
				.setContentText(content)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
				.build();

		// Two programmes with the same title share an id and replace each other; a null title
		// always uses id 0.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// one notification per programme: a reminder for another programme does not replace it
		notificationManager.notify(title != null ? title.hashCode() : 0, notification);
	}
}
