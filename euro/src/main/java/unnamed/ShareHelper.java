/*
 * Carries out the three share actions the options dialog offers. Each one builds a share request
 * from a model and starts it through the dialog's activity. Any failure shows a cannot_share toast
 * unless the activity is finishing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import vn.galvalix.vtvgo.euro.R;

public class ShareHelper {

    final ShareOptionsDialog dialog;

    public ShareHelper(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    public void shareLink(ShareLinkModel args) {
        try {
            // The Facebook SDK is initialised on each call before ShareDialog is built.
            FacebookSdk.sdkInitialize(dialog.activity.getApplicationContext());
            ShareDialog shareDialog = new ShareDialog(dialog.activity);

            // When canShow is false, nothing is shared and no message is shown.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

                builder.setContentTitle(args.getTitle())
                        .setContentDescription(args.getDescription());

                // Image and content URLs are added only when they are non-null and non-empty.
                // Title and description are always set, even if null.
                if (args.getImageUrl() != null && !args.getImageUrl().isEmpty())
                    builder.setImageUrl(Uri.parse(args.getImageUrl()));

                if (args.getContentUrl() != null && !args.getContentUrl().isEmpty())
                    builder.setContentUrl(Uri.parse(args.getContentUrl()));

                shareDialog.show(builder.build());
            }
        } catch (Exception e) {
            // While the activity is finishing, a failure is ignored and no toast is shown.
            if (dialog.activity.isFinishing())
                return;
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.cannot_share), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareEmail(EmailShareModel args) {
        try {
            Intent composeEmailIntent = new Intent(Intent.ACTION_VIEW);

            // The intent names the Gmail compose activity explicitly. Without that app,
            // startActivity throws and the toast below is shown.
            composeEmailIntent.setType("plain/text");
            composeEmailIntent.setClassName("com.google.android.gm",
                    "com.google.android.gm.ComposeActivityGmail");

            composeEmailIntent.putExtra(Intent.EXTRA_SUBJECT, args.getSubject());
            composeEmailIntent.putExtra(Intent.EXTRA_TEXT, args.getText());

            dialog.activity.startActivity(composeEmailIntent);
        } catch (Exception e) {
            if (dialog.activity.isFinishing())
                return;
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.cannot_share), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareSms(SmsShareModel args) {
        try {
            Intent composeMmsIntent = new Intent(
                    Intent.ACTION_VIEW);
            composeMmsIntent.setType("vnd.android-dir/mms-sms");
            // The address is left empty, so the user chooses the recipient. The body comes from
            // SmsShareModel.getText.
            composeMmsIntent.putExtra("address", "");
            composeMmsIntent
                    .putExtra("sms_body", args.getText());
            dialog.activity.startActivity(composeMmsIntent);
        } catch (Exception e) {
            if (dialog.activity.isFinishing())
                return;
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.cannot_share), Toast.LENGTH_SHORT).show();
        }
    }
}
