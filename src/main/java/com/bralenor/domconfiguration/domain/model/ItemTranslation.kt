/*
 * Pairs a key with its current translated text.
 */
package com.bralenor.domconfiguration.domain.model

data class ItemTranslation(
    val key: String,
    val currentTranslation: String
)
