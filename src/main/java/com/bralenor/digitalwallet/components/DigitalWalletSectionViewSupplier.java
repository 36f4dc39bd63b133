/*
 * Holds a DigitalWalletSectionView and a selector and, when invoked, reads one of its child views
 * through a static accessor and returns it.
 */
package com.bralenor.digitalwallet.components;

import kotlin.jvm.functions.Function0;

public final class DigitalWalletSectionViewSupplier implements Function0 {

    public final int selector;
    public final DigitalWalletSectionView view;

    public DigitalWalletSectionViewSupplier(DigitalWalletSectionView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Selector 0 reads the rewards bottom line, 1 the deals bottom line, 2 the rewards text;
        // any other value, such as 3 or -1, falls to the deals text. Each invoke repeats the
        // lookup on the stored view.
        switch (selector) {
            case 0:
                obj = DigitalWalletSectionView.readMyRewardsBottomLine(view);
                break;
            case 1:
                obj = DigitalWalletSectionView.readMyDealsBottomLine(view);
                break;
            case 2:
                obj = DigitalWalletSectionView.readMyRewardsText(view);
                break;
            default:
                obj = DigitalWalletSectionView.readMyDealsText(view);
                break;
        }
        return obj;
    }
}
