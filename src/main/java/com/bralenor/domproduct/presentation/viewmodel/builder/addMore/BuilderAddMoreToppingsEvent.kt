/*
 * Lists the inputs that BuilderAddMoreToppingsContract.dispatch accepts. Because the hierarchy is
 * sealed, a when over an event can be checked for exhaustiveness without an else branch.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

/**
 * Defines a set of events representing user or system actions related to the AddMore Toppings Panel in the Builder Pizza screen
 */
@ExcludeFromJacocoGeneratedReport
sealed class BuilderAddMoreToppingsEvent {
    /**
     * This is the only event that carries a product code, and it also carries a full starting
     * topping list.
     */
    data class Initialize(val productCode: String, val builderToppingsUiModel: List<BuilderToppingsUiModel>) :
        BuilderAddMoreToppingsEvent()

    /**
     * Events with no payload are data objects, which gives them equality by type and a readable
     * toString.
     */
    data object OnToppingsConfirm : BuilderAddMoreToppingsEvent()
    data object ClearActionState : BuilderAddMoreToppingsEvent()
    data object ClearNotificationState : BuilderAddMoreToppingsEvent()
    data class NotifyClick(val label: String) : BuilderAddMoreToppingsEvent()
    /**
     * Every field except analyticsLabel is nullable, so handlers must cope with a missing value,
     * part, portion or group.
     */
    data class OnOptionSelected(
        val value: String?,
        val part: String?,
        val portion: String?,
        val group: BuilderOptionsEnum?,
        val analyticsLabel: String
    ) : BuilderAddMoreToppingsEvent()

    /**
     * Unlike selection and update, removal carries only the value and group, with no part, portion
     * or analytics label.
     */
    data class OnOptionRemoved(
        val value: String?,
        val group: BuilderOptionsEnum?
    ) : BuilderAddMoreToppingsEvent()

    /**
     * Its fields match OnOptionSelected, but it is a separate type, so a when can branch on the
     * two events apart.
     */
    data class OnOptionUpdated(
        val value: String?,
        val part: String?,
        val portion: String?,
        val group: BuilderOptionsEnum?,
        val analyticsLabel: String
    ) : BuilderAddMoreToppingsEvent()
}
