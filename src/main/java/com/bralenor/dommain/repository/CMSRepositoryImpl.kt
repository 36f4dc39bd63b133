package com.bralenor.dommain.repository

import android.app.Application
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.domain.model.ItemTranslation
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dommain.cms.CMSItems
import com.bralenor.dommain.cms.CMSLocalization
import com.bralenor.dommain.provider.CMSTranslationNotFoundException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Tag for Timber logs from this repository.
 */
private const val TAG = "CMSRepository"

/**
 * Provides CMS localization loaded from the assets and shares it through [DOMCMSStrings].
 */
class CMSRepositoryImpl(
    private val application: Application,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CMSRepository, CoroutineScope {

    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    /**
     * Replaced as a whole on each load rather than mutated, so readers see either the old or the
     * new map.
     */
    private var translationsByKey = hashMapOf<String, CMSItems>()


    /**
     * Builds a map of the CMS items keyed by their lowercase key, keeping the first item per key.
     */
    private fun buildTranslationsByKey(localizationItems: List<CMSItems>): HashMap<String, CMSItems> {
        // Keys are compared case-insensitively; with duplicates such as "Title" and "title", the
        // earlier item wins.
        return hashMapOf<String, CMSItems>().apply {
            localizationItems.forEach { item ->
                this.putIfAbsent(item.key.lowercase(Locale.ROOT), item)
            }
        }
    }

    /** Fetches and parses the CMS json file. */
    private fun fetchCMSJsonFile(): CMSLocalization? {
        // Any read or parse failure yields null, which loadTranslations turns into an empty map.
        return try {
            val jsonAdapter = moshi.adapter(CMSLocalization::class.java)
            tryGetFileByLanguage()?.let { jsonAdapter.fromJson(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /** Translates the key, falling back to the key itself when it is unknown. */
    private fun getTranslation(key: String) =
        translationsByKey[key.lowercase(Locale.ROOT)]?.let { item ->
            try {
                getTranslationForItem(item)
            } catch (e: CMSTranslationNotFoundException) {
                Timber.tag(TAG).e(e)
                // Falls back to the item's stored key, whose case may differ from the requested
                // key.
                item.key
            }
        } ?: key

    /** Provides the appropriate [item] translation from a [marketConfigRepository.locale] match. */
    private fun getTranslationForItem(item: CMSItems): String {
        val locale = marketConfigRepository.locale

        // Match order is exact locale code, then same language, then the first translation.
        val exactTranslation = item.translations.firstOrNull { it.languages_code.code == locale }
        if (exactTranslation != null) {
            // A matching translation with a null value gives an empty string, not a fallback.
            return exactTranslation.value ?: ""
        }

        // Fall back to any translation of the same language
        val language = locale.split("-").firstOrNull()
        val languageTranslation = item.translations.firstOrNull {
            it.languages_code.code.startsWith("$language-") || it.languages_code.code == language
        }
        if (languageTranslation != null) {
            return languageTranslation.value ?: ""
        }

        // Only an item with no translations throws; a first translation with a null value also
        // throws here.
        return item.translations.firstOrNull()?.value
            ?: throw CMSTranslationNotFoundException("CMS translation not found for ${item.key}")
    }

    /**
     * Tries to get a file by locale name from the assets.
     *
     * Returns null if the asset cannot be read.
     */
    private fun tryGetFileByLanguage(): String? = try {
        // The asset name is built from the locale, for example "en-GB_cmsTranslation.json".
        application.assets.open("${marketConfigRepository.locale}_cmsTranslation.json")
            .bufferedReader().use { it.readText() }
    } catch (exception: IOException) {
        exception.printStackTrace()
        null
    }

    /**
     * Each value passes through the locale fallback chain, so every key yields a string.
     */
    override fun getCurrentTranslations() = translationsByKey.values.map { item ->
        ItemTranslation(key = item.key, currentTranslation = getTranslation(item.key))
    }

    override suspend fun loadTranslations() {
        translationsByKey =
            buildTranslationsByKey(fetchCMSJsonFile()?.localization ?: emptyList())
    }

    override fun updateSharedTranslations() {
        DOMCMSStrings.replaceAll(getCurrentTranslations())
    }
}
