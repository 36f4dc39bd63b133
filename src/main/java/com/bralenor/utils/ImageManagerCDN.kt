package com.bralenor.utils

import com.bralenor.App
import com.bralenor.helper.PreferenceProvider
import com.bumptech.glide.Glide

/**
 * The product images the older screens load from the CDN (through Glide's cache).
 */
object ImageManagerCDN {

    /**
     * A configuration with a new image cache version drops the cached images, so changed pictures are
     * loaded anew; the version is kept in the preferences. Runs off the main thread (the start's
     * configuration task), as clearing Glide's disk cache must.
     */
    @JvmStatic
    fun handleCacheVersion(imageCacheVersion: Int) {
        val preferences = PreferenceProvider.getPreferencesHelper()
        if (preferences.imageCacheVersion != imageCacheVersion) {
            Glide.get(App.getInstance()).clearDiskCache()
            preferences.imageCacheVersion = imageCacheVersion
        }
    }
}
