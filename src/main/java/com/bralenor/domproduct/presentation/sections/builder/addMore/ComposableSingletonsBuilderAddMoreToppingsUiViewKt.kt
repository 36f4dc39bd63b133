package com.bralenor.domproduct.presentation.sections.builder.addMore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.tokens.DomSize

/** Wraps composable functions in classes to ensure idempotent behaviours and avoid re-creating
 * new instances on every re-composition*/
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsBuilderAddMoreToppingsUiViewKt {

    /** Spacer lambda
     * @see androidx.compose.foundation.lazy.LazyItemScope*/
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(DomSize.mega6),
        )
    }
}
