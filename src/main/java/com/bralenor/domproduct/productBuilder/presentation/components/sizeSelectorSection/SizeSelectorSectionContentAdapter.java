/*
 * Holds a size selector section's data, action and a stored flag so one two-argument function can
 * render the section in one of three layouts chosen by kind. invoke forwards the same three stored
 * values to each layout, followed by the incoming Composer and the unboxed Integer.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SizeSelectorSectionContentAdapter implements Function2 {
    // Selects which composable this instance forwards to.
    public final int kind;
    public final SizeSelectorSectionData data;
    public final SizeSelectorSectionAction action;
    /**
     * Passed to the chosen layout ahead of the Composer, separate from the change Integer that
     * invoke receives.
     */
    public final int changedFlags;

    public SizeSelectorSectionContentAdapter(SizeSelectorSectionData sizeSelectorSectionData, SizeSelectorSectionAction sizeSelectorSectionAction, int changedFlags, int kind) {
        this.kind = kind;
        this.data = sizeSelectorSectionData;
        this.action = sizeSelectorSectionAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 and 1 are matched; every other kind, including negatives, renders the small
        // screen variant.
        switch (this.kind) {
            case 0:
                return DefaultSizeSelectorSectionKt.defaultSizeSelectorSectionContent(this.data, this.action, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return SizeSelectorGridViewSectionKt.updateSizeSelectorGridViewSection(this.data, this.action, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SmallScreenSizeSelectorSectionKt.invokeSmallScreenSizeSelectorSection(this.data, this.action, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
