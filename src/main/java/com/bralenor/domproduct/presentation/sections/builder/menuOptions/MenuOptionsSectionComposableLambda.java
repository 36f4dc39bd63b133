/*
 * Bundles four callbacks that take a p composer and an int. Each one forwards the captured
 * modifier, data, state, action, scope, changed and defaults values in that order. The GridView
 * functions are reached by the default branch and by selector 0. The MenuOptionsSection functions
 * are reached by selectors 2 and 1. MenuOptionsSectionKt handles default and 2, and
 * BuilderMenuOptionsSectionKt handles 1 and 0.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions;

import androidx.compose.ui.s;

import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class MenuOptionsSectionComposableLambda implements Function2 {
    public final int selector;
    public final s modifier;
    public final MenuOptionsSectionData data;
    public final MenuOptionsSectionState state;
    public final MenuOptionsSectionAction action;
    public final c0 scope;
    public final int changed;
    /**
     * A second captured int, forwarded after changed. Unlike the other composer callbacks, this
     * type carries both values.
     */
    public final int defaults;

    public MenuOptionsSectionComposableLambda(final s modifier, final MenuOptionsSectionData data, final MenuOptionsSectionState state, final MenuOptionsSectionAction action, final c0 scope, final int changed, final int defaults, final int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.data = data;
        this.state = state;
        this.action = action;
        this.scope = scope;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The selector picks both the target file and the function. For example, selector 1
        // reaches BuilderMenuOptionsSectionKt.MenuOptionsSection, while selector 2 reaches
        // MenuOptionsSectionKt.MenuOptionsSection.
        switch (this.selector) {
            // Catches every selector except 0, 1 and 2, including negatives, and calls the
            // GridView function nested in MenuOptionsSectionKt.
            default: {
                final androidx.compose.runtime.p composer = (androidx.compose.runtime.p)o;
                // Unboxing the Object as an int throws NullPointerException on null and
                // ClassCastException on a non-Integer, in every branch alike.
                final int intValue = (int)o2;
                return MenuOptionsSectionKt.GridView$lambda$13$lambda$12$lambda$10$lambda$9(this.modifier, this.data, this.state, this.action, this.scope, this.changed, this.defaults, composer, intValue);
            }
            // Selector 2 calls the MenuOptionsSection function of MenuOptionsSectionKt, not its
            // GridView function.
            case 2: {
                final androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p)o;
                final int intValue2 = (int)o2;
                return MenuOptionsSectionKt.MenuOptionsSection$lambda$13$lambda$12$lambda$10(this.modifier, this.data, this.state, this.action, this.scope, this.changed, this.defaults, composer2, intValue2);
            }
            // Selector 1 calls the MenuOptionsSection function of BuilderMenuOptionsSectionKt.
            case 1: {
                final androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p)o;
                final int intValue3 = (int)o2;
                return BuilderMenuOptionsSectionKt.MenuOptionsSection$lambda$17$lambda$15(this.modifier, this.data, this.state, this.action, this.scope, this.changed, this.defaults, composer3, intValue3);
            }
            // Selector 0 calls the GridView function of BuilderMenuOptionsSectionKt. It mirrors
            // the default branch but targets the other file.
            case 0: {
                final androidx.compose.runtime.p composer4 = (androidx.compose.runtime.p)o;
                final int intValue4 = (int)o2;
                return BuilderMenuOptionsSectionKt.GridView$lambda$41$lambda$40$lambda$38$lambda$37(this.modifier, this.data, this.state, this.action, this.scope, this.changed, this.defaults, composer4, intValue4);
            }
        }
    }
}
