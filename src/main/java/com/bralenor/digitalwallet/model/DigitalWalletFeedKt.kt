package com.bralenor.digitalwallet.model

/**
 * Only the items of the feed that build returns are listed. No producer runs here; callers invoke
 * them later.
 */
suspend fun digitalWalletFeed(
    build: suspend DigitalWalletFeed.() -> DigitalWalletFeed,
): List<suspend () -> List<DigitalWalletFeedElement>> {

    val feed = DigitalWalletFeed()

    return build(feed).buildFeed()
}

// Wraps a single-element producer so it yields a one-item list (none when it produces null).
fun feedItemEffect(
    feedElement: suspend () -> DigitalWalletFeedElement?,
): suspend () -> List<DigitalWalletFeedElement> {

    // The element is produced only when the returned lambda is invoked.
    return { listOfNotNull(feedElement()) }
}

/**
 * Gives a list producer the same deferred shape as feedItemEffect, so both kinds can be passed to
 * feed.
 */
fun feedItemsEffect(
    feedElement: suspend () -> List<DigitalWalletFeedElement>,
): suspend () -> List<DigitalWalletFeedElement> {

    return { feedElement() }
}
