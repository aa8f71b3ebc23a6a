/*
 * Holds one inlined int constant, 0x7f0e0000, in a non-instantiable class.
 */
package com.ralvifen.library_data;

public final class R$plurals {

    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 0x7f0e0000;
}
