/*
 * Holds constants shared with the DI module: the callback scheme placed in PazeSdkConfig and the
 * Koin qualifier names for the three mappers.
 */
package com.bralenor.dompazesdk.infrastructure

/** Deep link callback scheme passed to [com.bralenor.dompazesdk.domain.config.PazeSdkConfig]. */
const val CALLBACK_SCHEME = "com.bralenor.android"

internal const val PAZE_COMPLETE_SESSION_MAPPER = "PAZE_COMPLETE_SESSION_MAPPER"

internal const val PAZE_SESSION_MAPPER = "PAZE_SESSION_MAPPER"

internal const val WALLET_VALIDATION_MAPPER = "WALLET_VALIDATION_MAPPER"
