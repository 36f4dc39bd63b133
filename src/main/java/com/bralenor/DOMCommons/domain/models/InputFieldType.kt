/*
 * Lists the two input field kinds, INPUT and DROPDOWN, as plain constants.
 */
package com.bralenor.domcommons.domain.models

enum class InputFieldType {
    INPUT,
    DROPDOWN
}
