/*
 * Paints a map image as the background of an empty, non-interactive column with a fixed height,
 * and tags it for UI tests. A preview function renders it with the default modifier.
 */
package com.bralenor.domservicemethod.presentation.view.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.R

/** Test tag for UI tests to verify the map placeholder is displayed. */
const val SERVICE_METHOD_MAP_TEST_TAG = "ServiceMethodMap"

/**
 *  Displays the background for the service method activity.
 */
@Composable
fun SMMapView(modifier: Modifier = Modifier) {
    // The height of 200.dp is set first, so fillMaxHeight(1f) can only fill those 200dp.
    // ContentScale.FillWidth scales the drawable to the column's width. The clickable is disabled,
    // and the remembered empty lambda keeps the same instance across recompositions.
    Column(
        modifier = modifier
            .testTag(SERVICE_METHOD_MAP_TEST_TAG)
            .height(200.dp)
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .fillMaxHeight(1f)
            .paint(
                painter = painterResource(id = R.drawable.bg_map),
                contentScale = ContentScale.FillWidth,
            )
            .clickable(enabled = false, onClick = remember { {} })
    ) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun MapPreview() {
    // With no modifier passed, the preview shows the plain 200dp map.
    SMMapView()
}
