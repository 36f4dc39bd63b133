/*
 * Bundles two callbacks that take a p composer and an int. Both receive the same captured
 * modifier, data, state, action, scope and changed value, in that order. Selector 0 calls
 * renderHorizontalScroll in BuilderMenuOptionsSectionKt. Any other selector calls the nested
 * function in MenuOptionsSectionKt, so the caller's selector decides which of the two section
 * files renders.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions;

import androidx.compose.ui.s;

import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class BuilderMenuOptionsComposableLambda implements Function2 {
    public final int selector;
    public final s modifier;
    public final MenuOptionsSectionData data;
    public final MenuOptionsSectionState state;
    public final MenuOptionsSectionAction action;
    public final c0 scope;
    /**
     * A captured int passed along ahead of the composer. It is separate from the int argument
     * supplied on each invoke() and is never changed after construction.
     */
    public final int changed;

    public BuilderMenuOptionsComposableLambda(final s modifier, final MenuOptionsSectionData data, final MenuOptionsSectionState state, final MenuOptionsSectionAction action, final c0 scope, final int changed, final int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.data = data;
        this.state = state;
        this.action = action;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The selector is the only thing that differs between the branches. Both receive identical
        // captured arguments plus the two call-time values.
        switch (this.selector) {
            default: {
                final androidx.compose.runtime.p composer = (androidx.compose.runtime.p)o;
                // The second argument is unboxed as an Integer. A null throws
                // NullPointerException, and any non-Integer throws ClassCastException.
                final int intValue = (int)o2;
                return MenuOptionsSectionKt.MenuOptionsSection$lambda$8$lambda$7$lambda$5(this.modifier, this.data, this.state, this.action, this.scope, this.changed, composer, intValue);
            }
            case 0: {
                final androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p)o;
                final int intValue2 = (int)o2;
                return BuilderMenuOptionsSectionKt.saveBuilderMenuOptionsSectionData$lambda$14$lambda$13$lambda$12$renderHorizontalScroll(this.modifier, this.data, this.state, this.action, this.scope, this.changed, composer2, intValue2);
            }
        }
    }
}
