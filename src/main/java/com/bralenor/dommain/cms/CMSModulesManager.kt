/*
 * Loads a CMS translation JSON from the app assets, choosing the file by the device's primary
 * locale, and parses it with Moshi into CMSLocalization. fetchCMSJsonAndLoadModules drives the
 * flow: it builds a language key, then calls fetchCMSJsonFile, which calls readJsonFromAssets and
 * tryGetFileByLanguage. The parsed result is stored in MainDI.CMS_TRANSLATION_FILE, and its items
 * are then copied into DOMHomepageCMSStrings. A missing asset or a parse error gives null and an
 * empty item list, so no homepage string is set.
 */
package com.bralenor.dommain.cms

import android.content.Context
import android.content.res.Configuration
import com.bralenor.domhomepage.DOMHomepageCMSEnumKeys
import com.bralenor.domhomepage.DOMHomepageCMSStrings
import com.bralenor.dommain.infrastructure.di.MainDI
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.Locale

/**
 * Each language has a pair of files: the updated file is tried first and the default file is read
 * only if it can't be opened.
 */
private const val EN_US_FILE_UPDATED = "en-US_cmsTranslation.json"
private const val EN_US_FILE_DEFAULT = "en-US_cmsTranslationDefault.json"

private const val ES_ES_FILE_UPDATED = "es-ES_cmsTranslation.json"
private const val ES_ES_FILE_DEFAULT = "es-ES_cmsTranslationDefault.json"

/**
 * These must equal the "<code>-<English display name>" key built in fetchCMSJsonAndLoadModules.
 */
private const val EN_US = "en-English"
private const val ES_ES = "es-Spanish"

class CMSModulesManager {

    /**
     * Returns null when neither asset can be read or when parsing throws; the exception is caught
     * here and printed.
     */
    private fun fetchCMSJsonFile(applicationContext: Context, currentAppLanguage: String): CMSLocalization? {
        val json = try {
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter(CMSLocalization::class.java)
            val json = readJsonFromAssets(applicationContext, currentAppLanguage)

            json?.let { adapter.fromJson(it) }
        }catch (ex: Exception){
            ex.printStackTrace()
            null
        }

        return json
    }

    private fun getCurrentAppLanguage(context: Context): Locale {
        val configuration: Configuration = context.resources.configuration
        return configuration.locales[0]
    }

    private fun readJsonFromAssets(context: Context, currentAppLanguage: String): String? {
        // Any unmatched key, such as "fr-French", falls through to the English pair.
        when (currentAppLanguage) {
            EN_US -> {
                return tryGetFileByLanguage(context, EN_US_FILE_UPDATED, EN_US_FILE_DEFAULT)
            }
            ES_ES -> {
                return tryGetFileByLanguage(context, ES_ES_FILE_UPDATED, ES_ES_FILE_DEFAULT)
            }

            else -> {
                return tryGetFileByLanguage(context, EN_US_FILE_UPDATED, EN_US_FILE_DEFAULT)
            }
        }
    }

    private fun setCMSStringsForHomepageModule(localizationItems : List<CMSItems>){

        // Homepage keys are matched case-insensitively, and the first matching item wins. Only its
        // first translation is used, and a null value leaves that key unset.
        DOMHomepageCMSEnumKeys.entries.map {
            localizationItems.firstOrNull { item -> item.key.equals(it.key, true) }
                ?.let { cmsItem -> cmsItem.translations.first().value?.let { value -> DOMHomepageCMSStrings.set(it, value) } }
        }
    }
    /**
     * Returns null only when both assets fail to open; only the second failure is printed.
     */
    private fun tryGetFileByLanguage(context: Context, updatedFile: String, defaultFile: String): String? {
        try {
            return context.assets.open(updatedFile).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            // fall back to the default file below
        }

        try {
            return  context.assets.open(defaultFile).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun fetchCMSJsonAndLoadModules(context: Context){
            val currentAppLanguage = getCurrentAppLanguage(context)
            // Builds a "<code>-<language>" key from the locale's code and English display name, e.g.
            // "en-English".
            val projectLanguage = "${currentAppLanguage.language}-${currentAppLanguage.getDisplayLanguage(Locale.ENGLISH)}"
            // The result must be stored before the strings are applied, because the next line
            // reads it back from MainDI.
            MainDI.CMS_TRANSLATION_FILE = fetchCMSJsonFile(context, projectLanguage)
            setCMSStringsForHomepageModule(MainDI.CMS_TRANSLATION_FILE?.localization ?: listOf())
    }
}
