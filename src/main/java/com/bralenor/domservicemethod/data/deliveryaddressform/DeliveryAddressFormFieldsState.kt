/*
 * Models the address form's lifecycle as Initial, Loading or Success, and only Success carries
 * data. That data is the field holders, the selected address type with its options, and the campus
 * region, site and building lists. Changes go through updateField, which returns a new Success,
 * and formData gives nullable access without a type check.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.CampusSite

sealed class DeliveryAddressFormFieldsState {
    data object Initial : DeliveryAddressFormFieldsState()
    data object Loading : DeliveryAddressFormFieldsState()

    /**
     * Each form field is held in its own MutableState holder, so a field can change without
     * rebuilding the list.
     */
    data class Success(
        val currentForm: List<MutableState<InputField>>,
        val currentAddressTypeSelected: AddressType,
        val addressTypeOptionList: List<AddressType>,
        val campusRegions: List<CampusRegion> = arrayListOf(),
        val campusSites: List<CampusSite>? = null,
        val campusBuildings: List<CampusBuilding>? = null,
    ) : DeliveryAddressFormFieldsState() {

        /**
         * Every parameter defaults to null, and a null argument keeps the current value. So this
         * method cannot clear a field to null: for example, campusSites = null leaves the existing
         * sites in place.
         */
        fun updateField(
            currentForm: List<MutableState<InputField>>? = null,
            currentAddressTypeSelected: AddressType? = null,
            addressTypeOptionList: List<AddressType>? = null,
            campusRegions: List<CampusRegion>? = null,
            campusSites: List<CampusSite>? = null,
            campusBuildings: List<CampusBuilding>? = null,
        ): DeliveryAddressFormFieldsState {
            return copy(
                currentForm = currentForm ?: this.currentForm,
                currentAddressTypeSelected = currentAddressTypeSelected ?: this.currentAddressTypeSelected,
                addressTypeOptionList = addressTypeOptionList ?: this.addressTypeOptionList,
                campusRegions = campusRegions ?: this.campusRegions,
                campusSites = campusSites ?: this.campusSites,
                campusBuildings = campusBuildings ?: this.campusBuildings,
            )
        }
    }

    /**
     * Returns this as Success, or null for Initial and Loading.
     */
    val formData: Success?
        get() = this as? Success
}
