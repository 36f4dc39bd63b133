/*
 * Mask slot accepting only upper-case characters, normalised with uppercaseChar.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class UpperCaseCharacterMask : MaskCharacter() {
  override fun isValidCharacter(char: Char): Boolean = char.isUpperCase()
  override fun processCharacter(char: Char): Char = char.uppercaseChar()
}
