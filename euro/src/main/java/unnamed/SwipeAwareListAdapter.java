package unnamed;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

/**
 * Swipe-aware base for list rows; closeSwipe asks the helper to close the row at that position.
 */
public abstract class SwipeAwareListAdapter extends
    UltimateViewAdapter<SwipeViewHolder> implements com.marshalchen.ultimaterecyclerview.swipe.e {

  protected com.marshalchen.ultimaterecyclerview.swipe.b swipeHelper = new com.marshalchen.ultimaterecyclerview.swipe.b(
      this);

  @Override
  public void a(final SwipeViewHolder vh, final int position) {
    swipeHelper.a(vh, position);
  }

  public void closeSwipe(final int position) {
    swipeHelper.a(position);
  }
}
