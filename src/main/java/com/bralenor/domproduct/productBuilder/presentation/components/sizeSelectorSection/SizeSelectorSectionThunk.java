/*
 * Captures a size selector action and one size so a click can be forwarded later as a no-argument
 * function. Kind 0 routes to the default section's handler and every other kind to the small
 * screen handler.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection;

import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData;

import kotlin.jvm.functions.Function0;

public final class SizeSelectorSectionThunk implements Function0 {
    // Selects which click handler this instance forwards to.
    public final int kind;
    public final SizeSelectorSectionAction action;
    /**
     * Fixed at construction, so an instance only ever reports this one size to the handler.
     */
    public final SizeData sizeData;

    public SizeSelectorSectionThunk(SizeSelectorSectionAction sizeSelectorSectionAction, SizeData sizeData, int kind) {
        this.kind = kind;
        this.action = sizeSelectorSectionAction;
        this.sizeData = sizeData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultSizeSelectorSectionKt.onSizeClick(this.action, this.sizeData);
            default:
                return SmallScreenSizeSelectorSectionKt.onSizeItemClick(this.action, this.sizeData);
        }
    }
}
