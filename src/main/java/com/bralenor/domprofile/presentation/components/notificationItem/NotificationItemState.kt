/*
 * Immutable data for one notification row: its texts, checked value, an enabled flag and test
 * tags.
 */
package com.bralenor.domprofile.presentation.components.notificationItem

data class NotificationItemState(
    val title: String,
    val description: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val titleTag: String,
    val descriptionTag: String,
    val toggleTag: String,
)
