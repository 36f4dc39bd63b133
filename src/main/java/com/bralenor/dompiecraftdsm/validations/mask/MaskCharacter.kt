/*
 * Base for one mask position: subclasses decide acceptance and may prefill or transform; defaults
 * are no prefill and identity.
 */
package com.bralenor.dompiecraftdsm.validations.mask

abstract class MaskCharacter() {
  abstract fun isValidCharacter(char: Char): Boolean
  open fun isPrepopulate(): Boolean = false
  open fun processCharacter(char: Char): Char = char
}
