/*
 * Holds three composable lambdas, each built once through composableLambdaInstance and kept in a
 * nested object named after the screen it serves, so callers reuse one instance on every
 * recomposition instead of allocating a new lambda. The first is content for an AnimatedVisibility
 * block and shows a bold header text, while the other two are lazy-list item blocks that only call
 * ChooseDispatchShimmer and CreateTitle.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.d
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal object ComposableSingletons {
    object ConfirmServiceMethodFutureTimeSectionKt {
        /**
         * The first argument repeats the number in the property name and acts as the group key,
         * and false marks the lambda as untracked because it captures no changing state.
         */
        internal val `lambda$-229836322`: Function3<AnimatedVisibilityScope, Composer, Int, Any?> = composableLambdaInstance(
            -229836322,
            false,
            @Composable fun AnimatedVisibilityScope.() {
                // UI tests can look up this header by the tag "OrderTimeHeader".
                Text(
                    text = stringResource(R.string.select_date_time),
                    modifier = Modifier
                        .padding(vertical = DomSize.XSmall)
                        .semantics(mergeDescendants = false) { d() }
                        .focusable()
                        .testTag(
                            tag = "OrderTimeHeader",
                        ),
                    color = DomColor.Text300,
                    style = DomTextStyle.BodyBody1Bold,
                )
            },
        )
    }

    object ChooseDispatchTypeViewKt {
        /**
         * Its LazyItemScope receiver means it can only serve as item content inside a lazy list.
         */
        internal val `lambda$2145394426`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
            2145394426,
            false,
            @Composable fun LazyItemScope.() {
                ChooseDispatchShimmer()
            },
        )

        internal val `lambda$-1956641669`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
            -1956641669,
            false,
            @Composable fun LazyItemScope.() {
                CreateTitle()
            },
        )
    }
}
