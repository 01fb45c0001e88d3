/*
 * One page of the intro slides. newInstance stores a layout id and an image id in the arguments,
 * onCreate reads them back, and onCreateView inflates that layout and loads the image into its
 * int_img view. Each resume and stop is reported to an AnalyticsTracker named "AppIntroSlide".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;

public class IntroSlideFragment extends Fragment {

    private int layoutResId;
    private Activity activity;
    private AnalyticsTracker tracker;
    private int imageResId;

    public static IntroSlideFragment newInstance(int layoutResId, int imgResId) {
        IntroSlideFragment fragment = new IntroSlideFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_LAYOUT_RES_ID", layoutResId);
        args.putInt("ARG_LAYOUT_IMG_ID", imgResId);
        fragment.setArguments(args);
        return fragment;
    }

    public IntroSlideFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids are read only when the layout key is present; otherwise both stay 0.
        if (getArguments() != null && getArguments().containsKey("ARG_LAYOUT_RES_ID")) {
            layoutResId = getArguments().getInt("ARG_LAYOUT_RES_ID");
            imageResId = getArguments().getInt("ARG_LAYOUT_IMG_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Created here, so onResume relies on onCreateView having run first; activity is null if
        // onAttach got a context that wasn't an Activity.
        tracker = new AnalyticsTracker(activity, "AppIntroSlide");
        View view = inflater.inflate(layoutResId, container, false);
        ImageView imgView = (ImageView) view.findViewById(R.id.int_img);
        // The image is passed as a resource id, not a URL.
        ImageLoader.load(imageResId, imgView);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.reportActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        tracker.reportActivityStop();
    }
}
