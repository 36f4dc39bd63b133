/*
 * Bundles an enabled flag with a click callback into a no-argument action, so one class can serve
 * six unrelated screens. The selector chooses a static helper, which receives the callback first
 * and the flag second. The helpers come from the saved-card round cell, the add-new-card button, a
 * debug drawer chip, order-settings navigation, tracker navigation and the text-your-driver call
 * to action.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells;

import com.bralenor.domcheckout.presentation.components.payment.warnings.CreateAddNewCardButtonKt;
import com.bralenor.dommain.presentation.view.debugDrawer.SelectableChipKt;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.components.textYourDriver.TextYourDriverCtaKt;

import kotlin.jvm.functions.Function0;

public final class SelectableCellBooleanAction implements Function0 {
    public final int selector;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The flag comes before the callback here but after it in every helper call. Because boolean
     * and Function0 differ in type, swapping them at a call site does not compile.
     */
    public SelectableCellBooleanAction(boolean enabled, Function0 onClick, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        // Selectors 0 to 4 map one to one onto the cases. Selector 5 and every other value,
        // including negatives, fall to the call-to-action helper.
        switch (selector) {
            case 0:
                return SelectableRoundCellKt.invokeClickIfEnabled(this.onClick, this.enabled);
            case 1:
                return CreateAddNewCardButtonKt.clickAddNewCardIfEnabled(this.onClick, this.enabled);
            case 2:
                return SelectableChipKt.invokeUnlessSelected(this.onClick, this.enabled);
            case 3:
                return OrderSettingsNavigationKt.backPressHandlerOnBack(this.onClick, this.enabled);
            case 4:
                return TrackerNavigationKt.invokeIfNotBlocked(this.onClick, this.enabled);
            default:
                return TextYourDriverCtaKt.invokeCtaClick(this.onClick, this.enabled);
        }
    }
}
