package cn.com.elrotor.mobile.emojilibrary;

public final class R {
    public static final class drawable {
        private drawable() {}

        public static final int emoji_1 = 2131231010;
        public static final int emoji_10 = 2131231011;
        public static final int emoji_11 = 2131231012;
        public static final int emoji_2 = 2131231013;
        public static final int emoji_3 = 2131231014;
        public static final int emoji_4 = 2131231015;
        public static final int emoji_5 = 2131231016;
        public static final int emoji_6 = 2131231017;
        public static final int emoji_7 = 2131231018;
        public static final int emoji_8 = 2131231019;
        public static final int emoji_9 = 2131231020;
        public static final int emoji_cursor_1 = 2131231023;
        public static final int emoji_cursor_2 = 2131231024;
        public static final int emoji_item_delete = 2131231025;
        public static final int emoji_xlj_1 = 2131231026;
        public static final int emoji_xlj_2 = 2131231027;
        public static final int emoji_xlj_3 = 2131231028;
        public static final int emoji_xlj_4 = 2131231029;
        public static final int emoji_xlj_5 = 2131231030;
        public static final int emoji_xlj_6 = 2131231031;
        public static final int emoji_xlj_7 = 2131231032;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131886129;
    }
}
