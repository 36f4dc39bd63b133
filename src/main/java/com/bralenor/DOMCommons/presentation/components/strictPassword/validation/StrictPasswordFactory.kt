/*
 * Builds the strict password rules in two matching forms: display items from requirements() and
 * checks from validations(), both covering the same four RequirementType values. Each check's
 * error message is read from the CMS with the same key its display item carries, so the text of an
 * item and its failing check agree. validations() creates new validation objects and reads the CMS
 * again on every call.
 */
package com.bralenor.domcommons.presentation.components.strictPassword.validation

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.components.strictPassword.RequirementItem
import com.bralenor.domcommons.presentation.components.strictPassword.RequirementType
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation

object StrictPasswordFactory {

    /**
     * The list order differs from the map order in validations(), so pair items with checks by
     * RequirementType, not by position.
     */
    fun requirements(): List<RequirementItem> {
        return listOf(
            RequirementItem(
                DOMCMSEnumKeys.AT_LEAST_8_CHARACTERS,
                RequirementType.MINIMUM_SIZE,
                null
            ),
            RequirementItem(
                DOMCMSEnumKeys.MIXTURE_UPPERCASE_LOWERCASE,
                RequirementType.UPPER_AND_LOWER_CASE_LETTER,
                null
            ),
            RequirementItem(
                DOMCMSEnumKeys.COMBINATION_NUMBERS_LETTERS,
                RequirementType.LETTERS_AND_NUMBERS,
                null
            ),
            RequirementItem(
                DOMCMSEnumKeys.AT_LEAST_ONE_SPECIAL_CHARACTER,
                RequirementType.SPECIAL_CHARACTER,
                null
            )
        )
    }

    /**
     * A new RequirementType needs an entry both here and in requirements(), or an item has no
     * check or a check has no item.
     */
    fun validations(): Map<RequirementType, Validation> {
        return mapOf(
            RequirementType.MINIMUM_SIZE to
                    NotSmallerValidation(
                        8,
                        stringFromCMS(DOMCMSEnumKeys.AT_LEAST_8_CHARACTERS)
                    ),
            RequirementType.LETTERS_AND_NUMBERS to
                    LettersAndNumbersValidation(
                        stringFromCMS(DOMCMSEnumKeys.COMBINATION_NUMBERS_LETTERS)
                    ),
            RequirementType.UPPER_AND_LOWER_CASE_LETTER to
                    UpperAndLowerCaseLetterValidation(
                        stringFromCMS(DOMCMSEnumKeys.MIXTURE_UPPERCASE_LOWERCASE)
                    ),
            RequirementType.SPECIAL_CHARACTER to
                    SpecialCharacterValidation(
                        stringFromCMS(DOMCMSEnumKeys.AT_LEAST_ONE_SPECIAL_CHARACTER)
                    ),
        )
    }
}
