/*
 * Keeps the title and image views of one item_medium row, so that EditableListAdapter can reuse
 * them through the row view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class EditableItemViewHolder {

  TextView titleView;

  ImageView imageView;
  final EditableListAdapter adapter;

  public EditableItemViewHolder(final EditableListAdapter adapter) {
    this.adapter = adapter;
  }
}
