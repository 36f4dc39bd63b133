/*
 * Pairs a translation key with its current translated text.
 */
package com.bralenor.domcommons.domain.cms

data class ItemTranslation(
    val key: String,
    val currentTranslation: String
)
