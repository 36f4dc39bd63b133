/*
 * Holds a BonusChallengeFiveOrders instance and a selector and, when invoked, returns either its
 * order views or its title views from a static collector.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders;

import kotlin.jvm.functions.Function0;

public final class BonusChallengeFiveOrdersSupplier implements Function0 {

    public final int selector;
    public final BonusChallengeFiveOrders orders;

    public BonusChallengeFiveOrdersSupplier(BonusChallengeFiveOrders orders, int selector) {
        this.selector = selector;
        this.orders = orders;
    }

    @Override
    public final Object invoke() {
        Object collectOrderViews;
        // Selector 0 collects the order views; every other value collects the title views. Nothing
        // is cached here, so each invoke calls the collector again.
        switch (selector) {
            case 0:
                collectOrderViews = BonusChallengeFiveOrders.collectOrderViews(orders);
                break;
            default:
                collectOrderViews = BonusChallengeFiveOrders.collectTitleViews(orders);
                break;
        }
        return collectOrderViews;
    }
}
