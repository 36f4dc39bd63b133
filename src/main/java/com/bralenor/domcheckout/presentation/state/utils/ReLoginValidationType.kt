/*
 * Keys the one password field that reLoginPasswordValidation validates.
 */
package com.bralenor.domcheckout.presentation.state.utils

import com.bralenor.domcommons.utils.ValidationType

public enum class ReLoginValidationType :
    ValidationType {
    PASSWORD,
}
