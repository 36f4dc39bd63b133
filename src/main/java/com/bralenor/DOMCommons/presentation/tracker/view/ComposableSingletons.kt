/*
 * Holds composable lambdas as fields of nested objects, so every use gets the same stored lambda
 * instance.
 */
package com.bralenor.domcommons.presentation.tracker.view

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.presentation.tracker.PaymentMessage

object ComposableSingletons {
    object TrackerViewPageKt {
        internal val paymentMessageContent: @Composable () -> Unit = {
            PaymentMessage()
        }

        /**
         * Has the same body as paymentMessageContent, yet is a distinct lambda object.
         */
        internal val otherPaymentMessageContent: @Composable () -> Unit = {
            PaymentMessage()
        }

        internal val dividerContent: @Composable () -> Unit = {
            CreateDivider()
        }
    }
}
