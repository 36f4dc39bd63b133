/*
 * Contract shared by all validators: a pass/fail string check plus a mutable, nullable error
 * message.
 */
package com.bralenor.dompiecraftdsm.validations

interface Validation {
  fun isValid(value: String): Boolean

  var errorMessage: String?
}
