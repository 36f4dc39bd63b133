/*
 * Accepts a value only when the entire string matches the PHONE_NUMBER pattern, which is
 * recompiled on every isValid call.
 */
package com.bralenor.dompiecraftdsm.validations

import java.util.regex.Pattern

class PhoneNumberValidation(override var errorMessage: String? = null) : Validation {

  override fun isValid(value: String): Boolean {
    val pattern = Pattern.compile(PlaceHolderTextFieldRegex.PHONE_NUMBER.pattern)
    return pattern.matcher(value).matches()
  }
}
