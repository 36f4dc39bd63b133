/*
 * Shows a full-screen loading overlay. When visible is true, an animated layer dims the screen
 * with half-opaque black, blocks drag gestures and centres a white circular progress bar. The test
 * tag lets UI tests find the overlay. The preview composable renders it already visible.
 */
package com.bralenor.dompiecraftdsm.components.loadingview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.components.blockingview.shouldBlockDragging
import com.bralenor.dompiecraftdsm.extensions.opacity50
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Width of the spinner ring in dp, converted with .dp where it is used.
 */
private val CIRCULAR_PROGRESS_STROKE = 2f

/**
 * Side length in dp of the square box that holds the spinner, so a 2 dp ring is drawn inside an 82
 * dp square.
 */
private val CIRCULAR_PROGRESS_SIZE = 82f

/**
 * Public so UI tests can find the overlay through its testTag.
 */
const val LOADING_VIEW_TAG = "loadingView"

@Composable
@ExcludeFromJacocoGeneratedReport
fun CircularProgressBarPreview() {
	// Passes true so the preview shows the overlay rather than an empty area.
	LoadingView(visible = true,)
}

@Composable
fun LoadingView(
	visible: Boolean
) {
	// zIndex 2f draws the overlay above siblings that have a lower zIndex. When visible becomes
	// false, AnimatedVisibility plays its default exit animation and then removes the content.
	AnimatedVisibility(
		visible = visible,
		modifier = Modifier.zIndex(2f),
	) {
		// Full-screen dimmed overlay that swallows drag gestures while loading
		Box(
			modifier = Modifier.fillMaxSize()
				.shouldBlockDragging(blockInteraction = true)
				.background(
					color = Color.Black.opacity50(),
					shape = RectangleShape
				)
				.testTag(tag = LOADING_VIEW_TAG),
			contentAlignment = Alignment.Center,
		) {
			// Fixed-size box that limits the progress bar to CIRCULAR_PROGRESS_SIZE in both
			// directions.
			Box(
				modifier = Modifier.size(size = CIRCULAR_PROGRESS_SIZE.dp),
			) {
				CircularProgressBar(
					state = CircularProgressBarState(
						progressColor = DomColor.white,
						stroke = CIRCULAR_PROGRESS_STROKE.dp
					)
				)
			}
		}
	}
}
