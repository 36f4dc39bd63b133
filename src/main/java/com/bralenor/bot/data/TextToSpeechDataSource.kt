/*
 * Contract for fetching synthesized audio from a root URL; implementations may return null when no
 * audio is obtained.
 */
package com.bralenor.bot.data

import com.bralenor.bot.models.AudioData
import com.bralenor.bot.models.AudioRequest
import com.bralenor.ecommerce.order.data.HttpDataSource

internal abstract class TextToSpeechDataSource(rootUrl: String) : HttpDataSource(rootUrl) {
    abstract fun getAudioData(audioRequest: AudioRequest, apiKey: String): AudioData?
}
