/*
 * Turns a SurveyInfo and a tracker page action into a no-argument Function0 that reports either a
 * survey response or a dismissal when invoked.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.domtracker.domain.model.SurveyInfo;

import kotlin.jvm.functions.Function0;

public final class TrackerSurveyActionSupplier implements Function0 {
    public final int variant;
    public final SurveyInfo surveyInfo;
    public final TrackerViewPageAction action;

    public TrackerSurveyActionSupplier(SurveyInfo surveyInfo, TrackerViewPageAction trackerViewPageAction, int variant) {
        this.variant = variant;
        this.surveyInfo = surveyInfo;
        this.action = trackerViewPageAction;
    }

    @Override
    public final Object invoke() {
        // Variant 0 reports a response; any other value reports a dismissal, with the same stored
        // survey and action.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.onSurveyResponse(this.surveyInfo, this.action);
            default:
                return TrackerViewPageKt.onSurveyDismissed(this.surveyInfo, this.action);
        }
    }
}
