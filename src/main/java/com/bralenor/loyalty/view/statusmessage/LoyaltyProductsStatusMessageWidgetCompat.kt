package com.bralenor.loyalty.view.statusmessage

import android.content.Context

import com.bralenor.R
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.ecommerce.order.models.loyalty.ActivityDetail
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

/**
 * Compat-version of [LoyaltyProductsStatusMessageWidget] that takes manager objects in its arguments
 *
 * [bind] creates the [LoyaltyProductsStatusMessageWidget], provides its view context and wires the provided
 * callbacks
 *
 */
class LoyaltyProductsStatusMessageWidgetCompat {

    /**
     * Qualifies when the order is eligible for points on order or its total is at least 10
     */
    private fun isQualifying(
        loyaltyHelper: LoyaltyHelper,
        placeOrderTrackerInfo: PlaceOrderTrackerInfo?
    ): Boolean {
        // Points-on-order eligibility qualifies regardless of total, even when
        // placeOrderTrackerInfo is null.
        return if (loyaltyHelper.pricePlaceLoyalty.isEligibleForPOE) {
            true
        } else {
            // A missing tracker info, order or total counts as 0.0, so such orders fall below the
            // threshold and do not qualify.
            val orderTotal =
                placeOrderTrackerInfo?.orderDto?.amountsBreakdown?.total?.toDouble() ?: 0.0
            orderTotal >= 10.0
        }
    }

    /**
     * Wraps text in the pd_handtoyoursingle string resource, which takes the text as its single
     * format argument.
     */
    private fun asHtml(text: String, context: Context): String = context.getString(
        R.string.pd_handtoyoursingle,
        text
    )

    /**
     * Starts from the "you earned" string and appends each activity description after a <br />
     * break, e.g. two details give "title<br />a<br />b"; an empty list yields just the title.
     */
    private fun memberQualifyingTitle(
        details: List<ActivityDetail>,
        context: Context
    ): String = details.fold(
        context.getString(R.string.account_credentials_youearned)
    ) { result, detail ->
        "$result<br />${detail.description}"
    }

    private fun widgetContext(
        isEnrolled: Boolean,
        isQualifying: Boolean,
        loyaltyManager: LoyaltyManager,
        claimButtonClick: () -> Unit
    ): LoyaltyProductsStatusMessageWidgetContext =
        when {
            // The title lambda runs later with the widget's Context as its argument, so
            // activityDetailsOfPlacedOrder is read when the title is rendered, not when bind runs.
            isEnrolled && isQualifying -> {
                LoyaltyProductsStatusMessageTemplate.MemberQualifying {
                    asHtml(
                        memberQualifyingTitle(
                            details = loyaltyManager.activityDetailsOfPlacedOrder,
                            context = it
                        ),
                        it
                    )
                }.context
            }
            // Only the non-member qualifying case gets the claim callback; the other templates
            // ignore claimButtonClick.
            isEnrolled && !isQualifying -> LoyaltyProductsStatusMessageTemplate.MemberNonQualifying.context
            (!isEnrolled && isQualifying) -> LoyaltyProductsStatusMessageTemplate.NonMemberQualifying(
                buttonClick = claimButtonClick
            ).context
            else -> LoyaltyProductsStatusMessageTemplate.NonMemberNonQualifying.context
        }

    fun bind(
        context: Context,
        customerManager: CustomerManager,
        loyaltyManager: LoyaltyManager,
        loyaltyHelper: LoyaltyHelper,
        placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
        claimButtonClick: () -> Unit,
        getDetailsClick: (isEnrolled: Boolean, isQualifying: Boolean) -> Unit
    ): LoyaltyProductsStatusMessageWidget {
        // Enrollment is read once here; later changes to the customer do not rebind the widget.
        val isCustomerEnrolled: Boolean = customerManager.isCustomerEnrolledInLoyalty
        // Requires non-empty activity details on the placed order; a null chain compares as false.
        val newCustomerQualifies: Boolean = !isCustomerEnrolled &&
            placeOrderTrackerInfo?.orderDto
                ?.pricePlaceLoyalty?.earn?.activityDetails
                ?.isNotEmpty() == true

        // A customer not yet enrolled counts as a member when the placed order has loyalty activity.
        val isUserEnrolledLoyalty: Boolean = isCustomerEnrolled ||
            newCustomerQualifies

        // Earned points always qualify; otherwise only non-members qualify by eligibility or order total.
        val isLoyaltyQualifying: Boolean = loyaltyManager.earnedTotalPointsOfPlacedOrder > 0 ||
            (!isUserEnrolledLoyalty && isQualifying(loyaltyHelper, placeOrderTrackerInfo))

        // The widget is created and bound in one step, and the details callback receives the same
        // two flags that chose the template.
        return LoyaltyProductsStatusMessageWidget(context)
            .apply {
                bind(
                    widgetContext(
                        isUserEnrolledLoyalty,
                        isLoyaltyQualifying,
                        loyaltyManager,
                        claimButtonClick
                    )
                )
                {
                    // Passes the computed flags, not the raw enrollment, so the callback agrees
                    // with what the widget shows.
                    getDetailsClick(isUserEnrolledLoyalty, isLoyaltyQualifying)
                }
            }
    }
}
