/*
 * Feeds the same five text-related values to one of three two-argument composables from three
 * separate packages. The index is not a constructor argument here: each of the three constructors
 * sets it, and they differ only in parameter order. The order in which a caller passes count,
 * title, subtitle and modifier therefore decides which composable runs, while every target
 * receives the values in one fixed order.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionTextKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;

public final class DebugTextParamsRouter implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body this instance runs; each constructor fixes it.
    public final int index;

    public final int count;

    public final String title;

    public final String subtitle;

    public final androidx.compose.ui.s modifier;

    public final int flags;

    /**
     * Leading with count selects index 2, the store information label.
     */
    public DebugTextParamsRouter(
            int count,
            String title,
            String subtitle,
            androidx.compose.ui.s modifier,
            int flags) {
        this.index = 2;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Leading with the modifier selects index 1, the product builder section text.
     */
    public DebugTextParamsRouter(
            androidx.compose.ui.s modifier,
            String title,
            String subtitle,
            int count,
            int flags) {
        this.index = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Leading with the title selects index 0, the drawer entry update.
     */
    public DebugTextParamsRouter(
            String title,
            String subtitle,
            androidx.compose.ui.s modifier,
            int count,
            int flags) {
        this.index = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // The index is read straight from the field; the Composer and mask are cast inside each
        // case, so a bad argument type fails only when invoke runs.
        switch (index) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                    int changed = (Integer) obj1;
                    return DebugSettingsOptionsKt.drawerEntryUpdate(count, title, subtitle, modifier, flags, composer, changed);
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                    int changed = (Integer) obj1;
                    return ProductBuilderSectionTextKt.productBuilderSectionTextContent(count, title, subtitle, modifier, flags, composer, changed);
                }
            // Only the first constructor's value 2 reaches here, since the constructors set 0, 1
            // or 2 and nothing else.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                    int changed = (Integer) obj1;
                    return StoreInformationKt.invokeStoreInformationLabel(count, title, subtitle, modifier, flags, composer, changed);
                }
        }
    }
}
