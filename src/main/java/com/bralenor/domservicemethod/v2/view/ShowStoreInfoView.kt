/*
 * Renders only a fixed text label in a Column; it takes no parameters and keeps no state.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ShowStoreInfoView() {
    Column {
        Text("ShowStoreInfoView")
    }
}
