/*
 * Lists privacy action kinds, each paired with the string it is written as.
 */
package com.bralenor.ccpa.model.datasource.dto

enum class PrivacyActionTypes(val value: String) {
    OPT_OUT("OPT_OUT"),
    /**
     * Unlike OPT_OUT, this value is lowercase and differs from the constant's name.
     */
    DELETE("delete")
}
