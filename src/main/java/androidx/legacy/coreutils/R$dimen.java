/*
 * Holds the same 22 name and int pairs as androidx.customview.R$dimen, field for field, so code in
 * this package resolves each name to the identical value. Values are exposed only as static final
 * fields; the class keeps no state and runs no logic.
 */
package androidx.legacy.coreutils;

public final class R$dimen {
  /**
   * The first seven names take consecutive values 0x7f070063 through 0x7f070069. No two fields
   * share a value, so each int maps back to one name.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070063;
  public static final int compat_button_inset_vertical_material = 0x7f070064;
  public static final int compat_button_padding_horizontal_material = 0x7f070065;
  public static final int compat_button_padding_vertical_material = 0x7f070066;
  public static final int compat_control_corner_material = 0x7f070067;
  public static final int compat_notification_large_icon_max_height = 0x7f070068;
  public static final int compat_notification_large_icon_max_width = 0x7f070069;
  public static final int notification_action_icon_size = 0x7f07028c;
  public static final int notification_action_text_size = 0x7f07028d;
  public static final int notification_big_circle_margin = 0x7f07028e;
  public static final int notification_content_margin_start = 0x7f07028f;
  public static final int notification_large_icon_height = 0x7f070290;
  public static final int notification_large_icon_width = 0x7f070291;
  public static final int notification_main_column_padding_top = 0x7f070292;
  public static final int notification_media_narrow_margin = 0x7f070293;
  public static final int notification_right_icon_size = 0x7f070294;
  public static final int notification_right_side_padding_top = 0x7f070295;
  public static final int notification_small_icon_background_padding = 0x7f070296;
  public static final int notification_small_icon_size_as_large = 0x7f070297;
  public static final int notification_subtext_size = 0x7f070298;
  public static final int notification_top_pad = 0x7f070299;
  public static final int notification_top_pad_large_text = 0x7f07029a;
  /**
   * No instances can be made, and because the class is final it cannot be subclassed either.
   */
  private R$dimen() {}
}
