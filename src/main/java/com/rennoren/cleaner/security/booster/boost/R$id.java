/*
 * Defines 1257 named int constants that other code can use by name instead of by number. Every
 * value has the same upper sixteen bits, 0x7f0a. The lower sixteen bits count up by one with no
 * gaps, from 0x0000 at the first field to 0x04e8 at the last. The fields appear in strict ASCII
 * order of their names, and the values follow that order. So for each field, its value minus
 * 0x7f0a0000 equals the number of names that sort before it. Nothing here changes at run time, and
 * the class holds no state beyond these constants.
 */
package com.rennoren.cleaner.security.booster.boost;

/**
 * The class is final and has a private constructor, so it can be neither subclassed nor
 * instantiated; it serves only as a namespace for static fields. Each field is a static final int
 * with a constant initializer, which makes it a compile-time constant in Java. Classes that read a
 * field get the number copied into their own bytecode. If a value here changes, those readers keep
 * the old number until they are recompiled.
 */
public final class R$id {
  /**
   * First entry, at the base value 0x7f0a0000, which is 2131361792 in decimal. Names that start
   * with capital letters come first because uppercase ASCII codes (65 to 90) are below lowercase
   * ones (97 to 122). As a result the fourteen all-caps names, ALT through TOP_START, take offsets
   * 0 through 13 before any lowercase name.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * Offset 1. BOTTOM_END precedes BOTTOM_START because 'E' (69) sorts before 'S' (83) at the first
   * character after the shared prefix. The same comparison puts TOP_END at offset 12, ahead of
   * TOP_START at 13.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Offset 3, directly after BOTTOM_START at 2. 'C' follows 'B' at the first character, so no
   * later character needs comparing.
   */
  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  /**
   * Offset 6. META sits at 5 because 'M' (77) is below 'N' (78). SHIFT follows at 7 because 'N' is
   * below 'S' (83).
   */
  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 8, 9 and 10 (0x8, 0x9, 0xa). After the shared SHOW_
   * prefix, 'A' is below 'P'. SHOW_PATH then precedes SHOW_PROGRESS because its seventh character
   * 'A' (65) is below 'R' (82).
   */
  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  /**
   * Offset 0xb = 11. SYM follows SHOW_PROGRESS because its second character 'Y' (89) is greater
   * than 'H' (72).
   */
  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * Offset 0xe = 14, the first lowercase name. The value equals the count of the fourteen
   * capitalized names before it, which shows the offset-equals-rank rule holding at the boundary
   * between the two cases.
   */
  public static final int accelerate = 0x7f0a000e;

  /**
   * Offset 15. This name precedes every accessibility_custom_action_ entry because, after the
   * shared 'accessibility_' prefix, 'a' is below 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * Starts a run of 32 numbered entries, suffixes 0 through 31, spanning 0x10 (16) to 0x2f (47).
   * The values follow string order, not numeric order. The sequence is _0, _1, then _10 to _19,
   * then _2 and _20 to _29, then _3, _30 and _31, and finally _4 to _9.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  /**
   * Suffix 10 sits at 0x12 = 18, only two places after suffix 0, because the text '10' compares
   * below '2' at its first character. Deriving the value for suffix n as the value for suffix 0
   * plus n gives the wrong field. For n = 10 that yields 0x10 + 10 = 0x1a, which is
   * accessibility_custom_action_18.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  /**
   * Suffix 2 sits at 0x1c = 28. The ten entries _10 through _19 occupy 0x12 through 0x1b and come
   * before it.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  /**
   * Suffix 3 sits at 0x27 = 39. Before it come _2 at 28 and the ten entries _20 to _29 at 29
   * through 38. Its followers _30 and _31 take 0x28 and 0x29, and then _4 resumes the single
   * digits at 0x2a.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * Last of the numbered run, at 0x2f = 47. With the first at 0x10, 47 - 16 + 1 = 32 entries,
   * which matches suffixes 0 through 31 with none skipped or repeated.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  /**
   * Offset 0x30 = 48, following the 14 capitalized names, 2 single entries and 32 numbered ones
   * (14 + 2 + 32 = 48). action0 precedes action_bar because the digit '0' (48) is below the
   * underscore (95).
   */
  public static final int action0 = 0x7f0a0030;

  public static final int action_bar = 0x7f0a0031;

  public static final int action_bar_activity_content = 0x7f0a0032;

  public static final int action_bar_container = 0x7f0a0033;

  public static final int action_bar_root = 0x7f0a0034;

  public static final int action_bar_spinner = 0x7f0a0035;

  public static final int action_bar_subtitle = 0x7f0a0036;

  public static final int action_bar_title = 0x7f0a0037;

  public static final int action_container = 0x7f0a0038;

  public static final int action_context_bar = 0x7f0a0039;

  public static final int action_divider = 0x7f0a003a;

  public static final int action_image = 0x7f0a003b;

  public static final int action_menu_divider = 0x7f0a003c;

  public static final int action_menu_presenter = 0x7f0a003d;

  public static final int action_mode_bar = 0x7f0a003e;

  public static final int action_mode_bar_stub = 0x7f0a003f;

  public static final int action_mode_close_button = 0x7f0a0040;

  public static final int action_share = 0x7f0a0041;

  public static final int action_text = 0x7f0a0042;

  public static final int action_tv = 0x7f0a0043;

  /**
   * Offset 0x44 = 68. The nineteen action_ names from action_bar (0x31) to action_tv (0x43) sit
   * between action0 and this entry: 0x43 - 0x31 + 1 = 19. This name comes after all of them
   * because its sixth character 's' (115) is above '_' (95).
   */
  public static final int actions = 0x7f0a0044;

  public static final int activity_chooser_view_content = 0x7f0a0045;

  /**
   * The ad_ names run from 0x46 (70) to 0x58 (88), nineteen entries. They all end before add at
   * 0x59 because '_' (95) is below 'd' (100) at the third character.
   */
  public static final int ad_app_icon = 0x7f0a0046;

  public static final int ad_body = 0x7f0a0047;

  public static final int ad_call_to_action = 0x7f0a0048;

  public static final int ad_choices_container = 0x7f0a0049;

  public static final int ad_control_button = 0x7f0a004a;

  public static final int ad_controls_view = 0x7f0a004b;

  public static final int ad_desc = 0x7f0a004c;

  public static final int ad_dislike = 0x7f0a004d;

  public static final int ad_headline = 0x7f0a004e;

  public static final int ad_icon = 0x7f0a004f;

  public static final int ad_image = 0x7f0a0050;

  public static final int ad_lable = 0x7f0a0051;

  public static final int ad_logo = 0x7f0a0052;

  public static final int ad_media = 0x7f0a0053;

  public static final int ad_presenter_view = 0x7f0a0054;

  public static final int ad_source = 0x7f0a0055;

  public static final int ad_title = 0x7f0a0056;

  public static final int ad_video = 0x7f0a0057;

  public static final int ad_view_container = 0x7f0a0058;

  /**
   * Offset 0x59 = 89. add precedes add_btn at 0x5a because a name that is a strict prefix of
   * another sorts first under ASCII ordering. The same rule puts button before buttonPanel and
   * icon before icon_group further down.
   */
  public static final int add = 0x7f0a0059;

  public static final int add_btn = 0x7f0a005a;

  public static final int adjust_height = 0x7f0a005b;

  public static final int adjust_width = 0x7f0a005c;

  /**
   * Offset 0x5d. The capital 'V' inside the name matters only against names sharing the prefix
   * advertiser_text, and there are none. The entry therefore simply follows adjust_width (0x5c),
   * since 'v' is above 'j' at the third character.
   */
  public static final int advertiser_textView = 0x7f0a005d;

  public static final int agree_btn = 0x7f0a005e;

  public static final int agree_checkbox = 0x7f0a005f;

  public static final int agree_text_tv = 0x7f0a0060;

  /**
   * First of 42 al_exo_ entries, spanning 0x61 (97) to 0x8a (138). In decimal this constant is
   * 2131361792 + 97 = 2131361889.
   */
  public static final int al_exo_ad_overlay = 0x7f0a0061;

  public static final int al_exo_artwork = 0x7f0a0062;

  public static final int al_exo_audio_track = 0x7f0a0063;

  public static final int al_exo_basic_controls = 0x7f0a0064;

  public static final int al_exo_bottom_bar = 0x7f0a0065;

  public static final int al_exo_buffering = 0x7f0a0066;

  public static final int al_exo_center_controls = 0x7f0a0067;

  public static final int al_exo_content_frame = 0x7f0a0068;

  public static final int al_exo_controller = 0x7f0a0069;

  public static final int al_exo_controller_placeholder = 0x7f0a006a;

  public static final int al_exo_controls_background = 0x7f0a006b;

  public static final int al_exo_duration = 0x7f0a006c;

  public static final int al_exo_error_message = 0x7f0a006d;

  public static final int al_exo_extra_controls = 0x7f0a006e;

  public static final int al_exo_extra_controls_scroll_view = 0x7f0a006f;

  public static final int al_exo_ffwd = 0x7f0a0070;

  /**
   * Follows al_exo_ffwd at 0x70 directly, because the shorter name comes first. The same pairing
   * holds for al_exo_rew at 0x82 and al_exo_rew_with_amount at 0x83.
   */
  public static final int al_exo_ffwd_with_amount = 0x7f0a0071;

  public static final int al_exo_fullscreen = 0x7f0a0072;

  public static final int al_exo_minimal_controls = 0x7f0a0073;

  /**
   * Offset 0x74. It follows al_exo_minimal_controls (0x73) because 'f' is above 'c', and it is not
   * next to al_exo_fullscreen (0x72). Ordering compares whole names from the first character; a
   * shared ending has no effect.
   */
  public static final int al_exo_minimal_fullscreen = 0x7f0a0074;

  public static final int al_exo_next = 0x7f0a0075;

  public static final int al_exo_overflow_hide = 0x7f0a0076;

  public static final int al_exo_overflow_show = 0x7f0a0077;

  public static final int al_exo_overlay = 0x7f0a0078;

  public static final int al_exo_pause = 0x7f0a0079;

  public static final int al_exo_play = 0x7f0a007a;

  /**
   * al_exo_play (0x7a) comes after al_exo_pause (0x79) because 'pa' is below 'pl'. It comes before
   * this entry at 0x7b because it is this entry's prefix.
   */
  public static final int al_exo_play_pause = 0x7f0a007b;

  public static final int al_exo_playback_speed = 0x7f0a007c;

  public static final int al_exo_position = 0x7f0a007d;

  public static final int al_exo_prev = 0x7f0a007e;

  public static final int al_exo_progress = 0x7f0a007f;

  public static final int al_exo_progress_placeholder = 0x7f0a0080;

  public static final int al_exo_repeat_toggle = 0x7f0a0081;

  public static final int al_exo_rew = 0x7f0a0082;

  public static final int al_exo_rew_with_amount = 0x7f0a0083;

  public static final int al_exo_settings = 0x7f0a0084;

  public static final int al_exo_shuffle = 0x7f0a0085;

  public static final int al_exo_shutter = 0x7f0a0086;

  /**
   * al_exo_subtitle at 0x87 and al_exo_subtitles at 0x88 differ only by a trailing 's'. They are
   * distinct constants one apart, so writing one where the other was meant refers to a different
   * entry without any compile-time error.
   */
  public static final int al_exo_subtitle = 0x7f0a0087;

  public static final int al_exo_subtitles = 0x7f0a0088;

  public static final int al_exo_time = 0x7f0a0089;

  /**
   * Last al_exo_ entry, at 0x8a = 138; 138 - 97 + 1 = 42 members in the group.
   */
  public static final int al_exo_vr = 0x7f0a008a;

  /**
   * Offset 0x8b. It follows every al_exo_ name because the third character '_' (95) of those names
   * is below this name's 'e' (101).
   */
  public static final int alertTitle = 0x7f0a008b;

  public static final int aligned = 0x7f0a008c;

  public static final int all = 0x7f0a008d;

  /**
   * Offset 0x8e, between all (0x8d) and always (0x8f). At the third character, 'l' is below 'p',
   * which is below 'w'.
   */
  public static final int alpv_iv_app_lock_float_unlock_panel = 0x7f0a008e;

  public static final int always = 0x7f0a008f;

  public static final int animateToEnd = 0x7f0a0090;

  public static final int animateToStart = 0x7f0a0091;

  /**
   * The app_m_ names span 0x92 (146) to 0xa1 (161), sixteen entries. They sort before
   * app_manager_n_ at 0xa2 because the underscore after 'app_m' is below the 'a' of 'manager'.
   */
  public static final int app_m_app_count_tv = 0x7f0a0092;

  public static final int app_m_btn = 0x7f0a0093;

  public static final int app_m_content_bg_v = 0x7f0a0094;

  public static final int app_m_name_sort = 0x7f0a0095;

  public static final int app_m_pb = 0x7f0a0096;

  public static final int app_m_pm_cl = 0x7f0a0097;

  public static final int app_m_pm_fix_btn = 0x7f0a0098;

  public static final int app_m_pm_icon_img = 0x7f0a0099;

  public static final int app_m_pm_title_tv = 0x7f0a009a;

  public static final int app_m_rcy = 0x7f0a009b;

  public static final int app_m_rcy_item_cb = 0x7f0a009c;

  public static final int app_m_rcy_item_icon_img = 0x7f0a009d;

  public static final int app_m_rcy_item_name_tv = 0x7f0a009e;

  public static final int app_m_rcy_item_size_tv = 0x7f0a009f;

  /**
   * Offset 0xa0. Ten entries separate it from its sibling app_m_name_sort at 0x95, because
   * ordering uses the full name. Every name from app_m_pb to app_m_rcy_item_size_tv falls between
   * 'name' and 'size'.
   */
  public static final int app_m_size_sort = 0x7f0a00a0;

  public static final int app_m_title = 0x7f0a00a1;

  public static final int app_manager_n_close_img = 0x7f0a00a2;

  public static final int app_manager_n_content_tv = 0x7f0a00a3;

  public static final int app_manager_n_title_icon = 0x7f0a00a4;

  public static final int app_manager_n_title_tv = 0x7f0a00a5;

  public static final int app_manager_n_view_no_btn = 0x7f0a00a6;

  /**
   * This entry (0xa7) and app_open_ad_control_view (0xa8) form a button-then-view pair at
   * consecutive values, since 'b' is below 'v'. The same pairing recurs at other points in the
   * list: banner_ (0xc3, 0xc4), interstitial_ (0x1d4, 0x1d5), mrec_ (0x29f, 0x2a0), native_
   * (0x2bf, 0x2c0), rewarded_ (0x371, 0x372) and rewarded_interstitial_ (0x373, 0x374).
   */
  public static final int app_open_ad_control_button = 0x7f0a00a7;

  public static final int app_open_ad_control_view = 0x7f0a00a8;

  /**
   * This entry and the fifteen after it share one prefix and span 0xa9 (169) to 0xb8 (184).
   * Together they form a block of sixteen.
   */
  public static final int applovin_native_ad_content_linear_layout = 0x7f0a00a9;

  public static final int applovin_native_ad_view_container = 0x7f0a00aa;

  public static final int applovin_native_advertiser_text_view = 0x7f0a00ab;

  public static final int applovin_native_badge_text_view = 0x7f0a00ac;

  public static final int applovin_native_body_text_view = 0x7f0a00ad;

  public static final int applovin_native_cta_button = 0x7f0a00ae;

  public static final int applovin_native_guideline = 0x7f0a00af;

  public static final int applovin_native_icon_and_text_layout = 0x7f0a00b0;

  public static final int applovin_native_icon_image_view = 0x7f0a00b1;

  public static final int applovin_native_icon_view = 0x7f0a00b2;

  public static final int applovin_native_inner_linear_layout = 0x7f0a00b3;

  public static final int applovin_native_inner_parent_layout = 0x7f0a00b4;

  public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a00b5;

  public static final int applovin_native_media_content_view = 0x7f0a00b6;

  public static final int applovin_native_options_view = 0x7f0a00b7;

  public static final int applovin_native_title_text_view = 0x7f0a00b8;

  public static final int asConfigured = 0x7f0a00b9;

  /**
   * assis_list (0xba) and assis_scan (0xbb) are ordered by 'l' being below 's'. Names that contain
   * boost_assis under an iv_, cl_, ll_ or tv_ prefix sort under those prefixes instead. For
   * example, cl_boost_assis_cover_top sits at 0x113.
   */
  public static final int assis_list = 0x7f0a00ba;

  public static final int assis_scan = 0x7f0a00bb;

  public static final int async = 0x7f0a00bc;

  public static final int auto = 0x7f0a00bd;

  public static final int autoComplete = 0x7f0a00be;

  public static final int autoCompleteToEnd = 0x7f0a00bf;

  public static final int autoCompleteToStart = 0x7f0a00c0;

  public static final int automatic = 0x7f0a00c1;

  public static final int banner_ad_view_container = 0x7f0a00c2;

  public static final int banner_control_button = 0x7f0a00c3;

  public static final int banner_control_view = 0x7f0a00c4;

  public static final int banner_label = 0x7f0a00c5;

  public static final int barrier = 0x7f0a00c6;

  public static final int baseline = 0x7f0a00c7;

  /**
   * The battery_widget_ group holds four entries, 0xc8 to 0xcb, ordered btn, content_tv, pb,
   * title_tv because 'b' < 'c' < 'p' < 't'.
   */
  public static final int battery_widget_btn = 0x7f0a00c8;

  public static final int battery_widget_content_tv = 0x7f0a00c9;

  public static final int battery_widget_pb = 0x7f0a00ca;

  public static final int battery_widget_title_tv = 0x7f0a00cb;

  /**
   * beginOnFirstDraw (0xcc) precedes beginning (0xcd). At the sixth character, 'O' (79) is below
   * 'n' (110), so the uppercase-first rule also applies inside a word.
   */
  public static final int beginOnFirstDraw = 0x7f0a00cc;

  public static final int beginning = 0x7f0a00cd;

  public static final int blocking = 0x7f0a00ce;

  public static final int body_text_view = 0x7f0a00cf;

  public static final int bottom = 0x7f0a00d0;

  public static final int bottom_sheet = 0x7f0a00d1;

  public static final int bounce = 0x7f0a00d2;

  public static final int box_count = 0x7f0a00d3;

  public static final int browser_actions_header_text = 0x7f0a00d4;

  public static final int browser_actions_menu_item_icon = 0x7f0a00d5;

  public static final int browser_actions_menu_item_text = 0x7f0a00d6;

  public static final int browser_actions_menu_items = 0x7f0a00d7;

  public static final int browser_actions_menu_view = 0x7f0a00d8;

  /**
   * The three bt_ entries (0xd9 to 0xdb) precede btn_action at 0xdc because 'bt_' sorts before
   * 'btn': '_' (95) is below 'n' (110).
   */
  public static final int bt_app_lock_security_question_save = 0x7f0a00d9;

  public static final int bt_app_lock_start_do_lock = 0x7f0a00da;

  public static final int bt_notify_clean_list_clean_now = 0x7f0a00db;

  public static final int btn_action = 0x7f0a00dc;

  public static final int btn_boost = 0x7f0a00dd;

  public static final int btn_cancel = 0x7f0a00de;

  public static final int btn_pms_enable = 0x7f0a00df;

  /**
   * Every value in the class is distinct and is a constant expression, so any of these fields can
   * appear together as case labels in one switch. Java rejects two case labels with equal values,
   * and the gap-free numbering here rules that out.
   */
  public static final int btn_start = 0x7f0a00e0;

  public static final int button = 0x7f0a00e1;

  public static final int buttonPanel = 0x7f0a00e2;

  public static final int cache_measures = 0x7f0a00e3;

  /**
   * Three similar names sit at consecutive values: cancel_action (0xe4), cancel_btn (0xe5) and
   * cancel_button (0xe6). cancel_btn and cancel_button are separate constants, at offsets 229 and
   * 230, so they cannot be swapped for each other.
   */
  public static final int cancel_action = 0x7f0a00e4;

  public static final int cancel_btn = 0x7f0a00e5;

  public static final int cancel_button = 0x7f0a00e6;

  public static final int cb_guide_privacy_policy_checkbox = 0x7f0a00e7;

  /**
   * The cc_ names run from 0xe8 (232) to 0xf4 (244), thirteen entries. Within them, the cc_n_
   * subgroup is five entries at 0xea to 0xee. cc_n_cooler_btn falls after cc_n_content_tv because
   * 'con' is below 'coo'.
   */
  public static final int cc_fan_icon = 0x7f0a00e8;

  public static final int cc_fan_tv = 0x7f0a00e9;

  public static final int cc_n_close_img = 0x7f0a00ea;

  public static final int cc_n_content_tv = 0x7f0a00eb;

  public static final int cc_n_cooler_btn = 0x7f0a00ec;

  public static final int cc_n_title_icon = 0x7f0a00ed;

  public static final int cc_n_title_tv = 0x7f0a00ee;

  public static final int cc_scan_line = 0x7f0a00ef;

  public static final int cc_snowflake_v = 0x7f0a00f0;

  public static final int cc_temp_content_tv = 0x7f0a00f1;

  public static final int cc_temp_icon = 0x7f0a00f2;

  public static final int cc_temp_tv = 0x7f0a00f3;

  public static final int cc_title = 0x7f0a00f4;

  public static final int center = 0x7f0a00f5;

  public static final int center_horizontal = 0x7f0a00f6;

  public static final int center_vertical = 0x7f0a00f7;

  public static final int chain = 0x7f0a00f8;

  public static final int chains = 0x7f0a00f9;

  /**
   * charge_n_ spans 0xfa to 0x106 (250 to 262), thirteen entries. Its charge_n_pb_ subgroup of
   * seven (0xfe to 0x104) sits in the middle, because 'pb' falls between 'content' and 'title'.
   */
  public static final int charge_n_charge_btn = 0x7f0a00fa;

  public static final int charge_n_cl = 0x7f0a00fb;

  public static final int charge_n_close_img = 0x7f0a00fc;

  public static final int charge_n_content_tv = 0x7f0a00fd;

  public static final int charge_n_pb_cl = 0x7f0a00fe;

  public static final int charge_n_pb_close_img = 0x7f0a00ff;

  /**
   * The first value whose low half needs more than one byte: 0xff + 1 = 0x100, offset 256. The
   * carry stays within the low sixteen bits, so the shared 0x7f0a is unchanged.
   */
  public static final int charge_n_pb_content_pb = 0x7f0a0100;

  public static final int charge_n_pb_content_tv = 0x7f0a0101;

  public static final int charge_n_pb_title_icon = 0x7f0a0102;

  public static final int charge_n_pb_title_tv = 0x7f0a0103;

  public static final int charge_n_pb_tv = 0x7f0a0104;

  public static final int charge_n_title_icon = 0x7f0a0105;

  public static final int charge_n_title_tv = 0x7f0a0106;

  /**
   * Offset 0x107. checkbox_show (0x108) follows as its extension. checked (0x109) comes after both
   * because at the sixth character 'b' is below 'e'.
   */
  public static final int checkbox = 0x7f0a0107;

  public static final int checkbox_show = 0x7f0a0108;

  public static final int checked = 0x7f0a0109;

  public static final int chevron = 0x7f0a010a;

  public static final int chip = 0x7f0a010b;

  /**
   * chip, chip1, chip2, chip3 and chip_group take 0x10b through 0x10f. Digits (48 to 57) sort
   * before the underscore, so the numbered names come before chip_group.
   */
  public static final int chip1 = 0x7f0a010c;

  public static final int chip2 = 0x7f0a010d;

  public static final int chip3 = 0x7f0a010e;

  public static final int chip_group = 0x7f0a010f;

  public static final int chronometer = 0x7f0a0110;

  /**
   * The cl_ names span 0x111 (273) to 0x121 (289), seventeen entries. They sit ahead of clean_
   * because 'cl_' sorts before 'cle'.
   */
  public static final int cl_app_lock_setting_pwd_layout = 0x7f0a0111;

  public static final int cl_assis_root = 0x7f0a0112;

  public static final int cl_boost_assis_cover_top = 0x7f0a0113;

  public static final int cl_boost_assis_list_bottom = 0x7f0a0114;

  public static final int cl_boost_assis_list_top = 0x7f0a0115;

  public static final int cl_boost_assis_scan_bg = 0x7f0a0116;

  public static final int cl_boost_assis_scan_icons = 0x7f0a0117;

  /**
   * Five permission-tip entries at 0x118 to 0x11c, ordered android, file_all, notify, overlay,
   * usage_stats. The matching iv_ arrow/icon pairs appear at 0x1e3 to 0x1ec, arrow before icon
   * since 'a' is below 'i'. The file_all pair there comes first because its name omits
   * 'permission' and 'f' is below 'p'.
   */
  public static final int cl_dialog_tip_request_permission_android = 0x7f0a0118;

  public static final int cl_dialog_tip_request_permission_file_all = 0x7f0a0119;

  public static final int cl_dialog_tip_request_permission_notify = 0x7f0a011a;

  public static final int cl_dialog_tip_request_permission_overlay = 0x7f0a011b;

  public static final int cl_dialog_tip_request_permission_usage_stats = 0x7f0a011c;

  public static final int cl_parent = 0x7f0a011d;

  public static final int cl_rate_us_dialog_bottom_layout = 0x7f0a011e;

  public static final int cl_result_root_layout = 0x7f0a011f;

  public static final int cl_root = 0x7f0a0120;

  public static final int cl_top_area = 0x7f0a0121;

  /**
   * The clean_junk_ entries span 0x122 to 0x12a. The three star images sit at 0x127, 0x128 and
   * 0x129 for suffixes 1, 2 and 3, so 0x126 + n gives each one. Adding n like this works only for
   * short single-digit runs.
   */
  public static final int clean_junk_clean_tv = 0x7f0a0122;

  public static final int clean_junk_cont_tv = 0x7f0a0123;

  public static final int clean_junk_gp = 0x7f0a0124;

  public static final int clean_junk_logo_img = 0x7f0a0125;

  public static final int clean_junk_size_tv = 0x7f0a0126;

  public static final int clean_junk_star_1_img = 0x7f0a0127;

  public static final int clean_junk_star_2_img = 0x7f0a0128;

  public static final int clean_junk_star_3_img = 0x7f0a0129;

  public static final int clean_junk_unit_tv = 0x7f0a012a;

  /**
   * Offset 0x12b. It follows all clean_junk_ names because 'j' is below 's' at the seventh
   * character.
   */
  public static final int clean_skip_tv = 0x7f0a012b;

  /**
   * clear_n_clean_btn comes first in its five-entry group (0x12c to 0x130) because 'cle' is below
   * 'clo'. In the cc_n_ group the button sorts after content_tv, and in app_manager_n_ the button
   * view_no_btn comes last at 0xa6 because 'v' is above 't'.
   */
  public static final int clear_n_clean_btn = 0x7f0a012c;

  public static final int clear_n_close_img = 0x7f0a012d;

  public static final int clear_n_content_tv = 0x7f0a012e;

  public static final int clear_n_title_icon = 0x7f0a012f;

  public static final int clear_n_title_tv = 0x7f0a0130;

  public static final int clear_text = 0x7f0a0131;

  public static final int clip_horizontal = 0x7f0a0132;

  public static final int clip_vertical = 0x7f0a0133;

  /**
   * The clipboard_ names run from 0x134 to 0x140, thirteen entries. The order is six clipboard_m_
   * entries, then clipboard_msg_preview_tv, then five clipboard_n_ entries, then
   * clipboard_rcy_item_title_tv, following 'm_' < 'ms' < 'n_' < 'r'.
   */
  public static final int clipboard_m_bg_v = 0x7f0a0134;

  public static final int clipboard_m_btn = 0x7f0a0135;

  public static final int clipboard_m_content = 0x7f0a0136;

  public static final int clipboard_m_content_2 = 0x7f0a0137;

  public static final int clipboard_m_rcy = 0x7f0a0138;

  public static final int clipboard_m_title = 0x7f0a0139;

  public static final int clipboard_msg_preview_tv = 0x7f0a013a;

  public static final int clipboard_n_clipboard_btn = 0x7f0a013b;

  public static final int clipboard_n_close_img = 0x7f0a013c;

  public static final int clipboard_n_content_tv = 0x7f0a013d;

  public static final int clipboard_n_title_icon = 0x7f0a013e;

  public static final int clipboard_n_title_tv = 0x7f0a013f;

  public static final int clipboard_rcy_item_title_tv = 0x7f0a0140;

  public static final int collapseActionView = 0x7f0a0141;

  /**
   * This entry and the nine after it share one prefix and span 0x142 (322) to 0x14b (331), a block
   * of ten.
   */
  public static final int com_facebook_body_frame = 0x7f0a0142;

  public static final int com_facebook_button_xout = 0x7f0a0143;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0144;

  public static final int com_facebook_fragment_container = 0x7f0a0145;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0146;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0147;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0148;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0149;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a014a;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a014b;

  public static final int confirm_button = 0x7f0a014c;

  public static final int confirmation_code = 0x7f0a014d;

  public static final int container = 0x7f0a014e;

  public static final int content = 0x7f0a014f;

  public static final int contentPanel = 0x7f0a0150;

  public static final int content_scrollview = 0x7f0a0151;

  public static final int content_tv = 0x7f0a0152;

  public static final int cooler_n_title_icon = 0x7f0a0153;

  public static final int coordinator = 0x7f0a0154;

  public static final int cos = 0x7f0a0155;

  public static final int cover_img = 0x7f0a0156;

  public static final int creative_btn = 0x7f0a0157;

  public static final int cta_button = 0x7f0a0158;

  public static final int custom = 0x7f0a0159;

  public static final int customPanel = 0x7f0a015a;

  public static final int cut = 0x7f0a015b;

  /**
   * The only cv_ entry, at 0x15c. It sorts after customPanel (0x15a) and cut (0x15b) because 'v'
   * is above 'u'.
   */
  public static final int cv_app_lock_start_recommend_list = 0x7f0a015c;

  public static final int dark = 0x7f0a015d;

  public static final int dataBinding = 0x7f0a015e;

  public static final int data_recy = 0x7f0a015f;

  public static final int date_picker_actions = 0x7f0a0160;

  public static final int decelerate = 0x7f0a0161;

  public static final int decelerateAndComplete = 0x7f0a0162;

  public static final int decor_content_parent = 0x7f0a0163;

  public static final int default_activity_button = 0x7f0a0164;

  public static final int deltaRelative = 0x7f0a0165;

  public static final int dependency_ordering = 0x7f0a0166;

  public static final int design_bottom_sheet = 0x7f0a0167;

  public static final int design_menu_item_action_area = 0x7f0a0168;

  public static final int design_menu_item_action_area_stub = 0x7f0a0169;

  public static final int design_menu_item_text = 0x7f0a016a;

  public static final int design_navigation_view = 0x7f0a016b;

  public static final int detailImageView = 0x7f0a016c;

  public static final int dialog_button = 0x7f0a016d;

  public static final int dimensions = 0x7f0a016e;

  public static final int dir_select_line_v = 0x7f0a016f;

  public static final int dir_select_rcy = 0x7f0a0170;

  public static final int dir_title_tv = 0x7f0a0171;

  public static final int direct = 0x7f0a0172;

  public static final int disableHome = 0x7f0a0173;

  public static final int disablePostScroll = 0x7f0a0174;

  public static final int disableScroll = 0x7f0a0175;

  public static final int display_always = 0x7f0a0176;

  public static final int disposable = 0x7f0a0177;

  public static final int dl_home_drawer = 0x7f0a0178;

  /**
   * The drag names occupy 0x179 to 0x17e in the order Down, End, Left, Right, Start, Up. Their
   * ordering comes from the capital letters D < E < L < R < S < U.
   */
  public static final int dragDown = 0x7f0a0179;

  public static final int dragEnd = 0x7f0a017a;

  public static final int dragLeft = 0x7f0a017b;

  public static final int dragRight = 0x7f0a017c;

  public static final int dragStart = 0x7f0a017d;

  public static final int dragUp = 0x7f0a017e;

  public static final int dropdown_menu = 0x7f0a017f;

  /**
   * easeIn (0x180) precedes easeInOut (0x181) as its prefix. easeOut (0x182) follows because 'I'
   * is below 'O'.
   */
  public static final int easeIn = 0x7f0a0180;

  public static final int easeInOut = 0x7f0a0181;

  public static final int easeOut = 0x7f0a0182;

  public static final int edit_query = 0x7f0a0183;

  public static final int empty_view_button = 0x7f0a0184;

  public static final int empty_view_detail = 0x7f0a0185;

  public static final int empty_view_loading = 0x7f0a0186;

  public static final int empty_view_title = 0x7f0a0187;

  public static final int end = 0x7f0a0188;

  public static final int end_padder = 0x7f0a0189;

  public static final int enterAlways = 0x7f0a018a;

  public static final int enterAlwaysCollapsed = 0x7f0a018b;

  public static final int ex_list_view = 0x7f0a018c;

  public static final int exitUntilCollapsed = 0x7f0a018d;

  /**
   * Seven exo_ entries, 0x18e to 0x194, separate from the al_exo_ group near the top. A name such
   * as exo_check has no al_exo_check counterpart in this class, so the two groups cannot be mapped
   * onto each other by prefix.
   */
  public static final int exo_check = 0x7f0a018e;

  public static final int exo_icon = 0x7f0a018f;

  public static final int exo_main_text = 0x7f0a0190;

  public static final int exo_settings_listview = 0x7f0a0191;

  public static final int exo_sub_text = 0x7f0a0192;

  public static final int exo_text = 0x7f0a0193;

  public static final int exo_track_selection_view = 0x7f0a0194;

  public static final int expand_activities_button = 0x7f0a0195;

  public static final int expanded_menu = 0x7f0a0196;

  public static final int fade = 0x7f0a0197;

  public static final int file_select_all_cb = 0x7f0a0198;

  public static final int file_select_all_tv = 0x7f0a0199;

  public static final int file_select_ok_btn = 0x7f0a019a;

  public static final int file_select_rcy = 0x7f0a019b;

  public static final int file_select_touch_v = 0x7f0a019c;

  /**
   * fill, fill_horizontal, fill_vertical and filled occupy 0x19d to 0x1a0. filled comes last
   * because '_' (95) is below 'e' (101).
   */
  public static final int fill = 0x7f0a019d;

  public static final int fill_horizontal = 0x7f0a019e;

  public static final int fill_vertical = 0x7f0a019f;

  public static final int filled = 0x7f0a01a0;

  public static final int fit = 0x7f0a01a1;

  public static final int fitToContents = 0x7f0a01a2;

  public static final int fixed = 0x7f0a01a3;

  public static final int fixed_height = 0x7f0a01a4;

  public static final int fixed_width = 0x7f0a01a5;

  public static final int fl_light_slide = 0x7f0a01a6;

  public static final int flip = 0x7f0a01a7;

  public static final int floating = 0x7f0a01a8;

  public static final int forever = 0x7f0a01a9;

  public static final int fragment_container_view_tag = 0x7f0a01aa;

  public static final int ghost_view = 0x7f0a01ab;

  public static final int ghost_view_holder = 0x7f0a01ac;

  public static final int glide_custom_view_target_tag = 0x7f0a01ad;

  public static final int gone = 0x7f0a01ae;

  public static final int graph = 0x7f0a01af;

  public static final int graph_wrap = 0x7f0a01b0;

  public static final int grid_boost_assis_cover = 0x7f0a01b1;

  public static final int group_divider = 0x7f0a01b2;

  /**
   * The group_list_ entries span 0x1b3 to 0x1bb, nine in all. group_divider at 0x1b2 comes before
   * them since 'd' is below 'l'. grouping and groups follow at 0x1bc and 0x1bd because '_' is
   * below 'i' and 's'.
   */
  public static final int group_list_item_accessoryView = 0x7f0a01b3;

  public static final int group_list_item_detailTextView = 0x7f0a01b4;

  public static final int group_list_item_holder_after_title = 0x7f0a01b5;

  public static final int group_list_item_holder_before_accessory = 0x7f0a01b6;

  public static final int group_list_item_imageView = 0x7f0a01b7;

  public static final int group_list_item_textView = 0x7f0a01b8;

  public static final int group_list_item_tips_dot = 0x7f0a01b9;

  public static final int group_list_item_tips_new = 0x7f0a01ba;

  public static final int group_list_section_header_textView = 0x7f0a01bb;

  public static final int grouping = 0x7f0a01bc;

  public static final int groups = 0x7f0a01bd;

  public static final int guideline_tab_tips = 0x7f0a01be;

  public static final int hideable = 0x7f0a01bf;

  public static final int home = 0x7f0a01c0;

  public static final int homeAsUp = 0x7f0a01c1;

  public static final int home_junk_size_progress = 0x7f0a01c2;

  public static final int home_tab_icon = 0x7f0a01c3;

  public static final int honorRequest = 0x7f0a01c4;

  public static final int horizontal = 0x7f0a01c5;

  /**
   * icon through icon_only take 0x1c6 to 0x1ca, five entries sharing the icon prefix. The bare
   * name comes first.
   */
  public static final int icon = 0x7f0a01c6;

  public static final int icon_group = 0x7f0a01c7;

  public static final int icon_image_view = 0x7f0a01c8;

  public static final int icon_iv = 0x7f0a01c9;

  public static final int icon_only = 0x7f0a01ca;

  public static final int ifRoom = 0x7f0a01cb;

  public static final int ignore = 0x7f0a01cc;

  public static final int ignoreRequest = 0x7f0a01cd;

  public static final int image = 0x7f0a01ce;

  public static final int imageView = 0x7f0a01cf;

  public static final int image_view = 0x7f0a01d0;

  public static final int incompressible = 0x7f0a01d1;

  public static final int info = 0x7f0a01d2;

  public static final int inline = 0x7f0a01d3;

  public static final int interstitial_control_button = 0x7f0a01d4;

  public static final int interstitial_control_view = 0x7f0a01d5;

  public static final int invisible = 0x7f0a01d6;

  public static final int italic = 0x7f0a01d7;

  public static final int item_touch_helper_previous_elevation = 0x7f0a01d8;

  /**
   * Start of the second-largest run: iv_ names span 0x1d9 (473) to 0x228 (552), 80 entries.
   */
  public static final int iv_app_lock_float_unlock_icon = 0x7f0a01d9;

  public static final int iv_app_lock_float_unlock_setting = 0x7f0a01da;

  public static final int iv_app_lock_locked_list_setting = 0x7f0a01db;

  public static final int iv_app_lock_unlock_setting = 0x7f0a01dc;

  public static final int iv_boost_assis_cover_icon = 0x7f0a01dd;

  public static final int iv_boost_assis_cover_sector = 0x7f0a01de;

  public static final int iv_boost_assis_item_icon = 0x7f0a01df;

  public static final int iv_boost_assis_item_selector = 0x7f0a01e0;

  public static final int iv_close = 0x7f0a01e1;

  public static final int iv_content = 0x7f0a01e2;

  public static final int iv_dialog_tip_request_file_all_arrow = 0x7f0a01e3;

  public static final int iv_dialog_tip_request_file_all_icon = 0x7f0a01e4;

  public static final int iv_dialog_tip_request_permission_android_arrow = 0x7f0a01e5;

  public static final int iv_dialog_tip_request_permission_android_icon = 0x7f0a01e6;

  public static final int iv_dialog_tip_request_permission_notify_arrow = 0x7f0a01e7;

  public static final int iv_dialog_tip_request_permission_notify_icon = 0x7f0a01e8;

  public static final int iv_dialog_tip_request_permission_overlay_arrow = 0x7f0a01e9;

  public static final int iv_dialog_tip_request_permission_overlay_icon = 0x7f0a01ea;

  public static final int iv_dialog_tip_request_permission_usage_stats_arrow = 0x7f0a01eb;

  public static final int iv_dialog_tip_request_permission_usage_stats_icon = 0x7f0a01ec;

  public static final int iv_feedback_send = 0x7f0a01ed;

  public static final int iv_group_item_indicator = 0x7f0a01ee;

  public static final int iv_group_item_selector = 0x7f0a01ef;

  public static final int iv_hand = 0x7f0a01f0;

  public static final int iv_hint_arrow = 0x7f0a01f1;

  public static final int iv_hint_icon = 0x7f0a01f2;

  public static final int iv_home_app_lock_icon = 0x7f0a01f3;

  public static final int iv_home_end_drawer_icon = 0x7f0a01f4;

  public static final int iv_home_setting = 0x7f0a01f5;

  public static final int iv_home_tittle = 0x7f0a01f6;

  public static final int iv_home_widget = 0x7f0a01f7;

  public static final int iv_icon = 0x7f0a01f8;

  /**
   * iv_icon1 to iv_icon4 sit at 0x1f9 to 0x1fc, right after iv_icon at 0x1f8. Each therefore
   * equals 0x1f8 + n for n from 1 to 4.
   */
  public static final int iv_icon1 = 0x7f0a01f9;

  public static final int iv_icon2 = 0x7f0a01fa;

  public static final int iv_icon3 = 0x7f0a01fb;

  public static final int iv_icon4 = 0x7f0a01fc;

  public static final int iv_item_app_lock_universal_list_icon = 0x7f0a01fd;

  public static final int iv_item_app_lock_universal_list_lock_state = 0x7f0a01fe;

  public static final int iv_item_app_lock_universal_list_select_state = 0x7f0a01ff;

  public static final int iv_junk_cleaner_icon_list_icon = 0x7f0a0200;

  public static final int iv_junk_cleaner_section_list_child_icon = 0x7f0a0201;

  public static final int iv_junk_cleaner_section_list_child_state = 0x7f0a0202;

  public static final int iv_junk_cleaner_section_list_title_arrow = 0x7f0a0203;

  public static final int iv_junk_cleaner_section_list_title_state = 0x7f0a0204;

  public static final int iv_layout_title_back = 0x7f0a0205;

  public static final int iv_logo = 0x7f0a0206;

  public static final int iv_notification_icon = 0x7f0a0207;

  public static final int iv_notification_icon_alert = 0x7f0a0208;

  /**
   * Suffixes 1 to 5 occupy 0x209 to 0x20d, so 0x208 + n gives each value; for example, _3 is 0x208
   * + 3 = 0x20b. This holds only while suffixes stay single digits.
   */
  public static final int iv_notify_clean_app_icon_1 = 0x7f0a0209;

  public static final int iv_notify_clean_app_icon_2 = 0x7f0a020a;

  public static final int iv_notify_clean_app_icon_3 = 0x7f0a020b;

  public static final int iv_notify_clean_app_icon_4 = 0x7f0a020c;

  public static final int iv_notify_clean_app_icon_5 = 0x7f0a020d;

  public static final int iv_notify_clean_guide_anim_item_circle = 0x7f0a020e;

  public static final int iv_notify_clean_guide_close = 0x7f0a020f;

  public static final int iv_notify_clean_guide_phone_left = 0x7f0a0210;

  public static final int iv_notify_clean_guide_phone_right = 0x7f0a0211;

  public static final int iv_notify_clean_guide_phone_top = 0x7f0a0212;

  public static final int iv_notify_clean_guide_top_item_icon = 0x7f0a0213;

  public static final int iv_notify_clean_guide_top_item_title = 0x7f0a0214;

  public static final int iv_notify_clean_list_setting = 0x7f0a0215;

  public static final int iv_pms_close = 0x7f0a0216;

  public static final int iv_rate_us_dialog_icon = 0x7f0a0217;

  /**
   * iv_rate_us_dialog_start_1 through _5 sit at 0x218 to 0x21c. iv_rate_us_dialog_icon at 0x217
   * precedes them because 'i' is below 's'.
   */
  public static final int iv_rate_us_dialog_start_1 = 0x7f0a0218;

  public static final int iv_rate_us_dialog_start_2 = 0x7f0a0219;

  public static final int iv_rate_us_dialog_start_3 = 0x7f0a021a;

  public static final int iv_rate_us_dialog_start_4 = 0x7f0a021b;

  public static final int iv_rate_us_dialog_start_5 = 0x7f0a021c;

  public static final int iv_scan_progress = 0x7f0a021d;

  public static final int iv_switch = 0x7f0a021e;

  public static final int iv_tip_request_permission_dialog_close = 0x7f0a021f;

  public static final int iv_toolbar_icon_2 = 0x7f0a0220;

  public static final int iv_toolbar_icon_3 = 0x7f0a0221;

  public static final int iv_toolbar_junk_clean = 0x7f0a0222;

  public static final int iv_toolbar_junk_clean_icon = 0x7f0a0223;

  public static final int iv_toolbar_junk_clean_tag = 0x7f0a0224;

  public static final int iv_toolbar_protection_icon = 0x7f0a0225;

  public static final int iv_toolbar_tag_2 = 0x7f0a0226;

  public static final int iv_toolbar_tag_3 = 0x7f0a0227;

  public static final int iv_toolbar_title_2 = 0x7f0a0228;

  /**
   * This entry (0x229) and the next (0x22a) are placed by plain character order like any other
   * name: 'ix' follows 'iv', and 'j' follows 'i'.
   */
  public static final int ixvkj_asf1assj = 0x7f0a0229;

  public static final int jjj2kj_fk = 0x7f0a022a;

  public static final int jumpToEnd = 0x7f0a022b;

  public static final int jumpToStart = 0x7f0a022c;

  public static final int junk_clean_widget_btn = 0x7f0a022d;

  public static final int junk_clean_widget_content_tv = 0x7f0a022e;

  public static final int junk_clean_widget_pb = 0x7f0a022f;

  public static final int junk_clean_widget_title_tv = 0x7f0a0230;

  /**
   * The l_file_ entries run from 0x231 (561) to 0x249 (585), twenty-five in all. Within them,
   * l_file_scan_0_ic to l_file_scan_4_ic occupy 0x238 to 0x23c, each equal to 0x238 + n.
   */
  public static final int l_file_btn = 0x7f0a0231;

  public static final int l_file_cb = 0x7f0a0232;

  public static final int l_file_content = 0x7f0a0233;

  public static final int l_file_content_bg = 0x7f0a0234;

  public static final int l_file_content_unit_tv = 0x7f0a0235;

  public static final int l_file_msg_tv = 0x7f0a0236;

  public static final int l_file_rcy = 0x7f0a0237;

  public static final int l_file_scan_0_ic = 0x7f0a0238;

  public static final int l_file_scan_1_ic = 0x7f0a0239;

  public static final int l_file_scan_2_ic = 0x7f0a023a;

  public static final int l_file_scan_3_ic = 0x7f0a023b;

  public static final int l_file_scan_4_ic = 0x7f0a023c;

  public static final int l_file_scan_content_bg = 0x7f0a023d;

  public static final int l_file_scan_gp = 0x7f0a023e;

  public static final int l_file_scan_line = 0x7f0a023f;

  public static final int l_file_scan_logo_img = 0x7f0a0240;

  public static final int l_file_scan_path_tv = 0x7f0a0241;

  public static final int l_file_scan_size_found = 0x7f0a0242;

  public static final int l_file_scan_size_suffix = 0x7f0a0243;

  public static final int l_file_scan_size_tv = 0x7f0a0244;

  public static final int l_file_select_all_ic = 0x7f0a0245;

  public static final int l_file_select_gp = 0x7f0a0246;

  public static final int l_file_size_tv = 0x7f0a0247;

  public static final int l_file_title = 0x7f0a0248;

  public static final int l_file_title_tv = 0x7f0a0249;

  /**
   * Three l_scan_type_ entries (0x24a to 0x24c) precede five l_type_ entries (0x24d to 0x251),
   * because 's' is below 't' after 'l_'.
   */
  public static final int l_scan_type_icon_img = 0x7f0a024a;

  public static final int l_scan_type_img = 0x7f0a024b;

  public static final int l_scan_type_title_tv = 0x7f0a024c;

  public static final int l_type_cb = 0x7f0a024d;

  public static final int l_type_cr_img = 0x7f0a024e;

  public static final int l_type_icon_img = 0x7f0a024f;

  public static final int l_type_select_all_tv = 0x7f0a0250;

  public static final int l_type_title_tv = 0x7f0a0251;

  /**
   * Offset 0x252. It follows every l_ name because 'l_' sorts before 'la': '_' (95) is below 'a'
   * (97).
   */
  public static final int labeled = 0x7f0a0252;

  public static final int large = 0x7f0a0253;

  public static final int largeLabel = 0x7f0a0254;

  /**
   * Five large_file_n_ entries, 0x255 to 0x259. free_btn falls between content_tv and title_icon
   * because 'f' is above 'c' and below 't'.
   */
  public static final int large_file_n_close_img = 0x7f0a0255;

  public static final int large_file_n_content_tv = 0x7f0a0256;

  public static final int large_file_n_free_btn = 0x7f0a0257;

  public static final int large_file_n_title_icon = 0x7f0a0258;

  public static final int large_file_n_title_tv = 0x7f0a0259;

  /**
   * Nine large_view_file_ entries, 0x25a (602) to 0x262 (610). They sort after large_file_n_
   * because 'f' is below 'v'.
   */
  public static final int large_view_file_cancel_btn = 0x7f0a025a;

  public static final int large_view_file_date_title_tv = 0x7f0a025b;

  public static final int large_view_file_date_value_tv = 0x7f0a025c;

  public static final int large_view_file_path_title_tv = 0x7f0a025d;

  public static final int large_view_file_path_value_tv = 0x7f0a025e;

  public static final int large_view_file_size_title_tv = 0x7f0a025f;

  public static final int large_view_file_size_value_tv = 0x7f0a0260;

  public static final int large_view_file_title_tv = 0x7f0a0261;

  public static final int large_view_file_view_btn = 0x7f0a0262;

  public static final int layout = 0x7f0a0263;

  public static final int layout_item_container = 0x7f0a0264;

  public static final int layout_panel_container = 0x7f0a0265;

  public static final int layout_title = 0x7f0a0266;

  public static final int left = 0x7f0a0267;

  public static final int left_center = 0x7f0a0268;

  public static final int light = 0x7f0a0269;

  /**
   * line1 (0x26a), line3 (0x26b) and linear (0x26c) are consecutive. With no line2 in the class,
   * line3 follows line1 directly, so no value exists between them.
   */
  public static final int line1 = 0x7f0a026a;

  public static final int line3 = 0x7f0a026b;

  public static final int linear = 0x7f0a026c;

  public static final int listMode = 0x7f0a026d;

  public static final int listView = 0x7f0a026e;

  public static final int list_item = 0x7f0a026f;

  /**
   * The ll_ names span 0x270 (624) to 0x285 (645), twenty-two entries.
   */
  public static final int ll_app_lock_locked_list_locked_app_layout = 0x7f0a0270;

  public static final int ll_app_lock_locked_list_other_app_layout = 0x7f0a0271;

  public static final int ll_app_lock_locked_list_recommend_app_layout = 0x7f0a0272;

  public static final int ll_app_lock_locked_list_system_app_layout = 0x7f0a0273;

  public static final int ll_app_lock_security_question_top_layout = 0x7f0a0274;

  public static final int ll_app_lock_setting_option_layout = 0x7f0a0275;

  public static final int ll_app_lock_setting_pwd_change_pwd = 0x7f0a0276;

  public static final int ll_app_lock_setting_pwd_security_question = 0x7f0a0277;

  public static final int ll_app_lock_start_top_layout = 0x7f0a0278;

  public static final int ll_boost_assis_cover_bottom = 0x7f0a0279;

  public static final int ll_boost_assis_list_count = 0x7f0a027a;

  public static final int ll_brand = 0x7f0a027b;

  public static final int ll_content = 0x7f0a027c;

  public static final int ll_info_contents = 0x7f0a027d;

  public static final int ll_main = 0x7f0a027e;

  public static final int ll_notify_clean_guide_top_item_small_dot_layout = 0x7f0a027f;

  public static final int ll_notify_clean_setting_list_other_app_layout = 0x7f0a0280;

  public static final int ll_notify_clean_setting_list_selected_app_layout = 0x7f0a0281;

  public static final int ll_rate_us_dialog_root = 0x7f0a0282;

  public static final int ll_result_infos = 0x7f0a0283;

  public static final int ll_settings_charge_monitor_layout = 0x7f0a0284;

  public static final int ll_settings_popup_monitor_layout = 0x7f0a0285;

  public static final int loading_title_tv = 0x7f0a0286;

  public static final int lpv_app_lock_set_password = 0x7f0a0287;

  public static final int lpv_app_lock_unlock_panels = 0x7f0a0288;

  public static final int main_raw_func1 = 0x7f0a0289;

  public static final int main_raw_func2 = 0x7f0a028a;

  public static final int masked = 0x7f0a028b;

  public static final int media_actions = 0x7f0a028c;

  public static final int media_view_container = 0x7f0a028d;

  public static final int menu_img = 0x7f0a028e;

  public static final int menu_img2 = 0x7f0a028f;

  public static final int message = 0x7f0a0290;

  public static final int messageText = 0x7f0a0291;

  public static final int messenger_send_button = 0x7f0a0292;

  public static final int middle = 0x7f0a0293;

  public static final int mini = 0x7f0a0294;

  public static final int mini_content_protection = 0x7f0a0295;

  public static final int miv_light_slide = 0x7f0a0296;

  public static final int month_grid = 0x7f0a0297;

  public static final int month_navigation_bar = 0x7f0a0298;

  public static final int month_navigation_fragment_toggle = 0x7f0a0299;

  public static final int month_navigation_next = 0x7f0a029a;

  public static final int month_navigation_previous = 0x7f0a029b;

  public static final int month_title = 0x7f0a029c;

  public static final int motion_base = 0x7f0a029d;

  public static final int mrec_ad_view_container = 0x7f0a029e;

  public static final int mrec_control_button = 0x7f0a029f;

  public static final int mrec_control_view = 0x7f0a02a0;

  /**
   * Twenty-one mtrl_ entries, from 0x2a1 (673) to 0x2b5 (693).
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02a1;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02a2;

  public static final int mtrl_calendar_frame = 0x7f0a02a3;

  public static final int mtrl_calendar_main_pane = 0x7f0a02a4;

  public static final int mtrl_calendar_months = 0x7f0a02a5;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02a6;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02a7;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02a8;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02a9;

  public static final int mtrl_child_content_container = 0x7f0a02aa;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02ab;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02ac;

  public static final int mtrl_picker_fullscreen = 0x7f0a02ad;

  public static final int mtrl_picker_header = 0x7f0a02ae;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02af;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a02b0;

  public static final int mtrl_picker_header_toggle = 0x7f0a02b1;

  public static final int mtrl_picker_text_input_date = 0x7f0a02b2;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a02b3;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02b4;

  public static final int mtrl_picker_title_text = 0x7f0a02b5;

  public static final int multiply = 0x7f0a02b6;

  /**
   * Eight native_ad_ entries occupy 0x2b7 to 0x2be. They come before native_control_button and the
   * other native_ names because 'a' is the lowest following letter.
   */
  public static final int native_ad_body = 0x7f0a02b7;

  public static final int native_ad_call_to_action = 0x7f0a02b8;

  public static final int native_ad_icon = 0x7f0a02b9;

  public static final int native_ad_media = 0x7f0a02ba;

  public static final int native_ad_social_context = 0x7f0a02bb;

  public static final int native_ad_sponsored_label = 0x7f0a02bc;

  public static final int native_ad_title = 0x7f0a02bd;

  public static final int native_ad_view_container = 0x7f0a02be;

  public static final int native_control_button = 0x7f0a02bf;

  public static final int native_control_view = 0x7f0a02c0;

  public static final int native_cta = 0x7f0a02c1;

  public static final int native_icon_image = 0x7f0a02c2;

  public static final int native_main_image = 0x7f0a02c3;

  public static final int native_privacy_information_icon_image = 0x7f0a02c4;

  public static final int native_text = 0x7f0a02c5;

  public static final int native_title = 0x7f0a02c6;

  public static final int navigation_header_container = 0x7f0a02c7;

  public static final int negativeBtn = 0x7f0a02c8;

  public static final int negativeLayout = 0x7f0a02c9;

  public static final int never = 0x7f0a02ca;

  public static final int never_display = 0x7f0a02cb;

  public static final int noScroll = 0x7f0a02cc;

  /**
   * Offset 0x2cd. It and the three no_privacy_data_ entries (0x2ce to 0x2d0) sort after noScroll
   * (0x2cc), because 'S' (83) is below '_' (95). none follows at 0x2d1 because '_' is below 'n'.
   */
  public static final int no_data_img = 0x7f0a02cd;

  public static final int no_privacy_data_gp = 0x7f0a02ce;

  public static final int no_privacy_data_img = 0x7f0a02cf;

  public static final int no_privacy_data_tv = 0x7f0a02d0;

  public static final int none = 0x7f0a02d1;

  public static final int normal = 0x7f0a02d2;

  public static final int notification_background = 0x7f0a02d3;

  public static final int notification_main_column = 0x7f0a02d4;

  public static final int notification_main_column_container = 0x7f0a02d5;

  /**
   * numlock_b0 to numlock_b9 sit at 0x2d6 to 0x2df, so each value is 0x2d6 plus its digit.
   * numlock_bLeft (0x2e0) and numlock_bRight (0x2e1) come after them because digits sort before
   * capitals.
   */
  public static final int numlock_b0 = 0x7f0a02d6;

  public static final int numlock_b1 = 0x7f0a02d7;

  public static final int numlock_b2 = 0x7f0a02d8;

  public static final int numlock_b3 = 0x7f0a02d9;

  public static final int numlock_b4 = 0x7f0a02da;

  public static final int numlock_b5 = 0x7f0a02db;

  public static final int numlock_b6 = 0x7f0a02dc;

  public static final int numlock_b7 = 0x7f0a02dd;

  public static final int numlock_b8 = 0x7f0a02de;

  public static final int numlock_b9 = 0x7f0a02df;

  public static final int numlock_bLeft = 0x7f0a02e0;

  public static final int numlock_bRight = 0x7f0a02e1;

  public static final int off = 0x7f0a02e2;

  public static final int on = 0x7f0a02e3;

  public static final int onAttachStateChangeListener = 0x7f0a02e4;

  public static final int onDateChanged = 0x7f0a02e5;

  public static final int one = 0x7f0a02e6;

  public static final int open_graph = 0x7f0a02e7;

  public static final int options_view_container = 0x7f0a02e8;

  public static final int outline = 0x7f0a02e9;

  public static final int packed = 0x7f0a02ea;

  public static final int page = 0x7f0a02eb;

  public static final int parallax = 0x7f0a02ec;

  public static final int parent = 0x7f0a02ed;

  public static final int parentPanel = 0x7f0a02ee;

  public static final int parentRelative = 0x7f0a02ef;

  public static final int parent_matrix = 0x7f0a02f0;

  public static final int passwordPatternView = 0x7f0a02f1;

  public static final int passwordView = 0x7f0a02f2;

  public static final int password_toggle = 0x7f0a02f3;

  public static final int path = 0x7f0a02f4;

  public static final int pathRelative = 0x7f0a02f5;

  public static final int pb_pp_progress_bar = 0x7f0a02f6;

  public static final int pb_splash_progress = 0x7f0a02f7;

  /**
   * The pbs_ names span 0x2f8 (760) to 0x317 (791), thirty-two entries. pbs_b_line_0 to
   * pbs_b_line_8 occupy the nine values 0x2f9 to 0x301.
   */
  public static final int pbs_b_anim = 0x7f0a02f8;

  public static final int pbs_b_line_0 = 0x7f0a02f9;

  public static final int pbs_b_line_1 = 0x7f0a02fa;

  public static final int pbs_b_line_2 = 0x7f0a02fb;

  public static final int pbs_b_line_3 = 0x7f0a02fc;

  public static final int pbs_b_line_4 = 0x7f0a02fd;

  public static final int pbs_b_line_5 = 0x7f0a02fe;

  public static final int pbs_b_line_6 = 0x7f0a02ff;

  public static final int pbs_b_line_7 = 0x7f0a0300;

  public static final int pbs_b_line_8 = 0x7f0a0301;

  public static final int pbs_b_tip = 0x7f0a0302;

  public static final int pbs_boost_icon = 0x7f0a0303;

  public static final int pbs_bottom_layout = 0x7f0a0304;

  /**
   * pbs_circle_1 to pbs_circle_8 sit at 0x305 to 0x30c, each equal to 0x304 + n. The value 0x304
   * itself is pbs_bottom_layout, the name just before the run.
   */
  public static final int pbs_circle_1 = 0x7f0a0305;

  public static final int pbs_circle_2 = 0x7f0a0306;

  public static final int pbs_circle_3 = 0x7f0a0307;

  public static final int pbs_circle_4 = 0x7f0a0308;

  public static final int pbs_circle_5 = 0x7f0a0309;

  public static final int pbs_circle_6 = 0x7f0a030a;

  public static final int pbs_circle_7 = 0x7f0a030b;

  public static final int pbs_circle_8 = 0x7f0a030c;

  public static final int pbs_hold_1 = 0x7f0a030d;

  public static final int pbs_hold_2 = 0x7f0a030e;

  public static final int pbs_n_close_img = 0x7f0a030f;

  public static final int pbs_n_content_tv = 0x7f0a0310;

  public static final int pbs_n_speed_btn = 0x7f0a0311;

  public static final int pbs_n_title_icon = 0x7f0a0312;

  public static final int pbs_n_title_tv = 0x7f0a0313;

  public static final int pbs_scan_icon = 0x7f0a0314;

  public static final int pbs_scan_line = 0x7f0a0315;

  public static final int pbs_scan_ram_anim = 0x7f0a0316;

  public static final int pbs_scan_ram_tip = 0x7f0a0317;

  public static final int pdt_password = 0x7f0a0318;

  public static final int peekHeight = 0x7f0a0319;

  public static final int percent = 0x7f0a031a;

  public static final int permissionIcon = 0x7f0a031b;

  public static final int permissionText = 0x7f0a031c;

  public static final int permissionsLayout = 0x7f0a031d;

  public static final int pin = 0x7f0a031e;

  public static final int play_img = 0x7f0a031f;

  public static final int pms_hint_item_assis = 0x7f0a0320;

  public static final int pms_tip_content_tv = 0x7f0a0321;

  public static final int pms_tip_logo_img = 0x7f0a0322;

  public static final int pms_tip_ok_btn = 0x7f0a0323;

  public static final int pms_tip_title_tv = 0x7f0a0324;

  public static final int position = 0x7f0a0325;

  public static final int positiveBtn = 0x7f0a0326;

  public static final int positiveLayout = 0x7f0a0327;

  public static final int postLayout = 0x7f0a0328;

  /**
   * The privacy_ names span 0x329 (809) to 0x348 (840), thirty-two entries.
   */
  public static final int privacy_add_btn = 0x7f0a0329;

  public static final int privacy_bg = 0x7f0a032a;

  public static final int privacy_bg_v = 0x7f0a032b;

  public static final int privacy_choose_gp = 0x7f0a032c;

  public static final int privacy_close_img = 0x7f0a032d;

  public static final int privacy_delete_btn = 0x7f0a032e;

  public static final int privacy_delete_content_tv = 0x7f0a032f;

  public static final int privacy_delete_later_btn = 0x7f0a0330;

  public static final int privacy_delete_ok_btn = 0x7f0a0331;

  public static final int privacy_delete_title_tv = 0x7f0a0332;

  public static final int privacy_gallery_choose_tv = 0x7f0a0333;

  public static final int privacy_gallery_help_img = 0x7f0a0334;

  public static final int privacy_gallery_title = 0x7f0a0335;

  public static final int privacy_help_page = 0x7f0a0336;

  public static final int privacy_help_title = 0x7f0a0337;

  public static final int privacy_loading_bg = 0x7f0a0338;

  public static final int privacy_loading_gp = 0x7f0a0339;

  public static final int privacy_loading_pb = 0x7f0a033a;

  public static final int privacy_loading_tv = 0x7f0a033b;

  public static final int privacy_preview_bg_v = 0x7f0a033c;

  public static final int privacy_preview_bot_bg_v = 0x7f0a033d;

  public static final int privacy_preview_cl = 0x7f0a033e;

  public static final int privacy_preview_img = 0x7f0a033f;

  public static final int privacy_preview_title = 0x7f0a0340;

  public static final int privacy_preview_video_img = 0x7f0a0341;

  public static final int privacy_select_title = 0x7f0a0342;

  public static final int privacy_tab = 0x7f0a0343;

  public static final int privacy_tips_cl = 0x7f0a0344;

  public static final int privacy_tips_img = 0x7f0a0345;

  public static final int privacy_tips_tv = 0x7f0a0346;

  public static final int privacy_unhide_btn = 0x7f0a0347;

  public static final int privacy_vp = 0x7f0a0348;

  public static final int progress_bar = 0x7f0a0349;

  public static final int progress_circular = 0x7f0a034a;

  public static final int progress_horizontal = 0x7f0a034b;

  /**
   * This entry and the twenty-one after it share one prefix and span 0x34c (844) to 0x361 (865), a
   * block of twenty-two.
   */
  public static final int qmui_bottom_sheet_cancel = 0x7f0a034c;

  public static final int qmui_bottom_sheet_title = 0x7f0a034d;

  public static final int qmui_click_debounce_action = 0x7f0a034e;

  public static final int qmui_click_timestamp = 0x7f0a034f;

  public static final int qmui_dialog_content_id = 0x7f0a0350;

  public static final int qmui_dialog_edit_input = 0x7f0a0351;

  public static final int qmui_dialog_edit_right_icon = 0x7f0a0352;

  public static final int qmui_dialog_operator_layout_id = 0x7f0a0353;

  public static final int qmui_dialog_title_id = 0x7f0a0354;

  public static final int qmui_do_not_intercept_keyboard_inset = 0x7f0a0355;

  public static final int qmui_popup_close_btn_id = 0x7f0a0356;

  public static final int qmui_skin_adapter = 0x7f0a0357;

  public static final int qmui_skin_apply_listener = 0x7f0a0358;

  public static final int qmui_skin_current = 0x7f0a0359;

  public static final int qmui_skin_default_attr_provider = 0x7f0a035a;

  public static final int qmui_skin_skip_for_maker = 0x7f0a035b;

  public static final int qmui_skin_value = 0x7f0a035c;

  public static final int qmui_tab_segment_item_id = 0x7f0a035d;

  public static final int qmui_topbar_item_left_back = 0x7f0a035e;

  public static final int qmui_view_can_not_cache_tag = 0x7f0a035f;

  public static final int qmui_view_offset_helper = 0x7f0a0360;

  public static final int qmui_window_inset_keyboard_area_consumer = 0x7f0a0361;

  public static final int radio = 0x7f0a0362;

  public static final int rate_us_dialog_start_layout = 0x7f0a0363;

  public static final int ratio = 0x7f0a0364;

  public static final int rcav_result_animation_view = 0x7f0a0365;

  public static final int rectangles = 0x7f0a0366;

  public static final int recycler_view = 0x7f0a0367;

  public static final int request_pm_not_tip_cb = 0x7f0a0368;

  public static final int request_pm_not_tip_cl = 0x7f0a0369;

  public static final int request_pm_not_tip_tv = 0x7f0a036a;

  /**
   * The residual_n_ group (0x36b to 0x36f) has five entries in a different shape. It has act_btn
   * and logo and no close_img, so its names cannot be derived from those of the other _n_ groups.
   */
  public static final int residual_n_act_btn = 0x7f0a036b;

  public static final int residual_n_content_tv = 0x7f0a036c;

  public static final int residual_n_logo = 0x7f0a036d;

  public static final int residual_n_title_icon = 0x7f0a036e;

  public static final int residual_n_title_tv = 0x7f0a036f;

  public static final int reverseSawtooth = 0x7f0a0370;

  public static final int rewarded_control_button = 0x7f0a0371;

  public static final int rewarded_control_view = 0x7f0a0372;

  public static final int rewarded_interstitial_control_button = 0x7f0a0373;

  public static final int rewarded_interstitial_control_view = 0x7f0a0374;

  public static final int right = 0x7f0a0375;

  public static final int right_icon = 0x7f0a0376;

  public static final int right_side = 0x7f0a0377;

  public static final int rl_app_lock_float_unlock_ad_layout = 0x7f0a0378;

  public static final int rl_content = 0x7f0a0379;

  public static final int rl_head_container = 0x7f0a037a;

  public static final int rl_home_junk_clean_layout = 0x7f0a037b;

  public static final int rl_home_spr_layout = 0x7f0a037c;

  public static final int rl_junk_cleaner_section_layout = 0x7f0a037d;

  public static final int rl_result_ad_layout = 0x7f0a037e;

  public static final int rl_toolbar_junk_clean_layout = 0x7f0a037f;

  public static final int rl_toolbar_layout_2 = 0x7f0a0380;

  public static final int rl_toolbar_layout_3 = 0x7f0a0381;

  public static final int rounded = 0x7f0a0382;

  public static final int row_index_key = 0x7f0a0383;

  /**
   * Seven rv_ entries, 0x384 to 0x38a. They follow the rounded and row_index_key names because 'v'
   * is above 'o'.
   */
  public static final int rv_app_lock_locked_list_locked_app_list = 0x7f0a0384;

  public static final int rv_app_lock_locked_list_other_list = 0x7f0a0385;

  public static final int rv_app_lock_locked_list_recommend_list = 0x7f0a0386;

  public static final int rv_app_lock_locked_list_system_app_list = 0x7f0a0387;

  public static final int rv_junk_cleaner_section_list = 0x7f0a0388;

  public static final int rv_notify_clean_guide_anim_list = 0x7f0a0389;

  public static final int rv_notify_clean_list = 0x7f0a038a;

  /**
   * The three s_ entries (0x38b to 0x38d) come before save_non_transition_alpha because '_' is
   * below 'a' at the second character.
   */
  public static final int s_app_lock_setting_lock_enable = 0x7f0a038b;

  public static final int s_charge_monitor_popup_close = 0x7f0a038c;

  public static final int s_notify_clean_setting_enable_switch = 0x7f0a038d;

  public static final int save_non_transition_alpha = 0x7f0a038e;

  public static final int save_overlay_view = 0x7f0a038f;

  public static final int saving_n_close_img = 0x7f0a0390;

  public static final int saving_n_content_tv = 0x7f0a0391;

  public static final int saving_n_saving_btn = 0x7f0a0392;

  public static final int saving_n_title_icon = 0x7f0a0393;

  public static final int saving_n_title_tv = 0x7f0a0394;

  public static final int sawtooth = 0x7f0a0395;

  public static final int scale = 0x7f0a0396;

  public static final int scan_title_1_tv = 0x7f0a0397;

  public static final int screen = 0x7f0a0398;

  public static final int scroll = 0x7f0a0399;

  public static final int scrollIndicatorDown = 0x7f0a039a;

  public static final int scrollIndicatorUp = 0x7f0a039b;

  public static final int scrollView = 0x7f0a039c;

  public static final int scrollable = 0x7f0a039d;

  /**
   * The search_ names span 0x39e (926) to 0x3a7 (935), ten entries.
   */
  public static final int search_badge = 0x7f0a039e;

  public static final int search_bar = 0x7f0a039f;

  public static final int search_button = 0x7f0a03a0;

  public static final int search_close_btn = 0x7f0a03a1;

  public static final int search_edit_frame = 0x7f0a03a2;

  public static final int search_go_btn = 0x7f0a03a3;

  public static final int search_mag_icon = 0x7f0a03a4;

  public static final int search_plate = 0x7f0a03a5;

  public static final int search_src_text = 0x7f0a03a6;

  public static final int search_voice_btn = 0x7f0a03a7;

  public static final int select_cb = 0x7f0a03a8;

  public static final int select_dialog_listview = 0x7f0a03a9;

  public static final int select_mask_v = 0x7f0a03aa;

  public static final int select_no_data = 0x7f0a03ab;

  public static final int selected = 0x7f0a03ac;

  public static final int shortcut = 0x7f0a03ad;

  public static final int showCustom = 0x7f0a03ae;

  public static final int showHome = 0x7f0a03af;

  public static final int showTitle = 0x7f0a03b0;

  public static final int show_mrec_button = 0x7f0a03b1;

  public static final int show_native_button = 0x7f0a03b2;

  public static final int sin = 0x7f0a03b3;

  public static final int skipCollapsed = 0x7f0a03b4;

  public static final int slide = 0x7f0a03b5;

  public static final int small = 0x7f0a03b6;

  public static final int smallLabel = 0x7f0a03b7;

  public static final int snackbar_action = 0x7f0a03b8;

  public static final int snackbar_text = 0x7f0a03b9;

  public static final int snap = 0x7f0a03ba;

  public static final int snapMargins = 0x7f0a03bb;

  public static final int spacer = 0x7f0a03bc;

  public static final int special_effects_controller_view_tag = 0x7f0a03bd;

  public static final int spherical_gl_surface_view = 0x7f0a03be;

  /**
   * The splash_scan_ names span 0x3bf (959) to 0x3cf (975), seventeen entries. junk_1 to junk_7
   * equal 0x3be + n. star_1 to star_5 at 0x3c9 to 0x3cd equal 0x3c8 + n.
   */
  public static final int splash_scan_junk_1_img = 0x7f0a03bf;

  public static final int splash_scan_junk_2_img = 0x7f0a03c0;

  public static final int splash_scan_junk_3_img = 0x7f0a03c1;

  public static final int splash_scan_junk_4_img = 0x7f0a03c2;

  public static final int splash_scan_junk_5_img = 0x7f0a03c3;

  public static final int splash_scan_junk_6_img = 0x7f0a03c4;

  public static final int splash_scan_junk_7_img = 0x7f0a03c5;

  public static final int splash_scan_line_c_img = 0x7f0a03c6;

  public static final int splash_scan_line_l_img = 0x7f0a03c7;

  public static final int splash_scan_line_r_img = 0x7f0a03c8;

  public static final int splash_scan_star_1_img = 0x7f0a03c9;

  public static final int splash_scan_star_2_img = 0x7f0a03ca;

  public static final int splash_scan_star_3_img = 0x7f0a03cb;

  public static final int splash_scan_star_4_img = 0x7f0a03cc;

  public static final int splash_scan_star_5_img = 0x7f0a03cd;

  public static final int splash_scan_vc_cl = 0x7f0a03ce;

  public static final int splash_scan_vc_img = 0x7f0a03cf;

  public static final int spline = 0x7f0a03d0;

  public static final int split_action_bar = 0x7f0a03d1;

  public static final int spr_tag = 0x7f0a03d2;

  public static final int spread = 0x7f0a03d3;

  public static final int spread_inside = 0x7f0a03d4;

  public static final int square = 0x7f0a03d5;

  public static final int src_atop = 0x7f0a03d6;

  public static final int src_in = 0x7f0a03d7;

  public static final int src_over = 0x7f0a03d8;

  public static final int standard = 0x7f0a03d9;

  public static final int start = 0x7f0a03da;

  public static final int startHorizontal = 0x7f0a03db;

  public static final int startVertical = 0x7f0a03dc;

  public static final int staticLayout = 0x7f0a03dd;

  public static final int staticPostLayout = 0x7f0a03de;

  public static final int status_bar_latest_event_content = 0x7f0a03df;

  public static final int status_textview = 0x7f0a03e0;

  public static final int stop = 0x7f0a03e1;

  public static final int stretch = 0x7f0a03e2;

  public static final int submenuarrow = 0x7f0a03e3;

  public static final int submit_area = 0x7f0a03e4;

  public static final int surface_view = 0x7f0a03e5;

  public static final int switcher = 0x7f0a03e6;

  public static final int tabMode = 0x7f0a03e7;

  /**
   * Offset 0x3e8, exactly 1000 in decimal. The tag_ names continue to 0x3f4 (1012), thirteen
   * entries.
   */
  public static final int tag_accessibility_actions = 0x7f0a03e8;

  public static final int tag_accessibility_clickable_spans = 0x7f0a03e9;

  public static final int tag_accessibility_heading = 0x7f0a03ea;

  public static final int tag_accessibility_pane_title = 0x7f0a03eb;

  public static final int tag_on_apply_window_listener = 0x7f0a03ec;

  public static final int tag_on_receive_content_listener = 0x7f0a03ed;

  public static final int tag_on_receive_content_mime_types = 0x7f0a03ee;

  public static final int tag_screen_reader_focusable = 0x7f0a03ef;

  public static final int tag_state_description = 0x7f0a03f0;

  public static final int tag_transition_group = 0x7f0a03f1;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03f2;

  public static final int tag_unhandled_key_listeners = 0x7f0a03f3;

  public static final int tag_window_insets_animation_callback = 0x7f0a03f4;

  public static final int test_checkbox_android_button_tint = 0x7f0a03f5;

  public static final int test_checkbox_app_button_tint = 0x7f0a03f6;

  public static final int test_radiobutton_android_button_tint = 0x7f0a03f7;

  public static final int test_radiobutton_app_button_tint = 0x7f0a03f8;

  /**
   * From text (0x3f9), the next nine values sort by the character after 'text': text2, then the
   * capital names End, SpacerNoButtons, SpacerNoTitle, Start and Watcher, then text_input_end_icon
   * and text_input_start_icon at 0x400 and 0x401. This follows '2' < 'E' < 'S' < 'W' < '_'.
   */
  public static final int text = 0x7f0a03f9;

  public static final int text2 = 0x7f0a03fa;

  public static final int textEnd = 0x7f0a03fb;

  public static final int textSpacerNoButtons = 0x7f0a03fc;

  public static final int textSpacerNoTitle = 0x7f0a03fd;

  public static final int textStart = 0x7f0a03fe;

  public static final int textWatcher = 0x7f0a03ff;

  public static final int text_input_end_icon = 0x7f0a0400;

  public static final int text_input_start_icon = 0x7f0a0401;

  /**
   * The six textinput_ entries (0x402 to 0x407) follow text_input_ because '_' is below 'i'.
   * Offset 0x3ff (textWatcher) to 0x400 is another point where the low half carries into a new
   * 256-value block.
   */
  public static final int textinput_counter = 0x7f0a0402;

  public static final int textinput_error = 0x7f0a0403;

  public static final int textinput_helper_text = 0x7f0a0404;

  public static final int textinput_placeholder = 0x7f0a0405;

  public static final int textinput_prefix_text = 0x7f0a0406;

  public static final int textinput_suffix_text = 0x7f0a0407;

  public static final int texture_view = 0x7f0a0408;

  public static final int tie_rate_us_dialog_content = 0x7f0a0409;

  public static final int til_rate_us_dialog_content_layout = 0x7f0a040a;

  public static final int time = 0x7f0a040b;

  /**
   * title (0x40c) is followed by titleDividerNoCustom, title_template, title_text_view, then
   * title_tv (0x410). 'D' sorts before '_', 'm' before 'x', and 'e' before 'v'.
   */
  public static final int title = 0x7f0a040c;

  public static final int titleDividerNoCustom = 0x7f0a040d;

  public static final int title_template = 0x7f0a040e;

  public static final int title_text_view = 0x7f0a040f;

  public static final int title_tv = 0x7f0a0410;

  public static final int tl_home_tab = 0x7f0a0411;

  public static final int toggle = 0x7f0a0412;

  public static final int tool_set_battery_pb = 0x7f0a0413;

  public static final int tool_set_battery_tv = 0x7f0a0414;

  public static final int tool_set_date_tv = 0x7f0a0415;

  public static final int tool_set_img = 0x7f0a0416;

  public static final int tool_set_junk_clean_pb = 0x7f0a0417;

  public static final int tool_set_junk_clean_tv = 0x7f0a0418;

  public static final int tool_set_pb = 0x7f0a0419;

  public static final int tool_set_pbs_pb = 0x7f0a041a;

  public static final int tool_set_pbs_tv = 0x7f0a041b;

  public static final int tool_set_time_tv = 0x7f0a041c;

  public static final int top = 0x7f0a041d;

  public static final int topPanel = 0x7f0a041e;

  public static final int touch_outside = 0x7f0a041f;

  public static final int transitionToEnd = 0x7f0a0420;

  public static final int transitionToStart = 0x7f0a0421;

  /**
   * transitionToEnd (0x420) and transitionToStart (0x421) precede the five transition_ names
   * (0x422 to 0x426) because 'T' (84) is below '_' (95).
   */
  public static final int transition_current_scene = 0x7f0a0422;

  public static final int transition_layout_save = 0x7f0a0423;

  public static final int transition_position = 0x7f0a0424;

  public static final int transition_scene_layoutid_cache = 0x7f0a0425;

  public static final int transition_transform = 0x7f0a0426;

  public static final int triangle = 0x7f0a0427;

  /**
   * Start of the largest run: tv_ names span 0x428 (1064) to 0x48e (1166), 103 entries.
   */
  public static final int tv_app_lock_float_unlock_name = 0x7f0a0428;

  public static final int tv_app_lock_float_unlock_title = 0x7f0a0429;

  public static final int tv_app_lock_security_question_drop_down = 0x7f0a042a;

  public static final int tv_app_lock_set_password_handle_tip = 0x7f0a042b;

  public static final int tv_app_lock_set_password_reset = 0x7f0a042c;

  public static final int tv_app_lock_set_password_title = 0x7f0a042d;

  public static final int tv_app_lock_setting_option_1 = 0x7f0a042e;

  public static final int tv_app_lock_setting_option_title = 0x7f0a042f;

  public static final int tv_app_lock_setting_pwd_change_pwd_title = 0x7f0a0430;

  public static final int tv_app_lock_setting_pwd_security_question_title = 0x7f0a0431;

  public static final int tv_app_lock_setting_pwd_title = 0x7f0a0432;

  public static final int tv_app_lock_start_recommend_list_title = 0x7f0a0433;

  public static final int tv_app_lock_unlock_title = 0x7f0a0434;

  public static final int tv_boost_assis_item_des = 0x7f0a0435;

  public static final int tv_boost_assis_list_count = 0x7f0a0436;

  public static final int tv_boost_assis_list_count_subtext = 0x7f0a0437;

  public static final int tv_boost_assis_list_count_suffix = 0x7f0a0438;

  public static final int tv_content = 0x7f0a0439;

  public static final int tv_dialog_tip_request_file_all_subtitle = 0x7f0a043a;

  public static final int tv_dialog_tip_request_file_all_title = 0x7f0a043b;

  public static final int tv_dialog_tip_request_permission_android_subtitle = 0x7f0a043c;

  public static final int tv_dialog_tip_request_permission_android_title = 0x7f0a043d;

  public static final int tv_dialog_tip_request_permission_enable = 0x7f0a043e;

  public static final int tv_dialog_tip_request_permission_notify_subtitle = 0x7f0a043f;

  public static final int tv_dialog_tip_request_permission_notify_title = 0x7f0a0440;

  public static final int tv_dialog_tip_request_permission_overlay_subtitle = 0x7f0a0441;

  public static final int tv_dialog_tip_request_permission_overlay_title = 0x7f0a0442;

  public static final int tv_dialog_tip_request_permission_title = 0x7f0a0443;

  public static final int tv_dialog_tip_request_permission_usage_stats_subtitle = 0x7f0a0444;

  public static final int tv_dialog_tip_request_permission_usage_stats_title = 0x7f0a0445;

  public static final int tv_group_item_des = 0x7f0a0446;

  public static final int tv_guid_title = 0x7f0a0447;

  public static final int tv_guide_privacy_policy = 0x7f0a0448;

  public static final int tv_guide_start_btn = 0x7f0a0449;

  public static final int tv_guide_title = 0x7f0a044a;

  public static final int tv_guide_title_sub = 0x7f0a044b;

  public static final int tv_hint = 0x7f0a044c;

  public static final int tv_hint_des = 0x7f0a044d;

  public static final int tv_hint_des_sub = 0x7f0a044e;

  public static final int tv_hint_title = 0x7f0a044f;

  public static final int tv_home_app_lock_subtext = 0x7f0a0450;

  public static final int tv_home_app_lock_title = 0x7f0a0451;

  public static final int tv_home_end_drawer_feedback = 0x7f0a0452;

  public static final int tv_home_end_drawer_privacy_policy = 0x7f0a0453;

  public static final int tv_home_end_drawer_rate_us = 0x7f0a0454;

  public static final int tv_home_end_drawer_settings = 0x7f0a0455;

  public static final int tv_home_end_drawer_version = 0x7f0a0456;

  public static final int tv_home_junk_clean_btn = 0x7f0a0457;

  public static final int tv_home_junk_scan = 0x7f0a0458;

  public static final int tv_home_junk_size_percent = 0x7f0a0459;

  public static final int tv_home_junk_size_symbol = 0x7f0a045a;

  public static final int tv_home_junk_suffix = 0x7f0a045b;

  public static final int tv_item_app_lock_universal_list_app_name = 0x7f0a045c;

  public static final int tv_item_content = 0x7f0a045d;

  public static final int tv_item_title = 0x7f0a045e;

  public static final int tv_item_value = 0x7f0a045f;

  public static final int tv_junk_cleaner_clean_btn = 0x7f0a0460;

  public static final int tv_junk_cleaner_junk_found = 0x7f0a0461;

  public static final int tv_junk_cleaner_section_list_child_app_name = 0x7f0a0462;

  public static final int tv_junk_cleaner_section_list_child_size = 0x7f0a0463;

  public static final int tv_junk_cleaner_section_list_title_section = 0x7f0a0464;

  public static final int tv_junk_cleaner_section_list_title_size = 0x7f0a0465;

  public static final int tv_junk_cleaner_total_size = 0x7f0a0466;

  public static final int tv_junk_cleaner_total_suffix = 0x7f0a0467;

  public static final int tv_layout_title_page_title = 0x7f0a0468;

  public static final int tv_notification_action = 0x7f0a0469;

  public static final int tv_notification_content = 0x7f0a046a;

  public static final int tv_notification_notification_clean_button = 0x7f0a046b;

  public static final int tv_notification_notify_clean_content = 0x7f0a046c;

  public static final int tv_notification_title = 0x7f0a046d;

  public static final int tv_notify_clean_guide_btn = 0x7f0a046e;

  public static final int tv_notify_clean_guide_subtitle = 0x7f0a046f;

  public static final int tv_notify_clean_guide_title = 0x7f0a0470;

  public static final int tv_notify_clean_guide_top_item = 0x7f0a0471;

  public static final int tv_notify_clean_list_item_content = 0x7f0a0472;

  public static final int tv_notify_clean_list_item_send_time = 0x7f0a0473;

  public static final int tv_notify_clean_list_item_title = 0x7f0a0474;

  public static final int tv_pms_title = 0x7f0a0475;

  public static final int tv_powered = 0x7f0a0476;

  public static final int tv_powered2 = 0x7f0a0477;

  public static final int tv_rate_us_dialog_cancel = 0x7f0a0478;

  public static final int tv_rate_us_dialog_confirm = 0x7f0a0479;

  public static final int tv_rate_us_dialog_go_gp = 0x7f0a047a;

  public static final int tv_rate_us_dialog_subtitle = 0x7f0a047b;

  public static final int tv_rate_us_dialog_title = 0x7f0a047c;

  public static final int tv_result_content = 0x7f0a047d;

  public static final int tv_result_size = 0x7f0a047e;

  public static final int tv_result_suffix = 0x7f0a047f;

  public static final int tv_result_tip = 0x7f0a0480;

  public static final int tv_result_title = 0x7f0a0481;

  public static final int tv_scan_title = 0x7f0a0482;

  public static final int tv_security_question_drop_down_question_1 = 0x7f0a0483;

  public static final int tv_security_question_drop_down_question_2 = 0x7f0a0484;

  public static final int tv_security_question_drop_down_question_3 = 0x7f0a0485;

  public static final int tv_settings_charge_monitor_name = 0x7f0a0486;

  public static final int tv_settings_charge_monitor_title = 0x7f0a0487;

  public static final int tv_settings_popup_monitor_name = 0x7f0a0488;

  public static final int tv_settings_popup_monitor_title = 0x7f0a0489;

  public static final int tv_single_item_popup_item = 0x7f0a048a;

  public static final int tv_subtext = 0x7f0a048b;

  public static final int tv_title = 0x7f0a048c;

  public static final int tv_toast = 0x7f0a048d;

  public static final int tv_toolbar_title_3 = 0x7f0a048e;

  public static final int type_circle = 0x7f0a048f;

  public static final int type_rect = 0x7f0a0490;

  /**
   * unchecked (0x491) and checked (0x109) are independent constants 0x388 = 904 apart. No
   * arithmetic relates them.
   */
  public static final int unchecked = 0x7f0a0491;

  public static final int uniform = 0x7f0a0492;

  public static final int unknown = 0x7f0a0493;

  public static final int unlabeled = 0x7f0a0494;

  public static final int up = 0x7f0a0495;

  /**
   * Five update_ entries, 0x496 to 0x49a, ordered close_btn, content_tv, later_btn, ok_btn,
   * title_tv by their first differing letters.
   */
  public static final int update_close_btn = 0x7f0a0496;

  public static final int update_content_tv = 0x7f0a0497;

  public static final int update_later_btn = 0x7f0a0498;

  public static final int update_ok_btn = 0x7f0a0499;

  public static final int update_title_tv = 0x7f0a049a;

  public static final int useLogo = 0x7f0a049b;

  /**
   * The v_ names span 0x49c (1180) to 0x4b0 (1200), twenty-one entries. The numbered hold runs
   * inside them (file_scan 1 to 4, junk_cleaner 1 to 3, result 1 to 4) are each consecutive.
   */
  public static final int v_bg = 0x7f0a049c;

  public static final int v_file_scan_hold_1 = 0x7f0a049d;

  public static final int v_file_scan_hold_2 = 0x7f0a049e;

  public static final int v_file_scan_hold_3 = 0x7f0a049f;

  public static final int v_file_scan_hold_4 = 0x7f0a04a0;

  public static final int v_junk_cleaner_hold_1 = 0x7f0a04a1;

  public static final int v_junk_cleaner_hold_2 = 0x7f0a04a2;

  public static final int v_junk_cleaner_hold_3 = 0x7f0a04a3;

  public static final int v_junk_cleaner_scan_line = 0x7f0a04a4;

  public static final int v_more_func_tips_dot = 0x7f0a04a5;

  public static final int v_notify_clean_guide_shape = 0x7f0a04a6;

  public static final int v_notify_clean_guide_top_item_small_dot_1 = 0x7f0a04a7;

  public static final int v_notify_clean_guide_top_item_small_dot_2 = 0x7f0a04a8;

  public static final int v_notify_clean_guide_top_item_small_dot_3 = 0x7f0a04a9;

  public static final int v_notify_clean_guide_top_item_small_dot_4 = 0x7f0a04aa;

  public static final int v_result_hold_1 = 0x7f0a04ab;

  public static final int v_result_hold_2 = 0x7f0a04ac;

  public static final int v_result_hold_3 = 0x7f0a04ad;

  public static final int v_result_hold_4 = 0x7f0a04ae;

  public static final int v_scan_line = 0x7f0a04af;

  public static final int v_tab_line = 0x7f0a04b0;

  public static final int vacuum_clean_light_cl = 0x7f0a04b1;

  public static final int vacuum_clean_v = 0x7f0a04b2;

  public static final int vertical = 0x7f0a04b3;

  public static final int video_decoder_gl_surface_view = 0x7f0a04b4;

  public static final int view_offset_helper = 0x7f0a04b5;

  public static final int view_tree_lifecycle_owner = 0x7f0a04b6;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a04b7;

  public static final int view_tree_view_model_store_owner = 0x7f0a04b8;

  public static final int visible = 0x7f0a04b9;

  public static final int visible_removing_fragment_view_tag = 0x7f0a04ba;

  public static final int vp_home_content = 0x7f0a04bb;

  public static final int vp_junk_cleaner_icon_list = 0x7f0a04bc;

  public static final int when_playing = 0x7f0a04bd;

  public static final int wide = 0x7f0a04be;

  /**
   * The widget_ names span 0x4bf (1215) to 0x4db (1243), twenty-nine entries. They sort before
   * wifi_test_n_ because 'd' is below 'f'.
   */
  public static final int widget_activity_item_btn = 0x7f0a04bf;

  public static final int widget_activity_item_help_content_tv = 0x7f0a04c0;

  public static final int widget_activity_item_help_img = 0x7f0a04c1;

  public static final int widget_activity_item_help_number_tv = 0x7f0a04c2;

  public static final int widget_activity_item_help_title_tv = 0x7f0a04c3;

  public static final int widget_activity_item_phone_img = 0x7f0a04c4;

  public static final int widget_activity_item_title_tv = 0x7f0a04c5;

  public static final int widget_activity_item_type_img = 0x7f0a04c6;

  public static final int widget_activity_tips_content_tv = 0x7f0a04c7;

  public static final int widget_activity_tips_img = 0x7f0a04c8;

  public static final int widget_activity_tips_more_btn = 0x7f0a04c9;

  public static final int widget_activity_tips_title_tv = 0x7f0a04ca;

  public static final int widget_add_fail_content_tv = 0x7f0a04cb;

  public static final int widget_add_fail_ok_btn = 0x7f0a04cc;

  public static final int widget_add_fail_title_tv = 0x7f0a04cd;

  public static final int widget_guide_close_img = 0x7f0a04ce;

  public static final int widget_guide_content_tv = 0x7f0a04cf;

  public static final int widget_guide_saving_btn = 0x7f0a04d0;

  public static final int widget_guide_title_icon = 0x7f0a04d1;

  public static final int widget_guide_title_tv = 0x7f0a04d2;

  /**
   * widget_help_1_ic (0x4d3) and widget_help_2_ic (0x4d4) precede widget_help_sl (0x4d5) because
   * digits sort below letters.
   */
  public static final int widget_help_1_ic = 0x7f0a04d3;

  public static final int widget_help_2_ic = 0x7f0a04d4;

  public static final int widget_help_sl = 0x7f0a04d5;

  public static final int widget_junk_clean_ic = 0x7f0a04d6;

  public static final int widget_msg_1_tv = 0x7f0a04d7;

  public static final int widget_pb_item_pb = 0x7f0a04d8;

  public static final int widget_set_tools_ic = 0x7f0a04d9;

  public static final int widget_style_sl = 0x7f0a04da;

  public static final int widget_title = 0x7f0a04db;

  public static final int wifi_test_n_close_img = 0x7f0a04dc;

  public static final int wifi_test_n_content_tv = 0x7f0a04dd;

  public static final int wifi_test_n_start_btn = 0x7f0a04de;

  public static final int wifi_test_n_title_icon = 0x7f0a04df;

  public static final int wifi_test_n_title_tv = 0x7f0a04e0;

  public static final int withText = 0x7f0a04e1;

  /**
   * withinBounds (0x4e2), wrap (0x4e3) and wrap_content (0x4e4) are consecutive. 'i' is below 'r',
   * and wrap is the prefix of wrap_content.
   */
  public static final int withinBounds = 0x7f0a04e2;

  public static final int wrap = 0x7f0a04e3;

  public static final int wrap_content = 0x7f0a04e4;

  public static final int wv_pp_web_view = 0x7f0a04e5;

  public static final int yv_notify_clean_list_item_icon = 0x7f0a04e6;

  public static final int zero_corner_chip = 0x7f0a04e7;

  /**
   * Final entry, at 0x7f0a04e8. The offset 0x4e8 = 1256 confirms 1257 constants in total. In
   * decimal the value is 2131361792 + 1256 = 2131363048, well below Integer.MAX_VALUE
   * (2147483647), so every value in the class is a positive int.
   */
  public static final int zoom = 0x7f0a04e8;

  /**
   * The empty private constructor blocks instantiation from outside the class. No instance is ever
   * needed, because every member is static and is read through the class name.
   */
  private R$id() {}
}
