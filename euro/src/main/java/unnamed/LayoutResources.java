/*
 * Holds fixed int constants, one per name, all sharing the 0x7f04 prefix. The values are neither
 * contiguous nor in declaration order, so none can be derived from another and each must be
 * referenced by name.
 */
package unnamed;

public final class LayoutResources {
  public static final int a_fragment_friends = 0x7f040000;
  public static final int abc_action_bar_title_item = 0x7f040001;
  public static final int abc_action_bar_up_container = 0x7f040002;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f040003;
  public static final int abc_action_menu_item_layout = 0x7f040004;
  public static final int abc_action_menu_layout = 0x7f040005;
  public static final int abc_action_mode_bar = 0x7f040006;
  public static final int abc_action_mode_close_item_material = 0x7f040007;
  public static final int abc_activity_chooser_view = 0x7f040008;
  public static final int abc_activity_chooser_view_list_item = 0x7f040009;
  public static final int abc_alert_dialog_button_bar_material = 0x7f04000a;
  public static final int abc_alert_dialog_material = 0x7f04000b;
  public static final int abc_dialog_title_material = 0x7f04000c;
  public static final int abc_expanded_menu_layout = 0x7f04000d;
  public static final int abc_list_menu_item_checkbox = 0x7f04000e;
  public static final int abc_list_menu_item_icon = 0x7f04000f;
  public static final int abc_list_menu_item_layout = 0x7f040010;
  public static final int abc_list_menu_item_radio = 0x7f040011;
  /**
   * The sequence skips 0x7f040012 here, so a neighbour's value plus one does not give the next
   * constant.
   */
  public static final int abc_popup_menu_item_layout = 0x7f040013;
  public static final int abc_screen_content_include = 0x7f040014;
  public static final int abc_screen_simple = 0x7f040015;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f040016;
  public static final int abc_screen_toolbar = 0x7f040017;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f040018;
  public static final int abc_search_view = 0x7f040019;
  public static final int abc_select_dialog_material = 0x7f04001a;
  /**
   * The values jump from 0x7f04001a to 0x7f040073 here, so the declared constants cover only
   * scattered parts of the range.
   */
  public static final int notification_media_action = 0x7f040073;
  public static final int notification_media_cancel_action = 0x7f040074;
  public static final int notification_template_big_media = 0x7f040075;
  public static final int notification_template_big_media_narrow = 0x7f040076;
  public static final int notification_template_lines = 0x7f040077;
  public static final int notification_template_media = 0x7f040078;
  public static final int notification_template_part_chronometer = 0x7f040079;
  public static final int notification_template_part_time = 0x7f04007a;
  /**
   * place_autocomplete_progress below also exists in ViewIdResources with a different value; the
   * two constants are not interchangeable.
   */
  public static final int place_autocomplete_fragment = 0x7f04007d;
  public static final int place_autocomplete_item_powered_by_google = 0x7f04007e;
  public static final int place_autocomplete_item_prediction = 0x7f04007f;
  public static final int place_autocomplete_progress = 0x7f040080;
  public static final int select_dialog_item_material = 0x7f040088;
  public static final int select_dialog_multichoice_material = 0x7f040089;
  public static final int select_dialog_singlechoice_material = 0x7f04008a;
  public static final int support_simple_spinner_dropdown_item = 0x7f04008c;
  public static final int text_bubble = 0x7f040091;
  /**
   * ViewIdResources.webview holds a different value, so the same name in the two classes does not
   * mean the same number.
   */
  public static final int webview = 0x7f04009a;
  /**
   * This entry breaks both name order and value order, since its value is lower than those
   * declared before it.
   */
  public static final int info_window = 0x7f040054;
}
