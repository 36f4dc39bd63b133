/*
 * Keys the delete-account password rules and implements the domcommons ValidationType interface.
 */
package com.bralenor.domprofile.presentation.utils

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class DeleteAccountValidationType: com.bralenor.domcommons.utils.ValidationType {
    PASSWORD
}
