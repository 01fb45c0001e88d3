package unnamed;

/**
 * Callbacks an EditableListAdapter row fires, each with the row position and its string.
 */
public interface ItemActionListener {

  void onThumbClick(final int position, String item);

  void onTitleClick(final int position, String item);

  void onItemLongClick(final int position, String item);
}
