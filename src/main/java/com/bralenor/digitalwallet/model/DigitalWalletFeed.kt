/*
 * Collects suspending feed-element producers in the order they are registered; each feed() call
 * appends one producer and returns the same builder so calls can be chained.
 */
package com.bralenor.digitalwallet.model

class DigitalWalletFeed {

    private val feedItems: MutableList<suspend () -> List<DigitalWalletFeedElement>> by lazy { mutableListOf() }

    fun (suspend () -> List<DigitalWalletFeedElement>).feed(): DigitalWalletFeed {

        feedItems.add(this)

        return this@DigitalWalletFeed
    }

    /**
     * Returns the backing mutable list itself, so producers added later still show up in it.
     */
    fun buildFeed(): List<suspend () -> List<DigitalWalletFeedElement>> {
        return feedItems
    }
}
