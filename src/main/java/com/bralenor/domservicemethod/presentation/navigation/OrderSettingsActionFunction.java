/*
 * Adapts an OrderSettingsNavigationAction into a one-argument callback that takes a Boolean, with
 * caseIndex choosing between the two block-iteration setters in OrderSettingsNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsActionFunction implements Function1 {
    public final OrderSettingsNavigationAction action;
    public final int caseIndex;

    public OrderSettingsActionFunction(OrderSettingsNavigationAction orderSettingsNavigationAction, int i7) {
        this.caseIndex = i7;
        this.action = orderSettingsNavigationAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument is cast and unboxed, so null or a non-Boolean throws before the
                // setter runs; any index except 0 falls to the default below.
                return OrderSettingsNavigationKt.setBlockIteration(this.action, ((Boolean) obj).booleanValue());
            default:
                return OrderSettingsNavigationKt.setBlockIterationFromAddress(this.action, ((Boolean) obj).booleanValue());
        }
    }
}
