package androidx.asynclayoutinflater;

public final class R {

    public static final class attr {
        public static final int alpha = 2130968632;
        public static final int font = 2130969208;
        public static final int fontProviderAuthority = 2130969210;
        public static final int fontProviderCerts = 2130969211;
        public static final int fontProviderFetchStrategy = 2130969213;
        public static final int fontProviderFetchTimeout = 2130969214;
        public static final int fontProviderPackage = 2130969215;
        public static final int fontProviderQuery = 2130969216;
        public static final int fontStyle = 2130969218;
        public static final int fontVariationSettings = 2130969219;
        public static final int fontWeight = 2130969220;
        public static final int ttcIndex = 2130970537;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100497;
        public static final int notification_icon_bg_color = 2131100498;
        public static final int ripple_material_light = 2131100578;
        public static final int secondary_text_default_material_light = 2131100582;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165281;
        public static final int compat_button_inset_vertical_material = 2131165282;
        public static final int compat_button_padding_horizontal_material = 2131165283;
        public static final int compat_button_padding_vertical_material = 2131165284;
        public static final int compat_control_corner_material = 2131165285;
        public static final int compat_notification_large_icon_max_height = 2131165286;
        public static final int compat_notification_large_icon_max_width = 2131165287;
        public static final int notification_action_icon_size = 2131166045;
        public static final int notification_action_text_size = 2131166046;
        public static final int notification_big_circle_margin = 2131166047;
        public static final int notification_content_margin_start = 2131166048;
        public static final int notification_large_icon_height = 2131166049;
        public static final int notification_large_icon_width = 2131166050;
        public static final int notification_main_column_padding_top = 2131166051;
        public static final int notification_media_narrow_margin = 2131166052;
        public static final int notification_right_icon_size = 2131166053;
        public static final int notification_right_side_padding_top = 2131166054;
        public static final int notification_small_icon_background_padding = 2131166055;
        public static final int notification_small_icon_size_as_large = 2131166056;
        public static final int notification_subtext_size = 2131166057;
        public static final int notification_top_pad = 2131166058;
        public static final int notification_top_pad_large_text = 2131166059;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231413;
        public static final int notification_bg = 2131231414;
        public static final int notification_bg_low = 2131231415;
        public static final int notification_bg_low_normal = 2131231416;
        public static final int notification_bg_low_pressed = 2131231417;
        public static final int notification_bg_normal = 2131231418;
        public static final int notification_bg_normal_pressed = 2131231419;
        public static final int notification_icon_background = 2131231420;
        public static final int notification_template_icon_bg = 2131231422;
        public static final int notification_template_icon_low_bg = 2131231423;
        public static final int notification_tile_bg = 2131231424;
        public static final int notify_panel_notification_icon_bg = 2131231425;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361909;
        public static final int action_divider = 2131361911;
        public static final int action_image = 2131361912;
        public static final int action_text = 2131361918;
        public static final int actions = 2131361919;
        public static final int async = 2131361981;
        public static final int blocking = 2131362030;
        public static final int chronometer = 2131362186;
        public static final int forever = 2131362499;
        public static final int icon = 2131362602;
        public static final int icon_group = 2131362605;
        public static final int info = 2131362686;
        public static final int italic = 2131362692;
        public static final int line1 = 2131362855;
        public static final int line3 = 2131362856;
        public static final int normal = 2131363154;
        public static final int notification_background = 2131363160;
        public static final int notification_main_column = 2131363162;
        public static final int notification_main_column_container = 2131363163;
        public static final int right_icon = 2131363371;
        public static final int right_side = 2131363372;
        public static final int tag_transition_group = 2131363609;
        public static final int tag_unhandled_key_event_manager = 2131363610;
        public static final int tag_unhandled_key_listeners = 2131363611;
        public static final int text = 2131363614;
        public static final int text2 = 2131363615;
        public static final int time = 2131363646;
        public static final int title = 2131363648;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427400;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558897;
        public static final int notification_action_tombstone = 2131558898;
        public static final int notification_template_custom_big = 2131558905;
        public static final int notification_template_icon_group = 2131558906;
        public static final int notification_template_part_chronometer = 2131558910;
        public static final int notification_template_part_time = 2131558911;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886708;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952215;
        public static final int TextAppearance_Compat_Notification_Info = 2131952216;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952218;
        public static final int TextAppearance_Compat_Notification_Time = 2131952221;
        public static final int TextAppearance_Compat_Notification_Title = 2131952223;
        public static final int Widget_Compat_NotificationActionContainer = 2131952583;
        public static final int Widget_Compat_NotificationActionText = 2131952584;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968632, 2130969417};
        public static final int[] FontFamily = {2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969208, 2130969218, 2130969219, 2130969220, 2130970537};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
