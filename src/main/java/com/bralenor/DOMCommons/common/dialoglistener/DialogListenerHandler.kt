/*
 * Holds the dialog state and the one-shot action state that DialogListener renders, and changes
 * them only through dispatch. A null dialog state means no dialog is shown, and both RedirectToDDP
 * and ClearDraftDeal close the dialog first. A redirect stays pending until ClearActionState
 * returns the action state to Initial. Draft clearing runs the use case in viewModelScope,
 * switched to the injected context, which defaults to Dispatchers.IO.
 */
package com.bralenor.domcommons.common.dialoglistener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class DialogListenerHandler constructor(
    private val clearDraftDealUseCase: ClearDraftDealUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope, DialogListenerContract {

    private val _dialogListenerState = MutableStateFlow<DialogListenerState?>(null)
    val dialogListenerState = _dialogListenerState.asStateFlow()

    private val _dialogListenerActionState = MutableStateFlow<DialogListenerActionState>(DialogListenerActionState.Initial)
    val dialogListenerActionState = _dialogListenerActionState.asStateFlow()

    override fun dispatch(event: DialogListenerEvent) {
        when (event) {
            DialogListenerEvent.ClearActionState -> clearActionState()
            is DialogListenerEvent.ClearDraftDeal -> clearDraftDeal(event.dealCode)
            DialogListenerEvent.CloseDialog -> closeDialog()
            is DialogListenerEvent.RedirectToDDP -> redirectToDDP(event.dealCode)
            is DialogListenerEvent.ShowDialog -> showDialog(event.dialogData, event.dialogActionsState)
        }
    }


    /**
     * Hides the dialog synchronously, before the use case starts, and the use-case work is
     * cancelled if the ViewModel is cleared. A null code is passed on as dealCode.orEmpty().
     */
    private fun clearDraftDeal(dealCode: String? = null) {
        closeDialog()
        viewModelScope.launch {
            withContext(coroutineContext) {
                clearDraftDealUseCase(dealCode.orEmpty())
            }
        }
    }

    private fun showDialog(
        dialogData: DialogData,
        dialogActionsState: DialogActionsState
    ){
        // Replaces whatever dialog is showing, so at most one dialog is held at a time.
        _dialogListenerState.update {
            DialogListenerState.ShowDialog(
                dialogData = dialogData,
                dialogActionsState = dialogActionsState
            )
        }
    }

    private fun closeDialog() {
        _dialogListenerState.update { null }
    }

    private fun redirectToDDP(dealCode: String) {
        closeDialog()
        // Stays set until ClearActionState, which DialogListener dispatches once it has
        // redirected.
        _dialogListenerActionState.update { DialogListenerActionState.RedirectToDDP(dealCode) }
    }

    private fun clearActionState() {
        _dialogListenerActionState.update { DialogListenerActionState.Initial }
    }
}
