/*
 * Holds audio output settings as mutable strings, all null until set, and is nested in
 * AudioRequest.
 */
package com.bralenor.bot.models

data class AudioConfig(
    var audioEncoding: String? = null,
    var speakingRate: String? = null,
    var pitch: String? = null
)
