/*
 * Lists the four password rule kinds a requirement item can carry.
 */
package com.bralenor.domcommons.presentation.components.strictPassword

enum class RequirementType {
    MINIMUM_SIZE,
    UPPER_AND_LOWER_CASE_LETTER,
    SPECIAL_CHARACTER,
    LETTERS_AND_NUMBERS
}
