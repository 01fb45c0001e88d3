/*
 * Shows a list of strings in item_medium rows and reports title taps, image taps and long presses
 * to an optional ItemActionListener. getView reuses recycled rows through an
 * EditableItemViewHolder kept in the view tag and rebinds text and listeners on every call. The
 * listeners read adapter.listener when they fire, so setListener also takes effect for rows that
 * are already bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import vn.galvalix.vtvgo.euro.R;

public class EditableListAdapter extends
    ArrayAdapter<String> {

  private List<String> items;
  private Context context;
  ItemActionListener listener;

  public void setListener(final ItemActionListener listener) {
    this.listener = listener;
  }

  public EditableListAdapter(final Context context, final List<String> items) {
    super(context, R.layout.item_medium, items);
    this.items = items;
    this.context = context;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    View view = convertView;
    EditableItemViewHolder holder;
    // A new row is inflated and its views are looked up once; a recycled row gets its holder back
    // from the tag.
    if (view == null) {
      final LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
      view = inflater.inflate(R.layout.item_medium, null);
      holder = new EditableItemViewHolder(this);
      holder.titleView = (TextView) view.findViewById(R.id.medium_title);
      holder.imageView = (ImageView) view.findViewById(R.id.medium_logo);
      view.setTag(holder);
    } else {
      holder = (EditableItemViewHolder) view.getTag();
    }
    final String item = items.get(position);
    holder.titleView.setText(items.get(position));
    // New listeners are built on every bind with the current position and string, so a recycled
    // row reports the item it now shows.
    holder.titleView.setOnClickListener(new ItemClickListener(this, position, item));
    holder.imageView.setOnClickListener(new ItemIconClickListener(this, position, item));
    holder.titleView.setOnLongClickListener(new ItemLongClickListener(this, position, item));
    return view;
  }

  /**
   * The list is changed in place rather than replaced, because ArrayAdapter was given this same
   * list and counts its rows from it; the same list is returned.
   */
  public List<String> replaceItems(final List<String> newitems) {
    items.clear();
    items.addAll(newitems);
    notifyDataSetChanged();
    return items;
  }
}
