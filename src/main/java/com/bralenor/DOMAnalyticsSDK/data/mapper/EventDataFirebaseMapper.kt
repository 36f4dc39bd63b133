package com.bralenor.domanalyticssdk.data.mapper

import android.os.Bundle

import com.bralenor.domanalyticssdk.domain.model.EventData

/**
 * Converts a map of [EventData] values to a [Bundle] for Firebase Analytics.
 *
 * Strings, booleans and list types are stored as strings; list types are joined into a
 * comma-separated string. String values are truncated to 100 characters.
 */
fun Map<String, EventData>.toFirebaseBundle(): Bundle = Bundle().apply {
    // Only the exhaustive when cases are stored; Int, Long and Double keep their numeric Bundle
    // types, everything else becomes a string.
    forEach { (name, variant) ->
        when (variant) {
            is EventData.String -> putString(name, variant.value.truncate())
            is EventData.Int -> putInt(name, variant.value)
            is EventData.Long -> putLong(name, variant.value)
            is EventData.Double -> putDouble(name, variant.value)
            is EventData.Boolean -> putString(name, variant.value.toString())
            is EventData.StringList -> putString(name, variant.value.joinToString(",").truncate())
            is EventData.IntList -> putString(name, variant.value.joinToString(",").truncate())
            is EventData.LongList -> putString(name, variant.value.joinToString(",").truncate())
            is EventData.DoubleList -> putString(name, variant.value.joinToString(",").truncate())
            is EventData.BooleanList -> putString(name, variant.value.joinToString(",").truncate())
        }
    }
}

/**
 * Keeps at most the first maxLength characters, so a 150-character list join such as "a,b,c,..."
 * is stored as its first 100 characters.
 */
private fun String.truncate(maxLength: Int = 100): String = if (length > maxLength) substring(0, maxLength) else this
