/*
 * Shows the results card above the carryout store list. Its title says whether nearby stores were
 * found, its address text comes from getResultAddress on the current SMDataState, and its action
 * clears the search form. Results are judged with the same hasResults check as
 * StoreListHeaderItem, so the card title and the list header agree for the same list. The clear
 * action is kept in the slot table and passes the three shared form holders and the event handler
 * to clearForm.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCard
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardData
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMDataState
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent

internal class StoreResultsItem(
    val onSMEvent: (SMEvent) -> Unit,
    val storeList: List<StoresV2Query.Store>?,
    val state: SMDataState,
    val zipCodeInput: MutableState<String?>,
    val campusRegionInput: MutableState<String?>,
    val cityInput: MutableState<String?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // nothing changed for this item, keep the previous composition
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
            .padding(bottom = DomSize.large)
            .testTag("storeResults")
        // Each branch wraps its stringResource call in its own replace group with a distinct key.
        // Switching between found and not found then replaces that group instead of reusing the
        // other branch's slots.
        val title = when {
            hasResults(storeList) -> {
                composer.startReplaceGroup(-830332108)
                val found = stringResource(R.string.carryout_near_by_store_found)
                composer.endReplaceGroup()
                found
            }
            else -> {
                composer.startReplaceGroup(-830243696)
                val notFound = stringResource(R.string.carryout_near_by_store_not_found)
                composer.endReplaceGroup()
                notFound
            }
        }
        val data = ResultsCardData(title, getResultAddress(state))
        // the clear action is remembered until the event handler changes
        composer.startReplaceGroup(-1224400529)
        // Only the handler is compared; clearForm receives the form holders when the card action
        // runs, not copies taken at composition time.
        val invalid = composer.changed(onSMEvent)
        var action = composer.rememberedValue()
        if (invalid || action === Composer.Empty) {
            action = {
                clearForm(zipCodeInput, campusRegionInput, cityInput, onSMEvent)
            }
            composer.updateRememberedValue(action)
        }
        @Suppress("UNCHECKED_CAST")
        val clearAction = action as () -> Unit
        composer.endReplaceGroup()
        ResultsCard(modifier, data, ResultsCardAction(clearAction))
    }
}
