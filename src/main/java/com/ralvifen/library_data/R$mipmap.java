/*
 * Holds int constants sharing the upper half 0x7f0d, inlined into readers at compile time; values
 * ascend as the names sort, skipping 0x0015 between ic_home_sel and ic_msg_nor.
 */
package com.ralvifen.library_data;

public final class R$mipmap {

    /**
     * Private, so nothing outside can instantiate the class; only its static fields are read.
     */
    private R$mipmap() {
    }

    public static final int ic_close_gray = 0x7f0d0010;
    public static final int ic_dynamic_nor = 0x7f0d0011;
    public static final int ic_dynamic_sel = 0x7f0d0012;
    public static final int ic_home_nor = 0x7f0d0013;
    public static final int ic_home_sel = 0x7f0d0014;
    public static final int ic_msg_nor = 0x7f0d0016;
    public static final int ic_msg_sel = 0x7f0d0017;
    public static final int ic_person_nor = 0x7f0d0018;
    public static final int ic_person_sel = 0x7f0d0019;
    public static final int icon_hongdina_mine_s = 0x7f0d003b;
    public static final int icon_mine_more = 0x7f0d0047;
    public static final int icon_more_gray = 0x7f0d004e;
    public static final int icon_seek_one = 0x7f0d0054;
    public static final int icon_seek_two = 0x7f0d0055;
}
