/*
 * Wraps one of two no-argument callbacks over a page view model and an Android context as a Kotlin
 * Function0. The selector set at construction decides which TrackerViewPageKt function invoke
 * forwards both values to, and that function's result is returned unchanged.
 */
package com.bralenor.domtracker.presentation.view;

import android.content.Context;

import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;

import kotlin.jvm.functions.Function0;

public final class TrackerPageContextAction implements Function0 {
    public final int selector;
    public final TrackerPageViewModel viewModel;
    public final Context context;

    public TrackerPageContextAction(TrackerPageViewModel viewModel, Context context, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object viewModel = this.viewModel;
        Object context = this.context;
        switch (selector) {
            case 0:
                return TrackerViewPageKt.onTextYourDriverClick(((TrackerPageViewModel) viewModel), ((Context) context));
            // Any selector other than 0 lands here, including negative or large values.
            default:
                return TrackerViewPageKt.launchContextAction(((TrackerPageViewModel) viewModel), ((Context) context));
        }
    }
}
