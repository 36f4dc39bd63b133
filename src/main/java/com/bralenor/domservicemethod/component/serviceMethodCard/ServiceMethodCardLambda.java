/*
 * Wraps a card's action state in a no-argument function that runs one of two click handlers from
 * ServiceMethodCardKt, chosen by functionId.
 */
package com.bralenor.domservicemethod.component.serviceMethodCard;

public final class ServiceMethodCardLambda implements kotlin.jvm.functions.Function0 {
    // Selects which card action invoke() forwards to.
    public final int functionId;
    public final ServiceMethodCardActionState actionState;

    public ServiceMethodCardLambda(ServiceMethodCardActionState serviceMethodCardActionState, int functionId) {
        this.functionId = functionId;
        this.actionState = serviceMethodCardActionState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the carryout handler; every other id, including ones never assigned, runs
        // the general action handler.
        switch (this.functionId) {
            case 0:
                return ServiceMethodCardKt.invokeOnClickCarryout(this.actionState);
            default:
                return ServiceMethodCardKt.invokeOnClickAction(this.actionState);
        }
    }
}
