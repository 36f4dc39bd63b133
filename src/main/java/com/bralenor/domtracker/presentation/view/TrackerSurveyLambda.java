/*
 * Supplies the survey prompt or survey banner content as a three-argument function, combining
 * stored theme options, SurveyInfo and page action with the j0, Composer and int passed in at call
 * time.
 */
package com.bralenor.domtracker.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.domain.model.SurveyInfo;

import kotlin.jvm.functions.Function3;

public final class TrackerSurveyLambda implements Function3 {
    public final int variant;
    public final TrackerThemeOptions options;
    public final SurveyInfo surveyInfo;
    public final TrackerViewPageAction action;

    public TrackerSurveyLambda(TrackerThemeOptions trackerThemeOptions, SurveyInfo surveyInfo, TrackerViewPageAction trackerViewPageAction, int variant) {
        this.variant = variant;
        this.options = trackerThemeOptions;
        this.surveyInfo = surveyInfo;
        this.action = trackerViewPageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The j0 argument arrives first but is forwarded as the fourth argument of the target,
        // after the three stored values.
        j0 scope = (j0) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // 0 picks the prompt content; other values pick the banner content.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.surveyPromptContent(this.options, this.surveyInfo, this.action, scope, composer, intValue);
            default:
                return TrackerViewPageKt.surveyBannerContent(this.options, this.surveyInfo, this.action, scope, composer, intValue);
        }
    }
}
