/*
 * Shows a read-only progress bar built on the Material 3 slider, with an image thumb marking the
 * position given by data.value. The value passes through animateFloatAsState before reaching the
 * slider, so a new value moves the thumb smoothly instead of jumping. Colors, thumb size and track
 * height all come from the data object, and the track is drawn with no gap around the thumb.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R
import com.bralenor.domtracker.domain.model.CustomImageThumbSliderData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomImageThumbSlider(
    modifier: Modifier = Modifier,
    data: CustomImageThumbSliderData,
    onValueChange: (Float) -> Unit,
) {
    // The slider keeps its default 0f..1f range, so the value is a fraction; for example 0.5f puts
    // the thumb at the midpoint of the track.
    val value by animateFloatAsState(targetValue = data.value)
    // With enabled set to false the slider takes no touch input, so the thumb moves only when
    // data.value changes.
    Slider(
        value = value,
        onValueChange = onValueChange,
        enabled = false,
        modifier = modifier,
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = data.activeColor,
            inactiveTrackColor = data.inactiveColor,
        ),
        thumb = {
            Image(
                painter = data.image,
                contentDescription = null,
                modifier = Modifier
                    .size(data.thumbSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Fit,
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                modifier = Modifier.height(height = data.trackHeight),
                colors = SliderDefaults.colors(
                    thumbColor = data.inactiveColor,
                    activeTrackColor = data.activeColor,
                    inactiveTrackColor = data.inactiveColor,
                ),
                drawStopIndicator = { offset ->
                    drawCircle(
                        color = data.inactiveColor,
                        radius = SliderDefaults.TrackStopIndicatorSize.toPx() / 2f,
                        center = offset,
                    )
                },
                thumbTrackGapSize = DomSize.zero,
            )
        },
    )
}

/**
 * Renders the slider at 0.5f with the car drawable, leaving every other data field at its default;
 * the annotation keeps it out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "Map MapOrderInfo")
@Composable
private fun MapOrderInfoPreview() {
    CustomImageThumbSlider(
        data = CustomImageThumbSliderData(
            value = .5f,
            image = painterResource(R.drawable.dom_tracker_delivery_car),
        ),
        onValueChange = {
        },
    )
}
