/*
 * Mask slot that either fixes one character or, built without one, accepts any character as typed;
 * a fixed slot reports prepopulate and always yields its own character.
 */
package com.bralenor.dompiecraftdsm.validations.mask

class LiteralCharacterMask() : MaskCharacter() {
  private var character: Char? = null

  constructor(character: Char) : this() {
    this.character = character
  }

  override fun isPrepopulate(): Boolean = character != null
  override fun isValidCharacter(char: Char): Boolean = character == null || character == char
  override fun processCharacter(char: Char): Char = character ?: char
}
