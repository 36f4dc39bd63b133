/*
 * Renders the loyalty rewards section as Jetpack Compose UI, chosen by a rewards state: nothing, a
 * shimmer placeholder, or the loaded content. On success the UI model flows into
 * LoyaltyRewardsContent, which draws a merged accessible heading and then LoyaltyRewardsGroups.
 * Each group becomes a collapsible RewardsPointsColumn whose body is a two-column grid of reward
 * tiles, and a call-to-action block with a browse-menu button and a help link follows the last
 * group. Taps leave this code only through the onLoyaltyEvent and onLinkClicked callbacks. The
 * only local state is each group's saved expanded flag, while itemSelectedCode is passed down
 * unchanged to decide which tile shows as loading.
 */
package com.bralenor.loyalty.presentation.components.loyaltyRewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumn
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnAction
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnData
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.utils.domCustomTag
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.presentation.components.LoyaltyShimmer
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTile
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileAction
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileData
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileState
import com.bralenor.loyalty.presentation.data.LoyaltyRewardsData
import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.states.LoyaltyRewardsState
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardGroupUiModel
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardsUiModel

/**
 * Fixed column count for the reward grid; with 2 columns a group of 5 rewards fills 3 rows, the
 * last holding a single tile.
 */
private const val LOYALTY_ITEM_SECTION_COLUMNS_NUMBER = 2

/**
 * Constant fragment mixed into every grid item key built in LoyaltyItemSection.
 */
private const val LOYALTY_ITEM_TILE_KEY = "loyalty_item_tile_key"

/**
 * Upper bound on the grid's height, so the grid is given a finite maximum of 1000dp; a group whose
 * tiles need more than that scrolls inside the grid instead of growing the section.
 */
private val LOYALTY_ITEM_SECTION_MAX_HEIGHT_IN = 1000.dp

/**
 * Adapts a plain click lambda to ClickableText's state and action objects; used for the help link
 * under the last group.
 */
@Composable
private fun LinkText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) = ClickableText(
    state = ClickableTextState(
        text = text,
    ),
    action = ClickableTextAction(onClick = { onClick() }),
    modifier = modifier
)


/**
 * Lays out one group's rewards as tiles in a fixed grid. Lock state and the deal-limit check come
 * from the group, not the reward, so a locked group locks every tile it holds, and the limit flag
 * is read when the tile is tapped rather than when it is drawn.
 */
@Composable
private fun LoyaltyItemSection(
    modifier: Modifier = Modifier,
    list: List<LoyaltyItemData>,
    group: LoyaltyRewardGroupUiModel,
    itemSelectedCode: String?,
    loyaltyRewardsData: LoyaltyRewardsData,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
) {

    // The height cap, background and test tag apply to the grid as a whole; tile spacing is
    // DomSize.regular in both directions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(LOYALTY_ITEM_SECTION_COLUMNS_NUMBER),
        modifier = modifier
            .heightIn(max = LOYALTY_ITEM_SECTION_MAX_HEIGHT_IN)
            .background(DomColor.backgroundPrimary)
            .testTag("loyaltyItemGridViewSection"),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
    ) {
        // Keys must be unique within the grid; joining the item hash, its index, the constant and
        // its code keeps two equal items apart, e.g. identical rewards at index 0 and 1 differ in
        // the index digit. Inside each tile, isLoading is true only for the tile whose code equals
        // itemSelectedCode, so a null code marks no tile; tags are passed only when newTagEnabled
        // is set, and both colours switch on newFontsEnabled.
        itemsIndexed(
            items = list,
            key = { index, item ->
                "${item.hashCode()}$index$LOYALTY_ITEM_TILE_KEY${item.value}"
            }
        ) { _, item ->
            LoyaltyItemTile(
                data = LoyaltyItemTileData(
                    title = item.title,
                    imagePath = item.imagePath,
                    imageExtraParam = item.imageExtraParam,
                    value = item.value,
                    tagIdentifier = domCustomTag("loyaltyItemTileTag", item.value),
                    backgroundColor = if (loyaltyRewardsData.newFontsEnabled) DomColor.dough300 else DomColor.regularPrimaryBackground,
                    lockIconBackgroundColor = if (loyaltyRewardsData.newFontsEnabled) DomColor.uiBackgroundBorder else DomColor.mediumCool
                ),
                state = LoyaltyItemTileState(
                    isLocked = group.isLocked == true,
                    isLoading = itemSelectedCode == item.value,
                    tags = item.tags?.takeIf { loyaltyRewardsData.newTagEnabled }
                ),
                action = LoyaltyItemTileAction(
                    onItemSelected = {
                        if (group.cartDealLimitReached.isFalse()) {
                            // The deal event carries the tile's code and its slot flag so the
                            // handler knows which deal was tapped and whether it has slots.
                            onLoyaltyEvent(
                                LoyaltyEvent.OnLoyaltyDealClicked(
                                    SelectedDealInfo(
                                        dealCode = item.value,
                                        hasSlots = item.hasSlots
                                    )
                                )
                            )
                        } else {
                            // When the group's limit flag does not pass the isFalse check, the tap
                            // only reports the limit; no deal code is sent.
                            onLoyaltyEvent(LoyaltyEvent.OnLoyaltyDealLimitReached)
                        }

                    }
                )
            )
        }

    }
}


/**
 * Draws the section header and the reward groups for a loaded model. The same modifier is handed
 * to both the header column and LoyaltyRewardsGroups.
 */
@Composable
fun LoyaltyRewardsContent(
    modifier: Modifier,
    loyaltyRewardsData: LoyaltyRewardsData,
    loyaltyRewardsUiModel: LoyaltyRewardsUiModel,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    onLinkClicked: () -> Unit,
    itemSelectedCode: String?,
) {
    val rewardGroups = loyaltyRewardsUiModel.loyaltyRewardGroupsUiModel
    // accessibility

    val unlockNewRewardTalkback = DOMCMSStrings.get(DOMCMSEnumKeys.UNLOCK_NEW_REWARD_EVERY_TWO_ORDERS).uppercase()
    val rewardPointTalkBack = DOMCMSStrings.get(DOMCMSEnumKeys.REWARD_POINT_REEDEM_ONE_PER_ORDER)
    // A null group list draws nothing, not even the header; an empty list draws the header but no
    // groups and no call-to-action, because that block is added only after the last group.
    rewardGroups?.let {
            Column(
                modifier = modifier
                    .semantics(mergeDescendants = true) {
                        // Marks the merged header as a heading so screen readers can jump to it.
                        heading()
                        // Joins both strings with ". " so the merged node is announced once, e.g.
                        // "TITLE. description"; the two Texts below are hidden from accessibility
                        // so the same words are not read a second time.
                        contentDescription = "$unlockNewRewardTalkback. $rewardPointTalkBack"
                    }
            ) {

                // Title colour switches on newFontsEnabled; the text is the upper-cased CMS string
                // also used in the description above.
                Text(
                    text = unlockNewRewardTalkback,
                    color = if (loyaltyRewardsData.newFontsEnabled) DomColor.blue else DomColor.text300,
                    style = DomTextStyle.mobileHeadLine2,
                    modifier = Modifier
                        .semantics {
                            hideFromAccessibility()
                        }
                        .testTag("LoyaltyRewardsTitle")
                )
                Text(
                    text = rewardPointTalkBack,
                    color = DomColor.textSecondary,
                    style = DomTextStyle.bodyBody1,
                    modifier = Modifier
                        .semantics {
                            hideFromAccessibility()
                        }
                        .padding(top = DomSize.XSmall)
                        .testTag("LoyaltyRewardsDescription")
                )
            }

            // Drawn after the header column, not inside it, so it is not part of the merged
            // heading node; `it` is the non-null group list.
            LoyaltyRewardsGroups(
                modifier = modifier,
                loyaltyRewardsData = loyaltyRewardsData,
                loyaltyRewardsUiModel = loyaltyRewardsUiModel,
                rewards = it,
                onLoyaltyEvent = onLoyaltyEvent,
                onLinkClicked = onLinkClicked,
                itemSelectedCode = itemSelectedCode
            )

    }


}


/**
 * Emits, for each group in order, a collapsible column of tiles, the call-to-action block when the
 * group is the last one, then a spacer and a divider, so every group, the last included, ends with
 * a divider.
 */
@Composable
fun LoyaltyRewardsGroups(
    modifier: Modifier,
    loyaltyRewardsData: LoyaltyRewardsData,
    loyaltyRewardsUiModel: LoyaltyRewardsUiModel,
    rewards: List<LoyaltyRewardGroupUiModel>,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    onLinkClicked: () -> Unit,
    itemSelectedCode: String?,
) {

    // The saved expanded flag is remembered per loop position, so it follows a group's index in
    // the list rather than the group itself.
    rewards.forEachIndexed { index, item ->

        // Groups start expanded unless the model marks them collapsed
        var expandedState by rememberSaveable { mutableStateOf(loyaltyRewardsUiModel.isCollapsed != true) }


        // The column's header click flips expandedState; e.g. isCollapsed null or false starts a
        // group expanded, true starts it collapsed, and each tap toggles it.
        RewardsPointsColumn(
            modifier = modifier.testTag("LoyaltyRewardsViewProfiled"),
            data = RewardsPointsColumnData(
                name = item.name.orEmpty(),
                null,
                isLocked = item.isLocked.isTrue()
            ),
            state = RewardsPointsColumnState(
                isExpanded = expandedState == true
            ),
            action = RewardsPointsColumnAction(
                columnClick = {
                    expandedState = !expandedState
                }
            )
        ) {

            // A group with a null reward list shows only its header; null entries inside the list
            // still become tiles with an empty title and code and hasSlots false.
            item.loyaltyReward?.let { loyaltyRewards ->
                LoyaltyItemSection(
                    list = loyaltyRewards.map { reward ->
                        LoyaltyItemData(
                            title = reward?.name.orEmpty(),
                            imagePath = reward?.imageBase?.url,
                            imageExtraParam = DOMAsyncImageParams(
                                tileType = reward?.tileType,
                                section = DOMAsyncImageEnum.LOYALTY
                            ),
                            value = reward?.code.orEmpty(),
                            hasSlots = reward?.hasSlots.isTrue(),
                            tags = reward?.tags
                        )
                    },
                    group = item,
                    itemSelectedCode = itemSelectedCode,
                    loyaltyRewardsData = loyaltyRewardsData,
                    onLoyaltyEvent = onLoyaltyEvent
                )
            }

        }


        // Runs only for the final group; with 3 groups it fires at index 2, placing the block
        // before that group's spacer and divider.
        if (index == rewards.size - 1) {
            // Used only for the merged node's description; the visible Text below fetches and
            // upper-cases the same key again.
            val orderNow = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_NOW_TO_EARN_MORE_POINTS).uppercase()
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    // The merged node is announced as a disabled heading reading orderNow, while
                    // the rows inside are hidden from accessibility, so the button and link are
                    // not separately announced.
                    disabled()
                    contentDescription = orderNow
                    heading()
                }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DomSize.XXLarge, start = DomSize.medium)
                        .semantics {
                            hideFromAccessibility()
                        }
                ) {
                    Text(
                        modifier = Modifier.semantics {
                            hideFromAccessibility()
                        },
                        text = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_NOW_TO_EARN_MORE_POINTS).uppercase(),
                        style = DomTextStyle.subHeadSubHead2,
                        color = if (loyaltyRewardsData.newFontsEnabled) DomColor.text300 else Color.Unspecified
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DomSize.regular, start = DomSize.medium)
                        .semantics {
                            hideFromAccessibility()
                        }
                ) {
                    // The tap reaches the caller through OutlinedButtonActionState as
                    // OnBrowseMenuClicked; the label and Button role are passed to the clickable
                    // modifier.
                    OutlinedButton(
                        Modifier.clickable(
                            label = Talkback.menuOpenOnClickLabel,
                            role = Role.Button,
                            onClick = {}
                        ),
                        OutlinedButtonStates(
                            title = DOMCMSStrings.get(DOMCMSEnumKeys.BROWSE_MENU),
                            contentColor = DomColor.red,
                            style = DomTextStyle.labelLabel4
                        ),
                        OutlinedButtonActionState(onClick = {
                            onLoyaltyEvent(LoyaltyEvent.OnBrowseMenuClicked)
                        })
                    )
                }

                // The help link forwards to onLinkClicked with no argument.
                LinkText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DomSize.regular, start = DomSize.medium)
                        .testTag("RewardsQuestionsAndAnswersSection")
                        .semantics {
                            hideFromAccessibility()
                        },
                    text = DOMCMSStrings.get(DOMCMSEnumKeys.HOW_DOES_DOMINOS_REWARDS_WORK),
                    onClick = { onLinkClicked() },
                )
            }
        }

        // Only bottom padding gives the spacer its size, leaving an XXLarge gap after each group.
        Spacer(
            modifier = Modifier
                .testTag("LoyaltyRewardsSpacer")
                .padding(bottom = DomSize.XXLarge)
                .semantics {
                    hideFromAccessibility()
                }
        )
        // Hidden from accessibility like the spacer, as both are visual separators only.
        HorizontalDivider(
            modifier = Modifier.semantics {
                hideFromAccessibility()
            },
            color = DomColor.coolGray200
        )

    }


}


/**
 * Entry point that selects the UI by state: Initial emits nothing, Loading a shimmer and Success
 * the content built from the state's UI model plus the shared data.
 */
@Composable
fun LoyaltyRewardsSection(
    modifier: Modifier = Modifier,
    data: LoyaltyRewardsData,
    state: LoyaltyRewardsState,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    onLinkClicked: () -> Unit,
    itemSelectedCode: String?,
) {

    when (state) {
        is LoyaltyRewardsState.Initial -> {}
        is LoyaltyRewardsState.Success -> {
            // The state's UI model and the separately passed data reach the content together,
            // along with the unchanged callbacks and selected code.
            LoyaltyRewardsContent(
                modifier = modifier,
                loyaltyRewardsData = data,
                loyaltyRewardsUiModel = state.loyaltyRewardsUIModel,
                onLoyaltyEvent = onLoyaltyEvent,
                onLinkClicked = onLinkClicked,
                itemSelectedCode = itemSelectedCode,
            )
        }

        is LoyaltyRewardsState.Loading -> {
            // The shimmer gets the same modifier as the loaded content so the placeholder takes
            // its slot in the layout.
            LoyaltyShimmer(modifier = modifier)
        }
    }


}
