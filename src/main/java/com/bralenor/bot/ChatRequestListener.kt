package com.bralenor.bot

/**
 * Actions chosen in the chat transcript (suggestion chips, card buttons, links), handled by BotFragment.
 */
interface ChatRequestListener {
    fun onChatRequest(message: String?, display: String?, naType: String?)

    fun onChatRequestHyperLink(url: String?)
}
