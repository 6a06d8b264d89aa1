package com.rennoren.cleaner.security.booster.boost.junk_clean;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int alpha = 0x7f040062;
        public static final int coordinatorLayoutStyle = 0x7f040124;
        public static final int font = 0x7f0401aa;
        public static final int fontProviderAuthority = 0x7f0401ac;
        public static final int fontProviderCerts = 0x7f0401ad;
        public static final int fontProviderFetchStrategy = 0x7f0401ae;
        public static final int fontProviderFetchTimeout = 0x7f0401af;
        public static final int fontProviderPackage = 0x7f0401b0;
        public static final int fontProviderQuery = 0x7f0401b1;
        public static final int fontStyle = 0x7f0401b3;
        public static final int fontVariationSettings = 0x7f0401b4;
        public static final int fontWeight = 0x7f0401b5;
        public static final int keylines = 0x7f0401fb;
        public static final int layout_anchor = 0x7f040204;
        public static final int layout_anchorGravity = 0x7f040205;
        public static final int layout_behavior = 0x7f040206;
        public static final int layout_dodgeInsetEdges = 0x7f040233;
        public static final int layout_insetEdge = 0x7f04023c;
        public static final int layout_keyline = 0x7f04023d;
        public static final int statusBarBackground = 0x7f0404b9;
        public static final int ttcIndex = 0x7f04053f;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 0x7f060128;
        public static final int notification_icon_bg_color = 0x7f060129;
        public static final int notification_material_background_media_default_color = 0x7f06012a;
        public static final int primary_text_default_material_dark = 0x7f060133;
        public static final int ripple_material_light = 0x7f060164;
        public static final int secondary_text_default_material_dark = 0x7f060165;
        public static final int secondary_text_default_material_light = 0x7f060166;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 0x7f070090;
        public static final int compat_button_inset_vertical_material = 0x7f070091;
        public static final int compat_button_padding_horizontal_material = 0x7f070092;
        public static final int compat_button_padding_vertical_material = 0x7f070093;
        public static final int compat_control_corner_material = 0x7f070094;
        public static final int compat_notification_large_icon_max_height = 0x7f070095;
        public static final int compat_notification_large_icon_max_width = 0x7f070096;
        public static final int notification_action_icon_size = 0x7f070181;
        public static final int notification_action_text_size = 0x7f070182;
        public static final int notification_big_circle_margin = 0x7f070183;
        public static final int notification_content_margin_start = 0x7f070184;
        public static final int notification_large_icon_height = 0x7f070185;
        public static final int notification_large_icon_width = 0x7f070186;
        public static final int notification_main_column_padding_top = 0x7f070187;
        public static final int notification_media_narrow_margin = 0x7f070188;
        public static final int notification_right_icon_size = 0x7f070189;
        public static final int notification_right_side_padding_top = 0x7f07018a;
        public static final int notification_small_icon_background_padding = 0x7f07018b;
        public static final int notification_small_icon_size_as_large = 0x7f07018c;
        public static final int notification_subtext_size = 0x7f07018d;
        public static final int notification_top_pad = 0x7f07018e;
        public static final int notification_top_pad_large_text = 0x7f07018f;
        public static final int subtitle_corner_radius = 0x7f0701a5;
        public static final int subtitle_outline_width = 0x7f0701a6;
        public static final int subtitle_shadow_offset = 0x7f0701a7;
        public static final int subtitle_shadow_radius = 0x7f0701a8;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 0x7f0801df;
        public static final int notification_bg = 0x7f0801e0;
        public static final int notification_bg_low = 0x7f0801e1;
        public static final int notification_bg_low_normal = 0x7f0801e2;
        public static final int notification_bg_low_pressed = 0x7f0801e3;
        public static final int notification_bg_normal = 0x7f0801e4;
        public static final int notification_bg_normal_pressed = 0x7f0801e5;
        public static final int notification_icon_background = 0x7f0801e6;
        public static final int notification_template_icon_bg = 0x7f0801e7;
        public static final int notification_template_icon_low_bg = 0x7f0801e8;
        public static final int notification_tile_bg = 0x7f0801e9;
        public static final int notify_panel_notification_icon_bg = 0x7f0801ea;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 0x7f0a0030;
        public static final int action_container = 0x7f0a0038;
        public static final int action_divider = 0x7f0a003a;
        public static final int action_image = 0x7f0a003b;
        public static final int action_text = 0x7f0a0042;
        public static final int actions = 0x7f0a0044;
        public static final int async = 0x7f0a00bc;
        public static final int blocking = 0x7f0a00ce;
        public static final int bottom = 0x7f0a00d0;
        public static final int cancel_action = 0x7f0a00e4;
        public static final int chronometer = 0x7f0a0110;
        public static final int end = 0x7f0a0188;
        public static final int end_padder = 0x7f0a0189;
        public static final int forever = 0x7f0a01a9;
        public static final int icon = 0x7f0a01c6;
        public static final int icon_group = 0x7f0a01c7;
        public static final int info = 0x7f0a01d2;
        public static final int italic = 0x7f0a01d7;
        public static final int left = 0x7f0a0267;
        public static final int line1 = 0x7f0a026a;
        public static final int line3 = 0x7f0a026b;
        public static final int media_actions = 0x7f0a028c;
        public static final int none = 0x7f0a02d1;
        public static final int normal = 0x7f0a02d2;
        public static final int notification_background = 0x7f0a02d3;
        public static final int notification_main_column = 0x7f0a02d4;
        public static final int notification_main_column_container = 0x7f0a02d5;
        public static final int right = 0x7f0a0375;
        public static final int right_icon = 0x7f0a0376;
        public static final int right_side = 0x7f0a0377;
        public static final int start = 0x7f0a03da;
        public static final int status_bar_latest_event_content = 0x7f0a03df;
        public static final int tag_transition_group = 0x7f0a03f1;
        public static final int tag_unhandled_key_event_manager = 0x7f0a03f2;
        public static final int tag_unhandled_key_listeners = 0x7f0a03f3;
        public static final int text = 0x7f0a03f9;
        public static final int text2 = 0x7f0a03fa;
        public static final int time = 0x7f0a040b;
        public static final int title = 0x7f0a040c;
        public static final int top = 0x7f0a041d;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 0x7f0b0006;
        public static final int status_bar_notification_info_maxnum = 0x7f0b0017;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 0x7f0d00fe;
        public static final int notification_action_tombstone = 0x7f0d00ff;
        public static final int notification_media_action = 0x7f0d0100;
        public static final int notification_media_cancel_action = 0x7f0d0101;
        public static final int notification_template_big_media = 0x7f0d0102;
        public static final int notification_template_big_media_custom = 0x7f0d0103;
        public static final int notification_template_big_media_narrow = 0x7f0d0104;
        public static final int notification_template_big_media_narrow_custom = 0x7f0d0105;
        public static final int notification_template_custom_big = 0x7f0d0106;
        public static final int notification_template_icon_group = 0x7f0d0107;
        public static final int notification_template_lines_media = 0x7f0d0108;
        public static final int notification_template_media = 0x7f0d0109;
        public static final int notification_template_media_custom = 0x7f0d010a;
        public static final int notification_template_part_chronometer = 0x7f0d010b;
        public static final int notification_template_part_time = 0x7f0d010c;
    }
}
