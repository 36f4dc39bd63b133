package com.bralenor.loyalty.view.statusmessage

import android.content.Context

/**
 * Each case fixes the header and texts shown for one member/qualifying combination; the private
 * constructor keeps the set closed to these four.
 */
sealed class LoyaltyProductsStatusMessageTemplate private constructor(
    val context: LoyaltyProductsStatusMessageWidgetContext,
) {
    /**
     * Only this case takes a title, so the qualifying member's text can be built by the caller.
     */
    class MemberQualifying(
        private val title: (Context) -> String,
    ) : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(2132018564)
            },
            title = {
                title(this)
            },
            description = {
                getString(2132018567)
            },
            showButton = false,
            buttonText = { "" },
            onButtonClick = {
                // do nothing
            }
        )
    )

    object MemberNonQualifying : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(2132018564)
            },
            title = {
                getString(2132018566)
            },
            description = {
                getString(2132018565)
            },
            showButton = false,
            buttonText = { "" },
            onButtonClick = {
                // do nothing
            }
        )
    )

    /**
     * The only case that shows a button; its text and click come from here, while the other cases
     * pass an empty label and a no-op click that are never shown.
     */
    class NonMemberQualifying(
        buttonClick: () -> Unit
    ) : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(2132018564)
            },
            title = {
                getString(2132018571)
            },
            description = {
                getString(2132018570)
            },
            showButton = true,
            buttonText = {
                getString(2132017524)
            },
            onButtonClick = buttonClick
        )
    )

    object NonMemberNonQualifying : LoyaltyProductsStatusMessageTemplate(
        LoyaltyProductsStatusMessageWidgetContext(
            headerTitle = {
                getString(2132018564)
            },
            title = {
                getString(2132018569)
            },
            description = {
                getString(2132018568)
            },
            showButton = false,
            buttonText = { "" },
            onButtonClick = {
                // do nothing
            }
        )
    )
}
