/*
 * Adapts one of two slider-drawing functions to the three-argument Function3 interface, so one
 * class can fill either the thumb or the track slot of a custom image thumb slider. The variant
 * fixed at construction picks the target when invoke runs, and the stored data is passed along
 * with the rb, Composer and int given at call time.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.views;

import androidx.compose.material3.rb;
import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.domain.model.CustomImageThumbSliderData;

import kotlin.jvm.functions.Function3;

public final class TrayThumbSliderLambda implements Function3 {
    public final int variant;
    public final CustomImageThumbSliderData data;

    public TrayThumbSliderLambda(CustomImageThumbSliderData customImageThumbSliderData, int variant) {
        this.variant = variant;
        this.data = customImageThumbSliderData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        rb sliderState = (rb) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Variant 0 draws the thumb content; every other value, including negatives, falls through
        // to the track content.
        switch (this.variant) {
            case 0:
                return CustomImageThumbSliderKt.sliderThumbContent(this.data, sliderState, composer, intValue);
            default:
                return CustomImageThumbSliderKt.sliderTrackContent(this.data, sliderState, composer, intValue);
        }
    }
}
