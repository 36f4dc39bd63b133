/*
 * Identifies a voice by language code and name, both non-null and empty by default.
 */
package com.bralenor.bot.models

data class Voice(
    var languageCode: String = "",
    var name: String = ""
)
