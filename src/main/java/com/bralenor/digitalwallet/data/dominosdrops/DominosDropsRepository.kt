/*
 * Declares reading and writing one stored flag recording whether the item was revealed.
 */
package com.bralenor.digitalwallet.data.dominosdrops

interface DominosDropsRepository {
    fun itemRevealed(): Boolean
    fun itemRevealed(revealed: Boolean)
}
