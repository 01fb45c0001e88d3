/*
 * An abstract base adapter for SwipeViewHolder rows that can be swiped open. Each
 * SwipeItemManagerInterface method passes straight to one SwipeItemManagerImpl built with this
 * adapter, so the open and closed state of rows is kept only in that helper. onBindViewHolder only
 * updates swipe state, and closeSwipe is a second name for closeItem.
 */
package unnamed;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.util.List;

public abstract class SwipeAwareListAdapter extends
    UltimateViewAdapter<SwipeViewHolder> implements com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface {

  /**
   * Created in the field initializer with this adapter, so it is ready before any subclass
   * constructor body runs.
   */
  protected com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerImpl swipeHelper = new com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerImpl(
      this);

  @Override
  public void onBindViewHolder(final SwipeViewHolder vh, final int position) {
    // Gives the helper every rebinding of a reused holder with its current position; subclasses
    // that show data add their own binding.
    swipeHelper.updateConvertView(vh, position);
  }

  public void closeSwipe(final int position) {
    swipeHelper.closeItem(position);
  }

  @Override
  public void openItem(final int position) {
    swipeHelper.openItem(position);
  }

  @Override
  public void closeItem(final int position) {
    swipeHelper.closeItem(position);
  }

  @Override
  public void closeAllExcept(final SwipeLayout layout) {
    swipeHelper.closeAllExcept(layout);
  }

  @Override
  public List<Integer> getOpenItems() {
    return swipeHelper.getOpenItems();
  }

  @Override
  public List<SwipeLayout> getOpenLayouts() {
    return swipeHelper.getOpenLayouts();
  }

  @Override
  public void removeShownLayouts(final SwipeLayout layout) {
    swipeHelper.removeShownLayouts(layout);
  }

  @Override
  public boolean isOpen(final int position) {
    return swipeHelper.isOpen(position);
  }

  @Override
  public com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface.Mode getMode() {
    return swipeHelper.getMode();
  }

  @Override
  public void setMode(final com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface.Mode mode) {
    swipeHelper.setMode(mode);
  }
}
