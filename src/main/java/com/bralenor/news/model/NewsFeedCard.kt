/*
 * Holds one news card as parsed by Gson: SerializedName maps the snake_case JSON keys to these
 * fields, ratio sets the captioned card's image height, and type picks the adapter layout.
 */
package com.bralenor.news.model

import com.google.gson.annotations.SerializedName

data class NewsFeedCard(
        val title: String,
        val image: String,
        val description: String,
        val url: String?,
        val domain: String?,
        @SerializedName("aspect_ratio") val ratio: Float?,
        @SerializedName("deeplink_url") val deepLinkUrl: Boolean?,
        @SerializedName("use_webview") val webView: Boolean?,
        val id: String,
        @SerializedName("starts_at") val startsAt: String?,
        @SerializedName("expires_at") val expiresAt: String?,
        val type: String
)
