// Stand-in for maps-compose (com.google.maps.android:maps-compose), not served here: the camera of
// the stand-in map. A CameraUpdate is opaque (only the Maps SDK reads it), so move/animate leave the
// position as it is; position is set directly.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    fun move(update: CameraUpdate) = Unit

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) = Unit
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
