package com.bralenor.dommain.repository

import com.bralenor.domconfiguration.domain.model.ItemTranslation

/**
 * Callers must run loadTranslations before the other methods, otherwise they work on an empty map.
 */
interface CMSRepository {
    /**
     * Loads the CMS localisation data into an internal map.
     */
    suspend fun loadTranslations()

    /**
     * Pushes the current translations to the [DOMCMSStrings] shared translation provider.
     */
    fun updateSharedTranslations()

    /**
     * Retrieves the list of current CMS translations.
     */
    fun getCurrentTranslations(): List<ItemTranslation>
}
