/*
 * Turns a click into a scroll of the stored RecyclerView toward one wallet section, passing the
 * captured item list, the RecyclerView and the clicked view to the section view companion.
 */
package com.bralenor.digitalwallet.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DigitalWalletSectionClickListener implements View.OnClickListener {

    public final int selector;
    public final List items;
    public final RecyclerView recyclerView;

    public DigitalWalletSectionClickListener(List items, RecyclerView recyclerView, int selector) {
        this.selector = selector;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 scrolls to the deals section; any other value scrolls to the rewards section.
        // The listener returns right after the call and keeps no state of its own.
        switch (selector) {
            case 0:
                DigitalWalletSectionView.Companion.scrollToMyDeals(items, recyclerView, view);
                return;
            default:
                DigitalWalletSectionView.Companion.scrollToMyRewards(items, recyclerView, view);
                return;
        }
    }
}
