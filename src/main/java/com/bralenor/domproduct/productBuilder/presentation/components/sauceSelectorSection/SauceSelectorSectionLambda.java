/*
 * Bundles three single-argument callbacks that share the same captured section data, action and
 * selected option. invoke casts its argument to String and passes it, with those three captured
 * values, to one of three static functions in SauceSelectorSectionKt.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection;

import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData;

import kotlin.jvm.functions.Function1;

public final class SauceSelectorSectionLambda implements Function1 {
    // Selects which lambda body invoke() runs
    public final int variant;
    public final SauceSelectorSectionData sectionData;
    public final SauceSelectorSectionAction action;
    public final SelectedOptionData selectedOption;

    public SauceSelectorSectionLambda(SauceSelectorSectionData sectionData, SauceSelectorSectionAction action, SelectedOptionData selectedOption, int variant) {
        this.variant = variant;
        this.sectionData = sectionData;
        this.action = action;
        this.selectedOption = selectedOption;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 and 1 map to their own functions, and any other variant, not only 2, runs the third. A
        // non-String argument throws ClassCastException here, before any function runs.
        switch (this.variant) {
            case 0:
                return SauceSelectorSectionKt.invoke$lambda$0(this.sectionData, this.action, this.selectedOption, (String) obj);
            case 1:
                return SauceSelectorSectionKt.invoke$lambda$1(this.sectionData, this.action, this.selectedOption, (String) obj);
            default:
                return SauceSelectorSectionKt.invoke$lambda$2(this.sectionData, this.action, this.selectedOption, (String) obj);
        }
    }
}
