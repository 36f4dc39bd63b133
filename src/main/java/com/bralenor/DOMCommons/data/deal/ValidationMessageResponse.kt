package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * This class represents the validation message of a [CheckDraftDealResponse].
 */
@ExcludeFromJacocoGeneratedReport
data class ValidationMessageResponse(
    val title: String?,
    val text: String?,
    val primary: String?
)
