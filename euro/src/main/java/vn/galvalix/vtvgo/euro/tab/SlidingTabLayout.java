/*
 * Builds one bold, centred tab per page of a ViewPager inside a sideways-scrolling row and keeps
 * that row in step with the pager. setViewPager needs the pager to have its adapter already: it
 * reads the page count and titles once, hooks a page change listener that moves the indicator and
 * the row, and wires each tab's tap. The inner strip stores the page and offset last reported and
 * paints the indicator from them in onDraw.
 */
package vn.galvalix.vtvgo.euro.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of tabs, one per page of a ViewPager, with an indicator under the selected
 * one. Tapping a tab shows its page; tapping the tab of the page already shown asks the
 * IScroll2Top to scroll that page to its top.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private TabColorProvider colorProvider;
    private IScroll2Top scroll2Top;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The strip is the only child; filling the viewport stretches it over the whole width.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorProvider colorProvider) {
        this.colorProvider = colorProvider;
        // Redraws the strip so the indicator takes the new color at once.
        tabStrip.invalidate();
    }

    public void setIScroll2Top(IScroll2Top scroll2Top) {
        this.scroll2Top = scroll2Top;
    }

    public void setViewPager(ViewPager viewPager) {
        // Drops the tabs of any earlier pager; with null the row stays empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabStrip.onPageScrolled(position, positionOffset);
                View tab = tabStrip.getChildAt(position);
                if (tab != null) {
                    // Scrolls the row along with the swipe: a tab at left 300 and 120 wide, half
                    // way to the next page, scrolls to 360.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    // Only the tab of the new page is marked selected.
                    tabStrip.getChildAt(i).setSelected(i == position);
                }
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp of padding on every side, in pixels for this screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            tab.setSelected(i == viewPager.getCurrentItem());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SlidingTabLayout.this.viewPager.getCurrentItem() == position) {
                        if (scroll2Top != null) {
                            scroll2Top.scroll2Top(position);
                        }
                    } else {
                        SlidingTabLayout.this.viewPager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 splits the strip's width evenly among the tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Places the indicator under the current page before any scroll is reported.
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
    }

    /** The row of tabs; draws the indicator, sliding between tabs as the pager scrolls. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw unless this is cleared, and the indicator is painted
            // there.
            setWillNotDraw(false);
            indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        }

        void onPageScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            int left = tab.getLeft();
            int right = tab.getRight();
            View next = getChildAt(position + 1);
            // Mid-swipe the indicator blends the current and next tab by the offset: tabs spanning
            // 0 to 100 and 100 to 250 at offset 0.4 give 40 to 160.
            if (offset > 0f && next != null) {
                left = (int) (offset * next.getLeft() + (1f - offset) * left);
                right = (int) (offset * next.getRight() + (1f - offset) * right);
            }
            // Without a color provider the indicator uses a fixed default color; it is drawn as a
            // 3 dp band along the strip's bottom.
            paint.setColor(colorProvider != null ? colorProvider.getTabColor(position) : 0xff33b5e5);
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
