/*
 * Adapts three additional-toppings helpers of MapAdditionalToppingsStateUseCaseImpl to one
 * single-argument function type, so one class serves as the callback for meat, add-on cheese or
 * veggies-and-more builder states. The variant number, fixed at construction, picks the helper. On
 * each call, invoke casts its argument to that helper's state type and passes it on with the four
 * stored references, then returns the helper's result. All fields are final and set once, so an
 * instance can be reused for every update of its kind.
 */
package com.bralenor.domproduct.presentation.usecase;

import com.bralenor.domproduct.presentation.states.builder.BuilderAddOnCheeseState;
import com.bralenor.domproduct.presentation.states.builder.BuilderMeatState;
import com.bralenor.domproduct.presentation.states.builder.BuilderVeggiesAndMoreState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.p;

public final class AdditionalToppingsStateMapper implements Function1 {
    /**
     * Selects the helper: 0 is meat, 1 is add-on cheese, and any other value, such as 7 or -1,
     * takes the veggies-and-more path, since nothing checks the range.
     */
    public final int variant;
    public final Function1 primaryCallback;
    public final MapAdditionalToppingsStateUseCaseImpl useCase;
    public final Function1 secondaryCallback;
    public final p toppingsStateCallback;

    public AdditionalToppingsStateMapper(Function1 primaryCallback, MapAdditionalToppingsStateUseCaseImpl useCase, Function1 secondaryCallback, p toppingsStateCallback, int variant) {
        this.variant = variant;
        this.primaryCallback = primaryCallback;
        this.useCase = useCase;
        this.secondaryCallback = secondaryCallback;
        this.toppingsStateCallback = toppingsStateCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which state mapping this instance performs.
        switch (this.variant) {
            case 0:
                p toppingsStateCallback = this.toppingsStateCallback;
                // If obj is not a BuilderMeatState, this throws ClassCastException before the
                // helper runs, so callers must pair variant 0 only with meat states; a null passes
                // the cast unchanged.
                BuilderMeatState it = (BuilderMeatState) obj;
                return MapAdditionalToppingsStateUseCaseImpl.meatStateCallback$lambda$12(this.primaryCallback, this.useCase, this.secondaryCallback, toppingsStateCallback, it);
            case 1:
                p toppingsStateCallback2 = this.toppingsStateCallback;
                BuilderAddOnCheeseState it2 = (BuilderAddOnCheeseState) obj;
                return MapAdditionalToppingsStateUseCaseImpl.addOnCheeseStateCallback$lambda$11(this.primaryCallback, this.useCase, this.secondaryCallback, toppingsStateCallback2, it2);
            default:
                p toppingsStateCallback3 = this.toppingsStateCallback;
                BuilderVeggiesAndMoreState it3 = (BuilderVeggiesAndMoreState) obj;
                return MapAdditionalToppingsStateUseCaseImpl.veggiesAndMoreStateCallback$lambda$10(this.primaryCallback, this.useCase, this.secondaryCallback, toppingsStateCallback3, it3);
        }
    }
}
