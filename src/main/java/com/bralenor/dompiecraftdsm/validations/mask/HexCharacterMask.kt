/*
 * Mask slot accepting hex digits in either case and storing them upper-cased, so 'a' becomes 'A'
 * and 'g' is rejected.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class HexCharacterMask : MaskCharacter() {
  override fun isValidCharacter(char: Char): Boolean = char.isLetterOrDigit() && HEX_CHARS.indexOf(char.uppercaseChar()) != -1

  override fun processCharacter(char: Char): Char = char.uppercaseChar()

  companion object {
    private const val HEX_CHARS = "0123456789ABCDEF"
  }
}
