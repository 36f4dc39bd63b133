/*
 * Drives a delivery address form screen in two modes: a plain form for users without stored
 * customer info, and a saved-address list with an optional "other address" form for profiled
 * users. UI events arrive through dispatch, which updates private campus selections and rewrites
 * one of two state trees: the plain-form state, or the saved-address state whose
 * deliveryAddressFields holds the other-address form. A per-type map of input fields holds the
 * prefilled values; updatedAddressForm merges new values into it and republishes the selected
 * type's fields as fresh MutableState objects. Campus regions, sites and buildings load in a
 * cascade, each level clearing the levels below it, and the chosen ids are read only when continue
 * builds the address data. Initialize must be dispatched after construction; it waits for the init
 * job that decides profile status and builds the map.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.CampusSite
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.ContingencyPlanUseCase
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domlocationsdk.domain.model.CustomerLocationInfo
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.commons.updateFields
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.domain.model.SavedAddress
import com.bralenor.domservicemethod.presentation.mappers.SavedAddressUiModelMapper
import com.bralenor.domservicemethod.presentation.view.viewmodel.SavedAddressUiModel
import com.bralenor.domservicemethod.usecase.FetchCampusBuildingsUseCase
import com.bralenor.domservicemethod.usecase.FetchCampusSitesUseCase
import com.bralenor.domservicemethod.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.usecase.GetSavedAddressListUseCase
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormActionState
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormContract
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormEvent
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.GeolocationCTAState
import com.bralenor.domservicemethod.v2.domain.model.AddressFormToUpdate
import com.bralenor.domservicemethod.v2.featureflags.GeolocationUseCase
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
 * The coroutineContext parameter defaults to Dispatchers.IO, and most work starts as
 * viewModelScope.launch(coroutineContext), so it runs on that dispatcher but is still cancelled
 * with the ViewModel. The three launches that omit it run on viewModelScope's own main dispatcher.
 * Being a CoroutineScope only supplies that context here; no coroutine is launched directly on
 * this scope.
 */
internal class DeliveryAddressFormViewModel (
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
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope, DeliveryAddressFormContract {
    /**
     * Holds the field lists for every address type. It is built in init and replaced on each
     * updatedAddressForm call, and stays null until the init job finishes. Every reader treats
     * null as having no form, so form updates made before then are dropped.
     */
    private var fullAddressForm: LinkedHashMap<AddressType, List<InputField>>? = null
    private val _buttonState = MutableStateFlow(false)
    override val buttonState: StateFlow<Boolean> = _buttonState
    /**
     * Becomes non-null once a non-saved update builds the plain form, and resetAddressFields sets
     * it back to null. getAddressDataAndContinueForDelivery uses this nullness to choose between
     * the plain-form path and the profiled path.
     */
    private val _formFieldsState = MutableStateFlow<DeliveryAddressFormFieldsState?>(null)
    override val formFieldsState: StateFlow<DeliveryAddressFormFieldsState?>
        get() = _formFieldsState.asStateFlow()
    /**
     * For profiled users, Success carries the mapped saved addresses, the selected position,
     * whether the other-address form is in use, and that form's fields in deliveryAddressFields.
     */
    private val _savedAddressState = MutableStateFlow<DeliveryAddressFormSavedAddressState>(DeliveryAddressFormSavedAddressState.Initial)
    override val savedAddressState: StateFlow<DeliveryAddressFormSavedAddressState>
        get() = _savedAddressState.asStateFlow()
    private val _actionState = MutableStateFlow<DeliveryAddressFormActionState>(DeliveryAddressFormActionState.Initial)
    override val actionState: StateFlow<DeliveryAddressFormActionState>
        get() = _actionState.asStateFlow()
    /**
     * Set by handleToGeolocationCTAState, and directly by the ShowGeolocationCTA and
     * HideGeolocationCTA events.
     */
    private val _geolocationCTAState: MutableStateFlow<GeolocationCTAState> =
        MutableStateFlow(GeolocationCTAState.Hidden)
    override val geolocationCTAState: StateFlow<GeolocationCTAState>
        get() = _geolocationCTAState.asStateFlow()

    /**
     * Set once by the init job from whether stored customer info exists. It decides which form map
     * is built and whether Initialize loads saved addresses or the plain form.
     */
    private val _isUserProfiled = MutableStateFlow(false)
    val isUserProfiled: StateFlow<Boolean> = _isUserProfiled.asStateFlow()
    /**
     * Last result of the location lookup; null until GetCustomerLocationInfo has read a location.
     * Its zip, city and state prefill forms on address-type changes. While it is null, an
     * other-address type change falls back to stored address info.
     */
    private var customerLocationInfo: CustomerLocationInfo? = null
    /**
     * Written from the release flag in initDeliveryAddressForm and read by fetchAddressForm when
     * it sets the geolocation CTA; it is false until that flag has been read.
     */
    private var hasGeolocationEnabled: Boolean = false

    //   For campus mode only
    private var campusRegionId: String? = null
    /**
     * Site id exactly as the UI sends it. It is kept even when it is not numeric, but only a
     * numeric id triggers a building fetch.
     */
    private var campusSitesId: String? = null
    private var campusName: String? = null
    private var campusBuildingId: String? = null
    private var campusBuildingName: String? = null
    /**
     * Sent as the locationId of the built address data. It is set by OnChangeCampusBuilding or,
     * when autofill restores a stored campus address, from the info store.
     */
    private var storeId: String? = null
    /**
     * Cache of the last region response, so forms rebuilt in updateFormFieldsState keep their
     * region list without a new request.
     */
    private var campusRegionsFetched: List<CampusRegion> = arrayListOf()
    /**
     * Joined by Initialize, so initDeliveryAddressForm never runs before profile status and
     * fullAddressForm are set.
     */
    private var initJob: Job? = null

    init {
        initJob = viewModelScope.launch(coroutineContext) {
            // Profile status comes from stored customer info. The full form map is built only
            // after that, because the set of forms depends on whether the user is profiled.
            // Initialize waits for this job before building the form.
            _isUserProfiled.update { storageIterator.getCustomerInfo() != null }
            fullAddressForm = AddressType.buildAddressFormsV2(_isUserProfiled.value)
        }
    }

    /**
     * Prefills the form from stored address info when the save-order-settings contingency flag is
     * on; it does nothing if the flag is off or no info is stored. With addressType null (the
     * first fill), the stored type is used, falling back to HOUSE, and a stored campus address
     * also restores its region, sites, buildings and selections. With an explicit type, only the
     * plain fields are written into that type's form.
     */
    private fun autoFillUserAddress(
        addressType: AddressType? = null,
        isSavedAddress: Boolean = false
    ) {
        viewModelScope.launch(coroutineContext) {
            if(!contingencyPlanUseCase.isSaveOrderSettingsEnabled()) {
                return@launch
            }

            val addressInfo = addressInfoUseCase.getAddressInfo() ?: return@launch

            updatedAddressForm(
                addressForm = AddressFormToUpdate(
                    addressType = addressType ?: addressInfo.addressType ?: AddressType.HOUSE,
                    addressName = addressInfo.nickname,
                    apartmentName = addressInfo.apartmentName,
                    businessName = addressInfo.businessName,
                    city = addressInfo.city,
                    hotelName = addressInfo.hotelName,
                    roomNumber = addressInfo.roomNumber,
                    state = addressInfo.state,
                    campusRegion = if (addressType == null &&
                        addressInfo.addressType == AddressType.CAMPUS_BASE
                    ) {
                        // For a stored campus address, the region field takes its value from the
                        // stored state field.
                        addressInfo.state
                    } else {
                        null
                    },
                    campus = addressInfo.campusName,
                    building = addressInfo.buildingName,
                    street = addressInfo.streetAddress,
                    suiteApt = addressInfo.suiteApt,
                    unitNumber = addressInfo.unitNumber,
                    zipCode = addressInfo.zipCode
                ),
                isSavedAddress = isSavedAddress
            )

            // This runs after the form update, so the site and building fetches write into the
            // plain-form state that updatedAddressForm has just published. Each fetch also resets
            // this object's region and site ids to the stored ones.
            if (addressType == null && addressInfo.addressType == AddressType.CAMPUS_BASE) {
                fetchAndUpdateCampusSites(addressInfo.campusRegionId)
                fetchAndUpdateCampusBuildings(addressInfo.campusId, addressInfo.campusName)
                // Building id and name are set directly because the building list is still
                // loading, so they are sent on continue without any OnChangeCampusBuilding event.
                campusBuildingId = addressInfo.buildingId
                campusBuildingName = addressInfo.buildingName
                // The current store's id becomes the locationId for the restored campus address.
                storeId = getInfoStoreUseCase.get()?.id
            }
        }
    }

    /**
     * Used for the other-address form when no location is known. It autofills with the chosen
     * type, as a saved-address update, only when the index is null: stored info exists but matches
     * none of the saved addresses. A user whose stored address is already in the list is therefore
     * not prefilled again. If the list request fails, savedAddressList is null and the autofill
     * also runs.
     */
    private fun autoFillUserAddressOnUpdateSelectedAddressTypeToOtherAddress(addressType: String) {
        viewModelScope.launch(coroutineContext) {
            val savedAddressList = getSavedAddressUseCase.execute().successOrNull()

            val index = savedAddressList?.indexOfSavedAddressInfo()
            if (index == null) {
                autoFillUserAddress(addressType.toAddressType(), true)
            }
        }
    }

    /**
     * Finds which saved address equals the stored address info, comparing nickname, street, city
     * and state case-insensitively. It returns 0 when the contingency flag is off or no info is
     * stored, so callers treat those cases like a match at the first position. It returns null
     * only when info exists and nothing matches. Example: a match on the third entry returns 2.
     * Two null nicknames compare as equal.
     */
    private suspend fun List<SavedAddress>.indexOfSavedAddressInfo(): Int? {
        if(!contingencyPlanUseCase.isSaveOrderSettingsEnabled()) {
            return 0
        }

        val addressInfo = addressInfoUseCase.getAddressInfo() ?: return 0

        forEachIndexed { index, address ->
            if (address.nickname?.lowercase() == addressInfo.nickname?.lowercase()
                && address.streetAddress?.lowercase() == addressInfo.streetAddress.lowercase()
                && address.city?.lowercase() == addressInfo.city.lowercase()
                && address.state?.lowercase() == addressInfo.state.lowercase()
            ) {
                return index
            }
        }

        return null
    }

    /**
     * Drops every campus selection and the store id, so a changed address type never carries an
     * earlier campus choice into the continue payload.
     */
    private fun clearCampusBase() {
        storeId = null
        campusRegionId = null
        campusSitesId = null
        campusName = null
        campusBuildingId = null
        campusBuildingName = null
    }

    /**
     * Continues only when a type is selected and validate() reports the fields valid; otherwise
     * nothing is emitted and the action state stays as it was. Campus ids are passed for every
     * type, and they are null unless a campus selection has set them since the last
     * clearCampusBase.
     */
    private fun continueForDeliveryUsingNoProfiledAddress() {
        val currentForm = _formFieldsState.value?.currentForm
        val currentAddressTypeSelected = _formFieldsState.value?.currentAddressTypeSelected
        if (currentForm != null && currentForm.validate().isTrue() && currentAddressTypeSelected != null) {
            val addressData =
                createAddressDataFromFormWithStoreId(
                    currentAddressTypeSelected,
                    currentForm,
                    storeId,
                    campusRegionId,
                    campusSitesId,
                    campusBuildingId,
                    campusName,
                    campusBuildingName
                )
            _actionState.update {
                DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(addressData)
            }
        }
    }

    /**
     * For another address, the fields inside the saved-address state get the same validation as
     * the plain form. Otherwise the saved address at selectedSavedAddressPosition is used as is.
     * That position must lie inside the list, since get throws for an out-of-range index. Nothing
     * happens if the state has no saved address or no list.
     */
    private fun continueForDeliveryUsingProfiledAddress(
        isUsingOtherAddress: Boolean,
        selectedSavedAddressPosition: Int
    ) {
        when {
            isUsingOtherAddress -> {
                _savedAddressState.value.savedAddress.let { savedAddressState ->
                    val currentForm = savedAddressState?.deliveryAddressFields?.currentForm
                    val currentAddressTypeSelected =
                        savedAddressState?.deliveryAddressFields?.currentAddressTypeSelected
                    if (currentForm != null && currentForm.validate().isTrue() && currentAddressTypeSelected != null) {
                        val addressData =
                            createAddressDataFromFormWithStoreId(
                                currentAddressTypeSelected,
                                currentForm,
                                storeId,
                                campusRegionId,
                                campusSitesId,
                                campusBuildingId,
                                campusName,
                                campusBuildingName
                            )
                        _actionState.update {
                            DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(addressData)
                        }
                    }
                }
            }
            else -> {
                _savedAddressState.value.savedAddress?.let { savedAddressState ->
                    savedAddressState.savedAddressList?.get(selectedSavedAddressPosition)
                        ?.let { selectedSavedAddressUi ->
                            val addressData =
                                createAddressDataFromSavedAddress(
                                    selectedSavedAddress = selectedSavedAddressUi
                                )
                            _actionState.update {
                                DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(addressData)
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds the payload from editable fields: the store id travels as locationId and the site id
     * as campusId. The field list is wrapped in a new mutableStateOf holder, but the InputField
     * states inside are the ones the form is showing.
     */
    private fun createAddressDataFromFormWithStoreId(
        addressType: AddressType,
        currentForm: List<MutableState<InputField>>,
        storeId: String?,
        campusRegionId: String?,
        campusSitesId: String?,
        campusBuildingId: String?,
        campusName: String?,
        campusBuildingName: String?
    ) = DeliveryAddressFullAddressData.createAddressData(
        addressType = addressType,
        campusRegionId = campusRegionId,
        campusId = campusSitesId,
        campusName = campusName,
        campusBuildingId = campusBuildingId,
        campusBuildingName = campusBuildingName,
        locationId = storeId,
        fields = mutableStateOf(currentForm)
    )

    /**
     * Saved addresses are not validated here; the payload is built from the UI model alone.
     */
    private fun createAddressDataFromSavedAddress(
        selectedSavedAddress: SavedAddressUiModel
    ) = DeliveryAddressFullAddressData.createAddressData(
        selectedSavedAddress = selectedSavedAddress
    )

    /**
     * Resets the plain form to HOUSE from the current map, so values merged earlier reappear; if
     * the map is still null, the form is empty. The state must be set before the region fetch,
     * because that fetch copies regions onto the existing state. The CTA becomes visible here
     * exactly when the release flag is on, since the profile and other-address arguments keep
     * their false defaults.
     */
    private fun fetchAddressForm() {
        val addressFormByType = fullAddressForm?.get(AddressType.HOUSE)?.map { inputField ->
            mutableStateOf<InputField>(inputField)
        } ?: listOf()

        handleToGeolocationCTAState(hasGeolocationEnabled = hasGeolocationEnabled)

        _formFieldsState.update {
            DeliveryAddressFormFieldsState(
                currentForm = addressFormByType,
                currentAddressTypeSelected = AddressType.HOUSE,
                addressItemList = AddressType.addressTypeOptionList(),
                campusRegions = arrayListOf()
            )
        }

        // Regions arrive asynchronously and are copied onto whatever plain-form state exists at
        // that moment. The empty error callback leaves the list empty on failure.
        fetchAndUpdateCampusRegion(
            { response ->
                _formFieldsState.update {
                    _formFieldsState.value?.copy(
                        campusRegions = response
                    )
                }
            },
            { }
        )

        autoFillUserAddress()
    }

    /**
     * Records the site id and name, then loads that site's buildings into the plain-form state
     * when the id parses as an Int. Example: "12" fetches site 12, while null or "abc" only
     * records the values. A failed fetch leaves the building list unchanged.
     */
    private fun fetchAndUpdateCampusBuildings(
        campusSitesId: String?,
        campusName: String?
    ) {
        this.campusSitesId = campusSitesId
        this.campusName = campusName
        campusSitesId?.toIntOrNull()?.let { nonNullCampusSitesId ->
            fetchCampusBuildings(
                siteId = nonNullCampusSitesId,
                onSuccess = { campusBuilding ->
                    _formFieldsState.update { formFieldsState ->
                        formFieldsState?.copy(
                            campusBuildings = campusBuilding
                        )
                    }
                },
                onError = { }
            )
        }
    }

    /**
     * Other-address variant: only the site id is recorded. Buildings are copied into
     * deliveryAddressFields of the saved-address state as it stands when the response arrives; if
     * that state has no saved address by then, the result is dropped.
     */
    private fun fetchAndUpdateCampusBuildingsToOtherAddress(campusSitesId: String?) {
        this.campusSitesId = campusSitesId
        campusSitesId?.toIntOrNull()?.let { nonNullCampusSitesId ->
            fetchCampusBuildings(
                siteId = nonNullCampusSitesId,
                onSuccess = { campusBuilding ->
                    val savedAddressState = _savedAddressState.value.savedAddress
                    if (savedAddressState != null) {
                        _savedAddressState.update {
                            DeliveryAddressFormSavedAddressState.Success(
                                savedAddressList = savedAddressState.savedAddressList,
                                selectedSavedAddressPosition = savedAddressState.selectedSavedAddressPosition,
                                isUsingOtherAddress = savedAddressState.isUsingOtherAddress,
                                deliveryAddressFields = savedAddressState.deliveryAddressFields?.copy(
                                    campusBuildings = campusBuilding
                                )
                            )
                        }
                    }
                },
                onError = { }
            )
        }
    }


    /**
     * Caches the regions before forwarding them, so later form rebuilds reuse the list.
     */
    private fun fetchAndUpdateCampusRegion(
        onSuccess: (List<CampusRegion>) -> Unit,
        onError: (DOMHandlingError) -> Unit
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusRegionUseCase.execute().toPresentationStateSuspended(
                { campusRegions ->
                    campusRegionsFetched = campusRegions
                    onSuccess(campusRegions)
                },
                { error -> onError(error) }
            )
        }
    }

    /**
     * Records the region id. For a numeric id, it empties sites and buildings at once, so outdated
     * lower levels disappear before the new sites load. Non-numeric or null ids are stored but
     * trigger nothing.
     */
    private fun fetchAndUpdateCampusSites(campusRegionId: String?) {
        this.campusRegionId = campusRegionId
        // region id comes as a string
        campusRegionId?.toIntOrNull()?.let { intRegionId ->
            _formFieldsState.update { formFieldsState ->
                formFieldsState?.copy(
                    campusSites = listOf(),
                    campusBuildings = listOf()
                )
            }
            fetchCampusSites(
                regionId = intRegionId,
                onSuccess = { campusSites ->
                    _formFieldsState.update { formFieldsState ->
                        formFieldsState?.copy(
                            campusSites = campusSites
                        )
                    }
                },
                onError = { }
            )
        }
    }

    /**
     * Same cascade for the other-address fields. Each step builds a new Success from the current
     * saved-address values, changing only deliveryAddressFields.
     */
    private fun fetchAndUpdateCampusSitesToOtherAddress(campusRegionId: String?) {
        // The region id is stored here so that it is sent on continue.
        this.campusRegionId = campusRegionId
        campusRegionId?.toIntOrNull()?.let { intRegionId ->
            val savedAddressState = _savedAddressState.value.savedAddress
            if (savedAddressState != null) {
                _savedAddressState.update {
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = savedAddressState.savedAddressList,
                        selectedSavedAddressPosition = savedAddressState.selectedSavedAddressPosition,
                        isUsingOtherAddress = savedAddressState.isUsingOtherAddress,
                        deliveryAddressFields = savedAddressState.deliveryAddressFields?.copy(
                            campusSites = listOf(),
                            campusBuildings = listOf()
                        )
                    )
                }
            }

            // The sites are added to the saved address state current when they arrive.
            fetchCampusSites(
                regionId = intRegionId,
                onSuccess = { campusSites ->
                    _savedAddressState.value.savedAddress?.let { savedAddressState ->
                        _savedAddressState.update {
                            DeliveryAddressFormSavedAddressState.Success(
                                savedAddressList = savedAddressState.savedAddressList,
                                selectedSavedAddressPosition = savedAddressState.selectedSavedAddressPosition,
                                isUsingOtherAddress = savedAddressState.isUsingOtherAddress,
                                deliveryAddressFields = savedAddressState.deliveryAddressFields?.copy(
                                    campusSites = campusSites
                                )
                            )
                        }
                    }
                },
                onError = { }
            )
        }
    }


    /**
     * Launches on coroutineContext (IO by default) and calls the callbacks inside that coroutine,
     * so any state changes they make happen there through MutableStateFlow.update.
     */
    private fun fetchCampusBuildings(
        siteId: Int,
        onSuccess: (List<CampusBuilding>) -> Unit,
        onError: (DOMHandlingError) -> Unit
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusBuildingsUseCase.execute(siteId).toPresentationStateSuspended(
                { campusBuildings -> onSuccess(campusBuildings) },
                { error -> onError(error) }
            )
        }
    }

    /**
     * Same shape as fetchCampusBuildings, but loads a region's sites.
     */
    private fun fetchCampusSites(
        regionId: Int,
        onSuccess: (List<CampusSite>) -> Unit,
        onError: (DOMHandlingError) -> Unit
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusSitesUseCase.execute(regionId).toPresentationStateSuspended(
                { campusSites -> onSuccess(campusSites) },
                { error -> onError(error) }
            )
        }
    }

    /**
     * Loads saved addresses for profiled users. The selected position comes from
     * indexOfSavedAddressInfo, with null (no match) mapped to 0, and the other-address form starts
     * absent. If the request fails, the screen falls back to the plain HOUSE form via
     * fetchAddressForm. That makes _formFieldsState non-null, so continue then takes the
     * plain-form path.
     */
    private fun fetchSavedAddressForm() {
        _savedAddressState.update { DeliveryAddressFormSavedAddressState.Loading }
        viewModelScope.launch(coroutineContext) {
            if (_savedAddressState.value.savedAddress != null) return@launch
            getSavedAddressUseCase.execute()
                .toPresentationStateSuspended(
                    savedAddressLoadedHandler = { savedAddresses: List<SavedAddress> ->
                        val selectedSavedAddressPosition = savedAddresses.indexOfSavedAddressInfo() ?: 0
                        _savedAddressState.update {
                            DeliveryAddressFormSavedAddressState.Success(
                                savedAddressList = savedAddresses.map { savedAddress ->
                                    savedAddressUiModelMapper.map(savedAddress)
                                },
                                selectedSavedAddressPosition = selectedSavedAddressPosition,
                                isUsingOtherAddress = false,
                                deliveryAddressFields = null
                            )
                        }
                    },
                    errorRequestStateHandler = {
                        fetchAddressForm()
                    }
                )
        }
    }

    /**
     * A non-null plain-form state selects the non-profiled path whatever the event's flags say.
     * The flags and position are used only when that state is null.
     */
    private fun getAddressDataAndContinueForDelivery(
        isUsingOtherAddress: Boolean,
        selectedSavedAddressPosition: Int
    ) {
        if (_formFieldsState.value != null) {
            continueForDeliveryUsingNoProfiledAddress()
        } else {
            continueForDeliveryUsingProfiledAddress(
                isUsingOtherAddress = isUsingOtherAddress,
                selectedSavedAddressPosition = selectedSavedAddressPosition
            )
        }
    }

    /**
     * Clears the target form first. Then, on viewModelScope's main dispatcher, it reads the device
     * location, keeps it for later type changes and writes it into the HOUSE form. Fields not
     * taken from the location are given empty strings, so they are put into the update map instead
     * of being skipped the way nulls are.
     */
    private fun getCustomerLocationInfo(isUsingOtherAddress: Boolean) {
        resetAddressFields(isUsingOtherAddress)
        viewModelScope.launch {
            val locationInfo = getLocationUseCase.getLocation()
            customerLocationInfo = locationInfo
            updatedAddressForm(
                AddressFormToUpdate(
                    addressType = AddressType.HOUSE,
                    zipCode = locationInfo.zipCode.orEmpty(),
                    city = locationInfo.city.orEmpty(),
                    hotelName = "",
                    roomNumber = "",
                    state = customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty(),
                    building = "",
                    street = "",
                    suiteApt = "",
                    unitNumber = ""
                ),
                isSavedAddress = isUsingOtherAddress
            )
        }
    }

    /**
     * Maps the type string, with unknown strings becoming HOUSE, and writes the known location's
     * zip, city and state abbreviation into that type's form. The abbreviation goes into the
     * campus region field for CAMPUS_BASE and into the state field otherwise. Without a location,
     * the three values are empty strings. Calling updatedAddressForm with isSavedAddress false
     * also republishes the plain-form state, for both callers. The method then returns the type
     * with fresh MutableState copies of the merged fields.
     */
    private fun getUpdatedFormByAddressType(addressType: String): Pair<AddressType, List<MutableState<InputField>>?> {
        val type = addressType.toAddressType()
        val zipCode = customerLocationInfo?.zipCode.orEmpty()
        val city = customerLocationInfo?.city.orEmpty()
        val state = customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty()
        val addressForm = when (type) {
            AddressType.CAMPUS_BASE -> {
                AddressFormToUpdate(
                    addressType = type,
                    zipCode = zipCode,
                    city = city,
                    campusRegion = state
                )
            }
            else -> {
                AddressFormToUpdate(
                    addressType = type,
                    zipCode = zipCode,
                    city = city,
                    state = state
                )
            }
        }
        updatedAddressForm(
            addressForm = addressForm,
            isSavedAddress = false
        )

        return type to fullAddressForm?.get(type)?.map { inputField ->
            mutableStateOf(inputField)
        }
    }

    /**
     * Example: with the flag on, a profiled user not entering another address gets Hidden, while a
     * non-profiled user gets Visible.
     */
    private fun handleToGeolocationCTAState(
        isUsingOtherAddress: Boolean = false,
        isUserProfiled: Boolean = false,
        hasGeolocationEnabled: Boolean = false
    ) {
        if (hasGeolocationEnabled &&
            (isUsingOtherAddress || !isUserProfiled)
        ) {
            _geolocationCTAState.update { GeolocationCTAState.Visible }
        } else {
            _geolocationCTAState.update { GeolocationCTAState.Hidden }
        }
    }

    /**
     * All three states are read before branching, and the first matching branch wins. An existing
     * saved-address state is emitted again as Success with the same values, and an existing plain
     * form is kept. Otherwise profiled users get the saved list and everyone else gets the plain
     * form.
     */
    private fun initDeliveryAddressForm() {
        val savedAddressFields = _savedAddressState.value.savedAddress
        val isUserProfiled = _isUserProfiled.value
        val hasFormFieldsState = _formFieldsState.value != null

        viewModelScope.launch {
            hasGeolocationEnabled = geolocationUseCase.isReleaseFlagEnabled()
        }

        when {
            savedAddressFields != null -> {
                _savedAddressState.update {
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = savedAddressFields.savedAddressList,
                        selectedSavedAddressPosition = savedAddressFields.selectedSavedAddressPosition,
                        isUsingOtherAddress = savedAddressFields.isUsingOtherAddress,
                        deliveryAddressFields = savedAddressFields.deliveryAddressFields
                    )
                }
            }
            hasFormFieldsState -> {
                handleToGeolocationCTAState(
                    isUserProfiled = isUserProfiled,
                    hasGeolocationEnabled = hasGeolocationEnabled
                )
                _formFieldsState.update { formFieldsState.value }
            }
            isUserProfiled -> fetchSavedAddressForm()
            else -> fetchAddressForm()
        }
    }

    /**
     * For the other-address form of a loaded saved-address state, only its fields are dropped. In
     * every other case the plain-form state becomes null, which also sends continue down the
     * profiled path until a form is rebuilt.
     */
    private fun resetAddressFields(isUsingOtherAddress: Boolean) {
        val savedAddressFields = _savedAddressState.value.savedAddress
        if (isUsingOtherAddress && savedAddressFields != null) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = savedAddressFields.savedAddressList,
                    selectedSavedAddressPosition = savedAddressFields.selectedSavedAddressPosition,
                    isUsingOtherAddress = savedAddressFields.isUsingOtherAddress,
                    deliveryAddressFields = null
                )
            }
        } else {
            _formFieldsState.update { null }
        }
    }

    /**
     * safeValueOf yields null for unmatched strings, which then fall back to HOUSE.
     */
    private fun String.toAddressType(): AddressType {
        return AddressType.safeValueOf(this) ?: AddressType.HOUSE
    }

    /**
     * Wraps the new fields in a full field state that includes the cached regions. A saved-address
     * update replaces the other-address fields only when the saved state has a saved address;
     * otherwise it is dropped. A plain update first starts a site fetch for the located state's
     * region, when a location with a state id is known, and then replaces the plain-form state.
     */
    private fun updateFormFieldsState(
        newForm: List<MutableState<InputField>>,
        addressType: AddressType?,
        isSavedAddress: Boolean
    ) {
        val deliveryAddressFormFieldsState = DeliveryAddressFormFieldsState(
            currentForm = newForm,
            currentAddressTypeSelected = addressType,
            addressItemList = AddressType.addressTypeOptionList(),
            campusRegions = campusRegionsFetched
        )

        when {
            isSavedAddress -> {
                _savedAddressState.value.savedAddress.let { savedAddressState ->
                    if (savedAddressState != null) {
                        _savedAddressState.update {
                            DeliveryAddressFormSavedAddressState.Success(
                                savedAddressList = savedAddressState.savedAddressList,
                                selectedSavedAddressPosition = savedAddressState.selectedSavedAddressPosition,
                                isUsingOtherAddress = savedAddressState.isUsingOtherAddress,
                                deliveryAddressFields = deliveryAddressFormFieldsState
                            )
                        }
                    }
                }
            }
            else -> {
                // The id is passed through toInt and back to a string before being used as a
                // region id, and fetchAndUpdateCampusSites also records it as campusRegionId.
                customerLocationInfo?.stateUSInfo?.id?.toInt()?.toString()?.let { regionId ->
                    fetchAndUpdateCampusSites(regionId)
                }
                _formFieldsState.update { deliveryAddressFormFieldsState }
            }
        }
    }

    /**
     * Rebuilds the plain form for the new type from location values, then applies stored address
     * info for that type on top when the contingency flag allows. The stored campus restore is
     * skipped because a type is given.
     */
    private fun updateSelectedAddressType(addressType: String) {
        val updatedForm = getUpdatedFormByAddressType(addressType)
        _formFieldsState.update { formFieldsState ->
            formFieldsState?.copy(
                currentForm = updatedForm.second.orEmpty(),
                currentAddressTypeSelected = updatedForm.first
            )
        }

        autoFillUserAddress(addressType = addressType.toAddressType())
    }

    /**
     * Copies the new type's fields into the other-address form; if deliveryAddressFields is null,
     * the copy yields null and the form stays absent. Stored info is considered only when no
     * location is known, so a location prefill is not overwritten.
     */
    private fun updateSelectedAddressTypeToOtherAddress(addressType: String) {
        val updatedForm = getUpdatedFormByAddressType(addressType)
        val savedAddressFields = _savedAddressState.value.savedAddress
        if (savedAddressFields != null) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = savedAddressFields.savedAddressList,
                    selectedSavedAddressPosition = savedAddressFields.selectedSavedAddressPosition,
                    isUsingOtherAddress = savedAddressFields.isUsingOtherAddress,
                    deliveryAddressFields = savedAddressFields.deliveryAddressFields?.copy(
                        currentForm = updatedForm.second.orEmpty(),
                        currentAddressTypeSelected = updatedForm.first
                    )
                )
            }
        }

        if(customerLocationInfo == null) {
            autoFillUserAddressOnUpdateSelectedAddressTypeToOtherAddress(addressType)
        }
    }

    /**
     * Merges every non-null value of the request into the map under its type, stores the new map,
     * and publishes that type's fields as new MutableState objects to the target state. It does
     * nothing until the init job has built the map.
     */
    private fun updatedAddressForm(
        addressForm: AddressFormToUpdate,
        isSavedAddress: Boolean
    ) {
        fullAddressForm?.let { currentFullAddressForm ->
            val updatedFields = mutableMapOf<InputFieldID, String>().apply {
                addressForm.addressName?.let { put(InputFieldID.ADDRESS_NAME, it) }
                addressForm.apartmentName?.let { put(InputFieldID.APARTMENT_NAME, it) }
                addressForm.businessName?.let { put(InputFieldID.BUSINESS_NAME, it) }
                addressForm.city?.let { put(InputFieldID.CITY, it) }
                addressForm.hotelName?.let { put(InputFieldID.HOTEL_NAME, it) }
                addressForm.roomNumber?.let { put(InputFieldID.ROOM_NUMBER, it) }
                addressForm.state?.let { put(InputFieldID.STATE, it) }
                addressForm.campusRegion?.let { put(InputFieldID.CAMPUS_REGION, it) }
                addressForm.campus?.let { put(InputFieldID.CAMPUS, it) }
                addressForm.building?.let { put(InputFieldID.BUILDING, it) }
                addressForm.street?.let { put(InputFieldID.STREET, it) }
                addressForm.suiteApt?.let { put(InputFieldID.SUITE_APT, it) }
                addressForm.unitNumber?.let { put(InputFieldID.UNIT_NUMBER, it) }
                addressForm.zipCode?.let { put(InputFieldID.ZIP_CODE, it) }
            }
            val updatedFullAddressForm =
                currentFullAddressForm.updateFields(addressForm.addressType, updatedFields)
            fullAddressForm = updatedFullAddressForm
            val updatedForm = updatedFullAddressForm[addressForm.addressType]?.map { inputField ->
                mutableStateOf(inputField)
            }.orEmpty()
            updateFormFieldsState(updatedForm, addressForm.addressType, isSavedAddress)
        }
    }

    /**
     * Initialize is the only event that waits: it joins initJob in a coroutine before setting up
     * the form. Events ending in OtherAddress act on the saved-address state, and their
     * counterparts act on the plain form.
     */
    override fun dispatch(event: DeliveryAddressFormEvent) {
        when (event) {
            DeliveryAddressFormEvent.Initialize -> viewModelScope.launch {
                initJob?.join()
                initDeliveryAddressForm()
            }
            DeliveryAddressFormEvent.ClearAction ->
                _actionState.update { DeliveryAddressFormActionState.Initial }
            is DeliveryAddressFormEvent.OnChangeAddressType -> {
                clearCampusBase()
                updateSelectedAddressType(event.addressType)
            }
            is DeliveryAddressFormEvent.OnChangeAddressTypeOtherAddress -> {
                clearCampusBase()
                updateSelectedAddressTypeToOtherAddress(event.addressType)
            }
            is DeliveryAddressFormEvent.OnChangeCampusRegion -> {
                fetchAndUpdateCampusSites(event.campusRegionId)
            }
            is DeliveryAddressFormEvent.OnChangeCampusRegionOtherAddress -> {
                fetchAndUpdateCampusSitesToOtherAddress(event.campusRegionId)
            }
            is DeliveryAddressFormEvent.OnChangeCampusSites -> {
                fetchAndUpdateCampusBuildings(event.campusSitesId, event.campusName)
            }
            is DeliveryAddressFormEvent.OnChangeCampusSitesOtherAddress -> {
                fetchAndUpdateCampusBuildingsToOtherAddress(event.campusSitesId)
            }
            is DeliveryAddressFormEvent.OnContinueForDeliveryPressed ->
                getAddressDataAndContinueForDelivery(
                    isUsingOtherAddress = event.isUsingOtherAddress,
                    selectedSavedAddressPosition = event.selectedSavedAddressPosition
                )
            is DeliveryAddressFormEvent.OnChangeCampusBuilding -> {
                // The building choice is only recorded; it changes no state and is read when
                // continue builds the payload.
                storeId = event.storeId
                campusBuildingId = event.campusBuildingId
                campusBuildingName = event.buildingName
            }
            is DeliveryAddressFormEvent.GetCustomerLocationInfo -> {
                getCustomerLocationInfo(isUsingOtherAddress = event.isUsingOtherAddress)
            }
            // After the user denies location access, the plain HOUSE form is rebuilt from the map,
            // followed by autofill from stored info.
            DeliveryAddressFormEvent.OnUserDeniedLocation -> fetchAddressForm()
            DeliveryAddressFormEvent.ShowGeolocationCTA -> {
                _geolocationCTAState.update { GeolocationCTAState.Visible }
            }
            DeliveryAddressFormEvent.HideGeolocationCTA -> {
                _geolocationCTAState.update { GeolocationCTAState.Hidden }
            }
        }
    }
}
