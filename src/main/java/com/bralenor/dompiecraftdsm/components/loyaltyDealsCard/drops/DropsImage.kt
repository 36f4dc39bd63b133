/*
 * Draws a loyalty drops card: a base image, a tappable lid image layered on top of it, and an
 * optional badge in the top-start corner. The caller owns two MutableStates through
 * LoyaltyDropsCardImageSection: whether the box is closed, and whether the follow-up button should
 * show. This composable only reads and writes them. A tap on the lid sets the closed flag to
 * false. The next recomposition then takes the open branch, which starts a coroutine that raises
 * the button flag after a fixed wait.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import android.graphics.drawable.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.roundedBadge.RoundedBadge
import com.bralenor.dompiecraftdsm.atoms.roundedBadge.RoundedBadgeData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds, because kotlinx delay takes a Long in ms, so the button flag is raised 2.5 seconds
 * after the lid opens.
 */
private const val loyaltyDropsCardButtonDelay = 2500L

/**
 * Passed only as defaultElevation, so the pressed, focused and other elevation states keep the
 * values CardDefaults.cardElevation supplies.
 */
private val loyaltyDropsCardImageElevation = 0.5.dp
/**
 * Stacks three layers in one Box, in drawing order: base image, then lid, then badge. Later layers
 * paint over earlier ones. Both the Card and the Box merge descendants as a heading, so
 * accessibility services read the card as one heading node. The two images are hidden from
 * accessibility, so only the badge text contributes a description.
 */
@Composable
fun DropsImage(modifier: Modifier = Modifier, data: LoyaltyDropsCardImageSection){
    // Remembered so the same requester survives recomposition. It is attached to the Card and,
    // when a description exists, to the badge as well.
    val focusRequester = remember { FocusRequester() }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { heading() }
            .focusRequester(focusRequester)
            .focusable()
            .testTag("loyaltyDropsCardImageTag"),
        shape = RoundedCornerShape(DomSize.small),
        elevation = CardDefaults.cardElevation(defaultElevation = loyaltyDropsCardImageElevation),
        content = {
            Box(
                modifier = Modifier
                    .background(
                        color = DomColor.regularSecondaryBackground,
                        shape = RectangleShape
                    )
                    .semantics(mergeDescendants = true) { heading() },
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first so the lid, added later in the same Box, paints over it. The primary
                // background shows wherever the image leaves the padded area uncovered.
                DOMAsyncImage(
                    Modifier
                        .padding(horizontal = DomSize.spacing36)
                        .fillMaxWidth()
                        .background(
                            color = DomColor.regularPrimaryBackground,
                            shape = RectangleShape
                        )
                        .semantics { hideFromAccessibility() },
                    DOMAsyncImageData(
                        imagePath = data.path)
                )
                // This holds the lid drawable's Animatable. It starts as null; while it is null only
                // the animation calls below are skipped, the button is still scheduled.
                val animatableState : MutableState<Animatable?> = remember{ mutableStateOf(null) }
                // Uses the same horizontal padding and full width as the base image so the lid
                // lines up over it. The tap handling and semantics are added where the lid is
                // drawn.
                val lidModifier = Modifier
                    .padding(horizontal = DomSize.spacing36)
                    .fillMaxWidth()
                // A closed box stops the animation; an open one starts it and schedules the
                // button, so the button appears even when the lid has no Animatable.
                animatableState.value.let { animation ->
                    if (data.isDropsBoxClosed.value) {
                        // Closed state only stops a running animation. The button flag is left
                        // unchanged, so a button already shown stays shown.
                        animation?.stop()
                    } else {
                        // Show the button only once the opening animation has had time to play
                        LaunchedEffect(Unit) {
                            // The effect sits inside the open branch, so it leaves composition
                            // when the box closes again, and Compose then cancels this coroutine.
                            // For example, closing 1000 ms after opening leaves
                            // showButtonPostAnimation false, and reopening launches a fresh
                            // coroutine. The Unit key keeps it from restarting on recompositions
                            // while the box stays open.
                            launch {
                                animation?.start()
                                delay(loyaltyDropsCardButtonDelay)
                                // Raised once per uninterrupted opening. Nothing in this file sets
                                // it back to false.
                                data.showButtonPostAnimation.value = true
                            }
                        }
                        animation?.start()
                        data.isDropsBoxClosed.value = false
                    }
                }
                DOMAsyncImage(
                    lidModifier
                        .pointerInput(Unit) {
                            // The tap only ever writes false and never toggles, so repeated taps
                            // on an open lid change nothing. The tap offset is not used.
                            detectTapGestures(onTap = { offset ->
                                data.isDropsBoxClosed.value = false
                            })
                        }
                        .semantics { hideFromAccessibility() },
                    DOMAsyncImageData(
                        imagePath = data.boxLidImage,
                        contentScale = ContentScale.FillWidth
                    )
                )
                // The badge is drawn only when a description is present. Text color falls back to
                // Color.Unspecified, while background and icon colors fall back to the surrounding
                // LocalContentColor.
                data.description?.let { description ->
                    RoundedBadge(
                        RoundedBadgeData(
                            text = description,
                            icon = data.descriptionIcon,
                            textColor = data.descriptionColor ?: Color.Unspecified,
                            backgroundColor = data.descriptionBackgroundColor ?: LocalContentColor.current,
                            iconColor = data.descriptionIconColor ?: LocalContentColor.current,
                            borderColor = data.descriptionBorderColor
                        ),
                        Modifier
                            .padding(
                                start = DomSize.small,
                                top = DomSize.small
                            )
                            .semantics {
                                // The badge gets an explicit description so the merged heading has
                                // text to read, since both images are hidden from accessibility.
                                contentDescription = description
                            }
                            .focusRequester(focusRequester)
                            .focusable()
                    )
                }
            }
        }
    )
}
/**
 * Starts with the box closed and the button flag off, so the preview renders the lid state. Both
 * states are remembered, so a tap in interactive preview opens the lid and, after the delay,
 * raises the button flag.
 */
@Composable
@Preview(showBackground = true)
private fun DropsImagePreview() {
    DropsImage(
        modifier = Modifier.padding(DomSize.xSmall, DomSize.xSmall, DomSize.xSmall, DomSize.medium),
        data = LoyaltyDropsCardImageSection(
            path = "",
            description =  "Badge Example",
            descriptionColor = DomColor.blue,
            descriptionBackgroundColor = DomColor.regularPrimaryBackground,
            descriptionIconColor = DomColor.blue,
            descriptionIcon = R.drawable.dom_clock,
            descriptionBorderColor = DomColor.blue,
            isDropsBoxClosed = remember { mutableStateOf(true) },
            showButtonPostAnimation = remember { mutableStateOf(false) }
        )
    )
}
