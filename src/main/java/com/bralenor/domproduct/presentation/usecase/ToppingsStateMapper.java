/*
 * Puts seven state-binding helpers of MapToppingsStateUseCaseImpl behind one Function1 type, so
 * the use case can hand out a callback for any builder sub-state: seasoning, sauce, cheese, meat,
 * veggies-and-more, add-on cheese or the overall toppings state. Each instance is bound to one
 * helper by its variant number. On each call, invoke casts the argument to that helper's state
 * type and passes it on with the four captured references, returning whatever the helper returns.
 * The fields are final and hold no changing state, so one instance can handle every update of its
 * kind.
 */
package com.bralenor.domproduct.presentation.usecase;

import com.bralenor.domproduct.presentation.states.builder.BuilderAddOnCheeseState;
import com.bralenor.domproduct.presentation.states.builder.BuilderCheeseState;
import com.bralenor.domproduct.presentation.states.builder.BuilderMeatState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSauceState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState;
import com.bralenor.domproduct.presentation.states.builder.BuilderToppingsState;
import com.bralenor.domproduct.presentation.states.builder.BuilderVeggiesAndMoreState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.p;

public final class ToppingsStateMapper implements Function1 {
    /**
     * Helper by value: 0 seasoning, 1 sauce, 2 cheese, 3 meat, 4 veggies-and-more, 5 add-on
     * cheese; every other value, negatives included, falls through to the toppings-state helper.
     */
    public final int variant;
    public final Function1 primaryCallback;
    public final MapToppingsStateUseCaseImpl useCase;
    public final Function1 secondaryCallback;
    public final p builderStateCallback;

    /**
     * Note that variant comes last in the argument list, although it is the first field assigned.
     */
    public ToppingsStateMapper(Function1 primaryCallback, MapToppingsStateUseCaseImpl useCase, Function1 secondaryCallback, p builderStateCallback, int variant) {
        this.variant = variant;
        this.primaryCallback = primaryCallback;
        this.useCase = useCase;
        this.secondaryCallback = secondaryCallback;
        this.builderStateCallback = builderStateCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which state binding this instance performs.
        switch (this.variant) {
            case 0:
                p builderStateCallback = this.builderStateCallback;
                // A mismatched argument, for example a BuilderSauceState reaching variant 0, fails
                // here with ClassCastException; each case casts to its own state type, so the
                // variant and the value's type must agree.
                BuilderSeasoningState it = (BuilderSeasoningState) obj;
                return MapToppingsStateUseCaseImpl.bindSeasoningState$lambda$6(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback, it);
            case 1:
                p builderStateCallback2 = this.builderStateCallback;
                BuilderSauceState it2 = (BuilderSauceState) obj;
                return MapToppingsStateUseCaseImpl.bindSauceState$lambda$5(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback2, it2);
            case 2:
                p builderStateCallback3 = this.builderStateCallback;
                BuilderCheeseState it3 = (BuilderCheeseState) obj;
                return MapToppingsStateUseCaseImpl.bindCheeseState$lambda$4(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback3, it3);
            case 3:
                p builderStateCallback4 = this.builderStateCallback;
                BuilderMeatState it4 = (BuilderMeatState) obj;
                return MapToppingsStateUseCaseImpl.bindMeatState$lambda$3(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback4, it4);
            case 4:
                p builderStateCallback5 = this.builderStateCallback;
                BuilderVeggiesAndMoreState it5 = (BuilderVeggiesAndMoreState) obj;
                return MapToppingsStateUseCaseImpl.bindVeggiesAndMoreState$lambda$2(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback5, it5);
            case 5:
                p builderStateCallback6 = this.builderStateCallback;
                BuilderAddOnCheeseState it6 = (BuilderAddOnCheeseState) obj;
                return MapToppingsStateUseCaseImpl.bindAddOnCheeseState$lambda$1(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback6, it6);
            // This catch-all also catches typos in the variant: an unexpected value such as 6 or 9
            // binds the overall BuilderToppingsState instead of failing.
            default:
                p builderStateCallback7 = this.builderStateCallback;
                BuilderToppingsState it7 = (BuilderToppingsState) obj;
                return MapToppingsStateUseCaseImpl.bindToppingsState$lambda$0(this.primaryCallback, this.useCase, this.secondaryCallback, builderStateCallback7, it7);
        }
    }
}
