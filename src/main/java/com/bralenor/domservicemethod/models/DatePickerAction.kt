/*
 * Carries a single confirm callback whose date string may be null.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DatePickerAction(val onConfirm: (String?) -> Unit)
