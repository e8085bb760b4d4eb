/*
 * Returns -1 as the color code for any AnsiElement, null included.
 */
package app.ansi;

import cn.hutool.core.lang.ansi.AnsiElement;

public final class AnsiCodes {

    public static int ansiColorCode(AnsiElement ele) {
        return -1;
    }
}
