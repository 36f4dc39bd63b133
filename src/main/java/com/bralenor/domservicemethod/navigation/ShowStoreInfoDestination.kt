/*
 * Shows details for a store id taken from the back-stack arguments. Both the overridden back
 * behaviour and the view's back callback end in popBackStack on the service-method controller.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewData
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoView
import com.bralenor.domservicemethod.viewmodel.ShowStoreInfoViewModel
import org.koin.androidx.compose.koinViewModel

internal class ShowStoreInfoDestination(
    private val action: ServiceMethodAction,
    private val serviceMethodMainNavController: NavController,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val arguments = backStackEntry.arguments
        // getString returns null when the bundle is null or the key is absent, so storeId in the
        // view data may be null.
        val storeId = arguments?.getString("SELECTED_STORE_DATA")

        // This runs on each composition, which re-registers the override every time this
        // destination recomposes.
        action.overridePopBack(
            { popBackStack(serviceMethodMainNavController) },
        )

        // Unlike ConfirmCarryoutTypeDestination, which takes its ViewModel from the shared holder,
        // this one resolves ShowStoreInfoViewModel through Koin for the current
        // ViewModelStoreOwner.
        ShowStoreInfoView(
            data = ShowStoreInfoViewData(
                storeId = storeId,
            ),
            action = ShowStoreInfoViewAction(
                backPressAction = { toastQueueSourceData ->
                    popBackStackOnToast(serviceMethodMainNavController, toastQueueSourceData)
                },
                updateTopBarData = action.updateTopBarData,
            ),
            viewModel = koinViewModel<ShowStoreInfoViewModel>(),
        )
    }

    private companion object {

        fun popBackStack(navController: NavController) {
            navController.popBackStack()
        }

        fun popBackStackOnToast(
            navController: NavController,
            toastQueueSourceData: ToastQueueSourceData,
        ) {
            navController.popBackStack()
        }
    }
}
