/*
 * Pairs a date picker's confirm callback, which may receive null, with a no-argument dismiss
 * callback.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DomDatePickerActions(val onConfirm: (String?) -> Unit, val onDismiss: () -> Unit)
