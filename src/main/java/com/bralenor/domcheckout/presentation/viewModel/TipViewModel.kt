/*
 * Keeps custom-tip entry state on its own. setupTip loads the preset data and validations, and
 * validateCustomInput turns typed text into an amount, an error and a percentage hint. The
 * returned pairs let a caller apply the tip elsewhere. setupTip must run first, because validation
 * reads the stored list.
 */
package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.model.tip.calculateTipPercentage
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.error
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TipViewModel() : ViewModel() {

    private val _uiState = MutableStateFlow(TipUIState())
    val uiState: StateFlow<TipUIState> = _uiState.asStateFlow()

    fun clearCustomTipInput() {
        _uiState.value = _uiState.value.copy(
            customTipInput = null,
            customTipError = null,
            percentage = null
        )
    }

    /**
     * Replays the last input as an amount (0.0 when empty or not a number) together with its
     * stored error.
     */
    fun recalculateCustomTip(): Pair<Double, Validation?> =
        Pair(_uiState.value.customTipInput?.toDoubleOrNull() ?: 0.0,
            _uiState.value.customTipError
        )

    fun setupTip(tipData: TipData, validations: List<Validation>) {
        _uiState.value = _uiState.value.copy(
            preTipData = tipData,
            validations = validations,
        )
    }

    fun validateCustomInput(input: String): Pair<Double?, Validation?> {
        val validations = _uiState.value.validations

        val error = validations.error(input).takeIf { input.isNotEmpty() }

        var tipPercent: Int? = null
        var tipValue: Double? = null
        // The second validation's error still returns an amount; any other error returns null. The
        // hint is empty when there is no percentage and null below 1.
        if (error == null || error == validations[1]) {
            val preTipData = _uiState.value.preTipData
            tipPercent = preTipData?.let { it.calculateTipPercentage(input.toDoubleOrNull()) }
            tipValue = input.toDoubleOrNull() ?: 0.0
        }

        val hint = when {
            tipPercent == null -> ""
            tipPercent >= 1 -> tipPercent.toString()
            else -> null
        }

        _uiState.value = _uiState.value.copy(
            customTipInput = input,
            customTipError = error,
            percentage = hint
        )

        return Pair(tipValue, error)
    }

    /**
     * Empty input or no stored error passes; otherwise the input is checked again.
     */
    fun validateCustomInputBeforeProceeding(input: String): Boolean {
        val validations = _uiState.value.validations
        val customTipErrorValidation = _uiState.value.customTipError
        return if (input.isNotEmpty() && customTipErrorValidation != null) {
            val error = validations.error(input)
            error == null
        } else
            true
    }
}
