package unnamed;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

/**
 * The remind button passes the row's program to the swipe-right action.
 */
class RemindClickListener implements View.OnClickListener{
	
  final SwipeLayout layout;
  final EpgAdapter adapter;
  
  RemindClickListener(EpgAdapter adapter, SwipeLayout layout)
  {
    this.adapter = adapter;
    this.layout = layout;
  }
  
  public void onClick(View view)
  {
    // The tag is the adapter position, which getProgram maps past a header row.
    adapter.actionListener.onSwipeRight(this.adapter
        .getProgram((Integer)this.layout.getTag()), this.layout);
  }
}
