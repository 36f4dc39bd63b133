/*
 * Holds the fields shared by one builder option group: its available values, current selections,
 * part and portion choices, and visibility and helper flags. Each subclass fixes the option group
 * and supplies its own editing rule through shouldAllowEdit.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.AddMoreToppings
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

abstract class BuilderBaseToppingState(
    open val optionGroup: BuilderOptionsEnum,
    open val title: String = "",
    open val additional: Boolean? = null,
    open val available: List<Value> = emptyList(),
    open val selected: List<SelectedValueItem> = emptyList(),
    open val hasParts: Boolean? = null,
    open val hasPortions: Boolean? = null,
    open val portionOptions: List<PortionOption>? = null,
    open val partOptions: List<PartOption>? = null,
    open val isVisible: Boolean = false,
    open val isCheckboxEnabledForPizzaBuilders: Boolean = false,
    open val showToppingHelperText: Boolean = false,
    open val addMoreToppings: AddMoreToppings? = null,
) {
    /**
     * Each concrete state decides whether its selections may be changed, because the base class
     * holds no rule of its own.
     */
    abstract fun shouldAllowEdit(): Boolean

}
