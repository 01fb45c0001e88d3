/*
 * A non-cancelable message dialog with one continue button, kept as a single shared instance in a
 * static field. Callers obtain it through getInstance, set the message and listener, and show it.
 * A tap on the button calls the listener's onConfirm and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import vn.galvalix.vtvgo.euro.R;

public class MessageDialog extends android.support.v7.app.AppCompatDialog {

    private String message;
    private Activity activity;
    private static MessageDialog instance;
    MessageConfirmListener listener;

    protected MessageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // returns the shared instance rather than this dialog
    public MessageDialog setListener(MessageConfirmListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * Unlike ShareOptionsDialog.getInstance, this does not compare activities. Once an instance
     * exists, it is returned for every activity until clearInstance is called.
     */
    public static MessageDialog getInstance(android.support.v7.app.AppCompatActivity activity) {
        if (instance == null) {
            instance = new MessageDialog(activity);
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags and the transparent background are set on the host activity's
        // window, not on this dialog's window, before super.onCreate runs.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_view);
        ((TextView) findViewById(R.id.message)).setText(message);
        // Because the dialog cannot be cancelled, back and outside taps do nothing, and only
        // continue_button closes it.
        setCancelable(false);

        findViewById(R.id.continue_button).setOnClickListener(new MessageConfirmClickListener(this));
    }
}
