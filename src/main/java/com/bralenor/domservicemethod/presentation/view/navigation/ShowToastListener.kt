/*
 * Shows a long toast built from the view model state and the navigation data, with its action
 * enabled. It collects the view model state and reads the error message only when the state maps
 * to data. A non-blank welcome message wins and shows as a DEAL toast. Otherwise a non-blank error
 * shows a fixed delivery-address error string as a DANGER toast. When neither applies, nothing is
 * drawn, and closing the toast calls onToastClosed.
 */
package com.bralenor.domservicemethod.presentation.view.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.bralenor.domcommons.presentation.toast.ShowToast
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastDuration
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.domain.ServiceMethodNavigationData
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMViewModel
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData

@Composable
fun ShowToastListener(
    viewModel: SMViewModel,
    serviceMethodData: ServiceMethodNavigationData,
    onToastClosed: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    val data = state.asData()
    val errorMessage: String? = data?.errorMessage
    // Stays DEAL unless the error branch below runs.
    var toastType = ToastType.DEAL
    val toastMessage = serviceMethodData.welcomeMessage?.takeIf { it.isNotBlank() }
        ?: errorMessage?.takeIf { it.isNotBlank() }?.let {
            // The raw error text is never shown; the fixed string resource replaces it.
            toastType = ToastType.DANGER
            stringResource(id = R.string.alert_error_set_delivery_address)
        }

    toastMessage?.let {
        ShowToast(
            modifier = Modifier.zIndex(2f),
            ToastData(
                message = it,
                type = toastType,
                toastDuration = ToastDuration.LONG,
                actionIsEnabled = true
            ),
            { onToastClosed() }
        )
    }
}
