package com.bralenor.bot.models

/**
 * One line of the chat: the user's id and the text sent to the bot service (shown as the user's bubble).
 */
open class Conversation(
    var user: String? = null,
    var query: String? = null
)
