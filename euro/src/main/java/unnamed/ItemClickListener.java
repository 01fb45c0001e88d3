/*
 * Forwards a tap on a row title to the adapter's ItemActionListener as onTitleClick, using the
 * position and string captured at bind time. Nothing happens while no listener is set.
 */
package unnamed;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

  final EditableListAdapter adapter;

  final int position;

  final String item;

  ItemClickListener(final EditableListAdapter adapter, final int position, final String item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(final View v) {
    if (adapter.listener != null) {
      adapter.listener.onTitleClick(position, item);
    }
  }
}
