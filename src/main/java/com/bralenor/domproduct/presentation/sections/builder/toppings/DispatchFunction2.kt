/*
 * Routes a two-argument call to one of several bodies chosen by the integer functionKind fixed at
 * construction, with target as the fixed receiver or data and p1, p2 as the call's arguments.
 * Kinds 0 to 10 cast the three values to each helper's types and forward them. Kinds 11 and 12
 * search a character sequence for delimiters and return a start index and match length. Every
 * other kind updates a running count from one coroutine context element and throws if a flow
 * emission comes from outside the collector's job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bralenor.domproduct.presentation.sections.builder.toppings

import androidx.compose.runtime.Composer
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingOptionData
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.notifyToppingOptionSelected
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.onFormStateChanged
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel
import com.bralenor.domservicemethod.component.datePicker.cancelButtonContent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewAction
import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import com.bralenor.domservicemethod.models.DomDatePickerActions
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionAction
import com.bralenor.domservicemethod.view.deliveryaddressform.invokeCampusSitesChange
import com.bralenor.domservicemethod.view.deliveryaddressform.onAddressPlaceChanged
import com.bralenor.domtracker.domain.model.CustomImageThumbSliderData
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetState
import com.bralenor.domtracker.presentation.components.redesign.orderRating.renderBottomSheetContent
import com.bralenor.domtracker.presentation.components.redesign.tray.views.drawInactiveTrack
import com.bralenor.domtracker.presentation.view.composeTermsOfUseView
import com.bralenor.domtracker.presentation.view.onTrackerNotification
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.bralenor.tracker.main.LoyaltyUiDelegate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/** Two-argument function that dispatches to one of several lambda bodies selected by [functionKind]. */
@OptIn(InternalCoroutinesApi::class)
class DispatchFunction2(val target: Any?, val functionKind: Int) : (Any?, Any?) -> Any? {

    /**
     * The compiler cannot check these casts, so a kind paired with values of other types fails at
     * runtime with a cast error, as does null cast to a non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (functionKind) {
            0 -> onToppingOptionClicked(
                target as BuilderToppingsSectionAction,
                p1 as ToppingOptionData,
                p2 as String
            )

            1 -> notifyToppingOptionSelected(
                target as ToppingsSelectorSectionAction,
                p1 as ToppingOptionData,
                p2 as String
            )

            2 -> onFormStateChanged(
                target as SendResetPasswordViewModel,
                p1 as SendResetPasswordFormState,
                p2 as ValidationType
            )

            // Kinds 3, 6 and 8 share one shape: the Composer and Int arrive as p1 and p2 and are
            // forwarded untouched.
            3 -> cancelButtonContent(target as DomDatePickerActions, p1 as Composer, p2 as Int)

            4 -> invokeCampusSitesChange(
                target as DeliveryAddressFormUseOtherSectionAction,
                p1 as String,
                p2 as String
            )

            5 -> onAddressPlaceChanged(
                target as DeliveryAddressFormViewAction,
                p1 as AddressPlaceData,
                p2 as AddressType
            )

            6 -> renderBottomSheetContent(target as OrderRatingBottomSheetState, p1 as Composer, p2 as Int)

            7 -> drawInactiveTrack(
                target as CustomImageThumbSliderData,
                p1 as androidx.compose.ui.graphics.drawscope.e,
                p2 as androidx.compose.ui.geometry.b
            )

            8 -> composeTermsOfUseView(target as TermsOfUseViewModel, p1 as Composer, p2 as Int)

            9 -> onTrackerNotification(target as TrackerPageViewModel, p1 as String, p2 as String)

            // The delegate goes in as an explicit first argument to a function reached through the
            // LoyaltyUiDelegate name, not as a call on the instance.
            10 -> LoyaltyUiDelegate.handleRewardsNavigation(target as LoyaltyUiDelegate, p1 as Boolean, p2 as Boolean)

            11 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Null when no delimiter char occurs at or after startIndex; otherwise the length
                // is always 1. Example: delimiters [',', ';'], sequence "a;b", start 0 gives index
                // 1, so Pair(1, 1).
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }

            12 -> {
                val delimiters = target as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Unlike kind 11, the length is that of the matched delimiter string. Example:
                // delimiters ["--"], sequence "a--b", start 0 finds "--" at 1 and yields Pair(1,
                // 2). No match yields null.
                sequence.findAnyOf(delimiters, startIndex, false)?.let { Pair(it.first, it.second.length) }
            }

            else -> {
                // Any kind outside 0 to 12, including negatives, lands here; p1 carries the count
                // so far and the updated count is returned.
                val collector = target as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // Jobs are compared by ancestry, not identity, since an emission may run inside
                // scope coroutines nested under the collecting job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to find the job the emission comes from
                    var emissionParentJob: Job? = element as Job
                    while (emissionParentJob != null) {
                        // Stops at the collecting job or at the first job that is not a scope
                        // coroutine, and ends at null if parents run out. Example: emission job S
                        // is a ScopeCoroutine whose parent is collecting job J, so S steps to J
                        // and the loop stops.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    // With no collecting job, this passes only when the walk ended at null; any
                    // job reached outside the collector's chain throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A job adds to the count only when the collecting context has one too.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatched element; each later call adds at most one,
                    // so the count stays negative unless over two billion increments follow.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
}
