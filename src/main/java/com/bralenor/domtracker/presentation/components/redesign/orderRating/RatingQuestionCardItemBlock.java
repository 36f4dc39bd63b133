/*
 * Captures a RatingQuestion, a Modifier, a two-argument callback and two ints. When it is invoked
 * with a Composer and an Integer flag, it forwards all of them unchanged to one of two
 * RatingQuestionCardItemKt functions chosen by id. Both targets share one parameter list, so the
 * captured values need no per-id typing.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.domtracker.domain.model.RatingQuestion;

import kotlin.jvm.functions.Function2;

public final class RatingQuestionCardItemBlock implements Function2 {
    public final RatingQuestion question;
    public final Modifier modifier;
    public final Function2 callback;
    public final int changed;
    public final int defaults;
    public final int id;

    public RatingQuestionCardItemBlock(RatingQuestion question, Modifier modifier, Function2 callback, int changed, int defaults, int id) {
        this.id = id;
        this.question = question;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxing throws if flags is null or not an Integer, before either target runs.
        int intValue = ((Integer) flags).intValue();
        // Id 0 reaches the Recompose variant; every other id, e.g. 1 or 5, reaches
        // invokeRatingQuestionCardItemRetry$lambda$0.
        switch (this.id) {
            case 0:
                return RatingQuestionCardItemKt.invokeRatingQuestionCardItemRecompose$lambda$2(this.question, this.modifier, this.callback, this.changed, this.defaults, (Composer) composer, intValue);
            default:
                return RatingQuestionCardItemKt.invokeRatingQuestionCardItemRetry$lambda$0(this.question, this.modifier, this.callback, this.changed, this.defaults, (Composer) composer, intValue);
        }
    }
}
