/*
 * Supplies client, profile, display name, currency and base URL strings for the Paze integration.
 */
package com.bralenor.domconfiguration.infrastructure.config

/**
 * Interface for Paze-specific config values
 */
interface PazeConfig {
    fun pazeClientId(): String
    fun pazeProfileId(): String
    fun pazeClientName(): String
    fun pazeCurrency(): String
    fun pazeBaseURL(): String
}
