/*
 * Bundles a time picker's callbacks: confirm receives a time string, dismiss takes nothing.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DOMTimePickerActions(val onConfirm: (String) -> Unit, val onDismiss: () -> Unit)
