/*
 * Groups integer Android view ID constants as public static final fields in a class that cannot be
 * instantiated.
 */
package io.branch.referral;

public final class R$id {
  public static final int branchLogoImage = 0x7f0b017d;
  public static final int customKVPField = 0x7f0b028b;
  /**
   * Declared without an initializer and assigned in the static block, so unlike most neighbouring
   * fields it is not a compile-time constant: readers load it at run time, and it cannot serve as
   * a switch case label.
   */
  public static final int details_button;
  public static final int export_logs_button = 0x7f0b0432;
  public static final int imageView = 0x7f0b0547;
  public static final int keyEditText = 0x7f0b0571;
  public static final int linearLayout = 0x7f0b058b;
  public static final int linkingValidatorButton = 0x7f0b058f;
  public static final int linkingValidatorDropdownMenu = 0x7f0b0590;
  public static final int linkingValidatorEditText = 0x7f0b0591;
  public static final int linkingValidatorHeader = 0x7f0b0592;
  public static final int linkingValidatorRow1 = 0x7f0b0593;
  public static final int linkingValidatorRow2 = 0x7f0b0594;
  public static final int linkingValidatorRow3 = 0x7f0b0595;
  public static final int linkingValidatorRow4 = 0x7f0b0596;
  public static final int linkingValidatorRow5 = 0x7f0b0597;
  public static final int linkingValidatorRow6 = 0x7f0b0598;
  public static final int linkingValidatorRowActionButton = 0x7f0b0599;
  public static final int linkingValidatorRowDebugButton = 0x7f0b059a;
  public static final int linkingValidatorRowInfoButton = 0x7f0b059b;
  public static final int linkingValidatorRowTitleText = 0x7f0b059c;
  public static final int linkingValidatorRows = 0x7f0b059d;
  public static final int linkingValidatorText = 0x7f0b059e;
  public static final int linkingValidatorTitle = 0x7f0b059f;
  /**
   * Blank final assigned in the static block, like details_button.
   */
  public static final int pass_or_fail_symbol_text;
  public static final int sdk_version = 0x7f0b0984;
  public static final int test_1_auto_instance_validator_row = 0x7f0b0a8c;
  public static final int test_2_verify_branch_keys = 0x7f0b0a8d;
  public static final int test_3_verify_package_name = 0x7f0b0a8e;
  public static final int test_4_verify_uri_scheme = 0x7f0b0a8f;
  public static final int test_5_verify_app_links = 0x7f0b0a90;
  public static final int test_6_verify_custom_domain = 0x7f0b0a91;
  public static final int test_7_domain_intent_filters = 0x7f0b0a92;
  public static final int test_8_alternate_domain_intent_filters = 0x7f0b0a93;
  public static final int test_deep_linking_button = 0x7f0b0a94;
  public static final int textView = 0x7f0b0a9c;
  public static final int textView2 = 0x7f0b0a9d;
  public static final int textView6 = 0x7f0b0a9e;
  /**
   * Also a blank final, set during class initialization below.
   */
  public static final int title_text;
  public static final int valueEditText = 0x7f0b0ba5;

  static {
    // Each blank final must be assigned exactly once here; dropping any of these assignments would
    // fail compilation.
    details_button = 0x7f0b02d2;
    pass_or_fail_symbol_text = 0x7f0b07bf;
    title_text = 0x7f0b0ae3;
  }

  /**
   * The private constructor blocks instances, since the class only carries constants.
   */
  private R$id() {}
}
