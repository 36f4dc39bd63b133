package com.bralenor.bot.models

/**
 * The bot service's answer: the text shown, what is spoken, cards, suggestion chips and the cart summary.
 * An empty one is the loading placeholder of the transcript.
 */
class ConversationResponse(
    var display: String? = null,
    var voice: String? = null,
    var media: List<BotMedia>? = null,
    var suggestions: List<String>? = null,
    var data: Data? = null,
    var isEndOfConversation: Boolean = false
) : Conversation()
