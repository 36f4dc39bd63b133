/*
 * Mask slot accepting any Unicode digit character, passed through unchanged.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class DigitCharacterMask : MaskCharacter() {
  override fun isValidCharacter(char: Char): Boolean = char.isDigit()
}
