/*
 * Keys the profile-edit rule map from updateProfileInfoValidations, covering four fields and no
 * password.
 */
package com.bralenor.domprofile.presentation.utils

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class UpdateValidationType {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE_NUMBER
}
