/*
 * Passes only on exact, case-sensitive equality, so "abc" fails against a stored "ABC".
 */
package com.bralenor.dompiecraftdsm.validations

class ValueEqualsValidation(
  private val comparableValue: String,
  override var errorMessage: String? = null
) : Validation {
  override fun isValid(value: String) = comparableValue == value
}
