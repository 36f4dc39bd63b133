package com.bralenor.bot.models

/**
 * A card button: the title shown, the payload sent back to the bot and its action type.
 */
data class BotButton(
    var title: String? = null,
    var payload: String? = null,
    var type: String? = null
)
