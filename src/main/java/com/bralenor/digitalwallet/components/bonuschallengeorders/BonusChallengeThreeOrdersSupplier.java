/*
 * Holds a BonusChallengeThreeOrders instance and a selector and, when invoked, returns either its
 * order-view schema or its title schema from a static builder.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders;

import kotlin.jvm.functions.Function0;

public final class BonusChallengeThreeOrdersSupplier implements Function0 {

    public final int selector;
    public final BonusChallengeThreeOrders orders;

    public BonusChallengeThreeOrdersSupplier(BonusChallengeThreeOrders orders, int selector) {
        this.selector = selector;
        this.orders = orders;
    }

    @Override
    public final Object invoke() {
        Object ordersTitleSchemaOf;
        // Selector 0 builds the order-view schema; every other value builds the title schema.
        // Nothing is cached, so each invoke rebuilds the result.
        switch (selector) {
            case 0:
                ordersTitleSchemaOf = BonusChallengeThreeOrders.ordersViewSchemaOf(orders);
                break;
            default:
                ordersTitleSchemaOf = BonusChallengeThreeOrders.ordersTitleSchemaOf(orders);
                break;
        }
        return ordersTitleSchemaOf;
    }
}
