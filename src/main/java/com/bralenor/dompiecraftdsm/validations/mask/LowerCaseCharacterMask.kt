/*
 * Mask slot accepting only lower-case characters, normalised with lowercaseChar.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class LowerCaseCharacterMask : MaskCharacter() {
  override fun isValidCharacter(char: Char): Boolean = char.isLowerCase()
  override fun processCharacter(char: Char): Char = char.lowercaseChar()
}
