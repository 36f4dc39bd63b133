/*
 * Stores the inputs of a tag container so one Function2 can run the TagStyleA2 body or the
 * TagStyleA body, depending on kind. Every stored value, including a nested content Function2 and
 * two flag ints, is forwarded unchanged, followed by the Composer and changed flags from invoke.
 */
package com.bralenor.dompiecraftdsm.atoms.tags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.s0;
import androidx.compose.ui.graphics.u;
import androidx.compose.ui.s;
import androidx.compose.ui.unit.f;

import kotlin.jvm.functions.Function2;

public final class TagStyleContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int kind;
    public final s modifier;
    public final long color;
    public final u shape;
    public final f size;
    public final s0 brush;
    /**
     * The nested content is passed on as is and is not invoked here, so when and whether it runs
     * is up to the chosen body.
     */
    public final Function2 content;
    /**
     * flags and flags2 are kept apart from the changed argument of invoke and are passed before it
     * in both calls.
     */
    public final int flags;
    public final int flags2;

    public TagStyleContentLambda(s modifier, long color, u shape, f size, s0 brush, Function2 content, int flags, int flags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.size = size;
        this.brush = brush;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 selects TagStyleA2. Any other value selects the TagStyleA body.
        switch (this.kind) {
            case 0:
                return TagStyleA2Kt.TagStyleA2$lambda$3(this.modifier, this.color, this.shape, this.size, this.brush, this.content, this.flags, this.flags2, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return TagStyleAKt.tagStyleARecompose$lambda$3$lambda$2(this.modifier, this.color, this.shape, this.size, this.brush, this.content, this.flags, this.flags2, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
