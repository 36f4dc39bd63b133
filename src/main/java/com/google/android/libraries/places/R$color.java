/*
 * Holds one public static final int per named color: the places library's reference tone ramps,
 * its dark and light system color roles, its widget colors and a broad quantum color set. These
 * ints act as Android color resource identifiers. Nothing is computed or stored at run time. The
 * class is a flat table read by field name, and its private constructor keeps it from being
 * instantiated. Within each run the identifiers rise by one in the text sort order of the field
 * names, with jumps between some runs, so numeric order follows spelling rather than tone or role.
 */
package com.google.android.libraries.places;

/**
 * Every field is a static final int set from a literal, so javac copies each value into the code
 * that reads it. If a value here changes and the callers are not recompiled, they keep the old
 * number, so this class and its users must be rebuilt together.
 */
public final class R$color {
  /**
   * The tone number is part of the name and is sorted as text, not as a number. So neutral100
   * (2131099841) falls between neutral10 (2131099840) and neutral20 (2131099842), not after
   * neutral99. Code must not treat the identifier as a tone.
   */
  public static final int gmp_ref_palette_neutral0 = 2131099839;

  public static final int gmp_ref_palette_neutral10 = 2131099840;

  public static final int gmp_ref_palette_neutral100 = 2131099841;

  public static final int gmp_ref_palette_neutral20 = 2131099842;

  public static final int gmp_ref_palette_neutral24 = 2131099843;

  public static final int gmp_ref_palette_neutral30 = 2131099844;

  public static final int gmp_ref_palette_neutral40 = 2131099845;

  public static final int gmp_ref_palette_neutral50 = 2131099846;

  /**
   * neutral6 gets 2131099847, after neutral50 (2131099846) and before neutral60 (2131099848),
   * because the character 6 sorts after 5. A single-digit tone therefore lands in the middle of
   * the ramp.
   */
  public static final int gmp_ref_palette_neutral6 = 2131099847;

  public static final int gmp_ref_palette_neutral60 = 2131099848;

  public static final int gmp_ref_palette_neutral70 = 2131099849;

  public static final int gmp_ref_palette_neutral80 = 2131099850;

  public static final int gmp_ref_palette_neutral90 = 2131099851;

  public static final int gmp_ref_palette_neutral95 = 2131099852;

  public static final int gmp_ref_palette_neutral98 = 2131099853;

  public static final int gmp_ref_palette_neutral99 = 2131099854;

  /**
   * The tint fields follow neutral99 (2131099854) directly because underscore, code 95, sorts
   * after every digit, codes 48 to 57. Adding a plain tone such as neutral97 would fall before
   * this run, not after it.
   */
  public static final int gmp_ref_palette_neutral_tint10 = 2131099855;

  public static final int gmp_ref_palette_neutral_tint100 = 2131099856;

  public static final int gmp_ref_palette_neutral_tint12 = 2131099857;

  public static final int gmp_ref_palette_neutral_tint16 = 2131099858;

  public static final int gmp_ref_palette_neutral_tint17 = 2131099859;

  public static final int gmp_ref_palette_neutral_tint22 = 2131099860;

  public static final int gmp_ref_palette_neutral_tint30 = 2131099861;

  public static final int gmp_ref_palette_neutral_tint87 = 2131099862;

  public static final int gmp_ref_palette_neutral_tint90 = 2131099863;

  public static final int gmp_ref_palette_neutral_tint92 = 2131099864;

  public static final int gmp_ref_palette_neutral_tint94 = 2131099865;

  public static final int gmp_ref_palette_neutral_tint96 = 2131099866;

  public static final int gmp_ref_palette_neutral_tint98 = 2131099867;

  /**
   * The tonal and tonal_selected entries close each hue's ramp. The underscore again places them
   * after the numbered tones.
   */
  public static final int gmp_ref_palette_neutral_tonal = 2131099868;

  public static final int gmp_ref_palette_neutral_tonal_selected = 2131099869;

  public static final int gmp_ref_palette_neutral_transparent = 2131099870;

  /**
   * The primary ramp starts at 2131099871, one past neutral_transparent (2131099870). Hue ramps in
   * this run therefore abut with no jump, and a range check cannot tell where one hue ends and the
   * next begins.
   */
  public static final int gmp_ref_palette_primary0 = 2131099871;

  public static final int gmp_ref_palette_primary10 = 2131099872;

  public static final int gmp_ref_palette_primary100 = 2131099873;

  public static final int gmp_ref_palette_primary20 = 2131099874;

  public static final int gmp_ref_palette_primary30 = 2131099875;

  public static final int gmp_ref_palette_primary40 = 2131099876;

  public static final int gmp_ref_palette_primary50 = 2131099877;

  public static final int gmp_ref_palette_primary60 = 2131099878;

  public static final int gmp_ref_palette_primary70 = 2131099879;

  public static final int gmp_ref_palette_primary80 = 2131099880;

  public static final int gmp_ref_palette_primary90 = 2131099881;

  public static final int gmp_ref_palette_primary95 = 2131099882;

  /**
   * primary99 (2131099883) is followed at once by primary_tonal (2131099884). This ramp has no 98
   * tone, unlike neutral, so callers cannot assume every hue offers the same tones.
   */
  public static final int gmp_ref_palette_primary99 = 2131099883;

  public static final int gmp_ref_palette_primary_tonal = 2131099884;

  public static final int gmp_ref_palette_primary_tonal_selected = 2131099885;

  /**
   * The red ramp repeats the primary pattern: tones 0 through 99 in text order, then tonal and
   * tonal_selected, running 2131099886 to 2131099900.
   */
  public static final int gmp_ref_palette_red0 = 2131099886;

  public static final int gmp_ref_palette_red10 = 2131099887;

  public static final int gmp_ref_palette_red100 = 2131099888;

  public static final int gmp_ref_palette_red20 = 2131099889;

  public static final int gmp_ref_palette_red30 = 2131099890;

  public static final int gmp_ref_palette_red40 = 2131099891;

  public static final int gmp_ref_palette_red50 = 2131099892;

  public static final int gmp_ref_palette_red60 = 2131099893;

  public static final int gmp_ref_palette_red70 = 2131099894;

  public static final int gmp_ref_palette_red80 = 2131099895;

  public static final int gmp_ref_palette_red90 = 2131099896;

  public static final int gmp_ref_palette_red95 = 2131099897;

  public static final int gmp_ref_palette_red99 = 2131099898;

  public static final int gmp_ref_palette_red_tonal = 2131099899;

  public static final int gmp_ref_palette_red_tonal_selected = 2131099900;

  public static final int gmp_ref_palette_secondary0 = 2131099901;

  public static final int gmp_ref_palette_secondary10 = 2131099902;

  public static final int gmp_ref_palette_secondary100 = 2131099903;

  public static final int gmp_ref_palette_secondary20 = 2131099904;

  /**
   * secondary25 and secondary88 have no counterpart in the primary or red ramps. Code that picks a
   * tone by building a name for any hue must check that the field exists for that hue.
   */
  public static final int gmp_ref_palette_secondary25 = 2131099905;

  public static final int gmp_ref_palette_secondary30 = 2131099906;

  public static final int gmp_ref_palette_secondary40 = 2131099907;

  public static final int gmp_ref_palette_secondary50 = 2131099908;

  public static final int gmp_ref_palette_secondary60 = 2131099909;

  public static final int gmp_ref_palette_secondary70 = 2131099910;

  public static final int gmp_ref_palette_secondary80 = 2131099911;

  public static final int gmp_ref_palette_secondary88 = 2131099912;

  public static final int gmp_ref_palette_secondary90 = 2131099913;

  public static final int gmp_ref_palette_secondary95 = 2131099914;

  public static final int gmp_ref_palette_secondary99 = 2131099915;

  public static final int gmp_ref_palette_secondary_tonal = 2131099916;

  public static final int gmp_ref_palette_secondary_tonal_selected = 2131099917;

  /**
   * The name is spelled seconodary here and must be referenced exactly so. It sorts after
   * secondary_tonal_selected (2131099917) because its sixth letter, o, comes after d. That gives
   * it 2131099918, just before surface1.
   */
  public static final int gmp_ref_palette_seconodary85 = 2131099918;

  /**
   * The five surface fields are numbered 1 to 5 rather than by tone. They take 2131099919 through
   * 2131099923 in that order.
   */
  public static final int gmp_ref_palette_surface1 = 2131099919;

  public static final int gmp_ref_palette_surface2 = 2131099920;

  public static final int gmp_ref_palette_surface3 = 2131099921;

  public static final int gmp_ref_palette_surface4 = 2131099922;

  public static final int gmp_ref_palette_surface5 = 2131099923;

  /**
   * The tertiary ramp has the same tone set as primary, from 0 to 99 plus tonal and
   * tonal_selected, running 2131099924 to 2131099938.
   */
  public static final int gmp_ref_palette_tertiary0 = 2131099924;

  public static final int gmp_ref_palette_tertiary10 = 2131099925;

  public static final int gmp_ref_palette_tertiary100 = 2131099926;

  public static final int gmp_ref_palette_tertiary20 = 2131099927;

  public static final int gmp_ref_palette_tertiary30 = 2131099928;

  public static final int gmp_ref_palette_tertiary40 = 2131099929;

  public static final int gmp_ref_palette_tertiary50 = 2131099930;

  public static final int gmp_ref_palette_tertiary60 = 2131099931;

  public static final int gmp_ref_palette_tertiary70 = 2131099932;

  public static final int gmp_ref_palette_tertiary80 = 2131099933;

  public static final int gmp_ref_palette_tertiary90 = 2131099934;

  public static final int gmp_ref_palette_tertiary95 = 2131099935;

  public static final int gmp_ref_palette_tertiary99 = 2131099936;

  public static final int gmp_ref_palette_tertiary_tonal = 2131099937;

  public static final int gmp_ref_palette_tertiary_tonal_selected = 2131099938;

  /**
   * The yellow ramp ends this reference palette at yellow_tonal_selected, 2131099953. The system
   * role fields follow at the next value.
   */
  public static final int gmp_ref_palette_yellow0 = 2131099939;

  public static final int gmp_ref_palette_yellow10 = 2131099940;

  public static final int gmp_ref_palette_yellow100 = 2131099941;

  public static final int gmp_ref_palette_yellow20 = 2131099942;

  public static final int gmp_ref_palette_yellow30 = 2131099943;

  public static final int gmp_ref_palette_yellow40 = 2131099944;

  public static final int gmp_ref_palette_yellow50 = 2131099945;

  public static final int gmp_ref_palette_yellow60 = 2131099946;

  public static final int gmp_ref_palette_yellow70 = 2131099947;

  public static final int gmp_ref_palette_yellow80 = 2131099948;

  public static final int gmp_ref_palette_yellow90 = 2131099949;

  public static final int gmp_ref_palette_yellow95 = 2131099950;

  public static final int gmp_ref_palette_yellow99 = 2131099951;

  public static final int gmp_ref_palette_yellow_tonal = 2131099952;

  public static final int gmp_ref_palette_yellow_tonal_selected = 2131099953;

  /**
   * The dark role block has 62 fields, 2131099954 through 2131100015, sorted by role name.
   * Caution, negative, positive and info roles each sit next to their on_ counterparts only where
   * the spelling puts them.
   */
  public static final int gmp_sys_color_dark_caution = 2131099954;

  public static final int gmp_sys_color_dark_caution_container = 2131099955;

  public static final int gmp_sys_color_dark_caution_container_variant = 2131099956;

  public static final int gmp_sys_color_dark_caution_variant = 2131099957;

  public static final int gmp_sys_color_dark_custom_list = 2131099958;

  public static final int gmp_sys_color_dark_default = 2131099959;

  public static final int gmp_sys_color_dark_disabled_surface = 2131099960;

  public static final int gmp_sys_color_dark_favorite = 2131099961;

  public static final int gmp_sys_color_dark_immersive = 2131099962;

  public static final int gmp_sys_color_dark_info = 2131099963;

  public static final int gmp_sys_color_dark_info_container = 2131099964;

  public static final int gmp_sys_color_dark_inverse_primary = 2131099965;

  public static final int gmp_sys_color_dark_inverse_surface = 2131099966;

  public static final int gmp_sys_color_dark_local_guides = 2131099967;

  public static final int gmp_sys_color_dark_negative = 2131099968;

  public static final int gmp_sys_color_dark_negative_container = 2131099969;

  public static final int gmp_sys_color_dark_negative_container_variant = 2131099970;

  public static final int gmp_sys_color_dark_neutral_container = 2131099971;

  public static final int gmp_sys_color_dark_neutral_container_variant = 2131099972;

  public static final int gmp_sys_color_dark_on_caution = 2131099973;

  public static final int gmp_sys_color_dark_on_caution_container = 2131099974;

  public static final int gmp_sys_color_dark_on_disabled_surface = 2131099975;

  public static final int gmp_sys_color_dark_on_info = 2131099976;

  public static final int gmp_sys_color_dark_on_info_container = 2131099977;

  public static final int gmp_sys_color_dark_on_inverse_surface = 2131099978;

  public static final int gmp_sys_color_dark_on_negative = 2131099979;

  public static final int gmp_sys_color_dark_on_negative_container = 2131099980;

  public static final int gmp_sys_color_dark_on_neutral_container = 2131099981;

  public static final int gmp_sys_color_dark_on_neutral_container_variant = 2131099982;

  public static final int gmp_sys_color_dark_on_positive = 2131099983;

  public static final int gmp_sys_color_dark_on_positive_container = 2131099984;

  public static final int gmp_sys_color_dark_on_primary_container = 2131099985;

  public static final int gmp_sys_color_dark_on_secondary_container = 2131099986;

  public static final int gmp_sys_color_dark_on_selected_container = 2131099987;

  /**
   * Each dark field's light twin is exactly 62 higher in these values; for example dark_on_surface
   * is 2131099988 and light_on_surface is 2131100050. This holds only because both blocks list the
   * same 62 role names in the same order. Nothing here enforces it, so find the twin by name, not
   * by adding 62.
   */
  public static final int gmp_sys_color_dark_on_surface = 2131099988;

  public static final int gmp_sys_color_dark_on_surface_immersive = 2131099989;

  public static final int gmp_sys_color_dark_on_surface_tonal = 2131099990;

  public static final int gmp_sys_color_dark_on_surface_variant = 2131099991;

  public static final int gmp_sys_color_dark_outline_decorative = 2131099992;

  public static final int gmp_sys_color_dark_outline_disabled = 2131099993;

  public static final int gmp_sys_color_dark_outline_interactive = 2131099994;

  public static final int gmp_sys_color_dark_outline_transparent = 2131099995;

  public static final int gmp_sys_color_dark_positive = 2131099996;

  public static final int gmp_sys_color_dark_positive_container = 2131099997;

  public static final int gmp_sys_color_dark_primary = 2131099998;

  public static final int gmp_sys_color_dark_primary_container = 2131099999;

  public static final int gmp_sys_color_dark_secondary_container = 2131100000;

  public static final int gmp_sys_color_dark_secondary_container_variant = 2131100001;

  public static final int gmp_sys_color_dark_selected_container = 2131100002;

  public static final int gmp_sys_color_dark_star_rating = 2131100003;

  public static final int gmp_sys_color_dark_starred = 2131100004;

  public static final int gmp_sys_color_dark_surface_bright = 2131100005;

  public static final int gmp_sys_color_dark_surface_container = 2131100006;

  public static final int gmp_sys_color_dark_surface_container_bold = 2131100007;

  public static final int gmp_sys_color_dark_surface_container_high = 2131100008;

  public static final int gmp_sys_color_dark_surface_container_highest = 2131100009;

  public static final int gmp_sys_color_dark_surface_container_low = 2131100010;

  public static final int gmp_sys_color_dark_surface_container_lowest = 2131100011;

  public static final int gmp_sys_color_dark_surface_dim = 2131100012;

  public static final int gmp_sys_color_dark_surface_immersive = 2131100013;

  public static final int gmp_sys_color_dark_transparent_surface = 2131100014;

  public static final int gmp_sys_color_dark_want_to_go = 2131100015;

  /**
   * The light role block mirrors the dark one name for name, from 2131100016 through 2131100077.
   */
  public static final int gmp_sys_color_light_caution = 2131100016;

  public static final int gmp_sys_color_light_caution_container = 2131100017;

  public static final int gmp_sys_color_light_caution_container_variant = 2131100018;

  public static final int gmp_sys_color_light_caution_variant = 2131100019;

  public static final int gmp_sys_color_light_custom_list = 2131100020;

  public static final int gmp_sys_color_light_default = 2131100021;

  public static final int gmp_sys_color_light_disabled_surface = 2131100022;

  public static final int gmp_sys_color_light_favorite = 2131100023;

  public static final int gmp_sys_color_light_immersive = 2131100024;

  public static final int gmp_sys_color_light_info = 2131100025;

  public static final int gmp_sys_color_light_info_container = 2131100026;

  public static final int gmp_sys_color_light_inverse_primary = 2131100027;

  public static final int gmp_sys_color_light_inverse_surface = 2131100028;

  public static final int gmp_sys_color_light_local_guides = 2131100029;

  public static final int gmp_sys_color_light_negative = 2131100030;

  public static final int gmp_sys_color_light_negative_container = 2131100031;

  public static final int gmp_sys_color_light_negative_container_variant = 2131100032;

  public static final int gmp_sys_color_light_neutral_container = 2131100033;

  public static final int gmp_sys_color_light_neutral_container_variant = 2131100034;

  public static final int gmp_sys_color_light_on_caution = 2131100035;

  public static final int gmp_sys_color_light_on_caution_container = 2131100036;

  public static final int gmp_sys_color_light_on_disabled_surface = 2131100037;

  public static final int gmp_sys_color_light_on_info = 2131100038;

  public static final int gmp_sys_color_light_on_info_container = 2131100039;

  public static final int gmp_sys_color_light_on_inverse_surface = 2131100040;

  public static final int gmp_sys_color_light_on_negative = 2131100041;

  public static final int gmp_sys_color_light_on_negative_container = 2131100042;

  public static final int gmp_sys_color_light_on_neutral_container = 2131100043;

  public static final int gmp_sys_color_light_on_neutral_container_variant = 2131100044;

  public static final int gmp_sys_color_light_on_positive = 2131100045;

  public static final int gmp_sys_color_light_on_positive_container = 2131100046;

  public static final int gmp_sys_color_light_on_primary_container = 2131100047;

  public static final int gmp_sys_color_light_on_secondary_container = 2131100048;

  public static final int gmp_sys_color_light_on_selected_container = 2131100049;

  public static final int gmp_sys_color_light_on_surface = 2131100050;

  public static final int gmp_sys_color_light_on_surface_immersive = 2131100051;

  public static final int gmp_sys_color_light_on_surface_tonal = 2131100052;

  public static final int gmp_sys_color_light_on_surface_variant = 2131100053;

  public static final int gmp_sys_color_light_outline_decorative = 2131100054;

  public static final int gmp_sys_color_light_outline_disabled = 2131100055;

  public static final int gmp_sys_color_light_outline_interactive = 2131100056;

  public static final int gmp_sys_color_light_outline_transparent = 2131100057;

  public static final int gmp_sys_color_light_positive = 2131100058;

  public static final int gmp_sys_color_light_positive_container = 2131100059;

  public static final int gmp_sys_color_light_primary = 2131100060;

  public static final int gmp_sys_color_light_primary_container = 2131100061;

  public static final int gmp_sys_color_light_secondary_container = 2131100062;

  public static final int gmp_sys_color_light_secondary_container_variant = 2131100063;

  public static final int gmp_sys_color_light_selected_container = 2131100064;

  /**
   * star_rating sorts before starred because underscore, code 95, comes before r, code 114, after
   * the shared letters star.
   */
  public static final int gmp_sys_color_light_star_rating = 2131100065;

  public static final int gmp_sys_color_light_starred = 2131100066;

  public static final int gmp_sys_color_light_surface_bright = 2131100067;

  public static final int gmp_sys_color_light_surface_container = 2131100068;

  public static final int gmp_sys_color_light_surface_container_bold = 2131100069;

  public static final int gmp_sys_color_light_surface_container_high = 2131100070;

  public static final int gmp_sys_color_light_surface_container_highest = 2131100071;

  public static final int gmp_sys_color_light_surface_container_low = 2131100072;

  public static final int gmp_sys_color_light_surface_container_lowest = 2131100073;

  public static final int gmp_sys_color_light_surface_dim = 2131100074;

  public static final int gmp_sys_color_light_surface_immersive = 2131100075;

  public static final int gmp_sys_color_light_transparent_surface = 2131100076;

  public static final int gmp_sys_color_light_want_to_go = 2131100077;

  /**
   * The two logo colors take 2131100078 and 2131100079, the last of the run that began with the
   * reference palette.
   */
  public static final int google_maps_logo_dark_gray = 2131100078;

  public static final int google_maps_logo_white = 2131100079;

  /**
   * The values jump from 2131100079 to 2131100799 here. Code that assumes the class covers one
   * unbroken numeric range would be wrong.
   */
  public static final int photo_viewer_gradient_dark = 2131100799;

  public static final int photo_viewer_indicator_unselected_color = 2131100800;

  /**
   * There is another jump, from 2131100800 to 2131100806. The three attribution colors then run
   * without gaps.
   */
  public static final int place_details_attribution_color_black = 2131100806;

  public static final int place_details_attribution_color_gray = 2131100807;

  public static final int place_details_attribution_color_white = 2131100808;

  /**
   * The autocomplete widget colors take 2131100809 through 2131100819 in name order. Highlight
   * follows primary_text because the longer name with the same start sorts later.
   */
  public static final int places_autocomplete_error_button = 2131100809;

  public static final int places_autocomplete_error_message = 2131100810;

  public static final int places_autocomplete_fullscreen_background = 2131100811;

  public static final int places_autocomplete_list_background = 2131100812;

  public static final int places_autocomplete_prediction_primary_text = 2131100813;

  public static final int places_autocomplete_prediction_primary_text_highlight = 2131100814;

  public static final int places_autocomplete_prediction_secondary_text = 2131100815;

  public static final int places_autocomplete_progress_tint = 2131100816;

  public static final int places_autocomplete_search_hint = 2131100817;

  public static final int places_autocomplete_search_text = 2131100818;

  public static final int places_autocomplete_separator = 2131100819;

  /**
   * These places_color role fields have identifiers separate from the gmp_sys_color roles of the
   * same role names. For example places_color_primary is 2131100831, while the dark and light
   * primary values are 2131099998 and 2131100060. This class records no link between them.
   */
  public static final int places_color_disabled_surface = 2131100820;

  public static final int places_color_neutral_container = 2131100821;

  public static final int places_color_on_disabled_surface = 2131100822;

  public static final int places_color_on_neutral_container = 2131100823;

  public static final int places_color_on_neutral_container_variant = 2131100824;

  public static final int places_color_on_positive_container = 2131100825;

  public static final int places_color_on_secondary_container = 2131100826;

  public static final int places_color_on_surface = 2131100827;

  public static final int places_color_on_surface_variant = 2131100828;

  public static final int places_color_outline_decorative = 2131100829;

  public static final int places_color_positive_container = 2131100830;

  public static final int places_color_primary = 2131100831;

  public static final int places_color_secondary_container = 2131100832;

  public static final int places_color_star_rating = 2131100833;

  public static final int places_color_surface_container_lowest = 2131100834;

  /**
   * places_negative_color, places_positive_color and places_rating_info_color follow the
   * places_color_ run. The letter after places_ (n, p, r) sorts after c.
   */
  public static final int places_negative_color = 2131100835;

  public static final int places_positive_color = 2131100836;

  public static final int places_rating_info_color = 2131100837;

  public static final int places_text_black_alpha_60 = 2131100838;

  public static final int places_text_black_alpha_87 = 2131100839;

  public static final int places_text_white_alpha_60 = 2131100840;

  public static final int places_text_white_alpha_87 = 2131100841;

  /**
   * places_ui_default_primary_dark, 2131100843, ends the places run. The quantum run after it
   * starts 13 higher, at 2131100856.
   */
  public static final int places_ui_default_primary = 2131100842;

  public static final int places_ui_default_primary_dark = 2131100843;

  /**
   * The quantum ramps also sort tones as text. amber100 through amber400 (2131100856 to
   * 2131100859) come before amber50 (2131100860), and amber500 comes after it.
   */
  public static final int quantum_amber100 = 2131100856;

  public static final int quantum_amber200 = 2131100857;

  public static final int quantum_amber300 = 2131100858;

  public static final int quantum_amber400 = 2131100859;

  public static final int quantum_amber50 = 2131100860;

  public static final int quantum_amber500 = 2131100861;

  public static final int quantum_amber600 = 2131100862;

  public static final int quantum_amber700 = 2131100863;

  public static final int quantum_amber800 = 2131100864;

  public static final int quantum_amber900 = 2131100865;

  /**
   * The A-prefixed tones follow amber900 (2131100865) because capital A, code 65, sorts after
   * every digit. They therefore always close a hue's ramp.
   */
  public static final int quantum_amberA100 = 2131100866;

  public static final int quantum_amberA200 = 2131100867;

  public static final int quantum_amberA400 = 2131100868;

  public static final int quantum_amberA700 = 2131100869;

  /**
   * The black_ and white_ fields name text and divider roles rather than tones. They sort by their
   * suffix after the hue name.
   */
  public static final int quantum_black_100 = 2131100870;

  public static final int quantum_black_divider = 2131100871;

  public static final int quantum_black_hint_text = 2131100872;

  public static final int quantum_black_secondary_text = 2131100873;

  public static final int quantum_black_text = 2131100874;

  public static final int quantum_bluegrey100 = 2131100875;

  public static final int quantum_bluegrey200 = 2131100876;

  public static final int quantum_bluegrey300 = 2131100877;

  public static final int quantum_bluegrey400 = 2131100878;

  public static final int quantum_bluegrey50 = 2131100879;

  public static final int quantum_bluegrey500 = 2131100880;

  public static final int quantum_bluegrey600 = 2131100881;

  public static final int quantum_bluegrey700 = 2131100882;

  public static final int quantum_bluegrey800 = 2131100883;

  public static final int quantum_bluegrey900 = 2131100884;

  public static final int quantum_bluegrey950 = 2131100885;

  /**
   * A hue name with no tone, such as quantum_brown (2131100886), sorts just before its numbered
   * tones because a shorter prefix comes first. Not every quantum hue has such a field; amber and
   * bluegrey have none.
   */
  public static final int quantum_brown = 2131100886;

  public static final int quantum_brown100 = 2131100887;

  public static final int quantum_brown200 = 2131100888;

  public static final int quantum_brown300 = 2131100889;

  public static final int quantum_brown400 = 2131100890;

  public static final int quantum_brown50 = 2131100891;

  public static final int quantum_brown500 = 2131100892;

  public static final int quantum_brown600 = 2131100893;

  public static final int quantum_brown700 = 2131100894;

  public static final int quantum_brown800 = 2131100895;

  public static final int quantum_brown900 = 2131100896;

  public static final int quantum_cyan = 2131100897;

  public static final int quantum_cyan100 = 2131100898;

  public static final int quantum_cyan200 = 2131100899;

  public static final int quantum_cyan300 = 2131100900;

  public static final int quantum_cyan400 = 2131100901;

  public static final int quantum_cyan50 = 2131100902;

  public static final int quantum_cyan500 = 2131100903;

  public static final int quantum_cyan600 = 2131100904;

  public static final int quantum_cyan700 = 2131100905;

  public static final int quantum_cyan800 = 2131100906;

  public static final int quantum_cyan900 = 2131100907;

  public static final int quantum_cyanA100 = 2131100908;

  public static final int quantum_cyanA200 = 2131100909;

  public static final int quantum_cyanA400 = 2131100910;

  public static final int quantum_cyanA700 = 2131100911;

  public static final int quantum_deeporange = 2131100912;

  public static final int quantum_deeporange100 = 2131100913;

  public static final int quantum_deeporange200 = 2131100914;

  public static final int quantum_deeporange300 = 2131100915;

  public static final int quantum_deeporange400 = 2131100916;

  public static final int quantum_deeporange50 = 2131100917;

  public static final int quantum_deeporange500 = 2131100918;

  public static final int quantum_deeporange600 = 2131100919;

  public static final int quantum_deeporange700 = 2131100920;

  public static final int quantum_deeporange800 = 2131100921;

  public static final int quantum_deeporange900 = 2131100922;

  public static final int quantum_deeporangeA100 = 2131100923;

  public static final int quantum_deeporangeA200 = 2131100924;

  public static final int quantum_deeporangeA400 = 2131100925;

  public static final int quantum_deeporangeA700 = 2131100926;

  public static final int quantum_deeppurple = 2131100927;

  public static final int quantum_deeppurple100 = 2131100928;

  public static final int quantum_deeppurple200 = 2131100929;

  public static final int quantum_deeppurple300 = 2131100930;

  public static final int quantum_deeppurple400 = 2131100931;

  public static final int quantum_deeppurple50 = 2131100932;

  public static final int quantum_deeppurple500 = 2131100933;

  public static final int quantum_deeppurple600 = 2131100934;

  public static final int quantum_deeppurple700 = 2131100935;

  public static final int quantum_deeppurple800 = 2131100936;

  public static final int quantum_deeppurple900 = 2131100937;

  public static final int quantum_deeppurpleA100 = 2131100938;

  public static final int quantum_deeppurpleA200 = 2131100939;

  public static final int quantum_deeppurpleA400 = 2131100940;

  public static final int quantum_deeppurpleA700 = 2131100941;

  /**
   * quantum_error_dark and quantum_error_light are a pair like the dark and light role blocks, but
   * here the suffix decides the order, so dark (2131100942) precedes light (2131100943).
   */
  public static final int quantum_error_dark = 2131100942;

  public static final int quantum_error_light = 2131100943;

  /**
   * Each goog hue runs bare name, tones 100 to 400, 50, 500 to 900, then A100 to A700: fifteen
   * fields. googblue spans 2131100944 to 2131100958, and the next hue starts one higher.
   */
  public static final int quantum_googblue = 2131100944;

  public static final int quantum_googblue100 = 2131100945;

  public static final int quantum_googblue200 = 2131100946;

  public static final int quantum_googblue300 = 2131100947;

  public static final int quantum_googblue400 = 2131100948;

  public static final int quantum_googblue50 = 2131100949;

  public static final int quantum_googblue500 = 2131100950;

  public static final int quantum_googblue600 = 2131100951;

  public static final int quantum_googblue700 = 2131100952;

  public static final int quantum_googblue800 = 2131100953;

  public static final int quantum_googblue900 = 2131100954;

  public static final int quantum_googblueA100 = 2131100955;

  public static final int quantum_googblueA200 = 2131100956;

  public static final int quantum_googblueA400 = 2131100957;

  public static final int quantum_googblueA700 = 2131100958;

  public static final int quantum_googgreen = 2131100959;

  public static final int quantum_googgreen100 = 2131100960;

  public static final int quantum_googgreen200 = 2131100961;

  public static final int quantum_googgreen300 = 2131100962;

  public static final int quantum_googgreen400 = 2131100963;

  public static final int quantum_googgreen50 = 2131100964;

  public static final int quantum_googgreen500 = 2131100965;

  public static final int quantum_googgreen600 = 2131100966;

  public static final int quantum_googgreen700 = 2131100967;

  public static final int quantum_googgreen800 = 2131100968;

  public static final int quantum_googgreen900 = 2131100969;

  public static final int quantum_googgreenA100 = 2131100970;

  public static final int quantum_googgreenA200 = 2131100971;

  public static final int quantum_googgreenA400 = 2131100972;

  public static final int quantum_googgreenA700 = 2131100973;

  public static final int quantum_googred = 2131100974;

  public static final int quantum_googred100 = 2131100975;

  public static final int quantum_googred200 = 2131100976;

  public static final int quantum_googred300 = 2131100977;

  public static final int quantum_googred400 = 2131100978;

  public static final int quantum_googred50 = 2131100979;

  public static final int quantum_googred500 = 2131100980;

  public static final int quantum_googred600 = 2131100981;

  public static final int quantum_googred700 = 2131100982;

  public static final int quantum_googred800 = 2131100983;

  public static final int quantum_googred900 = 2131100984;

  public static final int quantum_googredA100 = 2131100985;

  public static final int quantum_googredA200 = 2131100986;

  public static final int quantum_googredA400 = 2131100987;

  public static final int quantum_googredA700 = 2131100988;

  public static final int quantum_googyellow = 2131100989;

  public static final int quantum_googyellow100 = 2131100990;

  public static final int quantum_googyellow200 = 2131100991;

  public static final int quantum_googyellow300 = 2131100992;

  public static final int quantum_googyellow400 = 2131100993;

  public static final int quantum_googyellow50 = 2131100994;

  public static final int quantum_googyellow500 = 2131100995;

  public static final int quantum_googyellow600 = 2131100996;

  public static final int quantum_googyellow700 = 2131100997;

  public static final int quantum_googyellow800 = 2131100998;

  public static final int quantum_googyellow900 = 2131100999;

  public static final int quantum_googyellowA100 = 2131101000;

  public static final int quantum_googyellowA200 = 2131101001;

  public static final int quantum_googyellowA400 = 2131101002;

  public static final int quantum_googyellowA700 = 2131101003;

  public static final int quantum_grey = 2131101004;

  public static final int quantum_grey100 = 2131101005;

  public static final int quantum_grey200 = 2131101006;

  public static final int quantum_grey300 = 2131101007;

  public static final int quantum_grey400 = 2131101008;

  public static final int quantum_grey50 = 2131101009;

  public static final int quantum_grey500 = 2131101010;

  public static final int quantum_grey600 = 2131101011;

  public static final int quantum_grey700 = 2131101012;

  public static final int quantum_grey800 = 2131101013;

  public static final int quantum_grey900 = 2131101014;

  /**
   * greyblack1000 and greywhite1000 follow grey900 (2131101014) because the letter b, code 98,
   * sorts after the digit 9. They take 2131101015 and 2131101016.
   */
  public static final int quantum_greyblack1000 = 2131101015;

  public static final int quantum_greywhite1000 = 2131101016;

  public static final int quantum_indigo = 2131101017;

  public static final int quantum_indigo100 = 2131101018;

  public static final int quantum_indigo200 = 2131101019;

  public static final int quantum_indigo300 = 2131101020;

  public static final int quantum_indigo400 = 2131101021;

  public static final int quantum_indigo50 = 2131101022;

  public static final int quantum_indigo500 = 2131101023;

  public static final int quantum_indigo600 = 2131101024;

  public static final int quantum_indigo700 = 2131101025;

  public static final int quantum_indigo800 = 2131101026;

  public static final int quantum_indigo900 = 2131101027;

  public static final int quantum_indigoA100 = 2131101028;

  public static final int quantum_indigoA200 = 2131101029;

  public static final int quantum_indigoA400 = 2131101030;

  public static final int quantum_indigoA700 = 2131101031;

  public static final int quantum_lightblue = 2131101032;

  public static final int quantum_lightblue100 = 2131101033;

  public static final int quantum_lightblue200 = 2131101034;

  public static final int quantum_lightblue300 = 2131101035;

  public static final int quantum_lightblue400 = 2131101036;

  public static final int quantum_lightblue50 = 2131101037;

  public static final int quantum_lightblue500 = 2131101038;

  public static final int quantum_lightblue600 = 2131101039;

  public static final int quantum_lightblue700 = 2131101040;

  public static final int quantum_lightblue800 = 2131101041;

  public static final int quantum_lightblue900 = 2131101042;

  public static final int quantum_lightblueA100 = 2131101043;

  public static final int quantum_lightblueA200 = 2131101044;

  public static final int quantum_lightblueA400 = 2131101045;

  public static final int quantum_lightblueA700 = 2131101046;

  public static final int quantum_lightgreen = 2131101047;

  public static final int quantum_lightgreen100 = 2131101048;

  public static final int quantum_lightgreen200 = 2131101049;

  public static final int quantum_lightgreen300 = 2131101050;

  public static final int quantum_lightgreen400 = 2131101051;

  public static final int quantum_lightgreen50 = 2131101052;

  public static final int quantum_lightgreen500 = 2131101053;

  public static final int quantum_lightgreen600 = 2131101054;

  public static final int quantum_lightgreen700 = 2131101055;

  public static final int quantum_lightgreen800 = 2131101056;

  public static final int quantum_lightgreen900 = 2131101057;

  public static final int quantum_lightgreenA100 = 2131101058;

  public static final int quantum_lightgreenA200 = 2131101059;

  public static final int quantum_lightgreenA400 = 2131101060;

  public static final int quantum_lightgreenA700 = 2131101061;

  public static final int quantum_lime = 2131101062;

  public static final int quantum_lime100 = 2131101063;

  public static final int quantum_lime200 = 2131101064;

  public static final int quantum_lime300 = 2131101065;

  public static final int quantum_lime400 = 2131101066;

  public static final int quantum_lime50 = 2131101067;

  public static final int quantum_lime500 = 2131101068;

  public static final int quantum_lime600 = 2131101069;

  public static final int quantum_lime700 = 2131101070;

  public static final int quantum_lime800 = 2131101071;

  public static final int quantum_lime900 = 2131101072;

  public static final int quantum_limeA100 = 2131101073;

  public static final int quantum_limeA200 = 2131101074;

  public static final int quantum_limeA400 = 2131101075;

  public static final int quantum_limeA700 = 2131101076;

  public static final int quantum_orange = 2131101077;

  public static final int quantum_orange100 = 2131101078;

  public static final int quantum_orange200 = 2131101079;

  public static final int quantum_orange300 = 2131101080;

  public static final int quantum_orange400 = 2131101081;

  public static final int quantum_orange50 = 2131101082;

  public static final int quantum_orange500 = 2131101083;

  public static final int quantum_orange600 = 2131101084;

  public static final int quantum_orange700 = 2131101085;

  public static final int quantum_orange800 = 2131101086;

  public static final int quantum_orange900 = 2131101087;

  public static final int quantum_orangeA100 = 2131101088;

  public static final int quantum_orangeA200 = 2131101089;

  public static final int quantum_orangeA400 = 2131101090;

  public static final int quantum_orangeA700 = 2131101091;

  public static final int quantum_pink = 2131101092;

  public static final int quantum_pink100 = 2131101093;

  public static final int quantum_pink200 = 2131101094;

  public static final int quantum_pink300 = 2131101095;

  public static final int quantum_pink400 = 2131101096;

  public static final int quantum_pink50 = 2131101097;

  public static final int quantum_pink500 = 2131101098;

  public static final int quantum_pink600 = 2131101099;

  public static final int quantum_pink700 = 2131101100;

  public static final int quantum_pink800 = 2131101101;

  public static final int quantum_pink900 = 2131101102;

  public static final int quantum_pinkA100 = 2131101103;

  public static final int quantum_pinkA200 = 2131101104;

  public static final int quantum_pinkA400 = 2131101105;

  public static final int quantum_pinkA700 = 2131101106;

  public static final int quantum_purple = 2131101107;

  public static final int quantum_purple100 = 2131101108;

  public static final int quantum_purple200 = 2131101109;

  public static final int quantum_purple300 = 2131101110;

  public static final int quantum_purple400 = 2131101111;

  public static final int quantum_purple50 = 2131101112;

  public static final int quantum_purple500 = 2131101113;

  public static final int quantum_purple600 = 2131101114;

  public static final int quantum_purple700 = 2131101115;

  public static final int quantum_purple800 = 2131101116;

  public static final int quantum_purple900 = 2131101117;

  public static final int quantum_purpleA100 = 2131101118;

  public static final int quantum_purpleA200 = 2131101119;

  public static final int quantum_purpleA400 = 2131101120;

  public static final int quantum_purpleA700 = 2131101121;

  public static final int quantum_teal = 2131101122;

  public static final int quantum_teal100 = 2131101123;

  public static final int quantum_teal200 = 2131101124;

  public static final int quantum_teal300 = 2131101125;

  public static final int quantum_teal400 = 2131101126;

  public static final int quantum_teal50 = 2131101127;

  public static final int quantum_teal500 = 2131101128;

  public static final int quantum_teal600 = 2131101129;

  public static final int quantum_teal700 = 2131101130;

  public static final int quantum_teal800 = 2131101131;

  public static final int quantum_teal900 = 2131101132;

  public static final int quantum_tealA100 = 2131101133;

  public static final int quantum_tealA200 = 2131101134;

  public static final int quantum_tealA400 = 2131101135;

  public static final int quantum_tealA700 = 2131101136;

  /**
   * Each vanilla hue starts at its 100 tone and has no field named by the hue alone. It has
   * fourteen fields, so vanillablue spans 2131101137 to 2131101150.
   */
  public static final int quantum_vanillablue100 = 2131101137;

  public static final int quantum_vanillablue200 = 2131101138;

  public static final int quantum_vanillablue300 = 2131101139;

  public static final int quantum_vanillablue400 = 2131101140;

  public static final int quantum_vanillablue50 = 2131101141;

  public static final int quantum_vanillablue500 = 2131101142;

  public static final int quantum_vanillablue600 = 2131101143;

  public static final int quantum_vanillablue700 = 2131101144;

  public static final int quantum_vanillablue800 = 2131101145;

  public static final int quantum_vanillablue900 = 2131101146;

  public static final int quantum_vanillablueA100 = 2131101147;

  public static final int quantum_vanillablueA200 = 2131101148;

  public static final int quantum_vanillablueA400 = 2131101149;

  public static final int quantum_vanillablueA700 = 2131101150;

  public static final int quantum_vanillagreen100 = 2131101151;

  public static final int quantum_vanillagreen200 = 2131101152;

  public static final int quantum_vanillagreen300 = 2131101153;

  public static final int quantum_vanillagreen400 = 2131101154;

  public static final int quantum_vanillagreen50 = 2131101155;

  public static final int quantum_vanillagreen500 = 2131101156;

  public static final int quantum_vanillagreen600 = 2131101157;

  public static final int quantum_vanillagreen700 = 2131101158;

  public static final int quantum_vanillagreen800 = 2131101159;

  public static final int quantum_vanillagreen900 = 2131101160;

  public static final int quantum_vanillagreenA100 = 2131101161;

  public static final int quantum_vanillagreenA200 = 2131101162;

  public static final int quantum_vanillagreenA400 = 2131101163;

  public static final int quantum_vanillagreenA700 = 2131101164;

  public static final int quantum_vanillared100 = 2131101165;

  public static final int quantum_vanillared200 = 2131101166;

  public static final int quantum_vanillared300 = 2131101167;

  public static final int quantum_vanillared400 = 2131101168;

  public static final int quantum_vanillared50 = 2131101169;

  public static final int quantum_vanillared500 = 2131101170;

  public static final int quantum_vanillared600 = 2131101171;

  public static final int quantum_vanillared700 = 2131101172;

  public static final int quantum_vanillared800 = 2131101173;

  public static final int quantum_vanillared900 = 2131101174;

  public static final int quantum_vanillaredA100 = 2131101175;

  public static final int quantum_vanillaredA200 = 2131101176;

  public static final int quantum_vanillaredA400 = 2131101177;

  public static final int quantum_vanillaredA700 = 2131101178;

  /**
   * The white_ roles mirror the black_ roles listed earlier, with the same five suffixes, at
   * 2131101179 through 2131101183.
   */
  public static final int quantum_white_100 = 2131101179;

  public static final int quantum_white_divider = 2131101180;

  public static final int quantum_white_hint_text = 2131101181;

  public static final int quantum_white_secondary_text = 2131101182;

  public static final int quantum_white_text = 2131101183;

  /**
   * quantum_yellow is a separate ramp from quantum_googyellow, with its own identifiers
   * (2131101184 onward versus 2131100989 onward). Swapping one name for the other changes which
   * color resource is chosen.
   */
  public static final int quantum_yellow = 2131101184;

  public static final int quantum_yellow100 = 2131101185;

  public static final int quantum_yellow200 = 2131101186;

  public static final int quantum_yellow300 = 2131101187;

  public static final int quantum_yellow400 = 2131101188;

  public static final int quantum_yellow50 = 2131101189;

  public static final int quantum_yellow500 = 2131101190;

  public static final int quantum_yellow600 = 2131101191;

  public static final int quantum_yellow700 = 2131101192;

  public static final int quantum_yellow800 = 2131101193;

  public static final int quantum_yellow900 = 2131101194;

  public static final int quantum_yellowA100 = 2131101195;

  public static final int quantum_yellowA200 = 2131101196;

  public static final int quantum_yellowA400 = 2131101197;

  /**
   * quantum_yellowA700, 2131101198, is the highest identifier in the class.
   */
  public static final int quantum_yellowA700 = 2131101198;

  /**
   * The private constructor is the only constructor, so the class has no instances. Every field is
   * reached statically as R$color.name.
   */
  private R$color() {}
}
