/*
 * Holds a flat table of named int constants and no behaviour: other code reads a field such as
 * R$id.toolbar to get its number, and nothing in the class changes. The values share the upper
 * half 0x7f09 and the lower half counts up from 0x0000 to 0x07f1 in the order the names are
 * listed, giving 2034 distinct numbers. That order is plain character-code order of the names, so
 * digits come before capitals, capitals before the underscore, and the underscore before small
 * letters. Each field is a static final int with a constant initializer, so it is a compile-time
 * constant. The class is final and its only constructor is private, so it can be neither
 * instantiated nor extended.
 */
package com.welretro.jointdist;

/**
 * Acts only as a namespace for the constants below, reached through the class name. The dollar
 * sign is an ordinary identifier character here, so code refers to the class as R$id. There are no
 * instance members, so no object of this type is ever needed.
 */
public final class R$id {
  /**
   * Takes the first number, 0x7f090000, at position zero. Each later entry's value is 0x7f090000
   * plus its zero-based position in the listing. For example, BOTTOM is fourth, so its position is
   * 3 and its value is 0x7f090003.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Because these fields are compile-time constants, javac copies the number itself into every
   * class that reads it. A class compiled against one value of BLOCK keeps that number until it is
   * compiled again, even if the number here changes.
   */
  public static final int BLOCK = 0x7f090001;

  /**
   * Names in capitals sort ahead of all lower-case names because capital letters have lower
   * character codes. That is why BOTH, at 0x7f090002, comes long before names such as back or
   * banner.
   */
  public static final int BOTH = 0x7f090002;

  /**
   * BOTTOM and the lower-case bottom further down are two separate fields, because Java names are
   * case-sensitive. BOTTOM is 0x7f090003 and bottom is 0x7f0900b1, so code that reads one will
   * never compare equal to the other.
   */
  public static final int BOTTOM = 0x7f090003;

  /**
   * BOTTOM_END sorts after BOTTOM because the longer name begins with the whole shorter one. Its
   * value, 0x7f090004, follows directly.
   */
  public static final int BOTTOM_END = 0x7f090004;

  /**
   * BOTTOM_START, at 0x7f090005, sorts after BOTTOM_END because 'S' has a higher code than 'E' at
   * the first character where the two names differ.
   */
  public static final int BOTTOM_START = 0x7f090005;

  /**
   * BaseQuickAdapter_databinding_support follows BOTTOM_START even though both names start with
   * 'B'. The second character decides: capital 'O' (0x4F) is lower than small 'a' (0x61).
   * Mixed-case names therefore fall between runs of all-capital names.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

  /**
   * BaseQuickAdapter_viewholder_support, at 0x7f090009, closes this run of four related names.
   * Their suffixes are in alphabetical order: databinding, dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

  /**
   * CTRL, at 0x7f09000a, is the first value whose last hexadecimal digit is a letter. It shows
   * that the numbering carries on past 9 without a gap.
   */
  public static final int CTRL = 0x7f09000a;

  public static final int FUNCTION = 0x7f09000b;

  /**
   * FixedBehind, at 0x7f09000c, comes after FUNCTION. The second characters are 'U' (0x55) and 'i'
   * (0x69), and the smaller code wins.
   */
  public static final int FixedBehind = 0x7f09000c;

  public static final int FixedFront = 0x7f09000d;

  /**
   * LEFT is 0x7f09000e, and the lower-case left later in the table is 0x7f090327. The two names
   * differ only in case, but they are distinct fields with distinct numbers.
   */
  public static final int LEFT = 0x7f09000e;

  public static final int META = 0x7f09000f;

  public static final int MatchLayout = 0x7f090010;

  /**
   * NONE is 0x7f090011, while none is 0x7f090411. Mixing up the two spellings gives a number that
   * differs by 0x400.
   */
  public static final int NONE = 0x7f090011;

  /**
   * NORMAL is 0x7f090012 and normal is 0x7f090412, another pair that differs only in letter case.
   * Here too the two numbers are exactly 0x400 apart.
   */
  public static final int NORMAL = 0x7f090012;

  public static final int NO_DEBUG = 0x7f090013;

  /**
   * RIGHT is 0x7f090014 and right is 0x7f0904a7, so a check written against one spelling does not
   * match the other.
   */
  public static final int RIGHT = 0x7f090014;

  public static final int SELECT = 0x7f090015;

  public static final int SHIFT = 0x7f090016;

  public static final int SHOW_ALL = 0x7f090017;

  public static final int SHOW_PATH = 0x7f090018;

  public static final int SHOW_PROGRESS = 0x7f090019;

  public static final int SYM = 0x7f09001a;

  /**
   * Scale, at 0x7f09001b, has a capital first letter and a small second letter, so it sorts
   * between SYM and TOP. The all-lower-case scale sits much later, at 0x7f0904eb.
   */
  public static final int Scale = 0x7f09001b;

  /**
   * TOP is 0x7f09001c, and the lower-case top is 0x7f090653. This is one of several pairs in the
   * table that differ only in case.
   */
  public static final int TOP = 0x7f09001c;

  public static final int TOP_END = 0x7f09001d;

  public static final int TOP_START = 0x7f09001e;

  /**
   * TRIANGLE is 0x7f09001f, and triangle is 0x7f090669.
   */
  public static final int TRIANGLE = 0x7f09001f;

  /**
   * Translate, at 0x7f090020 (32), is the last name that begins with a capital letter. That means
   * 33 capital-led names come before the first lower-case one.
   */
  public static final int Translate = 0x7f090020;

  /**
   * accelerate, at 0x7f090021, is the first name that begins with a small letter. Its position is
   * 33, which matches the count of capital-led names above it.
   */
  public static final int accelerate = 0x7f090021;

  /**
   * accessibility_action_clickable_span sorts before accessibility_actions. At the first character
   * where they differ, the underscore (0x5F) is lower than 's' (0x73).
   */
  public static final int accessibility_action_clickable_span = 0x7f090022;

  public static final int accessibility_actions = 0x7f090023;

  /**
   * The accessibility_custom_action_ numbers are ordered as text, not as numbers. After _0 and _1
   * come _10 through _19, then _2, then _20 and so on. The numeric suffix therefore cannot be
   * added to a base value to find an entry. For example, _0 is 0x7f090024, but _2 is 0x7f090030,
   * not 0x7f090026.
   */
  public static final int accessibility_custom_action_0 = 0x7f090024;

  public static final int accessibility_custom_action_1 = 0x7f090025;

  /**
   * accessibility_custom_action_10, at 0x7f090026, comes right after _1 (0x7f090025). The string
   * "10" begins with "1", and the longer string sorts after the shorter one.
   */
  public static final int accessibility_custom_action_10 = 0x7f090026;

  public static final int accessibility_custom_action_11 = 0x7f090027;

  public static final int accessibility_custom_action_12 = 0x7f090028;

  public static final int accessibility_custom_action_13 = 0x7f090029;

  public static final int accessibility_custom_action_14 = 0x7f09002a;

  public static final int accessibility_custom_action_15 = 0x7f09002b;

  public static final int accessibility_custom_action_16 = 0x7f09002c;

  public static final int accessibility_custom_action_17 = 0x7f09002d;

  public static final int accessibility_custom_action_18 = 0x7f09002e;

  public static final int accessibility_custom_action_19 = 0x7f09002f;

  /**
   * accessibility_custom_action_2 is 0x7f090030. It follows _19 (0x7f09002f) because '2' is
   * greater than '1' at the first character where the names differ.
   */
  public static final int accessibility_custom_action_2 = 0x7f090030;

  public static final int accessibility_custom_action_20 = 0x7f090031;

  public static final int accessibility_custom_action_21 = 0x7f090032;

  public static final int accessibility_custom_action_22 = 0x7f090033;

  public static final int accessibility_custom_action_23 = 0x7f090034;

  public static final int accessibility_custom_action_24 = 0x7f090035;

  public static final int accessibility_custom_action_25 = 0x7f090036;

  public static final int accessibility_custom_action_26 = 0x7f090037;

  public static final int accessibility_custom_action_27 = 0x7f090038;

  public static final int accessibility_custom_action_28 = 0x7f090039;

  public static final int accessibility_custom_action_29 = 0x7f09003a;

  /**
   * accessibility_custom_action_3 is 0x7f09003b. The single-digit suffixes fall between the
   * two-digit runs, so the gap between _2 and _3 is 11 positions, not 1.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003b;

  public static final int accessibility_custom_action_30 = 0x7f09003c;

  public static final int accessibility_custom_action_31 = 0x7f09003d;

  public static final int accessibility_custom_action_4 = 0x7f09003e;

  public static final int accessibility_custom_action_5 = 0x7f09003f;

  public static final int accessibility_custom_action_6 = 0x7f090040;

  public static final int accessibility_custom_action_7 = 0x7f090041;

  public static final int accessibility_custom_action_8 = 0x7f090042;

  /**
   * accessibility_custom_action_9, at 0x7f090043, is the last of the 32 custom-action names, _0
   * through _31. None of its numbers can be worked out from the suffix without looking it up.
   */
  public static final int accessibility_custom_action_9 = 0x7f090043;

  public static final int accessibility_hint = 0x7f090044;

  public static final int accessibility_label = 0x7f090045;

  public static final int accessibility_role = 0x7f090046;

  public static final int accessibility_state = 0x7f090047;

  public static final int accessibility_value = 0x7f090048;

  public static final int account_ll = 0x7f090049;

  public static final int account_tv = 0x7f09004a;

  public static final int account_view = 0x7f09004b;

  /**
   * action is 0x7f09004c, action0 is 0x7f09004d and actionDown is 0x7f09004e. A name that is the
   * start of another sorts first, and the digit '0' (0x30) sorts before capital 'D' (0x44).
   */
  public static final int action = 0x7f09004c;

  public static final int action0 = 0x7f09004d;

  public static final int actionDown = 0x7f09004e;

  public static final int actionDownUp = 0x7f09004f;

  public static final int actionUp = 0x7f090050;

  public static final int actionView = 0x7f090051;

  /**
   * action_bar, at 0x7f090052, comes after actionView. The underscore (0x5F) is higher than any
   * capital letter, so names that continue with "_" follow names that continue with a capital.
   */
  public static final int action_bar = 0x7f090052;

  public static final int action_bar_activity_content = 0x7f090053;

  public static final int action_bar_container = 0x7f090054;

  public static final int action_bar_root = 0x7f090055;

  public static final int action_bar_spinner = 0x7f090056;

  public static final int action_bar_subtitle = 0x7f090057;

  public static final int action_bar_title = 0x7f090058;

  public static final int action_container = 0x7f090059;

  public static final int action_context_bar = 0x7f09005a;

  public static final int action_divider = 0x7f09005b;

  public static final int action_fragment_search_to_searchWbDetailFragment = 0x7f09005c;

  public static final int action_image = 0x7f09005d;

  public static final int action_menu_divider = 0x7f09005e;

  public static final int action_menu_presenter = 0x7f09005f;

  public static final int action_mode_bar = 0x7f090060;

  public static final int action_mode_bar_stub = 0x7f090061;

  public static final int action_mode_close_button = 0x7f090062;

  public static final int action_text = 0x7f090063;

  /**
   * actions, at 0x7f090064, comes after the whole action_ group because 's' (0x73) is higher than
   * '_' (0x5F).
   */
  public static final int actions = 0x7f090064;

  public static final int activity_chooser_view_content = 0x7f090065;

  public static final int add = 0x7f090066;

  public static final int addPhoto = 0x7f090067;

  public static final int add_next_bt = 0x7f090068;

  public static final int add_page_fiest_view = 0x7f090069;

  public static final int add_person_bt = 0x7f09006a;

  public static final int add_position_et = 0x7f09006b;

  public static final int add_position_tv = 0x7f09006c;

  public static final int addr = 0x7f09006d;

  public static final int address_bg_view = 0x7f09006e;

  public static final int address_label_cl = 0x7f09006f;

  public static final int adjust_height = 0x7f090070;

  public static final int adjust_width = 0x7f090071;

  public static final int agree_pay_acb = 0x7f090072;

  public static final int agree_user_protocol_acb = 0x7f090073;

  public static final int alertTitle = 0x7f090074;

  public static final int aligned = 0x7f090075;

  public static final int all = 0x7f090076;

  public static final int allStates = 0x7f090077;

  public static final int all_button_cl = 0x7f090078;

  public static final int all_item_cl = 0x7f090079;

  public static final int all_select_acb = 0x7f09007a;

  public static final int allsize_textview = 0x7f09007b;

  public static final int always = 0x7f09007c;

  public static final int ampm = 0x7f09007d;

  public static final int anchored = 0x7f09007e;

  public static final int animateToEnd = 0x7f09007f;

  public static final int animateToStart = 0x7f090080;

  public static final int antiClockwise = 0x7f090081;

  public static final int anticipate = 0x7f090082;

  public static final int any = 0x7f090083;

  public static final int appsize_textview = 0x7f090084;

  public static final int arc = 0x7f090085;

  public static final int asConfigured = 0x7f090086;

  public static final int async = 0x7f090087;

  public static final int auto = 0x7f090088;

  public static final int autoComplete = 0x7f090089;

  public static final int autoCompleteToEnd = 0x7f09008a;

  public static final int autoCompleteToStart = 0x7f09008b;

  public static final int auto_focus = 0x7f09008c;

  public static final int back = 0x7f09008d;

  public static final int backLayout = 0x7f09008e;

  public static final int backView = 0x7f09008f;

  public static final int back_img_in = 0x7f090090;

  public static final int backgroundView = 0x7f090091;

  public static final int banner = 0x7f090092;

  public static final int barLayout = 0x7f090093;

  public static final int barrier = 0x7f090094;

  /**
   * barrier2 is 0x7f090095, one more than barrier. The longer name always follows the name it
   * begins with, so appending a digit to a name puts the new entry directly after it.
   */
  public static final int barrier2 = 0x7f090095;

  public static final int base_container = 0x7f090096;

  public static final int base_info_rv = 0x7f090097;

  public static final int base_info_tv = 0x7f090098;

  public static final int baseline = 0x7f090099;

  public static final int batch_edit_list_rv = 0x7f09009a;

  public static final int be_question_bt = 0x7f09009b;

  public static final int beginOnFirstDraw = 0x7f09009c;

  public static final int beginning = 0x7f09009d;

  public static final int below_branch_head_view = 0x7f09009e;

  public static final int below_branches_belong_to_view = 0x7f09009f;

  public static final int below_branches_code_line = 0x7f0900a0;

  public static final int below_name_view = 0x7f0900a1;

  public static final int below_palm_password_view = 0x7f0900a2;

  public static final int below_password_view = 0x7f0900a3;

  public static final int below_phone_num_view = 0x7f0900a4;

  public static final int below_province_view = 0x7f0900a5;

  public static final int below_roal_view = 0x7f0900a6;

  public static final int below_send_other_view = 0x7f0900a7;

  public static final int below_status_view = 0x7f0900a8;

  public static final int below_three_sections_code_view = 0x7f0900a9;

  public static final int bestChoice = 0x7f0900aa;

  public static final int bg_img = 0x7f0900ab;

  public static final int bill_code = 0x7f0900ac;

  public static final int blocking = 0x7f0900ad;

  public static final int bold = 0x7f0900ae;

  public static final int both_month_week_view = 0x7f0900af;

  public static final int botom_cl = 0x7f0900b0;

  /**
   * bottom, at 0x7f0900b1, is the lower-case twin of BOTTOM (0x7f090003). Comparisons must use the
   * field that matches the intended spelling.
   */
  public static final int bottom = 0x7f0900b1;

  /**
   * bottomLayout is 0x7f0900b2, ahead of bottom_button_ll at 0x7f0900b3, because 'L' (0x4C) is
   * lower than '_' (0x5F).
   */
  public static final int bottomLayout = 0x7f0900b2;

  public static final int bottom_button_ll = 0x7f0900b3;

  public static final int bottom_ll = 0x7f0900b4;

  public static final int bottom_tab_cl = 0x7f0900b5;

  public static final int bottom_text_select_ry = 0x7f0900b6;

  public static final int bounce = 0x7f0900b7;

  public static final int bounceBoth = 0x7f0900b8;

  public static final int bounceEnd = 0x7f0900b9;

  public static final int bounceStart = 0x7f0900ba;

  public static final int branch_head_et = 0x7f0900bb;

  public static final int branch_head_field_tv = 0x7f0900bc;

  public static final int branch_star = 0x7f0900bd;

  public static final int branche_first_line = 0x7f0900be;

  public static final int branche_first_view = 0x7f0900bf;

  public static final int branche_second_view = 0x7f0900c0;

  public static final int branche_third_line = 0x7f0900c1;

  public static final int branche_third_view = 0x7f0900c2;

  public static final int branches_belong_to_et = 0x7f0900c3;

  public static final int branches_belong_to_field_tv = 0x7f0900c4;

  public static final int branches_code_et = 0x7f0900c5;

  public static final int branches_code_field_tv = 0x7f0900c6;

  public static final int branches_name_et = 0x7f0900c7;

  public static final int branches_name_field_tv = 0x7f0900c8;

  public static final int brand_code_tv = 0x7f0900c9;

  public static final int brand_head_name_et = 0x7f0900ca;

  /**
   * The bt-prefixed names with capitals, such as btAction at 0x7f0900cb, come before bt_retry and
   * btn. 'A' to 'Z' are lower than '_', and '_' is lower than 'n'.
   */
  public static final int btAction = 0x7f0900cb;

  public static final int btBatch = 0x7f0900cc;

  /**
   * btCancel (0x7f0900cd), btnCancel (0x7f0900e2) and cancel_bt (0x7f090104) are three separate
   * constants with similar names. Each has its own number, so none can stand in for another.
   */
  public static final int btCancel = 0x7f0900cd;

  public static final int btCatCheck = 0x7f0900ce;

  public static final int btCatCount = 0x7f0900cf;

  public static final int btCatEnable = 0x7f0900d0;

  public static final int btCatLogError = 0x7f0900d1;

  public static final int btCatLogInfo = 0x7f0900d2;

  public static final int btCatLogWarn = 0x7f0900d3;

  public static final int btCatUpload = 0x7f0900d4;

  public static final int btConfirm = 0x7f0900d5;

  public static final int btDBClose = 0x7f0900d6;

  public static final int btEdit = 0x7f0900d7;

  public static final int btFileEnable = 0x7f0900d8;

  public static final int btFileFlush = 0x7f0900d9;

  public static final int btFileUpload = 0x7f0900da;

  public static final int btLogPull = 0x7f0900db;

  public static final int btPreView = 0x7f0900dc;

  public static final int btReStart = 0x7f0900dd;

  public static final int btSend = 0x7f0900de;

  public static final int btSubmit = 0x7f0900df;

  public static final int btThreads = 0x7f0900e0;

  public static final int bt_retry = 0x7f0900e1;

  /**
   * btnCancel, at 0x7f0900e2, sorts after bt_retry (0x7f0900e1) because '_' (0x5F) is lower than
   * 'n' (0x6E).
   */
  public static final int btnCancel = 0x7f0900e2;

  public static final int btnSubmit = 0x7f0900e3;

  public static final int btn_calendar = 0x7f0900e4;

  public static final int btn_clip = 0x7f0900e5;

  public static final int btn_close = 0x7f0900e6;

  public static final int btn_login = 0x7f0900e7;

  public static final int btn_logout = 0x7f0900e8;

  public static final int btn_modify_password = 0x7f0900e9;

  public static final int btn_next = 0x7f0900ea;

  public static final int btn_obtain_code = 0x7f0900eb;

  public static final int btn_previous = 0x7f0900ec;

  public static final int btn_save = 0x7f0900ed;

  public static final int btn_search = 0x7f0900ee;

  public static final int btn_search_wb = 0x7f0900ef;

  public static final int btn_text = 0x7f0900f0;

  public static final int btn_undo = 0x7f0900f1;

  public static final int button = 0x7f0900f2;

  public static final int button2 = 0x7f0900f3;

  public static final int buttonPanel = 0x7f0900f4;

  public static final int button_img_aiv = 0x7f0900f5;

  public static final int button_name_iv = 0x7f0900f6;

  public static final int cache_measures = 0x7f0900f7;

  public static final int calendarView = 0x7f0900f8;

  public static final int call_button_layout = 0x7f0900f9;

  public static final int call_iv = 0x7f0900fa;

  public static final int calledPerson = 0x7f0900fb;

  public static final int calling_status = 0x7f0900fc;

  public static final int camera_bg = 0x7f0900fd;

  public static final int can_edit_scroll_view = 0x7f0900fe;

  public static final int can_modernists_acb = 0x7f0900ff;

  public static final int can_modernists_other_acb = 0x7f090100;

  /**
   * cancel is 0x7f090101, and names that extend it follow in order: cancel_action, cancel_bg,
   * cancel_bt, cancel_button and cancel_imageview, up to 0x7f090106.
   */
  public static final int cancel = 0x7f090101;

  public static final int cancel_action = 0x7f090102;

  public static final int cancel_bg = 0x7f090103;

  public static final int cancel_bt = 0x7f090104;

  public static final int cancel_button = 0x7f090105;

  public static final int cancel_imageview = 0x7f090106;

  public static final int cancle_tv = 0x7f090107;

  public static final int cant_modernists_acb = 0x7f090108;

  public static final int cant_modernists_other_acb = 0x7f090109;

  public static final int car_num_cl = 0x7f09010a;

  public static final int car_num_field_tv = 0x7f09010b;

  public static final int carryVelocity = 0x7f09010c;

  public static final int catalyst_redbox_title = 0x7f09010d;

  public static final int cbScreenShot = 0x7f09010e;

  public static final int cbStatus = 0x7f09010f;

  public static final int cb_box = 0x7f090110;

  public static final int cb_original = 0x7f090111;

  public static final int cb_switch_line = 0x7f090112;

  public static final int center = 0x7f090113;

  /**
   * centerCrop (0x7f090114) and centerInside (0x7f090115) come before center_cl (0x7f090116)
   * because capitals sort below the underscore.
   */
  public static final int centerCrop = 0x7f090114;

  public static final int centerInside = 0x7f090115;

  public static final int center_cl = 0x7f090116;

  public static final int center_code_belong_code_tv = 0x7f090117;

  public static final int center_code_et = 0x7f090118;

  public static final int center_content_cl = 0x7f090119;

  public static final int center_horizontal = 0x7f09011a;

  public static final int center_name_et = 0x7f09011b;

  public static final int center_vertical = 0x7f09011c;

  public static final int cet_query_express = 0x7f09011d;

  public static final int cg_colors = 0x7f09011e;

  public static final int chain = 0x7f09011f;

  public static final int chains = 0x7f090120;

  public static final int check_iv = 0x7f090121;

  public static final int check_new_version_bt = 0x7f090122;

  public static final int checkbox = 0x7f090123;

  public static final int checkbox_cover_view = 0x7f090124;

  public static final int checkbox_eyes_ib = 0x7f090125;

  public static final int checked = 0x7f090126;

  public static final int child_type_rv = 0x7f090127;

  public static final int child_type_tv = 0x7f090128;

  public static final int chip = 0x7f090129;

  public static final int chip1 = 0x7f09012a;

  public static final int chip2 = 0x7f09012b;

  public static final int chip3 = 0x7f09012c;

  public static final int chip_group = 0x7f09012d;

  public static final int chk_deliver_other = 0x7f09012e;

  public static final int chk_express_status = 0x7f09012f;

  public static final int chk_lock = 0x7f090130;

  public static final int chk_next_site = 0x7f090131;

  public static final int chk_phone = 0x7f090132;

  public static final int chk_send_brand = 0x7f090133;

  public static final int chk_status = 0x7f090134;

  public static final int chronometer = 0x7f090135;

  public static final int circle_center = 0x7f090136;

  public static final int cl_auto_upload = 0x7f090137;

  public static final int cl_content = 0x7f090138;

  public static final int cl_edit_pwd = 0x7f090139;

  public static final int cl_edit_username = 0x7f09013a;

  public static final int cl_error_page = 0x7f09013b;

  public static final int cl_express_order = 0x7f09013c;

  public static final int cl_next_site = 0x7f09013d;

  public static final int cl_page_root = 0x7f09013e;

  public static final int cl_phone = 0x7f09013f;

  public static final int cl_root = 0x7f090140;

  public static final int cl_send_brand_and_next_site = 0x7f090141;

  public static final int cl_title_bar = 0x7f090142;

  public static final int clear_bt = 0x7f090143;

  public static final int clear_edit_keyword = 0x7f090144;

  public static final int clear_text = 0x7f090145;

  public static final int clip_horizontal = 0x7f090146;

  public static final int clip_vertical = 0x7f090147;

  public static final int clockwise = 0x7f090148;

  public static final int close = 0x7f090149;

  public static final int closeView = 0x7f09014a;

  public static final int close_aiv = 0x7f09014b;

  public static final int closest = 0x7f09014c;

  public static final int code_field_et = 0x7f09014d;

  public static final int code_field_tv = 0x7f09014e;

  /**
   * coil_request_manager, at 0x7f09014f, is an ordinary int like the rest. Nothing in this class
   * links it to any library; only the name suggests that.
   */
  public static final int coil_request_manager = 0x7f09014f;

  public static final int collapseActionView = 0x7f090150;

  public static final int collapsed = 0x7f090151;

  public static final int column = 0x7f090152;

  public static final int column_reverse = 0x7f090153;

  public static final int con_layout_insert = 0x7f090154;

  public static final int config_iv = 0x7f090155;

  public static final int config_ll = 0x7f090156;

  public static final int config_tv = 0x7f090157;

  public static final int confirm = 0x7f090158;

  public static final int confirm_button = 0x7f090159;

  public static final int constraint = 0x7f09015a;

  public static final int contact_way_field_tv = 0x7f09015b;

  public static final int contact_way_head_et = 0x7f09015c;

  public static final int container = 0x7f09015d;

  public static final int content = 0x7f09015e;

  public static final int contentPanel = 0x7f09015f;

  public static final int content_container = 0x7f090160;

  public static final int content_layout = 0x7f090161;

  public static final int content_textview = 0x7f090162;

  public static final int context_ctl = 0x7f090163;

  public static final int contiguous = 0x7f090164;

  public static final int continuousVelocity = 0x7f090165;

  public static final int coordinator = 0x7f090166;

  public static final int cos = 0x7f090167;

  public static final int count = 0x7f090168;

  public static final int counterclockwise = 0x7f090169;

  public static final int cr_red = 0x7f09016a;

  public static final int cr_white = 0x7f09016b;

  public static final int current = 0x7f09016c;

  public static final int currentState = 0x7f09016d;

  public static final int custom = 0x7f09016e;

  public static final int customPanel = 0x7f09016f;

  public static final int cut = 0x7f090170;

  public static final int daifa_logo_aiv = 0x7f090171;

  public static final int dark = 0x7f090172;

  public static final int dataBinding = 0x7f090173;

  public static final int data_num_ll = 0x7f090174;

  public static final int data_select_end_tv = 0x7f090175;

  public static final int data_select_start_tv = 0x7f090176;

  public static final int date = 0x7f090177;

  public static final int date_picker_actions = 0x7f090178;

  public static final int date_tv = 0x7f090179;

  public static final int day = 0x7f09017a;

  public static final int decelerate = 0x7f09017b;

  public static final int decelerateAndComplete = 0x7f09017c;

  /**
   * decode is 0x7f09017d and scankit_decode is 0x7f090535. Code that matches one of these numbers
   * does not match the other.
   */
  public static final int decode = 0x7f09017d;

  /**
   * decode_failed (0x7f09017e) and decode_succeeded (0x7f09017f) follow decode as its extensions.
   * The scankit_ versions of these names lie far away, at 0x7f090536 and 0x7f090537.
   */
  public static final int decode_failed = 0x7f09017e;

  public static final int decode_succeeded = 0x7f09017f;

  public static final int decor_content_parent = 0x7f090180;

  public static final int default_activity_button = 0x7f090181;

  public static final int default_mode = 0x7f090182;

  public static final int delete_brand_info_bt = 0x7f090183;

  public static final int delete_bt = 0x7f090184;

  public static final int delete_person_bt = 0x7f090185;

  public static final int deliver_line = 0x7f090186;

  public static final int deliver_other_field_tv = 0x7f090187;

  public static final int deliver_other_tips_iv = 0x7f090188;

  public static final int deliver_other_tv = 0x7f090189;

  public static final int deliver_view = 0x7f09018a;

  public static final int deliver_view_1 = 0x7f09018b;

  public static final int deliver_view_2 = 0x7f09018c;

  public static final int deliver_view_3 = 0x7f09018d;

  public static final int deliver_view_4 = 0x7f09018e;

  public static final int deliver_view_5 = 0x7f09018f;

  public static final int deltaRelative = 0x7f090190;

  public static final int dependency_ordering = 0x7f090191;

  public static final int design_bottom_sheet = 0x7f090192;

  public static final int design_menu_item_action_area = 0x7f090193;

  public static final int design_menu_item_action_area_stub = 0x7f090194;

  public static final int design_menu_item_text = 0x7f090195;

  public static final int design_navigation_view = 0x7f090196;

  public static final int device_num_star = 0x7f090197;

  public static final int device_password_star = 0x7f090198;

  public static final int device_star = 0x7f090199;

  public static final int dialog = 0x7f09019a;

  public static final int dialog_bottom = 0x7f09019b;

  public static final int dialog_button = 0x7f09019c;

  public static final int dialog_cancel_bt = 0x7f09019d;

  public static final int dialog_confirm_bt = 0x7f09019e;

  public static final int dialog_content = 0x7f09019f;

  public static final int dialog_content_view = 0x7f0901a0;

  public static final int dialog_context = 0x7f0901a1;

  public static final int dialog_jitu_tv = 0x7f0901a2;

  public static final int dialog_msg_tv = 0x7f0901a3;

  public static final int dialog_negative = 0x7f0901a4;

  public static final int dialog_positive = 0x7f0901a5;

  public static final int dialog_sure_btn = 0x7f0901a6;

  /**
   * dialog_tilte (0x7f0901a7) and dialog_title (0x7f0901a8) are two separate fields with
   * neighbouring numbers. Choosing one name over the other changes the value by one.
   */
  public static final int dialog_tilte = 0x7f0901a7;

  public static final int dialog_title = 0x7f0901a8;

  public static final int dialog_title_tv = 0x7f0901a9;

  public static final int dialog_yuantong_tv = 0x7f0901aa;

  public static final int diliver_line = 0x7f0901ab;

  public static final int diliver_line_1 = 0x7f0901ac;

  public static final int dimensions = 0x7f0901ad;

  public static final int direct = 0x7f0901ae;

  public static final int disableHome = 0x7f0901af;

  public static final int disableIntraAutoTransition = 0x7f0901b0;

  public static final int disablePostScroll = 0x7f0901b1;

  public static final int disableScroll = 0x7f0901b2;

  public static final int disable_acb = 0x7f0901b3;

  public static final int disabled = 0x7f0901b4;

  public static final int disjoint = 0x7f0901b5;

  public static final int divider = 0x7f0901b6;

  public static final int divider_view = 0x7f0901b7;

  public static final int download_info_progress = 0x7f0901b8;

  public static final int download_qrcode_aiv = 0x7f0901b9;

  public static final int dragAnticlockwise = 0x7f0901ba;

  public static final int dragClockwise = 0x7f0901bb;

  public static final int dragDown = 0x7f0901bc;

  public static final int dragEnd = 0x7f0901bd;

  public static final int dragLeft = 0x7f0901be;

  public static final int dragRight = 0x7f0901bf;

  public static final int dragStart = 0x7f0901c0;

  public static final int dragUp = 0x7f0901c1;

  public static final int dropdown_menu = 0x7f0901c2;

  public static final int easeIn = 0x7f0901c3;

  public static final int easeInOut = 0x7f0901c4;

  public static final int easeOut = 0x7f0901c5;

  public static final int east = 0x7f0901c6;

  public static final int ed_phone = 0x7f0901c7;

  public static final int edit = 0x7f0901c8;

  public static final int editText_right = 0x7f0901c9;

  public static final int edit_batch_bt = 0x7f0901ca;

  public static final int edit_brand_ll = 0x7f0901cb;

  public static final int edit_ll = 0x7f0901cc;

  public static final int edit_order_bg = 0x7f0901cd;

  public static final int edit_phone = 0x7f0901ce;

  public static final int edit_query = 0x7f0901cf;

  public static final int edit_scroll_view = 0x7f0901d0;

  public static final int edit_sign = 0x7f0901d1;

  public static final int edit_verify_code = 0x7f0901d2;

  public static final int edt_input = 0x7f0901d3;

  public static final int elastic = 0x7f0901d4;

  public static final int employ_name_star = 0x7f0901d5;

  public static final int employ_num_star = 0x7f0901d6;

  public static final int employee_info_tv = 0x7f0901d7;

  public static final int employee_num_et = 0x7f0901d8;

  public static final int employee_num_field_tv = 0x7f0901d9;

  public static final int empty = 0x7f0901da;

  public static final int empty_end = 0x7f0901db;

  public static final int empty_list_ll = 0x7f0901dc;

  public static final int empty_start = 0x7f0901dd;

  public static final int enable_service_text = 0x7f0901de;

  public static final int encode_failed = 0x7f0901df;

  public static final int encode_succeeded = 0x7f0901e0;

  public static final int end = 0x7f0901e1;

  public static final int endToStart = 0x7f0901e2;

  public static final int end_call = 0x7f0901e3;

  public static final int end_padder = 0x7f0901e4;

  public static final int enterAlways = 0x7f0901e5;

  public static final int enterAlwaysCollapsed = 0x7f0901e6;

  public static final int enter_password_tips_tv = 0x7f0901e7;

  public static final int equipment_num_et = 0x7f0901e8;

  public static final int equipment_num_field_tv = 0x7f0901e9;

  public static final int error = 0x7f0901ea;

  public static final int errorClose = 0x7f0901eb;

  public static final int errorReload = 0x7f0901ec;

  public static final int errorText = 0x7f0901ed;

  public static final int etInfo = 0x7f0901ee;

  public static final int etInput = 0x7f0901ef;

  public static final int etLogContent = 0x7f0901f0;

  public static final int etOpinion = 0x7f0901f1;

  /**
   * etTag is at position 498, so its value is 0x7f090000 + 0x1f2 = 0x7f0901f2. This is a check on
   * the position-plus-base rule in the middle of the table.
   */
  public static final int etTag = 0x7f0901f2;

  public static final int et_express_order = 0x7f0901f3;

  public static final int et_phone = 0x7f0901f4;

  public static final int et_text = 0x7f0901f5;

  public static final int exception_logo_iv = 0x7f0901f6;

  public static final int exception_num_tv = 0x7f0901f7;

  public static final int exception_reason_tv = 0x7f0901f8;

  public static final int exception_select_acb = 0x7f0901f9;

  public static final int exitUntilCollapsed = 0x7f0901fa;

  public static final int exp_check_acb = 0x7f0901fb;

  public static final int exp_deliver_view = 0x7f0901fc;

  public static final int exp_has_img_iv = 0x7f0901fd;

  public static final int exp_icon_aiv = 0x7f0901fe;

  public static final int exp_item_ctl = 0x7f0901ff;

  public static final int exp_logo_aiv = 0x7f090200;

  public static final int exp_logo_cl = 0x7f090201;

  public static final int exp_logo_iv = 0x7f090202;

  public static final int exp_name_tv = 0x7f090203;

  public static final int exp_next_step_iv = 0x7f090204;

  public static final int exp_num_tv = 0x7f090205;

  public static final int exp_question_ry = 0x7f090206;

  public static final int exp_type_tv = 0x7f090207;

  public static final int expand = 0x7f090208;

  public static final int expand_activities_button = 0x7f090209;

  public static final int expand_aiv = 0x7f09020a;

  public static final int expand_branch_detail_iv = 0x7f09020b;

  public static final int expanded = 0x7f09020c;

  public static final int expanded_menu = 0x7f09020d;

  public static final int expection_handle_ry = 0x7f09020e;

  public static final int explain_atv = 0x7f09020f;

  public static final int explain_one_atv = 0x7f090210;

  public static final int explain_two_atv = 0x7f090211;

  public static final int expre_num_field_tv = 0x7f090212;

  /**
   * Long names such as this one are still single int fields. A long name has no effect on the
   * value, which depends only on where the name falls in the sorted order.
   */
  public static final int express_brand_action_express_brand_expressbrandfragment_to_express_brand_branchesdetailinfofragment = 0x7f090213;

  public static final int express_brand_branchesdetailinfofragment = 0x7f090214;

  public static final int express_brand_check_iv = 0x7f090215;

  public static final int express_brand_code_tv = 0x7f090216;

  public static final int express_brand_expressbrandfragment = 0x7f090217;

  public static final int express_brand_iv = 0x7f090218;

  public static final int express_brand_logo_ic = 0x7f090219;

  public static final int express_brand_name_tv = 0x7f09021a;

  public static final int express_brand_navigation = 0x7f09021b;

  public static final int express_brand_ry = 0x7f09021c;

  public static final int express_brand_tips_tv = 0x7f09021d;

  public static final int express_brand_tv = 0x7f09021e;

  public static final int express_ctl = 0x7f09021f;

  public static final int express_info_ll = 0x7f090220;

  public static final int express_info_ll2 = 0x7f090221;

  public static final int express_list_gv = 0x7f090222;

  public static final int express_list_rl = 0x7f090223;

  public static final int express_logo_iv = 0x7f090224;

  public static final int express_name_tv = 0x7f090225;

  public static final int express_num_tv = 0x7f090226;

  public static final int express_que_rcy = 0x7f090227;

  public static final int express_tv = 0x7f090228;

  public static final int fade = 0x7f090229;

  public static final int fail_num_tv = 0x7f09022a;

  public static final int fail_reason_aiv = 0x7f09022b;

  public static final int fail_reason_tv = 0x7f09022c;

  public static final int fail_tv = 0x7f09022d;

  public static final int field_tv = 0x7f09022e;

  public static final int fill = 0x7f09022f;

  public static final int fill_horizontal = 0x7f090230;

  public static final int fill_vertical = 0x7f090231;

  public static final int filled = 0x7f090232;

  public static final int finderView = 0x7f090233;

  public static final int first_day_of_month = 0x7f090234;

  public static final int first_view_rl = 0x7f090235;

  public static final int fitBottomStart = 0x7f090236;

  public static final int fitCenter = 0x7f090237;

  public static final int fitEnd = 0x7f090238;

  public static final int fitStart = 0x7f090239;

  public static final int fitToContents = 0x7f09023a;

  public static final int fitXY = 0x7f09023b;

  public static final int fixed = 0x7f09023c;

  public static final int flClose = 0x7f09023d;

  public static final int flScan = 0x7f09023e;

  public static final int fl_content = 0x7f09023f;

  public static final int fl_custom_scan = 0x7f090240;

  public static final int fl_expand = 0x7f090241;

  public static final int fl_scan = 0x7f090242;

  public static final int fl_video = 0x7f090243;

  public static final int fl_web_scan = 0x7f090244;

  public static final int fl_webview = 0x7f090245;

  public static final int flash_bg = 0x7f090246;

  public static final int flash_light_ll = 0x7f090247;

  public static final int flash_light_text = 0x7f090248;

  public static final int flex_end = 0x7f090249;

  public static final int flex_start = 0x7f09024a;

  public static final int flip = 0x7f09024b;

  public static final int floating = 0x7f09024c;

  public static final int focusCrop = 0x7f09024d;

  public static final int forever = 0x7f09024e;

  public static final int fps_text = 0x7f09024f;

  /**
   * fragment, at 0x7f090250, is followed by fragment_agreement, fragment_container and the other
   * fragment_ names. All of them sort after the shorter name they begin with.
   */
  public static final int fragment = 0x7f090250;

  public static final int fragment_agreement = 0x7f090251;

  /**
   * fragment_container is 0x7f090252, and nav_host_fragment_container is 0x7f0903f7. Two names
   * sharing a suffix still have unrelated numbers.
   */
  public static final int fragment_container = 0x7f090252;

  public static final int fragment_container_view_tag = 0x7f090253;

  public static final int fragment_device_sswitch = 0x7f090254;

  public static final int fragment_home = 0x7f090255;

  public static final int fragment_information = 0x7f090256;

  public static final int fragment_organization = 0x7f090257;

  public static final int fragment_personal = 0x7f090258;

  public static final int fragment_wb_detail = 0x7f090259;

  public static final int fragment_wb_search = 0x7f09025a;

  public static final int frameContent = 0x7f09025b;

  public static final int frameLayout = 0x7f09025c;

  public static final int front = 0x7f09025d;

  public static final int frost = 0x7f09025e;

  /**
   * The four function_config_action_… names come before function_config_functionconfigfragment
   * because 'a' is lower than 'f'. They run from 0x7f09025f to 0x7f090262.
   */
  public static final int function_config_action_function_config_functionconfigfragment_to_function_config_mainconfigfragment = 0x7f09025f;

  public static final int function_config_action_function_config_functionconfigfragment_to_function_config_patcharrivalfragment = 0x7f090260;

  public static final int function_config_action_function_config_functionconfigfragment_to_function_config_sendsomeelsefragment = 0x7f090261;

  public static final int function_config_action_function_config_functionconfigfragment_to_function_config_uploadtimesettingfragment = 0x7f090262;

  public static final int function_config_functionconfigfragment = 0x7f090263;

  public static final int function_config_mainconfigfragment = 0x7f090264;

  public static final int function_config_navigation = 0x7f090265;

  public static final int function_config_patcharrivalfragment = 0x7f090266;

  public static final int function_config_sendsomeelsefragment = 0x7f090267;

  public static final int function_config_uploadtimesettingfragment = 0x7f090268;

  public static final int get_value = 0x7f090269;

  public static final int ghost_view = 0x7f09026a;

  public static final int ghost_view_holder = 0x7f09026b;

  public static final int gl_root = 0x7f09026c;

  public static final int glide_custom_view_target_tag = 0x7f09026d;

  public static final int go_scan_aiv = 0x7f09026e;

  public static final int gone = 0x7f09026f;

  public static final int graph = 0x7f090270;

  public static final int graph_wrap = 0x7f090271;

  public static final int graphic_overlay = 0x7f090272;

  public static final int grid = 0x7f090273;

  public static final int group_desc = 0x7f090274;

  public static final int group_divider = 0x7f090275;

  public static final int group_fail_result = 0x7f090276;

  public static final int group_problem_type = 0x7f090277;

  public static final int group_scan_time = 0x7f090278;

  public static final int group_sign_type = 0x7f090279;

  public static final int group_sms = 0x7f09027a;

  public static final int group_tags = 0x7f09027b;

  public static final int grouping = 0x7f09027c;

  public static final int groups = 0x7f09027d;

  public static final int guideline = 0x7f09027e;

  public static final int h5_app_icon = 0x7f09027f;

  public static final int h5_app_name = 0x7f090280;

  public static final int h5_progress = 0x7f090281;

  public static final int h5_title = 0x7f090282;

  public static final int has_img_iv = 0x7f090283;

  public static final int has_signed_tv = 0x7f090284;

  public static final int have_img_iv = 0x7f090285;

  public static final int have_notice_aiv = 0x7f090286;

  public static final int head_field_tv = 0x7f090287;

  public static final int head_phone_et = 0x7f090288;

  public static final int head_phone_tv = 0x7f090289;

  public static final int header_title = 0x7f09028a;

  public static final int hidden = 0x7f09028b;

  public static final int hideable = 0x7f09028c;

  /**
   * hms_message_text, hms_progress_bar and hms_progress_text sit together at 0x7f09028d through
   * 0x7f09028f because they share a prefix.
   */
  public static final int hms_message_text = 0x7f09028d;

  public static final int hms_progress_bar = 0x7f09028e;

  public static final int hms_progress_text = 0x7f09028f;

  public static final int home = 0x7f090290;

  public static final int homeAsUp = 0x7f090291;

  public static final int home_button_rv = 0x7f090292;

  public static final int home_button_two_rv = 0x7f090293;

  public static final int home_swipeLayout = 0x7f090294;

  public static final int honorRequest = 0x7f090295;

  public static final int horizontal = 0x7f090296;

  public static final int horizontal_only = 0x7f090297;

  public static final int hour = 0x7f090298;

  public static final int ib_clip_cancel = 0x7f090299;

  public static final int ib_clip_done = 0x7f09029a;

  public static final int ib_clip_rotate = 0x7f09029b;

  public static final int icon = 0x7f09029c;

  public static final int icon_group = 0x7f09029d;

  public static final int icon_only = 0x7f09029e;

  public static final int ifRoom = 0x7f09029f;

  public static final int ignore = 0x7f0902a0;

  public static final int ignoreRequest = 0x7f0902a1;

  public static final int ignore_bt = 0x7f0902a2;

  public static final int image = 0x7f0902a3;

  public static final int imageContent = 0x7f0902a4;

  public static final int imageView = 0x7f0902a5;

  public static final int image_canvas = 0x7f0902a6;

  public static final int image_menu_done = 0x7f0902a7;

  public static final int image_rv_menu = 0x7f0902a8;

  public static final int img = 0x7f0902a9;

  public static final int img_app_icon = 0x7f0902aa;

  public static final int img_back = 0x7f0902ab;

  public static final int img_btn = 0x7f0902ac;

  public static final int img_file_check = 0x7f0902ad;

  public static final int img_file_icon = 0x7f0902ae;

  public static final int img_flash_light = 0x7f0902af;

  public static final int img_head_photo_iv = 0x7f0902b0;

  public static final int img_jt = 0x7f0902b1;

  public static final int img_net_error = 0x7f0902b2;

  public static final int img_pop_close = 0x7f0902b3;

  public static final int img_scan = 0x7f0902b4;

  public static final int img_scan_close = 0x7f0902b5;

  public static final int img_upload_tv = 0x7f0902b6;

  public static final int img_view_bg_tx = 0x7f0902b7;

  public static final int img_view_company = 0x7f0902b8;

  public static final int img_view_dash_line = 0x7f0902b9;

  public static final int img_view_dots = 0x7f0902ba;

  public static final int img_view_exp_company = 0x7f0902bb;

  public static final int img_view_logo_tx = 0x7f0902bc;

  public static final int img_view_phone = 0x7f0902bd;

  public static final int img_view_problem_type = 0x7f0902be;

  public static final int img_view_scan = 0x7f0902bf;

  public static final int img_view_scan_time = 0x7f0902c0;

  public static final int img_view_sign_type = 0x7f0902c1;

  public static final int img_view_sms = 0x7f0902c2;

  public static final int img_yt = 0x7f0902c3;

  public static final int immediateStop = 0x7f0902c4;

  public static final int immersion_fits_layout_overlap = 0x7f0902c5;

  public static final int immersion_navigation_bar_view = 0x7f0902c6;

  public static final int immersion_status_bar_view = 0x7f0902c7;

  public static final int incl = 0x7f0902c8;

  public static final int incl_input = 0x7f0902c9;

  public static final int incl_input_dj = 0x7f0902ca;

  public static final int incl_input_dp = 0x7f0902cb;

  public static final int incl_input_fj = 0x7f0902cc;

  public static final int incl_input_fp = 0x7f0902cd;

  public static final int incl_input_sign = 0x7f0902ce;

  public static final int incl_ocr_input = 0x7f0902cf;

  public static final int incl_rlv = 0x7f0902d0;

  public static final int incl_scan = 0x7f0902d1;

  public static final int incl_template = 0x7f0902d2;

  public static final int incl_toolbar = 0x7f0902d3;

  public static final int included = 0x7f0902d4;

  public static final int info = 0x7f0902d5;

  public static final int info_id_tv = 0x7f0902d6;

  public static final int info_item_name = 0x7f0902d7;

  public static final int info_item_phone = 0x7f0902d8;

  public static final int info_name_tv = 0x7f0902d9;

  public static final int info_sv = 0x7f0902da;

  public static final int inputView = 0x7f0902db;

  public static final int insert = 0x7f0902dc;

  public static final int invisible = 0x7f0902dd;

  public static final int inward = 0x7f0902de;

  public static final int italic = 0x7f0902df;

  public static final int item_cl = 0x7f0902e0;

  public static final int item_config_main = 0x7f0902e1;

  public static final int item_machine_model = 0x7f0902e2;

  public static final int item_message_cl = 0x7f0902e3;

  /**
   * item_model_change, at 0x7f0902e4, sits between item_message_cl and item_name_tv. At the sixth
   * character, 'e' comes before 'o'.
   */
  public static final int item_model_change = 0x7f0902e4;

  public static final int item_name_tv = 0x7f0902e5;

  public static final int item_network_feed_root_layout = 0x7f0902e6;

  public static final int item_patch_arrival = 0x7f0902e7;

  public static final int item_peripheral_support_setting = 0x7f0902e8;

  public static final int item_phone_model = 0x7f0902e9;

  public static final int item_privacy_info = 0x7f0902ea;

  public static final int item_repeat_dao_pai = 0x7f0902eb;

  public static final int item_send_someone_else_setting = 0x7f0902ec;

  public static final int item_service_terms = 0x7f0902ed;

  public static final int item_sing_verify = 0x7f0902ee;

  public static final int item_sms_combo_cl = 0x7f0902ef;

  public static final int item_title = 0x7f0902f0;

  public static final int item_touch_helper_previous_elevation = 0x7f0902f1;

  public static final int item_upload_time_setting = 0x7f0902f2;

  public static final int ivActionIcon = 0x7f0902f3;

  public static final int ivAppIcon = 0x7f0902f4;

  public static final int ivArtwork = 0x7f0902f5;

  public static final int ivBack = 0x7f0902f6;

  public static final int ivClear = 0x7f0902f7;

  public static final int ivClose = 0x7f0902f8;

  public static final int ivFlash = 0x7f0902f9;

  public static final int ivFlashlight = 0x7f0902fa;

  public static final int ivIcon = 0x7f0902fb;

  public static final int ivLine = 0x7f0902fc;

  public static final int ivMedia = 0x7f0902fd;

  public static final int ivPause = 0x7f0902fe;

  public static final int ivPhoto = 0x7f0902ff;

  public static final int ivPlayer = 0x7f090300;

  public static final int ivRemove = 0x7f090301;

  public static final int ivScan = 0x7f090302;

  public static final int ivSelect = 0x7f090303;

  public static final int ivVideo = 0x7f090304;

  public static final int iv_arrow = 0x7f090305;

  public static final int iv_auto_upload_close = 0x7f090306;

  public static final int iv_back = 0x7f090307;

  public static final int iv_bottom_add = 0x7f090308;

  public static final int iv_calendar_last = 0x7f090309;

  public static final int iv_calendar_next = 0x7f09030a;

  public static final int iv_check = 0x7f09030b;

  public static final int iv_delete = 0x7f09030c;

  public static final int iv_edit = 0x7f09030d;

  public static final int iv_enter = 0x7f09030e;

  public static final int iv_explain = 0x7f09030f;

  public static final int iv_express = 0x7f090310;

  public static final int iv_express_logo = 0x7f090311;

  public static final int iv_image = 0x7f090312;

  public static final int iv_jt = 0x7f090313;

  public static final int iv_logo = 0x7f090314;

  public static final int iv_right_arrow = 0x7f090315;

  public static final int iv_right_delete = 0x7f090316;

  public static final int iv_scan = 0x7f090317;

  public static final int iv_sms_logo = 0x7f090318;

  public static final int iv_tab_icon = 0x7f090319;

  public static final int iv_toast_icon = 0x7f09031a;

  public static final int iv_yt = 0x7f09031b;

  public static final int jumpToEnd = 0x7f09031c;

  public static final int jumpToStart = 0x7f09031d;

  public static final int labeled = 0x7f09031e;

  public static final int last_select_day = 0x7f09031f;

  public static final int last_select_day_ignore_current = 0x7f090320;

  public static final int launch_product_query = 0x7f090321;

  public static final int layout = 0x7f090322;

  public static final int layout_basic_info = 0x7f090323;

  public static final int layout_bottom = 0x7f090324;

  public static final int layout_footer = 0x7f090325;

  public static final int layout_op_sub = 0x7f090326;

  public static final int left = 0x7f090327;

  public static final int leftToRight = 0x7f090328;

  public static final int left_back = 0x7f090329;

  public static final int left_title = 0x7f09032a;

  public static final int legacy = 0x7f09032b;

  public static final int light = 0x7f09032c;

  public static final int lin_info_detail = 0x7f09032d;

  public static final int lin_layout_come = 0x7f09032e;

  public static final int lin_layout_dispatch = 0x7f09032f;

  public static final int lin_layout_search = 0x7f090330;

  public static final int lin_layout_signed = 0x7f090331;

  public static final int lin_pwd = 0x7f090332;

  public static final int lin_setting_item = 0x7f090333;

  public static final int lin_verify_code = 0x7f090334;

  public static final int line = 0x7f090335;

  public static final int line1 = 0x7f090336;

  public static final int line3 = 0x7f090337;

  public static final int line_area = 0x7f090338;

  public static final int line_bottom = 0x7f090339;

  public static final int line_contact = 0x7f09033a;

  public static final int line_contact_name = 0x7f09033b;

  public static final int line_view = 0x7f09033c;

  public static final int line_view_1 = 0x7f09033d;

  public static final int linear = 0x7f09033e;

  public static final int linear_waybill = 0x7f09033f;

  public static final int listMode = 0x7f090340;

  public static final int list_item = 0x7f090341;

  public static final int list_parent_ctl = 0x7f090342;

  public static final int llApp = 0x7f090343;

  public static final int llArtwork = 0x7f090344;

  public static final int llBattery = 0x7f090345;

  public static final int llBottom = 0x7f090346;

  /**
   * llCPU (0x7f090347) and llCpu (0x7f090348) are neighbours because capital 'P' (0x50) is lower
   * than small 'p' (0x70). They differ only in case and hold different numbers.
   */
  public static final int llCPU = 0x7f090347;

  public static final int llCpu = 0x7f090348;

  public static final int llDevice = 0x7f090349;

  public static final int llFlashlight = 0x7f09034a;

  public static final int llFolder = 0x7f09034b;

  public static final int llFps = 0x7f09034c;

  public static final int llHz = 0x7f09034d;

  public static final int llLog = 0x7f09034e;

  /**
   * llMem (0x7f09034f) and llMemory (0x7f090350) are separate fields. The shorter name sorts first
   * because the longer one begins with it.
   */
  public static final int llMem = 0x7f09034f;

  public static final int llMemory = 0x7f090350;

  public static final int llNet = 0x7f090351;

  public static final int llRoot = 0x7f090352;

  public static final int llScan = 0x7f090353;

  public static final int llSelect = 0x7f090354;

  public static final int llTop = 0x7f090355;

  public static final int ll_back = 0x7f090356;

  public static final int ll_button_container = 0x7f090357;

  public static final int ll_chk_phone = 0x7f090358;

  public static final int ll_empty = 0x7f090359;

  public static final int ll_error = 0x7f09035a;

  public static final int ll_feed_root_layout = 0x7f09035b;

  public static final int ll_fragment = 0x7f09035c;

  public static final int ll_left = 0x7f09035d;

  public static final int ll_loading = 0x7f09035e;

  public static final int ll_quality_control = 0x7f09035f;

  public static final int ll_right = 0x7f090360;

  public static final int ll_tap = 0x7f090361;

  public static final int ll_title_bar_left = 0x7f090362;

  public static final int ll_title_bar_right = 0x7f090363;

  public static final int ll_top = 0x7f090364;

  public static final int ll_top_container = 0x7f090365;

  public static final int ll_week = 0x7f090366;

  public static final int load_more_load_end_view = 0x7f090367;

  public static final int load_more_load_fail_view = 0x7f090368;

  public static final int load_more_loading_view = 0x7f090369;

  public static final int loading = 0x7f09036a;

  public static final int loadingBar = 0x7f09036b;

  public static final int loading_layout = 0x7f09036c;

  public static final int loading_progress = 0x7f09036d;

  public static final int loading_text = 0x7f09036e;

  public static final int lock_cheqian_acb = 0x7f09036f;

  public static final int lock_saleman_acb = 0x7f090370;

  public static final int login_tv = 0x7f090371;

  public static final int logo_aiv = 0x7f090372;

  public static final int logo_iv = 0x7f090373;

  public static final int loopViewOne = 0x7f090374;

  public static final int loopViewThree = 0x7f090375;

  public static final int loopViewTwo = 0x7f090376;

  public static final int ly_title = 0x7f090377;

  /**
   * mWebView is 0x7f090378 and webView is 0x7f0907da. Only the name links them; their values are
   * unrelated.
   */
  public static final int mWebView = 0x7f090378;

  public static final int machine_model_acb = 0x7f090379;

  public static final int machine_model_tv = 0x7f09037a;

  public static final int main_navigation = 0x7f09037b;

  public static final int manage_template_sv = 0x7f09037c;

  public static final int mark_first = 0x7f09037d;

  public static final int mark_second = 0x7f09037e;

  public static final int mark_third = 0x7f09037f;

  public static final int maskView = 0x7f090380;

  public static final int masked = 0x7f090381;

  public static final int match_constraint = 0x7f090382;

  public static final int match_parent = 0x7f090383;

  public static final int material_clock_display = 0x7f090384;

  public static final int material_clock_face = 0x7f090385;

  public static final int material_clock_hand = 0x7f090386;

  public static final int material_clock_period_am_button = 0x7f090387;

  public static final int material_clock_period_pm_button = 0x7f090388;

  public static final int material_clock_period_toggle = 0x7f090389;

  public static final int material_hour_text_input = 0x7f09038a;

  public static final int material_hour_tv = 0x7f09038b;

  public static final int material_label = 0x7f09038c;

  public static final int material_minute_text_input = 0x7f09038d;

  public static final int material_minute_tv = 0x7f09038e;

  public static final int material_textinput_timepicker = 0x7f09038f;

  public static final int material_timepicker_cancel_button = 0x7f090390;

  public static final int material_timepicker_container = 0x7f090391;

  public static final int material_timepicker_edit_text = 0x7f090392;

  public static final int material_timepicker_mode_button = 0x7f090393;

  public static final int material_timepicker_ok_button = 0x7f090394;

  public static final int material_timepicker_view = 0x7f090395;

  public static final int material_value_index = 0x7f090396;

  public static final int media_actions = 0x7f090397;

  public static final int menuLayout = 0x7f090398;

  public static final int merged = 0x7f090399;

  public static final int message = 0x7f09039a;

  public static final int message_send_action_message_send_messagesendfragment_to_message_send_smsrechargefragment = 0x7f09039b;

  public static final int message_send_action_message_send_messagesendfragment_to_message_send_smssendrecordfragment = 0x7f09039c;

  public static final int message_send_action_message_send_smssendrecordfragment_to_message_send_smssendwaybillfragment = 0x7f09039d;

  public static final int message_send_messagesendfragment = 0x7f09039e;

  public static final int message_send_navigation = 0x7f09039f;

  public static final int message_send_smsrechargefragment = 0x7f0903a0;

  public static final int message_send_smssendrecordfragment = 0x7f0903a1;

  public static final int message_send_smssendwaybillfragment = 0x7f0903a2;

  public static final int middle = 0x7f0903a3;

  public static final int min = 0x7f0903a4;

  public static final int mini = 0x7f0903a5;

  public static final int mini_left = 0x7f0903a6;

  public static final int mini_left_back = 0x7f0903a7;

  public static final int mini_left_home = 0x7f0903a8;

  public static final int mini_left_space = 0x7f0903a9;

  public static final int mini_right = 0x7f0903aa;

  public static final int mini_right_close = 0x7f0903ab;

  public static final int mini_right_more = 0x7f0903ac;

  public static final int mini_right_space = 0x7f0903ad;

  public static final int mini_title = 0x7f0903ae;

  public static final int minutes = 0x7f0903af;

  public static final int mode_all = 0x7f0903b0;

  public static final int mode_fix = 0x7f0903b1;

  public static final int mode_only_current = 0x7f0903b2;

  public static final int modernists_field_tv = 0x7f0903b3;

  public static final int modernists_other_cl = 0x7f0903b4;

  public static final int modernists_other_field_tv = 0x7f0903b5;

  public static final int modify_express_bt = 0x7f0903b6;

  public static final int module_base_info_ll = 0x7f0903b7;

  public static final int module_set_ll = 0x7f0903b8;

  public static final int mon = 0x7f0903b9;

  public static final int month = 0x7f0903ba;

  public static final int month_grid = 0x7f0903bb;

  public static final int month_navigation_bar = 0x7f0903bc;

  public static final int month_navigation_fragment_toggle = 0x7f0903bd;

  public static final int month_navigation_next = 0x7f0903be;

  public static final int month_navigation_previous = 0x7f0903bf;

  public static final int month_title = 0x7f0903c0;

  public static final int moreView = 0x7f0903c1;

  public static final int motion_base = 0x7f0903c2;

  public static final int msg_content_atv = 0x7f0903c3;

  public static final int msg_fail_ll = 0x7f0903c4;

  public static final int msg_recharge_record_sv = 0x7f0903c5;

  public static final int msg_remain_cl = 0x7f0903c6;

  public static final int msg_remain_field_tv = 0x7f0903c7;

  public static final int msg_rv = 0x7f0903c8;

  public static final int msg_send_record_sv = 0x7f0903c9;

  public static final int msg_send_statistical_cl = 0x7f0903ca;

  public static final int msg_send_statistical_ll = 0x7f0903cb;

  public static final int msg_send_statistical_tv = 0x7f0903cc;

  public static final int msg_send_tip_tv = 0x7f0903cd;

  public static final int msg_sending_ll = 0x7f0903ce;

  public static final int msg_sucess_ll = 0x7f0903cf;

  public static final int msg_time_atv = 0x7f0903d0;

  public static final int msg_title_atv = 0x7f0903d1;

  public static final int msg_total_ll = 0x7f0903d2;

  public static final int mtrl_anchor_parent = 0x7f0903d3;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0903d4;

  public static final int mtrl_calendar_days_of_week = 0x7f0903d5;

  public static final int mtrl_calendar_frame = 0x7f0903d6;

  public static final int mtrl_calendar_main_pane = 0x7f0903d7;

  public static final int mtrl_calendar_months = 0x7f0903d8;

  public static final int mtrl_calendar_selection_frame = 0x7f0903d9;

  public static final int mtrl_calendar_text_input_frame = 0x7f0903da;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0903db;

  public static final int mtrl_card_checked_layer_id = 0x7f0903dc;

  public static final int mtrl_child_content_container = 0x7f0903dd;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0903de;

  public static final int mtrl_motion_snapshot_view = 0x7f0903df;

  public static final int mtrl_picker_fullscreen = 0x7f0903e0;

  public static final int mtrl_picker_header = 0x7f0903e1;

  public static final int mtrl_picker_header_selection_text = 0x7f0903e2;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0903e3;

  public static final int mtrl_picker_header_toggle = 0x7f0903e4;

  public static final int mtrl_picker_text_input_date = 0x7f0903e5;

  /**
   * mtrl_picker_text_input_range_end is at position 998 (0x3e6), which gives 0x7f0903e6. range_end
   * sorts ahead of range_start because 'e' is lower than 's'.
   */
  public static final int mtrl_picker_text_input_range_end = 0x7f0903e6;

  public static final int mtrl_picker_text_input_range_start = 0x7f0903e7;

  public static final int mtrl_picker_title_text = 0x7f0903e8;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0903e9;

  public static final int multi_mode = 0x7f0903ea;

  public static final int multiply = 0x7f0903eb;

  public static final int must_img_iv = 0x7f0903ec;

  public static final int name = 0x7f0903ed;

  public static final int name_field_et = 0x7f0903ee;

  public static final int name_field_tv = 0x7f0903ef;

  public static final int name_layout = 0x7f0903f0;

  public static final int name_star = 0x7f0903f1;

  public static final int name_textview = 0x7f0903f2;

  public static final int name_tv = 0x7f0903f3;

  public static final int nav_category = 0x7f0903f4;

  public static final int nav_controller_view_tag = 0x7f0903f5;

  public static final int nav_host_container = 0x7f0903f6;

  public static final int nav_host_fragment_container = 0x7f0903f7;

  public static final int nav_view = 0x7f0903f8;

  public static final int navigation = 0x7f0903f9;

  public static final int navigation_bar_item_icon_view = 0x7f0903fa;

  public static final int navigation_bar_item_labels_group = 0x7f0903fb;

  public static final int navigation_bar_item_large_label_view = 0x7f0903fc;

  public static final int navigation_bar_item_small_label_view = 0x7f0903fd;

  public static final int navigation_dashboard = 0x7f0903fe;

  public static final int navigation_header_container = 0x7f0903ff;

  public static final int navigation_home = 0x7f090400;

  public static final int navigation_personal = 0x7f090401;

  public static final int need_money_now_tv = 0x7f090402;

  public static final int need_money_origin_tv = 0x7f090403;

  public static final int network_bar_chart = 0x7f090404;

  public static final int network_change_setting = 0x7f090405;

  public static final int network_pier_chart = 0x7f090406;

  public static final int never = 0x7f090407;

  public static final int neverCompleteToEnd = 0x7f090408;

  public static final int neverCompleteToStart = 0x7f090409;

  public static final int news_line = 0x7f09040a;

  public static final int news_ll = 0x7f09040b;

  public static final int news_tv = 0x7f09040c;

  public static final int next_brand_ry = 0x7f09040d;

  public static final int next_step_iv = 0x7f09040e;

  public static final int noScroll = 0x7f09040f;

  public static final int noState = 0x7f090410;

  /**
   * none, at 0x7f090411, is the lower-case twin of NONE (0x7f090011). The two values differ by
   * 0x400.
   */
  public static final int none = 0x7f090411;

  /**
   * normal, at 0x7f090412, pairs with NORMAL (0x7f090012) and differs from it by 0x400 as well.
   */
  public static final int normal = 0x7f090412;

  public static final int north = 0x7f090413;

  public static final int notice_aiv = 0x7f090414;

  public static final int notice_mymessagefragment = 0x7f090415;

  public static final int notification_background = 0x7f090416;

  public static final int notification_main_column = 0x7f090417;

  public static final int notification_main_column_container = 0x7f090418;

  public static final int now_price_tv = 0x7f090419;

  public static final int nowrap = 0x7f09041a;

  public static final int ntv_trace_detail_view = 0x7f09041b;

  public static final int num_tv = 0x7f09041c;

  public static final int off = 0x7f09041d;

  public static final int on = 0x7f09041e;

  public static final int onAttachStateChangeListener = 0x7f09041f;

  public static final int onDateChanged = 0x7f090420;

  public static final int only_month_view = 0x7f090421;

  public static final int only_week_view = 0x7f090422;

  public static final int options1 = 0x7f090423;

  public static final int options2 = 0x7f090424;

  public static final int options3 = 0x7f090425;

  public static final int optionspicker = 0x7f090426;

  public static final int origin_price_tv = 0x7f090427;

  public static final int outline = 0x7f090428;

  public static final int outmost_container = 0x7f090429;

  public static final int outward = 0x7f09042a;

  public static final int overlay_bottom = 0x7f09042b;

  public static final int overlay_image = 0x7f09042c;

  public static final int overlay_top = 0x7f09042d;

  public static final int overshoot = 0x7f09042e;

  public static final int packed = 0x7f09042f;

  public static final int pagerIndicator = 0x7f090430;

  public static final int pagesize_selece_at = 0x7f090431;

  public static final int palm_password_enter_et = 0x7f090432;

  public static final int palm_password_eyes_iv = 0x7f090433;

  public static final int palm_password_field_tv = 0x7f090434;

  public static final int parallax = 0x7f090435;

  public static final int parent = 0x7f090436;

  public static final int parentPanel = 0x7f090437;

  public static final int parentRelative = 0x7f090438;

  public static final int parent_matrix = 0x7f090439;

  public static final int parent_type_cl = 0x7f09043a;

  public static final int password_enter_et = 0x7f09043b;

  public static final int password_et = 0x7f09043c;

  public static final int password_eyes_iv = 0x7f09043d;

  public static final int password_field_tv = 0x7f09043e;

  public static final int password_star = 0x7f09043f;

  public static final int password_toggle = 0x7f090440;

  public static final int path = 0x7f090441;

  public static final int pathRelative = 0x7f090442;

  public static final int pay_bt = 0x7f090443;

  public static final int pay_num_tv = 0x7f090444;

  public static final int pda_device_et = 0x7f090445;

  public static final int pda_device_field_tv = 0x7f090446;

  public static final int peekHeight = 0x7f090447;

  public static final int percent = 0x7f090448;

  public static final int person_info_ry = 0x7f090449;

  public static final int person_phone_number_tv = 0x7f09044a;

  public static final int person_state_tv = 0x7f09044b;

  public static final int personal_action_personal_customsettingsfragment_to_fragment_device_sswitch = 0x7f09044c;

  public static final int personal_action_personal_settingfragment_to_personal_peripheralsupportsettingfragment = 0x7f09044d;

  public static final int personal_customsettingsfragment = 0x7f09044e;

  public static final int personal_operatelogfragment = 0x7f09044f;

  public static final int personal_peripheralsupportsettingfragment = 0x7f090450;

  public static final int personal_settingfragment = 0x7f090451;

  public static final int personal_smssendrecordfragment = 0x7f090452;

  public static final int personal_versioninfofragment = 0x7f090453;

  public static final int phone = 0x7f090454;

  public static final int phone_call_avater = 0x7f090455;

  public static final int phone_diliver_line = 0x7f090456;

  public static final int phone_et = 0x7f090457;

  public static final int phone_logo_iv = 0x7f090458;

  public static final int phone_model_acb = 0x7f090459;

  public static final int phone_model_tv = 0x7f09045a;

  public static final int phone_num_et = 0x7f09045b;

  public static final int phone_num_field_tv = 0x7f09045c;

  public static final int phone_number = 0x7f09045d;

  public static final int phone_star = 0x7f09045e;

  public static final int photoView = 0x7f09045f;

  public static final int pickerLayout = 0x7f090460;

  public static final int pickerViewAlone = 0x7f090461;

  public static final int pickerViewAloneLayout = 0x7f090462;

  public static final int pickerViewLinkage = 0x7f090463;

  public static final int pickerWrapper = 0x7f090464;

  public static final int pin = 0x7f090465;

  public static final int position = 0x7f090466;

  public static final int post = 0x7f090467;

  public static final int postLayout = 0x7f090468;

  public static final int post_value = 0x7f090469;

  public static final int preoblem_desc_atv = 0x7f09046a;

  public static final int preoblem_img_atv = 0x7f09046b;

  public static final int preoblem_type_atv = 0x7f09046c;

  public static final int preoblem_type_tv = 0x7f09046d;

  public static final int preview_view = 0x7f09046e;

  public static final int privacy_policy_ll = 0x7f09046f;

  public static final int problem_img_ryv = 0x7f090470;

  public static final int problem_type_tv = 0x7f090471;

  /**
   * Seven names in a row start with progress: progress, progressBar, progressBarMsg, progress_bar,
   * progress_circular, progress_horizontal and progressbar, at 0x7f090472 through 0x7f090478.
   * progressBar, progress_bar and progressbar differ only in case and underscore, yet each is its
   * own value.
   */
  public static final int progress = 0x7f090472;

  public static final int progressBar = 0x7f090473;

  public static final int progressBarMsg = 0x7f090474;

  public static final int progress_bar = 0x7f090475;

  public static final int progress_circular = 0x7f090476;

  public static final int progress_horizontal = 0x7f090477;

  /**
   * progressbar, at 0x7f090478, comes last in the progress group. Small 'b' (0x62) is higher than
   * both capital 'B' (0x42) and '_' (0x5F).
   */
  public static final int progressbar = 0x7f090478;

  public static final int province_et = 0x7f090479;

  public static final int province_field_tv = 0x7f09047a;

  public static final int qr_code_aiv = 0x7f09047b;

  public static final int que_desc_tv = 0x7f09047c;

  public static final int que_num_tv = 0x7f09047d;

  public static final int que_sesc_et = 0x7f09047e;

  public static final int que_total_num_tv = 0x7f09047f;

  public static final int que_type_rl = 0x7f090480;

  public static final int que_type_text_tv = 0x7f090481;

  public static final int ques_type_tv = 0x7f090482;

  public static final int question_aiv = 0x7f090483;

  public static final int question_deliver_line = 0x7f090484;

  public static final int question_iv = 0x7f090485;

  public static final int question_ll = 0x7f090486;

  public static final int question_type_rl = 0x7f090487;

  public static final int quit = 0x7f090488;

  public static final int radio = 0x7f090489;

  public static final int radioGroup2 = 0x7f09048a;

  public static final int range_mode = 0x7f09048b;

  public static final int ratio = 0x7f09048c;

  public static final int rb_doodle = 0x7f09048d;

  public static final int rb_man = 0x7f09048e;

  public static final int rb_mosaic = 0x7f09048f;

  public static final int rb_select = 0x7f090490;

  public static final int rb_women = 0x7f090491;

  public static final int rcvFolder = 0x7f090492;

  public static final int react_test_id = 0x7f090493;

  public static final int read_aiv = 0x7f090494;

  public static final int read_bt = 0x7f090495;

  public static final int recharge_bt = 0x7f090496;

  public static final int recieve_phone_aiv = 0x7f090497;

  public static final int recieve_phone_tv = 0x7f090498;

  public static final int rectangles = 0x7f090499;

  public static final int recyclerView = 0x7f09049a;

  public static final int recycler_address = 0x7f09049b;

  public static final int recycler_search_result = 0x7f09049c;

  public static final int repeat_avb = 0x7f09049d;

  public static final int report_bt = 0x7f09049e;

  public static final int resend_bt = 0x7f09049f;

  public static final int resend_cl = 0x7f0904a0;

  public static final int resend_select_acb = 0x7f0904a1;

  public static final int restart_preview = 0x7f0904a2;

  public static final int result_cl = 0x7f0904a3;

  public static final int return_scan_result = 0x7f0904a4;

  public static final int reverseSawtooth = 0x7f0904a5;

  public static final int rg_modes = 0x7f0904a6;

  /**
   * right is 0x7f0904a7 and RIGHT is 0x7f090014. Both remain separate fields.
   */
  public static final int right = 0x7f0904a7;

  public static final int rightToLeft = 0x7f0904a8;

  public static final int right_back = 0x7f0904a9;

  public static final int right_icon = 0x7f0904aa;

  public static final int right_scan_qiv = 0x7f0904ab;

  public static final int right_side = 0x7f0904ac;

  public static final int right_title = 0x7f0904ad;

  public static final int rlv = 0x7f0904ae;

  public static final int rn_frame_file = 0x7f0904af;

  public static final int rn_frame_method = 0x7f0904b0;

  public static final int rn_redbox_dismiss_button = 0x7f0904b1;

  public static final int rn_redbox_line_separator = 0x7f0904b2;

  public static final int rn_redbox_loading_indicator = 0x7f0904b3;

  public static final int rn_redbox_reload_button = 0x7f0904b4;

  public static final int rn_redbox_report_button = 0x7f0904b5;

  public static final int rn_redbox_report_label = 0x7f0904b6;

  public static final int rn_redbox_stack = 0x7f0904b7;

  public static final int roal_field_tv = 0x7f0904b8;

  public static final int roal_location_tv = 0x7f0904b9;

  public static final int role_info_item_csl = 0x7f0904ba;

  public static final int role_manage_action_role_manage_roleinfofragment_to_role_manage_addormodifyroleinfofragment = 0x7f0904bb;

  public static final int role_manage_action_role_manage_roleinfofragment_to_role_manage_roleexpressaccountinfofragment = 0x7f0904bc;

  public static final int role_manage_action_role_manage_roleinfofragment_to_role_manage_searchroleinfofragment = 0x7f0904bd;

  public static final int role_manage_action_role_manage_searchroleinfofragment_to_role_manage_addormodifyroleinfofragment2 = 0x7f0904be;

  public static final int role_manage_action_role_manage_searchroleinfofragment_to_role_manage_roleexpressaccountinfofragment = 0x7f0904bf;

  public static final int role_manage_addormodifyroleinfofragment = 0x7f0904c0;

  public static final int role_manage_roleexpressaccountinfofragment = 0x7f0904c1;

  public static final int role_manage_roleinfofragment = 0x7f0904c2;

  public static final int role_manage_searchroleinfofragment = 0x7f0904c3;

  public static final int root = 0x7f0904c4;

  public static final int rounded = 0x7f0904c5;

  public static final int row = 0x7f0904c6;

  public static final int row_index_key = 0x7f0904c7;

  public static final int row_reverse = 0x7f0904c8;

  public static final int rtv_msg_tip = 0x7f0904c9;

  public static final int rvAction = 0x7f0904ca;

  public static final int rvLog = 0x7f0904cb;

  public static final int rvOpinionType = 0x7f0904cc;

  public static final int rvResource = 0x7f0904cd;

  public static final int rvResourceInfo = 0x7f0904ce;

  public static final int rvScreenShot = 0x7f0904cf;

  public static final int rvSelected = 0x7f0904d0;

  public static final int rv_file_list = 0x7f0904d1;

  public static final int rv_images = 0x7f0904d2;

  public static final int rv_location = 0x7f0904d3;

  public static final int rv_record = 0x7f0904d4;

  public static final int rv_send_brand = 0x7f0904d5;

  public static final int rv_template = 0x7f0904d6;

  public static final int rv_topbar = 0x7f0904d7;

  public static final int rv_ztp_dialog_list = 0x7f0904d8;

  public static final int sale_man_tv = 0x7f0904d9;

  public static final int salesman = 0x7f0904da;

  public static final int salesman_cl = 0x7f0904db;

  public static final int salesman_deliver_other_cl = 0x7f0904dc;

  public static final int salesman_field_tv = 0x7f0904dd;

  public static final int salesman_logo_iv = 0x7f0904de;

  public static final int salesman_tips_iv = 0x7f0904df;

  public static final int sat = 0x7f0904e0;

  public static final int save_brand_info_bt = 0x7f0904e1;

  public static final int save_btn = 0x7f0904e2;

  public static final int save_config_bt = 0x7f0904e3;

  public static final int save_employee_bt = 0x7f0904e4;

  public static final int save_non_transition_alpha = 0x7f0904e5;

  public static final int save_overlay_view = 0x7f0904e6;

  public static final int save_person_bt = 0x7f0904e7;

  public static final int save_person_info_btn = 0x7f0904e8;

  public static final int save_qrcode_tv = 0x7f0904e9;

  public static final int sawtooth = 0x7f0904ea;

  /**
   * scale, at 0x7f0904eb, is the lower-case counterpart of Scale (0x7f09001b).
   */
  public static final int scale = 0x7f0904eb;

  public static final int scan = 0x7f0904ec;

  public static final int scanItemCarSign = 0x7f0904ed;

  public static final int scanItemDisp = 0x7f0904ee;

  public static final int scanItemDispOther = 0x7f0904ef;

  public static final int scanItemNextSite = 0x7f0904f0;

  public static final int scanItemSendBrand = 0x7f0904f1;

  public static final int scanItemSignType = 0x7f0904f2;

  public static final int scanItemSms = 0x7f0904f3;

  public static final int scan_aci = 0x7f0904f4;

  /**
   * The scan_action_… names run from 0x7f0904f5 to 0x7f090518. They fall between scan_aci and
   * scan_aiv because "scan_act" sorts after "scan_aci" and before "scan_aiv".
   */
  public static final int scan_action_scan_bequestionfragment_to_scan_expressquestionfragment = 0x7f0904f5;

  public static final int scan_action_scan_buttonfragment_to_scan_expectionhandlefragment = 0x7f0904f6;

  public static final int scan_action_scan_buttonfragment_to_scan_mergedfragment = 0x7f0904f7;

  public static final int scan_action_scan_buttonfragment_to_scan_salesmanlistfragment = 0x7f0904f8;

  public static final int scan_action_scan_buttonfragment_to_scan_scandjfragment = 0x7f0904f9;

  public static final int scan_action_scan_buttonfragment_to_scan_scandpfragment = 0x7f0904fa;

  public static final int scan_action_scan_buttonfragment_to_scan_scanfjfragment = 0x7f0904fb;

  public static final int scan_action_scan_buttonfragment_to_scan_scanfpfragment = 0x7f0904fc;

  public static final int scan_action_scan_buttonfragment_to_scan_scanfragment = 0x7f0904fd;

  public static final int scan_action_scan_buttonfragment_to_scan_scanpjfragment = 0x7f0904fe;

  public static final int scan_action_scan_buttonfragment_to_scan_scanqsfragment = 0x7f0904ff;

  public static final int scan_action_scan_buttonfragment_to_scan_scanwtjfragment = 0x7f090500;

  public static final int scan_action_scan_expressquestionfragment_to_scan_questioneditbatchfragment = 0x7f090501;

  public static final int scan_action_scan_expressquestionfragment_to_scan_signeditfragment = 0x7f090502;

  public static final int scan_action_scan_mergedfragment_to_scan_bequestionfragment = 0x7f090503;

  public static final int scan_action_scan_mergedfragment_to_scan_salesmanlistfragment = 0x7f090504;

  public static final int scan_action_scan_mergedfragment_to_scan_scanconfigfragment = 0x7f090505;

  public static final int scan_action_scan_mergedfragment_to_scan_scanfragment = 0x7f090506;

  public static final int scan_action_scan_mergedfragment_to_scan_scanocrfragment = 0x7f090507;

  public static final int scan_action_scan_mergedfragment_to_scan_signeditfragment = 0x7f090508;

  public static final int scan_action_scan_questioneditbatchfragment_to_scan_questiontypefragment2 = 0x7f090509;

  public static final int scan_action_scan_salesmanlistfragment_to_scan_scanfragment = 0x7f09050a;

  public static final int scan_action_scan_scanconfigfragment_to_scan_salesmanlistfragment = 0x7f09050b;

  public static final int scan_action_scan_scanconfigfragment_to_scan_scanfragment = 0x7f09050c;

  public static final int scan_action_scan_scandpfragment_to_scan_salesmanlistfragment = 0x7f09050d;

  public static final int scan_action_scan_scanfpfragment_to_scan_salesmanlistfragment = 0x7f09050e;

  public static final int scan_action_scan_scanocrfragment_to_scan_signeditfragment = 0x7f09050f;

  public static final int scan_action_scan_scanpjfragment_to_scan_salesmanlistfragment = 0x7f090510;

  public static final int scan_action_scan_scanpjfragment_to_scan_scanconfigfragment = 0x7f090511;

  public static final int scan_action_scan_scanqsfragment_to_scan_scanconfigfragment = 0x7f090512;

  public static final int scan_action_scan_scanqsfragment_to_scan_signeditfragment = 0x7f090513;

  public static final int scan_action_scan_scanwtjfragment_to_scan_bequestionfragment = 0x7f090514;

  public static final int scan_action_scan_scanwtjfragment_to_scan_signeditfragment = 0x7f090515;

  public static final int scan_action_scan_signeditfragment_to_scan_questiontypefragment = 0x7f090516;

  public static final int scan_action_scan_waitdeliverybequestionfragment_to_scan_questioneditbatchfragment = 0x7f090517;

  public static final int scan_action_scan_waitdeliverybequestionfragment_to_scan_signeditfragment = 0x7f090518;

  public static final int scan_aiv = 0x7f090519;

  public static final int scan_bequestionfragment = 0x7f09051a;

  public static final int scan_buttonfragment = 0x7f09051b;

  public static final int scan_expectionhandlefragment = 0x7f09051c;

  public static final int scan_expressquestionfragment = 0x7f09051d;

  public static final int scan_item_lock_disp = 0x7f09051e;

  public static final int scan_item_lock_disp_other = 0x7f09051f;

  public static final int scan_item_lock_sms = 0x7f090520;

  public static final int scan_mergedfragment = 0x7f090521;

  public static final int scan_questioneditbatchfragment = 0x7f090522;

  public static final int scan_questiontypefragment = 0x7f090523;

  public static final int scan_salesmanlistfragment = 0x7f090524;

  public static final int scan_scanconfigfragment = 0x7f090525;

  public static final int scan_scandjfragment = 0x7f090526;

  public static final int scan_scandpfragment = 0x7f090527;

  public static final int scan_scanfjfragment = 0x7f090528;

  public static final int scan_scanfpfragment = 0x7f090529;

  public static final int scan_scanfragment = 0x7f09052a;

  public static final int scan_scanocrfragment = 0x7f09052b;

  public static final int scan_scanpjfragment = 0x7f09052c;

  public static final int scan_scanqsfragment = 0x7f09052d;

  public static final int scan_scanwtjfragment = 0x7f09052e;

  public static final int scan_signeditfragment = 0x7f09052f;

  public static final int scan_switch = 0x7f090530;

  public static final int scan_time_logo_iv = 0x7f090531;

  public static final int scan_time_tv = 0x7f090532;

  public static final int scan_title = 0x7f090533;

  public static final int scan_waitdeliverybequestionfragment = 0x7f090534;

  /**
   * Each scankit_ name here has a counterpart without the prefix: decode, decode_failed,
   * decode_succeeded, launch_product_query, quit, restart_preview and return_scan_result. The
   * prefixed and unprefixed names hold different numbers, for example scankit_quit 0x7f090539
   * against quit 0x7f090488.
   */
  public static final int scankit_decode = 0x7f090535;

  public static final int scankit_decode_failed = 0x7f090536;

  public static final int scankit_decode_succeeded = 0x7f090537;

  public static final int scankit_launch_product_query = 0x7f090538;

  public static final int scankit_quit = 0x7f090539;

  public static final int scankit_restart_preview = 0x7f09053a;

  public static final int scankit_return_scan_result = 0x7f09053b;

  public static final int scannerView = 0x7f09053c;

  public static final int screen = 0x7f09053d;

  public static final int scroll = 0x7f09053e;

  public static final int scrollIndicatorDown = 0x7f09053f;

  public static final int scrollIndicatorUp = 0x7f090540;

  public static final int scrollView = 0x7f090541;

  public static final int scroll_layout = 0x7f090542;

  public static final int scrollable = 0x7f090543;

  public static final int sdv_image = 0x7f090544;

  public static final int search = 0x7f090545;

  public static final int searchView = 0x7f090546;

  public static final int search_action_fragment_wb_detail_to_search_categorysmssendfragment = 0x7f090547;

  public static final int search_action_search_categoryfragmentnew_to_search_categorysmssendfragment2 = 0x7f090548;

  public static final int search_action_search_categoryfragmentnew_to_search_searchwbdetailfragment = 0x7f090549;

  public static final int search_action_search_categoryfragmentnew_to_search_searchwbproblemdetailfragment2 = 0x7f09054a;

  public static final int search_action_search_categorylistfragment_to_fragment_wb_detail = 0x7f09054b;

  public static final int search_action_search_categorylistfragment_to_search_categorysmssendfragment = 0x7f09054c;

  public static final int search_action_search_categorylistfragment_to_search_searchwbproblemdetailfragment = 0x7f09054d;

  public static final int search_action_search_searchwbdetailfragment_to_search_categorysmssendfragment2 = 0x7f09054e;

  public static final int search_badge = 0x7f09054f;

  public static final int search_bar = 0x7f090550;

  public static final int search_bg_view = 0x7f090551;

  public static final int search_button = 0x7f090552;

  public static final int search_categoryfragmentnew = 0x7f090553;

  public static final int search_categorylistfragment = 0x7f090554;

  public static final int search_categorysmssendfragment = 0x7f090555;

  public static final int search_categorysmssendfragment2 = 0x7f090556;

  public static final int search_close_btn = 0x7f090557;

  public static final int search_edit_frame = 0x7f090558;

  public static final int search_go_btn = 0x7f090559;

  public static final int search_mag_icon = 0x7f09055a;

  public static final int search_plate = 0x7f09055b;

  public static final int search_searchwbdetailfragment = 0x7f09055c;

  public static final int search_searchwbproblemdetailfragment = 0x7f09055d;

  public static final int search_searchwbproblemdetailfragment2 = 0x7f09055e;

  public static final int search_src_text = 0x7f09055f;

  public static final int search_voice_btn = 0x7f090560;

  public static final int second = 0x7f090561;

  public static final int second_ll = 0x7f090562;

  public static final int selectLayout = 0x7f090563;

  public static final int selectView = 0x7f090564;

  public static final int select_ack = 0x7f090565;

  public static final int select_dialog_listview = 0x7f090566;

  public static final int select_end_tv = 0x7f090567;

  public static final int select_express_bt = 0x7f090568;

  public static final int select_express_rcv = 0x7f090569;

  public static final int select_express_type_bt = 0x7f09056a;

  public static final int select_icon = 0x7f09056b;

  public static final int select_ll = 0x7f09056c;

  public static final int select_roal_iv = 0x7f09056d;

  public static final int select_start_tv = 0x7f09056e;

  public static final int select_time_bt = 0x7f09056f;

  public static final int select_tv = 0x7f090570;

  public static final int select_type_iv = 0x7f090571;

  public static final int selected = 0x7f090572;

  public static final int selection_type = 0x7f090573;

  public static final int send_cl = 0x7f090574;

  public static final int send_fail_tv = 0x7f090575;

  public static final int send_list_srf = 0x7f090576;

  public static final int send_mess_bt = 0x7f090577;

  public static final int send_other_cl = 0x7f090578;

  public static final int send_sms_btn = 0x7f090579;

  public static final int send_sucess_tv = 0x7f09057a;

  public static final int send_total_tv = 0x7f09057b;

  public static final int send_vertify_abt = 0x7f09057c;

  public static final int sending_tv = 0x7f09057d;

  public static final int set_rv = 0x7f09057e;

  public static final int set_tv = 0x7f09057f;

  public static final int sharedValueSet = 0x7f090580;

  public static final int sharedValueUnset = 0x7f090581;

  public static final int shortcut = 0x7f090582;

  public static final int showCustom = 0x7f090583;

  public static final int showHome = 0x7f090584;

  public static final int showTitle = 0x7f090585;

  public static final int show_keybord_view = 0x7f090586;

  public static final int shrink = 0x7f090587;

  public static final int sign_receive_bt = 0x7f090588;

  public static final int sign_type_field_tv = 0x7f090589;

  public static final int sign_type_ll = 0x7f09058a;

  public static final int sign_type_navigation = 0x7f09058b;

  public static final int sign_type_setsigntypefragment = 0x7f09058c;

  public static final int sin = 0x7f09058d;

  public static final int single_mode = 0x7f09058e;

  public static final int size_layout = 0x7f09058f;

  public static final int skipCollapsed = 0x7f090590;

  public static final int skipped = 0x7f090591;

  public static final int slide = 0x7f090592;

  public static final int sliding_layout = 0x7f090593;

  public static final int sms_combo_cl = 0x7f090594;

  public static final int sms_combo_ry = 0x7f090595;

  public static final int sms_content_aiv = 0x7f090596;

  public static final int sms_content_tv = 0x7f090597;

  public static final int sms_module_cl = 0x7f090598;

  public static final int sms_module_tv = 0x7f090599;

  public static final int sms_module_view = 0x7f09059a;

  public static final int sms_remain_num_tv = 0x7f09059b;

  public static final int sms_send_list_ry = 0x7f09059c;

  public static final int sms_send_ry = 0x7f09059d;

  public static final int sms_send_state_tv = 0x7f09059e;

  public static final int sms_send_status_ll = 0x7f09059f;

  public static final int sms_send_status_tv = 0x7f0905a0;

  public static final int snackbar_action = 0x7f0905a1;

  public static final int snackbar_text = 0x7f0905a2;

  public static final int snap = 0x7f0905a3;

  public static final int snapMargins = 0x7f0905a4;

  public static final int solid_line_end = 0x7f0905a5;

  public static final int solid_line_fir = 0x7f0905a6;

  public static final int south = 0x7f0905a7;

  public static final int space = 0x7f0905a8;

  public static final int space_around = 0x7f0905a9;

  public static final int space_between = 0x7f0905aa;

  public static final int space_bottom = 0x7f0905ab;

  public static final int space_evenly = 0x7f0905ac;

  public static final int spacer = 0x7f0905ad;

  public static final int special_effects_controller_view_tag = 0x7f0905ae;

  public static final int spline = 0x7f0905af;

  public static final int split_action_bar = 0x7f0905b0;

  public static final int spread = 0x7f0905b1;

  public static final int spread_inside = 0x7f0905b2;

  public static final int spring = 0x7f0905b3;

  public static final int square = 0x7f0905b4;

  public static final int src_atop = 0x7f0905b5;

  public static final int src_in = 0x7f0905b6;

  public static final int src_over = 0x7f0905b7;

  public static final int srf = 0x7f0905b8;

  public static final int srl_classics_arrow = 0x7f0905b9;

  public static final int srl_classics_center = 0x7f0905ba;

  public static final int srl_classics_progress = 0x7f0905bb;

  public static final int srl_classics_title = 0x7f0905bc;

  public static final int srl_classics_update = 0x7f0905bd;

  public static final int standard = 0x7f0905be;

  public static final int start = 0x7f0905bf;

  public static final int startHorizontal = 0x7f0905c0;

  public static final int startToEnd = 0x7f0905c1;

  public static final int startVertical = 0x7f0905c2;

  public static final int start_time_tv = 0x7f0905c3;

  public static final int state_field_tv = 0x7f0905c4;

  public static final int state_select_ll = 0x7f0905c5;

  public static final int state_tv = 0x7f0905c6;

  public static final int staticLayout = 0x7f0905c7;

  public static final int staticPostLayout = 0x7f0905c8;

  public static final int statistical_detail_field_tv = 0x7f0905c9;

  public static final int statistical_list_tab_ll = 0x7f0905ca;

  public static final int statistical_tab_ll = 0x7f0905cb;

  public static final int status_bar_latest_event_content = 0x7f0905cc;

  public static final int status_field_tv = 0x7f0905cd;

  public static final int status_select_field_iv = 0x7f0905ce;

  public static final int status_select_iv = 0x7f0905cf;

  public static final int status_text_tv = 0x7f0905d0;

  public static final int status_tv = 0x7f0905d1;

  public static final int stop = 0x7f0905d2;

  public static final int stretch = 0x7f0905d3;

  public static final int submenuarrow = 0x7f0905d4;

  public static final int submit_area = 0x7f0905d5;

  public static final int suce_tv = 0x7f0905d6;

  public static final int sucess_num_tv = 0x7f0905d7;

  public static final int sun = 0x7f0905d8;

  public static final int supportScrollUp = 0x7f0905d9;

  /**
   * sure_port_bt is at position 1498 (0x5da), which gives 0x7f0905da, in line with the
   * base-plus-position pattern.
   */
  public static final int sure_port_bt = 0x7f0905da;

  public static final int surfaceView = 0x7f0905db;

  public static final int swipRefresh = 0x7f0905dc;

  public static final int swipeLayout = 0x7f0905dd;

  public static final int tabLayout = 0x7f0905de;

  public static final int tabMode = 0x7f0905df;

  public static final int tab_lay = 0x7f0905e0;

  public static final int tab_layout = 0x7f0905e1;

  public static final int tab_layout_mode = 0x7f0905e2;

  public static final int tab_layout_record = 0x7f0905e3;

  public static final int tab_ll = 0x7f0905e4;

  public static final int tag_accessibility_actions = 0x7f0905e5;

  public static final int tag_accessibility_clickable_spans = 0x7f0905e6;

  public static final int tag_accessibility_heading = 0x7f0905e7;

  public static final int tag_accessibility_pane_title = 0x7f0905e8;

  public static final int tag_on_apply_window_listener = 0x7f0905e9;

  public static final int tag_on_receive_content_listener = 0x7f0905ea;

  public static final int tag_on_receive_content_mime_types = 0x7f0905eb;

  public static final int tag_screen_reader_focusable = 0x7f0905ec;

  public static final int tag_state_description = 0x7f0905ed;

  public static final int tag_transition_group = 0x7f0905ee;

  public static final int tag_tv = 0x7f0905ef;

  public static final int tag_unhandled_key_event_manager = 0x7f0905f0;

  public static final int tag_unhandled_key_listeners = 0x7f0905f1;

  public static final int tag_window_insets_animation_callback = 0x7f0905f2;

  public static final int tags_list_rcv = 0x7f0905f3;

  public static final int tbv_back = 0x7f0905f4;

  public static final int tbv_more = 0x7f0905f5;

  public static final int template_manage_action_template_manage_sendsmsfragment_to_template_manage_customlabelmanagefragment = 0x7f0905f6;

  public static final int template_manage_customlabelmanagefragment = 0x7f0905f7;

  public static final int template_manage_navigation = 0x7f0905f8;

  public static final int template_manage_sendsmsfragment = 0x7f0905f9;

  public static final int template_manage_templatemanagefragment = 0x7f0905fa;

  public static final int test_checkbox_android_button_tint = 0x7f0905fb;

  public static final int test_checkbox_app_button_tint = 0x7f0905fc;

  public static final int test_radiobutton_android_button_tint = 0x7f0905fd;

  public static final int test_radiobutton_app_button_tint = 0x7f0905fe;

  public static final int test_webview = 0x7f0905ff;

  public static final int text = 0x7f090600;

  /**
   * text2 (0x7f090601) comes before textEnd (0x7f090602), textView_camera (0x7f090607),
   * text_bottom_text (0x7f09060b) and textview (0x7f090619). This run shows the full ordering:
   * digit, then capital letter, then underscore, then small letter.
   */
  public static final int text2 = 0x7f090601;

  public static final int textEnd = 0x7f090602;

  public static final int textSpacerNoButtons = 0x7f090603;

  public static final int textSpacerNoTitle = 0x7f090604;

  public static final int textStart = 0x7f090605;

  public static final int textTop = 0x7f090606;

  public static final int textView_camera = 0x7f090607;

  public static final int textView_cancel = 0x7f090608;

  public static final int textView_open_album = 0x7f090609;

  public static final int textWatcher = 0x7f09060a;

  public static final int text_bottom_text = 0x7f09060b;

  public static final int text_edittext = 0x7f09060c;

  public static final int text_icon = 0x7f09060d;

  public static final int text_input_end_icon = 0x7f09060e;

  public static final int text_input_error_icon = 0x7f09060f;

  public static final int text_input_start_icon = 0x7f090610;

  public static final int text_radiobutton = 0x7f090611;

  public static final int textinput_counter = 0x7f090612;

  public static final int textinput_error = 0x7f090613;

  public static final int textinput_helper_text = 0x7f090614;

  public static final int textinput_placeholder = 0x7f090615;

  public static final int textinput_prefix_text = 0x7f090616;

  public static final int textinput_suffix_text = 0x7f090617;

  public static final int textureView = 0x7f090618;

  /**
   * textview, at 0x7f090619, shares its start with textView_camera (0x7f090607), but the capital V
   * puts that name 18 positions earlier.
   */
  public static final int textview = 0x7f090619;

  public static final int third_app_dl_progress_text = 0x7f09061a;

  public static final int third_app_dl_progressbar = 0x7f09061b;

  public static final int third_app_warn_text = 0x7f09061c;

  public static final int three_code_atv = 0x7f09061d;

  public static final int three_code_et = 0x7f09061e;

  public static final int three_code_field_tv = 0x7f09061f;

  public static final int three_code_view = 0x7f090620;

  public static final int three_sections_code_et = 0x7f090621;

  public static final int three_sections_code_star = 0x7f090622;

  public static final int three_sections_code_tv = 0x7f090623;

  public static final int time = 0x7f090624;

  public static final int time_tv = 0x7f090625;

  public static final int timepicker = 0x7f090626;

  public static final int tips_close_iv = 0x7f090627;

  public static final int tips_icon = 0x7f090628;

  public static final int tips_ll = 0x7f090629;

  public static final int title = 0x7f09062a;

  public static final int title2 = 0x7f09062b;

  public static final int titleDividerNoCustom = 0x7f09062c;

  public static final int title_app_back = 0x7f09062d;

  public static final int title_app_close = 0x7f09062e;

  public static final int title_app_home = 0x7f09062f;

  public static final int title_app_left = 0x7f090630;

  public static final int title_app_left_space = 0x7f090631;

  public static final int title_app_more = 0x7f090632;

  public static final int title_app_name = 0x7f090633;

  public static final int title_app_right = 0x7f090634;

  public static final int title_app_right_space = 0x7f090635;

  public static final int title_back = 0x7f090636;

  public static final int title_back_text = 0x7f090637;

  public static final int title_bar = 0x7f090638;

  public static final int title_close = 0x7f090639;

  public static final int title_close_text = 0x7f09063a;

  public static final int title_ll = 0x7f09063b;

  public static final int title_more = 0x7f09063c;

  public static final int title_more_text = 0x7f09063d;

  public static final int title_name = 0x7f09063e;

  public static final int title_scan = 0x7f09063f;

  public static final int title_template = 0x7f090640;

  public static final int tl_title = 0x7f090641;

  public static final int tmp_layout1 = 0x7f090642;

  public static final int tmp_layout2 = 0x7f090643;

  public static final int tmp_layout3 = 0x7f090644;

  public static final int tmp_line = 0x7f090645;

  public static final int tmp_order_title = 0x7f090646;

  public static final int tmp_right = 0x7f090647;

  public static final int tmp_right2 = 0x7f090648;

  public static final int tmp_scan = 0x7f090649;

  public static final int tmp_title = 0x7f09064a;

  public static final int tmp_view = 0x7f09064b;

  public static final int tmp_view2 = 0x7f09064c;

  /**
   * toast (0x7f09064d) and toast_tv (0x7f09064e) are neighbours, while ztp_toast_text (0x7f0907f1)
   * is at the end of the table. A shared word in the name says nothing about the numbers.
   */
  public static final int toast = 0x7f09064d;

  public static final int toast_tv = 0x7f09064e;

  public static final int toggle = 0x7f09064f;

  public static final int toolbar = 0x7f090650;

  public static final int toolbar_layout = 0x7f090651;

  public static final int toolbar_line = 0x7f090652;

  /**
   * top, at 0x7f090653, is the lower-case twin of TOP (0x7f09001c).
   */
  public static final int top = 0x7f090653;

  public static final int topPanel = 0x7f090654;

  public static final int total = 0x7f090655;

  public static final int total_down = 0x7f090656;

  public static final int total_expection_num_tv = 0x7f090657;

  public static final int total_next_brand_info_cl = 0x7f090658;

  public static final int total_num_tv = 0x7f090659;

  public static final int total_number = 0x7f09065a;

  public static final int total_sec = 0x7f09065b;

  public static final int total_tips = 0x7f09065c;

  public static final int total_tv = 0x7f09065d;

  public static final int total_upload = 0x7f09065e;

  public static final int totle_item_cl = 0x7f09065f;

  public static final int touch_outside = 0x7f090660;

  public static final int trajectory_vp = 0x7f090661;

  public static final int transitionToEnd = 0x7f090662;

  public static final int transitionToStart = 0x7f090663;

  public static final int transition_current_scene = 0x7f090664;

  public static final int transition_layout_save = 0x7f090665;

  public static final int transition_position = 0x7f090666;

  public static final int transition_scene_layoutid_cache = 0x7f090667;

  public static final int transition_transform = 0x7f090668;

  /**
   * triangle, at 0x7f090669, pairs with TRIANGLE (0x7f09001f) by name only.
   */
  public static final int triangle = 0x7f090669;

  /**
   * The tv-prefixed names with capitals, starting with tvAction at 0x7f09066a, all come before
   * tv_add_custom_address at 0x7f0906d8. Capital letters have lower codes than the underscore.
   */
  public static final int tvAction = 0x7f09066a;

  public static final int tvActionText = 0x7f09066b;

  public static final int tvApkPath = 0x7f09066c;

  public static final int tvApkPathKey = 0x7f09066d;

  public static final int tvApkSize = 0x7f09066e;

  public static final int tvApkSizeKey = 0x7f09066f;

  public static final int tvApp = 0x7f090670;

  public static final int tvAppDesc = 0x7f090671;

  public static final int tvAppName = 0x7f090672;

  public static final int tvBack = 0x7f090673;

  public static final int tvBattery = 0x7f090674;

  public static final int tvBluetoothMac = 0x7f090675;

  public static final int tvBluetoothMacKey = 0x7f090676;

  public static final int tvBluetoothName = 0x7f090677;

  public static final int tvBluetoothNameKey = 0x7f090678;

  public static final int tvBluetoothStatus = 0x7f090679;

  public static final int tvBluetoothStatusKey = 0x7f09067a;

  public static final int tvBottom = 0x7f09067b;

  public static final int tvBrand = 0x7f09067c;

  public static final int tvBrandKey = 0x7f09067d;

  public static final int tvCancel = 0x7f09067e;

  public static final int tvClear = 0x7f09067f;

  public static final int tvClose = 0x7f090680;

  public static final int tvCount = 0x7f090681;

  public static final int tvCpu = 0x7f090682;

  public static final int tvCpuType = 0x7f090683;

  public static final int tvCpuTypeKey = 0x7f090684;

  public static final int tvDebug = 0x7f090685;

  public static final int tvDebugKey = 0x7f090686;

  public static final int tvDeviceId = 0x7f090687;

  public static final int tvDeviceIdKey = 0x7f090688;

  public static final int tvDuration = 0x7f090689;

  public static final int tvFlashlight = 0x7f09068a;

  public static final int tvFolder = 0x7f09068b;

  public static final int tvFps = 0x7f09068c;

  public static final int tvInfo = 0x7f09068d;

  public static final int tvInstall = 0x7f09068e;

  public static final int tvInstallKey = 0x7f09068f;

  public static final int tvLanguage = 0x7f090690;

  public static final int tvLanguageKey = 0x7f090691;

  public static final int tvLevel = 0x7f090692;

  public static final int tvLoadingMsg = 0x7f090693;

  public static final int tvLog = 0x7f090694;

  public static final int tvManufacturerName = 0x7f090695;

  public static final int tvManufacturerNameKey = 0x7f090696;

  public static final int tvMaxSdk = 0x7f090697;

  public static final int tvMaxSdkKey = 0x7f090698;

  public static final int tvMd5 = 0x7f090699;

  public static final int tvMd5Key = 0x7f09069a;

  public static final int tvMem = 0x7f09069b;

  public static final int tvMessage = 0x7f09069c;

  public static final int tvMinSdk = 0x7f09069d;

  public static final int tvMinSdkKey = 0x7f09069e;

  public static final int tvModel = 0x7f09069f;

  public static final int tvModelKey = 0x7f0906a0;

  public static final int tvName = 0x7f0906a1;

  public static final int tvNameKey = 0x7f0906a2;

  public static final int tvNetworkName = 0x7f0906a3;

  public static final int tvNetworkNameKey = 0x7f0906a4;

  public static final int tvNetworkStatus = 0x7f0906a5;

  public static final int tvNetworkStatusKey = 0x7f0906a6;

  public static final int tvNetworkType = 0x7f0906a7;

  public static final int tvNetworkTypeKey = 0x7f0906a8;

  public static final int tvOpinionCount = 0x7f0906a9;

  public static final int tvOpinionType = 0x7f0906aa;

  public static final int tvPackageName = 0x7f0906ab;

  public static final int tvPackageNameKey = 0x7f0906ac;

  public static final int tvPermission = 0x7f0906ad;

  public static final int tvPermissionKey = 0x7f0906ae;

  public static final int tvPosition = 0x7f0906af;

  public static final int tvPrivatePath = 0x7f0906b0;

  public static final int tvPrivatePathKey = 0x7f0906b1;

  public static final int tvProcess = 0x7f0906b2;

  public static final int tvProcessKey = 0x7f0906b3;

  public static final int tvProduct = 0x7f0906b4;

  public static final int tvProductKey = 0x7f0906b5;

  public static final int tvRelease = 0x7f0906b6;

  public static final int tvReleaseKey = 0x7f0906b7;

  public static final int tvResult = 0x7f0906b8;

  public static final int tvRomSize = 0x7f0906b9;

  public static final int tvRomSizeKey = 0x7f0906ba;

  public static final int tvRoot = 0x7f0906bb;

  public static final int tvRootKey = 0x7f0906bc;

  public static final int tvScreenSize = 0x7f0906bd;

  public static final int tvScreenSizeKey = 0x7f0906be;

  public static final int tvSdSize = 0x7f0906bf;

  public static final int tvSdSizeKey = 0x7f0906c0;

  public static final int tvSdStatus = 0x7f0906c1;

  public static final int tvSdStatusKey = 0x7f0906c2;

  public static final int tvSdkCode = 0x7f0906c3;

  public static final int tvSdkCodeKey = 0x7f0906c4;

  public static final int tvSelectPosition = 0x7f0906c5;

  public static final int tvSha1 = 0x7f0906c6;

  public static final int tvSha1Key = 0x7f0906c7;

  public static final int tvSha256 = 0x7f0906c8;

  public static final int tvSha256Key = 0x7f0906c9;

  public static final int tvSubmit = 0x7f0906ca;

  public static final int tvTag = 0x7f0906cb;

  public static final int tvTake = 0x7f0906cc;

  public static final int tvTitle = 0x7f0906cd;

  public static final int tvTop = 0x7f0906ce;

  public static final int tvUpdate = 0x7f0906cf;

  public static final int tvUpdateKey = 0x7f0906d0;

  public static final int tvUuid = 0x7f0906d1;

  public static final int tvUuidKey = 0x7f0906d2;

  public static final int tvVersion = 0x7f0906d3;

  public static final int tvVersionCode = 0x7f0906d4;

  public static final int tvVersionCodeKey = 0x7f0906d5;

  public static final int tvVersionName = 0x7f0906d6;

  public static final int tvVersionNameKey = 0x7f0906d7;

  public static final int tv_add_custom_address = 0x7f0906d8;

  public static final int tv_add_label = 0x7f0906d9;

  public static final int tv_address = 0x7f0906da;

  public static final int tv_agreement = 0x7f0906db;

  public static final int tv_album_folder = 0x7f0906dc;

  public static final int tv_app_info = 0x7f0906dd;

  public static final int tv_area = 0x7f0906de;

  public static final int tv_band_width = 0x7f0906df;

  public static final int tv_bill_code = 0x7f0906e0;

  public static final int tv_bill_code_desc = 0x7f0906e1;

  public static final int tv_bill_status = 0x7f0906e2;

  public static final int tv_billcode = 0x7f0906e3;

  public static final int tv_body = 0x7f0906e4;

  public static final int tv_brand = 0x7f0906e5;

  public static final int tv_calendar = 0x7f0906e6;

  public static final int tv_cancel = 0x7f0906e7;

  public static final int tv_cdc_name = 0x7f0906e8;

  public static final int tv_center_coding = 0x7f0906e9;

  public static final int tv_center_name = 0x7f0906ea;

  public static final int tv_center_text = 0x7f0906eb;

  public static final int tv_change_network = 0x7f0906ec;

  public static final int tv_change_template = 0x7f0906ed;

  public static final int tv_clip_reset = 0x7f0906ee;

  public static final int tv_come_count = 0x7f0906ef;

  public static final int tv_company_name = 0x7f0906f0;

  public static final int tv_confirm = 0x7f0906f1;

  public static final int tv_contact = 0x7f0906f2;

  public static final int tv_contact_name = 0x7f0906f3;

  public static final int tv_content = 0x7f0906f4;

  public static final int tv_content_info = 0x7f0906f5;

  public static final int tv_cur_time = 0x7f0906f6;

  public static final int tv_current_line_state = 0x7f0906f7;

  public static final int tv_current_select_line = 0x7f0906f8;

  public static final int tv_current_text = 0x7f0906f9;

  public static final int tv_deliver_other = 0x7f0906fa;

  public static final int tv_deliver_other_field = 0x7f0906fb;

  public static final int tv_desc = 0x7f0906fc;

  public static final int tv_description = 0x7f0906fd;

  public static final int tv_disp_content = 0x7f0906fe;

  public static final int tv_dispatch_count = 0x7f0906ff;

  public static final int tv_dist = 0x7f090700;

  public static final int tv_done = 0x7f090701;

  public static final int tv_dubbo_tag = 0x7f090702;

  public static final int tv_empty = 0x7f090703;

  public static final int tv_env = 0x7f090704;

  public static final int tv_error_tips = 0x7f090705;

  public static final int tv_exp_company = 0x7f090706;

  public static final int tv_expand = 0x7f090707;

  public static final int tv_express = 0x7f090708;

  public static final int tv_express_name = 0x7f090709;

  public static final int tv_express_order = 0x7f09070a;

  public static final int tv_fail = 0x7f09070b;

  public static final int tv_fail_num = 0x7f09070c;

  public static final int tv_fail_result = 0x7f09070d;

  public static final int tv_feed_content_type = 0x7f09070e;

  public static final int tv_feed_cost_time = 0x7f09070f;

  public static final int tv_feed_method = 0x7f090710;

  public static final int tv_feed_size = 0x7f090711;

  public static final int tv_feed_status = 0x7f090712;

  public static final int tv_finish = 0x7f090713;

  public static final int tv_full_screen = 0x7f090714;

  public static final int tv_interceptReason = 0x7f090715;

  public static final int tv_intercept_size = 0x7f090716;

  public static final int tv_label_address = 0x7f090717;

  public static final int tv_label_area = 0x7f090718;

  public static final int tv_label_coding = 0x7f090719;

  public static final int tv_label_company = 0x7f09071a;

  public static final int tv_label_contact = 0x7f09071b;

  public static final int tv_label_contact_name = 0x7f09071c;

  public static final int tv_label_name = 0x7f09071d;

  public static final int tv_left_text = 0x7f09071e;

  public static final int tv_left_top = 0x7f09071f;

  public static final int tv_limit_tips = 0x7f090720;

  public static final int tv_line1_name = 0x7f090721;

  public static final int tv_line1_name_value = 0x7f090722;

  public static final int tv_line1_state = 0x7f090723;

  public static final int tv_line2_name_value = 0x7f090724;

  public static final int tv_line_name = 0x7f090725;

  public static final int tv_loading_name = 0x7f090726;

  public static final int tv_main_content = 0x7f090727;

  public static final int tv_manager = 0x7f090728;

  public static final int tv_manual = 0x7f090729;

  public static final int tv_menuName = 0x7f09072a;

  public static final int tv_module_name = 0x7f09072b;

  public static final int tv_name = 0x7f09072c;

  public static final int tv_net_info = 0x7f09072d;

  public static final int tv_network_feed_url = 0x7f09072e;

  public static final int tv_network_test = 0x7f09072f;

  public static final int tv_next_site = 0x7f090730;

  public static final int tv_num = 0x7f090731;

  public static final int tv_operate_name = 0x7f090732;

  public static final int tv_phone = 0x7f090733;

  public static final int tv_phone_content = 0x7f090734;

  public static final int tv_phone_desc = 0x7f090735;

  public static final int tv_phone_error_tips = 0x7f090736;

  public static final int tv_phone_num = 0x7f090737;

  public static final int tv_phone_tip = 0x7f090738;

  public static final int tv_pkg_name = 0x7f090739;

  public static final int tv_preview = 0x7f09073a;

  public static final int tv_problem_type = 0x7f09073b;

  public static final int tv_progress = 0x7f09073c;

  public static final int tv_prompt = 0x7f09073d;

  public static final int tv_quality_control = 0x7f09073e;

  public static final int tv_reason = 0x7f09073f;

  public static final int tv_record_desc = 0x7f090740;

  public static final int tv_record_time = 0x7f090741;

  public static final int tv_record_title = 0x7f090742;

  public static final int tv_reload = 0x7f090743;

  public static final int tv_repeat = 0x7f090744;

  public static final int tv_request_headers = 0x7f090745;

  public static final int tv_rescan = 0x7f090746;

  public static final int tv_response_headers = 0x7f090747;

  public static final int tv_right = 0x7f090748;

  public static final int tv_righttext = 0x7f090749;

  public static final int tv_sales = 0x7f09074a;

  public static final int tv_salesman = 0x7f09074b;

  public static final int tv_scan_time = 0x7f09074c;

  public static final int tv_scanner = 0x7f09074d;

  public static final int tv_sel_next_site = 0x7f09074e;

  public static final int tv_sel_send_brand = 0x7f09074f;

  public static final int tv_select_end = 0x7f090750;

  public static final int tv_send_all_sms = 0x7f090751;

  public static final int tv_send_sms = 0x7f090752;

  public static final int tv_send_sms_status = 0x7f090753;

  public static final int tv_service_terms = 0x7f090754;

  public static final int tv_sign_type = 0x7f090755;

  public static final int tv_signed_count = 0x7f090756;

  public static final int tv_site_name = 0x7f090757;

  public static final int tv_sms_limit_tips = 0x7f090758;

  public static final int tv_sms_status = 0x7f090759;

  public static final int tv_sub_right = 0x7f09075a;

  public static final int tv_sub_title = 0x7f09075b;

  public static final int tv_tab_title = 0x7f09075c;

  public static final int tv_template = 0x7f09075d;

  public static final int tv_template_content = 0x7f09075e;

  public static final int tv_tight_text_and_icon = 0x7f09075f;

  public static final int tv_tip = 0x7f090760;

  public static final int tv_tip_type = 0x7f090761;

  public static final int tv_tips = 0x7f090762;

  public static final int tv_title = 0x7f090763;

  public static final int tv_toast_msg = 0x7f090764;

  public static final int tv_total_num = 0x7f090765;

  public static final int tv_trace_content = 0x7f090766;

  public static final int tv_trace_point = 0x7f090767;

  public static final int tv_trace_url = 0x7f090768;

  public static final int tv_url = 0x7f090769;

  public static final int tv_url_content = 0x7f09076a;

  public static final int tv_user_name = 0x7f09076b;

  public static final int tv_version_code = 0x7f09076c;

  public static final int tv_version_name = 0x7f09076d;

  public static final int tv_web_info = 0x7f09076e;

  public static final int tv_ztp_dialog_list_item = 0x7f09076f;

  public static final int txtContent = 0x7f090770;

  public static final int txt_btn_clear = 0x7f090771;

  public static final int txt_close = 0x7f090772;

  public static final int txt_empty_hint = 0x7f090773;

  public static final int txt_file_info = 0x7f090774;

  public static final int txt_file_name = 0x7f090775;

  public static final int txt_image_cancel = 0x7f090776;

  public static final int txt_image_preview = 0x7f090777;

  public static final int txt_image_preview_qr = 0x7f090778;

  public static final int txt_image_save = 0x7f090779;

  public static final int txt_image_share = 0x7f09077a;

  public static final int txt_loading_hint = 0x7f09077b;

  public static final int txt_net_error = 0x7f09077c;

  public static final int txt_reload = 0x7f09077d;

  public static final int txt_send = 0x7f09077e;

  public static final int txt_title = 0x7f09077f;

  public static final int txt_title_bar_title = 0x7f090780;

  public static final int unchecked = 0x7f090781;

  public static final int underline = 0x7f090782;

  public static final int underline_view = 0x7f090783;

  public static final int uniform = 0x7f090784;

  public static final int unlabeled = 0x7f090785;

  public static final int unopen_page_first_rl = 0x7f090786;

  public static final int unopen_page_name_et = 0x7f090787;

  public static final int unopen_page_name_field_tv = 0x7f090788;

  public static final int unopen_page_password_eyes_iv = 0x7f090789;

  public static final int unopen_page_password_field_tv = 0x7f09078a;

  public static final int unopen_page_phone_num_field_et = 0x7f09078b;

  public static final int unopen_page_phone_num_field_tv = 0x7f09078c;

  public static final int unopen_page_second_rl = 0x7f09078d;

  public static final int up = 0x7f09078e;

  public static final int upload_again_bt = 0x7f09078f;

  public static final int upload_cl = 0x7f090790;

  public static final int upload_img_field_tv = 0x7f090791;

  public static final int upload_iv = 0x7f090792;

  public static final int upload_log_setting = 0x7f090793;

  public static final int upload_time_tv = 0x7f090794;

  public static final int useLogo = 0x7f090795;

  public static final int use_acb = 0x7f090796;

  public static final int use_app_logo_ic = 0x7f090797;

  public static final int use_app_name_ic = 0x7f090798;

  public static final int use_audio = 0x7f090799;

  public static final int utvBottomIconView = 0x7f09079a;

  public static final int utvLeftIconView = 0x7f09079b;

  public static final int utvRightIconView = 0x7f09079c;

  public static final int utvTopIconView = 0x7f09079d;

  public static final int v_line_1 = 0x7f09079e;

  public static final int v_line_2 = 0x7f09079f;

  public static final int v_line_3 = 0x7f0907a0;

  public static final int v_line_4 = 0x7f0907a1;

  public static final int verify_bt = 0x7f0907a2;

  public static final int version_layout = 0x7f0907a3;

  public static final int version_show_atv = 0x7f0907a4;

  public static final int version_textview = 0x7f0907a5;

  public static final int version_tv = 0x7f0907a6;

  public static final int vertical = 0x7f0907a7;

  public static final int vertical_only = 0x7f0907a8;

  public static final int vertify_code_send_tv = 0x7f0907a9;

  public static final int vertify_num_et = 0x7f0907aa;

  public static final int vertify_num_field_tv = 0x7f0907ab;

  public static final int videoPlayer = 0x7f0907ac;

  public static final int videoView = 0x7f0907ad;

  public static final int view3 = 0x7f0907ae;

  public static final int viewPage = 0x7f0907af;

  /**
   * viewPager (0x7f0907b0) and view_pager (0x7f0907b9) differ only by an underscore and a capital
   * letter. They are nine positions apart.
   */
  public static final int viewPager = 0x7f0907b0;

  public static final int view_bg_blue = 0x7f0907b1;

  public static final int view_bg_information = 0x7f0907b2;

  public static final int view_bottom = 0x7f0907b3;

  public static final int view_divider = 0x7f0907b4;

  public static final int view_feed_status = 0x7f0907b5;

  public static final int view_horizontal = 0x7f0907b6;

  public static final int view_line_spe = 0x7f0907b7;

  public static final int view_offset_helper = 0x7f0907b8;

  public static final int view_pager = 0x7f0907b9;

  public static final int view_quality_control = 0x7f0907ba;

  public static final int view_send_brand = 0x7f0907bb;

  public static final int view_tag_base_adapter_holder = 0x7f0907bc;

  public static final int view_tag_base_adapter_position = 0x7f0907bd;

  public static final int view_tag_instance_handle = 0x7f0907be;

  public static final int view_tag_native_id = 0x7f0907bf;

  public static final int view_trace_ling = 0x7f0907c0;

  public static final int view_trace_status = 0x7f0907c1;

  public static final int view_transition = 0x7f0907c2;

  public static final int view_tree_lifecycle_owner = 0x7f0907c3;

  public static final int view_tree_saved_state_registry_owner = 0x7f0907c4;

  public static final int view_tree_view_model_store_owner = 0x7f0907c5;

  public static final int viewer_adapter_item_data = 0x7f0907c6;

  public static final int viewer_adapter_item_holder = 0x7f0907c7;

  public static final int viewer_adapter_item_key = 0x7f0907c8;

  public static final int viewer_start_view_location_0 = 0x7f0907c9;

  public static final int viewer_start_view_location_1 = 0x7f0907ca;

  /**
   * viewfinderView (0x7f0907cb) and viewfinder_view (0x7f0907cc) are neighbours because 'V' sorts
   * below '_'. finderView, at 0x7f090233, is a third, separate value.
   */
  public static final int viewfinderView = 0x7f0907cb;

  public static final int viewfinder_view = 0x7f0907cc;

  public static final int visible = 0x7f0907cd;

  public static final int visible_removing_fragment_view_tag = 0x7f0907ce;

  public static final int voice_setting_cl = 0x7f0907cf;

  public static final int vp_month = 0x7f0907d0;

  public static final int vp_record = 0x7f0907d1;

  public static final int vp_week = 0x7f0907d2;

  public static final int vs_op = 0x7f0907d3;

  public static final int vs_op_sub = 0x7f0907d4;

  public static final int warn_ll = 0x7f0907d5;

  public static final int warn_tv = 0x7f0907d6;

  public static final int warn_view = 0x7f0907d7;

  public static final int webContainer = 0x7f0907d8;

  public static final int webError = 0x7f0907d9;

  /**
   * webView (0x7f0907da) and webViewContainer (0x7f0907db) follow webError. This follows from the
   * rule that a name sorts directly before the longer names that begin with it.
   */
  public static final int webView = 0x7f0907da;

  public static final int webViewContainer = 0x7f0907db;

  public static final int web_close = 0x7f0907dc;

  public static final int west = 0x7f0907dd;

  public static final int wide = 0x7f0907de;

  public static final int withText = 0x7f0907df;

  public static final int withinBounds = 0x7f0907e0;

  public static final int wrap = 0x7f0907e1;

  public static final int wrap_content = 0x7f0907e2;

  public static final int wrap_content_constrained = 0x7f0907e3;

  public static final int wrap_reverse = 0x7f0907e4;

  public static final int x_left = 0x7f0907e5;

  public static final int x_right = 0x7f0907e6;

  public static final int xz_device_num_et = 0x7f0907e7;

  public static final int xz_device_num_field_tv = 0x7f0907e8;

  public static final int year = 0x7f0907e9;

  public static final int yt_not_empty_tip_tv = 0x7f0907ea;

  public static final int zero_corner_chip = 0x7f0907eb;

  public static final int zfb_check_acb = 0x7f0907ec;

  public static final int zfb_iv = 0x7f0907ed;

  public static final int zrnWebLoadError = 0x7f0907ee;

  public static final int zrnWebLoading = 0x7f0907ef;

  public static final int ztp_toast_image = 0x7f0907f0;

  /**
   * ztp_toast_text is the last entry, at position 2033, so its value is 0x7f090000 + 0x7f1 =
   * 0x7f0907f1. The table therefore holds 2034 distinct numbers, all positive and all sharing the
   * upper half 0x7f09. Because they are distinct compile-time constants, any selection of them can
   * serve as case labels in one switch without duplicate labels.
   */
  public static final int ztp_toast_text = 0x7f0907f1;

  /**
   * The private constructor replaces the public no-argument constructor Java would otherwise add.
   * Together with final, it ensures that no code outside this class can create or subclass it, so
   * it only ever serves as a holder of static constants.
   */
  private R$id() {}
}
