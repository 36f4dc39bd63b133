/*
 * Checks which CMS keys declared across the app's feature modules have no string in the bundled
 * translation asset, for every language the market config lists. For each language code it reads
 * and parses the asset JSON, dedupes items by key and resolves one translation string per item
 * with language fallbacks. It then loads those strings into DOMCMSStrings and asks that store
 * which known keys it lacks. Results are collected into a map from language code to missing keys
 * and published once through the state flow. All of this runs from init, so the state is already
 * filled when construction finishes.
 */
package com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation

import android.app.Application
import androidx.lifecycle.ViewModel
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.domconfiguration.domain.model.ItemTranslation
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dommain.cms.CMSItems
import com.bralenor.dommain.cms.CMSLocalization
import com.bralenor.dommain.cms.CMSTranslations
import com.bralenor.dommain.provider.CMSTranslationNotFoundException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@ExcludeFromJacocoGeneratedReport
class CMSValidationViewModel(
    private val application: Application,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {
    /**
     * KotlinJsonAdapterFactory is added last so Moshi can build reflective adapters for Kotlin
     * classes such as CMSLocalization.
     */
    private val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    /**
     * This is private mutable state, and only checkLanguages writes it; the UI reads the read-only
     * view exposed below.
     */
    private val _state = MutableStateFlow(CMSValidationUIState())

    val state: StateFlow<CMSValidationUIState> = _state.asStateFlow()

    init {
        // This runs synchronously on the thread that builds the view model, since nothing here
        // launches a coroutine on the IO context.
        checkLanguages()
    }

    // region check cms file for missing keys
    private fun buildTranslationsByKey(localizationItems: List<CMSItems>): HashMap<String, CMSItems> {
        val translationsByKey = HashMap<String, CMSItems>()

        for (item in localizationItems) {
            // putIfAbsent keeps the first item for a duplicated key, and later items with the same
            // key are ignored.
            translationsByKey.putIfAbsent(item.key, item)
        }

        return translationsByKey
    }

    private fun check(languageCode: String): List<String> {
        val missingKeys = mutableListOf<String>()

        val cmsTranslationItem = fetchCMSJsonFile(languageCode)
        val translationsByKey = buildTranslationsByKey(
            cmsTranslationItem?.localization ?: emptyList()
        )
        // An unreadable, unparsable or empty file gives an empty map, so that language is reported
        // with no missing keys rather than with every key.
        if (translationsByKey.isEmpty()) {
            return emptyList()
        }

        val cmsStrings = getCurrentTranslations(translationsByKey, languageCode)
        // The store must hold this language's strings before the loop below queries it, and each
        // call to check reloads it for the language being checked.
        DOMCMSStrings.replaceAll(cmsStrings)

        // This is the union of the CMS key enums of all the listed feature modules, and each entry
        // exposes its string key through key.
        val allCMSKeys: List<DOMCMSKey> = DOMCMSEnumKeys.entries +
            com.bralenor.loyalty.DOMCMSEnumKeys.entries +
            com.bralenor.domtracker.DOMCMSEnumKeys.entries +
            com.bralenor.domdeals.DOMCMSEnumKeys.entries +
            com.bralenor.domprofile.DOMCMSEnumKeys.entries +
            com.bralenor.domsettings.DOMCMSEnumKeys.entries +
            com.bralenor.domcheckout.cms.DOMCMSEnumKeys.entries +
            com.bralenor.domhomepage.DOMCMSEnumKeys.entries +
            com.bralenor.domproduct.DOMCMSEnumKeys.entries +
            com.bralenor.domservicemethod.DOMCMSEnumKeys.entries

        for (key in allCMSKeys) {
            if (DOMCMSStrings.notContainsKey(key.key)) {
                missingKeys.add(key.key)
            }
        }

        return missingKeys
    }

    private fun checkLanguages() {
        val missingKeysForLangCode = mutableMapOf<String, List<String>>()
        marketConfigRepository.availableLanguages.forEach { languageCode ->
            missingKeysForLangCode[languageCode] = check(languageCode)
        }

        // The full map is published in one update, so observers see either the initial empty map
        // or all languages at once.
        _state.update { currentState ->
            currentState.copy(missingKeysForLanguage = missingKeysForLangCode)
        }
    }

    private fun fetchCMSJsonFile(languageCode: String): CMSLocalization? {
        try {
            val jsonAdapter = moshi.adapter(CMSLocalization::class.java)
            val translationFileContent = tryGetFileByLanguage(languageCode)
            // Null file content short-circuits to null, and a JSON parse failure lands in the
            // catch and also yields null.
            return translationFileContent?.let { jsonAdapter.fromJson(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun getCurrentTranslations(
        translationsByKey: HashMap<String, CMSItems>,
        languageCode: String
    ): List<ItemTranslation> {
        val newTranslationList: ArrayList<ItemTranslation> = ArrayList(translationsByKey.values.size)

        translationsByKey.values.forEach {
            // Each value is looked up again by its own key, which routes an unresolvable
            // translation to the item key instead of failing.
            val translation = getTranslation(translationsByKey, it.key, languageCode)
            newTranslationList.add(ItemTranslation(key = it.key, currentTranslation = translation))
        }

        return newTranslationList
    }

    private fun getTranslation(
        translationsByKey: HashMap<String, CMSItems>,
        key: String,
        languageCode: String
    ): String {
        // If no translation can be resolved, the CMS key itself becomes the display string.
        return translationsByKey[key]?.let {
            try {
                getTranslationForItem(it, languageCode)
            } catch (exception: CMSTranslationNotFoundException) {
                it.key
            }
        } ?: key
    }

    private fun getTranslationForItem(
        item: CMSItems,
        languageCode: String
    ): String {
        val translation = item.translations.firstOrNull {
            it.languages_code.code == languageCode
        }

        // A matching entry with a null value yields an empty string and does not fall through to
        // the fallbacks.
        return if (translation != null) {
            translation.value ?: ""
        } else {
            // For example, "pt-BR" with no exact entry gives languageOnlyCode "pt", so "pt-PT" or
            // plain "pt" matches. Failing that, the first translation of any language is used.
            val languageOnlyCode = languageCode.split("-").firstOrNull()
            val fallbackToAnyTranslationForLanguage = item.translations.firstOrNull {
                it.languages_code.code.startsWith("$languageOnlyCode-") ||
                    it.languages_code.code == languageOnlyCode
            }
            if (fallbackToAnyTranslationForLanguage != null) {
                fallbackToAnyTranslationForLanguage.value ?: ""
            } else {
                val fallbackToAnyTranslation = item.translations.firstOrNull()
                // The exception is thrown only when the list is empty or the first entry's value
                // is null, and getTranslation catches it.
                fallbackToAnyTranslation?.value
                    ?: throw CMSTranslationNotFoundException(
                        "CMS translation not found for ${item.key}"
                    )
            }
        }
    }

    private fun tryGetFileByLanguage(languageCode: String): String? {
        return try {
            // For example, code "de-AT" opens the asset de-AT_cmsTranslation.json.
            val file = "${languageCode}_cmsTranslation.json"
            val inputStream = application.assets.open(file)
            val reader = inputStream.bufferedReader()
            // use closes the reader and its underlying asset stream even if reading throws.
            reader.use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // A missing asset raises IOException, so that language simply gets null content.
            null
        }
    }
    // endregion
}
