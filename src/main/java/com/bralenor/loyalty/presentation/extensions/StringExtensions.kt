package com.bralenor.loyalty.presentation.extensions

/**
 * Parses text with styling markers like **text** and returns a Pair of text and tag.
 * Example: "Your **eGift Card code** is:" returns ("Your", "EGIFT CARD CODE")
 */
fun String.parseStyledText(): Pair<String?, String?> {
    // The lazy group matches up to the first closing **, so only the first marked span becomes the
    // tag.
    val boldRegex = "\\*\\*(.*?)\\*\\*".toRegex()
    val matchResult = boldRegex.find(this)
    val tag = matchResult?.groupValues?.get(1)?.uppercase()
    val text = if (matchResult != null) {
        // Text after the marker is dropped. Leading whitespace-only or empty text becomes null.
        this.substring(0, matchResult.range.first).trim().takeIf { it.isNotEmpty() }
    } else {
        // With no marker, the whole string is returned untrimmed and the tag is null.
        this
    }
    return Pair(text, tag)
}
