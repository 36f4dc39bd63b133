/*
 * Packs three different one-argument callbacks into a single Function1 class. Each secondary
 * constructor stores a fixed kind number and six captured values, and invoke switches on kind,
 * casts the captures back and calls the matching target with the argument. The primary constructor
 * is private, so kind is only ever 0, 1 or 2, as set by those constructors. Slot order does not
 * always follow constructor order, so the casts in invoke must match each constructor's mapping.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

import androidx.compose.animation.core.w0
import androidx.compose.foundation.lazy.v
import androidx.compose.runtime.b1
import androidx.compose.runtime.s
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.google.android.gms.maps.MapView
import com.google.maps.android.compose.f0
import com.google.maps.android.compose.j1
import kotlin.jvm.functions.p
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.c0
import kotlinx.coroutines.i1

// One class shared by several one-argument lambdas; kind selects the body that runs.
class OptionsGridViewLambda private constructor(
    val kind: Int,
    val capture_0: Any?,
    val capture_1: Any?,
    val capture_2: Any?,
    val capture_3: Any?,
    val capture_4: Any?,
    val capture_5: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 0 stores shouldShowAlcoholicText in capture_2 and shifts data, stateOptions and action
     * to capture_3 through capture_5.
     */
    constructor(
        shouldShowBorder: b1<*>,
        top: b1<*>,
        data: OptionsGridViewData,
        stateOptions: OptionsGridViewState,
        action: OptionsGridViewAction,
        shouldShowAlcoholicText: b1<*>
    ) : this(0, shouldShowBorder, top, shouldShowAlcoholicText, data, stateOptions, action)

    constructor(
        viewModel: BuilderViewModel,
        id: String,
        categoryId: String,
        section: String,
        sectionId: String,
        lineId: String
    ) : this(1, viewModel, id, categoryId, section, sectionId, lineId)

    /**
     * Kind 2 puts coroutineJob and markers first, in capture_0 and capture_1, and the four other
     * values in capture_2 through capture_5.
     */
    constructor(
        coroutineScope: c0,
        mapScope: j1,
        locationCameraPosition: s,
        mapUiSettings: f0,
        coroutineJob: b1<*>,
        markers: b1<*>
    ) : this(2, coroutineJob, markers, coroutineScope, mapScope, locationCameraPosition, mapUiSettings)

    override operator fun invoke(argument: Any?): Any? {
        return when (this.kind) {
            // Reorders the captures so gridItemsContent receives them in the constructor's order:
            // shouldShowAlcoholicText comes from capture_2 and is passed sixth, and the argument,
            // cast to v, comes last.
            0 -> gridItemsContent(
                this.capture_0 as b1<Boolean>,
                this.capture_1 as b1<Float>,
                this.capture_3 as OptionsGridViewData,
                this.capture_4 as OptionsGridViewState,
                this.capture_5 as OptionsGridViewAction,
                this.capture_2 as b1<Boolean>,
                argument as v,
            )
            1 -> BuilderViewModel.selectOptionByValue(
                this.capture_0 as BuilderViewModel,
                this.capture_1 as String,
                this.capture_2 as String,
                this.capture_3 as String,
                this.capture_4 as String,
                this.capture_5 as String,
                argument as List<String>,
            )
            else -> {
                val coroutineScope = this.capture_2 as c0
                val mapScope = this.capture_3 as j1
                val locationCameraPosition = this.capture_4 as s
                val mapUiSettings = this.capture_5 as f0
                val coroutineJob = this.capture_0 as b1<i1?>
                val markers = this.capture_1 as b1<p?>
                val map = argument as MapView
                // Start the map job only once.
                if (coroutineJob.value == null) {
                    // Uses CoroutineStart.UNDISPATCHED and reads markers.value only at this point,
                    // so later changes to markers are not handed to w0 by this lambda.
                    coroutineJob.value = kotlinx.coroutines.f0.A(
                        coroutineScope,
                        null,
                        CoroutineStart.UNDISPATCHED,
                        w0(map, mapUiSettings, locationCameraPosition, mapScope, markers.value, null, 9),
                        1,
                    )
                }
                Unit
            }
        }
    }
}
