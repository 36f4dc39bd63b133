/*
 * Pairs the feed list with its RecyclerView; bind treats list indices as that recycler's adapter
 * positions.
 */
package com.bralenor.digitalwallet.components

import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

class DigitalWalletSectionViewContext(
    val feed: List<DigitalWalletFeedElement>,
    val feedRecycler: RecyclerView
)
