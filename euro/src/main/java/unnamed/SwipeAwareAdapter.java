/*
 * An abstract base adapter for EpjViewHolder rows that can be swiped open. Each
 * SwipeItemManagerInterface method, plus setMode, passes straight to one SwipeItemManagerImpl
 * built with this adapter, so the open and closed state of rows lives only in that helper.
 * onBindViewHolder updates swipe state and binds nothing else, so subclasses that show data add
 * their own binding.
 */
package unnamed;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.util.List;

public abstract class SwipeAwareAdapter extends UltimateViewAdapter<EpjViewHolder>
    implements com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface {

  /**
   * Created in the field initializer with this adapter, so it exists before any subclass
   * constructor body runs.
   */
  protected com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerImpl swipeHelper = new com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerImpl(
      this);

  @Override
  public void onBindViewHolder(final EpjViewHolder vh, final int position) {
    // Gives the helper every rebinding of a reused holder together with its current position.
    swipeHelper.updateConvertView(vh, position);
  }

  public void setMode(final com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface.Mode mode) {
    swipeHelper.setMode(mode);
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
}
