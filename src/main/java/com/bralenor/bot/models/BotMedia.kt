package com.bralenor.bot.models

/**
 * A card of the bot's answer: image, title, description and its buttons.
 */
data class BotMedia(
    var image: String? = null,
    var title: String? = null,
    var description: String? = null,
    var buttons: List<BotButton>? = null
)
