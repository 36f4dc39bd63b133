package com.bralenor.bot.models

/**
 * State the bot service returns with an answer: the number of items in the bot's cart.
 */
data class Data(
    var cartItemCount: Int = 0
)
