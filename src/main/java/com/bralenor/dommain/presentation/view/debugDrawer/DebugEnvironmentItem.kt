package com.bralenor.dommain.presentation.view.debugDrawer

import com.bralenor.domconfiguration.infrastructure.config.AppEnvironmentEnum

/**
 * Pairs a human-readable label and a test tag with an [AppEnvironmentEnum].
 */
internal data class DebugEnvironmentItem(
    val label: String,
    val env: AppEnvironmentEnum,
    val testTag: String
)
