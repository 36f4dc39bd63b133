/*
 * Shows a full-width yellow strip with a CMS-provided no-connection message only while the device
 * view model's state has showNetworkBanner set, and emits nothing otherwise. Because the state is
 * collected as Compose state, the banner appears and disappears on recomposition as that flag
 * changes.
 */
package com.bralenor.dommain.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dommain.presentation.viewmodel.DeviceViewModel
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun NoNetworkBanner(viewModel: DeviceViewModel) {
    // Collecting here ties this composable to each new state value, so the check below reruns
    // whenever the view model publishes.
    val state by viewModel.state.collectAsState()
    if (state.showNetworkBanner) {
        // A zero corner radius gives square edges, so the card reads as a strip.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = DomColor.yellow500
            ),
            shape = RoundedCornerShape(DomSize.zero)
        ) {
            // CenterHorizontally alignment is available because the Card content runs in a column
            // scope.
            Text(
                text = cmsString(DOMCMSEnumKeys.NO_NETWORK_CONNECTION),
                modifier = Modifier
                    .padding(DomSize.xSmall)
                    .align(Alignment.CenterHorizontally),
                color = DomColor.black
            )
        }
    }
}
