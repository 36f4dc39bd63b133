@file:JvmName("DOMCMSStringsKt")

package com.bralenor.domconfiguration.cms

import android.icu.text.PluralRules
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import java.util.Locale

@Composable
fun cmsPlural(key: DOMCMSKey, count: Int, vararg args: Any?): String {
    val cmsMapping = rememberDOMCMSStrings()

    val rules = PluralRules.forLocale(Locale.getDefault())
    val category = rules.select(count.toDouble())

    // The key uses the CLDR category for the default locale, for example "items_one" for count 1
    // in English. If that key is missing it falls back to "_other".
    val usedKey = "${key.key}_$category"
        .takeIf(cmsMapping::containsKey) ?: "${key.key}_other"
    return DOMCMSStrings.getValue(cmsMapping, usedKey, *args)
}

/**
 * Get a CMS string, CMS mapping using the current remember context,
 * so collection content is automatically subscribed and updated.
 */
@Composable
fun cmsString(key: DOMCMSKey, vararg args: Any?): String {
    // Reading the collected state subscribes this composition, so it recomposes when the CMS
    // mapping changes.
    val cmsMapping = rememberDOMCMSStrings()
    return cmsMapping.cmsValue(key, *args)
}

@Composable
@JvmName("keyCmsString")
fun DOMCMSKey.cmsString(vararg args: Any?): String = rememberDOMCMSStrings().cmsValue(this, *args)

private fun HashMap<String, String>.cmsValue(key: DOMCMSKey, vararg args: Any?): String {
    return DOMCMSStrings.getValue(this, key.key, *args)
}

/**
 * Little bit of @Composable syntax sugar so can just use `val cmsMapping = rememberDOMCMSStrings()`
 */
@Composable
private fun rememberDOMCMSStrings() = DOMCMSStrings.stringsFlow.collectAsState().value


/**
 * Set a CMS string.
 */
fun setCMSString(key: DOMCMSKey, value: String) {
    DOMCMSStrings.set(key, value)
}

/**
 * Get a CMS string outside of a composition.
 */
fun stringFromCMS(key: DOMCMSKey, vararg args: Any?): String {
    // This reads a snapshot of the mapping and does not update later, unlike cmsString.
    return DOMCMSStrings.getValue(key.key, *args)
}
