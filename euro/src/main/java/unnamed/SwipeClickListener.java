package unnamed;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

/**
 * The trash button passes the row's program to the swipe-left action.
 */
class SwipeClickListener implements View.OnClickListener
{
  final SwipeLayout layout;
  final EpgAdapter adapter;
  
  SwipeClickListener(EpgAdapter adapter, SwipeLayout layout)
  {
    this.adapter = adapter;
    this.layout = layout;
  }
  
  public void onClick(View view)
  {
    // The tag indexes programs directly, with no shift for a header row.
    adapter.actionListener.onSwipeLeft(this.adapter.programs
        .get((Integer) layout.getTag()), this.layout);
  }
}
