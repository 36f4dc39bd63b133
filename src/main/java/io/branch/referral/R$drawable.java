/*
 * Holds one integer Android drawable resource ID in a non-instantiable class.
 */
package io.branch.referral;

public final class R$drawable {
  public static final int branch_icon = 0x7f080115;

  private R$drawable() {}
}
