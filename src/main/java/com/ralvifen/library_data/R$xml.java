/*
 * Holds int constants with upper half 0x7f13 and consecutive lower halves 0x0005 to 0x0009, in a
 * non-instantiable class.
 */
package com.ralvifen.library_data;

public final class R$xml {

    private R$xml() {
    }

    public static final int standalone_badge = 0x7f130005;
    public static final int standalone_badge_gravity_bottom_end = 0x7f130006;
    public static final int standalone_badge_gravity_bottom_start = 0x7f130007;
    public static final int standalone_badge_gravity_top_start = 0x7f130008;
    public static final int standalone_badge_offset = 0x7f130009;
}
