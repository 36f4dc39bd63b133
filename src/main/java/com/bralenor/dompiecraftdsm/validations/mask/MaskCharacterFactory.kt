/*
 * Builds one MaskCharacter per pattern character, with key constants picking a slot type and other
 * characters becoming fixed literals; "##-U" gives two digit slots, a literal '-' and an
 * upper-case slot.
 */
package com.bralenor.dompiecraftdsm.validations.mask

const val CHARACTER_KEY = '?'
const val DIGIT_KEY = '#'
const val ALPHA_NUMERIC_KEY = 'A'
const val LOWERCASE_KEY = 'L'
const val HEX_KEY = 'H'
const val ANYTHING_KEY = '*'
const val UPPERCASE_KEY = 'U'

object MaskCharacterFactory {
  /**
   * '*' maps to an unfixed literal that accepts anything; each call returns a new instance.
   */
  private fun findMaskForCharacter(char: Char): MaskCharacter = when (char) {
    CHARACTER_KEY -> LetterCharacterMask()
    DIGIT_KEY -> DigitCharacterMask()
    UPPERCASE_KEY -> UpperCaseCharacterMask()
    ANYTHING_KEY -> LiteralCharacterMask()
    ALPHA_NUMERIC_KEY -> AlphaNumericCharacterMask()
    LOWERCASE_KEY -> LowerCaseCharacterMask()
    HEX_KEY -> HexCharacterMask()
    else -> LiteralCharacterMask(char)
  }

  fun buildMaskList(mask: String): ArrayList<MaskCharacter> = ArrayList<MaskCharacter>().also { list ->
    mask.map { char ->
      list.add(findMaskForCharacter(char))
    }
  }
}
