/*
 * Preference key names for the tracker and marketing push flags.
 */
@file:JvmName("LegacyStorageInteractorImplKt")

package com.bralenor.domstoragesdk.domain.interactor

const val TRACKED_PUSH_ENABLED_KEY = "notification_settings_enabled"

const val MARKETING_PUSH_ENABLED_KEY = "marketing_push_enabled"
