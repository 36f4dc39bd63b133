/*
 * Supplies a composable lambda that draws a calendar icon at a fixed size and tint. On the first
 * call the elvis falls through to run, which builds the vector path, stores it in the top-level
 * cache and passes it to Icon. Later calls skip the build and hand the cached vector straight to
 * Icon.
 */
package com.bralenor.domservicemethod.component.datePicker

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor

// The calendar vector is built once and shared by every use of the icon content.
private var calendarTodayIconCache: ImageVector? = null

/**
 * Declared as a property holding a composable lambda rather than as a function, so
 * calendarIconContent can be passed directly wherever a composable slot is expected.
 */
@Suppress("ktlint:standard:function-naming")
internal val calendarIconContent: @Composable () -> Unit =
    @Composable {
        // The cache is a plain var, not Compose state, so filling it never triggers recomposition;
        // a non-null value short-circuits the elvis and goes straight to let.
        calendarTodayIconCache
            ?: run {
                // The viewport matches the 24dp default size, so one path unit equals one dp
                // before Modifier.size rescales the icon.
                val imageVector =
                    ImageVector
                        .Builder(
                            name = "Filled.CalendarToday",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                        ).apply {
                            // Black only serves as a mask colour, because Icon recolours the whole
                            // vector with its tint.
                            path(
                                fill = SolidColor(Color.Black),
                            ) {
                                // The outer outline starts at (20,3), rises into two tabs reaching
                                // y=1 (x 17–19 and 5–7), then runs down the left side, along the
                                // bottom and up the right, rounding each corner with a 2-unit
                                // curve.
                                moveTo(20f, 3f)
                                horizontalLineToRelative(-1f)
                                lineTo(19f, 1f)
                                horizontalLineToRelative(-2f)
                                verticalLineToRelative(2f)
                                lineTo(7f, 3f)
                                lineTo(7f, 1f)
                                lineTo(5f, 1f)
                                verticalLineToRelative(2f)
                                lineTo(4f, 3f)
                                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                                verticalLineToRelative(16f)
                                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                                horizontalLineToRelative(16f)
                                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                                lineTo(22f, 5f)
                                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                                close()
                                // The inner rectangle (x 4–20, y 8–21) is wound opposite to the
                                // outer outline, so the default non-zero fill leaves it hollow and
                                // only the header band from y 3 to 8 and the border stay solid.
                                moveTo(20f, 21f)
                                lineTo(4f, 21f)
                                lineTo(4f, 8f)
                                horizontalLineToRelative(16f)
                                verticalLineToRelative(13f)
                                close()
                            }
                        }.build()
                // The vector is stored before Icon runs, so every later composition reuses this
                // instance instead of rebuilding the path.
                calendarTodayIconCache = imageVector
                imageVector
            }.let {
                // A null contentDescription makes accessibility services treat the icon as
                // decorative.
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(ARROW_ICON_SIZE),
                    tint = DomColor.text300,
                )
            }
    }
