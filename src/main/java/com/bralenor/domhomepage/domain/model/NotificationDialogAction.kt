/*
 * Bundles the three callbacks the notification permission dialog fires, each taking a tag string.
 */
package com.bralenor.domhomepage.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal data class NotificationDialogAction(
    val onClose: (tag: String) -> Unit,
    val onOpenSettings: (tag: String) -> Unit,
    val onDialogDisplayed: (tag: String) -> Unit,
)
