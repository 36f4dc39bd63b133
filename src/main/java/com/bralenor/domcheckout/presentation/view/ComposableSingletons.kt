/*
 * Holds two composable lambda instances used as lazy list item content: the first draws a divider,
 * the second a payment message. Each one has a fixed key. When the change mask test matches and
 * the composer is skipping, it jumps to the group end, so earlier output stays. Otherwise it calls
 * its composable with a change mask of zero.
 */
package com.bralenor.domcheckout.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bralenor.domcheckout.presentation.components.orderconfirmation.PaymentMessage

object `ComposableSingletons$OrderConfirmationViewKt` {
    internal var lambda_1 =
        composableLambdaInstance(1804325542, false) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            } else {
                CreateDivider(composer, 0)
                return@composableLambdaInstance
            }
        }
    internal var lambda_2 =
        composableLambdaInstance(404192802, false) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            } else {
                PaymentMessage(composer, 0)
                return@composableLambdaInstance
            }
        }
}
