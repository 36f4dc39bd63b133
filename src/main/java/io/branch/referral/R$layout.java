/*
 * Layout resource ID constants; integration_validator_dialog_row_item is assigned in the static
 * initializer, so it is not a compile-time constant.
 */
package io.branch.referral;

public final class R$layout {
  public static final int dialog_integration_validator = 0x7f0e007a;
  public static final int dialog_linking_validator = 0x7f0e007c;
  public static final int integration_validator_dialog_row_item;
  public static final int linking_validator_dialog_row_item = 0x7f0e00fb;

  static {
    integration_validator_dialog_row_item = 0x7f0e00f0;
  }

  private R$layout() {}
}
