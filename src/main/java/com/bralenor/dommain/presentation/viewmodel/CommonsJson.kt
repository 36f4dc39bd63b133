package com.bralenor.dommain.presentation.viewmodel

import org.json.JSONTokener

/**
 * JSON helpers of the debug screens: [json] decodes a string to its JSON value (object, array, string, number),
 * whose text is the JSON again; text that is no JSON gives null.
 */
internal object CommonsJson {
    val json: JsonDecoder = JsonDecoder()

    class JsonDecoder {
        fun decodeFromStringToJsonOrNull(value: String): Any? =
            runCatching { JSONTokener(value).nextValue() }.getOrNull()
    }
}
