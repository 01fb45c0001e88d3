/*
 * A confirmation dialog that is shared per activity and works in two modes chosen by
 * audioSelected. In mark mode, confirming removes the swiped row from the adapter and hands the
 * dialog, as the MarkUpdateCallback, to MarkUpdateTask. That task reaches loadModel and
 * onModelReady. In audio mode, the buttons pass "true" or "false" with "SETTING_AUDIO" to
 * AppPreferences instead. Callers get the dialog from getInstance and set the message, mode, mark
 * data, adapter and holder before showing it. The click listeners wired in onCreate read and reset
 * these package-visible fields.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateCallback;

public class AddToLibraryDialog extends android.support.v7.app.AppCompatDialog implements MarkUpdateCallback {
    /**
     * One instance is reused across calls from the same activity; another activity gets a new one.
     */
    private static AddToLibraryDialog instance;
    /**
     * Package-visible so the click listeners can reach AppPreferences with it; each getInstance
     * call replaces it, and loadModel and onModelReady use it too.
     */
    static Activity ownerActivity;

    private TextView messageView;
    private String message;
    SwipeLayout swipeLayout;
    private long objectId;
    private long objectType;
    private String objectName;
    SwipeViewHolder holder;
    SwipeAdapter adapter;
    /**
     * Each listener that handles audio mode puts this back to false, so the reused dialog falls
     * back to mark mode unless setAudioSelected(true) is called again.
     */
    boolean audioSelected = false;

    public AddToLibraryDialog(Activity activity) {
        super(activity);
    }

    public AddToLibraryDialog setAdapter(SwipeAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public AddToLibraryDialog setHolder(SwipeViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public AddToLibraryDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AddToLibraryDialog setAudioSelected(boolean audioSelected) {
        this.audioSelected = audioSelected;
        return this;
    }

    /**
     * Each call updates the owner activity but creates the dialog only once per activity, so
     * setters must be called again each time it is shown.
     */
    public static AddToLibraryDialog getInstance(Activity activity) {
        // Compared by reference; a dialog stays tied to the activity it was built with, so a
        // different activity needs a new one.
        if (instance == null || ownerActivity != activity) {
            instance = new AddToLibraryDialog(activity);
        }
        ownerActivity = activity;
        return instance;
    }

    /**
     * The swipe layout is closed when the dialog is cancelled or confirmed; name, id and type
     * become the MarkUDParam sent by loadModel.
     */
    public AddToLibraryDialog setMarkData(SwipeLayout swipeLayout, String objectName, long objectId, long objectType) {
        this.swipeLayout = swipeLayout;
        this.objectName = objectName;
        this.objectId = objectId;
        this.objectType = objectType;
        return this;
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.dialog_clear_user_data);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        messageView = (TextView) findViewById(R.id.message);

        Button btnConfirm = (Button) findViewById(R.id.dialogButtonYes);
        Button btnCancel = (Button) findViewById(R.id.dialogButtonNo);
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));
        btnCancel.setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.custom_android_dialog_relative_layout)
                .setOnClickListener(new DismissClickListener(this));
        // The back key cannot close the dialog, so it only leaves through the three listeners,
        // which each close the row or reset the mode.
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The message and the divider are set on each attach, so a new message and mode show when
        // the reused dialog is shown again.
        messageView.setText(message);
        // The divider is hidden in audio mode and shown again in mark mode, since the same view is
        // reused between shows.
        if (audioSelected) {
            findViewById(R.id.divisor_dialog_ok).setVisibility(View.GONE);
        } else {
            findViewById(R.id.divisor_dialog_ok).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MarkUDModel loadModel() {
        try {
            // Any failure, including a null owner activity, becomes a null result.
            return MarkUpdateServices.getInstance(ownerActivity).updateMark(new MarkUDParam(2, objectId, objectName, objectType));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onModelReady(MarkUDModel model) {
        if (model != null) {
            // Only a non-null model with code 200 shows the toast; any other result passes
            // silently, and a finishing activity gets no toast.
            if (model.getCode() == 200) {
                if (!ownerActivity.isFinishing())
                    Toast.makeText(ownerActivity, "Đã thêm vào kho!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
