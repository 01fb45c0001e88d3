/*
 * A shared per-activity dialog that asks to mark an EPJ item, with no audio mode. Callers use
 * getInstance, then setMessage, setEpjModel, setCallback and setMarkData before showing it. On
 * confirm, EpjConfirmClickListener hands epjModel to the callback and runs a MarkUpdateTask. That
 * task reaches loadModel, which sends the object id and name with fixed arguments 1 and 2L, and
 * onModelReady, which toasts on code 200. Cancel and background taps only dismiss the dialog and
 * close the swiped row.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateCallback;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

public class EpjMarkDialog extends android.support.v7.app.AppCompatDialog implements MarkUpdateCallback {
    /**
     * One instance is reused across calls from the same activity; another activity gets a new one.
     */
    private static EpjMarkDialog instance;
    /**
     * Replaced on each getInstance call and used as the context for the server request and the
     * toast.
     */
    private static Activity ownerActivity;

    private TextView messageView;
    private String message;
    SwipeLayout swipeLayout;
    private long objectId;
    private String objectName;
    private Button confirmButton, cancelButton;
    EpjModel epjModel;
    EpjCallback callback;

    /**
     * Holds the latest update task so the next confirm can cancel it before starting another.
     */
    MarkUpdateTask markTask;

    @Override
    public MarkUDModel loadModel() {
        try {
            // Any exception, including one from a null owner activity, turns into null, which
            // onModelReady ignores.
            return MarkUpdateServices.getInstance(ownerActivity).updateMark(new MarkUDParam(1, objectId, objectName, 2L));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onModelReady(MarkUDModel model) {
        if (model != null) {
            // Only code 200 shows the toast, and only while the owner activity is not finishing.
            if (model.getCode() == 200) {
                if (!ownerActivity.isFinishing())
                    Toast.makeText(ownerActivity, "Đã thêm vào kho!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Protected, so other classes outside the package get the dialog through getInstance.
     */
    protected EpjMarkDialog(Activity activity) {
        super(activity);
    }

    /**
     * Each call updates the owner activity but creates the dialog again only for another activity,
     * so setters must be repeated.
     */
    public static EpjMarkDialog getInstance(Activity activity) {
        if (instance == null || EpjMarkDialog.ownerActivity != activity) {
            instance = new EpjMarkDialog(activity);
        }
        EpjMarkDialog.ownerActivity = activity;
        return instance;
    }

    public EpjMarkDialog setCallback(EpjCallback callback) {
        this.callback = callback;
        return this;
    }

    public EpjMarkDialog setMessage(String message) {
        this.message = message;
        // Returns the shared instance rather than this; the two are the same object when the
        // dialog came from getInstance.
        return instance;
    }

    public EpjMarkDialog setEpjModel(EpjModel epjModel) {
        this.epjModel = epjModel;
        return this;
    }

    public EpjMarkDialog setMarkData(SwipeLayout swipeLayout, String objectName, long objectId) {
        this.swipeLayout = swipeLayout;
        this.objectId = objectId;
        this.objectName = objectName;
        return this;
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.dialog_epj_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        messageView = (TextView) findViewById(R.id.message);
        confirmButton = (Button) findViewById(R.id.dialogButtonYes);
        cancelButton = (Button) findViewById(R.id.dialogButtonNo);
        confirmButton.setOnClickListener(new EpjConfirmClickListener(this));
        cancelButton.setOnClickListener(new EpjCancelClickListener(this));
        findViewById(R.id.custom_android_dialog_relative_layout)
                .setOnClickListener(new EpjDismissClickListener(this));
        // With the back key off, the three listeners are the only way to close the dialog, and
        // each of them closes the swiped row.
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The message is set on each attach, so a new message shows when the shared dialog is
        // shown again.
        messageView.setText(message);
    }
}
