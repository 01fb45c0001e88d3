/*
 * Forwards a long press on a row title to the adapter's ItemActionListener as onItemLongClick,
 * using the position and string captured at bind time.
 */
package unnamed;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

  final EditableListAdapter adapter;

  final int position;

  final String item;

  ItemLongClickListener(final EditableListAdapter adapter, final int position, final String item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public boolean onLongClick(final View arg0) {
    if (adapter.listener != null) {
      adapter.listener.onItemLongClick(position, item);
    }
    // Returning true consumes the long press, even when no listener is set, so no ordinary click
    // follows it.
    return true;
  }
}
