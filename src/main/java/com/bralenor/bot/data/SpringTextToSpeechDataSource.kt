/*
 * Serializes an AudioRequest to JSON and posts it with the API key header through a RestTemplate.
 * The response body is parsed into AudioData.
 */
package com.bralenor.bot.data

import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.bot.models.AudioData
import com.bralenor.bot.models.AudioRequest
import com.bralenor.ecommerce.order.data.spring.SpringRestTemplateHandler
import com.google.gson.Gson
import org.springframework.web.client.RestTemplate
import org.springframework.http.HttpEntity
import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

internal class SpringTextToSpeechDataSource(restTemplate: RestTemplate, url: String) : TextToSpeechDataSource(url) {
    private val mHandler: SpringRestTemplateHandler = SpringRestTemplateHandler(restTemplate)

    override fun getAudioData(audioRequest: AudioRequest, apiKey: String): AudioData? {
        val gson = Gson()
        val model = gson.toJson(audioRequest)
        val headers = HttpHeaders()
        headers[HEADER_API_KEY] = apiKey
        headers["Content-Type"] = "application/json"
        val request = HttpEntity(model, headers)
        // Any exception, from the request or from parsing, is logged and turned into null, which
        // the helper treats as nothing to play.
        return try {
            val response = mHandler.restTemplate.exchange(getURL(""), HttpMethod.POST,
                    request, String::class.java)
            val json = response.body
            gson.fromJson(json, AudioData::class.java)
        } catch (exception: Exception) {
            LogUtil.d(TAG, exception.localizedMessage)
            null
        }
    }

    override fun setUserAgent(userAgent: String?) {
        mHandler.setUserAgent(userAgent)
    }

    companion object {
        private const val TAG = "TextToSpeechDataSource"
        private const val HEADER_API_KEY = "X-Goog-Api-Key"
    }
}
