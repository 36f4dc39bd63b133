package com.bralenor.domproduct.presentation.viewmodel.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.flow.a1
import kotlinx.coroutines.flow.p0

@ExcludeFromJacocoGeneratedReport
interface BuilderAddMoreToppingsContract {
    val builderToppingsUiModel: p0<Any>
    val buttonState: p0<Any>
    val builderAnchorState: p0<Any>
    val actionState: p0<Any>
    val notificationState: p0<Any>
    val uiState: a1<Any>
    fun dispatch(addMoreToppingsEvent: BuilderAddMoreToppingsEvent)
}
