/*
 * Defines 611 named int constants and nothing else: there are no methods, no state that changes
 * after loading, and no behavior beyond setting the values. The values rise by exactly one per
 * declaration, from 2131361792 for the first name to 2131362402 for the last. The names are
 * declared in ascending order of their character codes, so each value follows from a name's
 * position in that order and no two names share a value. 492 constants get their value where they
 * are declared and are compile-time constants. The other 119 are declared blank and filled in by
 * the static block at the bottom, and the two kinds interleave within one unbroken run of values.
 */
package unnamed;

public final class ViewIds
{
	/**
	 * ALT holds the lowest value, 2131361792, and counting declarations from here gives any other
	 * value: SHIFT is five declarations later and holds 2131361797. Fields initialized in place
	 * like this one are constant variables, so a class that reads them gets the number copied in
	 * when that class is compiled. A changed value here reaches such a reader only after the
	 * reader is recompiled too.
	 */
	public static final int ALT = 2131361792;

	public static final int CTRL = 2131361793;

	public static final int FUNCTION = 2131361794;

	public static final int META = 2131361795;

	public static final int NO_DEBUG = 2131361796;

	public static final int SHIFT = 2131361797;

	/**
	 * SHIFT sorts ahead of SHOW_ALL because the names first differ at the third character, where
	 * 'I' (73) precedes 'O' (79). That gives SHIFT 2131361797 and SHOW_ALL 2131361798.
	 */
	public static final int SHOW_ALL = 2131361798;

	public static final int SHOW_PATH = 2131361799;

	public static final int SHOW_PROGRESS = 2131361800;

	public static final int SYM = 2131361801;

	/**
	 * Ordering by character code puts every name that starts with an uppercase letter ahead of all
	 * lowercase-initial names, which is why this one follows SYM (2131361801) and precedes
	 * accelerate (2131361803). Names that differ only in letter case are separate constants with
	 * separate values: this one is 2131361802, while viewFog near the end is 2131362382.
	 */
	public static final int ViewFog = 2131361802;

	public static final int accelerate = 2131361803;

	public static final int accessibility_action_clickable_span = 2131361804;

	/**
	 * The numeric suffixes in this run sort as text, not as numbers: _0 (2131361805), then _1,
	 * then _10 through _19, and only then _2 at 2131361817. The value for suffix n therefore
	 * cannot be found by adding n to the value of _0; for n = 2 that sum, 2131361807, is the value
	 * of _10.
	 */
	public static final int accessibility_custom_action_0 = 2131361805;

	public static final int accessibility_custom_action_1 = 2131361806;

	public static final int accessibility_custom_action_10 = 2131361807;

	public static final int accessibility_custom_action_11 = 2131361808;

	public static final int accessibility_custom_action_12 = 2131361809;

	public static final int accessibility_custom_action_13 = 2131361810;

	public static final int accessibility_custom_action_14 = 2131361811;

	public static final int accessibility_custom_action_15 = 2131361812;

	public static final int accessibility_custom_action_16 = 2131361813;

	public static final int accessibility_custom_action_17 = 2131361814;

	public static final int accessibility_custom_action_18 = 2131361815;

	public static final int accessibility_custom_action_19 = 2131361816;

	public static final int accessibility_custom_action_2 = 2131361817;

	public static final int accessibility_custom_action_20 = 2131361818;

	public static final int accessibility_custom_action_21 = 2131361819;

	public static final int accessibility_custom_action_22 = 2131361820;

	public static final int accessibility_custom_action_23 = 2131361821;

	public static final int accessibility_custom_action_24 = 2131361822;

	public static final int accessibility_custom_action_25 = 2131361823;

	public static final int accessibility_custom_action_26 = 2131361824;

	public static final int accessibility_custom_action_27 = 2131361825;

	public static final int accessibility_custom_action_28 = 2131361826;

	public static final int accessibility_custom_action_29 = 2131361827;

	/**
	 * The same text ordering continues here: _3 is 2131361828 because _20 through _29 sort ahead
	 * of it, and _30 and _31 (2131361829 and 2131361830) come before _4 at 2131361831.
	 */
	public static final int accessibility_custom_action_3 = 2131361828;

	public static final int accessibility_custom_action_30 = 2131361829;

	public static final int accessibility_custom_action_31 = 2131361830;

	public static final int accessibility_custom_action_4 = 2131361831;

	public static final int accessibility_custom_action_5 = 2131361832;

	public static final int accessibility_custom_action_6 = 2131361833;

	public static final int accessibility_custom_action_7 = 2131361834;

	public static final int accessibility_custom_action_8 = 2131361835;

	public static final int accessibility_custom_action_9 = 2131361836;

	/**
	 * actionDown and the other camel-case action names sort ahead of action_bar because 'D' (68)
	 * and 'U' (85) have lower codes than '_' (95). That puts actionDown at 2131361837 and
	 * action_bar at 2131361840.
	 */
	public static final int actionDown = 2131361837;

	public static final int actionDownUp = 2131361838;

	public static final int actionUp = 2131361839;

	public static final int action_bar = 2131361840;

	public static final int action_bar_activity_content = 2131361841;

	public static final int action_bar_container = 2131361842;

	public static final int action_bar_root = 2131361843;

	public static final int action_bar_spinner = 2131361844;

	public static final int action_bar_subtitle = 2131361845;

	public static final int action_bar_title = 2131361846;

	public static final int action_container = 2131361847;

	public static final int action_context_bar = 2131361848;

	public static final int action_divider = 2131361849;

	public static final int action_image = 2131361850;

	public static final int action_menu_divider = 2131361851;

	public static final int action_menu_presenter = 2131361852;

	public static final int action_mode_bar = 2131361853;

	public static final int action_mode_bar_stub = 2131361854;

	public static final int action_mode_close_button = 2131361855;

	public static final int action_sound = 2131361856;

	public static final int action_text = 2131361857;

	public static final int actions = 2131361858;

	public static final int activity_chooser_view_content = 2131361859;

	public static final int add = 2131361860;

	public static final int adjust_height = 2131361861;

	public static final int adjust_width = 2131361862;

	public static final int adtune_background_view = 2131361863;

	public static final int adtune_content_container = 2131361864;

	public static final int adtune_drag_view_container = 2131361865;

	public static final int adtune_webview_container = 2131361866;

	public static final int age = 2131361867;

	public static final int age_divider = 2131361868;

	public static final int alertTitle = 2131361869;

	public static final int aligned = 2131361870;

	public static final int all = 2131361871;

	public static final int allStates = 2131361872;

	public static final int always = 2131361873;

	public static final int androidx_window_activity_scope = 2131361874;

	public static final int animateToEnd = 2131361875;

	public static final int animateToStart = 2131361876;

	public static final int antiClockwise = 2131361877;

	public static final int anticipate = 2131361878;

	public static final int asConfigured = 2131361879;

	public static final int async = 2131361880;

	public static final int auto = 2131361881;

	public static final int autoComplete = 2131361882;

	public static final int autoCompleteToEnd = 2131361883;

	public static final int autoCompleteToStart = 2131361884;

	public static final int barrier = 2131361885;

	public static final int base_tabbed_title_container_scroller = 2131361886;

	public static final int baseline = 2131361887;

	public static final int beginOnFirstDraw = 2131361888;

	public static final int beginning = 2131361889;

	public static final int bestChoice = 2131361890;

	/**
	 * bitmap_load_references_tag (2131361891) and load_references_tag further down (2131362158)
	 * share a suffix but hold unrelated values, since each value comes only from the full name's
	 * sort position.
	 */
	public static final int bitmap_load_references_tag = 2131361891;

	public static final int blocking = 2131361892;

	public static final int body = 2131361893;

	public static final int body_container = 2131361894;

	public static final int bottom = 2131361895;

	public static final int bounce = 2131361896;

	public static final int bounceBoth = 2131361897;

	public static final int bounceEnd = 2131361898;

	public static final int bounceStart = 2131361899;

	public static final int browser_actions_header_text = 2131361900;

	public static final int browser_actions_menu_item_icon = 2131361901;

	public static final int browser_actions_menu_item_text = 2131361902;

	public static final int browser_actions_menu_items = 2131361903;

	public static final int browser_actions_menu_view = 2131361904;

	/**
	 * button1 is a blank final: it has no initializer here, so the static block must assign it
	 * exactly once, which it does with 2131361905, one above browser_actions_menu_view. Being
	 * blank, it is not a constant variable. Other classes therefore cannot use it as a switch case
	 * label or an annotation value, and each read from another class goes through this class at
	 * run time.
	 */
	public static final int button1;

	public static final int button10;

	/**
	 * Digits and letters mix by character code: button1 is 2131361905, button10 2131361906,
	 * button10k 2131361907, button1k 2131361908 and button2 2131361909. The lowercase 'k' (107)
	 * sorts after every digit, so button10k lands between button10 and button1k.
	 */
	public static final int button10k;

	public static final int button1k;

	public static final int button2;

	public static final int button2k;

	public static final int button3;

	public static final int button4;

	public static final int button5;

	public static final int button5k;

	public static final int button6;

	public static final int button7;

	public static final int button8;

	public static final int button9;

	public static final int buttonAdFree;

	public static final int buttonAds;

	public static final int buttonBonus;

	public static final int buttonCapitals;

	public static final int buttonClose;

	public static final int buttonCountries;

	public static final int buttonCurrencies;

	/**
	 * buttonDe is initialized in place with 2131361926, although its neighbors buttonCurrencies
	 * (2131361925) and buttonFacebook (2131361928) get theirs in the static block. The run of
	 * values passes through both kinds of field, so inserting a name in order moves every later
	 * value, whether it is written in a declaration or in the static block.
	 */
	public static final int buttonDe = 2131361926;

	/**
	 * buttonEn completes the pair of in-place values, 2131361926 and 2131361927, that fill the gap
	 * between buttonCurrencies and buttonFacebook.
	 */
	public static final int buttonEn = 2131361927;

	public static final int buttonFacebook;

	public static final int buttonFlags;

	public static final int buttonInstagram;

	public static final int buttonInviteFriends;

	public static final int buttonMenu;

	public static final int buttonMultiplayer;

	public static final int buttonNextLevel;

	/**
	 * buttonPanel takes 2131361935, between buttonNextLevel (2131361934) and buttonProfile
	 * (2131361936), both assigned in the static block. It sorts there because 'N' precedes 'P',
	 * and within the 'P' names 'a' precedes 'r'.
	 */
	public static final int buttonPanel = 2131361935;

	public static final int buttonProfile;

	public static final int buttonRate;

	public static final int buttonRepeat;

	/**
	 * buttonRu, at 2131361939, is the only in-place value between buttonRepeat (2131361938) and
	 * buttonSend (2131361940).
	 */
	public static final int buttonRu = 2131361939;

	public static final int buttonSend;

	public static final int buttonStore;

	public static final int buttonTraining;

	public static final int buttonTryAgain;

	/**
	 * cache_measures resumes the in-place values at 2131361944, one past buttonTryAgain's
	 * 2131361943, which is the last button value the static block assigns.
	 */
	public static final int cache_measures = 2131361944;

	public static final int callMeasure = 2131361945;

	public static final int call_to_action = 2131361946;

	/**
	 * cardView1 through cardView4 and cardViewQuestion are blank finals holding 2131361947 to
	 * 2131361951, directly after call_to_action (2131361946).
	 */
	public static final int cardView1;

	public static final int cardView2;

	public static final int cardView3;

	public static final int cardView4;

	public static final int cardViewQuestion;

	/**
	 * cardViewSelector is in place at 2131361952, right after the blank cardViewQuestion
	 * (2131361951), because 'Q' precedes 'S'.
	 */
	public static final int cardViewSelector = 2131361952;

	public static final int carryVelocity = 2131361953;

	public static final int center = 2131361954;

	public static final int centerCrop = 2131361955;

	public static final int center_horizontal = 2131361956;

	public static final int center_vertical = 2131361957;

	public static final int chain = 2131361958;

	public static final int chain2 = 2131361959;

	public static final int chains = 2131361960;

	public static final int checkbox = 2131361961;

	public static final int checked = 2131361962;

	public static final int chronometer = 2131361963;

	public static final int clip_horizontal = 2131361964;

	public static final int clip_vertical = 2131361965;

	public static final int clockwise = 2131361966;

	public static final int close = 2131361967;

	public static final int close_appearance = 2131361968;

	public static final int closest = 2131361969;

	public static final int collapseActionView = 2131361970;

	public static final int constraint = 2131361971;

	public static final int constraintLayout = 2131361972;

	public static final int constraintLayout2 = 2131361973;

	public static final int constraintLayout3 = 2131361974;

	public static final int constraintLayout4 = 2131361975;

	/**
	 * constraintLayoutAnswer is the only blank final among the constraintLayout names. It holds
	 * 2131361976, between constraintLayout4 (2131361975) and constraintLayoutBottomBar
	 * (2131361977), since '4' (52) sorts before 'A' (65).
	 */
	public static final int constraintLayoutAnswer;

	public static final int constraintLayoutBottomBar = 2131361977;

	public static final int constraintLayoutButtons = 2131361978;

	public static final int content = 2131361979;

	public static final int contentPanel = 2131361980;

	public static final int continuousVelocity = 2131361981;

	public static final int cos = 2131361982;

	public static final int currentState = 2131361983;

	public static final int custom = 2131361984;

	public static final int customPanel = 2131361985;

	public static final int dark = 2131361986;

	public static final int decelerate = 2131361987;

	public static final int decelerateAndComplete = 2131361988;

	public static final int decor_content_parent = 2131361989;

	public static final int default_activity_button = 2131361990;

	public static final int deltaRelative = 2131361991;

	public static final int dependency_ordering = 2131361992;

	public static final int design_degradation_container = 2131361993;

	public static final int design_degradation_reference_view = 2131361994;

	public static final int dialog_button = 2131361995;

	public static final int dimensions = 2131361996;

	public static final int direct = 2131361997;

	public static final int disableHome = 2131361998;

	public static final int disableIntraAutoTransition = 2131361999;

	public static final int disablePostScroll = 2131362000;

	public static final int disableScroll = 2131362001;

	public static final int div_buttons = 2131362002;

	public static final int div_custom_tag = 2131362003;

	public static final int div_gallery = 2131362004;

	public static final int div_gallery_item_index = 2131362005;

	public static final int div_non_transition_alpha = 2131362006;

	public static final int div_penetrating_longtap_tag = 2131362007;

	public static final int div_releasable_list = 2131362008;

	public static final int div_tabbed_tab_title_item = 2131362009;

	public static final int div_tabs_block = 2131362010;

	public static final int div_tabs_container_helper = 2131362011;

	public static final int div_tabs_divider = 2131362012;

	public static final int div_tabs_pager_container = 2131362013;

	public static final int div_tooltips_tag = 2131362014;

	public static final int div_transition_position = 2131362015;

	public static final int domain = 2131362016;

	/**
	 * The three blank downBar names hold 2131362017 to 2131362019 in the order 50per, ExtraLife,
	 * SecondChance, because '5' sorts before 'E' and 'E' before 'S'.
	 */
	public static final int downBarButton50per;

	public static final int downBarButtonExtraLife;

	public static final int downBarButtonSecondChance;

	public static final int dragAnticlockwise = 2131362020;

	public static final int dragClockwise = 2131362021;

	public static final int dragDown = 2131362022;

	public static final int dragEnd = 2131362023;

	public static final int dragLeft = 2131362024;

	public static final int dragRight = 2131362025;

	public static final int dragStart = 2131362026;

	public static final int dragUp = 2131362027;

	public static final int easeIn = 2131362028;

	public static final int easeInOut = 2131362029;

	public static final int easeOut = 2131362030;

	public static final int east = 2131362031;

	/**
	 * editText holds 2131362032, between east (2131362031) and edit_query (2131362033): after the
	 * shared "ed", 'i' outranks 'a', and after "edit", 'T' (84) sorts ahead of '_' (95).
	 */
	public static final int editText;

	public static final int edit_query = 2131362033;

	public static final int end = 2131362034;

	public static final int expand_activities_button = 2131362035;

	public static final int expanded_menu = 2131362036;

	public static final int favicon = 2131362037;

	public static final int feedback = 2131362038;

	public static final int fill = 2131362039;

	public static final int fill_horizontal = 2131362040;

	public static final int fill_vertical = 2131362041;

	public static final int fit = 2131362042;

	public static final int fitCenter = 2131362043;

	public static final int fitXY = 2131362044;

	public static final int fixed = 2131362045;

	public static final int flip = 2131362046;

	public static final int forever = 2131362047;

	public static final int fragment_container_view_tag = 2131362048;

	public static final int frost = 2131362049;

	public static final int ghost_view = 2131362050;

	public static final int ghost_view_holder = 2131362051;

	public static final int gone = 2131362052;

	public static final int graph = 2131362053;

	public static final int graph_wrap = 2131362054;

	public static final int group_divider = 2131362055;

	public static final int grouping = 2131362056;

	public static final int groups = 2131362057;

	public static final int header_container = 2131362058;

	public static final int height = 2131362059;

	public static final int home = 2131362060;

	public static final int homeAsUp = 2131362061;

	public static final int honorRequest = 2131362062;

	public static final int horizontal_only = 2131362063;

	public static final int icon = 2131362064;

	public static final int icon_frame = 2131362065;

	public static final int icon_group = 2131362066;

	public static final int icon_large = 2131362067;

	public static final int icon_only = 2131362068;

	public static final int icon_placeholder = 2131362069;

	public static final int icon_small = 2131362070;

	public static final int ifRoom = 2131362071;

	public static final int ignore = 2131362072;

	public static final int ignoreRequest = 2131362073;

	public static final int image = 2131362074;

	/**
	 * The imageView names show the text ordering once more: imageView (2131362075), imageView1
	 * (2131362076), imageView10K (2131362077), imageView11 (2131362078), imageView1K (2131362079),
	 * then imageView2 (2131362080). A shorter name sorts before any longer name it prefixes.
	 */
	public static final int imageView = 2131362075;

	public static final int imageView1 = 2131362076;

	public static final int imageView10K = 2131362077;

	public static final int imageView11 = 2131362078;

	public static final int imageView1K = 2131362079;

	public static final int imageView2 = 2131362080;

	public static final int imageView2K = 2131362081;

	public static final int imageView3 = 2131362082;

	public static final int imageView4 = 2131362083;

	public static final int imageView5K = 2131362084;

	public static final int imageView6 = 2131362085;

	public static final int imageView7 = 2131362086;

	public static final int imageViewAdFree = 2131362087;

	/**
	 * From here the imageView names alternate between in-place and blank fields: imageViewAdFree
	 * (2131362087) is in place, the next three are blank (2131362088 to 2131362090), and
	 * imageViewBonus (2131362091) is in place again. Whether a field is blank has no effect on its
	 * position in the run of values.
	 */
	public static final int imageViewAnswer;

	public static final int imageViewAvatarPlayer1;

	public static final int imageViewAvatarPlayer2;

	public static final int imageViewBonus = 2131362091;

	public static final int imageViewCoins = 2131362092;

	public static final int imageViewExtraData;

	public static final int imageViewFacebook = 2131362094;

	public static final int imageViewFlag;

	public static final int imageViewInstagram = 2131362096;

	public static final int imageViewLife;

	public static final int imageViewLives;

	public static final int imageViewOption;

	public static final int imageViewPic;

	public static final int imageViewPlate = 2131362101;

	public static final int imageViewProfileFlag;

	public static final int imageViewProfileFlagEdit;

	public static final int imageViewRespect = 2131362104;

	public static final int imageViewStar1;

	public static final int imageViewStar2;

	public static final int imageViewStar3;

	public static final int imageViewStar4;

	public static final int imageViewStar5;

	public static final int imageViewTitleFlag;

	public static final int imageViewWatchVideo;

	public static final int image_loaded_flag = 2131362112;

	public static final int immediateStop = 2131362113;

	public static final int included = 2131362114;

	public static final int info = 2131362115;

	public static final int instream_advertiser = 2131362116;

	public static final int instream_call_to_action = 2131362117;

	public static final int instream_mute = 2131362118;

	public static final int instream_progress_display_view = 2131362119;

	public static final int instream_skip = 2131362120;

	public static final int invisible = 2131362121;

	public static final int italic = 2131362122;

	public static final int item1 = 2131362123;

	public static final int item2 = 2131362124;

	public static final int item3 = 2131362125;

	public static final int item4 = 2131362126;

	public static final int item_touch_helper_previous_elevation = 2131362127;

	public static final int jumpToEnd = 2131362128;

	public static final int jumpToStart = 2131362129;

	public static final int layout = 2131362130;

	public static final int left = 2131362131;

	public static final int legacy = 2131362132;

	public static final int light = 2131362133;

	public static final int line1 = 2131362134;

	public static final int line3 = 2131362135;

	public static final int linear = 2131362136;

	public static final int linearLayout = 2131362137;

	public static final int linearLayout2 = 2131362138;

	public static final int linearLayout3 = 2131362139;

	public static final int linearLayout4 = 2131362140;

	public static final int linearLayout5 = 2131362141;

	public static final int linearLayout6 = 2131362142;

	public static final int linearLayout7 = 2131362143;

	public static final int linearLayout8 = 2131362144;

	/**
	 * linearLayoutBottom is blank with 2131362145, following the in-place linearLayout8
	 * (2131362144) because '8' (56) sorts before 'B' (66).
	 */
	public static final int linearLayoutBottom;

	public static final int linearLayoutCoins = 2131362146;

	public static final int linearLayoutCounter = 2131362147;

	public static final int linearLayoutFlag;

	public static final int linearLayoutFog = 2131362149;

	public static final int linearLayoutImageAnswer = 2131362150;

	public static final int linearLayoutInfo;

	public static final int linearLayoutPriced;

	public static final int linearLayoutToolbar = 2131362153;

	public static final int linearLayoutTop;

	public static final int linearLayoutView = 2131362155;

	public static final int listMode = 2131362156;

	public static final int list_item = 2131362157;

	public static final int load_references_tag = 2131362158;

	public static final int locale = 2131362159;

	public static final int ltr = 2131362160;

	public static final int match_constraint = 2131362161;

	public static final int match_parent = 2131362162;

	public static final int media = 2131362163;

	public static final int media_container = 2131362164;

	public static final int message = 2131362165;

	public static final int middle = 2131362166;

	public static final int motion_base = 2131362167;

	public static final int multiply = 2131362168;

	public static final int never = 2131362169;

	public static final int neverCompleteToEnd = 2131362170;

	public static final int neverCompleteToStart = 2131362171;

	public static final int noScale = 2131362172;

	public static final int noState = 2131362173;

	public static final int none = 2131362174;

	public static final int normal = 2131362175;

	public static final int north = 2131362176;

	public static final int notification_background = 2131362177;

	public static final int notification_main_column = 2131362178;

	public static final int notification_main_column_container = 2131362179;

	public static final int off = 2131362180;

	public static final int on = 2131362181;

	public static final int onInterceptTouchReturnSwipe = 2131362182;

	public static final int overflow_menu = 2131362183;

	public static final int overshoot = 2131362184;

	public static final int packed = 2131362185;

	public static final int parent = 2131362186;

	public static final int parentPanel = 2131362187;

	public static final int parentRelative = 2131362188;

	public static final int parent_matrix = 2131362189;

	public static final int path = 2131362190;

	public static final int pathRelative = 2131362191;

	public static final int percent = 2131362192;

	public static final int position = 2131362193;

	public static final int postLayout = 2131362194;

	public static final int preferences_detail = 2131362195;

	public static final int preferences_header = 2131362196;

	public static final int preferences_sliding_pane_layout = 2131362197;

	public static final int price = 2131362198;

	/**
	 * progressBar and progressBarTimer are blank with 2131362199 and 2131362200. The in-place
	 * progress_circular follows at 2131362201 because 'B' and every other letter outranks nothing
	 * here: '_' (95) sorts after 'B' (66).
	 */
	public static final int progressBar;

	public static final int progressBarTimer;

	public static final int progress_circular = 2131362201;

	public static final int progress_horizontal = 2131362202;

	public static final int radio = 2131362203;

	public static final int rating = 2131362204;

	public static final int rating_container = 2131362205;

	public static final int rating_text = 2131362206;

	public static final int ratio = 2131362207;

	public static final int rectangles = 2131362208;

	/**
	 * recyclerView (2131362209) and recycler_view (2131362212) are distinct constants. The blank
	 * recyclerViewFlags and recyclerViewItems sit between them, since 'V' (86) precedes '_' (95).
	 */
	public static final int recyclerView;

	public static final int recyclerViewFlags;

	public static final int recyclerViewItems;

	public static final int recycler_view = 2131362212;

	public static final int reverseSawtooth = 2131362213;

	public static final int review_count = 2131362214;

	public static final int right = 2131362215;

	public static final int right_icon = 2131362216;

	public static final int right_side = 2131362217;

	public static final int root_view = 2131362218;

	public static final int rtl = 2131362219;

	public static final int save_non_transition_alpha = 2131362220;

	public static final int save_overlay_view = 2131362221;

	public static final int sawtooth = 2131362222;

	public static final int screen = 2131362223;

	public static final int scrollIndicatorDown = 2131362224;

	public static final int scrollIndicatorUp = 2131362225;

	public static final int scrollView = 2131362226;

	public static final int scrollable = 2131362227;

	public static final int search_badge = 2131362228;

	public static final int search_bar = 2131362229;

	public static final int search_button = 2131362230;

	public static final int search_close_btn = 2131362231;

	public static final int search_edit_frame = 2131362232;

	public static final int search_go_btn = 2131362233;

	public static final int search_mag_icon = 2131362234;

	public static final int search_plate = 2131362235;

	public static final int search_src_text = 2131362236;

	public static final int search_voice_btn = 2131362237;

	public static final int seekbar = 2131362238;

	public static final int seekbar_value = 2131362239;

	public static final int select_dialog_listview = 2131362240;

	public static final int separator1 = 2131362241;

	public static final int separator2 = 2131362242;

	public static final int sharedValueSet = 2131362243;

	public static final int sharedValueUnset = 2131362244;

	public static final int shortcut = 2131362245;

	public static final int showCustom = 2131362246;

	public static final int showHome = 2131362247;

	public static final int showTitle = 2131362248;

	public static final int sin = 2131362249;

	public static final int skipped = 2131362250;

	public static final int sliding_oval_indicator = 2131362251;

	public static final int south = 2131362252;

	public static final int spacer = 2131362253;

	public static final int special_effects_controller_view_tag = 2131362254;

	public static final int spinner = 2131362255;

	public static final int spline = 2131362256;

	public static final int split_action_bar = 2131362257;

	public static final int sponsored = 2131362258;

	public static final int sponsored_container = 2131362259;

	public static final int spread = 2131362260;

	public static final int spread_inside = 2131362261;

	public static final int spring = 2131362262;

	public static final int square = 2131362263;

	public static final int src_atop = 2131362264;

	public static final int src_in = 2131362265;

	public static final int src_over = 2131362266;

	public static final int standard = 2131362267;

	public static final int start = 2131362268;

	public static final int startHorizontal = 2131362269;

	public static final int startVertical = 2131362270;

	public static final int staticLayout = 2131362271;

	public static final int staticPostLayout = 2131362272;

	public static final int stop = 2131362273;

	public static final int stretch = 2131362274;

	public static final int submenuarrow = 2131362275;

	public static final int submit_area = 2131362276;

	public static final int supportScrollUp = 2131362277;

	public static final int switchWidget = 2131362278;

	public static final int tabMode = 2131362279;

	public static final int tabbed_card_height_cache = 2131362280;

	public static final int tag_accessibility_actions = 2131362281;

	public static final int tag_accessibility_clickable_spans = 2131362282;

	public static final int tag_accessibility_heading = 2131362283;

	public static final int tag_accessibility_pane_title = 2131362284;

	public static final int tag_on_apply_window_listener = 2131362285;

	public static final int tag_on_receive_content_listener = 2131362286;

	public static final int tag_on_receive_content_mime_types = 2131362287;

	public static final int tag_screen_reader_focusable = 2131362288;

	public static final int tag_state_description = 2131362289;

	public static final int tag_transition_group = 2131362290;

	public static final int tag_unhandled_key_event_manager = 2131362291;

	public static final int tag_unhandled_key_listeners = 2131362292;

	public static final int tag_window_insets_animation_callback = 2131362293;

	public static final int text = 2131362294;

	public static final int text2 = 2131362295;

	public static final int textSpacerNoButtons = 2131362296;

	public static final int textSpacerNoTitle = 2131362297;

	public static final int textView = 2131362298;

	public static final int textView1 = 2131362299;

	/**
	 * textView10K is blank with 2131362300, between textView1 (2131362299) and the in-place
	 * textView12 (2131362301). The blank textView1K (2131362302) comes after both, since 'K'
	 * outranks every digit.
	 */
	public static final int textView10K;

	public static final int textView12 = 2131362301;

	public static final int textView1K;

	public static final int textView2K;

	public static final int textView3 = 2131362304;

	public static final int textView5 = 2131362305;

	public static final int textView5K;

	public static final int textView6 = 2131362307;

	public static final int textView7 = 2131362308;

	public static final int textView9 = 2131362309;

	/**
	 * textViewAdFree begins forty consecutive textView names, from 2131362310 to 2131362349. All
	 * of them are blank finals except textViewError.
	 */
	public static final int textViewAdFree;

	public static final int textViewAnswer;

	public static final int textViewBonus;

	public static final int textViewCoins;

	public static final int textViewCoinsCount;

	public static final int textViewCountry;

	public static final int textViewCurrency;

	public static final int textViewDescription;

	public static final int textViewDwText;

	public static final int textViewEarnedCoins;

	public static final int textViewEarnedRespect;

	/**
	 * textViewError is initialized in place with 2131362321, between the blank
	 * textViewEarnedRespect (2131362320) and textViewExtraData (2131362322). It is the only
	 * constant in that run that other classes copy in at compile time.
	 */
	public static final int textViewError = 2131362321;

	public static final int textViewExtraData;

	public static final int textViewExtraLives;

	public static final int textViewFacebook;

	public static final int textViewHeartsCount;

	public static final int textViewInstagram;

	public static final int textViewNamePlayer1;

	public static final int textViewNamePlayer2;

	public static final int textViewOnlineLoser;

	public static final int textViewOnlineParity;

	public static final int textViewOnlineTotal;

	public static final int textViewOnlineWinner;

	public static final int textViewPlayer1;

	public static final int textViewPlayer2;

	public static final int textViewPrice;

	public static final int textViewProgress;

	public static final int textViewQuestionCount;

	public static final int textViewRate;

	public static final int textViewRepoPlayer1;

	public static final int textViewRepoPlayer2;

	public static final int textViewRespect;

	public static final int textViewRespectCount;

	public static final int textViewTimer;

	public static final int textViewTitle;

	public static final int textViewTotalCoins;

	public static final int textViewTotalRespect;

	public static final int textViewUpText;

	public static final int textViewUserName;

	public static final int textViewVS;

	public static final int text_content = 2131362350;

	public static final int time = 2131362351;

	public static final int timer_container = 2131362352;

	public static final int timer_value = 2131362353;

	public static final int title = 2131362354;

	public static final int titleDividerNoCustom = 2131362355;

	public static final int title_template = 2131362356;

	public static final int toggle = 2131362357;

	public static final int top = 2131362358;

	public static final int topCrop = 2131362359;

	public static final int topPanel = 2131362360;

	public static final int transitionToEnd = 2131362361;

	public static final int transitionToStart = 2131362362;

	public static final int transition_current_scene = 2131362363;

	public static final int transition_layout_save = 2131362364;

	public static final int transition_position = 2131362365;

	public static final int transition_scene_layoutid_cache = 2131362366;

	public static final int transition_transform = 2131362367;

	public static final int triangle = 2131362368;

	public static final int unchecked = 2131362369;

	public static final int uniform = 2131362370;

	public static final int up = 2131362371;

	public static final int useLogo = 2131362372;

	public static final int verification_close = 2131362373;

	public static final int verification_dismiss = 2131362374;

	public static final int verification_text = 2131362375;

	public static final int verification_title = 2131362376;

	public static final int vertical_only = 2131362377;

	public static final int video_count_down_control = 2131362378;

	public static final int video_mute_control = 2131362379;

	public static final int video_progress_control = 2131362380;

	/**
	 * view (2131362381) sorts ahead of viewFog, viewMe and viewOpponent because it is a prefix of
	 * each of them. Those three blank finals take the next three values.
	 */
	public static final int view = 2131362381;

	public static final int viewFog;

	public static final int viewMe;

	public static final int viewOpponent;

	public static final int view_transition = 2131362385;

	public static final int view_tree_lifecycle_owner = 2131362386;

	public static final int view_tree_saved_state_registry_owner = 2131362387;

	public static final int view_tree_view_model_store_owner = 2131362388;

	public static final int visible = 2131362389;

	public static final int visible_removing_fragment_view_tag = 2131362390;

	public static final int warning = 2131362391;

	public static final int warning_container = 2131362392;

	public static final int west = 2131362393;

	public static final int wide = 2131362394;

	public static final int width = 2131362395;

	public static final int withText = 2131362396;

	public static final int wrap = 2131362397;

	public static final int wrap_content = 2131362398;

	public static final int wrap_content_constrained = 2131362399;

	public static final int x_left = 2131362400;

	public static final int x_right = 2131362401;

	/**
	 * yandex_ads_context holds the highest value, 2131362402. The count of constants is that value
	 * minus 2131361792 plus one, which is 611. The top value stays about 16 million below
	 * Integer.MAX_VALUE (2147483647), so values appended after it still fit in an int.
	 */
	public static final int yandex_ads_context = 2131362402;

	/**
	 * The static block runs once, when the class is initialized, and a compile error results
	 * unless it assigns every blank final exactly once. A read of one of these fields from another
	 * class initializes the class, and so runs this block, if that has not happened yet. A read of
	 * an in-place constant does not, because its number is already compiled into the reader.
	 */
	static
	{
		// Assignments follow declaration order and skip the in-place constants. The values
		// therefore jump wherever such a constant sits between two blank names: button9 is
		// 2131361918 and buttonAdFree 2131361919, with no jump, because no in-place name sorts
		// between them.
		button1 = 2131361905;
		button10 = 2131361906;
		button10k = 2131361907;
		button1k = 2131361908;
		button2 = 2131361909;
		button2k = 2131361910;
		button3 = 2131361911;
		button4 = 2131361912;
		button5 = 2131361913;
		button5k = 2131361914;
		button6 = 2131361915;
		button7 = 2131361916;
		button8 = 2131361917;
		button9 = 2131361918;
		buttonAdFree = 2131361919;
		buttonAds = 2131361920;
		buttonBonus = 2131361921;
		buttonCapitals = 2131361922;
		buttonClose = 2131361923;
		buttonCountries = 2131361924;
		buttonCurrencies = 2131361925;
		// The jump from 2131361925 for buttonCurrencies to 2131361928 for buttonFacebook covers
		// buttonDe and buttonEn, which are assigned in their declarations.
		buttonFacebook = 2131361928;
		buttonFlags = 2131361929;
		buttonInstagram = 2131361930;
		buttonInviteFriends = 2131361931;
		buttonMenu = 2131361932;
		buttonMultiplayer = 2131361933;
		buttonNextLevel = 2131361934;
		// buttonProfile is 2131361936, two above buttonNextLevel, because the in-place buttonPanel
		// holds 2131361935.
		buttonProfile = 2131361936;
		buttonRate = 2131361937;
		buttonRepeat = 2131361938;
		// buttonSend is 2131361940, two above buttonRepeat, because the in-place buttonRu holds
		// 2131361939.
		buttonSend = 2131361940;
		buttonStore = 2131361941;
		buttonTraining = 2131361942;
		buttonTryAgain = 2131361943;
		// cardView1 is 2131361947, four above buttonTryAgain, because cache_measures, callMeasure
		// and call_to_action (2131361944 to 2131361946) are assigned in their declarations.
		cardView1 = 2131361947;
		cardView2 = 2131361948;
		cardView3 = 2131361949;
		cardView4 = 2131361950;
		cardViewQuestion = 2131361951;
		constraintLayoutAnswer = 2131361976;
		// downBarButton50per starts at 2131362017, one above domain (2131362016), and the three
		// downBar values run without a gap.
		downBarButton50per = 2131362017;
		downBarButtonExtraLife = 2131362018;
		downBarButtonSecondChance = 2131362019;
		editText = 2131362032;
		imageViewAnswer = 2131362088;
		imageViewAvatarPlayer1 = 2131362089;
		imageViewAvatarPlayer2 = 2131362090;
		imageViewExtraData = 2131362093;
		imageViewFlag = 2131362095;
		imageViewLife = 2131362097;
		imageViewLives = 2131362098;
		imageViewOption = 2131362099;
		imageViewPic = 2131362100;
		imageViewProfileFlag = 2131362102;
		imageViewProfileFlagEdit = 2131362103;
		imageViewStar1 = 2131362105;
		imageViewStar2 = 2131362106;
		imageViewStar3 = 2131362107;
		imageViewStar4 = 2131362108;
		imageViewStar5 = 2131362109;
		imageViewTitleFlag = 2131362110;
		imageViewWatchVideo = 2131362111;
		linearLayoutBottom = 2131362145;
		linearLayoutFlag = 2131362148;
		linearLayoutInfo = 2131362151;
		linearLayoutPriced = 2131362152;
		linearLayoutTop = 2131362154;
		progressBar = 2131362199;
		progressBarTimer = 2131362200;
		recyclerView = 2131362209;
		recyclerViewFlags = 2131362210;
		recyclerViewItems = 2131362211;
		// textView10K is 2131362300 and textView1K is 2131362302, skipping 2131362301, which
		// belongs to the in-place textView12.
		textView10K = 2131362300;
		textView1K = 2131362302;
		textView2K = 2131362303;
		textView5K = 2131362306;
		textViewAdFree = 2131362310;
		textViewAnswer = 2131362311;
		textViewBonus = 2131362312;
		textViewCoins = 2131362313;
		textViewCoinsCount = 2131362314;
		textViewCountry = 2131362315;
		textViewCurrency = 2131362316;
		textViewDescription = 2131362317;
		textViewDwText = 2131362318;
		textViewEarnedCoins = 2131362319;
		textViewEarnedRespect = 2131362320;
		// textViewExtraData is 2131362322, two above textViewEarnedRespect, because the in-place
		// textViewError holds 2131362321.
		textViewExtraData = 2131362322;
		textViewExtraLives = 2131362323;
		textViewFacebook = 2131362324;
		textViewHeartsCount = 2131362325;
		textViewInstagram = 2131362326;
		textViewNamePlayer1 = 2131362327;
		textViewNamePlayer2 = 2131362328;
		textViewOnlineLoser = 2131362329;
		textViewOnlineParity = 2131362330;
		textViewOnlineTotal = 2131362331;
		textViewOnlineWinner = 2131362332;
		textViewPlayer1 = 2131362333;
		textViewPlayer2 = 2131362334;
		textViewPrice = 2131362335;
		textViewProgress = 2131362336;
		textViewQuestionCount = 2131362337;
		textViewRate = 2131362338;
		textViewRepoPlayer1 = 2131362339;
		textViewRepoPlayer2 = 2131362340;
		textViewRespect = 2131362341;
		textViewRespectCount = 2131362342;
		textViewTimer = 2131362343;
		textViewTitle = 2131362344;
		textViewTotalCoins = 2131362345;
		textViewTotalRespect = 2131362346;
		textViewUpText = 2131362347;
		textViewUserName = 2131362348;
		textViewVS = 2131362349;
		// The last three assignments give viewFog, viewMe and viewOpponent 2131362382 to
		// 2131362384. The in-place view_transition then continues at 2131362385.
		viewFog = 2131362382;
		viewMe = 2131362383;
		viewOpponent = 2131362384;
	}
}
