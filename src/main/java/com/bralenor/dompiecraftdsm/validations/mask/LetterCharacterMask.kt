/*
 * Mask slot accepting any Unicode letter, passed through unchanged.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class LetterCharacterMask : MaskCharacter() {
  override fun isValidCharacter(char: Char): Boolean = char.isLetter()
}
