package unnamed;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

/**
 * The trash button passes the row's program to the swipe-left action.
 */
class TrashClickListener implements View.OnClickListener
{
  /**
   * The tag is read from this layout at click time, so it gives the position last stored on the
   * layout, not the one at construction.
   */
  final SwipeLayout layout;
  final EpgAdapter adapter;
  
  TrashClickListener(EpgAdapter adapter, SwipeLayout layout)
  {
    this.adapter = adapter;
    this.layout = layout;
  }
  
  public void onClick(View view)
  {
    // The tag is the adapter position, which getProgram maps past a header row.
    adapter.actionListener.onSwipeLeft(this.adapter
        .getProgram((Integer) layout.getTag()), this.layout);
  }
}
