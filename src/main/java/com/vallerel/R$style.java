/*
 * Maps each style and theme name to the int resource ID that Android code passes wherever a style
 * is expected, one public static final int per style. The class holds no state and does no work:
 * it is final, its one constructor is private, and every other member is a static constant read
 * straight off the class. Each field is a compile-time constant, so javac copies its number into
 * any class that reads it, and a class compiled against an old value keeps that number until it is
 * recompiled itself. The 1385 fields run from 2132082688 to 2132084072, but they are listed by
 * name rather than by number, so neighbours in the text are often far apart in value.
 */
package com.vallerel;

/**
 * The dollar sign is an ordinary identifier character in Java, so callers name this type R$style
 * and its fields R$style.AppTheme; a reference written as R.style resolves only if some class R
 * declares a member type named style, which would be a different type from this one. Being final,
 * the class cannot be subclassed, so no subclass can hide these fields behind its own.
 */
public final class R$style {
  /**
   * AAAText holds 2132082688, the lowest number in the class, and every other field sits between 1
   * and 1384 above it. Calls that take a style, such as Context.setTheme or
   * TextView.setTextAppearance, accept any int, so the compiler cannot tell a style ID from a
   * layout or string ID; the number only means this style when read against the resource table
   * built alongside this class.
   */
  public static final int AAAText = 2132082688;

  /**
   * AddCreditCardEditBlock and AddCreditCardHintBlock take 2132082689 and 2132082690, one and two
   * above AAAText, because in this first stretch the listing order and the value order agree and
   * each next name gets the next number.
   */
  public static final int AddCreditCardEditBlock = 2132082689;

  public static final int AddCreditCardHintBlock = 2132082690;

  public static final int AddGiftCardHintBlock = 2132082691;

  /**
   * The value 2132082692 here is followed by 2132082693, which belongs not to the next field
   * listed but to Alert_Dialog_Theme further down; from this point the listing order and the value
   * order start to part.
   */
  public static final int AfterpayDialog = 2132082692;

  /**
   * AlertDialog_AppCompat at 2132082694 and its Light form at 2132082695 sit just above
   * Alert_Dialog_Theme (2132082693) even though that field is listed after them. The values rank
   * the word break in Alert_Dialog ahead of the letter D of AlertDialog, while the listing ranks
   * '_' after capital letters, so the two orders disagree where one name breaks and a sibling
   * carries on with a capital.
   */
  public static final int AlertDialog_AppCompat = 2132082694;

  public static final int AlertDialog_AppCompat_Light = 2132082695;

  /**
   * AlertTextEmailStyle takes 2132082696, the last of the nine values from 2132082688 to
   * 2132082696 before the Animation_ fields begin at 2132082697; code that walks these constants
   * has to read them by name, since the listing puts this field out of step with
   * Alert_Dialog_Theme just below.
   */
  public static final int AlertTextEmailStyle = 2132082696;

  /**
   * Alert_Dialog_Theme is 2132082693, three below AlertTextEmailStyle listed just before it. A
   * test such as id >= AlertDialog_AppCompat && id <= AlertTextEmailStyle, written on the belief
   * that listed neighbours are numeric neighbours, would cover only 2132082694 to 2132082696 and
   * leave this style out; compare against named constants one at a time instead of ranges.
   */
  public static final int Alert_Dialog_Theme = 2132082693;

  /**
   * AppTheme is 2132082707, one above App_ButtonStyle (2132082706), which is listed several fields
   * below; the break after App ranks before the letter T in the values, so App_ButtonStyle comes
   * first numerically.
   */
  public static final int AppTheme = 2132082707;

  /**
   * AppThemeDialog is 2132082710 although it is listed before AppTheme_AppBarOverlay (2132082708)
   * and AppTheme_PopupOverlay (2132082709): the two AppTheme_ forms take the numbers right after
   * AppTheme, and the Dialog variant follows them.
   */
  public static final int AppThemeDialog = 2132082710;

  public static final int AppTheme_AppBarOverlay = 2132082708;

  public static final int AppTheme_PopupOverlay = 2132082709;

  /**
   * AppToolBar and AppToolBarTitleText take 2132082711 and 2132082712, consecutive in both orders
   * since neither name breaks at the point where they differ.
   */
  public static final int AppToolBar = 2132082711;

  public static final int AppToolBarTitleText = 2132082712;

  /**
   * App_ButtonStyle holds 2132082706, lower than any AppTheme or AppToolBar value, which fits the
   * rule that a break ranks ahead of letters; it is the first value after the Animation_ fields
   * end at 2132082705.
   */
  public static final int App_ButtonStyle = 2132082706;

  /**
   * App_EditTextStyle holds 2132082713, seven above App_ButtonStyle and right after
   * AppToolBarTitleText (2132082712), so the two App_ fields are not neighbours in value despite
   * the shared prefix. The break-before-letters rule that places App_ButtonStyle does not predict
   * this value, which is one reason to copy IDs from here rather than derive them from the names.
   */
  public static final int App_EditTextStyle = 2132082713;

  /**
   * The Animation_ fields fill 2132082697 through 2132082705, nine values in a row, lying
   * numerically between AlertTextEmailStyle (2132082696) and App_ButtonStyle (2132082706) although
   * they are listed after every App field.
   */
  public static final int Animation_AppCompat_Dialog = 2132082697;

  public static final int Animation_AppCompat_DropDownUp = 2132082698;

  public static final int Animation_AppCompat_Tooltip = 2132082699;

  public static final int Animation_Design_BottomSheetDialog = 2132082700;

  /**
   * Animation_Material3_SideSheetDialog is 2132082702, with its _Left and _Right forms at
   * 2132082703 and 2132082704: the shorter name takes the value just below the names that extend
   * it, as the other suffixed pairs in this block also show.
   */
  public static final int Animation_Material3_BottomSheetDialog = 2132082701;

  public static final int Animation_Material3_SideSheetDialog = 2132082702;

  public static final int Animation_Material3_SideSheetDialog_Left = 2132082703;

  public static final int Animation_Material3_SideSheetDialog_Right = 2132082704;

  public static final int Animation_MaterialComponents_BottomSheetDialog = 2132082705;

  /**
   * BasePreferenceThemeOverlay is 2132082990, 276 above Base_AlertDialog_AppCompat listed next. In
   * value order it falls after the whole Base_ family, between
   * Base_Widget_MaterialComponents_TextView (2132082989) and BigCardBackgroundStyle (2132082991),
   * because P ranks after a break there while the listing puts P before '_'.
   */
  public static final int BasePreferenceThemeOverlay = 2132082990;

  /**
   * Base_AlertDialog_AppCompat at 2132082714 follows App_EditTextStyle (2132082713) directly and
   * opens the Base_ family, which in value order runs up to 2132082989.
   */
  public static final int Base_AlertDialog_AppCompat = 2132082714;

  public static final int Base_AlertDialog_AppCompat_Light = 2132082715;

  /**
   * The three Base_Animation_AppCompat fields hold 2132082716 to 2132082718, and the
   * Animation_AppCompat fields hold 2132082697 to 2132082699; each pair is 19 apart, but that
   * distance comes from how many names sort between them and is not something to compute with.
   */
  public static final int Base_Animation_AppCompat_Dialog = 2132082716;

  public static final int Base_Animation_AppCompat_DropDownUp = 2132082717;

  public static final int Base_Animation_AppCompat_Tooltip = 2132082718;

  /**
   * Base_CardView holds 2132082719, far below CardView at 2132083001; the two are separate entries
   * with separate numbers, so using one in place of the other changes which style the platform
   * looks up.
   */
  public static final int Base_CardView = 2132082719;

  /**
   * Base_DialogWindowTitleBackground_AppCompat is 2132082721 and Base_DialogWindowTitle_AppCompat,
   * listed after it, is 2132082720. The break after Title ranks ahead of the B of Background in
   * the values, while the listing ranks B ahead of '_', so this adjacent pair trades places.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082721;

  public static final int Base_DialogWindowTitle_AppCompat = 2132082720;

  /**
   * The three Base_MaterialAlertDialog_MaterialComponents_Title fields take 2132082722 to
   * 2132082724, while their plain counterparts Title_Icon, Title_Panel and Title_Text hold
   * 2132083093, 2132083095 and 2132083097, stepping by two because a _CenterStacked form sits
   * after each.
   */
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082722;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082723;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082724;

  /**
   * Base_TextAppearance_ fields run from 2132082725 here to 2132082777, 53 values for 53 fields,
   * and within this stretch the listing order and the value order agree, so each field is one
   * above the field listed before it.
   */
  public static final int Base_TextAppearance_AppCompat = 2132082725;

  public static final int Base_TextAppearance_AppCompat_Body1 = 2132082726;

  public static final int Base_TextAppearance_AppCompat_Body2 = 2132082727;

  public static final int Base_TextAppearance_AppCompat_Button = 2132082728;

  public static final int Base_TextAppearance_AppCompat_Caption = 2132082729;

  public static final int Base_TextAppearance_AppCompat_Display1 = 2132082730;

  public static final int Base_TextAppearance_AppCompat_Display2 = 2132082731;

  public static final int Base_TextAppearance_AppCompat_Display3 = 2132082732;

  public static final int Base_TextAppearance_AppCompat_Display4 = 2132082733;

  public static final int Base_TextAppearance_AppCompat_Headline = 2132082734;

  public static final int Base_TextAppearance_AppCompat_Inverse = 2132082735;

  public static final int Base_TextAppearance_AppCompat_Large = 2132082736;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082737;

  /**
   * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large is 2132082738 while
   * Base_TextAppearance_AppCompat_Widget_PopupMenu_Large is 2132082766; the Light_ segment moves
   * the name 28 places earlier in the sort, so the light and default forms of one text style are
   * not adjacent.
   */
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082738;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082739;

  public static final int Base_TextAppearance_AppCompat_Medium = 2132082740;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082741;

  public static final int Base_TextAppearance_AppCompat_Menu = 2132082742;

  public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082743;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082744;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082745;

  public static final int Base_TextAppearance_AppCompat_Small = 2132082746;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082747;

  public static final int Base_TextAppearance_AppCompat_Subhead = 2132082748;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082749;

  public static final int Base_TextAppearance_AppCompat_Title = 2132082750;

  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082751;

  public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082752;

  /**
   * The ActionBar, ActionMode and Button text appearances from here hold consecutive values
   * 2132082753 through 2132082763, and each _Inverse form sits one above its plain form, as
   * ActionBar_Subtitle at 2132082754 and ActionBar_Subtitle_Inverse at 2132082755.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082753;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082754;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082755;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082756;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082757;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082758;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082759;

  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082760;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082761;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082762;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082763;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082764;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082765;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082766;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082767;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082768;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082769;

  /**
   * Base_TextAppearance_Material3_Search at 2132082770 is the only Material3 entry among the
   * Base_TextAppearance fields, placed between the AppCompat entries ending at 2132082769 and the
   * MaterialComponents entries starting at 2132082771.
   */
  public static final int Base_TextAppearance_Material3_Search = 2132082770;

  public static final int Base_TextAppearance_MaterialComponents_Badge = 2132082771;

  public static final int Base_TextAppearance_MaterialComponents_Button = 2132082772;

  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132082773;

  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082774;

  /**
   * The three Base_TextAppearance_Widget_AppCompat fields close the Base text appearances at
   * 2132082775 to 2132082777; the next value, 2132082778, goes to Base_Theme_AppCompat listed
   * further down, not to Base_ThemeOverlay_AppCompat listed next.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082775;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082776;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082777;

  /**
   * Base_ThemeOverlay_ fields hold 2132082823 to 2132082839, 17 values, and are listed before
   * Base_Theme_ even though every Base_Theme_ value (2132082778 to 2132082822) is lower. The O of
   * Overlay ranks ahead of '_' in the listing, while the values rank the break after Theme first.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2132082823;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082824;

  public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082825;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082826;

  /**
   * Base_ThemeOverlay_AppCompat_Dialog is 2132082827 and its _Alert form 2132082828, the Alert
   * form one above its base, as Base_Theme_AppCompat_Dialog (2132082780) and
   * Base_Theme_AppCompat_Dialog_Alert (2132082781) also show.
   */
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082827;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082828;

  public static final int Base_ThemeOverlay_AppCompat_Light = 2132082829;

  /**
   * The five Base_ThemeOverlay_Material3 fields take 2132082830 to 2132082834, between the
   * AppCompat overlays ending at 2132082829 and the MaterialComponents overlays starting at
   * 2132082835, so Material3 ranks between those two prefixes here as it does among the text
   * appearances.
   */
  public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132082830;

  public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132082831;

  public static final int Base_ThemeOverlay_Material3_Dialog = 2132082832;

  public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 2132082833;

  public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2132082834;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082835;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082836;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132082837;

  /**
   * The Light_ form sits at 2132082838, directly after the Dialog_ forms at 2132082835 to
   * 2132082837 and before MaterialAlertDialog at 2132082839, because the sort compares Dialog
   * against Light at that segment and D ranks first.
   */
  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132082838;

  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082839;

  /**
   * Base_Theme_AppCompat takes 2132082778, directly after the last Base_TextAppearance value; the
   * Base_Theme_ fields then run without a gap to 2132082822, 45 values, with single-step crossings
   * against the listing wherever a name ends in DialogWhenLarge.
   */
  public static final int Base_Theme_AppCompat = 2132082778;

  public static final int Base_Theme_AppCompat_CompactMenu = 2132082779;

  public static final int Base_Theme_AppCompat_Dialog = 2132082780;

  /**
   * Base_Theme_AppCompat_DialogWhenLarge is 2132082784, listed before Dialog_Alert (2132082781),
   * Dialog_FixedSize (2132082782) and Dialog_MinWidth (2132082783). The values place the break
   * after Dialog before the W of WhenLarge, so the Dialog_ variants take their numbers first and
   * DialogWhenLarge follows them.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082784;

  public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082781;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082782;

  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082783;

  public static final int Base_Theme_AppCompat_Light = 2132082785;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082786;

  public static final int Base_Theme_AppCompat_Light_Dialog = 2132082787;

  /**
   * The Light_ dialog group repeats that shape: Light_Dialog at 2132082787, its _Alert, _FixedSize
   * and _MinWidth forms at 2132082788 to 2132082790, and this Light_DialogWhenLarge, listed
   * earlier, at 2132082791.
   */
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082791;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082788;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082789;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082790;

  /**
   * Base_Theme_Material3_Dark fields take 2132082792 to 2132082797; Dark_DialogWhenLarge at
   * 2132082796 sits above Dark_Dialog_FixedSize at 2132082795, one more place where the listing
   * and the values cross by a single step.
   */
  public static final int Base_Theme_Material3_Dark = 2132082792;

  public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2132082793;

  public static final int Base_Theme_Material3_Dark_Dialog = 2132082794;

  public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 2132082796;

  public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 2132082795;

  /**
   * Dark_SideSheetDialog at 2132082797 ends the dark group and Base_Theme_Material3_Light starts
   * at 2132082798, so each Light field from 2132082798 to 2132082803 is exactly six above its Dark
   * counterpart.
   */
  public static final int Base_Theme_Material3_Dark_SideSheetDialog = 2132082797;

  public static final int Base_Theme_Material3_Light = 2132082798;

  public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2132082799;

  public static final int Base_Theme_Material3_Light_Dialog = 2132082800;

  public static final int Base_Theme_Material3_Light_DialogWhenLarge = 2132082802;

  public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 2132082801;

  public static final int Base_Theme_Material3_Light_SideSheetDialog = 2132082803;

  /**
   * Base_Theme_MaterialComponents begins at 2132082804 and its fields reach 2132082822; a _Bridge
   * form sits right after the name it extends, as this field and
   * Base_Theme_MaterialComponents_Bridge (2132082805) show.
   */
  public static final int Base_Theme_MaterialComponents = 2132082804;

  public static final int Base_Theme_MaterialComponents_Bridge = 2132082805;

  public static final int Base_Theme_MaterialComponents_CompactMenu = 2132082806;

  public static final int Base_Theme_MaterialComponents_Dialog = 2132082807;

  /**
   * Base_Theme_MaterialComponents_DialogWhenLarge is 2132082812, four above Dialog_Alert at
   * 2132082808, because the four Dialog_ forms (Alert, Bridge, FixedSize and MinWidth at
   * 2132082808 to 2132082811) are numbered before it.
   */
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082812;

  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132082808;

  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082809;

  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082810;

  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082811;

  public static final int Base_Theme_MaterialComponents_Light = 2132082813;

  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132082814;

  /**
   * Light_DarkActionBar at 2132082815 and its _Bridge form at 2132082816 sit between Light_Bridge
   * (2132082814) and Light_Dialog (2132082817), since DarkActionBar sorts after Bridge and before
   * Dialog at the same segment.
   */
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082815;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082816;

  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132082817;

  /**
   * Base_Theme_MaterialComponents_Light_DialogWhenLarge holds 2132082822, the highest Base_Theme_
   * value, which is why Base_ThemeOverlay_AppCompat, listed much earlier, begins at 2132082823.
   */
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082822;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082818;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082819;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082820;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082821;

  /**
   * Base_V14_ThemeOverlay_ fields hold 2132082857 to 2132082862 and, as with the unversioned
   * names, are listed ahead of Base_V14_Theme_ (2132082840 to 2132082856) while taking higher
   * numbers.
   */
  public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082857;

  public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082858;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082859;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082860;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082861;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082862;

  /**
   * Base_V14_Theme_Material3_Dark is 2132082840, one above
   * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog (2132082839), so the V14 names follow
   * the unversioned overlays in value; a segment starting with V ranks after Theme and
   * ThemeOverlay there.
   */
  public static final int Base_V14_Theme_Material3_Dark = 2132082840;

  public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132082841;

  public static final int Base_V14_Theme_Material3_Dark_Dialog = 2132082842;

  public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132082843;

  public static final int Base_V14_Theme_Material3_Light = 2132082844;

  public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132082845;

  public static final int Base_V14_Theme_Material3_Light_Dialog = 2132082846;

  public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132082847;

  public static final int Base_V14_Theme_MaterialComponents = 2132082848;

  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082849;

  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082850;

  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082851;

  public static final int Base_V14_Theme_MaterialComponents_Light = 2132082852;

  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082853;

  /**
   * Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge takes 2132082854, between
   * Light_Bridge (2132082853) and Light_Dialog (2132082855); the V14 set has no DarkActionBar
   * entry without _Bridge, so it holds fewer names than the unversioned set and the two cannot be
   * matched by offset.
   */
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082854;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082855;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082856;

  /**
   * Base_V14_Widget_MaterialComponents_AutoCompleteTextView at 2132082863 is the only V14 widget
   * field and closes the V14 names one above the last V14 overlay (2132082862).
   */
  public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082863;

  /**
   * Base_V21_ThemeOverlay_ fields take 2132082872 to 2132082875, above the eight Base_V21_Theme_
   * fields at 2132082864 to 2132082871, the same overlay-after-theme order as in the V14 and
   * unversioned groups.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082872;

  public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132082873;

  public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132082874;

  public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082875;

  public static final int Base_V21_Theme_AppCompat = 2132082864;

  public static final int Base_V21_Theme_AppCompat_Dialog = 2132082865;

  public static final int Base_V21_Theme_AppCompat_Light = 2132082866;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082867;

  public static final int Base_V21_Theme_MaterialComponents = 2132082868;

  public static final int Base_V21_Theme_MaterialComponents_Dialog = 2132082869;

  public static final int Base_V21_Theme_MaterialComponents_Light = 2132082870;

  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132082871;

  /**
   * The V22 and V23 names each hold a plain and a Light theme, 2132082876 and 2132082877 for V22
   * and 2132082878 and 2132082879 for V23; in each pair the Light form is one above the plain
   * form.
   */
  public static final int Base_V22_Theme_AppCompat = 2132082876;

  public static final int Base_V22_Theme_AppCompat_Light = 2132082877;

  public static final int Base_V23_Theme_AppCompat = 2132082878;

  public static final int Base_V23_Theme_AppCompat_Light = 2132082879;

  /**
   * The V24 fields hold 2132082880 to 2132082883 and cover only Material3 dark and light themes
   * with their Dialog forms, in that numeric order.
   */
  public static final int Base_V24_Theme_Material3_Dark = 2132082880;

  public static final int Base_V24_Theme_Material3_Dark_Dialog = 2132082881;

  public static final int Base_V24_Theme_Material3_Light = 2132082882;

  public static final int Base_V24_Theme_Material3_Light_Dialog = 2132082883;

  /**
   * Base_V26 takes 2132082884 to 2132082886, and its third field is a widget,
   * Base_V26_Widget_AppCompat_Toolbar, not a theme; V28 follows at 2132082887 and 2132082888.
   */
  public static final int Base_V26_Theme_AppCompat = 2132082884;

  public static final int Base_V26_Theme_AppCompat_Light = 2132082885;

  public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082886;

  public static final int Base_V28_Theme_AppCompat = 2132082887;

  public static final int Base_V28_Theme_AppCompat_Light = 2132082888;

  /**
   * The Base_V7_ names come after V28 both in the listing and in value (2132082889 to 2132082896)
   * because names are compared character by character and the 7 of V7 ranks after the 2 of V28;
   * the version tags are not ordered as numbers, so V7 fields do not sit before V14 ones.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082893;

  /**
   * Within V7 the four theme fields at 2132082889 to 2132082892 again precede the lone
   * ThemeOverlay field at 2132082893, which the listing shows first.
   */
  public static final int Base_V7_Theme_AppCompat = 2132082889;

  public static final int Base_V7_Theme_AppCompat_Dialog = 2132082890;

  public static final int Base_V7_Theme_AppCompat_Light = 2132082891;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082892;

  /**
   * The three Base_V7_Widget_AppCompat fields take 2132082894 to 2132082896, and the unversioned
   * Base_Widget_AppCompat names start at 2132082897, because V sorts before W at that segment.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082894;

  public static final int Base_V7_Widget_AppCompat_EditText = 2132082895;

  public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082896;

  /**
   * Base_Widget_ fields run from 2132082897 to 2132082989, 93 values for 93 fields, with AppCompat
   * first, then Design, Material3 and MaterialComponents, the same prefix order seen among the
   * text appearances.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2132082897;

  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082898;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082899;

  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082900;

  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082901;

  public static final int Base_Widget_AppCompat_ActionButton = 2132082902;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082903;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082904;

  public static final int Base_Widget_AppCompat_ActionMode = 2132082905;

  public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082906;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082907;

  /**
   * Base_Widget_AppCompat_Button is 2132082908 and its _Borderless, _Borderless_Colored,
   * _ButtonBar_AlertDialog, _Colored and _Small forms take 2132082909 to 2132082913, numbered
   * before Base_Widget_AppCompat_ButtonBar (2132082914) though listed after it.
   */
  public static final int Base_Widget_AppCompat_Button = 2132082908;

  /**
   * Base_Widget_AppCompat_ButtonBar holds 2132082914 and its _AlertDialog form 2132082915: in the
   * values each Button_ name comes before ButtonBar, while the listing puts ButtonBar first
   * because B ranks ahead of '_'.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2132082914;

  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082915;

  public static final int Base_Widget_AppCompat_Button_Borderless = 2132082909;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082910;

  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082911;

  public static final int Base_Widget_AppCompat_Button_Colored = 2132082912;

  public static final int Base_Widget_AppCompat_Button_Small = 2132082913;

  /**
   * The three Base_Widget_AppCompat_CompoundButton fields hold 2132082916 to 2132082918, directly
   * after ButtonBar_AlertDialog; CheckBox, RadioButton and Switch keep the same relative order in
   * Base_Widget_Material3_CompoundButton (2132082962 to 2132082964).
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082916;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082917;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082918;

  /**
   * Base_Widget_AppCompat_DrawerArrowToggle is 2132082919 and its _Common form 2132082920; the
   * shorter name sits one below, like the other base-and-suffix pairs here.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082919;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082920;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082921;

  public static final int Base_Widget_AppCompat_EditText = 2132082922;

  public static final int Base_Widget_AppCompat_ImageButton = 2132082923;

  /**
   * The Base_Widget_AppCompat_Light_ fields hold 2132082924 to 2132082931, grouped apart from
   * their plain counterparts: Base_Widget_AppCompat_ActionBar is 2132082897 while its Light_ form
   * is 2132082924, 27 apart.
   */
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082924;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082925;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082926;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082927;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082928;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082929;

  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082930;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082931;

  public static final int Base_Widget_AppCompat_ListMenuView = 2132082932;

  public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082933;

  public static final int Base_Widget_AppCompat_ListView = 2132082934;

  public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082935;

  public static final int Base_Widget_AppCompat_ListView_Menu = 2132082936;

  public static final int Base_Widget_AppCompat_PopupMenu = 2132082937;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082938;

  public static final int Base_Widget_AppCompat_PopupWindow = 2132082939;

  /**
   * ProgressBar (2132082940) with its _Horizontal form (2132082941), and RatingBar (2132082942)
   * with _Indicator and _Small (2132082943, 2132082944), again give the shortest name the lowest
   * value of its group.
   */
  public static final int Base_Widget_AppCompat_ProgressBar = 2132082940;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082941;

  public static final int Base_Widget_AppCompat_RatingBar = 2132082942;

  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082943;

  public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082944;

  /**
   * SearchView at 2132082945 and its _ActionBar form at 2132082946 are followed by SeekBar and
   * SeekBar_Discrete at 2132082947 and 2132082948; Search ranks before Seek because a ranks before
   * e at the third letter.
   */
  public static final int Base_Widget_AppCompat_SearchView = 2132082945;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082946;

  public static final int Base_Widget_AppCompat_SeekBar = 2132082947;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082948;

  public static final int Base_Widget_AppCompat_Spinner = 2132082949;

  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082950;

  public static final int Base_Widget_AppCompat_TextView = 2132082951;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082952;

  public static final int Base_Widget_AppCompat_Toolbar = 2132082953;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082954;

  /**
   * Base_Widget_Design_TabLayout at 2132082955 is the only Design entry among the Base_Widget_
   * fields, sitting between the last AppCompat widget (Toolbar_Button_Navigation, 2132082954) and
   * the first Material3 widget (ActionBar_Solid, 2132082956).
   */
  public static final int Base_Widget_Design_TabLayout = 2132082955;

  /**
   * Base_Widget_Material3_ fields take 2132082956 to 2132082975, 20 values; the
   * FloatingActionButton family shows the base-first pattern again, with the plain form at
   * 2132082967 and its _Large and _Small forms at 2132082968 and 2132082969.
   */
  public static final int Base_Widget_Material3_ActionBar_Solid = 2132082956;

  public static final int Base_Widget_Material3_ActionMode = 2132082957;

  public static final int Base_Widget_Material3_BottomNavigationView = 2132082958;

  public static final int Base_Widget_Material3_CardView = 2132082959;

  public static final int Base_Widget_Material3_Chip = 2132082960;

  public static final int Base_Widget_Material3_CollapsingToolbar = 2132082961;

  public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2132082962;

  public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2132082963;

  public static final int Base_Widget_Material3_CompoundButton_Switch = 2132082964;

  public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2132082965;

  public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132082966;

  public static final int Base_Widget_Material3_FloatingActionButton = 2132082967;

  public static final int Base_Widget_Material3_FloatingActionButton_Large = 2132082968;

  public static final int Base_Widget_Material3_FloatingActionButton_Small = 2132082969;

  /**
   * Base_Widget_Material3_Light_ActionBar_Solid at 2132082970 is 14 above
   * Base_Widget_Material3_ActionBar_Solid at 2132082956, because Light_ is sorted as its own
   * segment rather than next to the name it varies.
   */
  public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2132082970;

  public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082971;

  public static final int Base_Widget_Material3_Snackbar = 2132082972;

  /**
   * The three TabLayout fields at 2132082973 to 2132082975 close the Material3 widgets; OnSurface
   * ranks before Secondary since O ranks before S, and the plain TabLayout takes the lowest of the
   * three.
   */
  public static final int Base_Widget_Material3_TabLayout = 2132082973;

  public static final int Base_Widget_Material3_TabLayout_OnSurface = 2132082974;

  public static final int Base_Widget_Material3_TabLayout_Secondary = 2132082975;

  /**
   * Base_Widget_MaterialComponents_ fields fill 2132082976 to 2132082989, 14 values, and the last
   * of them, TextView at 2132082989, is the value just below BasePreferenceThemeOverlay
   * (2132082990).
   */
  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082976;

  public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132082977;

  public static final int Base_Widget_MaterialComponents_Chip = 2132082978;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132082979;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132082980;

  /**
   * The four PopupMenu fields hold 2132082981 to 2132082984, with ContextMenu, ListPopupWindow and
   * Overflow after the plain PopupMenu in alphabetical order.
   */
  public static final int Base_Widget_MaterialComponents_PopupMenu = 2132082981;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082982;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082983;

  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132082984;

  public static final int Base_Widget_MaterialComponents_Slider = 2132082985;

  public static final int Base_Widget_MaterialComponents_Snackbar = 2132082986;

  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132082987;

  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132082988;

  public static final int Base_Widget_MaterialComponents_TextView = 2132082989;

  /**
   * BigCardBackgroundStyle at 2132082991 is the first value past the Base names; from here to
   * CardBackgroundStyle at 2132083000 the listing and value orders agree, so each field is one
   * above the last.
   */
  public static final int BigCardBackgroundStyle = 2132082991;

  /**
   * BlueButton and BlueButtonSharpEdge hold 2132082992 and 2132082993; the SharpEdge form extends
   * the name without a break, so it sorts straight after the plain name in both orders.
   */
  public static final int BlueButton = 2132082992;

  public static final int BlueButtonSharpEdge = 2132082993;

  public static final int BottomSheetDialogTheme = 2132082994;

  public static final int BottomSheetStyle = 2132082995;

  public static final int ButtonStyle = 2132082996;

  /**
   * CAPButtonStyle is 2132082997 with _Dark and _Light at 2132082998 and 2132082999; the capital A
   * ranks before the lowercase a of CardBackgroundStyle (2132083000), so CAP comes first, and it
   * still follows ButtonStyle (2132082996) since B ranks before C.
   */
  public static final int CAPButtonStyle = 2132082997;

  public static final int CAPButtonStyle_Dark = 2132082998;

  public static final int CAPButtonStyle_Light = 2132082999;

  /**
   * CardBackgroundStyle takes 2132083000; the step up from CAPButtonStyle_Light at 2132082999
   * rolls several decimal digits over, so compare these IDs as whole ints and not by their printed
   * digits.
   */
  public static final int CardBackgroundStyle = 2132083000;

  /**
   * CardView holds 2132083001, with CardView_Dark and CardView_Light at 2132083002 and 2132083003;
   * it is a separate entry from Base_CardView (2132082719), so code choosing a card style must
   * name the one it wants.
   */
  public static final int CardView = 2132083001;

  public static final int CardView_Dark = 2132083002;

  public static final int CardView_Light = 2132083003;

  /**
   * CartSectionLabelTextStyle (2132083004) and CharacterCountTextViewStyle (2132083005) sit
   * between CardView_Light and CheckoutEditText: Card before Cart since d ranks before t, Cart
   * before Character since a ranks before h, and Character before Checkout since a ranks before e.
   */
  public static final int CartSectionLabelTextStyle = 2132083004;

  public static final int CharacterCountTextViewStyle = 2132083005;

  /**
   * CheckoutEditText, CheckoutSubHeaderText and CheckoutTableText hold 2132083006 to 2132083008 in
   * that order; nothing in the numbers marks them as a set, so a test for membership has to name
   * each of the three.
   */
  public static final int CheckoutEditText = 2132083006;

  public static final int CheckoutSubHeaderText = 2132083007;

  public static final int CheckoutTableText = 2132083008;

  /**
   * CreditCardExpirationControl is 2132083009, 320 above AddCreditCardEditBlock (2132082689) and
   * 319 above AddCreditCardHintBlock (2132082690), since the shared words sit at different
   * positions in the names.
   */
  public static final int CreditCardExpirationControl = 2132083009;

  public static final int DCD2MgDetailsBulletin = 2132083010;

  public static final int DCD2MgDetailsText = 2132083011;

  /**
   * DarkGreyLineDivider at 2132083012 follows the two DCD2 fields at 2132083010 and 2132083011 in
   * both orders, since the capital C of DCD2 ranks before the lowercase a of Dark; the comparison
   * is case sensitive.
   */
  public static final int DarkGreyLineDivider = 2132083012;

  /**
   * DefaultWhiteBlueButtonStyle holds 2132083013 while WhiteBlueButton holds 2132083685, 672
   * apart; the Default prefix decides its place, so similar-looking styles are not grouped by
   * number.
   */
  public static final int DefaultWhiteBlueButtonStyle = 2132083013;

  /**
   * DialogButtonStyle (2132083015) and DialogWindowTheme (2132083016) are listed before
   * Dialog_Bypass, which holds the lower 2132083014; the break after Dialog ranks first in the
   * values, as in the Alert_Dialog and App_ cases above.
   */
  public static final int DialogButtonStyle = 2132083015;

  public static final int DialogWindowTheme = 2132083016;

  public static final int Dialog_Bypass = 2132083014;

  /**
   * DividerVerticalGrayStyle at 2132083017 spells Gray, while GreyLineDivider (2132083060) and
   * DarkGreyLineDivider (2132083012) spell Grey; a name search for divider styles needs both
   * spellings.
   */
  public static final int DividerVerticalGrayStyle = 2132083017;

  public static final int DominosTabs = 2132083018;

  /**
   * EdgeToEdgeFloatingDialogTheme and EdgeToEdgeFloatingDialogWindowTheme hold 2132083019 and
   * 2132083020; FloatingDialogWindowTheme (2132083055) shares most of the second name but sits 35
   * above it, and OptOutEdgeToEdgeEnforcement (2132083136) carries the EdgeToEdge words at yet
   * another position.
   */
  public static final int EdgeToEdgeFloatingDialogTheme = 2132083019;

  public static final int EdgeToEdgeFloatingDialogWindowTheme = 2132083020;

  /**
   * EditTextUnderLine (2132083021) sits right before the ExoMediaButton fields, since Ed ranks
   * before Ex.
   */
  public static final int EditTextUnderLine = 2132083021;

  /**
   * ExoMediaButton is 2132083022 and its seven suffixed forms take 2132083023 to 2132083029 in
   * alphabetical order of suffix: FastForward, Next, Pause, Play, Previous, Rewind, VR.
   */
  public static final int ExoMediaButton = 2132083022;

  public static final int ExoMediaButton_FastForward = 2132083023;

  public static final int ExoMediaButton_Next = 2132083024;

  public static final int ExoMediaButton_Pause = 2132083025;

  public static final int ExoMediaButton_Play = 2132083026;

  public static final int ExoMediaButton_Previous = 2132083027;

  public static final int ExoMediaButton_Rewind = 2132083028;

  public static final int ExoMediaButton_VR = 2132083029;

  /**
   * ExoStyledControls fields fill 2132083030 to 2132083053, 24 values; the Button, Bottom and
   * Center nesting in the names does not open separate number ranges, only consecutive runs inside
   * this one.
   */
  public static final int ExoStyledControls = 2132083030;

  public static final int ExoStyledControls_Button = 2132083031;

  /**
   * ExoStyledControls_Button_Bottom is 2132083032, and ten specific buttons follow at 2132083033
   * to 2132083042, from AudioTrack to VR; CC at 2132083034 ranks before FullScreen because C ranks
   * before F, and an all-capital name gets no special place.
   */
  public static final int ExoStyledControls_Button_Bottom = 2132083032;

  public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2132083033;

  public static final int ExoStyledControls_Button_Bottom_CC = 2132083034;

  public static final int ExoStyledControls_Button_Bottom_FullScreen = 2132083035;

  public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2132083036;

  public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2132083037;

  public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2132083038;

  public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2132083039;

  public static final int ExoStyledControls_Button_Bottom_Settings = 2132083040;

  public static final int ExoStyledControls_Button_Bottom_Shuffle = 2132083041;

  public static final int ExoStyledControls_Button_Bottom_VR = 2132083042;

  /**
   * ExoStyledControls_Button_Center is 2132083043 and its five forms take 2132083044 to
   * 2132083048; Bottom sorts before Center, so each bottom-button value is lower than each
   * centre-button value.
   */
  public static final int ExoStyledControls_Button_Center = 2132083043;

  public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2132083044;

  public static final int ExoStyledControls_Button_Center_Next = 2132083045;

  public static final int ExoStyledControls_Button_Center_PlayPause = 2132083046;

  public static final int ExoStyledControls_Button_Center_Previous = 2132083047;

  public static final int ExoStyledControls_Button_Center_RewWithAmount = 2132083048;

  /**
   * TimeBar (2132083049) ranks before TimeText (2132083050) since B ranks before T; the three
   * TimeText forms, Duration, Position and Separator, then take 2132083051 to 2132083053, the last
   * values of the ExoStyledControls run.
   */
  public static final int ExoStyledControls_TimeBar = 2132083049;

  public static final int ExoStyledControls_TimeText = 2132083050;

  public static final int ExoStyledControls_TimeText_Duration = 2132083051;

  public static final int ExoStyledControls_TimeText_Position = 2132083052;

  public static final int ExoStyledControls_TimeText_Separator = 2132083053;

  /**
   * FeedbackText at 2132083054 is the first value after the ExoStyledControls run.
   */
  public static final int FeedbackText = 2132083054;

  /**
   * FloatingDialogWindowTheme is 2132083055, and the same words appear in
   * EdgeToEdgeFloatingDialogWindowTheme at 2132083020; they are two distinct styles, each with its
   * own constant.
   */
  public static final int FloatingDialogWindowTheme = 2132083055;

  /**
   * FormEditText (2132083056) and PhoneTrackerFormEditText (2132083140) are separate entries 84
   * apart, just as GiftCardEditText (2132083058) and CheckoutEditText (2132083006) are separate
   * despite the shared EditText ending.
   */
  public static final int FormEditText = 2132083056;

  /**
   * FullScreen at 2132083057 differs from the McSdk_Fullscreen names (2132083114 onward) in case
   * as well as position, so a case-sensitive search for one spelling will not find the other.
   */
  public static final int FullScreen = 2132083057;

  public static final int GiftCardEditText = 2132083058;

  public static final int GoogleMapsTextAttribution = 2132083059;

  /**
   * GreyLineDivider takes 2132083060, 48 above DarkGreyLineDivider at 2132083012.
   */
  public static final int GreyLineDivider = 2132083060;

  public static final int HomeBackgroundImageStyle = 2132083061;

  /**
   * The Icon, Image and Item styles from IconBackgroundTransparentBlueStyle (2132083062) to
   * ItemWhiteBlueStyle (2132083066) run consecutively; ImageButtonQuestionMark at 2132083064 falls
   * between the Icon and Item names because m ranks after c and before t at the second letter.
   */
  public static final int IconBackgroundTransparentBlueStyle = 2132083062;

  public static final int IconTextViewOrderSettingsStyle = 2132083063;

  public static final int ImageButtonQuestionMark = 2132083064;

  public static final int ItemTransparentBlueStyle = 2132083065;

  public static final int ItemWhiteBlueStyle = 2132083066;

  public static final int LabelFieldLabelStyle = 2132083067;

  /**
   * LandingFastPathButtonStyle (2132083068) ranks ahead of the two LandingScreen fields
   * (2132083069 and 2132083070) since F ranks before S; LightBlueDividerHorizontalStyle follows at
   * 2132083071.
   */
  public static final int LandingFastPathButtonStyle = 2132083068;

  public static final int LandingScreenButtonText = 2132083069;

  public static final int LandingScreenHeaderText = 2132083070;

  public static final int LightBlueDividerHorizontalStyle = 2132083071;

  public static final int ListItem = 2132083072;

  public static final int ListItemDescription = 2132083073;

  public static final int ListItemLabel = 2132083074;

  public static final int ListViewNormal = 2132083075;

  /**
   * LoadingIndicatorStyle (2132083076) and the two ManualCarouselArrow fields (2132083077 for Fwd,
   * 2132083078 for Rev) run on consecutively.
   */
  public static final int LoadingIndicatorStyle = 2132083076;

  public static final int ManualCarouselArrowFwd = 2132083077;

  public static final int ManualCarouselArrowRev = 2132083078;

  /**
   * MaterialAlertDialog_Material3 fields take 2132083079 to 2132083088 and
   * MaterialAlertDialog_MaterialComponents fields 2132083089 to 2132083098, ten each; Material3
   * ranks before MaterialComponents because the digit 3 ranks before the letter C.
   */
  public static final int MaterialAlertDialog_Material3 = 2132083079;

  public static final int MaterialAlertDialog_Material3_Animation = 2132083080;

  public static final int MaterialAlertDialog_Material3_Body_Text = 2132083081;

  /**
   * Each _CenterStacked form sits one above the form it extends, as Body_Text at 2132083081 and
   * Body_Text_CenterStacked at 2132083082; the Title_Icon, Title_Panel and Title_Text pairs follow
   * the same pattern up to 2132083088.
   */
  public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132083082;

  public static final int MaterialAlertDialog_Material3_Title_Icon = 2132083083;

  public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132083084;

  public static final int MaterialAlertDialog_Material3_Title_Panel = 2132083085;

  public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132083086;

  public static final int MaterialAlertDialog_Material3_Title_Text = 2132083087;

  public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132083088;

  public static final int MaterialAlertDialog_MaterialComponents = 2132083089;

  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132083090;

  /**
   * The two Picker_Date fields, Calendar at 2132083091 and Spinner at 2132083092, appear only in
   * the MaterialComponents set, and each set has entries the other lacks, so matching names are
   * not a fixed distance apart: Body_Text is 2132083081 against 2132083090, nine apart, while
   * Title_Icon is 2132083083 against 2132083093, ten apart.
   */
  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083091;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083092;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132083093;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132083094;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132083095;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132083096;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132083097;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132083098;

  /**
   * McSdk names fill 2132083099 to 2132083130, 32 values: McSdk itself, then four groups, Banner,
   * FullImageFill, Fullscreen and Modal, each led by its bare group name and followed by its parts
   * in alphabetical order.
   */
  public static final int McSdk = 2132083099;

  public static final int McSdk_Banner = 2132083100;

  public static final int McSdk_Banner_Body = 2132083101;

  public static final int McSdk_Banner_CloseBtn = 2132083102;

  public static final int McSdk_Banner_Content = 2132083103;

  public static final int McSdk_Banner_CtaSection = 2132083104;

  public static final int McSdk_Banner_Media = 2132083105;

  public static final int McSdk_Banner_Title = 2132083106;

  public static final int McSdk_FullImageFill = 2132083107;

  public static final int McSdk_FullImageFill_Body = 2132083108;

  public static final int McSdk_FullImageFill_CloseBtn = 2132083109;

  public static final int McSdk_FullImageFill_CtaSection = 2132083110;

  public static final int McSdk_FullImageFill_Media = 2132083111;

  /**
   * McSdk_FullImageFill_Media_Inset (2132083112) sits one above McSdk_FullImageFill_Media and
   * before _Title, so a part with a sub-form keeps the sub-form right beside it.
   */
  public static final int McSdk_FullImageFill_Media_Inset = 2132083112;

  public static final int McSdk_FullImageFill_Title = 2132083113;

  /**
   * McSdk_Fullscreen starts at 2132083114; its Media part has both _E2E and _Inset forms
   * (2132083119, 2132083120), ordered E before I, where FullImageFill_Media has only _Inset.
   */
  public static final int McSdk_Fullscreen = 2132083114;

  public static final int McSdk_Fullscreen_Body = 2132083115;

  public static final int McSdk_Fullscreen_CloseBtn = 2132083116;

  public static final int McSdk_Fullscreen_CtaSection = 2132083117;

  public static final int McSdk_Fullscreen_Media = 2132083118;

  public static final int McSdk_Fullscreen_Media_E2E = 2132083119;

  public static final int McSdk_Fullscreen_Media_Inset = 2132083120;

  public static final int McSdk_Fullscreen_Title = 2132083121;

  /**
   * McSdk_Modal is 2132083122 and holds the only _Screen part, at 2132083129, between Media_Inset
   * (2132083128) and Title (2132083130); the Modal group thus has nine entries against eight for
   * Fullscreen.
   */
  public static final int McSdk_Modal = 2132083122;

  public static final int McSdk_Modal_Body = 2132083123;

  public static final int McSdk_Modal_CloseBtn = 2132083124;

  public static final int McSdk_Modal_CtaSection = 2132083125;

  public static final int McSdk_Modal_Media = 2132083126;

  public static final int McSdk_Modal_Media_E2E = 2132083127;

  public static final int McSdk_Modal_Media_Inset = 2132083128;

  public static final int McSdk_Modal_Screen = 2132083129;

  public static final int McSdk_Modal_Title = 2132083130;

  /**
   * NavigationTheme (2132083131), NewHomeScreenButton (2132083132) and NoItems (2132083133) follow
   * the McSdk names consecutively, ranked by their second letter a, e, o.
   */
  public static final int NavigationTheme = 2132083131;

  public static final int NewHomeScreenButton = 2132083132;

  public static final int NoItems = 2132083133;

  /**
   * NotificationTextStyle is 2132083134 and NotificationTextStyleTitle 2132083135; they are
   * separate from TextAppearance_Compat_Notification (2132083350) and its forms, which sit 216
   * higher.
   */
  public static final int NotificationTextStyle = 2132083134;

  public static final int NotificationTextStyleTitle = 2132083135;

  /**
   * OptOutEdgeToEdgeEnforcement holds 2132083136; it is numbered among the O names, not beside the
   * EdgeToEdge dialog themes at 2132083019 and 2132083020.
   */
  public static final int OptOutEdgeToEdgeEnforcement = 2132083136;

  public static final int OrderTimingSpinnerStyle = 2132083137;

  /**
   * PayButtonGenericDarkTheme (2132083138) ranks before PayButtonGenericLightTheme (2132083139)
   * since D ranks before L, the same dark-before-light order the CardView and CAPButtonStyle
   * groups show.
   */
  public static final int PayButtonGenericDarkTheme = 2132083138;

  public static final int PayButtonGenericLightTheme = 2132083139;

  public static final int PhoneTrackerFormEditText = 2132083140;

  public static final int PlaceImageCornerShape = 2132083141;

  /**
   * PlacesAutocomplete fields take 2132083142 to 2132083146: Base, the two Error texts, Fullscreen
   * and Overlay; PlacesMaterialTheme at 2132083147 follows since A ranks before M.
   */
  public static final int PlacesAutocompleteBase = 2132083142;

  public static final int PlacesAutocompleteErrorButtonText = 2132083143;

  public static final int PlacesAutocompleteErrorMessageText = 2132083144;

  public static final int PlacesAutocompleteFullscreen = 2132083145;

  public static final int PlacesAutocompleteOverlay = 2132083146;

  public static final int PlacesMaterialTheme = 2132083147;

  /**
   * Platform_ fields fill 2132083148 to 2132083161, 14 values: AppCompat and MaterialComponents
   * themes, then ThemeOverlay_AppCompat, then V21 and V25 forms, then one Spinner widget.
   */
  public static final int Platform_AppCompat = 2132083148;

  public static final int Platform_AppCompat_Light = 2132083149;

  public static final int Platform_MaterialComponents = 2132083150;

  public static final int Platform_MaterialComponents_Dialog = 2132083151;

  public static final int Platform_MaterialComponents_Light = 2132083152;

  public static final int Platform_MaterialComponents_Light_Dialog = 2132083153;

  public static final int Platform_ThemeOverlay_AppCompat = 2132083154;

  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132083155;

  public static final int Platform_ThemeOverlay_AppCompat_Light = 2132083156;

  /**
   * Within V21 and V25 the Light form sits one above the plain form: 2132083157 and 2132083158 for
   * V21, 2132083159 and 2132083160 for V25.
   */
  public static final int Platform_V21_AppCompat = 2132083157;

  public static final int Platform_V21_AppCompat_Light = 2132083158;

  public static final int Platform_V25_AppCompat = 2132083159;

  public static final int Platform_V25_AppCompat_Light = 2132083160;

  public static final int Platform_Widget_AppCompat_Spinner = 2132083161;

  /**
   * Preference at 2132083162 is the lowest of the 31 preference styles, which run to 2132083192.
   * The 21 Preference_ names take the values right after it, 2132083163 to 2132083183, though they
   * are listed last; names that carry on from Preference with letters, such as
   * PreferenceCategoryTitleTextStyle, come after them.
   */
  public static final int Preference = 2132083162;

  /**
   * PreferenceCategoryTitleTextStyle takes 2132083184, one above
   * Preference_SwitchPreferenceCompat_Material (2132083183), the highest Preference_ value.
   */
  public static final int PreferenceCategoryTitleTextStyle = 2132083184;

  /**
   * PreferenceFragment is 2132083185 and PreferenceFragment_Material 2132083186, numbered before
   * PreferenceFragmentList (2132083187) and its _Material form (2132083188); the listing puts the
   * List pair between them because L ranks ahead of '_'.
   */
  public static final int PreferenceFragment = 2132083185;

  public static final int PreferenceFragmentList = 2132083187;

  public static final int PreferenceFragmentList_Material = 2132083188;

  public static final int PreferenceFragment_Material = 2132083186;

  public static final int PreferenceSummaryTextStyle = 2132083189;

  /**
   * The PreferenceThemeOverlay fields (2132083190 to 2132083192) use a lowercase v14, unlike the
   * Base_V14 names, so a lookup by name must match that case; BasePreferenceThemeOverlay
   * (2132082990) is a separate entry 200 lower.
   */
  public static final int PreferenceThemeOverlay = 2132083190;

  public static final int PreferenceThemeOverlay_v14 = 2132083191;

  public static final int PreferenceThemeOverlay_v14_Material = 2132083192;

  /**
   * Preference_Category at 2132083163 and its _Material form at 2132083164 start the Preference_
   * run. Many kinds here are a plain form with a _Material form one above, as CheckBoxPreference
   * at 2132083165 and 2132083166; where a kind has a longer sub-name, that sub-name takes the
   * numbers between, as DialogPreference (2132083167) and DialogPreference_Material (2132083170)
   * bracket the EditTextPreference pair.
   */
  public static final int Preference_Category = 2132083163;

  public static final int Preference_Category_Material = 2132083164;

  public static final int Preference_CheckBoxPreference = 2132083165;

  public static final int Preference_CheckBoxPreference_Material = 2132083166;

  public static final int Preference_DialogPreference = 2132083167;

  public static final int Preference_DialogPreference_EditTextPreference = 2132083168;

  public static final int Preference_DialogPreference_EditTextPreference_Material = 2132083169;

  public static final int Preference_DialogPreference_Material = 2132083170;

  public static final int Preference_DropDown = 2132083171;

  public static final int Preference_DropDown_Material = 2132083172;

  public static final int Preference_Information = 2132083173;

  public static final int Preference_Information_Material = 2132083174;

  public static final int Preference_Material = 2132083175;

  public static final int Preference_PreferenceScreen = 2132083176;

  public static final int Preference_PreferenceScreen_Material = 2132083177;

  public static final int Preference_SeekBarPreference = 2132083178;

  public static final int Preference_SeekBarPreference_Material = 2132083179;

  /**
   * Preference_SwitchPreference is 2132083180 and its _Material form 2132083181, listed last in
   * the group; the two SwitchPreferenceCompat forms at 2132083182 and 2132083183 are listed
   * between them because C ranks ahead of '_'.
   */
  public static final int Preference_SwitchPreference = 2132083180;

  public static final int Preference_SwitchPreferenceCompat = 2132083182;

  public static final int Preference_SwitchPreferenceCompat_Material = 2132083183;

  public static final int Preference_SwitchPreference_Material = 2132083181;

  /**
   * ProductBuilder fields take 2132083193 to 2132083197, after PreferenceThemeOverlay_v14_Material
   * (2132083192), since the o of Product ranks after the e of Preference at the third character.
   */
  public static final int ProductBuilderBlueTextSmall = 2132083193;

  public static final int ProductBuilderGreyTextSmall = 2132083194;

  public static final int ProductBuilderItemParent = 2132083195;

  public static final int ProductBuilderOptionWeight = 2132083196;

  public static final int ProductBuilderRadioButtonCheese = 2132083197;

  public static final int ProfileMenu = 2132083198;

  /**
   * PushMessage and PushMessageMultiLine hold 2132083199 and 2132083200, and PushTitle 2132083201;
   * the longer message name sits right after the shorter one it extends.
   */
  public static final int PushMessage = 2132083199;

  public static final int PushMessageMultiLine = 2132083200;

  public static final int PushTitle = 2132083201;

  public static final int RapidPickUp = 2132083202;

  /**
   * RedButton (2132083203), RedButtonMaterialDesign (2132083204) and RedButtonSharpEdge
   * (2132083205) rank by the letter after Button, M before S; BlueButtonSharpEdge at 2132082993
   * has no MaterialDesign sibling.
   */
  public static final int RedButton = 2132083203;

  public static final int RedButtonMaterialDesign = 2132083204;

  public static final int RedButtonSharpEdge = 2132083205;

  /**
   * RtlOverlay_ fields run from 2132083206 to 2132083220, 15 values, and RtlUnderlay_ follows at
   * 2132083221 and 2132083222 since O ranks before U.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132083206;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083207;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083208;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083209;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083210;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083211;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083212;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083213;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083214;

  /**
   * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 2132083220, listed before the five
   * Search_DropDown names at 2132083215 to 2132083219; SearchView carries on with a capital where
   * Search_ breaks, so the values put the break first.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083220;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083215;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083216;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083217;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083218;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083219;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083221;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083222;

  /**
   * SectionLabel takes 2132083223, and the next value, 2132083224, goes to the first
   * ShapeAppearance_ field, listed below the ShapeAppearanceOverlay_ group.
   */
  public static final int SectionLabel = 2132083223;

  /**
   * ShapeAppearanceOverlay_ fields take 2132083274 to 2132083292, 19 values, above the 50
   * ShapeAppearance_ fields (2132083224 to 2132083273) listed after them; as with Theme and
   * ThemeOverlay, the break after ShapeAppearance ranks ahead of O in the values.
   */
  public static final int ShapeAppearanceOverlay_Material3_Button = 2132083274;

  public static final int ShapeAppearanceOverlay_Material3_Chip = 2132083275;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132083276;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 2132083277;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 2132083278;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 2132083279;

  public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132083280;

  public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132083281;

  public static final int ShapeAppearanceOverlay_Material3_SearchBar = 2132083282;

  public static final int ShapeAppearanceOverlay_Material3_SearchView = 2132083283;

  public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132083284;

  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083285;

  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083286;

  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083287;

  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083288;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083289;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083290;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083291;

  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083292;

  /**
   * The seven ShapeAppearance_Gmp_Sys_Shape_Corner fields take 2132083224 to 2132083230 in
   * alphabetical order of the size word (ExtraLarge, ExtraSmall, Full, Large, Medium, None,
   * Small), not in order of size; the M3_Sys and Material3 corner sets repeat that order.
   */
  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_ExtraLarge = 2132083224;

  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_ExtraSmall = 2132083225;

  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_Full = 2132083226;

  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_Large = 2132083227;

  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_Medium = 2132083228;

  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_None = 2132083229;

  public static final int ShapeAppearance_Gmp_Sys_Shape_Corner_Small = 2132083230;

  /**
   * ShapeAppearance_M3_Comp_ fields hold 2132083231 to 2132083248, 18 values, between the Gmp set
   * and the M3_Sys set; Comp ranks before Sys since C ranks before S.
   */
  public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132083231;

  public static final int ShapeAppearance_M3_Comp_Badge_Shape = 2132083232;

  public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132083233;

  public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2132083234;

  public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132083235;

  public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132083236;

  public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 2132083237;

  public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132083238;

  public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132083239;

  public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 2132083240;

  public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132083241;

  public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132083242;

  public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132083243;

  public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132083244;

  public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132083245;

  public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132083246;

  public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132083247;

  public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132083248;

  /**
   * The ShapeAppearance_M3_Sys_Shape_Corner fields at 2132083249 to 2132083255 and the
   * ShapeAppearance_Material3_Corner fields at 2132083256 to 2132083262 carry the same seven size
   * words, so each corner size in one set is exactly seven above or below its match in the other.
   */
  public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083249;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083250;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083251;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083252;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083253;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083254;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083255;

  public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083256;

  public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083257;

  public static final int ShapeAppearance_Material3_Corner_Full = 2132083258;

  public static final int ShapeAppearance_Material3_Corner_Large = 2132083259;

  public static final int ShapeAppearance_Material3_Corner_Medium = 2132083260;

  public static final int ShapeAppearance_Material3_Corner_None = 2132083261;

  public static final int ShapeAppearance_Material3_Corner_Small = 2132083262;

  /**
   * The Material3 component shapes follow in alphabetical order: LargeComponent (2132083263),
   * MediumComponent (2132083264), NavigationBarView_ActiveIndicator (2132083265), SmallComponent
   * (2132083266) and Tooltip (2132083267), which is why the navigation entry sits between Medium
   * and Small.
   */
  public static final int ShapeAppearance_Material3_LargeComponent = 2132083263;

  public static final int ShapeAppearance_Material3_MediumComponent = 2132083264;

  public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083265;

  public static final int ShapeAppearance_Material3_SmallComponent = 2132083266;

  public static final int ShapeAppearance_Material3_Tooltip = 2132083267;

  /**
   * ShapeAppearance_MaterialComponents takes 2132083268 and its five forms 2132083269 to
   * 2132083273, ending the ShapeAppearance_ range, in the order Badge, LargeComponent,
   * MediumComponent, SmallComponent, Tooltip.
   */
  public static final int ShapeAppearance_MaterialComponents = 2132083268;

  public static final int ShapeAppearance_MaterialComponents_Badge = 2132083269;

  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132083270;

  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132083271;

  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132083272;

  public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132083273;

  /**
   * SignInButtonStyle at 2132083293 is one above
   * ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox (2132083292), the highest
   * ShapeAppearanceOverlay value.
   */
  public static final int SignInButtonStyle = 2132083293;

  /**
   * SplashTheme (2132083294) lies outside the Theme_ range of 2132083438 to 2132083545, so any
   * test that picks out themes by value range would miss it.
   */
  public static final int SplashTheme = 2132083294;

  public static final int StJudeUpsellRadioButtonStyle = 2132083295;

  public static final int StJudeUpsellTextStyle = 2132083296;

  public static final int StoreInfoAddressTextViewStyle = 2132083297;

  public static final int StoreListTextViewStyle = 2132083298;

  /**
   * TableDivider (2132083299), TableStyle (2132083300) and TabsTextStyle (2132083301) rank by the
   * fourth character, l before s, so both Table names come before Tabs.
   */
  public static final int TableDivider = 2132083299;

  public static final int TableStyle = 2132083300;

  public static final int TabsTextStyle = 2132083301;

  /**
   * TextAppearance_ fields fill 2132083302 to 2132083437, 136 values, and here the listing and
   * value orders agree. The AppCompat part starts 577 above its Base_TextAppearance_AppCompat
   * counterpart (2132082725 against 2132083302), though that offset grows further in.
   */
  public static final int TextAppearance_AppCompat = 2132083302;

  public static final int TextAppearance_AppCompat_Body1 = 2132083303;

  public static final int TextAppearance_AppCompat_Body2 = 2132083304;

  public static final int TextAppearance_AppCompat_Button = 2132083305;

  public static final int TextAppearance_AppCompat_Caption = 2132083306;

  public static final int TextAppearance_AppCompat_Display1 = 2132083307;

  public static final int TextAppearance_AppCompat_Display2 = 2132083308;

  public static final int TextAppearance_AppCompat_Display3 = 2132083309;

  public static final int TextAppearance_AppCompat_Display4 = 2132083310;

  public static final int TextAppearance_AppCompat_Headline = 2132083311;

  public static final int TextAppearance_AppCompat_Inverse = 2132083312;

  public static final int TextAppearance_AppCompat_Large = 2132083313;

  public static final int TextAppearance_AppCompat_Large_Inverse = 2132083314;

  /**
   * TextAppearance_AppCompat_Light_SearchResult_Subtitle and _Title (2132083315, 2132083316) have
   * no Base_ counterparts, which widens the offset after them: Large_Inverse is 577 above its
   * Base_ form, while Light_Widget_PopupMenu_Large, just after this pair, is 579 above its own.
   */
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083315;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083316;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083317;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083318;

  public static final int TextAppearance_AppCompat_Medium = 2132083319;

  public static final int TextAppearance_AppCompat_Medium_Inverse = 2132083320;

  public static final int TextAppearance_AppCompat_Menu = 2132083321;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083322;

  public static final int TextAppearance_AppCompat_SearchResult_Title = 2132083323;

  public static final int TextAppearance_AppCompat_Small = 2132083324;

  public static final int TextAppearance_AppCompat_Small_Inverse = 2132083325;

  public static final int TextAppearance_AppCompat_Subhead = 2132083326;

  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132083327;

  public static final int TextAppearance_AppCompat_Title = 2132083328;

  public static final int TextAppearance_AppCompat_Title_Inverse = 2132083329;

  public static final int TextAppearance_AppCompat_Tooltip = 2132083330;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083331;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083332;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083333;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083334;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083335;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083336;

  /**
   * ActionMode_Subtitle_Inverse (2132083337) and ActionMode_Title_Inverse (2132083339) are further
   * forms with no Base_ counterpart, widening the offset between the two sets again.
   */
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083337;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083338;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083339;

  public static final int TextAppearance_AppCompat_Widget_Button = 2132083340;

  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083341;

  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132083342;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083343;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132083344;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083345;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083346;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083347;

  public static final int TextAppearance_AppCompat_Widget_Switch = 2132083348;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083349;

  /**
   * The five TextAppearance_Compat_Notification fields hold 2132083350 to 2132083354: the plain
   * style followed by Info, Line2, Time and Title.
   */
  public static final int TextAppearance_Compat_Notification = 2132083350;

  public static final int TextAppearance_Compat_Notification_Info = 2132083351;

  public static final int TextAppearance_Compat_Notification_Line2 = 2132083352;

  public static final int TextAppearance_Compat_Notification_Time = 2132083353;

  public static final int TextAppearance_Compat_Notification_Title = 2132083354;

  /**
   * TextAppearance_Design_ fields take 2132083355 to 2132083365; Counter (2132083356) is followed
   * by Counter_Overflow (2132083357), the base-then-form pattern again.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083355;

  public static final int TextAppearance_Design_Counter = 2132083356;

  public static final int TextAppearance_Design_Counter_Overflow = 2132083357;

  public static final int TextAppearance_Design_Error = 2132083358;

  public static final int TextAppearance_Design_HelperText = 2132083359;

  public static final int TextAppearance_Design_Hint = 2132083360;

  public static final int TextAppearance_Design_Placeholder = 2132083361;

  public static final int TextAppearance_Design_Prefix = 2132083362;

  public static final int TextAppearance_Design_Snackbar_Message = 2132083363;

  public static final int TextAppearance_Design_Suffix = 2132083364;

  public static final int TextAppearance_Design_Tab = 2132083365;

  /**
   * The Gmp_Sys_Typescale set (2132083366 to 2132083381) has 16 entries and the M3_Sys_Typescale
   * set (2132083382 to 2132083396) has 15; only the Gmp set has BodyExtraSmall, which sorts first,
   * so each shared name such as BodyLarge (2132083367 and 2132083382) is 15 apart rather than 16.
   */
  public static final int TextAppearance_Gmp_Sys_Typescale_BodyExtraSmall = 2132083366;

  public static final int TextAppearance_Gmp_Sys_Typescale_BodyLarge = 2132083367;

  public static final int TextAppearance_Gmp_Sys_Typescale_BodyMedium = 2132083368;

  public static final int TextAppearance_Gmp_Sys_Typescale_BodySmall = 2132083369;

  public static final int TextAppearance_Gmp_Sys_Typescale_DisplayLarge = 2132083370;

  public static final int TextAppearance_Gmp_Sys_Typescale_DisplayMedium = 2132083371;

  public static final int TextAppearance_Gmp_Sys_Typescale_DisplaySmall = 2132083372;

  public static final int TextAppearance_Gmp_Sys_Typescale_HeadlineLarge = 2132083373;

  public static final int TextAppearance_Gmp_Sys_Typescale_HeadlineMedium = 2132083374;

  public static final int TextAppearance_Gmp_Sys_Typescale_HeadlineSmall = 2132083375;

  public static final int TextAppearance_Gmp_Sys_Typescale_LabelLarge = 2132083376;

  public static final int TextAppearance_Gmp_Sys_Typescale_LabelMedium = 2132083377;

  public static final int TextAppearance_Gmp_Sys_Typescale_LabelSmall = 2132083378;

  public static final int TextAppearance_Gmp_Sys_Typescale_TitleLarge = 2132083379;

  public static final int TextAppearance_Gmp_Sys_Typescale_TitleMedium = 2132083380;

  public static final int TextAppearance_Gmp_Sys_Typescale_TitleSmall = 2132083381;

  public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132083382;

  public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132083383;

  public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2132083384;

  public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132083385;

  public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132083386;

  public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132083387;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132083388;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132083389;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132083390;

  public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132083391;

  public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132083392;

  public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132083393;

  public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132083394;

  public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132083395;

  public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132083396;

  /**
   * TextAppearance_Material3_ fields take 2132083397 to 2132083417: two ActionBar entries, then
   * the type-scale names in alphabetical order (Body, Display, Headline, Label, Title), with
   * MaterialTimePicker_Title and the three Search entries placed by spelling between LabelSmall
   * and TitleLarge.
   */
  public static final int TextAppearance_Material3_ActionBar_Subtitle = 2132083397;

  public static final int TextAppearance_Material3_ActionBar_Title = 2132083398;

  public static final int TextAppearance_Material3_BodyLarge = 2132083399;

  public static final int TextAppearance_Material3_BodyMedium = 2132083400;

  public static final int TextAppearance_Material3_BodySmall = 2132083401;

  public static final int TextAppearance_Material3_DisplayLarge = 2132083402;

  public static final int TextAppearance_Material3_DisplayMedium = 2132083403;

  public static final int TextAppearance_Material3_DisplaySmall = 2132083404;

  public static final int TextAppearance_Material3_HeadlineLarge = 2132083405;

  public static final int TextAppearance_Material3_HeadlineMedium = 2132083406;

  public static final int TextAppearance_Material3_HeadlineSmall = 2132083407;

  public static final int TextAppearance_Material3_LabelLarge = 2132083408;

  public static final int TextAppearance_Material3_LabelMedium = 2132083409;

  public static final int TextAppearance_Material3_LabelSmall = 2132083410;

  public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2132083411;

  public static final int TextAppearance_Material3_SearchBar = 2132083412;

  public static final int TextAppearance_Material3_SearchView = 2132083413;

  public static final int TextAppearance_Material3_SearchView_Prefix = 2132083414;

  public static final int TextAppearance_Material3_TitleLarge = 2132083415;

  public static final int TextAppearance_Material3_TitleMedium = 2132083416;

  public static final int TextAppearance_Material3_TitleSmall = 2132083417;

  /**
   * TextAppearance_MaterialComponents_ fields take 2132083418 to 2132083434; Headline1 to
   * Headline6 occupy 2132083424 to 2132083429 in numeric order only because each name differs by a
   * single digit.
   */
  public static final int TextAppearance_MaterialComponents_Badge = 2132083418;

  public static final int TextAppearance_MaterialComponents_Body1 = 2132083419;

  public static final int TextAppearance_MaterialComponents_Body2 = 2132083420;

  public static final int TextAppearance_MaterialComponents_Button = 2132083421;

  public static final int TextAppearance_MaterialComponents_Caption = 2132083422;

  public static final int TextAppearance_MaterialComponents_Chip = 2132083423;

  public static final int TextAppearance_MaterialComponents_Headline1 = 2132083424;

  public static final int TextAppearance_MaterialComponents_Headline2 = 2132083425;

  public static final int TextAppearance_MaterialComponents_Headline3 = 2132083426;

  public static final int TextAppearance_MaterialComponents_Headline4 = 2132083427;

  public static final int TextAppearance_MaterialComponents_Headline5 = 2132083428;

  public static final int TextAppearance_MaterialComponents_Headline6 = 2132083429;

  public static final int TextAppearance_MaterialComponents_Overline = 2132083430;

  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132083431;

  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132083432;

  public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2132083433;

  public static final int TextAppearance_MaterialComponents_Tooltip = 2132083434;

  /**
   * The last three text appearances, the Widget_AppCompat ExpandedMenu_Item, Toolbar_Subtitle and
   * Toolbar_Title, hold 2132083435 to 2132083437; Theme_AppCompat, listed far below, takes the
   * next value, 2132083438.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083435;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083436;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083437;

  /**
   * ThemeOverlay_ fields hold 2132083546 to 2132083659, 114 values, and are listed ahead of the
   * 108 Theme_ fields (2132083438 to 2132083545) that come before them in value; a style's place
   * in the listing says nothing about whether its ID is larger or smaller than a neighbour's.
   */
  public static final int ThemeOverlay_AppCompat = 2132083546;

  public static final int ThemeOverlay_AppCompat_ActionBar = 2132083547;

  public static final int ThemeOverlay_AppCompat_Dark = 2132083548;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083549;

  /**
   * ThemeOverlay_AppCompat_DayNight (2132083550) and its _ActionBar form (2132083551) sit between
   * the Dark forms and the Dialog forms, since Dar ranks before Day and Da before Di.
   */
  public static final int ThemeOverlay_AppCompat_DayNight = 2132083550;

  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083551;

  public static final int ThemeOverlay_AppCompat_Dialog = 2132083552;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083553;

  public static final int ThemeOverlay_AppCompat_Light = 2132083554;

  public static final int ThemeOverlay_Design_TextInputEditText = 2132083555;

  /**
   * ThemeOverlay_Material3_ fields take 2132083556 to 2132083618, and
   * ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon follows at 2132083619 since the 3 of
   * Material3 ranks before the A of MaterialAlertDialog.
   */
  public static final int ThemeOverlay_Material3 = 2132083556;

  public static final int ThemeOverlay_Material3_ActionBar = 2132083557;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2132083558;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132083559;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083560;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132083561;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083562;

  public static final int ThemeOverlay_Material3_BottomAppBar = 2132083563;

  public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132083564;

  public static final int ThemeOverlay_Material3_BottomNavigationView = 2132083565;

  public static final int ThemeOverlay_Material3_BottomSheetDialog = 2132083566;

  /**
   * The Material3 Button overlay takes 2132083567 and its six forms 2132083568 to 2132083574;
   * IconButton_Filled_Tonal (2132083571) sits right after IconButton_Filled (2132083570), while
   * TonalButton (2132083574) is a separate entry at the end.
   */
  public static final int ThemeOverlay_Material3_Button = 2132083567;

  public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2132083568;

  public static final int ThemeOverlay_Material3_Button_IconButton = 2132083569;

  public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 2132083570;

  public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132083571;

  public static final int ThemeOverlay_Material3_Button_TextButton = 2132083572;

  public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132083573;

  public static final int ThemeOverlay_Material3_Button_TonalButton = 2132083574;

  public static final int ThemeOverlay_Material3_Chip = 2132083575;

  public static final int ThemeOverlay_Material3_Chip_Assist = 2132083576;

  public static final int ThemeOverlay_Material3_Dark = 2132083577;

  public static final int ThemeOverlay_Material3_Dark_ActionBar = 2132083578;

  public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132083579;

  public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132083580;

  public static final int ThemeOverlay_Material3_Dialog = 2132083581;

  public static final int ThemeOverlay_Material3_Dialog_Alert = 2132083582;

  public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132083583;

  /**
   * The three DynamicColors overlays hold 2132083584 to 2132083586 in Dark, DayNight, Light order,
   * the same r-before-y rule that put Dark before DayNight among the AppCompat overlays.
   */
  public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2132083584;

  public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2132083585;

  public static final int ThemeOverlay_Material3_DynamicColors_Light = 2132083586;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132083587;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132083588;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132083589;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132083590;

  /**
   * The four FloatingActionButton overlays (2132083591 to 2132083594) follow the four
   * ExtendedFloatingActionButton overlays (2132083587 to 2132083590) in the same Primary,
   * Secondary, Surface, Tertiary order, four apart position by position.
   */
  public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132083591;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132083592;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132083593;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132083594;

  /**
   * ThemeOverlay_Material3_HarmonizedColors is 2132083595 and its _Empty form 2132083596, the
   * shorter name first.
   */
  public static final int ThemeOverlay_Material3_HarmonizedColors = 2132083595;

  public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132083596;

  public static final int ThemeOverlay_Material3_Light = 2132083597;

  public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132083598;

  public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2132083599;

  public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132083600;

  public static final int ThemeOverlay_Material3_MaterialCalendar = 2132083601;

  public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083602;

  public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083603;

  public static final int ThemeOverlay_Material3_MaterialTimePicker = 2132083604;

  public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083605;

  public static final int ThemeOverlay_Material3_NavigationRailView = 2132083606;

  public static final int ThemeOverlay_Material3_NavigationView = 2132083607;

  public static final int ThemeOverlay_Material3_PersonalizedColors = 2132083608;

  public static final int ThemeOverlay_Material3_Search = 2132083609;

  public static final int ThemeOverlay_Material3_SideSheetDialog = 2132083610;

  public static final int ThemeOverlay_Material3_Snackbar = 2132083611;

  public static final int ThemeOverlay_Material3_TabLayout = 2132083612;

  public static final int ThemeOverlay_Material3_TextInputEditText = 2132083613;

  public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132083614;

  public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132083615;

  public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132083616;

  public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132083617;

  public static final int ThemeOverlay_Material3_Toolbar_Surface = 2132083618;

  public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132083619;

  /**
   * ThemeOverlay_MaterialComponents_ fields fill 2132083620 to 2132083659, the last 40
   * ThemeOverlay_ values.
   */
  public static final int ThemeOverlay_MaterialComponents = 2132083620;

  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132083621;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083622;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083623;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083624;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083625;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083626;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083627;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083628;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083629;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083630;

  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083631;

  public static final int ThemeOverlay_MaterialComponents_Dark = 2132083632;

  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083633;

  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083634;

  public static final int ThemeOverlay_MaterialComponents_Dialog = 2132083635;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083636;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132083637;

  public static final int ThemeOverlay_MaterialComponents_Light = 2132083638;

  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132083639;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083640;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083641;

  /**
   * The five Picker_Date overlays hold 2132083642 to 2132083646; Header_Text_Day (2132083645) sits
   * one above Header_Text (2132083644), and Spinner closes the set.
   */
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083642;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083643;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083644;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083645;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083646;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083647;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083648;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083649;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083650;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083651;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083652;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083653;

  public static final int ThemeOverlay_MaterialComponents_TimePicker = 2132083654;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132083655;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083656;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132083657;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083658;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083659;

  /**
   * Theme_AppCompat at 2132083438 opens the Theme_ range, one above the last TextAppearance value;
   * the Theme_ fields then reach 2132083545, just below ThemeOverlay_AppCompat at 2132083546.
   */
  public static final int Theme_AppCompat = 2132083438;

  public static final int Theme_AppCompat_CompactMenu = 2132083439;

  public static final int Theme_AppCompat_DayNight = 2132083440;

  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132083441;

  public static final int Theme_AppCompat_DayNight_Dialog = 2132083442;

  /**
   * Theme_AppCompat_DayNight_DialogWhenLarge is 2132083445, above Dialog_Alert (2132083443) and
   * Dialog_MinWidth (2132083444) listed after it; the DialogWhenLarge crossing recurs across the
   * theme families here.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083445;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132083443;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083444;

  public static final int Theme_AppCompat_DayNight_NoActionBar = 2132083446;

  public static final int Theme_AppCompat_Dialog = 2132083447;

  public static final int Theme_AppCompat_DialogWhenLarge = 2132083450;

  public static final int Theme_AppCompat_Dialog_Alert = 2132083448;

  public static final int Theme_AppCompat_Dialog_MinWidth = 2132083449;

  /**
   * Theme_AppCompat_Empty holds 2132083451, between DialogWhenLarge (2132083450) and Light
   * (2132083452), purely by spelling.
   */
  public static final int Theme_AppCompat_Empty = 2132083451;

  public static final int Theme_AppCompat_Light = 2132083452;

  public static final int Theme_AppCompat_Light_DarkActionBar = 2132083453;

  public static final int Theme_AppCompat_Light_Dialog = 2132083454;

  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132083457;

  public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083455;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132083456;

  public static final int Theme_AppCompat_Light_NoActionBar = 2132083458;

  public static final int Theme_AppCompat_NoActionBar = 2132083459;

  /**
   * Theme_AppCompat_Transparent_NoActionBar at 2132083460 closes the AppCompat themes, and
   * Theme_Transparent (2132083545) is a separate entry 85 higher.
   */
  public static final int Theme_AppCompat_Transparent_NoActionBar = 2132083460;

  /**
   * Theme_Design takes 2132083461 to 2132083466, six values, with its BottomSheetDialog, Light and
   * NoActionBar forms; Light_BottomSheetDialog and Light_NoActionBar sit inside the Light run.
   */
  public static final int Theme_Design = 2132083461;

  public static final int Theme_Design_BottomSheetDialog = 2132083462;

  public static final int Theme_Design_Light = 2132083463;

  public static final int Theme_Design_Light_BottomSheetDialog = 2132083464;

  public static final int Theme_Design_Light_NoActionBar = 2132083465;

  public static final int Theme_Design_NoActionBar = 2132083466;

  /**
   * Theme_Material3_ fields run from 2132083467 to 2132083496 in four sets: Dark (eight), DayNight
   * (eight), DynamicColors (six) and Light (eight). A shared suffix is 8 apart from Dark to
   * DayNight but 22 apart from Dark to Light, because the six DynamicColors entries sit between.
   */
  public static final int Theme_Material3_Dark = 2132083467;

  public static final int Theme_Material3_Dark_BottomSheetDialog = 2132083468;

  public static final int Theme_Material3_Dark_Dialog = 2132083469;

  public static final int Theme_Material3_Dark_DialogWhenLarge = 2132083472;

  public static final int Theme_Material3_Dark_Dialog_Alert = 2132083470;

  public static final int Theme_Material3_Dark_Dialog_MinWidth = 2132083471;

  public static final int Theme_Material3_Dark_NoActionBar = 2132083473;

  public static final int Theme_Material3_Dark_SideSheetDialog = 2132083474;

  public static final int Theme_Material3_DayNight = 2132083475;

  public static final int Theme_Material3_DayNight_BottomSheetDialog = 2132083476;

  public static final int Theme_Material3_DayNight_Dialog = 2132083477;

  public static final int Theme_Material3_DayNight_DialogWhenLarge = 2132083480;

  public static final int Theme_Material3_DayNight_Dialog_Alert = 2132083478;

  public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2132083479;

  public static final int Theme_Material3_DayNight_NoActionBar = 2132083481;

  public static final int Theme_Material3_DayNight_SideSheetDialog = 2132083482;

  /**
   * The six DynamicColors themes (2132083483 to 2132083488) pair each of Dark, DayNight and Light
   * with a _NoActionBar form one above it.
   */
  public static final int Theme_Material3_DynamicColors_Dark = 2132083483;

  public static final int Theme_Material3_DynamicColors_Dark_NoActionBar = 2132083484;

  public static final int Theme_Material3_DynamicColors_DayNight = 2132083485;

  public static final int Theme_Material3_DynamicColors_DayNight_NoActionBar = 2132083486;

  public static final int Theme_Material3_DynamicColors_Light = 2132083487;

  public static final int Theme_Material3_DynamicColors_Light_NoActionBar = 2132083488;

  public static final int Theme_Material3_Light = 2132083489;

  public static final int Theme_Material3_Light_BottomSheetDialog = 2132083490;

  public static final int Theme_Material3_Light_Dialog = 2132083491;

  public static final int Theme_Material3_Light_DialogWhenLarge = 2132083494;

  public static final int Theme_Material3_Light_Dialog_Alert = 2132083492;

  public static final int Theme_Material3_Light_Dialog_MinWidth = 2132083493;

  public static final int Theme_Material3_Light_NoActionBar = 2132083495;

  public static final int Theme_Material3_Light_SideSheetDialog = 2132083496;

  /**
   * Theme_MaterialComponents_ fields fill 2132083497 to 2132083543, 47 values, in plain, DayNight,
   * Dialog, Light and NoActionBar runs; many names have a _Bridge form, such as
   * DayNight_DarkActionBar (2132083504) with its _Bridge form at 2132083505.
   */
  public static final int Theme_MaterialComponents = 2132083497;

  public static final int Theme_MaterialComponents_BottomSheetDialog = 2132083498;

  public static final int Theme_MaterialComponents_Bridge = 2132083499;

  public static final int Theme_MaterialComponents_CompactMenu = 2132083500;

  public static final int Theme_MaterialComponents_DayNight = 2132083501;

  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083502;

  public static final int Theme_MaterialComponents_DayNight_Bridge = 2132083503;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083504;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083505;

  public static final int Theme_MaterialComponents_DayNight_Dialog = 2132083506;

  /**
   * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2132083514, eight above DayNight_Dialog
   * (2132083506), because the seven Dialog_ forms and their _Bridge forms, 2132083507 to
   * 2132083513, are numbered first.
   */
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083514;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083507;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083508;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083509;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083510;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083511;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083512;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083513;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132083515;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083516;

  public static final int Theme_MaterialComponents_Dialog = 2132083517;

  /**
   * Theme_MaterialComponents_DialogWhenLarge is 2132083525, following the Dialog_ forms at
   * 2132083518 to 2132083524; the same seven-entry run comes before DialogWhenLarge under DayNight
   * and Light too.
   */
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083525;

  public static final int Theme_MaterialComponents_Dialog_Alert = 2132083518;

  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083519;

  public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083520;

  public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083521;

  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083522;

  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083523;

  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083524;

  public static final int Theme_MaterialComponents_Light = 2132083526;

  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083527;

  public static final int Theme_MaterialComponents_Light_Bridge = 2132083528;

  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132083529;

  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083530;

  public static final int Theme_MaterialComponents_Light_Dialog = 2132083531;

  /**
   * Light_DialogWhenLarge at 2132083539 is the last of the Light dialog names, after the seven
   * Light_Dialog_ forms at 2132083532 to 2132083538.
   */
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083539;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132083532;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083533;

  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083534;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083535;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083536;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083537;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083538;

  public static final int Theme_MaterialComponents_Light_NoActionBar = 2132083540;

  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083541;

  /**
   * Theme_MaterialComponents_NoActionBar (2132083542) and its _Bridge form (2132083543) end the
   * MaterialComponents themes.
   */
  public static final int Theme_MaterialComponents_NoActionBar = 2132083542;

  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132083543;

  public static final int Theme_PlayCore_Transparent = 2132083544;

  /**
   * Theme_Transparent at 2132083545 is the highest Theme_ value, one below ThemeOverlay_AppCompat
   * (2132083546), because the T of Transparent ranks after the other first letters at that
   * segment.
   */
  public static final int Theme_Transparent = 2132083545;

  /**
   * TipsLabel (2132083660) and TipsTotal (2132083661) come right after
   * ThemeOverlay_MaterialComponents_Toolbar_Surface (2132083659), the last ThemeOverlay value,
   * since Ti ranks after Th.
   */
  public static final int TipsLabel = 2132083660;

  public static final int TipsTotal = 2132083661;

  public static final int TitleBarProgressIndicator = 2132083662;

  /**
   * ToolBarTheme (2132083663) and ToolBarTitleText (2132083664) precede ToolbarButton (2132083665)
   * and ToolbarStyle (2132083666) in both orders, since the capital B ranks before the lowercase
   * b; the two spellings are distinct names, and AppToolBar (2132082711) uses the capital form.
   */
  public static final int ToolBarTheme = 2132083663;

  public static final int ToolBarTitleText = 2132083664;

  public static final int ToolbarButton = 2132083665;

  public static final int ToolbarStyle = 2132083666;

  /**
   * TopShadow at 2132083667 follows the Tool names because o ranks before p at the third
   * character.
   */
  public static final int TopShadow = 2132083667;

  /**
   * TrackerOptInBlue and TrackerOptInGrey (2132083668, 2132083669) and TrackerStatusTextStyle
   * (2132083670) run in order, O before S.
   */
  public static final int TrackerOptInBlue = 2132083668;

  public static final int TrackerOptInGrey = 2132083669;

  public static final int TrackerStatusTextStyle = 2132083670;

  /**
   * The nine UserAccount styles hold 2132083671 to 2132083679; UserAccountHintBlock (2132083673)
   * is followed by its three Condensed forms at 2132083674 to 2132083676, plain Condensed first,
   * then AccountCreation, then Alt.
   */
  public static final int UserAccountEditText = 2132083671;

  public static final int UserAccountEditTextBlock = 2132083672;

  public static final int UserAccountHintBlock = 2132083673;

  public static final int UserAccountHintBlockCondensed = 2132083674;

  public static final int UserAccountHintBlockCondensedAccountCreation = 2132083675;

  public static final int UserAccountHintBlockCondensedAlt = 2132083676;

  public static final int UserAccountLineDivider = 2132083677;

  public static final int UserAccountText = 2132083678;

  public static final int UserAccountUneditableText = 2132083679;

  /**
   * The five WalletFragment styles take 2132083680 to 2132083684 in alphabetical order: three
   * Default text appearances, DefaultStyle, then PayButtonTextStyle.
   */
  public static final int WalletFragmentDefaultButtonTextAppearance = 2132083680;

  public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2132083681;

  public static final int WalletFragmentDefaultDetailsTextAppearance = 2132083682;

  public static final int WalletFragmentDefaultStyle = 2132083683;

  public static final int WalletFragmentPayButtonTextStyle = 2132083684;

  /**
   * WhiteBlueButton (2132083685) is the last name before the Widget_ range, which begins at
   * 2132083686.
   */
  public static final int WhiteBlueButton = 2132083685;

  /**
   * Widget_AppCompat_ fields fill 2132083686 to 2132083758, 73 values; they share suffixes with
   * the Base_Widget_AppCompat_ names but at varying distances, ActionBar for example being
   * 2132082897 against 2132083686, 789 apart.
   */
  public static final int Widget_AppCompat_ActionBar = 2132083686;

  public static final int Widget_AppCompat_ActionBar_Solid = 2132083687;

  public static final int Widget_AppCompat_ActionBar_TabBar = 2132083688;

  public static final int Widget_AppCompat_ActionBar_TabText = 2132083689;

  public static final int Widget_AppCompat_ActionBar_TabView = 2132083690;

  public static final int Widget_AppCompat_ActionButton = 2132083691;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 2132083692;

  public static final int Widget_AppCompat_ActionButton_Overflow = 2132083693;

  public static final int Widget_AppCompat_ActionMode = 2132083694;

  public static final int Widget_AppCompat_ActivityChooserView = 2132083695;

  public static final int Widget_AppCompat_AutoCompleteTextView = 2132083696;

  public static final int Widget_AppCompat_Button = 2132083697;

  /**
   * Widget_AppCompat_ButtonBar (2132083703) and ButtonBar_AlertDialog (2132083704) sit above the
   * five Button_ forms (2132083698 to 2132083702), the same crossing as among the Base_ widgets.
   */
  public static final int Widget_AppCompat_ButtonBar = 2132083703;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132083704;

  public static final int Widget_AppCompat_Button_Borderless = 2132083698;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 2132083699;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083700;

  public static final int Widget_AppCompat_Button_Colored = 2132083701;

  public static final int Widget_AppCompat_Button_Small = 2132083702;

  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132083705;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132083706;

  public static final int Widget_AppCompat_CompoundButton_Switch = 2132083707;

  public static final int Widget_AppCompat_DrawerArrowToggle = 2132083708;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 2132083709;

  public static final int Widget_AppCompat_EditText = 2132083710;

  public static final int Widget_AppCompat_ImageButton = 2132083711;

  /**
   * The Widget_AppCompat_Light_ fields take 2132083712 to 2132083733, 22 values, and include
   * _Inverse forms such as ActionBar_Solid_Inverse (2132083714) that have no Base_ counterpart.
   */
  public static final int Widget_AppCompat_Light_ActionBar = 2132083712;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132083713;

  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083714;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132083715;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083716;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132083717;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083718;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132083719;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083720;

  public static final int Widget_AppCompat_Light_ActionButton = 2132083721;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083722;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132083723;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132083724;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 2132083725;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132083726;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083727;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 2132083728;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 2132083729;

  public static final int Widget_AppCompat_Light_PopupMenu = 2132083730;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083731;

  public static final int Widget_AppCompat_Light_SearchView = 2132083732;

  /**
   * Widget_AppCompat_Light_Spinner_DropDown_ActionBar is 2132083733, while the non-Light
   * Spinner_DropDown_ActionBar is 2132083753, 20 higher; this is the only Light spinner entry.
   */
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083733;

  public static final int Widget_AppCompat_ListMenuView = 2132083734;

  public static final int Widget_AppCompat_ListPopupWindow = 2132083735;

  public static final int Widget_AppCompat_ListView = 2132083736;

  public static final int Widget_AppCompat_ListView_DropDown = 2132083737;

  public static final int Widget_AppCompat_ListView_Menu = 2132083738;

  public static final int Widget_AppCompat_PopupMenu = 2132083739;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 2132083740;

  public static final int Widget_AppCompat_PopupWindow = 2132083741;

  public static final int Widget_AppCompat_ProgressBar = 2132083742;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132083743;

  public static final int Widget_AppCompat_RatingBar = 2132083744;

  public static final int Widget_AppCompat_RatingBar_Indicator = 2132083745;

  public static final int Widget_AppCompat_RatingBar_Small = 2132083746;

  public static final int Widget_AppCompat_SearchView = 2132083747;

  public static final int Widget_AppCompat_SearchView_ActionBar = 2132083748;

  public static final int Widget_AppCompat_SeekBar = 2132083749;

  public static final int Widget_AppCompat_SeekBar_Discrete = 2132083750;

  public static final int Widget_AppCompat_Spinner = 2132083751;

  /**
   * Widget_AppCompat_Spinner_DropDown (2132083752) and its _ActionBar form (2132083753) precede
   * Spinner_Underlined (2132083754) since D ranks before U.
   */
  public static final int Widget_AppCompat_Spinner_DropDown = 2132083752;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083753;

  public static final int Widget_AppCompat_Spinner_Underlined = 2132083754;

  public static final int Widget_AppCompat_TextView = 2132083755;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 2132083756;

  public static final int Widget_AppCompat_Toolbar = 2132083757;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132083758;

  /**
   * The two Widget_Compat_Notification fields at 2132083759 and 2132083760 sit between
   * Widget_AppCompat and Widget_Design, since the C of Compat ranks after A and before D.
   */
  public static final int Widget_Compat_NotificationActionContainer = 2132083759;

  public static final int Widget_Compat_NotificationActionText = 2132083760;

  /**
   * Widget_Design_ fields take 2132083761 to 2132083771, eleven values, one for each widget name,
   * ending with TextInputEditText and TextInputLayout.
   */
  public static final int Widget_Design_AppBarLayout = 2132083761;

  public static final int Widget_Design_BottomNavigationView = 2132083762;

  public static final int Widget_Design_BottomSheet_Modal = 2132083763;

  public static final int Widget_Design_CollapsingToolbar = 2132083764;

  public static final int Widget_Design_FloatingActionButton = 2132083765;

  public static final int Widget_Design_NavigationView = 2132083766;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 2132083767;

  public static final int Widget_Design_Snackbar = 2132083768;

  public static final int Widget_Design_TabLayout = 2132083769;

  public static final int Widget_Design_TextInputEditText = 2132083770;

  public static final int Widget_Design_TextInputLayout = 2132083771;

  /**
   * Widget_Material3_ fields fill 2132083772 to 2132083942, 171 values, opening with
   * ActionBar_Solid and ending with Tooltip.
   */
  public static final int Widget_Material3_ActionBar_Solid = 2132083772;

  public static final int Widget_Material3_ActionMode = 2132083773;

  public static final int Widget_Material3_AppBarLayout = 2132083774;

  public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2132083775;

  public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083776;

  public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132083777;

  public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083778;

  public static final int Widget_Material3_Badge = 2132083779;

  public static final int Widget_Material3_Badge_AdjustToBounds = 2132083780;

  public static final int Widget_Material3_BottomAppBar = 2132083781;

  public static final int Widget_Material3_BottomAppBar_Button_Navigation = 2132083782;

  public static final int Widget_Material3_BottomAppBar_Legacy = 2132083783;

  /**
   * Widget_Material3_BottomNavigationView (2132083785) and its _ActiveIndicator form (2132083786)
   * are listed before Widget_Material3_BottomNavigation_Badge, which holds the lower 2132083784,
   * since the break after BottomNavigation ranks ahead of the V of View in the values.
   */
  public static final int Widget_Material3_BottomNavigationView = 2132083785;

  public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132083786;

  public static final int Widget_Material3_BottomNavigation_Badge = 2132083784;

  public static final int Widget_Material3_BottomSheet = 2132083787;

  public static final int Widget_Material3_BottomSheet_DragHandle = 2132083788;

  public static final int Widget_Material3_BottomSheet_Modal = 2132083789;

  /**
   * Widget_Material3_Button is 2132083790, and its forms up to UnelevatedButton run to 2132083808,
   * 19 values; the IconButton forms (2132083794 to 2132083797) sit between Button_Icon
   * (2132083793) and OutlinedButton (2132083798).
   */
  public static final int Widget_Material3_Button = 2132083790;

  public static final int Widget_Material3_Button_ElevatedButton = 2132083791;

  public static final int Widget_Material3_Button_ElevatedButton_Icon = 2132083792;

  public static final int Widget_Material3_Button_Icon = 2132083793;

  public static final int Widget_Material3_Button_IconButton = 2132083794;

  public static final int Widget_Material3_Button_IconButton_Filled = 2132083795;

  public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 2132083796;

  public static final int Widget_Material3_Button_IconButton_Outlined = 2132083797;

  public static final int Widget_Material3_Button_OutlinedButton = 2132083798;

  public static final int Widget_Material3_Button_OutlinedButton_Icon = 2132083799;

  public static final int Widget_Material3_Button_TextButton = 2132083800;

  public static final int Widget_Material3_Button_TextButton_Dialog = 2132083801;

  public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2132083802;

  public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2132083803;

  public static final int Widget_Material3_Button_TextButton_Icon = 2132083804;

  public static final int Widget_Material3_Button_TextButton_Snackbar = 2132083805;

  public static final int Widget_Material3_Button_TonalButton = 2132083806;

  public static final int Widget_Material3_Button_TonalButton_Icon = 2132083807;

  public static final int Widget_Material3_Button_UnelevatedButton = 2132083808;

  public static final int Widget_Material3_CardView_Elevated = 2132083809;

  public static final int Widget_Material3_CardView_Filled = 2132083810;

  public static final int Widget_Material3_CardView_Outlined = 2132083811;

  public static final int Widget_Material3_CheckedTextView = 2132083812;

  /**
   * Widget_Material3_ChipGroup holds 2132083823, above the ten Chip_ forms (2132083813 to
   * 2132083822) listed after it.
   */
  public static final int Widget_Material3_ChipGroup = 2132083823;

  public static final int Widget_Material3_Chip_Assist = 2132083813;

  public static final int Widget_Material3_Chip_Assist_Elevated = 2132083814;

  public static final int Widget_Material3_Chip_Filter = 2132083815;

  public static final int Widget_Material3_Chip_Filter_Elevated = 2132083816;

  public static final int Widget_Material3_Chip_Input = 2132083817;

  public static final int Widget_Material3_Chip_Input_Elevated = 2132083818;

  public static final int Widget_Material3_Chip_Input_Icon = 2132083819;

  public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2132083820;

  public static final int Widget_Material3_Chip_Suggestion = 2132083821;

  public static final int Widget_Material3_Chip_Suggestion_Elevated = 2132083822;

  /**
   * CircularProgressIndicator is 2132083824, and its _Legacy forms (2132083826 to 2132083829) fall
   * between ExtraSmall (2132083825) and Medium (2132083830), so the sizes of the current indicator
   * are not consecutive.
   */
  public static final int Widget_Material3_CircularProgressIndicator = 2132083824;

  public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132083825;

  public static final int Widget_Material3_CircularProgressIndicator_Legacy = 2132083826;

  public static final int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 2132083827;

  public static final int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 2132083828;

  public static final int Widget_Material3_CircularProgressIndicator_Legacy_Small = 2132083829;

  public static final int Widget_Material3_CircularProgressIndicator_Medium = 2132083830;

  public static final int Widget_Material3_CircularProgressIndicator_Small = 2132083831;

  public static final int Widget_Material3_CollapsingToolbar = 2132083832;

  public static final int Widget_Material3_CollapsingToolbar_Large = 2132083833;

  public static final int Widget_Material3_CollapsingToolbar_Medium = 2132083834;

  public static final int Widget_Material3_CompoundButton_CheckBox = 2132083835;

  public static final int Widget_Material3_CompoundButton_MaterialSwitch = 2132083836;

  public static final int Widget_Material3_CompoundButton_RadioButton = 2132083837;

  public static final int Widget_Material3_CompoundButton_Switch = 2132083838;

  public static final int Widget_Material3_DrawerLayout = 2132083839;

  /**
   * ExtendedFloatingActionButton_Icon forms take 2132083840 to 2132083843 and the plain colour
   * forms 2132083844 to 2132083847, four apart colour by colour: Primary, Secondary, Surface,
   * Tertiary.
   */
  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132083840;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132083841;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132083842;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132083843;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132083844;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132083845;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132083846;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132083847;

  /**
   * The FloatingActionButton forms run 2132083848 to 2132083859: Large ones first, then plain
   * Primary and Secondary, then Small ones, then plain Surface and Tertiary, because Large,
   * Primary, Secondary, Small, Surface, Tertiary is their alphabetical order.
   */
  public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2132083848;

  public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2132083849;

  public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2132083850;

  public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132083851;

  public static final int Widget_Material3_FloatingActionButton_Primary = 2132083852;

  public static final int Widget_Material3_FloatingActionButton_Secondary = 2132083853;

  public static final int Widget_Material3_FloatingActionButton_Small_Primary = 2132083854;

  public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 2132083855;

  public static final int Widget_Material3_FloatingActionButton_Small_Surface = 2132083856;

  public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132083857;

  public static final int Widget_Material3_FloatingActionButton_Surface = 2132083858;

  public static final int Widget_Material3_FloatingActionButton_Tertiary = 2132083859;

  public static final int Widget_Material3_Light_ActionBar_Solid = 2132083860;

  public static final int Widget_Material3_LinearProgressIndicator = 2132083861;

  public static final int Widget_Material3_LinearProgressIndicator_Legacy = 2132083862;

  public static final int Widget_Material3_MaterialButtonToggleGroup = 2132083863;

  /**
   * Widget_Material3_MaterialCalendar takes 2132083864 and its forms run to 2132083886, 23 values
   * in all.
   */
  public static final int Widget_Material3_MaterialCalendar = 2132083864;

  public static final int Widget_Material3_MaterialCalendar_Day = 2132083865;

  /**
   * MaterialCalendar_DayOfWeekLabel (2132083869) and DayTextView (2132083870) sit above the three
   * Day_ forms (2132083866 to 2132083868) listed after them, since the break after Day ranks ahead
   * of O and T in the values.
   */
  public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132083869;

  public static final int Widget_Material3_MaterialCalendar_DayTextView = 2132083870;

  public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2132083866;

  public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2132083867;

  public static final int Widget_Material3_MaterialCalendar_Day_Today = 2132083868;

  public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2132083871;

  public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132083872;

  public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2132083873;

  public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2132083874;

  public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132083875;

  public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2132083876;

  public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132083877;

  public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2132083878;

  public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132083879;

  public static final int Widget_Material3_MaterialCalendar_Item = 2132083880;

  public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132083881;

  public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2132083882;

  public static final int Widget_Material3_MaterialCalendar_Year = 2132083883;

  /**
   * MaterialCalendar_YearNavigationButton holds 2132083886, above Year_Selected (2132083884) and
   * Year_Today (2132083885) listed after it, by the same break-first rule as for Day.
   */
  public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132083886;

  public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2132083884;

  public static final int Widget_Material3_MaterialCalendar_Year_Today = 2132083885;

  /**
   * MaterialDivider (2132083887) and MaterialDivider_Heavy (2132083888) are followed by the
   * MaterialTimePicker fields at 2132083889 to 2132083897.
   */
  public static final int Widget_Material3_MaterialDivider = 2132083887;

  public static final int Widget_Material3_MaterialDivider_Heavy = 2132083888;

  public static final int Widget_Material3_MaterialTimePicker = 2132083889;

  public static final int Widget_Material3_MaterialTimePicker_Button = 2132083890;

  public static final int Widget_Material3_MaterialTimePicker_Clock = 2132083891;

  public static final int Widget_Material3_MaterialTimePicker_Display = 2132083892;

  public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2132083893;

  public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132083894;

  public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083895;

  public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132083896;

  public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2132083897;

  public static final int Widget_Material3_NavigationRailView = 2132083898;

  public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2132083899;

  public static final int Widget_Material3_NavigationRailView_Badge = 2132083900;

  public static final int Widget_Material3_NavigationView = 2132083901;

  public static final int Widget_Material3_PopupMenu = 2132083902;

  public static final int Widget_Material3_PopupMenu_ContextMenu = 2132083903;

  public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2132083904;

  public static final int Widget_Material3_PopupMenu_Overflow = 2132083905;

  /**
   * Widget_Material3_SearchBar (2132083908) and the SearchView fields (2132083910 to 2132083912)
   * rank above Search_ActionButton_Overflow and Search_Toolbar_Button_Navigation (2132083906,
   * 2132083907), which are listed after them.
   */
  public static final int Widget_Material3_SearchBar = 2132083908;

  public static final int Widget_Material3_SearchBar_Outlined = 2132083909;

  public static final int Widget_Material3_SearchView = 2132083910;

  public static final int Widget_Material3_SearchView_Prefix = 2132083911;

  public static final int Widget_Material3_SearchView_Toolbar = 2132083912;

  public static final int Widget_Material3_Search_ActionButton_Overflow = 2132083906;

  public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 2132083907;

  /**
   * The SideSheet fields hold 2132083913 to 2132083916: plain, Detached, Modal, Modal_Detached.
   */
  public static final int Widget_Material3_SideSheet = 2132083913;

  public static final int Widget_Material3_SideSheet_Detached = 2132083914;

  public static final int Widget_Material3_SideSheet_Modal = 2132083915;

  public static final int Widget_Material3_SideSheet_Modal_Detached = 2132083916;

  /**
   * Slider is 2132083917 with _Label at 2132083918; the _Legacy pair follows at 2132083919 and
   * 2132083920 since La ranks before Le.
   */
  public static final int Widget_Material3_Slider = 2132083917;

  public static final int Widget_Material3_Slider_Label = 2132083918;

  public static final int Widget_Material3_Slider_Legacy = 2132083919;

  public static final int Widget_Material3_Slider_Legacy_Label = 2132083920;

  public static final int Widget_Material3_Snackbar = 2132083921;

  public static final int Widget_Material3_Snackbar_FullWidth = 2132083922;

  public static final int Widget_Material3_Snackbar_TextView = 2132083923;

  public static final int Widget_Material3_TabLayout = 2132083924;

  public static final int Widget_Material3_TabLayout_OnSurface = 2132083925;

  public static final int Widget_Material3_TabLayout_Secondary = 2132083926;

  /**
   * The Material3 TextInputEditText forms (2132083927 to 2132083930) and TextInputLayout forms
   * (2132083931 to 2132083938) differ in count because only the layout has ExposedDropdownMenu
   * forms, which take the values after the Dense form of each box: FilledBox 2132083931,
   * FilledBox_Dense 2132083932, FilledBox_Dense_ExposedDropdownMenu 2132083933,
   * FilledBox_ExposedDropdownMenu 2132083934.
   */
  public static final int Widget_Material3_TextInputEditText_FilledBox = 2132083927;

  public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132083928;

  public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2132083929;

  public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132083930;

  public static final int Widget_Material3_TextInputLayout_FilledBox = 2132083931;

  public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132083932;

  public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132083933;

  public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132083934;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2132083935;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132083936;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132083937;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083938;

  /**
   * Widget_Material3_Toolbar and its OnSurface and Surface forms take 2132083939 to 2132083941,
   * and Tooltip at 2132083942 is the last Material3 widget.
   */
  public static final int Widget_Material3_Toolbar = 2132083939;

  public static final int Widget_Material3_Toolbar_OnSurface = 2132083940;

  public static final int Widget_Material3_Toolbar_Surface = 2132083941;

  public static final int Widget_Material3_Tooltip = 2132083942;

  /**
   * Widget_MaterialComponents_ fields fill 2132083943 to 2132084068, 126 values; a PrimarySurface
   * form sorts right after Primary, as ActionBar_Primary (2132083943) and ActionBar_PrimarySurface
   * (2132083944) show, with Solid and then Surface after them.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 2132083943;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132083944;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 2132083945;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 2132083946;

  public static final int Widget_MaterialComponents_ActionMode = 2132083947;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132083948;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132083949;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132083950;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083951;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083952;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083953;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083954;

  public static final int Widget_MaterialComponents_Badge = 2132083955;

  public static final int Widget_MaterialComponents_BottomAppBar = 2132083956;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132083957;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132083958;

  public static final int Widget_MaterialComponents_BottomNavigationView = 2132083959;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132083960;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132083961;

  public static final int Widget_MaterialComponents_BottomSheet = 2132083962;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132083963;

  /**
   * Widget_MaterialComponents_Button is 2132083964 and its forms run to UnelevatedButton_Icon at
   * 2132083975, twelve values.
   */
  public static final int Widget_MaterialComponents_Button = 2132083964;

  public static final int Widget_MaterialComponents_Button_Icon = 2132083965;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132083966;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132083967;

  public static final int Widget_MaterialComponents_Button_TextButton = 2132083968;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132083969;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132083970;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132083971;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132083972;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132083973;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132083974;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132083975;

  public static final int Widget_MaterialComponents_CardView = 2132083976;

  public static final int Widget_MaterialComponents_CheckedTextView = 2132083977;

  /**
   * Widget_MaterialComponents_ChipGroup at 2132083982 is above the four Chip_ forms (Action,
   * Choice, Entry and Filter at 2132083978 to 2132083981) listed after it.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 2132083982;

  public static final int Widget_MaterialComponents_Chip_Action = 2132083978;

  public static final int Widget_MaterialComponents_Chip_Choice = 2132083979;

  public static final int Widget_MaterialComponents_Chip_Entry = 2132083980;

  public static final int Widget_MaterialComponents_Chip_Filter = 2132083981;

  public static final int Widget_MaterialComponents_CircularProgressIndicator = 2132083983;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132083984;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132083985;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132083986;

  public static final int Widget_MaterialComponents_CollapsingToolbar = 2132083987;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132083988;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132083989;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132083990;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132083991;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132083992;

  public static final int Widget_MaterialComponents_FloatingActionButton = 2132083993;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132083994;

  public static final int Widget_MaterialComponents_LinearProgressIndicator = 2132083995;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132083996;

  public static final int Widget_MaterialComponents_MaterialCalendar = 2132083997;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132083998;

  /**
   * Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel is 2132084002 and DayTextView
   * 2132084003, above the Day_ forms at 2132083999 to 2132084001; the values cross from 2132083999
   * to 2132084000 inside this group, so digit patterns in the printed numbers do not mark group
   * edges.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132084002;

  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132084003;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132083999;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132084000;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132084001;

  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132084004;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132084005;

  /**
   * HeaderConfirmButton at 2132084006 has no Material3 counterpart, so the MaterialCalendar names
   * here sit 133 above their Material3 matches before this point (2132083864 against 2132083997)
   * and 134 above them after it.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132084006;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132084007;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132084008;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132084009;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132084010;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132084011;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132084012;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132084013;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132084014;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132084015;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132084016;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132084017;

  /**
   * YearNavigationButton holds 2132084020, above Year_Selected (2132084018) and Year_Today
   * (2132084019) listed after it, each 134 above its Material3 match.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132084020;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132084018;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132084019;

  public static final int Widget_MaterialComponents_MaterialDivider = 2132084021;

  /**
   * NavigationRailView forms take 2132084022 to 2132084026 in the order plain, Colored,
   * Colored_Compact, Compact, PrimarySurface.
   */
  public static final int Widget_MaterialComponents_NavigationRailView = 2132084022;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2132084023;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132084024;

  public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2132084025;

  public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132084026;

  public static final int Widget_MaterialComponents_NavigationView = 2132084027;

  public static final int Widget_MaterialComponents_PopupMenu = 2132084028;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132084029;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132084030;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132084031;

  /**
   * Widget_MaterialComponents_ProgressIndicator (2132084032) sits apart from
   * CircularProgressIndicator (2132083983) and LinearProgressIndicator (2132083995) because names
   * sort by their first differing letter, not by the shared ProgressIndicator ending.
   */
  public static final int Widget_MaterialComponents_ProgressIndicator = 2132084032;

  public static final int Widget_MaterialComponents_ShapeableImageView = 2132084033;

  public static final int Widget_MaterialComponents_Slider = 2132084034;

  public static final int Widget_MaterialComponents_Snackbar = 2132084035;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132084036;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 2132084037;

  public static final int Widget_MaterialComponents_TabLayout = 2132084038;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 2132084039;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132084040;

  /**
   * The TextInputEditText forms (2132084041 to 2132084044) and TextInputLayout forms (2132084045
   * to 2132084052) mirror the Material3 sets name for name, each exactly 114 higher.
   */
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132084041;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084042;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132084043;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084044;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084045;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084046;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084047;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084048;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084049;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084050;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084051;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084052;

  public static final int Widget_MaterialComponents_TextView = 2132084053;

  /**
   * Widget_MaterialComponents_TimePicker is 2132084054 and its forms run to
   * ImageButton_ShapeAppearance at 2132084063, ten values, with the Display_ sub-forms following
   * Display at 2132084057.
   */
  public static final int Widget_MaterialComponents_TimePicker = 2132084054;

  public static final int Widget_MaterialComponents_TimePicker_Button = 2132084055;

  public static final int Widget_MaterialComponents_TimePicker_Clock = 2132084056;

  public static final int Widget_MaterialComponents_TimePicker_Display = 2132084057;

  public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2132084058;

  public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132084059;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084060;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132084061;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2132084062;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132084063;

  /**
   * The Toolbar forms take 2132084064 to 2132084067, and Tooltip at 2132084068 closes the
   * MaterialComponents widgets.
   */
  public static final int Widget_MaterialComponents_Toolbar = 2132084064;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 2132084065;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132084066;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 2132084067;

  public static final int Widget_MaterialComponents_Tooltip = 2132084068;

  /**
   * Widget_Support_CoordinatorLayout at 2132084069 is the last Widget_ value and the last name
   * that starts with a capital.
   */
  public static final int Widget_Support_CoordinatorLayout = 2132084069;

  /**
   * The amu_ names come last in both orders, at 2132084070 to 2132084072, because lowercase
   * letters rank after every uppercase letter and after '_'.
   */
  public static final int amu_Bubble_TextAppearance_Dark = 2132084070;

  public static final int amu_Bubble_TextAppearance_Light = 2132084071;

  /**
   * amu_ClusterIcon_TextAppearance holds 2132084072, the highest value here and 1384 above
   * AAAText; no field is 0 or negative, so none can be confused with the 0 that many platform
   * calls read as no resource.
   */
  public static final int amu_ClusterIcon_TextAppearance = 2132084072;

  /**
   * The private empty constructor keeps code outside the class from creating an instance; none is
   * needed, since every field is static and read through the class name.
   */
  private R$style() {}
}
