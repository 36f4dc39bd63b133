/*
 * Drives a delivery address form screen. It keeps the form, saved-address, action, geolocation-CTA
 * and permission states as flows for the UI to collect, and changes them only in response to
 * events passed to dispatch. Initialize first waits for the startup job, which decides whether the
 * customer is profiled and builds the per-type forms. It then reuses existing state, loads saved
 * addresses, or shows a blank house form. Prefill from stored address info or device location
 * always goes through updatedAddressForm into the main form or the saved-address sub form. Campus
 * region, site and building lists load as a chain, and the chosen ids are kept in fields and
 * copied into the address data emitted on continue.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.ContingencyPlanUseCase
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domlocationsdk.domain.model.CustomerLocationInfo
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.commons.updateFields
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormActionState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormContract
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormEvent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.deliveryaddressform.SavedAddressUiModel
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.domain.model.AddressFormToUpdate
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.CampusSite
import com.bralenor.domservicemethod.domain.model.SavedAddress
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions
import com.bralenor.domservicemethod.domain.usecase.FetchCampusBuildingsUseCase
import com.bralenor.domservicemethod.domain.usecase.FetchCampusSitesUseCase
import com.bralenor.domservicemethod.domain.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.domain.usecase.GetSavedAddressListUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.GeolocationUseCase
import com.bralenor.domservicemethod.presentation.mappers.SavedAddressUiModelMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The class is also a CoroutineScope whose context is the injected one. Most work uses
 * viewModelScope.launch(coroutineContext), so jobs are cancelled with the view model but run on IO
 * unless another context is passed in. The calls that use plain viewModelScope.launch run on that
 * scope's own dispatcher instead.
 */
internal class DeliveryAddressFormViewModel(
    private val fetchCampusRegionUseCase: GetCampusRegionUseCase,
    private val getSavedAddressUseCase: GetSavedAddressListUseCase,
    private val savedAddressUiModelMapper: SavedAddressUiModelMapper,
    private val fetchCampusSitesUseCase: FetchCampusSitesUseCase,
    private val fetchCampusBuildingsUseCase: FetchCampusBuildingsUseCase,
    private val storageIterator: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val contingencyPlanUseCase: ContingencyPlanUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val geolocationUseCase: GeolocationUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(),
    DeliveryAddressFormContract,
    CoroutineScope {

    private val _buttonState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val buttonState: StateFlow<Boolean> = _buttonState

    /**
     * Set false each time autofill starts, and true only once stored address info has actually
     * been found.
     */
    private val _closeButtonState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val closeButtonState: StateFlow<Boolean> = _closeButtonState

    /**
     * Holds the main form. Whether this is Success decides which continue path runs, and
     * initDeliveryAddressForm reads it as hasNoSavedAddress.
     */
    private val _formFieldsState: MutableStateFlow<DeliveryAddressFormFieldsState> =
        MutableStateFlow(DeliveryAddressFormFieldsState.Initial)
    /**
     * Holds the saved-address list plus its own nested form state for entering another address.
     * Every update below rebuilds a Success that copies the list, position and flag, and replaces
     * only what changes.
     */
    private val _savedAddressState: MutableStateFlow<DeliveryAddressFormSavedAddressState> =
        MutableStateFlow(DeliveryAddressFormSavedAddressState.Initial)

    /**
     * Holds a one-shot navigation action; ClearAction resets it to Initial.
     */
    private val _actionState: MutableStateFlow<DeliveryAddressFormActionState> =
        MutableStateFlow(DeliveryAddressFormActionState.Initial)
    private val _geolocationCTAState: MutableStateFlow<GeolocationCTAState> =
        MutableStateFlow(GeolocationCTAState.Hidden)

    /**
     * True when storage holds customer info; this is decided once in init.
     */
    private val _isUserProfiled = MutableStateFlow(false)
    private val isUserProfiledFlow = _isUserProfiled.asStateFlow()

    /**
     * Written only by CheckLocationRequestPermission, from the result of
     * shouldAutoFillLocationInfo.
     */
    private val _shouldRequestLocationPermission = MutableStateFlow(false)
    private val shouldRequestLocationPermissionFlow = _shouldRequestLocationPermission.asStateFlow()

    override val actionState: StateFlow<DeliveryAddressFormActionState>
        get() = _actionState.asStateFlow()
    override val formFieldsState: StateFlow<DeliveryAddressFormFieldsState>
        get() = _formFieldsState.asStateFlow()
    override val geolocationCTAState: StateFlow<GeolocationCTAState>
        get() = _geolocationCTAState.asStateFlow()
    override val savedAddressState: StateFlow<DeliveryAddressFormSavedAddressState>
        get() = _savedAddressState.asStateFlow()
    val shouldRequestLocationPermission: StateFlow<Boolean>
        get() = shouldRequestLocationPermissionFlow
    val isUserProfiled: StateFlow<Boolean>
        get() = isUserProfiledFlow

    /**
     * Per-type field lists built in init. The map is null until the init job finishes, and until
     * then updatedAddressForm returns without changes. Each prefill replaces the map with the
     * result of updateFields. Forms shown to the UI are copied out of it by wrapping each field in
     * a new mutableStateOf.
     */
    private var fullAddressForm: LinkedHashMap<AddressType, List<InputField>>? = null
    /**
     * Holds the last region list fetched, or backoffCampusRegions after an empty result or an
     * error. It starts empty and supplies campusRegions to every form state built in
     * updateFormFieldsState.
     */
    private var campusRegionsFetched: List<CampusRegion> = arrayListOf()
    /**
     * Filled from the geolocation release flag inside initDeliveryAddressForm's coroutine.
     * fetchAddressForm, initDeliveryAddressForm and updateFormFieldsState read it to decide CTA
     * visibility.
     */
    private var hasGeolocationEnabled = false
    /**
     * Cached device location; null means none has been fetched yet. While it is null,
     * shouldAutoFillLocationInfo may allow autofill, and switching to another-address type may
     * prefill from stored address info.
     */
    private var customerLocationInfo: CustomerLocationInfo? = null

    /**
     * These six fields hold the campus selection that is copied into the address data on continue.
     * clearCampusBase nulls all of them whenever the address type changes.
     */
    private var storeId: String? = null
    private var campusRegionId: String? = null
    private var campusSitesId: String? = null
    private var campusName: String? = null
    private var campusBuildingId: String? = null
    private var campusBuildingName: String? = null
    /**
     * Joined by the Initialize event before the form is set up.
     */
    private var initJob: Job? = null

    init {
        // Work runs on the injected context, IO by default. Initialize waits for this job before
        // building the form.
        initJob = viewModelScope.launch(coroutineContext) {
            // The profiled flag must be set before the forms are built, because it is passed
            // straight into buildAddressFormsV2.
            _isUserProfiled.update {
                storageIterator.getCustomerInfo() != null
            }
            fullAddressForm = AddressType.buildAddressFormsV2(_isUserProfiled.value)
        }
    }

    /**
     * Prefills from stored address info, but only when the save order settings flag is on; with no
     * info it stops silently. The type is chosen as the explicit argument, then the stored type,
     * then HOUSE. For example, a null argument with stored CAMPUS_BASE gives CAMPUS_BASE. Only in
     * that case are the campus region and the site and building chain restored. Type switches
     * always pass an argument, so they never restore a campus.
     */
    private fun autoFillUserAddress(addressType: AddressType? = null, isSavedAddress: Boolean = false) {
        // Reset before the async lookup so a true value from an earlier prefill does not remain
        // when no info is found this time.
        _closeButtonState.value = false
        viewModelScope.launch(coroutineContext) {
            if (contingencyPlanUseCase.isSaveOrderSettingsEnabled()) {
                val info = addressInfoUseCase.getAddressInfo() ?: return@launch
                _closeButtonState.value = true
                val addressTypeFromInfo = addressType ?: info.addressType ?: AddressType.HOUSE
                updatedAddressForm(
                    AddressFormToUpdate(
                        addressType = addressTypeFromInfo,
                        addressName = info.nickname,
                        apartmentName = info.apartmentName,
                        businessName = info.businessName,
                        city = info.city,
                        hotelName = info.hotelName,
                        roomNumber = info.roomNumber,
                        state = info.state,
                        campusRegion = info.state.takeIf { addressType == null && info.addressType == AddressType.CAMPUS_BASE },
                        campus = info.campusName,
                        building = info.buildingName,
                        street = info.streetAddress,
                        suiteApt = info.suiteApt,
                        unitNumber = info.unitNumber,
                        zipCode = info.zipCode,
                    ),
                    isSavedAddress,
                )
                // Restores the campus chain. fetchAndUpdateCampusSites stores the region id and
                // reloads sites, and fetchAndUpdateCampusBuildings stores the site id and name and
                // loads buildings. The stored building id and name and the current store id are
                // then kept for continue.
                if (addressType == null && info.addressType == AddressType.CAMPUS_BASE) {
                    fetchAndUpdateCampusSites(info.campusRegionId)
                    fetchAndUpdateCampusBuildings(
                        info.campusId,
                        info.campusName,
                    )
                    campusBuildingId = info.buildingId
                    campusBuildingName = info.buildingName
                    storeId = getInfoStoreUseCase.get()?.id
                }
            }
        }
    }

    /**
     * Runs after switching to an another-address type. It autofills the sub form and shows the CTA
     * only when the lookup gives null. indexOfSavedAddressInfo returns 0 when the flag is off or
     * no info exists, so nothing is filled then. A failed saved-address call gives a null list,
     * which also yields null and therefore does autofill.
     */
    private fun autoFillUserAddressOnUpdateSelectedAddressTypeToOtherAddress(addressType: String) {
        viewModelScope.launch(coroutineContext) {
            val savedAddressList: List<SavedAddress>? =
                getSavedAddressUseCase.execute().successOrNull()
            val selectedAddressTypePosition = savedAddressList?.indexOfSavedAddressInfo()
            if (selectedAddressTypePosition == null) {
                autoFillUserAddress(toAddressType(addressType), true)
                _geolocationCTAState.update { GeolocationCTAState.Visible }
            }
        }
    }

    /**
     * Runs on viewModelScope's own dispatcher and publishes the autofill decision as the
     * permission flag.
     */
    private fun checkLocationRequestPermission() {
        viewModelScope.launch {
            _shouldRequestLocationPermission.update {
                shouldAutoFillLocationInfo()
            }
        }
    }

    private fun clearCampusBase() {
        storeId = null
        campusRegionId = null
        campusSitesId = null
        campusName = null
        campusBuildingId = null
        campusBuildingName = null
    }

    /**
     * Validates the main form. If validation fails, or the form or type is missing, nothing is
     * emitted and the screen stays. The campus building list is passed so campus coordinates can
     * be attached.
     */
    private fun continueForDeliveryUsingNoProfiledAddress() {
        val formFields: List<MutableState<InputField>>? = _formFieldsState.value.formData?.currentForm
        val addressType: AddressType? = _formFieldsState.value.formData?.currentAddressTypeSelected
        val campusBuildings = _formFieldsState.value.formData?.campusBuildings
        if (formFields != null && formFields.validate().isTrue && addressType != null) {
            val addressFullData = createAddressDataFromFormWithStoreId(
                addressType,
                formFields,
                storeId,
                campusRegionId,
                campusSitesId,
                campusBuildingId,
                campusName,
                campusBuildingName,
                campusBuildings,
            )
            _actionState.update {
                DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(addressFullData)
            }
        }
    }

    /**
     * There are two sources. With usingOtherAddress, the sub form is validated like the main form
     * but without a building list, so no campus coordinates are attached. Otherwise the saved
     * address at the reported position is used directly.
     */
    private fun continueForDeliveryUsingProfiledAddress(
        usingOtherAddress: Boolean,
        selectedSavedAddressPosition: Int,
    ) {
        var selectedAddressType: AddressType? = null
        var selectedSavedAddress: SavedAddressUiModel? = null
        if (usingOtherAddress) {
            val formFields: List<MutableState<InputField>>? =
                _savedAddressState.value.savedAddress?.deliveryAddressFields?.formData?.currentForm
            selectedAddressType =
                _savedAddressState.value.savedAddress?.deliveryAddressFields?.formData?.currentAddressTypeSelected
            if (formFields != null && formFields.validate().isTrue && selectedAddressType != null) {
                val addressFullData = createAddressDataFromFormWithStoreId(
                    selectedAddressType,
                    formFields,
                    storeId,
                    campusRegionId,
                    campusSitesId,
                    campusBuildingId,
                    campusName,
                    campusBuildingName,
                )
                _actionState.update {
                    DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(addressFullData)
                }
            }
        } else {
            // A null saved-address list leaves selectedSavedAddress null, and then no action is
            // emitted.
            selectedSavedAddress = _savedAddressState.value.savedAddress?.savedAddressList?.get(selectedSavedAddressPosition)
            if (selectedSavedAddress != null) {
                val addressFullData =
                    createAddressDataFromSavedAddress(selectedSavedAddress)
                _actionState.update {
                    DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(addressFullData)
                }
            }
        }
    }

    /**
     * Coordinates are added only for CAMPUS_BASE, when both the building list and the building id
     * are present. The matching building's latitude and longitude must both parse as Double. For
     * example, "40.5" and "-73.2" give LatLng(40.5, -73.2), while "40.5" and "" give null. Every
     * other type gets null.
     */
    private fun createAddressDataFromFormWithStoreId(
        addressType: AddressType,
        currentForm: List<MutableState<InputField>>,
        storeId: String?,
        campusRegionId: String?,
        campusSitesId: String?,
        campusBuildingId: String?,
        campusName: String?,
        campusBuildingName: String?,
        campusBuildings: List<CampusBuilding>? = null,
    ): DeliveryAddressFullAddressData {
        val campusLatLong: LatLng? = if (addressType == AddressType.CAMPUS_BASE) {
            campusBuildings?.let {
                campusBuildingId?.let {
                    campusBuildings
                        .firstOrNull { building -> building.buildingId == campusBuildingId }
                        ?.let { campusBuilding ->
                            val lat = campusBuilding.latitude?.toDoubleOrNull()
                            val lng = campusBuilding.longitude?.toDoubleOrNull()
                            if (lat != null && lng != null) LatLng(
                                lat,
                                lng
                            ) else null
                        }
                }
            }
        } else null
        // The field list is wrapped in a new mutableStateOf, so the address data holds its own
        // state holder.
        return DeliveryAddressFullAddressData.createAddressData(
            addressType,
            campusRegionId,
            campusSitesId,
            campusName,
            campusBuildingId,
            campusBuildingName,
            storeId,
            mutableStateOf(currentForm),
        ).apply {
            setCampusBuildingLatLng(latLng = campusLatLong)
        }
    }

    private fun createAddressDataFromSavedAddress(selectedSavedAddress: SavedAddressUiModel) =
        DeliveryAddressFullAddressData.createAddressData(selectedSavedAddress)

    /**
     * Shows the blank house form at once: Loading, then Success, with regions empty until the
     * region callback fills them. Only hasGeolocationEnabled is passed to the CTA check. The other
     * flags default to false, so !isUserProfiled holds and the CTA is visible exactly when the
     * flag is true. Autofill from stored info runs last.
     */
    private fun fetchAddressForm() {
        _formFieldsState.update { DeliveryAddressFormFieldsState.Loading }
        val currentForm = fullAddressForm?.get(AddressType.HOUSE)?.map { mutableStateOf(it) }
        handleToGeolocationCTAState(
            hasGeolocationEnabled = hasGeolocationEnabled,
        )
        _formFieldsState.update {
            DeliveryAddressFormFieldsState.Success(
                currentForm = currentForm ?: emptyList(),
                currentAddressTypeSelected = AddressType.HOUSE,
                currentAddressTypeList = AddressType.addressTypeOptionList(),
                campusRegions = arrayListOf(),
            )
        }

        fetchAndUpdateCampusRegion(
            ::onAddressFormFetched,
            ::onAddressFormFetchError,
        )
        autoFillUserAddress()
    }

    /**
     * An empty result falls back to backoffCampusRegions. The list is cached even when the main
     * form is not Success, so forms built later still get regions.
     */
    private fun onAddressFormFetched(regions: List<CampusRegion>) {
        campusRegionsFetched = regions.ifEmpty { backoffCampusRegions }
        val state = formFieldsState.value.formData ?: return
        _formFieldsState.update {
            state.updateField(campusRegions = regions.ifEmpty { backoffCampusRegions })
        }
    }

    /**
     * An error uses the same fallback list as an empty result.
     */
    private fun onAddressFormFetchError(handlingError: DOMHandlingError) {
        campusRegionsFetched = backoffCampusRegions
        val state = formFieldsState.value.formData ?: return

        _formFieldsState.update {
            state.updateField(campusRegions = backoffCampusRegions)
        }
    }

    /**
     * The site id and name are stored even when the id is not numeric. Buildings are fetched only
     * for a numeric id, for example "7" becomes 7, while "abc" fetches nothing.
     */
    private fun fetchAndUpdateCampusBuildings(
        campusSitesId: String?,
        campusName: String?,
    ) {
        this.campusSitesId = campusSitesId
        this.campusName = campusName
        if (campusSitesId != null) {
            fetchCampusBuildings(campusSitesId.toIntOrNull() ?: return, ::onCampusBuildingsFetched, ::onCampusBuildingsFetchError)
        }
    }

    /**
     * Replaces only the building list of the main form. The result is dropped when the main form
     * is not Success.
     */
    private fun onCampusBuildingsFetched(campusBuilding: List<CampusBuilding>) {
        val state = formFieldsState.value.formData ?: return
        _formFieldsState.update {
            state.updateField(campusBuildings = campusBuilding)
        }
    }

    private fun onCampusBuildingsFetchError(handlingError: DOMHandlingError) {
    }

    /**
     * This is the another-address counterpart; here only the site id is stored, not the campus
     * name.
     */
    private fun fetchAndUpdateCampusBuildingsToOtherAddress(campusSitesId: String?) {
        this.campusSitesId = campusSitesId
        if (campusSitesId != null) {
            fetchCampusBuildings(
                campusSitesId.toIntOrNull() ?: return,
                ::onCampusBuildingsToOtherAddressFetched,
                ::onCampusBuildingsOtherAddressFetchError,
            )
        }
    }

    /**
     * Builds on the saved-address state as it is when the buildings arrive. Nothing happens if
     * that state is not Success.
     */
    private fun onCampusBuildingsToOtherAddressFetched(campusBuilding: List<CampusBuilding>) {
        val state = _savedAddressState.value.savedAddress ?: return
        _savedAddressState.update {
            DeliveryAddressFormSavedAddressState.Success(
                savedAddressList = state.savedAddressList,
                selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                isUsingOtherAddress = state.isUsingOtherAddress,
                deliveryAddressFields = state.deliveryAddressFields.formData?.updateField(
                    campusBuildings = campusBuilding,
                ) ?: DeliveryAddressFormFieldsState.Initial,
            )
        }
    }

    private fun onCampusBuildingsOtherAddressFetchError(handlingError: DOMHandlingError) {
    }

    /**
     * The callbacks run inside the launched coroutine, so the flows they update are written from
     * the injected context, which is IO by default.
     */
    private fun fetchAndUpdateCampusRegion(
        onSuccess: (regions: List<CampusRegion>) -> Unit,
        onError: (handlingError: DOMHandlingError) -> Unit,
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusRegionUseCase
                .execute()
                .onSuccess { onSuccess.invoke(it) }
                .onFailure { onError.invoke(it) }
        }
    }

    /**
     * Stores the region id first. For a numeric id it clears both the site and building lists
     * before fetching, so buildings from a previous region do not stay next to the new sites. A
     * non-numeric id is kept, but nothing is cleared or fetched.
     */
    private fun fetchAndUpdateCampusSites(campusRegionId: String?) {
        this.campusRegionId = campusRegionId
        if (campusRegionId != null) {
            val regionId = campusRegionId.toIntOrNull() ?: return
            val state = formFieldsState.value.formData
            if (state != null) {
                _formFieldsState.update {
                    state.updateField(
                        campusSites = emptyList(),
                        campusBuildings = emptyList(),
                    )
                }
            }
            fetchCampusSites(regionId, ::onCampusSitesFetched, ::onCampusSitesOfRegionFetchError)
        }
    }

    private fun onCampusSitesFetched(campusSites: List<CampusSite>) {
        val state = formFieldsState.value.formData ?: return
        _formFieldsState.update {
            state.updateField(
                campusSites = campusSites,
            )
        }
    }

    private fun onCampusSitesOfRegionFetchError(handlingError: DOMHandlingError) {
    }

    /**
     * Same steps as fetchAndUpdateCampusSites, but against the nested form inside the
     * saved-address state.
     */
    private fun fetchAndUpdateCampusSitesToOtherAddress(campusRegionId: String?) {
        this.campusRegionId = campusRegionId
        if (campusRegionId != null) {
            val regionId = campusRegionId.toIntOrNull() ?: return
            val state = _savedAddressState.value.savedAddress
            if (state != null) {
                _savedAddressState.update {
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = state.savedAddressList,
                        selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                        isUsingOtherAddress = state.isUsingOtherAddress,
                        deliveryAddressFields = state.deliveryAddressFields.formData?.updateField(
                            campusSites = emptyList(),
                            campusBuildings = emptyList(),
                        ) ?: DeliveryAddressFormFieldsState.Initial,
                    )
                }
            }
            // The success callback works on the saved address state current when the sites arrive
            fetchCampusSites(
                regionId,
                { campusSites -> onCampusSitesToOtherAddressFetched(_savedAddressState.value.savedAddress, campusSites) },
                ::onCampusSitesToOtherAddressFetchError,
            )
        }
    }

    /**
     * The update builds on the saved address state passed in.
     */
    private fun onCampusSitesToOtherAddressFetched(
        state: DeliveryAddressFormSavedAddressState.Success?,
        campusSites: List<CampusSite>,
    ) {
        if (state != null) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = state.deliveryAddressFields.formData?.updateField(
                        campusSites = campusSites,
                    ) ?: DeliveryAddressFormFieldsState.Initial,
                )
            }
        }
    }

    private fun onCampusSitesToOtherAddressFetchError(handlingError: DOMHandlingError) {
    }

    /**
     * Fetches buildings for the site on the injected context and hands the result to exactly one
     * of the two callbacks.
     */
    private fun fetchCampusBuildings(
        siteId: Int,
        onSuccess: (List<CampusBuilding>) -> Unit,
        onError: (handlingError: DOMHandlingError) -> Unit,
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusBuildingsUseCase.execute(siteId)
                .onSuccess { campusBuilding -> onSuccess.invoke(campusBuilding) }
                .onFailure { error -> onError.invoke(error) }
        }
    }

    /**
     * Fetches sites for the region on the injected context and hands the result to exactly one of
     * the two callbacks.
     */
    private fun fetchCampusSites(
        regionId: Int,
        onSuccess: (List<CampusSite>) -> Unit,
        onError: (handlingError: DOMHandlingError) -> Unit,
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusSitesUseCase.execute(regionId)
                .onSuccess { campusSites -> onSuccess.invoke(campusSites) }
                .onFailure { error -> onError.invoke(error) }
        }
    }

    /**
     * Sets the saved-address state to Loading and then checks, inside the coroutine, whether a
     * saved-address Success is present before calling the use case.
     */
    private fun fetchSavedAddressForm() {
        _savedAddressState.update { DeliveryAddressFormSavedAddressState.Loading }
        viewModelScope.launch(context = coroutineContext) {
            if (_savedAddressState.value.savedAddress != null) return@launch
            val result = getSavedAddressUseCase.execute()
            result.toPresentationStateSuspended(
                success = {
                    applySavedAddresses()
                },
                loading = {
                    resetSavedAddressOnError()
                },
            )
        }
    }

    private fun applySavedAddresses() {
        return
    }

    private fun resetSavedAddressOnError() {
        return
    }

    /**
     * The path is chosen by the main form state, not by the arguments. If the main form is
     * Success, the non-profiled path runs and ignores both arguments; otherwise the profiled path
     * uses them. updateSelectedAddressTypeToOtherAddress resets the main form to Initial, so after
     * that switch the profiled path is taken.
     */
    private fun getAddressDataAndContinueForDelivery(
        usingOtherAddress: Boolean,
        selectedSavedAddressPosition: Int,
    ) {
        val state = _formFieldsState.value
        return if (state is DeliveryAddressFormFieldsState.Success) {
            continueForDeliveryUsingNoProfiledAddress()
        } else {
            continueForDeliveryUsingProfiledAddress(usingOtherAddress, selectedSavedAddressPosition)
        }
    }

    /**
     * Runs when autofill is allowed or the CTA was clicked. The target form is set to Loading
     * first. It is then refilled as HOUSE with city, state and zip from the location, which become
     * empty strings when missing. Hotel, room, building, suite and unit are written as empty
     * strings, which are non-null and so replace earlier values. A null street is left out of the
     * update.
     */
    private fun getCustomerLocationInfo(
        isUsingOtherAddress: Boolean,
        wasGeolocationCTAClicked: Boolean,
    ) {
        viewModelScope.launch {
            val shouldGetLocationInfo =
                shouldAutoFillLocationInfo() || wasGeolocationCTAClicked
            if (shouldGetLocationInfo) {
                resetAddressFields(isUsingOtherAddress)
                // Caching the location makes shouldAutoFillLocationInfo return false from now on,
                // and stops the stored-info autofill when switching to another address.
                customerLocationInfo = getLocationUseCase.getLocation()

                val streetAddress = customerLocationInfo?.streetAddress
                val updatedZipCode =
                    customerLocationInfo?.zipCode.orEmpty()
                val updatedCityName =
                    customerLocationInfo?.city.orEmpty()
                val updatedStateAbbreviation =
                    customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty()

                updatedAddressForm(
                    AddressFormToUpdate(
                        addressType = AddressType.HOUSE,
                        city = updatedCityName,
                        hotelName = "",
                        roomNumber = "",
                        state = updatedStateAbbreviation,
                        building = "",
                        street = streetAddress,
                        suiteApt = "",
                        unitNumber = "",
                        zipCode = updatedZipCode,
                    ),
                    isSavedAddress = isUsingOtherAddress,
                )
            }
        }
    }

    /**
     * Prefills the new type from the cached location. CAMPUS_BASE gets the state abbreviation as
     * its campus region and no street; other types get state and street. With no location, city,
     * state and zip are empty strings. The updated list for that type is then read back out of
     * fullAddressForm.
     */
    private fun getUpdatedFormByAddressType(addressTypeString: String): Pair<AddressType, List<MutableState<InputField>>?> {
        val address = toAddressType(addressTypeString)
        val updatedZipCode =
            customerLocationInfo?.zipCode.orEmpty()
        val updatedCityName =
            customerLocationInfo?.city.orEmpty()
        val updatedStateAbbreviation =
            customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty()
        val streetAddress = customerLocationInfo?.streetAddress
        when (address) {
            AddressType.CAMPUS_BASE -> {
                updatedAddressForm(
                    AddressFormToUpdate(
                        addressType = address,
                        city = updatedCityName,
                        campusRegion = updatedStateAbbreviation,
                        zipCode = updatedZipCode,
                    ),
                    isSavedAddress = false,
                )
            }

            else -> {
                updatedAddressForm(
                    AddressFormToUpdate(
                        addressType = address,
                        city = updatedCityName,
                        state = updatedStateAbbreviation,
                        street = streetAddress,
                        zipCode = updatedZipCode,
                    ),
                    isSavedAddress = false,
                )
            }
        }
        val currentForm = fullAddressForm?.get(address)?.map { mutableStateOf(it) }
        return Pair(address, currentForm)
    }

    /**
     * The CTA is visible when the flag is on and at least one holds: using another address, not
     * profiled, or hasNoSavedAddress false. All parameters default to false. For example,
     * initDeliveryAddressForm passes isUserProfiled true and leaves hasNoSavedAddress false, so
     * the CTA is visible exactly when the flag is on.
     */
    private fun handleToGeolocationCTAState(
        isUsingOtherAddress: Boolean = false,
        isUserProfiled: Boolean = false,
        hasGeolocationEnabled: Boolean = false,
        hasNoSavedAddress: Boolean = false,
    ) {
        when {
            hasGeolocationEnabled && isUsingOtherAddress -> {
                _geolocationCTAState.update { GeolocationCTAState.Visible }
            }

            hasGeolocationEnabled && !isUserProfiled -> {
                _geolocationCTAState.update { GeolocationCTAState.Visible }
            }

            hasGeolocationEnabled && !hasNoSavedAddress -> {
                _geolocationCTAState.update { GeolocationCTAState.Visible }
            }

            else -> {
                _geolocationCTAState.update { GeolocationCTAState.Hidden }
            }
        }
    }

    /**
     * Compares nickname, street, city and state case-insensitively, so "Home" matches "HOME". It
     * returns 0 when the flag is off or no info is stored, the index when a match is found, and
     * null when there is no match.
     */
    private suspend fun List<SavedAddress>.indexOfSavedAddressInfo(): Int? {
        if (!contingencyPlanUseCase.isSaveOrderSettingsEnabled()) return 0
        val info = addressInfoUseCase.getAddressInfo() ?: return 0
        val index = this.indexOfFirst { address ->
            address.nickname?.lowercase() == info.nickname?.lowercase() &&
                    address.streetAddress?.lowercase() == info.streetAddress.lowercase() &&
                    address.city?.lowercase() == info.city.lowercase() &&
                    address.state?.lowercase() == info.state.lowercase()
        }
        return if (index != -1) index else null
    }

    /**
     * The saved state, the profiled flag and whether the main form is already Success are read
     * before branching. The first matching branch wins.
     */
    private fun initDeliveryAddressForm() {
        val state = _savedAddressState.value.savedAddress
        val isUserProfiled = _isUserProfiled.value
        val hasNoSavedAddress = _formFieldsState.value is DeliveryAddressFormFieldsState.Success

        // Loads the release flag into hasGeolocationEnabled in its own coroutine, on
        // viewModelScope's dispatcher.
        viewModelScope.launch {
            hasGeolocationEnabled = geolocationUseCase.isReleaseFlagEnabled()
        }

        when {
            // Existing saved-address state is emitted again as a new Success with the same
            // content.
            state != null -> _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = state.deliveryAddressFields,
                )
            }

            hasNoSavedAddress -> {
                handleToGeolocationCTAState(
                    isUserProfiled = isUserProfiled,
                    hasGeolocationEnabled = hasGeolocationEnabled,
                )
                _formFieldsState.update { formFieldsState.value }
            }

            // A profiled customer with no existing state loads saved addresses; anyone else gets
            // the blank house form.
            isUserProfiled -> fetchSavedAddressForm()
            else -> fetchAddressForm()
        }
    }

    /**
     * Puts a Loading placeholder into the form about to be refilled. This is the nested form only
     * when another address is used and the saved state is Success. Otherwise it is the main form,
     * and the CTA is hidden.
     */
    private fun resetAddressFields(isUsingOtherAddress: Boolean) {
        val state = _savedAddressState.value.savedAddress
        if (isUsingOtherAddress && state != null) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = DeliveryAddressFormFieldsState.Loading,
                )
            }
        } else {
            _geolocationCTAState.update { GeolocationCTAState.Hidden }
            _formFieldsState.update { DeliveryAddressFormFieldsState.Loading }
        }
    }

    /**
     * Returns true only when the release flag is on, no location is cached, and save order
     * settings is not in effect, meaning no store is selected or that flag is off. For example, a
     * selected store with the flag on gives false.
     */
    private suspend fun shouldAutoFillLocationInfo(): Boolean {
        val hasStoreSelected = getInfoStoreUseCase.get() != null
        // True while no location has been cached yet.
        val hasStoredLocationData = customerLocationInfo == null
        // The save order settings flag is only checked when a store is selected
        val isSaveOrderSettingsEnabled =
            hasStoreSelected && contingencyPlanUseCase.isSaveOrderSettingsEnabled()
        val shouldAutofill =
            geolocationUseCase.isReleaseFlagEnabled() &&
                    !isSaveOrderSettingsEnabled &&
                    hasStoredLocationData
        return shouldAutofill
    }

    /**
     * Any string that safeValueOf does not recognise becomes HOUSE.
     */
    private fun toAddressType(addressType: String) =
        AddressType.safeValueOf(addressType) ?: AddressType.HOUSE

    /**
     * Sends the form to one of two places. With isSavedAddress false and no saved state, it goes
     * to the main form. Whenever saved state exists, it replaces the nested form regardless of
     * isSavedAddress. With isSavedAddress true and no saved state, nothing is emitted.
     */
    private fun updateFormFieldsState(
        newForm: List<MutableState<InputField>>,
        addressType: AddressType,
        isSavedAddress: Boolean,
    ) {
        val newState = DeliveryAddressFormFieldsState.Success(
            currentForm = newForm,
            currentAddressTypeSelected = addressType,
            currentAddressTypeList = AddressType.addressTypeOptionList(),
            campusRegions = campusRegionsFetched,
        )

        val state = _savedAddressState.value.savedAddress

        when {
            !isSavedAddress && state == null -> {
                // A cached location with a state id also triggers a campus site fetch for that id,
                // which resets the region selection.
                customerLocationInfo?.stateUSInfo?.id?.let {
                    fetchAndUpdateCampusSites(it.toInt().toString())
                }
                handleToGeolocationCTAState(hasGeolocationEnabled = hasGeolocationEnabled)
                _formFieldsState.update { newState }
            }

            state != null -> {
                _savedAddressState.update {
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = state.savedAddressList,
                        selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                        isUsingOtherAddress = state.isUsingOtherAddress,
                        deliveryAddressFields = newState,
                    )
                }
            }
        }
    }

    /**
     * Main-form type switch. It replaces the form and selected type when the main form is Success,
     * then autofills with an explicit type, so the campus chain is not restored.
     */
    private fun updateSelectedAddressType(addressType: String) {
        val (address, currentForm) = getUpdatedFormByAddressType(addressType)
        val state = formFieldsState.value.formData
        if (state != null) {
            _formFieldsState.update {
                state.updateField(
                    currentForm = currentForm ?: emptyList(),
                    currentAddressTypeSelected = address,
                )
            }
        }
        autoFillUserAddress(toAddressType(addressType))
    }

    /**
     * Type switch for the another-address sub form.
     */
    private fun updateSelectedAddressTypeToOtherAddress(addressType: String) {
        val (address, currentForm) = getUpdatedFormByAddressType(addressType)
        val state = _savedAddressState.value.savedAddress
        if (state != null) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = state.deliveryAddressFields.formData?.updateField(
                        currentForm = currentForm ?: emptyList(),
                        currentAddressTypeSelected = address,
                    ) ?: DeliveryAddressFormFieldsState.Initial,
                )
            }
        }

        // Resetting the main form to Initial makes continue take the profiled path.
        _formFieldsState.update { DeliveryAddressFormFieldsState.Initial }

        // Stored-info autofill applies only when no device location has been cached.
        if (customerLocationInfo == null) {
            autoFillUserAddressOnUpdateSelectedAddressTypeToOtherAddress(addressType)
        }
    }

    /**
     * Only non-null properties enter the map, keyed by field id, so null values are never passed
     * to updateFields. The method returns without changes while the forms are not built yet.
     */
    private fun updatedAddressForm(
        addressForm: AddressFormToUpdate,
        isSavedAddress: Boolean,
    ) {
        val fullAddressForm = fullAddressForm ?: return

        val addressFormToUpdate: MutableMap<InputFieldID, String?> = mutableMapOf()
        addressForm.addressName?.let { addressFormToUpdate[InputFieldID.ADDRESS_NAME] = it }
        addressForm.apartmentName?.let { addressFormToUpdate[InputFieldID.APARTMENT_NAME] = it }
        addressForm.businessName?.let { addressFormToUpdate[InputFieldID.BUSINESS_NAME] = it }
        addressForm.city?.let { addressFormToUpdate[InputFieldID.CITY] = it }
        addressForm.hotelName?.let { addressFormToUpdate[InputFieldID.HOTEL_NAME] = it }
        addressForm.roomNumber?.let { addressFormToUpdate[InputFieldID.ROOM_NUMBER] = it }
        addressForm.state?.let { addressFormToUpdate[InputFieldID.STATE] = it }
        addressForm.campusRegion?.let { addressFormToUpdate[InputFieldID.CAMPUS_REGION] = it }
        addressForm.campus?.let { addressFormToUpdate[InputFieldID.CAMPUS] = it }
        addressForm.building?.let { addressFormToUpdate[InputFieldID.BUILDING] = it }
        addressForm.street?.let { addressFormToUpdate[InputFieldID.STREET] = it }
        addressForm.suiteApt?.let { addressFormToUpdate[InputFieldID.SUITE_APT] = it }
        addressForm.unitNumber?.let { addressFormToUpdate[InputFieldID.UNIT_NUMBER] = it }
        addressForm.zipCode?.let { addressFormToUpdate[InputFieldID.ZIP_CODE] = it }

        this.fullAddressForm = fullAddressForm.updateFields(
            addressType = addressForm.addressType,
            formFields = addressFormToUpdate,
        )

        // Copies out the updated list for this type, wrapping each field in a new state holder. If
        // the type has no entry, the list is empty.
        val currentForm = this.fullAddressForm?.get(addressForm.addressType)?.map { mutableStateOf(it) } ?: emptyList()
        updateFormFieldsState(currentForm, addressForm.addressType, isSavedAddress)
    }

    /**
     * Each branch maps one UI event to the helpers above; the when is used as an expression
     * returning Unit.
     */
    override fun dispatch(event: DeliveryAddressFormEvent) {
        return when (event) {
            is DeliveryAddressFormEvent.Initialize -> {
                viewModelScope.launch {
                    // Waiting for the init job guarantees the profiled flag and the forms exist
                    // before the branches in initDeliveryAddressForm read them.
                    initJob?.join()
                    initDeliveryAddressForm()
                }
                // Needed because launch returns a Job, but dispatch returns Unit.
                Unit
            }
            is DeliveryAddressFormEvent.ClearAction ->
                _actionState.update { DeliveryAddressFormActionState.Initial }

            is DeliveryAddressFormEvent.OnChangeAddressType -> {
                // Campus ids are cleared before the switch so a previous campus selection is not
                // carried into the new address type.
                clearCampusBase()
                updateSelectedAddressType(event.addressType)
            }

            is DeliveryAddressFormEvent.OnChangeAddressTypeOtherAddress -> {
                // The same clearing applies before the another-address switch.
                clearCampusBase()
                updateSelectedAddressTypeToOtherAddress(event.addressType)
            }

            is DeliveryAddressFormEvent.OnChangeCampusBuilding -> {
                // The building choice is only recorded here. It is later used for the address data
                // and to look up campus coordinates on continue.
                storeId = event.storeId
                campusBuildingId = event.campusBuildingId
                campusBuildingName = event.buildingName
            }

            is DeliveryAddressFormEvent.OnChangeCampusRegion ->
                fetchAndUpdateCampusSites(event.campusRegionId)

            is DeliveryAddressFormEvent.OnChangeCampusRegionOtherAddress ->
                fetchAndUpdateCampusSitesToOtherAddress(event.campusRegionId)

            is DeliveryAddressFormEvent.OnChangeCampusSites -> {
                // Choosing a site stores its id and name and loads its buildings.
                fetchAndUpdateCampusBuildings(
                    event.campusSitesId,
                    event.campusName,
                )
            }

            is DeliveryAddressFormEvent.OnChangeCampusSitesOtherAddress -> {
                fetchAndUpdateCampusBuildingsToOtherAddress(event.campusSitesId)
            }

            is DeliveryAddressFormEvent.OnContinueForDeliveryPressed -> getAddressDataAndContinueForDelivery(
                event.isUsingOtherAddress,
                event.selectedSavedAddressPosition,
            )

            is DeliveryAddressFormEvent.GetCustomerLocationInfo -> getCustomerLocationInfo(
                event.isUsingOtherAddress,
                event.wasGeolocationCTAClicked,
            )

            is DeliveryAddressFormEvent.OnUserDeniedLocation -> fetchAddressForm()
            is DeliveryAddressFormEvent.ShowGeolocationCTA -> {
                // Besides showing the CTA, this marks the saved-address state as using another
                // address.
                _geolocationCTAState.update { GeolocationCTAState.Visible }
                val state = _savedAddressState.value.savedAddress
                if (state != null) {
                    _savedAddressState.update {
                        DeliveryAddressFormSavedAddressState.Success(
                            savedAddressList = state.savedAddressList,
                            selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                            isUsingOtherAddress = true,
                            deliveryAddressFields = state.deliveryAddressFields,
                        )
                    }
                }
            }

            is DeliveryAddressFormEvent.HideGeolocationCTA -> {
                // The reverse of ShowGeolocationCTA: it hides the CTA and marks the saved-address
                // state as no longer using another address.
                _geolocationCTAState.update { GeolocationCTAState.Hidden }
                val state = _savedAddressState.value.savedAddress
                if (state != null) {
                    _savedAddressState.update {
                        DeliveryAddressFormSavedAddressState.Success(
                            savedAddressList = state.savedAddressList,
                            selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                            isUsingOtherAddress = false,
                            deliveryAddressFields = state.deliveryAddressFields,
                        )
                    }
                }
            }

            is DeliveryAddressFormEvent.CheckLocationRequestPermission -> checkLocationRequestPermission()
        }
    }
}
