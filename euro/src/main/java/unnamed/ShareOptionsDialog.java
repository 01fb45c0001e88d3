package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.R;

/**
 * Dialog offering three share options; one shared instance is kept in a static field until
 * clearInstance is called or another activity asks for one.
 */
public class ShareOptionsDialog extends android.support.v7.app.AppCompatDialog {

    private ShareHelper shareHelper;
    private static ShareOptionsDialog instance;
    Activity activity;
    SwipeLayout swipeLayout;
    ShareOptionsListener listener;

    protected ShareOptionsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Drops the shared instance so the next getInstance builds a new dialog for the given
     * activity.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Created lazily once per dialog and reused afterwards.
     */
    public ShareHelper getShareHelper(){
        if(shareHelper == null){
            shareHelper = new ShareHelper(this);
        }
        return shareHelper;
    }

    public SmsShareModel createSmsData(){
        return new SmsShareModel(this);
    }

    public EmailShareModel createEmailData(){
        return new EmailShareModel(this);
    }

    public ShareLinkModel createLinkData(){
        return new ShareLinkModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_options_view);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // Tapping the outer layout dismisses; with setCancelable(false), back and outside touches
        // do not.
        findViewById(R.id.dialog_layout).setOnClickListener(new ShareDialogDismissClickListener(this));
        setCancelable(false);

        // Option views are wired by id, so option_2 goes to the e-mail listener even though it is
        // registered last.
        findViewById(R.id.option_1).setOnClickListener(new SmsOptionClickListener(this));
        findViewById(R.id.option_3).setOnClickListener(new LinkOptionClickListener(this));
        findViewById(R.id.option_2).setOnClickListener(new EmailOptionClickListener(this));
    }

    public ShareOptionsDialog setSwipeLayout(SwipeLayout swipeLayout){
        this.swipeLayout = swipeLayout;
        return this;
    }

    // returns the shared instance rather than this dialog
    public ShareOptionsDialog setListener(ShareOptionsListener listener){
        this.listener = listener;
        return instance;
    }

    /**
     * A new dialog is built when no instance exists yet or it was built for another activity;
     * later calls from the same activity return the same dialog.
     */
    public static ShareOptionsDialog getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new ShareOptionsDialog(activity);
        }
        return instance;
    }
}
