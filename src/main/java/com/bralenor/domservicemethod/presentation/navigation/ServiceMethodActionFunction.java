/*
 * Adapts a ServiceMethodAction into a one-argument Boolean callback, choosing between the two
 * block-iteration handlers in ServiceMethodNavigationKt by caseIndex.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import kotlin.jvm.functions.Function1;

public final class ServiceMethodActionFunction implements Function1 {
    public final ServiceMethodAction action;
    public final int caseIndex;

    public ServiceMethodActionFunction(ServiceMethodAction serviceMethodAction, int i7) {
        this.caseIndex = i7;
        this.action = serviceMethodAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        int i7 = this.caseIndex;
        // Unboxing happens before the switch, so a null or non-Boolean argument throws in every
        // case, before either handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i7) {
            case 0:
                return ServiceMethodNavigationKt.onBlockIterationChanged(this.action, booleanValue);
            default:
                return ServiceMethodNavigationKt.onDeliveryBlockIterationChanged(this.action, booleanValue);
        }
    }
}
