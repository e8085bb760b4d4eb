// Stand-in for SimplifySpan (iwgang, com.iwgang:simplifyspan): vertical alignment of a special unit.
package cn.iwgang.simplifyspan.other;

public final class SpecialGravity {
    public static final int BOTTOM = 1;
    public static final int CENTER = 2;
    public static final int TOP = 3;

    private SpecialGravity() {
    }
}
