/*
 * Captures a RatingComment, a content callback, an action callback and two ints. When it is
 * invoked with a Composer and an Integer flag, it forwards them to one of two RatingCommentItemKt
 * functions chosen by id. Both targets take the same argument list, so the same captured values
 * serve either path.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating;

import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.domain.model.RatingComment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RatingCommentItemBlock implements Function2 {
    public final RatingComment comment;
    public final Function2 content;
    public final Function0 action;
    public final int changed;
    public final int defaults;
    public final int id;

    public RatingCommentItemBlock(RatingComment comment, Function2 content, Function0 action, int changed, int defaults, int id) {
        this.id = id;
        this.comment = comment;
        this.content = content;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxing throws if flags is null or not an Integer.
        int intValue = ((Integer) flags).intValue();
        // Id 0 selects invokeRatingCommentItem$lambda$4; every other id selects the Recompose
        // variant.
        switch (this.id) {
            case 0:
                return RatingCommentItemKt.invokeRatingCommentItem$lambda$4(this.comment, this.content, this.action, this.changed, this.defaults, (Composer) composer, intValue);
            default:
                return RatingCommentItemKt.invokeRatingCommentItemRecompose$lambda$3(this.comment, this.content, this.action, this.changed, this.defaults, (Composer) composer, intValue);
        }
    }
}
