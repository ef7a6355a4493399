/*
 * Holds a flat table of named int values, one public static final int per name, inside a final
 * class that cannot be instantiated and has no methods. Most fields get their value inline, so
 * they are compile-time constants that javac copies into each class that reads them. The rest are
 * declared blank and get their value in the static initializer at the bottom, so code that reads
 * those goes through the field at run time. No field changes after class initialization. No call
 * order is needed beyond the JVM's own initialization of the class.
 */
package com.welretro.jointdist.personal;

/**
 * Every field is static and final, so there is no per-instance state. The dollar sign is an
 * ordinary Java identifier character, and the class is referred to as R$id. The values shown lie
 * between 2131296257 and 2131298289, a span of 2032. All are positive and far below
 * Integer.MAX_VALUE (2147483647), so storing or comparing them raises no overflow or sign issue.
 * Some numbers inside that span, such as 2131296266 and 2131296267, belong to no name in this
 * class.
 */
public final class R$id {
  /**
   * Fields above BLOCK are not in name order, but file position affects no value, since each
   * number is written out. Their values still rise with the ASCII order of their names: btn_clip
   * 2131296485, btn_text 2131296496, btn_undo 2131296497. These are constant variables, so a
   * changed number here reaches only classes that are recompiled; callers already compiled keep
   * the old copy.
   */
  public static final int btn_undo = 2131296497;

  public static final int btn_clip = 2131296485;

  public static final int btn_text = 2131296496;

  /**
   * There is no line2 field. line1 (2131297078) and line3 (2131297079) are consecutive, and the
   * plain line field further down holds 2131297077. All three differ by one, so a typo among them
   * still compiles but picks a neighbouring value.
   */
  public static final int line1 = 2131297078;

  public static final int line3 = 2131297079;

  /**
   * Blank final with no initializer, so the static block must assign it exactly once (2131297069).
   * Removing that assignment or adding a second one is a compile error, not a silent default of
   * zero. It is not a constant variable, so it cannot be a switch case label or an annotation
   * element value, unlike btn_text above.
   */
  public static final int lin_info_detail;

  /**
   * Paired with employee_num_et (2131296728), which is one lower than this field's 2131296729. The
   * two names compile interchangeably, so a swapped reference only shows up at run time.
   */
  public static final int employee_num_field_tv = 2131296729;

  public static final int enter_password_tips_tv = 2131296743;

  /**
   * Several phone names sit close together with different values: phone_et 2131297367, this field
   * 2131297372, phone_number 2131297373, and tv_phone_num, which the static block sets to
   * 2131298103. Picking the wrong one is not a compile error.
   */
  public static final int phone_num_field_tv = 2131297372;

  public static final int vertify_num_field_tv = 2131298219;

  /**
   * Partners with xz_device_num_et (2131298279), one below this field's 2131298280. Both are
   * constant variables, so reading either one does not trigger initialization of this class; the
   * compiler puts the literal in the caller.
   */
  public static final int xz_device_num_field_tv = 2131298280;

  public static final int employee_num_et = 2131296728;

  public static final int phone_et = 2131297367;

  /**
   * vertify_code_send_tv (2131298217), vertify_num_et (2131298218) and vertify_num_field_tv
   * (2131298219) are three consecutive values under one prefix. send_vertify_abt starts with a
   * different word and holds 2131297660, far from them.
   */
  public static final int vertify_num_et = 2131298218;

  public static final int send_vertify_abt = 2131297660;

  public static final int xz_device_num_et = 2131298279;

  /**
   * password_enter_et (2131297339) and password_et (2131297340) differ by one, and
   * enter_password_tips_tv holds 2131296743. The word order in each name decides the value, so
   * reordering the words of a reference changes the result without a compile error.
   */
  public static final int password_enter_et = 2131297339;

  public static final int et_text = 2131296757;

  /**
   * rb_doodle (2131297421) and rb_mosaic (2131297423) are two apart because rb_man holds
   * 2131297422 between them. rb_select (2131297424) and rb_women (2131297425) follow.
   */
  public static final int rb_doodle = 2131297421;

  public static final int rb_mosaic = 2131297423;

  /**
   * vp_month (2131298256), vp_record (2131298257) and vp_week (2131298258) form a run of three.
   * Only vp_record is a blank final set in the static block, so it alone is read at run time; the
   * other two are inlined wherever used.
   */
  public static final int vp_month = 2131298256;

  /**
   * srl_classics_arrow, _center, _progress, _title and _update hold the consecutive values
   * 2131297721 to 2131297725, in that name order. This file lists title, update and arrow first
   * and the other two much later.
   */
  public static final int srl_classics_title = 2131297724;

  public static final int srl_classics_update = 2131297725;

  public static final int srl_classics_arrow = 2131297721;

  /**
   * Declared blank here and given 2131298257 by the last assignment of the static block. Before
   * that block runs the field would read as zero, but only code running during this class's own
   * initialization could see that, and the static block contains nothing but literal assignments.
   */
  public static final int vp_record;

  /**
   * rn_redbox_stack (2131297463) is the highest of the rn_ names. rn_frame_file (2131297455) and
   * rn_frame_method (2131297456) start the run, and the rn_redbox_ fields listed later fill
   * 2131297457 to 2131297462.
   */
  public static final int rn_redbox_stack = 2131297463;

  public static final int rn_frame_file = 2131297455;

  public static final int rn_frame_method = 2131297456;

  /**
   * rv_template (2131297494) sits between rv_record, a blank final set to 2131297492, and
   * rv_topbar (2131297495). No field in this class holds 2131297493.
   */
  public static final int rv_template = 2131297494;

  /**
   * Blank final set to 2131297763 in the static block. It is a different field from the inline
   * tab_layout (2131297761) and tabLayout (2131297758), despite the similar names.
   */
  public static final int tab_layout_record;

  public static final int ly_title = 2131297143;

  /**
   * cbScreenShot (2131296526), cbStatus (2131296527), cb_box (2131296528), cb_original
   * (2131296529) and cb_switch_line (2131296530) are consecutive. Camel-case names come first
   * because uppercase letters precede '_' in ASCII.
   */
  public static final int cb_box = 2131296528;

  public static final int cb_original = 2131296529;

  /**
   * Holds 2131296257, the lowest value in the class. The uppercase-initial names from here to
   * Translate (2131296288) all sit below the first lowercase name, accelerate (2131296289).
   */
  public static final int BLOCK = 2131296257;

  public static final int BOTH = 2131296258;

  /**
   * Java names are case sensitive. BOTTOM is 2131296259 while the lowercase bottom field is
   * 2131296433, so the two are not interchangeable even though they differ only in case.
   */
  public static final int BOTTOM = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * The four fields from here to 2131296265 follow BOTTOM_START (2131296261) with consecutive
   * values. In ASCII every uppercase letter sorts before every lowercase one, so a name starting
   * 'Ba' comes after 'BOTTOM_START', and the values rise in that same order.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296262;

  public static final int BaseQuickAdapter_dragging_support = 2131296263;

  public static final int BaseQuickAdapter_swiping_support = 2131296264;

  public static final int BaseQuickAdapter_viewholder_support = 2131296265;

  /**
   * FixedBehind (2131296268) and FixedFront (2131296269) come after the run ending at 2131296265,
   * so 2131296266 and 2131296267 have no field here.
   */
  public static final int FixedBehind = 2131296268;

  public static final int FixedFront = 2131296269;

  /**
   * LEFT (2131296270) is a different value from left (2131297063). MatchLayout takes 2131296272,
   * leaving 2131296271 without a field in this class.
   */
  public static final int LEFT = 2131296270;

  public static final int MatchLayout = 2131296272;

  /**
   * NONE (2131296273) and NORMAL (2131296274) have lowercase twins, none (2131297297) and normal
   * (2131297298), with other values. NO_DEBUG (2131296275) comes after NORMAL because '_' sorts
   * after 'R' in ASCII.
   */
  public static final int NONE = 2131296273;

  public static final int NORMAL = 2131296274;

  public static final int NO_DEBUG = 2131296275;

  /**
   * RIGHT (2131296276) and right (2131297447) are separate fields. SELECT follows at 2131296277,
   * and SHOW_ALL skips to 2131296279.
   */
  public static final int RIGHT = 2131296276;

  public static final int SELECT = 2131296277;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296279 to 2131296281, then Scale jumps to
   * 2131296283. No field in this class holds 2131296278 or 2131296282.
   */
  public static final int SHOW_ALL = 2131296279;

  public static final int SHOW_PATH = 2131296280;

  public static final int SHOW_PROGRESS = 2131296281;

  /**
   * Scale (2131296283) and the lowercase scale (2131297515) are distinct values, so the case of a
   * reference decides which one it gets.
   */
  public static final int Scale = 2131296283;

  /**
   * TOP (2131296284), TOP_END (2131296285) and TOP_START (2131296286) are consecutive. The
   * lowercase top is 2131297875 and the lowercase start is 2131297727, so mixing case selects a
   * different value.
   */
  public static final int TOP = 2131296284;

  public static final int TOP_END = 2131296285;

  public static final int TOP_START = 2131296286;

  /**
   * TRIANGLE (2131296287) and triangle (2131297897) are separate fields with unequal values.
   */
  public static final int TRIANGLE = 2131296287;

  public static final int Translate = 2131296288;

  /**
   * accelerate (2131296289) is the first lowercase-initial name and holds the value right after
   * Translate (2131296288).
   */
  public static final int accelerate = 2131296289;

  public static final int accessibility_action_clickable_span = 2131296290;

  public static final int accessibility_actions = 2131296291;

  /**
   * accessibility_custom_action_0 through _31 are 32 fields holding the 32 consecutive values
   * 2131296292 to 2131296323. They are numbered in text order, not numeric order, so the suffix is
   * not an offset from the _0 value.
   */
  public static final int accessibility_custom_action_0 = 2131296292;

  public static final int accessibility_custom_action_1 = 2131296293;

  /**
   * _10 (2131296294) comes right after _1 (2131296293). As text, '10' sorts between '1' and '2',
   * so _10 to _19 take 2131296294 to 2131296303.
   */
  public static final int accessibility_custom_action_10 = 2131296294;

  public static final int accessibility_custom_action_11 = 2131296295;

  public static final int accessibility_custom_action_12 = 2131296296;

  public static final int accessibility_custom_action_13 = 2131296297;

  public static final int accessibility_custom_action_14 = 2131296298;

  public static final int accessibility_custom_action_15 = 2131296299;

  public static final int accessibility_custom_action_16 = 2131296300;

  public static final int accessibility_custom_action_17 = 2131296301;

  public static final int accessibility_custom_action_18 = 2131296302;

  public static final int accessibility_custom_action_19 = 2131296303;

  /**
   * _2 holds 2131296304, eleven above _1 (2131296293), because the ten names _10 to _19 come
   * between them in text order. Computing _0 plus 2 would give 2131296294, which is _10, not _2.
   */
  public static final int accessibility_custom_action_2 = 2131296304;

  public static final int accessibility_custom_action_20 = 2131296305;

  public static final int accessibility_custom_action_21 = 2131296306;

  public static final int accessibility_custom_action_22 = 2131296307;

  public static final int accessibility_custom_action_23 = 2131296308;

  public static final int accessibility_custom_action_24 = 2131296309;

  public static final int accessibility_custom_action_25 = 2131296310;

  public static final int accessibility_custom_action_26 = 2131296311;

  public static final int accessibility_custom_action_27 = 2131296312;

  public static final int accessibility_custom_action_28 = 2131296313;

  public static final int accessibility_custom_action_29 = 2131296314;

  /**
   * _3 (2131296315) follows _29 (2131296314). _30 and _31 (2131296316 and 2131296317) come before
   * _4 (2131296318), and _4 to _9 are consecutive again, ending at 2131296323.
   */
  public static final int accessibility_custom_action_3 = 2131296315;

  public static final int accessibility_custom_action_30 = 2131296316;

  public static final int accessibility_custom_action_31 = 2131296317;

  public static final int accessibility_custom_action_4 = 2131296318;

  public static final int accessibility_custom_action_5 = 2131296319;

  public static final int accessibility_custom_action_6 = 2131296320;

  public static final int accessibility_custom_action_7 = 2131296321;

  public static final int accessibility_custom_action_8 = 2131296322;

  public static final int accessibility_custom_action_9 = 2131296323;

  /**
   * accessibility_hint to accessibility_value take 2131296324 to 2131296328, directly after the
   * numbered run.
   */
  public static final int accessibility_hint = 2131296324;

  public static final int accessibility_label = 2131296325;

  public static final int accessibility_role = 2131296326;

  public static final int accessibility_state = 2131296327;

  public static final int accessibility_value = 2131296328;

  /**
   * action jumps to 2131296332, so 2131296329 to 2131296331 have no field here. action0
   * (2131296333) sorts before actionDown because '0' precedes letters in ASCII.
   */
  public static final int action = 2131296332;

  public static final int action0 = 2131296333;

  public static final int actionDown = 2131296334;

  public static final int actionDownUp = 2131296335;

  public static final int actionUp = 2131296336;

  public static final int actionView = 2131296337;

  /**
   * action_bar and its six suffixed forms hold 2131296338 to 2131296344 consecutively. action_bar
   * itself comes first because it is a prefix of the others.
   */
  public static final int action_bar = 2131296338;

  public static final int action_bar_activity_content = 2131296339;

  public static final int action_bar_container = 2131296340;

  public static final int action_bar_root = 2131296341;

  public static final int action_bar_spinner = 2131296342;

  public static final int action_bar_subtitle = 2131296343;

  public static final int action_bar_title = 2131296344;

  public static final int action_container = 2131296345;

  public static final int action_context_bar = 2131296346;

  public static final int action_divider = 2131296347;

  /**
   * action_image is 2131296349, so 2131296348, between action_divider (2131296347) and this field,
   * has no field in this class.
   */
  public static final int action_image = 2131296349;

  public static final int action_menu_divider = 2131296350;

  public static final int action_menu_presenter = 2131296351;

  public static final int action_mode_bar = 2131296352;

  public static final int action_mode_bar_stub = 2131296353;

  public static final int action_mode_close_button = 2131296354;

  public static final int action_text = 2131296355;

  public static final int actions = 2131296356;

  public static final int activity_chooser_view_content = 2131296357;

  /**
   * add (2131296358) and addPhoto (2131296359) are consecutive, then addr jumps to 2131296365.
   * Nothing here holds 2131296360 to 2131296364.
   */
  public static final int add = 2131296358;

  public static final int addPhoto = 2131296359;

  public static final int addr = 2131296365;

  public static final int address_label_cl = 2131296367;

  public static final int alertTitle = 2131296372;

  public static final int aligned = 2131296373;

  public static final int allStates = 2131296375;

  public static final int allsize_textview = 2131296379;

  public static final int always = 2131296380;

  public static final int ampm = 2131296381;

  public static final int anchored = 2131296382;

  public static final int animateToEnd = 2131296383;

  public static final int animateToStart = 2131296384;

  public static final int antiClockwise = 2131296385;

  public static final int anticipate = 2131296386;

  public static final int any = 2131296387;

  public static final int appsize_textview = 2131296388;

  public static final int arc = 2131296389;

  public static final int asConfigured = 2131296390;

  public static final int async = 2131296391;

  public static final int auto = 2131296392;

  public static final int autoComplete = 2131296393;

  public static final int autoCompleteToEnd = 2131296394;

  public static final int autoCompleteToStart = 2131296395;

  public static final int auto_focus = 2131296396;

  /**
   * back (2131296397), backLayout, backView, back_img_in and backgroundView run consecutively to
   * 2131296401. back_img_in precedes backgroundView because '_' sorts before 'g'.
   */
  public static final int back = 2131296397;

  public static final int backLayout = 2131296398;

  public static final int backView = 2131296399;

  public static final int back_img_in = 2131296400;

  public static final int backgroundView = 2131296401;

  public static final int barLayout = 2131296403;

  public static final int barrier = 2131296404;

  public static final int base_container = 2131296406;

  /**
   * Declared before base_info_rv but holds the higher value: the static block sets base_info_rv to
   * 2131296407 and this field to 2131296408. The order of those two assignments has no effect,
   * because neither reads the other.
   */
  public static final int base_info_tv;

  public static final int base_info_rv;

  /**
   * baseline (2131296409) follows base_info_tv (2131296408) directly. So base_info_rv,
   * base_info_tv and baseline are three consecutive values, even though the first two are set in
   * the static block and baseline is inline.
   */
  public static final int baseline = 2131296409;

  public static final int beginning = 2131296413;

  public static final int bestChoice = 2131296426;

  public static final int bill_code = 2131296428;

  public static final int blocking = 2131296429;

  public static final int bold = 2131296430;

  public static final int both_month_week_view = 2131296431;

  public static final int bottom = 2131296433;

  public static final int bottomLayout = 2131296434;

  public static final int bounce = 2131296439;

  /**
   * btAction through btThreads are 22 fields with the consecutive values 2131296459 to 2131296480.
   * bt_retry (2131296481), btnCancel (2131296482) and btnSubmit (2131296483) follow.
   */
  public static final int btAction = 2131296459;

  public static final int btBatch = 2131296460;

  /**
   * btCancel (2131296461) is not btnCancel (2131296482), cancel (2131296513), tvCancel
   * (2131297918) or tv_cancel (2131298023). Each is a separate value despite the shared word.
   */
  public static final int btCancel = 2131296461;

  public static final int btCatCheck = 2131296462;

  public static final int btCatCount = 2131296463;

  public static final int btCatEnable = 2131296464;

  public static final int btCatLogError = 2131296465;

  public static final int btCatLogInfo = 2131296466;

  public static final int btCatLogWarn = 2131296467;

  public static final int btCatUpload = 2131296468;

  public static final int btConfirm = 2131296469;

  public static final int btDBClose = 2131296470;

  public static final int btEdit = 2131296471;

  public static final int btFileEnable = 2131296472;

  public static final int btFileFlush = 2131296473;

  public static final int btFileUpload = 2131296474;

  public static final int btLogPull = 2131296475;

  public static final int btPreView = 2131296476;

  public static final int btReStart = 2131296477;

  public static final int btSend = 2131296478;

  public static final int btSubmit = 2131296479;

  public static final int btThreads = 2131296480;

  public static final int bt_retry = 2131296481;

  public static final int btnCancel = 2131296482;

  public static final int btnSubmit = 2131296483;

  /**
   * btn_logout (2131296488) and btn_modify_password (2131296489) are blank finals assigned in the
   * static block. btn_clip, btn_search, btn_text and btn_undo are inline. A switch over btn_
   * values can use only the inline ones as case labels.
   */
  public static final int btn_logout;

  public static final int btn_modify_password;

  public static final int btn_search = 2131296494;

  /**
   * btn_search_wb (2131296495) is a blank final one above the inline btn_search (2131296494). The
   * names look alike, but only btn_search is a compile-time constant.
   */
  public static final int btn_search_wb;

  public static final int button = 2131296498;

  public static final int button2 = 2131296499;

  public static final int buttonPanel = 2131296500;

  public static final int calendarView = 2131296504;

  public static final int call_button_layout = 2131296505;

  public static final int calledPerson = 2131296507;

  public static final int calling_status = 2131296508;

  /**
   * cancel (2131296513), cancel_action (2131296514) and cancel_bg (2131296515) are consecutive.
   * 2131296516 has no field, so cancel_button (2131296517) is three above cancel_action, not two.
   */
  public static final int cancel = 2131296513;

  public static final int cancel_action = 2131296514;

  public static final int cancel_bg = 2131296515;

  public static final int cancel_button = 2131296517;

  public static final int cancel_imageview = 2131296518;

  public static final int carryVelocity = 2131296524;

  public static final int catalyst_redbox_title = 2131296525;

  public static final int cbScreenShot = 2131296526;

  public static final int cbStatus = 2131296527;

  public static final int cb_switch_line = 2131296530;

  public static final int center = 2131296531;

  public static final int centerCrop = 2131296532;

  public static final int centerInside = 2131296533;

  public static final int cg_colors = 2131296542;

  public static final int chain = 2131296543;

  public static final int chains = 2131296544;

  public static final int check_iv = 2131296545;

  /**
   * Blank final set to 2131296546, between the inline check_iv (2131296545) and checkbox
   * (2131296547). Its number appears only in the static block.
   */
  public static final int check_new_version_bt;

  public static final int checkbox = 2131296547;

  public static final int checkbox_cover_view = 2131296548;

  public static final int checked = 2131296550;

  public static final int chip = 2131296553;

  public static final int chip1 = 2131296554;

  public static final int chip2 = 2131296555;

  public static final int chip3 = 2131296556;

  public static final int chip_group = 2131296557;

  public static final int chk_status;

  public static final int chronometer = 2131296565;

  public static final int circle_center = 2131296566;

  public static final int cl_error_page = 2131296571;

  public static final int cl_page_root = 2131296574;

  public static final int cl_title_bar = 2131296578;

  /**
   * clear_edit_keyword (2131296580, static block) and clear_text (2131296581, inline) are adjacent
   * values of different kinds.
   */
  public static final int clear_edit_keyword;

  public static final int clear_text = 2131296581;

  public static final int clockwise = 2131296584;

  public static final int close = 2131296585;

  public static final int closeView = 2131296586;

  public static final int close_aiv = 2131296587;

  public static final int closest = 2131296588;

  public static final int coil_request_manager = 2131296591;

  public static final int collapseActionView = 2131296592;

  public static final int collapsed = 2131296593;

  public static final int column = 2131296594;

  public static final int column_reverse = 2131296595;

  /**
   * config_iv (2131296597) and config_tv (2131296599) are blank finals, while config_ll between
   * them (2131296598) is inline. All three values are consecutive.
   */
  public static final int config_iv;

  public static final int config_ll = 2131296598;

  public static final int config_tv;

  public static final int confirm = 2131296600;

  public static final int confirm_button = 2131296601;

  public static final int constraint = 2131296602;

  public static final int container = 2131296605;

  public static final int content = 2131296606;

  public static final int contentPanel = 2131296607;

  public static final int content_container = 2131296608;

  public static final int content_layout = 2131296609;

  public static final int content_textview = 2131296610;

  public static final int contiguous = 2131296612;

  public static final int continuousVelocity = 2131296613;

  public static final int coordinator = 2131296614;

  public static final int cos = 2131296615;

  public static final int counterclockwise = 2131296617;

  public static final int cr_red = 2131296618;

  public static final int cr_white = 2131296619;

  public static final int current = 2131296620;

  public static final int currentState = 2131296621;

  public static final int custom = 2131296622;

  public static final int customPanel = 2131296623;

  public static final int cut = 2131296624;

  public static final int daifa_logo_aiv = 2131296625;

  public static final int dataBinding = 2131296627;

  public static final int date = 2131296631;

  public static final int date_picker_actions = 2131296632;

  public static final int day = 2131296634;

  public static final int decelerate = 2131296635;

  public static final int decelerateAndComplete = 2131296636;

  public static final int decode = 2131296637;

  public static final int decode_failed = 2131296638;

  public static final int decode_succeeded = 2131296639;

  public static final int decor_content_parent = 2131296640;

  public static final int default_activity_button = 2131296641;

  public static final int default_mode = 2131296642;

  public static final int deliver_line = 2131296646;

  public static final int deltaRelative = 2131296656;

  public static final int design_bottom_sheet = 2131296658;

  public static final int design_menu_item_action_area = 2131296659;

  public static final int design_menu_item_action_area_stub = 2131296660;

  public static final int design_menu_item_text = 2131296661;

  public static final int design_navigation_view = 2131296662;

  public static final int dialog_bottom = 2131296667;

  public static final int dialog_button = 2131296668;

  public static final int dialog_cancel_bt = 2131296669;

  public static final int dialog_confirm_bt = 2131296670;

  public static final int dialog_content = 2131296671;

  public static final int dialog_content_view = 2131296672;

  public static final int dialog_context = 2131296673;

  public static final int dialog_jitu_tv = 2131296674;

  public static final int dialog_msg_tv = 2131296675;

  public static final int dialog_negative = 2131296676;

  public static final int dialog_positive = 2131296677;

  public static final int dialog_sure_btn = 2131296678;

  /**
   * dialog_tilte (2131296679) and dialog_title (2131296680) are distinct fields one apart. Both
   * names compile, so the spelling a caller uses decides the value.
   */
  public static final int dialog_tilte = 2131296679;

  public static final int dialog_title = 2131296680;

  public static final int dialog_title_tv = 2131296681;

  public static final int dialog_yuantong_tv = 2131296682;

  public static final int dimensions = 2131296685;

  public static final int direct = 2131296686;

  public static final int disableHome = 2131296687;

  public static final int disabled = 2131296692;

  public static final int disjoint = 2131296693;

  public static final int divider = 2131296694;

  public static final int divider_view = 2131296695;

  public static final int download_info_progress = 2131296696;

  /**
   * Blank final, set to 2131296697 in the static block, directly after the inline
   * download_info_progress (2131296696).
   */
  public static final int download_qrcode_aiv;

  public static final int dragAnticlockwise = 2131296698;

  public static final int dragClockwise = 2131296699;

  public static final int dragDown = 2131296700;

  public static final int dragEnd = 2131296701;

  public static final int dragLeft = 2131296702;

  public static final int dragRight = 2131296703;

  public static final int dragStart = 2131296704;

  public static final int dragUp = 2131296705;

  public static final int dropdown_menu = 2131296706;

  public static final int easeIn = 2131296707;

  public static final int easeInOut = 2131296708;

  public static final int easeOut = 2131296709;

  public static final int east = 2131296710;

  public static final int ed_phone = 2131296711;

  public static final int edit = 2131296712;

  public static final int editText_right = 2131296713;

  public static final int edit_query = 2131296719;

  public static final int edt_input = 2131296723;

  public static final int elastic = 2131296724;

  public static final int empty = 2131296730;

  public static final int empty_end = 2131296731;

  public static final int empty_start = 2131296733;

  public static final int enable_service_text = 2131296734;

  public static final int encode_failed = 2131296735;

  public static final int encode_succeeded = 2131296736;

  public static final int end = 2131296737;

  public static final int endToStart = 2131296738;

  public static final int end_call = 2131296739;

  public static final int end_padder = 2131296740;

  public static final int error = 2131296746;

  public static final int errorClose = 2131296747;

  public static final int errorReload = 2131296748;

  public static final int errorText = 2131296749;

  public static final int etInfo = 2131296750;

  public static final int etInput = 2131296751;

  public static final int etLogContent = 2131296752;

  public static final int etOpinion = 2131296753;

  public static final int etTag = 2131296754;

  public static final int exp_logo_cl = 2131296769;

  public static final int exp_logo_iv = 2131296770;

  public static final int exp_num_tv = 2131296773;

  public static final int expand = 2131296776;

  public static final int expand_activities_button = 2131296777;

  public static final int expanded = 2131296780;

  public static final int expanded_menu = 2131296781;

  public static final int express_name_tv = 2131296805;

  public static final int express_tv = 2131296808;

  public static final int fade = 2131296809;

  public static final int fail_reason_aiv = 2131296811;

  public static final int fail_reason_tv = 2131296812;

  public static final int fill = 2131296815;

  public static final int filled = 2131296818;

  public static final int finderView = 2131296819;

  public static final int first_day_of_month = 2131296820;

  public static final int fitBottomStart = 2131296822;

  public static final int fitCenter = 2131296823;

  public static final int fitEnd = 2131296824;

  public static final int fitStart = 2131296825;

  public static final int fitXY = 2131296827;

  public static final int fixed = 2131296828;

  public static final int flClose = 2131296829;

  public static final int flScan = 2131296830;

  public static final int fl_content = 2131296831;

  public static final int fl_custom_scan = 2131296832;

  public static final int fl_scan = 2131296834;

  public static final int fl_video = 2131296835;

  public static final int fl_web_scan = 2131296836;

  public static final int fl_webview = 2131296837;

  public static final int flash_light_ll = 2131296839;

  public static final int flash_light_text = 2131296840;

  public static final int flex_end = 2131296841;

  public static final int flex_start = 2131296842;

  public static final int flip = 2131296843;

  public static final int floating = 2131296844;

  public static final int focusCrop = 2131296845;

  public static final int forever = 2131296846;

  public static final int fps_text = 2131296847;

  /**
   * fragment_agreement (2131296849) and fragment_container (2131296850) are static-block values.
   * fragment_container_view_tag (2131296851) and fragment_device_sswitch (2131296852) are inline,
   * and 2131296853 has no field before fragment_information (2131296854).
   */
  public static final int fragment_agreement;

  public static final int fragment_container;

  public static final int fragment_container_view_tag = 2131296851;

  public static final int fragment_device_sswitch = 2131296852;

  public static final int fragment_information;

  public static final int fragment_organization;

  /**
   * fragment_personal (2131296856) is inline, although fragment_information and
   * fragment_organization just above it, at 2131296854 and 2131296855, are set in the static
   * block.
   */
  public static final int fragment_personal = 2131296856;

  public static final int frameContent = 2131296859;

  public static final int frameLayout = 2131296860;

  public static final int front = 2131296861;

  public static final int frost = 2131296862;

  public static final int get_value = 2131296873;

  public static final int ghost_view = 2131296874;

  public static final int ghost_view_holder = 2131296875;

  public static final int glide_custom_view_target_tag = 2131296877;

  public static final int gone = 2131296879;

  public static final int grid = 2131296883;

  public static final int group_divider = 2131296885;

  public static final int guideline = 2131296894;

  public static final int h5_app_icon = 2131296895;

  public static final int h5_app_name = 2131296896;

  public static final int h5_progress = 2131296897;

  public static final int h5_title = 2131296898;

  public static final int have_img_iv;

  public static final int header_title = 2131296906;

  public static final int hidden = 2131296907;

  public static final int hms_message_text = 2131296909;

  public static final int hms_progress_bar = 2131296910;

  public static final int hms_progress_text = 2131296911;

  public static final int home = 2131296912;

  public static final int homeAsUp = 2131296913;

  public static final int honorRequest = 2131296917;

  public static final int horizontal = 2131296918;

  public static final int horizontal_only = 2131296919;

  public static final int hour = 2131296920;

  public static final int ib_clip_cancel = 2131296921;

  public static final int ib_clip_done = 2131296922;

  public static final int ib_clip_rotate = 2131296923;

  public static final int icon = 2131296924;

  public static final int icon_group = 2131296925;

  public static final int ifRoom = 2131296927;

  public static final int ignore = 2131296928;

  public static final int ignoreRequest = 2131296929;

  public static final int image = 2131296931;

  public static final int imageContent = 2131296932;

  public static final int imageView = 2131296933;

  public static final int image_canvas = 2131296934;

  public static final int image_menu_done = 2131296935;

  public static final int image_rv_menu = 2131296936;

  public static final int img = 2131296937;

  public static final int img_app_icon = 2131296938;

  public static final int img_back = 2131296939;

  public static final int img_btn = 2131296940;

  public static final int img_file_check = 2131296941;

  public static final int img_file_icon = 2131296942;

  public static final int img_flash_light = 2131296943;

  /**
   * img_head_photo_iv (2131296944) and img_scan (2131296948) are blank finals. img_scan is
   * distinct from ivScan (2131297026), flScan, fl_scan, llScan and title_scan, which are all
   * inline.
   */
  public static final int img_head_photo_iv;

  public static final int img_net_error = 2131296946;

  public static final int img_pop_close = 2131296947;

  public static final int img_scan;

  public static final int img_scan_close = 2131296949;

  public static final int img_upload_tv = 2131296950;

  public static final int img_view_company = 2131296952;

  public static final int img_view_dash_line = 2131296953;

  public static final int img_view_dots = 2131296954;

  public static final int img_view_phone = 2131296957;

  public static final int img_view_scan_time = 2131296960;

  public static final int immediateStop = 2131296964;

  public static final int immersion_fits_layout_overlap = 2131296965;

  public static final int immersion_navigation_bar_view = 2131296966;

  public static final int immersion_status_bar_view = 2131296967;

  public static final int incl_toolbar = 2131296979;

  public static final int included = 2131296980;

  public static final int info = 2131296981;

  /**
   * info (2131296981) is inline. info_item_name (2131296983), info_item_phone (2131296984) and
   * info_sv (2131296986) come from the static block, and 2131296982 and 2131296985 have no field
   * here.
   */
  public static final int info_item_name;

  public static final int info_item_phone;

  public static final int info_sv;

  public static final int inputView = 2131296987;

  public static final int invisible = 2131296989;

  public static final int inward = 2131296990;

  public static final int italic = 2131296991;

  public static final int item_cl = 2131296992;

  /**
   * The six item_ blank finals take 2131296994, 2131296996, 2131297000, 2131297001, 2131297002 and
   * 2131297005. The inline item_cl (2131296992), item_network_feed_root_layout (2131296998) and
   * item_touch_helper_previous_elevation (2131297009) sit among them, so a value alone does not
   * show which kind a field is.
   */
  public static final int item_machine_model;

  public static final int item_model_change;

  public static final int item_network_feed_root_layout = 2131296998;

  public static final int item_peripheral_support_setting;

  public static final int item_phone_model;

  public static final int item_privacy_info;

  public static final int item_service_terms;

  public static final int item_touch_helper_previous_elevation = 2131297009;

  public static final int ivActionIcon = 2131297011;

  public static final int ivAppIcon = 2131297012;

  public static final int ivArtwork = 2131297013;

  public static final int ivBack = 2131297014;

  public static final int ivClear = 2131297015;

  public static final int ivClose = 2131297016;

  public static final int ivFlash = 2131297017;

  public static final int ivFlashlight = 2131297018;

  public static final int ivIcon = 2131297019;

  public static final int ivLine = 2131297020;

  public static final int ivMedia = 2131297021;

  public static final int ivPause = 2131297022;

  public static final int ivPhoto = 2131297023;

  public static final int ivPlayer = 2131297024;

  public static final int ivRemove = 2131297025;

  public static final int ivScan = 2131297026;

  public static final int ivSelect = 2131297027;

  public static final int ivVideo = 2131297028;

  /**
   * iv_back (2131297031), ivBack (2131297014), img_back (2131296939), back (2131296397), tbv_back
   * and title_back are all separate values. The prefix and separator in the name decide which one
   * a reference gets.
   */
  public static final int iv_back = 2131297031;

  public static final int iv_calendar_last = 2131297033;

  public static final int iv_calendar_next = 2131297034;

  public static final int iv_check = 2131297035;

  public static final int iv_enter = 2131297038;

  public static final int iv_image = 2131297042;

  public static final int iv_tab_icon = 2131297049;

  public static final int iv_toast_icon = 2131297050;

  public static final int jumpToEnd = 2131297052;

  public static final int jumpToStart = 2131297053;

  public static final int labeled = 2131297054;

  public static final int last_select_day = 2131297055;

  public static final int last_select_day_ignore_current = 2131297056;

  public static final int launch_product_query = 2131297057;

  public static final int layout = 2131297058;

  public static final int layout_bottom = 2131297060;

  public static final int layout_footer = 2131297061;

  public static final int layout_op_sub = 2131297062;

  public static final int left = 2131297063;

  public static final int leftToRight = 2131297064;

  public static final int left_back = 2131297065;

  public static final int left_title = 2131297066;

  public static final int line = 2131297077;

  /**
   * line_area (2131297080), line_contact (2131297082) and line_contact_name (2131297083) are blank
   * finals. line3 (2131297079) sits just before line_area because '3' sorts before '_'.
   */
  public static final int line_area;

  public static final int line_contact;

  public static final int line_contact_name;

  public static final int linear = 2131297086;

  public static final int listMode = 2131297088;

  public static final int list_item = 2131297089;

  public static final int llApp = 2131297091;

  public static final int llArtwork = 2131297092;

  public static final int llBattery = 2131297093;

  public static final int llBottom = 2131297094;

  public static final int llCPU = 2131297095;

  /**
   * llCPU (2131297095) and llCpu (2131297096) differ only in case and by one in value. Both exist,
   * so the casing of a reference selects between them.
   */
  public static final int llCpu = 2131297096;

  public static final int llDevice = 2131297097;

  public static final int llFlashlight = 2131297098;

  public static final int llFolder = 2131297099;

  public static final int llFps = 2131297100;

  public static final int llHz = 2131297101;

  public static final int llLog = 2131297102;

  public static final int llMem = 2131297103;

  public static final int llMemory = 2131297104;

  public static final int llNet = 2131297105;

  public static final int llRoot = 2131297106;

  public static final int llScan = 2131297107;

  public static final int llSelect = 2131297108;

  public static final int llTop = 2131297109;

  public static final int ll_back = 2131297110;

  public static final int ll_button_container = 2131297111;

  public static final int ll_empty = 2131297113;

  public static final int ll_error = 2131297114;

  public static final int ll_feed_root_layout = 2131297115;

  public static final int ll_left = 2131297117;

  public static final int ll_loading = 2131297118;

  public static final int ll_right = 2131297120;

  public static final int ll_tap = 2131297121;

  public static final int ll_title_bar_left = 2131297122;

  public static final int ll_title_bar_right = 2131297123;

  public static final int ll_top = 2131297124;

  public static final int ll_top_container = 2131297125;

  public static final int ll_week = 2131297126;

  public static final int load_more_load_end_view = 2131297127;

  public static final int load_more_load_fail_view = 2131297128;

  public static final int load_more_loading_view = 2131297129;

  public static final int loading = 2131297130;

  public static final int loadingBar = 2131297131;

  public static final int loading_layout = 2131297132;

  public static final int loading_progress = 2131297133;

  public static final int loading_text = 2131297134;

  public static final int logo_iv = 2131297139;

  public static final int loopViewOne = 2131297140;

  public static final int loopViewThree = 2131297141;

  public static final int loopViewTwo = 2131297142;

  /**
   * machine_model_acb (2131297145) and machine_model_tv (2131297146) mirror phone_model_acb
   * (2131297369) and phone_model_tv (2131297370). Both pairs are set in the static block, with the
   * _acb field one below its _tv field.
   */
  public static final int machine_model_acb;

  public static final int machine_model_tv;

  public static final int mark_first = 2131297149;

  public static final int mark_second = 2131297150;

  public static final int mark_third = 2131297151;

  public static final int maskView = 2131297152;

  public static final int masked = 2131297153;

  public static final int match_constraint = 2131297154;

  public static final int match_parent = 2131297155;

  public static final int material_clock_display = 2131297156;

  public static final int material_clock_face = 2131297157;

  public static final int material_clock_hand = 2131297158;

  public static final int material_clock_period_am_button = 2131297159;

  public static final int material_clock_period_pm_button = 2131297160;

  public static final int material_clock_period_toggle = 2131297161;

  public static final int material_hour_text_input = 2131297162;

  public static final int material_hour_tv = 2131297163;

  public static final int material_label = 2131297164;

  public static final int material_minute_text_input = 2131297165;

  public static final int material_minute_tv = 2131297166;

  public static final int material_textinput_timepicker = 2131297167;

  public static final int material_timepicker_cancel_button = 2131297168;

  public static final int material_timepicker_container = 2131297169;

  public static final int material_timepicker_edit_text = 2131297170;

  public static final int material_timepicker_mode_button = 2131297171;

  public static final int material_timepicker_ok_button = 2131297172;

  public static final int material_timepicker_view = 2131297173;

  public static final int material_value_index = 2131297174;

  public static final int media_actions = 2131297175;

  public static final int menuLayout = 2131297176;

  public static final int message = 2131297178;

  public static final int middle = 2131297187;

  public static final int min = 2131297188;

  public static final int mini = 2131297189;

  public static final int mini_left = 2131297190;

  public static final int mini_left_back = 2131297191;

  public static final int mini_left_home = 2131297192;

  public static final int mini_left_space = 2131297193;

  public static final int mini_right = 2131297194;

  public static final int mini_right_close = 2131297195;

  public static final int mini_right_more = 2131297196;

  public static final int mini_right_space = 2131297197;

  public static final int mini_title = 2131297198;

  public static final int minutes = 2131297199;

  /**
   * mode_all (2131297200), mode_fix (2131297201) and mode_only_current (2131297202) are
   * consecutive. They differ from default_mode (2131296642), multi_mode (2131297258), range_mode
   * (2131297419) and single_mode (2131297678), whose word order is reversed.
   */
  public static final int mode_all = 2131297200;

  public static final int mode_fix = 2131297201;

  public static final int mode_only_current = 2131297202;

  /**
   * module_base_info_ll (2131297207) and module_set_ll (2131297208) are consecutive blank finals.
   */
  public static final int module_base_info_ll;

  public static final int module_set_ll;

  public static final int mon = 2131297209;

  public static final int month = 2131297210;

  public static final int month_grid = 2131297211;

  public static final int month_navigation_bar = 2131297212;

  public static final int month_navigation_fragment_toggle = 2131297213;

  public static final int month_navigation_next = 2131297214;

  public static final int month_navigation_previous = 2131297215;

  public static final int month_title = 2131297216;

  public static final int moreView = 2131297217;

  public static final int motion_base = 2131297218;

  public static final int mtrl_anchor_parent = 2131297235;

  public static final int mtrl_calendar_day_selector_frame = 2131297236;

  public static final int mtrl_calendar_days_of_week = 2131297237;

  public static final int mtrl_calendar_frame = 2131297238;

  public static final int mtrl_calendar_main_pane = 2131297239;

  public static final int mtrl_calendar_months = 2131297240;

  public static final int mtrl_calendar_selection_frame = 2131297241;

  public static final int mtrl_calendar_text_input_frame = 2131297242;

  public static final int mtrl_calendar_year_selector_frame = 2131297243;

  public static final int mtrl_card_checked_layer_id = 2131297244;

  public static final int mtrl_child_content_container = 2131297245;

  public static final int mtrl_internal_children_alpha_tag = 2131297246;

  public static final int mtrl_motion_snapshot_view = 2131297247;

  public static final int mtrl_picker_fullscreen = 2131297248;

  public static final int mtrl_picker_header = 2131297249;

  public static final int mtrl_picker_header_selection_text = 2131297250;

  public static final int mtrl_picker_header_title_and_selection = 2131297251;

  public static final int mtrl_picker_header_toggle = 2131297252;

  public static final int mtrl_picker_text_input_date = 2131297253;

  public static final int mtrl_picker_text_input_range_end = 2131297254;

  public static final int mtrl_picker_text_input_range_start = 2131297255;

  public static final int mtrl_picker_title_text = 2131297256;

  public static final int mtrl_view_tag_bottom_padding = 2131297257;

  public static final int multi_mode = 2131297258;

  public static final int multiply = 2131297259;

  public static final int name_layout = 2131297264;

  public static final int name_textview = 2131297266;

  public static final int nav_controller_view_tag = 2131297269;

  public static final int nav_host_fragment_container = 2131297271;

  public static final int navigation_bar_item_icon_view = 2131297274;

  public static final int navigation_bar_item_labels_group = 2131297275;

  public static final int navigation_bar_item_large_label_view = 2131297276;

  public static final int navigation_bar_item_small_label_view = 2131297277;

  public static final int navigation_header_container = 2131297279;

  public static final int navigation_personal = 2131297281;

  public static final int network_bar_chart = 2131297284;

  /**
   * Blank final set to 2131297285, between the inline network_bar_chart (2131297284) and
   * network_pier_chart (2131297286).
   */
  public static final int network_change_setting;

  public static final int network_pier_chart = 2131297286;

  public static final int never = 2131297287;

  public static final int neverCompleteToEnd = 2131297288;

  public static final int neverCompleteToStart = 2131297289;

  public static final int noState = 2131297296;

  public static final int none = 2131297297;

  public static final int normal = 2131297298;

  public static final int north = 2131297299;

  public static final int notification_background = 2131297302;

  public static final int notification_main_column = 2131297303;

  public static final int notification_main_column_container = 2131297304;

  public static final int nowrap = 2131297306;

  public static final int ntv_trace_detail_view = 2131297307;

  public static final int off = 2131297309;

  public static final int on = 2131297310;

  public static final int onAttachStateChangeListener = 2131297311;

  public static final int onDateChanged = 2131297312;

  /**
   * only_month_view (2131297313) and only_week_view (2131297314) are consecutive.
   * both_month_week_view is far away at 2131296431, because its name sorts under b.
   */
  public static final int only_month_view = 2131297313;

  public static final int only_week_view = 2131297314;

  public static final int options1 = 2131297315;

  public static final int options2 = 2131297316;

  public static final int options3 = 2131297317;

  public static final int optionspicker = 2131297318;

  public static final int outline = 2131297320;

  public static final int outmost_container = 2131297321;

  public static final int outward = 2131297322;

  public static final int overlay_bottom = 2131297323;

  public static final int overlay_image = 2131297324;

  public static final int overlay_top = 2131297325;

  public static final int overshoot = 2131297326;

  public static final int packed = 2131297327;

  public static final int pagerIndicator = 2131297328;

  public static final int parallax = 2131297333;

  public static final int parent = 2131297334;

  public static final int parentPanel = 2131297335;

  public static final int parentRelative = 2131297336;

  public static final int parent_matrix = 2131297337;

  public static final int password_et = 2131297340;

  public static final int password_toggle = 2131297344;

  public static final int path = 2131297345;

  public static final int pathRelative = 2131297346;

  public static final int percent = 2131297352;

  /**
   * The eight personal_ names from here through personal_versioninfofragment hold the consecutive
   * values 2131297356 to 2131297363. Seven are set in the static block;
   * personal_peripheralsupportsettingfragment is inline.
   */
  public static final int personal_action_personal_customsettingsfragment_to_fragment_device_sswitch;

  public static final int personal_action_personal_settingfragment_to_personal_peripheralsupportsettingfragment;

  public static final int personal_customsettingsfragment;

  public static final int personal_operatelogfragment;

  /**
   * The only inline member of the personal_ run. It can serve as a switch case label, while its
   * neighbours personal_operatelogfragment (2131297359) and personal_settingfragment (2131297361)
   * cannot.
   */
  public static final int personal_peripheralsupportsettingfragment = 2131297360;

  public static final int personal_settingfragment;

  public static final int personal_smssendrecordfragment;

  public static final int personal_versioninfofragment;

  public static final int phone_call_avater = 2131297365;

  public static final int phone_model_acb;

  public static final int phone_model_tv;

  public static final int phone_number = 2131297373;

  public static final int photoView = 2131297375;

  public static final int pickerLayout = 2131297376;

  public static final int pickerViewAlone = 2131297377;

  public static final int pickerViewAloneLayout = 2131297378;

  public static final int pickerViewLinkage = 2131297379;

  public static final int pickerWrapper = 2131297380;

  public static final int pin = 2131297381;

  public static final int position = 2131297382;

  public static final int post = 2131297383;

  public static final int postLayout = 2131297384;

  public static final int post_value = 2131297385;

  public static final int preview_view = 2131297390;

  public static final int progress = 2131297394;

  /**
   * progressBar (2131297395), progress_bar (2131297397) and progressbar (2131297400) are three
   * different values. progressBarMsg (2131297396) sits between the first two.
   */
  public static final int progressBar = 2131297395;

  public static final int progressBarMsg = 2131297396;

  public static final int progress_bar = 2131297397;

  public static final int progress_circular = 2131297398;

  public static final int progress_horizontal = 2131297399;

  public static final int progressbar = 2131297400;

  /**
   * qr_code_aiv (2131297403), download_qrcode_aiv (2131296697) and save_qrcode_tv (2131297513) are
   * all blank finals, despite their spread-out values.
   */
  public static final int qr_code_aiv;

  public static final int question_iv = 2131297413;

  public static final int quit = 2131297416;

  public static final int radio = 2131297417;

  public static final int radioGroup2 = 2131297418;

  public static final int range_mode = 2131297419;

  public static final int rb_man = 2131297422;

  public static final int rb_select = 2131297424;

  public static final int rb_women = 2131297425;

  public static final int rcvFolder = 2131297426;

  public static final int react_test_id = 2131297427;

  public static final int read_bt = 2131297429;

  public static final int recieve_phone_aiv = 2131297431;

  public static final int recieve_phone_tv = 2131297432;

  public static final int rectangles = 2131297433;

  /**
   * recyclerView (2131297434, static block) and recycler_address (2131297435, inline) are
   * adjacent. The camel-case name comes first because 'V' precedes '_' in ASCII.
   */
  public static final int recyclerView;

  public static final int recycler_address = 2131297435;

  public static final int resend_select_acb = 2131297441;

  public static final int restart_preview = 2131297442;

  /**
   * result_cl (2131297443) fills the slot between restart_preview (2131297442) and
   * return_scan_result (2131297444).
   */
  public static final int result_cl;

  public static final int return_scan_result = 2131297444;

  public static final int reverseSawtooth = 2131297445;

  public static final int rg_modes = 2131297446;

  public static final int right = 2131297447;

  public static final int rightToLeft = 2131297448;

  public static final int right_back = 2131297449;

  public static final int right_icon = 2131297450;

  public static final int right_side = 2131297452;

  public static final int right_title = 2131297453;

  public static final int rn_redbox_dismiss_button = 2131297457;

  public static final int rn_redbox_line_separator = 2131297458;

  public static final int rn_redbox_loading_indicator = 2131297459;

  public static final int rn_redbox_reload_button = 2131297460;

  public static final int rn_redbox_report_button = 2131297461;

  public static final int rn_redbox_report_label = 2131297462;

  public static final int root = 2131297476;

  public static final int rounded = 2131297477;

  public static final int row = 2131297478;

  public static final int row_index_key = 2131297479;

  public static final int row_reverse = 2131297480;

  public static final int rtv_msg_tip = 2131297481;

  public static final int rvAction = 2131297482;

  public static final int rvLog = 2131297483;

  public static final int rvOpinionType = 2131297484;

  public static final int rvResource = 2131297485;

  public static final int rvResourceInfo = 2131297486;

  public static final int rvScreenShot = 2131297487;

  public static final int rvSelected = 2131297488;

  public static final int rv_file_list = 2131297489;

  public static final int rv_images = 2131297490;

  public static final int rv_record;

  public static final int rv_topbar = 2131297495;

  public static final int rv_ztp_dialog_list = 2131297496;

  public static final int sat = 2131297504;

  public static final int save_non_transition_alpha = 2131297509;

  public static final int save_overlay_view = 2131297510;

  public static final int save_qrcode_tv;

  public static final int sawtooth = 2131297514;

  public static final int scale = 2131297515;

  public static final int scan_title = 2131297587;

  public static final int scankit_decode = 2131297589;

  public static final int scankit_decode_failed = 2131297590;

  public static final int scankit_decode_succeeded = 2131297591;

  public static final int scankit_launch_product_query = 2131297592;

  public static final int scankit_quit = 2131297593;

  public static final int scankit_restart_preview = 2131297594;

  public static final int scankit_return_scan_result = 2131297595;

  public static final int screen = 2131297597;

  public static final int scroll = 2131297598;

  public static final int scrollIndicatorDown = 2131297599;

  public static final int scrollIndicatorUp = 2131297600;

  public static final int scrollView = 2131297601;

  public static final int scroll_layout = 2131297602;

  public static final int scrollable = 2131297603;

  public static final int sdv_image = 2131297604;

  /**
   * search (2131297605) is a blank final, while search_badge (2131297615) and the other search_
   * fields are inline. The nine values 2131297606 to 2131297614 have no field here.
   */
  public static final int search;

  public static final int search_badge = 2131297615;

  public static final int search_bar = 2131297616;

  public static final int search_button = 2131297618;

  public static final int search_close_btn = 2131297623;

  public static final int search_edit_frame = 2131297624;

  public static final int search_go_btn = 2131297625;

  public static final int search_mag_icon = 2131297626;

  public static final int search_plate = 2131297627;

  public static final int search_src_text = 2131297631;

  public static final int search_voice_btn = 2131297632;

  public static final int second = 2131297633;

  public static final int selectLayout = 2131297635;

  public static final int selectView = 2131297636;

  public static final int select_dialog_listview = 2131297638;

  public static final int select_express_rcv = 2131297641;

  public static final int selected = 2131297650;

  public static final int selection_type = 2131297651;

  /**
   * set_rv (2131297662) and set_tv (2131297663) are consecutive blank finals.
   */
  public static final int set_rv;

  public static final int set_tv;

  public static final int sharedValueSet = 2131297664;

  public static final int sharedValueUnset = 2131297665;

  public static final int shortcut = 2131297666;

  public static final int showCustom = 2131297667;

  public static final int showHome = 2131297668;

  public static final int showTitle = 2131297669;

  public static final int shrink = 2131297671;

  public static final int sin = 2131297677;

  public static final int single_mode = 2131297678;

  public static final int size_layout = 2131297679;

  public static final int skipped = 2131297681;

  public static final int slide = 2131297682;

  public static final int sms_content_aiv = 2131297686;

  public static final int sms_content_tv = 2131297687;

  public static final int sms_module_cl = 2131297688;

  public static final int sms_send_state_tv = 2131297694;

  public static final int snackbar_action = 2131297697;

  public static final int snackbar_text = 2131297698;

  public static final int solid_line_end = 2131297701;

  public static final int solid_line_fir = 2131297702;

  public static final int south = 2131297703;

  public static final int space = 2131297704;

  public static final int space_around = 2131297705;

  public static final int space_between = 2131297706;

  public static final int space_evenly = 2131297708;

  public static final int spacer = 2131297709;

  public static final int special_effects_controller_view_tag = 2131297710;

  public static final int spline = 2131297711;

  public static final int split_action_bar = 2131297712;

  public static final int spread = 2131297713;

  public static final int spread_inside = 2131297714;

  public static final int spring = 2131297715;

  public static final int square = 2131297716;

  public static final int src_atop = 2131297717;

  public static final int src_in = 2131297718;

  public static final int src_over = 2131297719;

  public static final int srl_classics_center = 2131297722;

  public static final int srl_classics_progress = 2131297723;

  public static final int standard = 2131297726;

  public static final int start = 2131297727;

  public static final int startHorizontal = 2131297728;

  public static final int startToEnd = 2131297729;

  public static final int startVertical = 2131297730;

  public static final int staticLayout = 2131297735;

  public static final int staticPostLayout = 2131297736;

  public static final int status_bar_latest_event_content = 2131297740;

  public static final int stop = 2131297746;

  public static final int stretch = 2131297747;

  public static final int submenuarrow = 2131297748;

  public static final int submit_area = 2131297749;

  public static final int sun = 2131297752;

  public static final int surfaceView = 2131297755;

  public static final int tabLayout = 2131297758;

  public static final int tabMode = 2131297759;

  /**
   * tab_layout (2131297761), tabLayout (2131297758), tabMode (2131297759) and tab_layout_record
   * (2131297763) are distinct. Uppercase letters sort before '_', so the camel-case names hold the
   * lower values.
   */
  public static final int tab_layout = 2131297761;

  public static final int tag_accessibility_actions = 2131297765;

  public static final int tag_accessibility_clickable_spans = 2131297766;

  public static final int tag_accessibility_heading = 2131297767;

  public static final int tag_accessibility_pane_title = 2131297768;

  public static final int tag_on_apply_window_listener = 2131297769;

  public static final int tag_on_receive_content_listener = 2131297770;

  public static final int tag_on_receive_content_mime_types = 2131297771;

  public static final int tag_screen_reader_focusable = 2131297772;

  public static final int tag_state_description = 2131297773;

  public static final int tag_transition_group = 2131297774;

  public static final int tag_unhandled_key_event_manager = 2131297776;

  public static final int tag_unhandled_key_listeners = 2131297777;

  public static final int tag_window_insets_animation_callback = 2131297778;

  public static final int tbv_back = 2131297780;

  public static final int tbv_more = 2131297781;

  public static final int test_checkbox_android_button_tint = 2131297787;

  public static final int test_checkbox_app_button_tint = 2131297788;

  public static final int test_radiobutton_android_button_tint = 2131297789;

  public static final int test_radiobutton_app_button_tint = 2131297790;

  public static final int test_webview = 2131297791;

  public static final int text = 2131297792;

  public static final int text2 = 2131297793;

  public static final int textSpacerNoButtons = 2131297795;

  public static final int textSpacerNoTitle = 2131297796;

  public static final int textView_camera = 2131297799;

  public static final int textView_cancel = 2131297800;

  public static final int textView_open_album = 2131297801;

  public static final int textWatcher = 2131297802;

  public static final int text_bottom_text = 2131297803;

  public static final int text_edittext = 2131297804;

  public static final int text_icon = 2131297805;

  public static final int text_input_end_icon = 2131297806;

  public static final int text_input_error_icon = 2131297807;

  public static final int text_input_start_icon = 2131297808;

  public static final int text_radiobutton = 2131297809;

  public static final int textinput_counter = 2131297810;

  public static final int textinput_error = 2131297811;

  public static final int textinput_helper_text = 2131297812;

  public static final int textinput_placeholder = 2131297813;

  public static final int textinput_prefix_text = 2131297814;

  public static final int textinput_suffix_text = 2131297815;

  public static final int textureView = 2131297816;

  public static final int textview = 2131297817;

  public static final int third_app_dl_progress_text = 2131297818;

  public static final int third_app_dl_progressbar = 2131297819;

  public static final int third_app_warn_text = 2131297820;

  public static final int time = 2131297828;

  public static final int time_tv = 2131297829;

  public static final int timepicker = 2131297830;

  public static final int title = 2131297834;

  public static final int title2 = 2131297835;

  public static final int titleDividerNoCustom = 2131297836;

  public static final int title_app_back = 2131297837;

  public static final int title_app_close = 2131297838;

  public static final int title_app_home = 2131297839;

  public static final int title_app_left = 2131297840;

  public static final int title_app_left_space = 2131297841;

  public static final int title_app_more = 2131297842;

  public static final int title_app_name = 2131297843;

  public static final int title_app_right = 2131297844;

  public static final int title_app_right_space = 2131297845;

  public static final int title_back = 2131297846;

  public static final int title_back_text = 2131297847;

  public static final int title_bar = 2131297848;

  public static final int title_close = 2131297849;

  public static final int title_close_text = 2131297850;

  public static final int title_ll = 2131297851;

  public static final int title_more = 2131297852;

  public static final int title_more_text = 2131297853;

  public static final int title_name = 2131297854;

  public static final int title_scan = 2131297855;

  public static final int title_template = 2131297856;

  public static final int tl_title = 2131297857;

  public static final int tmp_layout1 = 2131297858;

  public static final int tmp_line = 2131297861;

  public static final int tmp_scan = 2131297865;

  public static final int toast = 2131297869;

  /**
   * toast (2131297869), toast_tv (2131297870) and tv_toast_msg (2131298148) are separate values,
   * though each name contains the same word.
   */
  public static final int toast_tv = 2131297870;

  public static final int toolbar = 2131297872;

  public static final int toolbar_line = 2131297874;

  public static final int top = 2131297875;

  public static final int topPanel = 2131297876;

  public static final int total = 2131297877;

  public static final int total_down = 2131297878;

  public static final int total_number = 2131297882;

  public static final int total_sec = 2131297883;

  public static final int total_tips = 2131297884;

  public static final int total_upload = 2131297886;

  public static final int totle_item_cl = 2131297887;

  public static final int touch_outside = 2131297888;

  public static final int transition_current_scene = 2131297892;

  public static final int transition_layout_save = 2131297893;

  public static final int transition_position = 2131297894;

  public static final int transition_scene_layoutid_cache = 2131297895;

  public static final int transition_transform = 2131297896;

  public static final int triangle = 2131297897;

  /**
   * The camel-case tv names from tvAction to tvVersionNameKey follow ASCII name order, and their
   * values rise from 2131297898 to 2131298007.
   */
  public static final int tvAction = 2131297898;

  public static final int tvActionText = 2131297899;

  /**
   * Each tvXxxKey field holds one more than its tvXxx partner, for example tvApkPath 2131297900
   * and tvApkPathKey 2131297901. Referencing the partner by mistake still compiles.
   */
  public static final int tvApkPath = 2131297900;

  public static final int tvApkPathKey = 2131297901;

  public static final int tvApkSize = 2131297902;

  public static final int tvApkSizeKey = 2131297903;

  public static final int tvApp = 2131297904;

  public static final int tvAppDesc = 2131297905;

  public static final int tvAppName = 2131297906;

  public static final int tvBack = 2131297907;

  public static final int tvBattery = 2131297908;

  public static final int tvBluetoothMac = 2131297909;

  public static final int tvBluetoothMacKey = 2131297910;

  public static final int tvBluetoothName = 2131297911;

  public static final int tvBluetoothNameKey = 2131297912;

  public static final int tvBluetoothStatus = 2131297913;

  public static final int tvBluetoothStatusKey = 2131297914;

  public static final int tvBottom = 2131297915;

  public static final int tvBrand = 2131297916;

  public static final int tvBrandKey = 2131297917;

  public static final int tvCancel = 2131297918;

  public static final int tvClear = 2131297919;

  public static final int tvClose = 2131297920;

  public static final int tvCount = 2131297921;

  public static final int tvCpu = 2131297922;

  public static final int tvCpuType = 2131297923;

  public static final int tvCpuTypeKey = 2131297924;

  public static final int tvDebug = 2131297925;

  public static final int tvDebugKey = 2131297926;

  public static final int tvDeviceId = 2131297927;

  public static final int tvDeviceIdKey = 2131297928;

  public static final int tvDuration = 2131297929;

  public static final int tvFlashlight = 2131297930;

  public static final int tvFolder = 2131297931;

  public static final int tvFps = 2131297932;

  public static final int tvInfo = 2131297933;

  public static final int tvInstall = 2131297934;

  public static final int tvInstallKey = 2131297935;

  public static final int tvLanguage = 2131297936;

  public static final int tvLanguageKey = 2131297937;

  public static final int tvLevel = 2131297938;

  public static final int tvLoadingMsg = 2131297939;

  public static final int tvLog = 2131297940;

  public static final int tvManufacturerName = 2131297941;

  public static final int tvManufacturerNameKey = 2131297942;

  public static final int tvMaxSdk = 2131297943;

  public static final int tvMaxSdkKey = 2131297944;

  public static final int tvMd5 = 2131297945;

  public static final int tvMd5Key = 2131297946;

  public static final int tvMem = 2131297947;

  public static final int tvMessage = 2131297948;

  public static final int tvMinSdk = 2131297949;

  public static final int tvMinSdkKey = 2131297950;

  public static final int tvModel = 2131297951;

  public static final int tvModelKey = 2131297952;

  public static final int tvName = 2131297953;

  public static final int tvNameKey = 2131297954;

  public static final int tvNetworkName = 2131297955;

  public static final int tvNetworkNameKey = 2131297956;

  public static final int tvNetworkStatus = 2131297957;

  public static final int tvNetworkStatusKey = 2131297958;

  public static final int tvNetworkType = 2131297959;

  public static final int tvNetworkTypeKey = 2131297960;

  public static final int tvOpinionCount = 2131297961;

  public static final int tvOpinionType = 2131297962;

  public static final int tvPackageName = 2131297963;

  public static final int tvPackageNameKey = 2131297964;

  public static final int tvPermission = 2131297965;

  public static final int tvPermissionKey = 2131297966;

  public static final int tvPosition = 2131297967;

  public static final int tvPrivatePath = 2131297968;

  public static final int tvPrivatePathKey = 2131297969;

  public static final int tvProcess = 2131297970;

  public static final int tvProcessKey = 2131297971;

  public static final int tvProduct = 2131297972;

  public static final int tvProductKey = 2131297973;

  public static final int tvRelease = 2131297974;

  public static final int tvReleaseKey = 2131297975;

  public static final int tvResult = 2131297976;

  public static final int tvRomSize = 2131297977;

  public static final int tvRomSizeKey = 2131297978;

  public static final int tvRoot = 2131297979;

  public static final int tvRootKey = 2131297980;

  public static final int tvScreenSize = 2131297981;

  public static final int tvScreenSizeKey = 2131297982;

  public static final int tvSdSize = 2131297983;

  public static final int tvSdSizeKey = 2131297984;

  public static final int tvSdStatus = 2131297985;

  public static final int tvSdStatusKey = 2131297986;

  public static final int tvSdkCode = 2131297987;

  public static final int tvSdkCodeKey = 2131297988;

  public static final int tvSelectPosition = 2131297989;

  public static final int tvSha1 = 2131297990;

  public static final int tvSha1Key = 2131297991;

  public static final int tvSha256 = 2131297992;

  public static final int tvSha256Key = 2131297993;

  public static final int tvSubmit = 2131297994;

  public static final int tvTag = 2131297995;

  public static final int tvTake = 2131297996;

  public static final int tvTitle = 2131297997;

  public static final int tvTop = 2131297998;

  public static final int tvUpdate = 2131297999;

  public static final int tvUpdateKey = 2131298000;

  public static final int tvUuid = 2131298001;

  public static final int tvUuidKey = 2131298002;

  /**
   * tvVersion (2131298003), tvVersionCode, tvVersionName, tv_version_code (2131298156),
   * tv_version_name (2131298157), version_tv and version_textview are all different values.
   */
  public static final int tvVersion = 2131298003;

  public static final int tvVersionCode = 2131298004;

  public static final int tvVersionCodeKey = 2131298005;

  public static final int tvVersionName = 2131298006;

  public static final int tvVersionNameKey = 2131298007;

  /**
   * tv_address (2131298010) is a blank final, while tv_album_folder (2131298012) right after it is
   * inline. The tv_ section mixes the two kinds field by field.
   */
  public static final int tv_address;

  public static final int tv_album_folder = 2131298012;

  public static final int tv_app_info = 2131298013;

  public static final int tv_area;

  public static final int tv_band_width = 2131298015;

  public static final int tv_bill_code = 2131298016;

  public static final int tv_bill_code_desc = 2131298017;

  public static final int tv_body = 2131298020;

  public static final int tv_cancel = 2131298023;

  public static final int tv_cdc_name;

  public static final int tv_center_coding;

  public static final int tv_center_name;

  public static final int tv_clip_reset = 2131298030;

  public static final int tv_company_name;

  public static final int tv_confirm = 2131298033;

  public static final int tv_contact;

  public static final int tv_contact_name;

  public static final int tv_content = 2131298036;

  public static final int tv_content_info = 2131298037;

  public static final int tv_cur_time = 2131298038;

  public static final int tv_current_line_state = 2131298039;

  public static final int tv_current_select_line = 2131298040;

  public static final int tv_current_text = 2131298041;

  public static final int tv_done = 2131298049;

  public static final int tv_dubbo_tag = 2131298050;

  public static final int tv_empty = 2131298051;

  public static final int tv_env = 2131298052;

  public static final int tv_express = 2131298056;

  public static final int tv_feed_content_type = 2131298062;

  public static final int tv_feed_cost_time = 2131298063;

  public static final int tv_feed_method = 2131298064;

  public static final int tv_feed_size = 2131298065;

  public static final int tv_feed_status = 2131298066;

  public static final int tv_finish = 2131298067;

  /**
   * The seven tv_label_ blank finals hold the consecutive values 2131298071 to 2131298077.
   * tv_left_text (2131298078), which follows, is inline.
   */
  public static final int tv_label_address;

  public static final int tv_label_area;

  public static final int tv_label_coding;

  public static final int tv_label_company;

  public static final int tv_label_contact;

  public static final int tv_label_contact_name;

  public static final int tv_label_name;

  public static final int tv_left_text = 2131298078;

  public static final int tv_left_top = 2131298079;

  public static final int tv_limit_tips = 2131298080;

  public static final int tv_line1_name = 2131298081;

  public static final int tv_line1_name_value = 2131298082;

  public static final int tv_line1_state = 2131298083;

  public static final int tv_line2_name_value = 2131298084;

  public static final int tv_line_name = 2131298085;

  public static final int tv_loading_name = 2131298086;

  public static final int tv_main_content = 2131298087;

  /**
   * Blank final, 2131298088. tv_main_content (2131298087) just before it is inline.
   */
  public static final int tv_manager;

  public static final int tv_module_name = 2131298091;

  public static final int tv_name = 2131298092;

  public static final int tv_net_info = 2131298093;

  public static final int tv_network_feed_url = 2131298094;

  public static final int tv_network_test = 2131298095;

  public static final int tv_operate_name;

  public static final int tv_phone_content = 2131298100;

  public static final int tv_phone_desc = 2131298101;

  public static final int tv_phone_error_tips = 2131298102;

  /**
   * tv_phone_num (2131298103) is a blank final one above the inline tv_phone_error_tips
   * (2131298102). tv_phone_content and tv_phone_desc take 2131298100 and 2131298101.
   */
  public static final int tv_phone_num;

  public static final int tv_pkg_name = 2131298105;

  public static final int tv_preview = 2131298106;

  public static final int tv_progress = 2131298108;

  public static final int tv_prompt = 2131298109;

  public static final int tv_record_desc = 2131298112;

  public static final int tv_record_time = 2131298113;

  public static final int tv_record_title = 2131298114;

  public static final int tv_reload = 2131298115;

  public static final int tv_request_headers = 2131298117;

  public static final int tv_response_headers = 2131298119;

  public static final int tv_right = 2131298120;

  public static final int tv_righttext = 2131298121;

  public static final int tv_salesman = 2131298123;

  public static final int tv_scan_time = 2131298124;

  public static final int tv_sub_right = 2131298138;

  public static final int tv_sub_title = 2131298139;

  public static final int tv_tab_title = 2131298140;

  public static final int tv_template_content = 2131298142;

  public static final int tv_tight_text_and_icon = 2131298143;

  public static final int tv_tips = 2131298146;

  public static final int tv_title = 2131298147;

  public static final int tv_toast_msg = 2131298148;

  public static final int tv_trace_content = 2131298150;

  public static final int tv_trace_point = 2131298151;

  public static final int tv_trace_url = 2131298152;

  public static final int tv_url = 2131298153;

  public static final int tv_url_content = 2131298154;

  /**
   * Set to 2131298155 in the static block and followed by the inline tv_version_code at
   * 2131298156.
   */
  public static final int tv_user_name;

  public static final int tv_version_code = 2131298156;

  public static final int tv_version_name = 2131298157;

  public static final int tv_web_info = 2131298158;

  public static final int tv_ztp_dialog_list_item = 2131298159;

  public static final int txtContent = 2131298160;

  public static final int txt_close = 2131298162;

  public static final int txt_empty_hint = 2131298163;

  public static final int txt_file_info = 2131298164;

  public static final int txt_file_name = 2131298165;

  public static final int txt_image_cancel = 2131298166;

  public static final int txt_image_preview = 2131298167;

  public static final int txt_image_preview_qr = 2131298168;

  public static final int txt_image_save = 2131298169;

  public static final int txt_image_share = 2131298170;

  public static final int txt_loading_hint = 2131298171;

  public static final int txt_net_error = 2131298172;

  public static final int txt_reload = 2131298173;

  public static final int txt_send = 2131298174;

  public static final int txt_title = 2131298175;

  public static final int txt_title_bar_title = 2131298176;

  public static final int unchecked = 2131298177;

  public static final int underline = 2131298178;

  public static final int uniform = 2131298180;

  public static final int unlabeled = 2131298181;

  public static final int up = 2131298190;

  public static final int upload_iv = 2131298194;

  /**
   * Blank final, 2131298195, one above the inline upload_iv (2131298194).
   */
  public static final int upload_log_setting;

  public static final int useLogo = 2131298197;

  public static final int use_audio = 2131298201;

  public static final int utvBottomIconView = 2131298202;

  public static final int utvLeftIconView = 2131298203;

  public static final int utvRightIconView = 2131298204;

  public static final int utvTopIconView = 2131298205;

  public static final int v_line_1 = 2131298206;

  public static final int v_line_2 = 2131298207;

  public static final int v_line_3 = 2131298208;

  public static final int v_line_4 = 2131298209;

  public static final int version_layout = 2131298211;

  /**
   * version_show_atv (2131298212) and version_tv (2131298214) are blank finals around the inline
   * version_textview (2131298213).
   */
  public static final int version_show_atv;

  public static final int version_textview = 2131298213;

  public static final int version_tv;

  public static final int vertical = 2131298215;

  public static final int vertical_only = 2131298216;

  public static final int vertify_code_send_tv = 2131298217;

  public static final int videoPlayer = 2131298220;

  public static final int videoView = 2131298221;

  public static final int view3 = 2131298222;

  public static final int viewPage = 2131298223;

  public static final int viewPager = 2131298224;

  /**
   * view_bg_blue (2131298225) and view_bg_information (2131298226) are static-block values.
   * view_bottom (2131298227) continues the run as an inline constant.
   */
  public static final int view_bg_blue;

  public static final int view_bg_information;

  public static final int view_bottom = 2131298227;

  public static final int view_divider = 2131298228;

  public static final int view_feed_status = 2131298229;

  public static final int view_horizontal = 2131298230;

  /**
   * view_line_spe (2131298231) is the static-block value between view_horizontal (2131298230) and
   * view_offset_helper (2131298232).
   */
  public static final int view_line_spe;

  public static final int view_offset_helper = 2131298232;

  /**
   * view_pager (2131298233), viewPager (2131298224) and viewPage (2131298223) are three separate
   * values.
   */
  public static final int view_pager = 2131298233;

  public static final int view_tag_base_adapter_holder = 2131298236;

  public static final int view_tag_base_adapter_position = 2131298237;

  public static final int view_tag_instance_handle = 2131298238;

  public static final int view_tag_native_id = 2131298239;

  public static final int view_trace_ling = 2131298240;

  public static final int view_trace_status = 2131298241;

  public static final int view_transition = 2131298242;

  public static final int view_tree_lifecycle_owner = 2131298243;

  public static final int view_tree_saved_state_registry_owner = 2131298244;

  public static final int view_tree_view_model_store_owner = 2131298245;

  public static final int viewer_adapter_item_data = 2131298246;

  public static final int viewer_adapter_item_holder = 2131298247;

  public static final int viewer_adapter_item_key = 2131298248;

  public static final int viewer_start_view_location_0 = 2131298249;

  public static final int viewer_start_view_location_1 = 2131298250;

  /**
   * viewfinderView (2131298251) and viewfinder_view (2131298252) differ only by the separator and
   * by one in value.
   */
  public static final int viewfinderView = 2131298251;

  public static final int viewfinder_view = 2131298252;

  public static final int visible = 2131298253;

  public static final int visible_removing_fragment_view_tag = 2131298254;

  /**
   * voice_setting_cl (2131298255) is the static-block value between
   * visible_removing_fragment_view_tag (2131298254) and vp_month (2131298256).
   */
  public static final int voice_setting_cl;

  public static final int vp_week = 2131298258;

  public static final int vs_op = 2131298259;

  public static final int vs_op_sub = 2131298260;

  public static final int webContainer = 2131298264;

  public static final int webError = 2131298265;

  public static final int webViewContainer = 2131298267;

  public static final int web_close = 2131298268;

  public static final int west = 2131298269;

  public static final int withText = 2131298271;

  public static final int withinBounds = 2131298272;

  public static final int wrap = 2131298273;

  public static final int wrap_content = 2131298274;

  public static final int wrap_content_constrained = 2131298275;

  public static final int wrap_reverse = 2131298276;

  public static final int x_left = 2131298277;

  public static final int x_right = 2131298278;

  public static final int year = 2131298281;

  public static final int yt_not_empty_tip_tv = 2131298282;

  public static final int zero_corner_chip = 2131298283;

  public static final int zrnWebLoadError = 2131298286;

  public static final int zrnWebLoading = 2131298287;

  public static final int ztp_toast_image = 2131298288;

  /**
   * Holds 2131298289, the highest value in the class.
   */
  public static final int ztp_toast_text = 2131298289;

  // Assigned here rather than inline so these ids are not compile-time constants.
  static {
    // Runs once, when the JVM initializes the class. Reading any blank final triggers that, but
    // reading an inline constant does not. Each blank final declared above must be assigned here
    // exactly once. The assignments run in ascending value order from 2131296407 to 2131298257,
    // but each right side is a literal, so reordering them changes nothing.
    base_info_rv = 2131296407;
    base_info_tv = 2131296408;
    btn_logout = 2131296488;
    btn_modify_password = 2131296489;
    btn_search_wb = 2131296495;
    check_new_version_bt = 2131296546;
    chk_status = 2131296564;
    clear_edit_keyword = 2131296580;
    config_iv = 2131296597;
    config_tv = 2131296599;
    download_qrcode_aiv = 2131296697;
    fragment_agreement = 2131296849;
    fragment_container = 2131296850;
    fragment_information = 2131296854;
    fragment_organization = 2131296855;
    have_img_iv = 2131296901;
    img_head_photo_iv = 2131296944;
    img_scan = 2131296948;
    info_item_name = 2131296983;
    info_item_phone = 2131296984;
    info_sv = 2131296986;
    item_machine_model = 2131296994;
    item_model_change = 2131296996;
    item_peripheral_support_setting = 2131297000;
    item_phone_model = 2131297001;
    item_privacy_info = 2131297002;
    item_service_terms = 2131297005;
    lin_info_detail = 2131297069;
    line_area = 2131297080;
    line_contact = 2131297082;
    line_contact_name = 2131297083;
    machine_model_acb = 2131297145;
    machine_model_tv = 2131297146;
    module_base_info_ll = 2131297207;
    module_set_ll = 2131297208;
    network_change_setting = 2131297285;
    personal_action_personal_customsettingsfragment_to_fragment_device_sswitch = 2131297356;
    personal_action_personal_settingfragment_to_personal_peripheralsupportsettingfragment = 2131297357;
    personal_customsettingsfragment = 2131297358;
    personal_operatelogfragment = 2131297359;
    personal_settingfragment = 2131297361;
    personal_smssendrecordfragment = 2131297362;
    personal_versioninfofragment = 2131297363;
    phone_model_acb = 2131297369;
    phone_model_tv = 2131297370;
    qr_code_aiv = 2131297403;
    recyclerView = 2131297434;
    result_cl = 2131297443;
    rv_record = 2131297492;
    save_qrcode_tv = 2131297513;
    search = 2131297605;
    set_rv = 2131297662;
    set_tv = 2131297663;
    tab_layout_record = 2131297763;
    tv_address = 2131298010;
    tv_area = 2131298014;
    tv_cdc_name = 2131298024;
    tv_center_coding = 2131298025;
    tv_center_name = 2131298026;
    tv_company_name = 2131298032;
    tv_contact = 2131298034;
    tv_contact_name = 2131298035;
    tv_label_address = 2131298071;
    tv_label_area = 2131298072;
    tv_label_coding = 2131298073;
    tv_label_company = 2131298074;
    tv_label_contact = 2131298075;
    tv_label_contact_name = 2131298076;
    tv_label_name = 2131298077;
    tv_manager = 2131298088;
    tv_operate_name = 2131298098;
    tv_phone_num = 2131298103;
    tv_user_name = 2131298155;
    upload_log_setting = 2131298195;
    version_show_atv = 2131298212;
    version_tv = 2131298214;
    view_bg_blue = 2131298225;
    view_bg_information = 2131298226;
    view_line_spe = 2131298231;
    voice_setting_cl = 2131298255;
    // The last and highest value set in this block (2131298257). A new blank final added above
    // needs a matching line in this block, or compilation fails.
    vp_record = 2131298257;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. Every member is static
   * and needs no instance.
   */
  private R$id() {}
}
