package unnamed;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

/**
 * Base adapter whose row binding is handed to a shared swipe helper, which tracks swipe state per
 * position.
 */
public abstract class SwipeAwareAdapter extends UltimateViewAdapter<SwipeRowViewHolder>
    implements com.marshalchen.ultimaterecyclerview.swipe.e {

  protected com.marshalchen.ultimaterecyclerview.swipe.b swipeHelper = new com.marshalchen.ultimaterecyclerview.swipe.b(
      this);

  @Override
  public void a(final SwipeRowViewHolder vh, final int position) {
    swipeHelper.a(vh, position);
  }

  public void a(final com.marshalchen.ultimaterecyclerview.swipe.f swipeListener) {
    swipeHelper.a(swipeListener);
  }
}
