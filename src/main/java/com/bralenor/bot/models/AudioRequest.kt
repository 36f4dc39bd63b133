/*
 * Bundles Input, Voice and AudioConfig into one request object, where any of the three may be left
 * null.
 */
package com.bralenor.bot.models

data class AudioRequest(
    var input: Input? = null,
    var voice: Voice? = null,
    var audioConfig: AudioConfig? = null
)
