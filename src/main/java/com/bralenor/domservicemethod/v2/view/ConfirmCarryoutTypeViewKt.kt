/*
 * Renders the carryout confirmation screen from four view model StateFlows, which drive the store
 * address cell, the future time section and the carryout method picker. On first composition it
 * dispatches Initialize with the store from data and sets the top bar. When it leaves composition
 * it dispatches Clear, which pairs with that Initialize. Each of the three LazyColumn items checks
 * its own flow and draws content only in Success, so the sections can appear independently as
 * their states arrive.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeActionState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeView
import com.bralenor.dompiecraftdsm.components.radioButtonCell.group.RadioButtonCellGroup
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domcommons.domain.mappers.ServiceMethodListMapper
import com.bralenor.domcommons.domain.mappers.ServiceMethodMapper
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeEvent
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeFutureTimeState
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeState
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.v2.viewmodel.ConfirmCarryoutTypeViewModel

@Composable
fun ConfirmCarryoutTypeView(
    data: ConfirmCarryoutTypeViewData,
    action: ConfirmCarryoutTypeViewAction,
    viewModel: ConfirmCarryoutTypeViewModel,
) {
    // The title is resolved here during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine block below.
    val topBarTitle = stringResource(id = R.string.step_confirm_carryout_preference)
    // collectAsState subscribes to the flow and recomposes on each emission. Reading .value into a
    // local val lets the is-checks further down smart cast it.
    val uiState = viewModel.state.collectAsState().value
    val futureTimeState = viewModel.futureTimeState.collectAsState().value
    val carryoutMethodState = viewModel.carryoutMethodState.collectAsState().value
    val actionState = viewModel.actionState.collectAsState().value

    // Keyed on Unit, this runs once each time the view enters composition, not on recomposition.
    // Leaving and re-entering composition runs it again, so Initialize can be dispatched more than
    // once over the view model's lifetime.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ConfirmCarryoutTypeEvent.Initialize(data.store))
        action.updateTopBarData(
            FullScreenDataState(
                title = topBarTitle,
                visible = true,
                withCloseOption = true,
            )
        )
    }

    // onDispose fires when the view leaves composition, pairing the Clear event with the
    // Initialize sent above.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.Clear)
        }
    }

    Scaffold(
        modifier = Modifier.padding(top = DomSize.medium),
        containerColor = DomColor.white,
        content = { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding),
            ) {
                item {
                    // Only Success gets through, because the final is-check already excludes
                    // Initial and Loading. That check also smart casts uiState so its fields can
                    // be read. In any other state the item stays in the list but draws nothing.
                    if (uiState !is ConfirmCarryoutTypeState.Initial && uiState != ConfirmCarryoutTypeState.Loading && uiState is ConfirmCarryoutTypeState.Success) {
                        AddressCellInfo(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("addressCellInfoTag"),
                            info = AddressCellInfoStates(
                                description = uiState.description,
                                title = uiState.title,
                                time = pluralStringResource(
                                    R.plurals.store_eta_minutes,
                                    uiState.time,
                                    uiState.time,
                                ),
                                storeHours = uiState.storeHours,
                                isStoreOpen = uiState.isStoreOpen,
                                contentDescription = stringResource(id = R.string.store_info),
                            ),
                            action = action.onShowStoreInfoClick,
                        )
                    }
                }
                item {
                    if (futureTimeState !is ConfirmCarryoutTypeFutureTimeState.Initial && futureTimeState != ConfirmCarryoutTypeFutureTimeState.Loading && futureTimeState is ConfirmCarryoutTypeFutureTimeState.Success) {
                        // The spacer sits inside the Success branch, so the gap above the section
                        // only appears when the section itself is shown.
                        Spacer(modifier = Modifier.padding(bottom = DomSize.xLarge))
                        FutureTimeView(
                            modifier = Modifier
                                .testTag("futureTimeViewTag"),
                            state = futureTimeState.futureTimeState,
                            action = FutureTimeActionState(
                                onBackToRequestedTime = { },
                                onChangeRequestedTime = { },
                            )
                        )
                    }
                }
                item {
                    // As with the address cell, only Success renders. Until then the header text
                    // and the radio group are both absent.
                    if (carryoutMethodState !is ConfirmCarryoutTypeCarryoutMethodState.Initial && carryoutMethodState != ConfirmCarryoutTypeCarryoutMethodState.Loading && carryoutMethodState is ConfirmCarryoutTypeCarryoutMethodState.Success) {
                        Spacer(modifier = Modifier.padding(bottom = DomSize.xLarge))
                        Column {
                            Text(
                                text = stringResource(id = R.string.select_carryout_phrase),
                                modifier = Modifier
                                    .padding(bottom = DomSize.xSmall)
                                    .testTag("selectCarryoutPhraseTag"),
                                style = DomTextStyle.bodyBody1Bold,
                                color = DomColor.text300,
                            )
                            // The two mappers turn the Success items and selectedItem into the
                            // radio group's cell models, and new mapper instances are created on
                            // every recomposition. The explicit casts match the smart cast that
                            // the condition above already guarantees.
                            RadioButtonCellGroup(
                                modifier = Modifier.testTag("radioButtonCellGroupTag"),
                                cells = ServiceMethodListMapper()
                                    .map((carryoutMethodState as ConfirmCarryoutTypeCarryoutMethodState.Success).items),
                                selectedCell = ServiceMethodMapper()
                                    .map((carryoutMethodState as ConfirmCarryoutTypeCarryoutMethodState.Success).selectedItem),
                                onClickCell = { },
                            )
                        }
                    }
                }
            }
        },
    )
}
