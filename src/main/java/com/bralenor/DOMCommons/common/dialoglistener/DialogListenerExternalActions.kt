/*
 * Holds callbacks supplied from outside; redirectToDealDetails takes a string and defaults to a
 * no-op.
 */
package com.bralenor.domcommons.common.dialoglistener

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DialogListenerExternalActions(
    val redirectToDealDetails: (String) -> Unit = { }
)
