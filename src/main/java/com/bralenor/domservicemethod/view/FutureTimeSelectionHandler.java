/*
 * Turns a future-time selection into a call on the section's handlers. Both bodies receive the
 * same captured actions and state. The argument carries the new value: a Long date for selector 0,
 * or a String time for any other selector.
 */
package com.bralenor.domservicemethod.view;

import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState;

import kotlin.jvm.functions.Function1;

public final class FutureTimeSelectionHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final ConfirmServiceMethodFutureTimeSectionActions actions;
    public final ConfirmServiceMethodFutureTimeState state;

    public FutureTimeSelectionHandler(ConfirmServiceMethodFutureTimeSectionActions confirmServiceMethodFutureTimeSectionActions, ConfirmServiceMethodFutureTimeState confirmServiceMethodFutureTimeState, int i) {
        this.lambdaId = i;
        this.actions = confirmServiceMethodFutureTimeSectionActions;
        this.state = confirmServiceMethodFutureTimeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // The date stays boxed as a Long, so a null argument is passed on to onChangeDate
                // and not rejected here.
                return ConfirmServiceMethodFutureTimeSectionKt.onChangeDate(this.actions, this.state, (Long) obj);
            default:
                return ConfirmServiceMethodFutureTimeSectionKt.onChangeTime(this.actions, this.state, (String) obj);
        }
    }
}
