/*
 * Wraps one mutable audioContent string, which stays null unless assigned.
 */
package com.bralenor.bot.models

data class AudioData(
    var audioContent: String? = null
)
