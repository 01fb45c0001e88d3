package vn.galvalix.vtvgo.euro;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.IntroSlideFragment;

/**
 * The introduction: one IntroSlideFragment a page. Closing it (its button or back) records
 * PASSED_INTRO, so the main screen does not open it again.
 */
public class IntroActivity extends AppCompatActivity {
    /** The image of each slide, in order. */
    private static final int[] SLIDE_IMAGES = {R.drawable.logo};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView done = new TextView(this);
        done.setText(R.string.ok);
        done.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        done.setPadding(padding, padding, padding, padding);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeIntro();
            }
        });
        root.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        pager.setAdapter(new SlideAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onBackPressed() {
        closeIntro();
    }

    private void closeIntro() {
        AppPreferences.getInstance(this).putPreference("true", "PASSED_INTRO");
        finish();
    }

    private static class SlideAdapter extends FragmentPagerAdapter {
        SlideAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return IntroSlideFragment.newInstance(R.layout.intro_slide, SLIDE_IMAGES[position]);
        }

        @Override
        public int getCount() {
            return SLIDE_IMAGES.length;
        }
    }
}
