/*
 * Mask slot accepting any Unicode letter or digit, passed through unchanged.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class AlphaNumericCharacterMask : MaskCharacter() {
  override fun isValidCharacter(char: Char): Boolean = char.isLetterOrDigit()
}
