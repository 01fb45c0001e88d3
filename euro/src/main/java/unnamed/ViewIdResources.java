/*
 * Holds fixed int constants, one per name, all sharing the 0x7f0d prefix. The values follow
 * neither declaration order nor name order, so no constant can be derived from another.
 */
package unnamed;

public final class ViewIdResources {
  /**
   * action0 is 0x7f0d017b while the next entry, action_bar, is lower at 0x7f0d009a, so range
   * checks over these values cannot be assumed.
   */
  public static final int action0 = 0x7f0d017b;
  public static final int action_bar = 0x7f0d009a;
  public static final int action_bar_activity_content = 0x7f0d0002;
  public static final int action_bar_container = 0x7f0d0099;
  public static final int action_bar_root = 0x7f0d0095;
  public static final int action_bar_spinner = 0x7f0d0003;
  public static final int action_bar_subtitle = 0x7f0d007a;
  public static final int action_bar_title = 0x7f0d0079;
  public static final int action_context_bar = 0x7f0d009b;
  public static final int action_divider = 0x7f0d017f;
  public static final int action_menu_divider = 0x7f0d0004;
  public static final int action_menu_presenter = 0x7f0d0005;
  public static final int action_mode_bar = 0x7f0d0097;
  public static final int action_mode_bar_stub = 0x7f0d0096;
  public static final int action_mode_close_button = 0x7f0d007b;
  public static final int activity_chooser_view_content = 0x7f0d007c;
  /**
   * adjust_height and adjust_width happen to be consecutive, but most neighbours are not, so code
   * must not rely on adjacency.
   */
  public static final int adjust_height = 0x7f0d003e;
  public static final int adjust_width = 0x7f0d003f;
  public static final int alertTitle = 0x7f0d0088;
  public static final int always = 0x7f0d0043;
  public static final int auto = 0x7f0d004f;
  public static final int beginning = 0x7f0d003c;
  public static final int buttonPanel = 0x7f0d0083;
  public static final int cancel_action = 0x7f0d017c;
  public static final int checkbox = 0x7f0d0091;
  public static final int chronometer = 0x7f0d0181;
  public static final int collapseActionView = 0x7f0d0044;
  public static final int contentPanel = 0x7f0d0089;
  public static final int custom = 0x7f0d008f;
  public static final int customPanel = 0x7f0d008e;
  public static final int dark = 0x7f0d0050;
  public static final int decor_content_parent = 0x7f0d0098;
  public static final int default_activity_button = 0x7f0d007f;
  public static final int disableHome = 0x7f0d0019;
  public static final int edit_query = 0x7f0d009c;
  public static final int end = 0x7f0d0032;
  public static final int end_padder = 0x7f0d0186;
  public static final int expand_activities_button = 0x7f0d007d;
  public static final int expanded_menu = 0x7f0d0090;
  public static final int home = 0x7f0d000b;
  public static final int homeAsUp = 0x7f0d001a;
  public static final int hybrid = 0x7f0d0040;
  public static final int icon = 0x7f0d0081;
  public static final int icon_only = 0x7f0d004c;
  public static final int ifRoom = 0x7f0d0045;
  public static final int image = 0x7f0d007e;
  public static final int light = 0x7f0d0051;
  public static final int listMode = 0x7f0d0016;
  public static final int list_item = 0x7f0d0080;
  public static final int never = 0x7f0d0046;
  public static final int none = 0x7f0d001b;
  public static final int normal = 0x7f0d0017;
  public static final int parent = 0x7f0d0077;
  public static final int parentPanel = 0x7f0d0085;
  /**
   * place_autocomplete_progress here differs from the constant of the same name in
   * LayoutResources; the two are separate constants.
   */
  public static final int place_autocomplete_clear_button = 0x7f0d018b;
  public static final int place_autocomplete_powered_by_google = 0x7f0d018d;
  public static final int place_autocomplete_prediction_primary_text = 0x7f0d018f;
  public static final int place_autocomplete_prediction_secondary_text = 0x7f0d0190;
  public static final int place_autocomplete_progress = 0x7f0d018e;
  public static final int place_autocomplete_search_button = 0x7f0d0189;
  public static final int place_autocomplete_search_input = 0x7f0d018a;
  public static final int place_autocomplete_separator = 0x7f0d018c;
  public static final int progress_circular = 0x7f0d000d;
  public static final int progress_horizontal = 0x7f0d000e;
  public static final int radio = 0x7f0d0093;
  public static final int satellite = 0x7f0d0041;
  public static final int screen = 0x7f0d0027;
  public static final int scrollIndicatorDown = 0x7f0d008d;
  public static final int scrollIndicatorUp = 0x7f0d008a;
  public static final int scrollView = 0x7f0d008b;
  public static final int search_badge = 0x7f0d009e;
  public static final int search_bar = 0x7f0d009d;
  public static final int search_button = 0x7f0d009f;
  public static final int search_close_btn = 0x7f0d00a4;
  public static final int search_edit_frame = 0x7f0d00a0;
  public static final int search_go_btn = 0x7f0d00a6;
  public static final int search_mag_icon = 0x7f0d00a1;
  public static final int search_plate = 0x7f0d00a2;
  public static final int search_src_text = 0x7f0d00a3;
  public static final int search_voice_btn = 0x7f0d00a7;
  public static final int select_dialog_listview = 0x7f0d00a8;
  public static final int shortcut = 0x7f0d0092;
  public static final int showCustom = 0x7f0d001c;
  public static final int showHome = 0x7f0d001d;
  public static final int showTitle = 0x7f0d001e;
  public static final int spacer = 0x7f0d0084;
  public static final int split_action_bar = 0x7f0d0010;
  public static final int src_atop = 0x7f0d0028;
  public static final int src_in = 0x7f0d0029;
  public static final int src_over = 0x7f0d002a;
  public static final int standard = 0x7f0d004d;
  public static final int status_bar_latest_event_content = 0x7f0d017d;
  public static final int submit_area = 0x7f0d00a5;
  public static final int tabMode = 0x7f0d0018;
  public static final int terrain = 0x7f0d0042;
  public static final int text = 0x7f0d0184;
  public static final int text2 = 0x7f0d0182;
  public static final int textSpacerNoButtons = 0x7f0d008c;
  public static final int time = 0x7f0d0173;
  public static final int title = 0x7f0d0082;
  public static final int title_template = 0x7f0d0087;
  public static final int topPanel = 0x7f0d0086;
  public static final int up = 0x7f0d0011;
  public static final int useLogo = 0x7f0d001f;
  /**
   * This webview differs from LayoutResources.webview, so the name alone does not identify a
   * value.
   */
  public static final int webview = 0x7f0d01be;
  public static final int wide = 0x7f0d004e;
  public static final int window = 0x7f0d0120;
  public static final int withText = 0x7f0d0047;
  public static final int wrap_content = 0x7f0d002b;
  /**
   * From here on, entries break alphabetical order, so look constants up by name rather than by
   * position.
   */
  public static final int middle = 0x7f0d003d;
  public static final int info = 0x7f0d0185;
  public static final int line3 = 0x7f0d0183;
  public static final int line1 = 0x7f0d0180;
  public static final int multiply = 0x7f0d0026;
  public static final int media_actions = 0x7f0d017e;
  public static final int map = 0x7f0d0078;
}
