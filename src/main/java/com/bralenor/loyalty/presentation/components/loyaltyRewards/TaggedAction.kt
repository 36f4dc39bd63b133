/*
 * Packs a target object and an integer code into one callable that takes no arguments and returns
 * Any?. Calling invoke switches on the code, casts the stored target to the type that code
 * expects, runs the matching operation and returns its result. The code and target are fixed at
 * construction, so whoever creates the instance must pair them correctly. Codes 0 to 28 have their
 * own branches, and every other value goes to the last branch.
 */
package com.bralenor.loyalty.presentation.components.loyaltyRewards

import androidx.vectordrawable.graphics.drawable.d
import com.bralenor.loyalty.presentation.components.loyaltyPerks.DialogStateHandler
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction
import com.bralenor.loyalty.presentation.navigation.performNavigationAction
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardsUiModel
import com.bralenor.loyalty.view.emergencypizza.EmergencyPizzaDialog
import com.bralenor.ordersettings.activities.OrderSettingsActivity
import com.bralenor.ordersettings.fragments.StoreInfoFragment
import com.bralenor.product.builder.fragment.PizzaToppingListFragment
import com.bralenor.product.builder.view.MoreLessView
import com.bralenor.product.builder.view.OptionWeightView
import com.bralenor.product.builder.view.ProductBuilderQuantitySelectorView
import com.bralenor.product.flavor.FlavorListActivity
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.product.menu.activites.MenuListActivity
import com.bralenor.product.menu.fragment.CouponsMenuListFragment
import com.bralenor.product.menu.view.RecentMenuItemsView
import com.bralenor.product.size.SizeListActivity
import com.bralenor.storecheckin.duc.fragments.CustomerTrackerVehicleInputFragment
import com.bralenor.storecheckin.duc.fragments.TrackerDucViewModel
import com.bralenor.storecheckin.duc.geofence.GeofenceLocationService
import com.bralenor.tracker.main.LoyaltyUiDelegate
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.piepass.presentation.PiePassCheckInFragment
import com.bralenor.tracker.piepass.presentation.PiePassConfirmationDialogFragment
import com.bralenor.views.checkout.AdaOptInView
import com.facebook.appevents.n
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.g
import kotlinx.serialization.e
import kotlinx.serialization.internal.c1

// Shared zero-argument action; kind selects which work is done on target.
class TaggedAction(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Nothing is cached. Each call repeats the work, and for kinds 24 and 25 each call returns a
     * new iterator.
     */
    override fun invoke(): Any? {
        // Every branch except kind 26 first casts target to the type its kind expects. A null or
        // mismatched target makes that cast throw, so the kind and target must agree.
        return when (kind) {
            // Kinds 0 to 22 each call one member of the cast target and return that member's
            // result unchanged.
            0 -> (target as LoyaltyRewardsUiModel).collapsedStateFromModel()
            1 -> (target as LoyaltyNavigationAction).performNavigationAction()
            2 -> (target as EmergencyPizzaDialog).createBinding()
            3 -> (target as OrderSettingsActivity).createOrderHelper()
            4 -> (target as StoreInfoFragment).createOrderHelper()
            5 -> (target as PizzaToppingListFragment).resolveViewModel()
            6 -> (target as MoreLessView).initMoreLessViews()
            7 -> (target as OptionWeightView).createToppingWeightBtnMap()
            8 -> (target as ProductBuilderQuantitySelectorView).getQuantityTextViewOf()
            9 -> (target as FlavorListActivity).dispatchBackPress()
            10 -> (target as MenuActivity).handleBackPress()
            11 -> (target as MenuListActivity).handleBackPress()
            12 -> (target as CouponsMenuListFragment).createMenuHelper()
            13 -> (target as RecentMenuItemsView).findProductsRv()
            14 -> (target as SizeListActivity).handleBackPressFor()
            15 -> (target as CustomerTrackerVehicleInputFragment).createViewModel()
            16 -> (target as TrackerDucViewModel).createDucState()
            17 -> (target as GeofenceLocationService).createLocationUpdateHandler()
            18 -> (target as LoyaltyUiDelegate).openClaimPointsFromStatus()
            19 -> (target as TrackerActivity).shouldHandleBackPress()
            20 -> (target as PiePassCheckInFragment).findPiePassFragmentContainer()
            21 -> (target as PiePassConfirmationDialogFragment).createTrackerViewModel()
            22 -> (target as AdaOptInView).findAdaOptInCheckBox()
            // Passes the cast target to d with a fixed second argument of 1.
            23 -> d(target as com.google.accompanist.drawablepainter.b, 1)
            // Kinds 24 and 25 accept arrays or iterables of any element type and return an
            // iterator over their elements.
            24 -> (target as Array<*>).iterator()
            25 -> (target as Iterable<*>).iterator()
            // Returns the target unchanged, even when it is null; this is the only branch with no
            // cast.
            26 -> target
            27 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds a descriptor under the fixed Polymorphic name, with no element
                // descriptors and a DialogStateHandler that holds the serializer with code 19.
                val descriptor = n.i(
                    "kotlinx.serialization.Polymorphic",
                    kotlinx.serialization.descriptors.c.d,
                    arrayOf<SerialDescriptor>(),
                    DialogStateHandler(serializer, 19)
                )
                // Passes the new descriptor and the serializer's base class to b, and the branch
                // returns that call's result.
                kotlinx.serialization.descriptors.b(descriptor, serializer.baseClass)
            }
            // Makes the same n.i call as kind 27, but with a fixed checkout-message name, a
            // different descriptor constant and the target wrapped with code 0.
            28 -> n.i(
                "com.afterpay.android.internal.AfterpayCheckoutMessage",
                kotlinx.serialization.descriptors.c.e,
                arrayOf<SerialDescriptor>(),
                kotlinx.serialization.d(target as e, 0)
            )
            else -> c1.e((target as g), target.k)
        }
    }
}
