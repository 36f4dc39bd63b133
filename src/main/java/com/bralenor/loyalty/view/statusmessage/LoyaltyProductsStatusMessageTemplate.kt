/*
 * Defines the four status messages, one for each mix of membership and qualification. Each variant
 * builds its LoyaltyProductsStatusMessageWidgetContext once, at construction. Texts are lambdas
 * with a Context receiver, so the strings resolve only when the widget binds them against its own
 * Context.
 */
package com.bralenor.loyalty.view.statusmessage

import android.content.Context
import com.vallerel.R

/**
 * The private constructor keeps the variants to those nested here. Callers only read the prebuilt
 * context.
 */
sealed class LoyaltyProductsStatusMessageTemplate private constructor(
    val context: LoyaltyProductsStatusMessageWidgetContext,
) {
    /**
     * This is the only variant whose title comes from the caller. The wrapper passes on the
     * receiver Context it is given. The button stays hidden.
     */
    class MemberQualifying(
        private val title: (Context) -> String,
    ) : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(R.string.loyalty_status_header)
            },
            title = {
                title(this)
            },
            description = {
                getString(R.string.loyalty_status_member_qualifying_description)
            },
            showButton = false,
            buttonText = { "" },
            onButtonClick = {
                // do nothing
            }
        )
    )

    /**
     * It takes no arguments, so one shared object is enough. Its button is hidden and the button
     * text is empty.
     */
    object MemberNonQualifying : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(R.string.loyalty_status_header)
            },
            title = {
                getString(R.string.loyalty_status_member_non_qualifying_title)
            },
            description = {
                getString(R.string.loyalty_status_member_non_qualifying_description)
            },
            showButton = false,
            buttonText = { "" },
            onButtonClick = {
                // do nothing
            }
        )
    )

    /**
     * This is the only variant that shows the button. It uses the claim rewards label, and a tap
     * runs the buttonClick it was given.
     */
    class NonMemberQualifying(
        buttonClick: () -> Unit
    ) : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(R.string.loyalty_status_header)
            },
            title = {
                getString(R.string.loyalty_status_non_member_qualifying_title)
            },
            description = {
                getString(R.string.loyalty_status_non_member_qualifying_description)
            },
            showButton = true,
            buttonText = {
                getString(R.string.claim_rewards)
            },
            onButtonClick = buttonClick
        )
    )

    /**
     * Like MemberNonQualifying, it has fixed texts and no button.
     */
    object NonMemberNonQualifying : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(R.string.loyalty_status_header)
            },
            title = {
                getString(R.string.loyalty_status_non_member_non_qualifying_title)
            },
            description = {
                getString(R.string.loyalty_status_non_member_non_qualifying_description)
            },
            showButton = false,
            buttonText = { "" },
            onButtonClick = {
                // do nothing
            }
        )
    )
}
