/*
 * Holds compile-time int IDs for XML resources. Type byte 0x13 differs from the 0x10 used for
 * strings, so these values never collide with string IDs.
 */
package com.ralvifen.library_base;

public final class R$xml {
  public static final int bga_photo_picker_file_paths = 0x7f130001;

  public static final int file_paths = 0x7f130003;

  public static final int network_security_config = 0x7f130004;

  public static final int standalone_badge = 0x7f130005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f130006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130007;

  public static final int standalone_badge_gravity_top_start = 0x7f130008;

  public static final int standalone_badge_offset = 0x7f130009;

  public static final int util_code_provider_paths = 0x7f13000a;

  /**
   * The private constructor blocks instantiation.
   */
  private R$xml() {}
}
