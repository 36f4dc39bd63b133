/*
 * Carries the callback that receives the requested checked value when the item is toggled.
 */
package com.bralenor.domprofile.presentation.components.notificationItem

data class NotificationItemAction(
    val onCheckedChange: (Boolean) -> Unit,
)
