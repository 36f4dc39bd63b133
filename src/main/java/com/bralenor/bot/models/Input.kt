/*
 * Holds the request's SSML text as a non-null string that starts out empty.
 */
package com.bralenor.bot.models

data class Input(
    var ssml: String = ""
)
