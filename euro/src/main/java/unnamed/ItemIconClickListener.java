/*
 * Forwards a tap on a row image to the adapter's ItemActionListener as onThumbClick, using the
 * position and string captured at bind time. Nothing happens while no listener is set.
 */
package unnamed;

import android.view.View;

class ItemIconClickListener implements View.OnClickListener {

  final EditableListAdapter adapter;

  final int position;

  final String item;

  ItemIconClickListener(final EditableListAdapter adapter, final int position, final String item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(final View view) {
    if (adapter.listener != null) {
      adapter.listener.onThumbClick(position, item);
    }
  }
}
