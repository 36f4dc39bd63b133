// Stand-in for maps-compose (com.google.maps.android:maps-compose), not served here: a marker of
// the stand-in map shows its content where it is composed.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun MarkerComposable(
    vararg keys: Any,
    state: MarkerState = MarkerState(),
    snippet: String? = null,
    tag: Any? = null,
    title: String? = null,
    onClick: (Marker) -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    key(keys.toList()) { content() }
}
