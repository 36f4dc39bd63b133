/*
 * Builds a one-time snapshot of experiment flag values for a debug screen. On construction, the
 * init block launches a coroutine in viewModelScope that walks abTestFlags in order, asks
 * FeatureFlagProvider for each flag's config through an anonymous ExperimentFeatureConfig, and
 * turns each answer into an ABTestUIState. The finished list is published at once through
 * abTestsList, which holds an empty list until then.
 */
package com.bralenor.dommain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.dommain.presentation.state.ABTestUIState
import com.bralenor.domtogglesdk.data.FeatureConfigEnum
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ABTestDebugViewModel(
    private val featureFlagProvider : FeatureFlagProvider
) : ViewModel() {
    private val _abTestsList = MutableStateFlow<List<ABTestUIState>>(emptyList())
    val abTestsList = _abTestsList.asStateFlow()

    /**
     * Pairs a display title with the flag to query; list order is the order of rows in
     * abTestsList.
     */
    internal val abTestFlags = listOf(
        TYPEAHEAD_AB_TEST to FeatureConfigEnum.TYPEAHEAD_AB_TEST,
        TECH_TESTERS_EXPERIMENT to FeatureConfigEnum.TECH_TESTERS_AB_TEST,
        WATERFALL_UPSELL_AB_TEST to FeatureConfigEnum.WATERFALL_UPSELL_AB_TEST,
        CRUST_GRID_VIEW_AB_TEST to FeatureConfigEnum.CRUST_GRID_VIEW_AB_TEST,
        TOPPING_CHECKBOX_AB_TEST to FeatureConfigEnum.TOPPING_CHECKBOX_AB_TEST,
        CART_INLINE_UPSELL_AB_TEST to FeatureConfigEnum.CART_INLINE_UPSELL_AB_TEST
    )

    init {
        // Runs only here, so the list is never refreshed after construction.
        loadABTests()
    }

    private fun loadABTests() {
        viewModelScope.launch {
            // Destructures each pair as (title, flag): the first element becomes the row name and
            // the second the queried flag.
            val tests = abTestFlags.map { (title, flagName) ->
                val value = featureFlagProvider
                    .getConfig(object : ExperimentFeatureConfig {
                        override val featureConfigEnum: FeatureConfigEnum = flagName
                    }) ?: ""

                // A null config turns into an empty string above and then into UNASSIGNED here, as
                // does any blank value.
                val displayValue = value.ifBlank { UNASSIGNED }
                // Case-insensitive, so a provider value of "unassigned" keeps its own text as
                // flagValue but is still marked unassigned; a value of "B" gives false.
                val isUnassigned = displayValue.equals(UNASSIGNED, ignoreCase = true)

                ABTestUIState(
                    name = title,
                    flagValue = displayValue,
                    isUnassigned = isUnassigned
                )
            }
            // Assigned once after every flag is read, so observers never see a partial list.
            _abTestsList.value = tests
        }
    }
}

private const val TYPEAHEAD_AB_TEST = "Typeahead AB Test"

private const val TECH_TESTERS_EXPERIMENT = "Tech Testers Experiment"

private const val UNASSIGNED = "UNASSIGNED"

private const val WATERFALL_UPSELL_AB_TEST = "Waterfall Upsell AB Test"

private const val CRUST_GRID_VIEW_AB_TEST = "Crust Grid View AB Test"

private const val TOPPING_CHECKBOX_AB_TEST = "Topping Checkbox AB Test"

private const val CART_INLINE_UPSELL_AB_TEST = "Cart Inline Upsell AB Test"
