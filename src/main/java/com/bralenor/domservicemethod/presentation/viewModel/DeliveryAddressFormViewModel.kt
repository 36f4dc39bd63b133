/*
 * Holds the state behind a delivery-address screen. It covers an editable address form per address
 * type for users without saved addresses, and a saved-address list with an optional other-address
 * form. It also drives campus region, site and building pickers, geolocation prefill and a
 * typeahead place search. The UI sends DeliveryAddressFormEvent values through dispatch and
 * observes the StateFlows; most handlers read the current flow value, build a new state from it
 * and write it back. Two form states run side by side: _formFieldsState for the plain form and the
 * deliveryAddressFields inside _savedAddressState for the other-address form, so most campus and
 * address-type handlers come in pairs, one per target.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domlocationsdk.domain.model.CustomerLocationInfo
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.commons.updateFields
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormActionState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormContract
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormEvent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormNotificationState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.deliveryaddressform.SavedAddressUiModel
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import com.bralenor.domservicemethod.data.typeaheadForm.TypeaheadFormViewState
import com.bralenor.domservicemethod.domain.model.AddressFormToUpdate
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusSite
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions
import com.bralenor.domservicemethod.domain.model.SavedAddress
import com.bralenor.domservicemethod.domain.usecase.FetchCampusBuildingsUseCase
import com.bralenor.domservicemethod.domain.usecase.FetchCampusSitesUseCase
import com.bralenor.domservicemethod.domain.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.domain.usecase.GetSavedAddressListUseCase
import com.bralenor.domservicemethod.domain.usecase.SearchAddressPlaceUseCase
import com.bralenor.domservicemethod.presentation.extFun.toAddressType
import com.bralenor.domservicemethod.presentation.mapper.SavedAddressUiModelMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope with the injected coroutineContext, Dispatchers.IO by default. Most
 * launches pass it to viewModelScope.launch, so those use case calls and the state writes in their
 * callbacks run on that context while still being cancelled with the ViewModel's scope. Another
 * context can be passed in at construction.
 */
class DeliveryAddressFormViewModel(
    private val getCampusRegionUseCase: GetCampusRegionUseCase,
    private val getSavedAddressUseCase: GetSavedAddressListUseCase,
    internal val savedAddressUiModelMapper: SavedAddressUiModelMapper,
    private val fetchCampusSitesUseCase: FetchCampusSitesUseCase,
    private val fetchCampusBuildingsUseCase: FetchCampusBuildingsUseCase,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val userLocationUseCase: UserLocationUseCase,
    private val searchAddressPlaceUseCase: SearchAddressPlaceUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), DeliveryAddressFormContract, CoroutineScope {
    /**
     * Campus and store picks are kept in plain fields rather than flows. The campus handlers,
     * autoFillUserAddress and OnChangeCampusBuilding set them, the continue path reads them when
     * address data is built, and clearCampusBase resets all of them together.
     */
    private var storeId: String? = null
    private var campusRegionId: String? = null
    private var campusSitesId: String? = null
    private var campusName: String? = null
    private var campusBuildingId: String? = null
    private var campusBuildingName: String? = null
    private val _buttonState = MutableStateFlow<Boolean>(false)
    override val buttonState: StateFlow<Boolean> = _buttonState

    /**
     * State of the form used when the user has no saved addresses. It is internal, so code in this
     * module outside the class body can read and write it. A Success value here is what sends
     * OnContinueForDeliveryPressed down the non-profiled path.
     */
    internal val _formFieldsState =
        MutableStateFlow<DeliveryAddressFormFieldsState>(DeliveryAddressFormFieldsState.Initial)
    override val formFieldsState: StateFlow<DeliveryAddressFormFieldsState>
        get() = _formFieldsState.asStateFlow()

    /**
     * Saved-address list plus the embedded other-address form. Its savedAddress property gives the
     * Success instance or null, and every writer below copies that instance into a new Success,
     * changing one field at a time.
     */
    internal val _savedAddressState =
        MutableStateFlow<DeliveryAddressFormSavedAddressState>(DeliveryAddressFormSavedAddressState.Initial)
    override val savedAddressState: StateFlow<DeliveryAddressFormSavedAddressState>
        get() = _savedAddressState.asStateFlow()

    /**
     * Holds one-shot actions such as navigation to the confirmation step and toolbar setup;
     * ClearAction puts it back to Initial.
     */
    private val _actionState =
        MutableStateFlow<DeliveryAddressFormActionState>(DeliveryAddressFormActionState.Initial)
    override val actionState: StateFlow<DeliveryAddressFormActionState>
        get() = _actionState.asStateFlow()

    private val _notificationState =
        MutableStateFlow<DeliveryAddressFormNotificationState>(DeliveryAddressFormNotificationState.Initial)
    override val notificationState: StateFlow<DeliveryAddressFormNotificationState>
        get() = _notificationState.asStateFlow()

    /**
     * Starts Hidden. The form builders switch it to Visible through handleToGeolocationCTAState,
     * and a failed location lookup restores the value it had before the lookup.
     */
    private val _geolocationCTAState =
        MutableStateFlow<GeolocationCTAState>(GeolocationCTAState.Hidden)
    override val geolocationCTAState: StateFlow<GeolocationCTAState>
        get() = _geolocationCTAState.asStateFlow()

    /**
     * True when storageInteractor holds customer info. initDeliveryAddressForm uses it to decide
     * whether saved addresses or the plain form are loaded.
     */
    private val _isUserProfiled =
        MutableStateFlow<Boolean>(false)
    val isUserProfiled: StateFlow<Boolean> =
        _isUserProfiled.asStateFlow()

    /**
     * Set by checkLocationRequestPermission to the result of shouldAutoFillLocationInfo; nothing
     * else in this class writes it.
     */
    private val _shouldRequestLocationPermission =
        MutableStateFlow<Boolean>(false)
    val shouldRequestLocationPermission: StateFlow<Boolean> =
        _shouldRequestLocationPermission.asStateFlow()
    private val _updateTopBarData =
        MutableStateFlow(
            FullScreenDataState(title = "")
        )
    val updateTopBarData: StateFlow<FullScreenDataState> =
        _updateTopBarData.asStateFlow()

    /**
     * Field lists for every address type, keyed in the order buildAddressFormsV2 yields them. It
     * is null until the init job completes, so form builders fall back to empty lists before then.
     * Every prefill through updatedAddressForm replaces the whole map with the result of
     * updateFields.
     */
    internal var fullAddressForm: LinkedHashMap<AddressType, List<InputField>>? = null
    /**
     * Location last returned by getLocationUseCase. Once it is non-null,
     * shouldAutoFillLocationInfo returns false and other-address type changes skip the
     * saved-address auto-fill. Type changes also read it to prefill state, city and zip code.
     */
    private var customerLocationInfo: CustomerLocationInfo? = null
    /**
     * Region list last passed through processCampusRegion, with the fallback already applied.
     * updateFormFieldsState and the site reset reuse it, so rebuilt Success states keep their
     * regions.
     */
    private var campusRegionsFetched: List<CampusRegion> = mutableListOf()

    /**
     * Place results for the typeahead; they are cleared on each keystroke and replaced by each
     * completed search.
     */
    private var _searchPlaceList =
        MutableStateFlow<List<AddressPlaceData>>(emptyList())
    var searchPlaceList: StateFlow<List<AddressPlaceData>> =
        _searchPlaceList.asStateFlow()

    private val _searchFieldErrorState =
        MutableStateFlow<SearchAddressFieldErrorState>(SearchAddressFieldErrorState.Initial)
    val searchFieldErrorState: StateFlow<SearchAddressFieldErrorState> =
        _searchFieldErrorState.asStateFlow()

    private val _isSearching =
        MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> =
        _isSearching.asStateFlow()

    private val _isLocationLoading =
        MutableStateFlow(false)
    val isLocationLoading: StateFlow<Boolean> =
        _isLocationLoading.asStateFlow()


    /**
     * The manual-entry flag is taken from market config once, in init.
     */
    private val _typeaheadFormViewState = MutableStateFlow(
        TypeaheadFormViewState()
    )
    val typeaheadFormViewState: StateFlow<TypeaheadFormViewState> =
        _typeaheadFormViewState.asStateFlow()

    /**
     * Text shown in the typeahead field, either typed by the user or built from a resolved
     * location.
     */
    private val _searchGeolocationString =
        MutableStateFlow("")
    val searchGeolocationString: StateFlow<String> =
        _searchGeolocationString.asStateFlow()

    /**
     * Every search entry point cancels this job before starting a new one. validateSearchField
     * reads isActive to tell a running search from an empty result.
     */
    private var searchJob: Job? = null

    /**
     * Handle to the init coroutine; Initialize joins it before touching the form.
     */
    private var initJob: Job? = null


    init {
        // Profile detection and the address form template are built asynchronously; Initialize
        // waits for this job before building the form.
        initJob = viewModelScope.launch(coroutineContext) {
            _isUserProfiled.update {
                storageInteractor.getCustomerInfo() != null
            }
            // filterNotNull drops absent fields from every type's list, and mapValuesTo into a
            // LinkedHashMap keeps the type order of the source map.
            fullAddressForm = AddressType.buildAddressFormsV2()
                .mapValuesTo(LinkedHashMap()) { (_, fields) -> fields.filterNotNull() }
        }
        // Runs synchronously during construction, unlike the launched block above, so the flag is
        // already set when the first collector reads the state.
        _typeaheadFormViewState.update {
            it.copy(
                isEnterManuallyAddressHidden = marketConfigRepository.hideTypeManualAddress(),
            )
        }
    }

    /**
     * Builds the plain form for the House type and emits it right away with no campus regions. An
     * asynchronous fetch fills in the regions later, and stored address info is then auto-filled
     * on top. initDeliveryAddressForm calls it for non-profiled users, and it also runs when the
     * user denies location.
     */
    internal fun fetchAddressForm() {
        var state: DeliveryAddressFormFieldsState
        // Compare-and-set loop: whatever the current state is, it becomes Loading. If another
        // thread changes the value between the read and the set, the read is repeated.
        do {
            state = _formFieldsState.value
        } while (!_formFieldsState.compareAndSet(
                state,
                DeliveryAddressFormFieldsState.Loading
            )
        )
        // Each field is wrapped in its own MutableState, so edits in the UI mutate that state
        // object. If the init job has not yet filled fullAddressForm, the form is empty.
        val formFields =
            fullAddressForm?.get(AddressType.HOUSE)?.map { mutableStateOf(it) } ?: emptyList()

        // With all three flags false, handleToGeolocationCTAState takes its second branch and
        // shows the CTA.
        handleToGeolocationCTAState(
            isUsingOtherAddress = false,
            isUserProfiled = false,
            hasNoSavedAddress = false
        )
        _formFieldsState.update {
            DeliveryAddressFormFieldsState.Success(
                currentForm = formFields,
                currentAddressTypeSelected = AddressType.HOUSE,
                addressTypeOptionList = AddressType.addressTypeOptionList(),
                campusRegions = emptyList(),
            )
        }
        // Both outcomes go through updateCampusRegionsInFormFieldsState. An error passes an empty
        // list, which processCampusRegion turns into backoffCampusRegions, so the fallback regions
        // are used on an error as well as on an empty response.
        fetchAndUpdateCampusRegion(::onCampusRegionsFetched, ::onAddressFormError)
        // A null address type makes autoFillUserAddress use the stored address type. false keeps
        // the result in the plain form unless a saved-address state already exists.
        autoFillUserAddress(null, false)
    }

    private fun onAddressFormError(error: DOMHandlingError) {
        updateCampusRegionsInFormFieldsState(emptyList())
    }

    private fun onCampusRegionsFetched(response: List<CampusRegion>) {
        updateCampusRegionsInFormFieldsState(response)
    }

    /**
     * Substitutes the built-in fallback list for an empty response and records the result in
     * campusRegionsFetched. For example, an empty list yields backoffCampusRegions, while a
     * response of two regions is kept and returned unchanged.
     */
    private fun processCampusRegion(response: List<CampusRegion>): List<CampusRegion> {
        val campusRegions = response.ifEmpty { backoffCampusRegions }
        campusRegionsFetched = campusRegions
        return campusRegions
    }

    private fun updateCampusRegionsInFormFieldsState(response: List<CampusRegion>) {
        val campusRegions = processCampusRegion(response)
        // Applies only when the current state carries form data. The update writes a copy built
        // from the snapshot read just before, with only the region list changed.
        _formFieldsState.value.formData?.let { formData ->
            _formFieldsState.update {
                formData.updateField(campusRegions = campusRegions)
            }
        }
    }

    /**
     * Applies fetched regions to the other-address form and rebuilds the displayed list by mapping
     * savedAddressList through savedAddressUiModelMapper. Nothing happens when no saved-address
     * Success exists. When that state has no form data, the embedded fields become Initial.
     */
    internal fun updateSavedAddressCampusRegions(
        response: List<CampusRegion>,
        savedAddressList: List<SavedAddress>,
    ) {
        val campusRegions = processCampusRegion(response)
        _savedAddressState.value.savedAddress?.let { state ->
            _savedAddressState.update {
                val formState =
                    state.deliveryAddressFields.formData?.updateField(campusRegions = campusRegions)
                        ?: DeliveryAddressFormFieldsState.Initial
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = savedAddressUiModelMapper.map(savedAddressList),
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = formState
                )
            }
        }
    }

    /**
     * Prefills one address type in fullAddressForm with the non-null values of addressForm. It
     * then publishes that type's form through updateFormFieldsState, which picks between the plain
     * and the other-address form.
     */
    private fun updatedAddressForm(
        addressForm: AddressFormToUpdate,
        isSavedAddress: Boolean,
    ) {
        // Does nothing until the init job has filled fullAddressForm.
        fullAddressForm?.let { form ->
            val mapField = mutableMapOf<InputFieldID, String>()
            addressForm.addressName?.let { mapField[InputFieldID.ADDRESS_NAME] = it }
            addressForm.apartmentName?.let { mapField[InputFieldID.APARTMENT_NAME] = it }
            addressForm.businessName?.let { mapField[InputFieldID.BUSINESS_NAME] = it }
            addressForm.city?.let { mapField[InputFieldID.CITY] = it }
            addressForm.hotelName?.let { mapField[InputFieldID.HOTEL_NAME] = it }
            addressForm.roomNumber?.let { mapField[InputFieldID.ROOM_NUMBER] = it }
            addressForm.state?.let { mapField[InputFieldID.STATE] = it }
            addressForm.campusRegion?.let { mapField[InputFieldID.CAMPUS_REGION] = it }
            addressForm.campus?.let { mapField[InputFieldID.CAMPUS] = it }
            addressForm.building?.let { mapField[InputFieldID.BUILDING] = it }
            addressForm.street?.let { mapField[InputFieldID.STREET] = it }
            addressForm.suiteApt?.let { mapField[InputFieldID.SUITE_APT] = it }
            addressForm.unitNumber?.let { mapField[InputFieldID.UNIT_NUMBER] = it }
            addressForm.zipCode?.let { mapField[InputFieldID.ZIP_CODE] = it }
            fullAddressForm = form.updateFields(
                addressType = addressForm.addressType,
                fieldsToUpdate = mapField
            )
            // Fresh MutableState wrappers are made from the updated map, so the UI receives new
            // state objects for the whole form.
            val updatedForm =
                fullAddressForm?.get((addressForm.addressType))?.map { mutableStateOf(it) }
                    ?: emptyList()
            updateFormFieldsState(updatedForm, addressForm.addressType, isSavedAddress)
        }
    }

    /**
     * Loads campus regions in the background and hands the result or the error to the given
     * callbacks, which run on coroutineContext.
     */
    internal fun fetchAndUpdateCampusRegion(
        onSuccess: (List<CampusRegion>) -> Unit,
        onError: (DOMHandlingError) -> Unit,
    ) {
        viewModelScope.launch(coroutineContext) {
            getCampusRegionUseCase.getCampusRegion().toPresentationStateSuspended(
                { response -> onSuccess(response) },
                { error -> onError(error) }
            )
        }
    }

    /**
     * Records the region id and, for a numeric id, clears sites and buildings before requesting
     * sites for that region. For example, "12" resets the pickers and fetches region 12, while a
     * non-numeric id is still stored but triggers nothing else.
     */
    private fun fetchAndUpdateCampusSites(campusRegionId: String?) {
        this.campusRegionId = campusRegionId
        campusRegionId?.toIntOrNull()?.let { regionId ->
            formFieldsState.value.formData?.let { formData ->
                _formFieldsState.update {
                    formData.updateField(
                        campusRegions = campusRegionsFetched,
                        campusSites = emptyList(),
                        campusBuildings = emptyList()
                    )
                }
            }
            fetchCampusSites(regionId, ::onCampusSitesFetched, ::onCampusSitesError)
        }
    }

    /**
     * Reads the form state current when the response arrives and replaces only its site list; with
     * no form data, the response is dropped.
     */
    private fun onCampusSitesFetched(response: List<CampusSite>) {
        formFieldsState.value.formData?.let { formData ->
            _formFieldsState.update {
                formData.updateField(
                    campusSites = response
                )
            }
        }
    }

    private fun onCampusSitesError(error: DOMHandlingError) {
    }

    /**
     * Other-address counterpart of fetchAndUpdateCampusSites. It follows the same id rules, but
     * resets the site and building lists inside the saved-address state.
     */
    private fun fetchAndUpdateCampusSitesToOtherAddress(campusRegionId: String?) {
        this.campusRegionId = campusRegionId
        campusRegionId?.toIntOrNull()?.let { regionId ->
            val savedAddress = _savedAddressState.value.savedAddress
            savedAddress?.let { state ->
                _savedAddressState.update {
                    val formState =
                        state.deliveryAddressFields.formData?.updateField(
                            campusSites = emptyList(),
                            campusBuildings = emptyList()
                        ) ?: DeliveryAddressFormFieldsState.Initial
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = state.savedAddressList,
                        selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                        isUsingOtherAddress = state.isUsingOtherAddress,
                        deliveryAddressFields = formState
                    )
                }
            }
            // The callback reads the saved-address state current when the response lands, so its
            // result is applied on top of that state.
            fetchCampusSites(
                regionId,
                { response ->
                    onCampusSitesFetchedToOtherAddress(
                        savedAddress = _savedAddressState.value.savedAddress,
                        campusSites = response
                    )
                },
                ::onCampusSitesToOtherAddressError
            )
        }
    }

    /**
     * Replaces only the site list of the given saved-address state. A null state means no
     * saved-address Success exists, and the response is dropped.
     */
    private fun onCampusSitesFetchedToOtherAddress(
        savedAddress: DeliveryAddressFormSavedAddressState.Success?,
        campusSites: List<CampusSite>,
    ) {
        savedAddress?.let { state ->
            _savedAddressState.update {
                val formState =
                    state.deliveryAddressFields.formData?.updateField(campusSites = campusSites)
                        ?: DeliveryAddressFormFieldsState.Initial
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = formState
                )
            }
        }
    }

    private fun onCampusSitesToOtherAddressError(error: DOMHandlingError) {
    }

    /**
     * Launches the building request for a site and forwards the result or the error to the
     * callbacks on coroutineContext.
     */
    private fun fetchCampusBuildings(
        siteId: Int,
        onSuccess: (List<CampusBuilding>) -> Unit,
        onError: (DOMHandlingError) -> Unit,
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusBuildingsUseCase.execute(siteId).toPresentationStateSuspended(
                { response -> onSuccess(response) },
                { error -> onError(error) }
            )
        }
    }

    private fun fetchCampusSites(
        regionId: Int,
        onSuccess: (List<CampusSite>) -> Unit,
        onError: (DOMHandlingError) -> Unit,
    ) {
        viewModelScope.launch(coroutineContext) {
            fetchCampusSitesUseCase.execute(regionId).toPresentationStateSuspended(
                { response -> onSuccess(response) },
                { error -> onError(error) }
            )
        }
    }

    /**
     * Records the selected site id and name, then requests buildings only when the id parses as an
     * Int; the values are kept even when no request is made.
     */
    private fun fetchAndUpdateCampusBuildings(campusSitesId: String?, campusName: String?) {
        this.campusSitesId = campusSitesId
        this.campusName = campusName
        campusSitesId?.toIntOrNull()?.let {
            fetchCampusBuildings(it, ::onCampusBuildingsFetched, ::onCampusBuildingsError)
        }
    }

    /**
     * Replaces only the building list of the current plain form. Those buildings are later
     * searched by id to find the coordinates of the selected building.
     */
    private fun onCampusBuildingsFetched(response: List<CampusBuilding>) {
        formFieldsState.value.formData?.let { formData ->
            _formFieldsState.update {
                formData.updateField(
                    campusBuildings = response
                )
            }
        }
    }

    private fun onCampusBuildingsError(error: DOMHandlingError) {
    }

    /**
     * Other-address counterpart of fetchAndUpdateCampusBuildings. It writes the same campusSitesId
     * and campusName fields, so both forms share one campus selection.
     */
    private fun fetchAndUpdateCampusBuildingsToOtherAddress(
        campusSitesId: String?,
        campusName: String?,
    ) {
        this.campusSitesId = campusSitesId
        this.campusName = campusName
        campusSitesId?.toIntOrNull()?.let {
            fetchCampusBuildings(
                it,
                ::onCampusBuildingsToOtherAddressFetched,
                ::onCampusBuildingsToOtherAddressError
            )
        }
    }

    /**
     * Reads the saved-address state when the response arrives and replaces only the embedded
     * form's building list; without form data, the fields become Initial.
     */
    private fun onCampusBuildingsToOtherAddressFetched(response: List<CampusBuilding>) {
        _savedAddressState.value.savedAddress?.let { state ->
            _savedAddressState.update {
                val formState =
                    state.deliveryAddressFields.formData?.updateField(campusBuildings = response)
                        ?: DeliveryAddressFormFieldsState.Initial
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = formState
                )
            }
        }
    }

    private fun onCampusBuildingsToOtherAddressError(error: DOMHandlingError) {
    }

    /**
     * Prefills a form from the stored address info, when there is any. addressType overrides the
     * stored type and isSavedAddress asks for the other-address form. For a stored campus address
     * with no override, it also restores the campus picks and the store id.
     */
    internal fun autoFillUserAddress(
        addressType: AddressType? = null,
        isSavedAddress: Boolean = false,
    ) {
        viewModelScope.launch(coroutineContext) {
            addressInfoUseCase.getAddressInfo()?.let { addressInfo ->
                val updateAddressType = addressType ?: addressInfo.addressType ?: AddressType.HOUSE
                // The stored state value is used as the campus region only for a stored campus
                // address loaded without an override. In every other case campusRegion is null, so
                // the region field gets no value here.
                updatedAddressForm(
                    AddressFormToUpdate(
                        addressType = updateAddressType,
                        addressName = addressInfo.nickname,
                        apartmentName = addressInfo.apartmentName,
                        businessName = addressInfo.businessName,
                        city = addressInfo.city,
                        hotelName = addressInfo.hotelName,
                        roomNumber = addressInfo.roomNumber,
                        state = addressInfo.state,
                        campusRegion = if (addressType == null && addressInfo.addressType == AddressType.CAMPUS_BASE) addressInfo.state else null,
                        campus = addressInfo.campusName,
                        building = addressInfo.buildingName,
                        street = addressInfo.streetAddress,
                        suiteApt = addressInfo.suiteApt,
                        unitNumber = addressInfo.unitNumber,
                        zipCode = addressInfo.zipCode
                    ), isSavedAddress
                )
                // Restores the stored campus chain: sites for the stored region, buildings for the
                // stored campus, and the building id, building name and store id used when the
                // address is submitted. The two fetches run as separate coroutines.
                if (addressType == null && addressInfo.addressType == AddressType.CAMPUS_BASE) {
                    fetchAndUpdateCampusSites(addressInfo.campusRegionId)
                    fetchAndUpdateCampusBuildings(addressInfo.campusId, addressInfo.campusName)
                    campusBuildingId = addressInfo.buildingId
                    campusBuildingName = addressInfo.buildingName
                    storeId = getInfoStoreUseCase.get()?.id
                }
            }
        }
    }

    /**
     * Publishes a rebuilt form for one address type. When a saved-address Success exists, the form
     * goes into that state's embedded form whatever isSavedAddress says. When isSavedAddress is
     * true but no such state exists, nothing is published. Otherwise the form becomes the plain
     * form state and the CTA is shown.
     */
    private fun updateFormFieldsState(
        newForm: List<MutableState<InputField>>,
        addressType: AddressType,
        isSavedAddress: Boolean,
    ) {
        // Built with campusRegionsFetched, so regions already fetched survive the rebuild.
        val formState = DeliveryAddressFormFieldsState.Success(
            currentForm = newForm,
            currentAddressTypeSelected = addressType,
            addressTypeOptionList = AddressType.addressTypeOptionList(),
            campusRegions = campusRegionsFetched,
        )
        val savedAddress =
            _savedAddressState.value.savedAddress
        if (isSavedAddress || savedAddress != null) {
            savedAddress?.let { state ->
                _savedAddressState.update {
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = state.savedAddressList,
                        selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                        isUsingOtherAddress = state.isUsingOtherAddress,
                        deliveryAddressFields = formState
                    )
                }
                // For a campus form, sites are preloaded for the state of the resolved location,
                // using the numeric state id as the region id. Without a resolved location, no
                // sites are requested.
                if (addressType == AddressType.CAMPUS_BASE) {
                    customerLocationInfo?.stateUSInfo?.id?.let {
                        fetchAndUpdateCampusSitesToOtherAddress(it.toString())
                    }
                }
            }
        } else {
            if (addressType == AddressType.CAMPUS_BASE) {
                customerLocationInfo?.stateUSInfo?.id?.let {
                    fetchAndUpdateCampusSites(it.toString())
                }
            }
            // All flags are false, so the CTA is set Visible before the plain form is emitted.
            handleToGeolocationCTAState(
                isUsingOtherAddress = false,
                isUserProfiled = false,
                hasNoSavedAddress = false
            )
            _formFieldsState.update { formState }
        }
    }

    /**
     * Prefills the chosen address type from the resolved location and returns the type with fresh
     * wrappers of its updated fields. The call to updatedAddressForm already publishes the form;
     * the returned pair lets callers write it again into their own target state.
     */
    private fun getUpdatedFormByAddressType(
        addressTypeString: String,
    ): Pair<AddressType, List<MutableState<InputField>>?> {
        val addressType = addressTypeString.toAddressType()
        // Campus forms put the state abbreviation in the region field and take no street; other
        // types put it in the state field and take the street. Missing location values become
        // empty strings, except the street, which stays null and so sends no value.
        val addressFormToUpdate = when (addressType) {
            AddressType.CAMPUS_BASE -> {
                AddressFormToUpdate(
                    addressType = addressType,
                    campusRegion = customerLocationInfo?.stateUSInfo?.abbreviation ?: "",
                    city = customerLocationInfo?.city ?: "",
                    zipCode = customerLocationInfo?.zipCode ?: ""
                )
            }

            else -> AddressFormToUpdate(
                addressType = addressType,
                state = customerLocationInfo?.stateUSInfo?.abbreviation ?: "",
                city = customerLocationInfo?.city ?: "",
                street = customerLocationInfo?.streetAddress,
                zipCode = customerLocationInfo?.zipCode ?: ""
            )

        }
        updatedAddressForm(addressFormToUpdate, false)
        // Null when fullAddressForm is still null or has no entry for the type; callers turn that
        // into an empty form.
        val updatedForm =
            fullAddressForm?.get((addressType))?.map { mutableStateOf(it) }
        return addressType to updatedForm
    }

    /**
     * A Success plain form means the user is filling the non-profiled form. Any other plain state,
     * including the Initial set by other-address type changes, sends the request down the profiled
     * path.
     */
    private fun getAddressDataAndContinueForDelivery(
        isUsingOtherAddress: Boolean,
        selectedSavedAddressPosition: Int,
    ) {
        if (_formFieldsState.value is DeliveryAddressFormFieldsState.Success) {
            continueForDeliveryUsingNoProfiledAddress()
            return
        }
        continueForDeliveryUsingProfiledAddress(isUsingOtherAddress, selectedSavedAddressPosition)
    }

    /**
     * For the other-address form, builds address data from the validated embedded fields with the
     * stored campus and store ids; otherwise it uses the saved address at the given position.
     * Either way the result is a NavigateToConfirmDeliveryType action, and an invalid or missing
     * form emits nothing.
     */
    private fun continueForDeliveryUsingProfiledAddress(
        isUsingOtherAddress: Boolean,
        selectedSavedAddressPosition: Int,
    ) {
        if (isUsingOtherAddress) {
            _savedAddressState.value.savedAddress?.let { savedAddressData ->
                val currentForm =
                    savedAddressData.deliveryAddressFields.formData?.currentForm
                val currentAddressTypeSelected =
                    savedAddressData.deliveryAddressFields.formData?.currentAddressTypeSelected
                // Navigation requires a form, a selected type and a validate result that isTrue
                // accepts. No campus buildings are passed here, so the building coordinates stay
                // null on this path.
                if (currentForm != null && currentForm.validate().isTrue() && currentAddressTypeSelected != null) {
                    val fullAddressData = createAddressDataFromFormWithStoreId(
                        addressType = currentAddressTypeSelected,
                        currentForm = currentForm,
                        storeId = storeId,
                        campusRegionId = campusRegionId,
                        campusSitesId = campusSitesId,
                        campusBuildingId = campusBuildingId,
                        campusName = campusName,
                        campusBuildingName = campusBuildingName
                    )
                    _actionState.update {
                        DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(
                            fullAddressData
                        )
                    }
                }
            }
            return
        }
        _savedAddressState.value.savedAddress?.let { savedAddressData ->
            val selectedSavedAddress =
                savedAddressData.savedAddressList?.get(selectedSavedAddressPosition)
            selectedSavedAddress?.let { profiledAddress ->
                val fullAddressData = createAddressDataFromSavedAddress(profiledAddress)
                _actionState.update {
                    DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(fullAddressData)
                }
            }
        }
    }

    /**
     * Builds address data from the plain form when it validates, passing its campus buildings so
     * the coordinates of the selected building can be attached.
     */
    private fun continueForDeliveryUsingNoProfiledAddress() {
        _formFieldsState.value.formData?.let {
            val currentForm = it.currentForm
            val currentAddressTypeSelected = it.currentAddressTypeSelected
            val campusBuildings = it.campusBuildings
            if (currentForm != null && currentForm.validate().isTrue() && currentAddressTypeSelected != null) {
                val fullAddressData = createAddressDataFromFormWithStoreId(
                    addressType = currentAddressTypeSelected,
                    currentForm = currentForm,
                    storeId = storeId,
                    campusRegionId = campusRegionId,
                    campusSitesId = campusSitesId,
                    campusBuildingId = campusBuildingId,
                    campusName = campusName,
                    campusBuildingName = campusBuildingName,
                    campusBuildings = campusBuildings
                )
                _actionState.update {
                    DeliveryAddressFormActionState.NavigateToConfirmDeliveryType(
                        fullAddressData
                    )
                }
            }
        }
    }

    /**
     * Creates the address data from the form and ids, then attaches the coordinates of the chosen
     * building. For example, with a campus form, buildingId "7" present in campusBuildings,
     * latitude "40.5" and longitude "-3.1", the result gets LatLng(40.5, -3.1). A missing
     * building, an unparsable coordinate or a non-campus type leaves it null.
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
        val fullAddressData = DeliveryAddressFullAddressData.createAddressData(
            addressType = addressType,
            campusRegionId = campusRegionId,
            campusSitesId = campusSitesId,
            campusName = campusName,
            campusBuildingId = campusBuildingId,
            campusBuildingName = campusBuildingName,
            storeId = storeId,
            currentForm = currentForm.toMutableStateList()
        )
        val selectedBuilding = if (addressType == AddressType.CAMPUS_BASE && campusBuildings != null && campusBuildingId != null) {
            campusBuildings.firstOrNull { building -> building.buildingId == campusBuildingId }
        } else {
            null
        }
        // Both strings must parse as Double; a single failure drops the whole LatLng.
        val buildingLatLng = selectedBuilding?.let {
            val latitude = it.latitude?.toDoubleOrNull()
            val longitude = it.longitude?.toDoubleOrNull()
            if (latitude != null && longitude != null) {
                LatLng(latitude = latitude, longitude = longitude)
            } else {
                null
            }
        }
        fullAddressData.campusBuildingLatLng = buildingLatLng

        return fullAddressData
    }

    private fun createAddressDataFromSavedAddress(selectedSavedAddress: SavedAddressUiModel): DeliveryAddressFullAddressData =
        DeliveryAddressFullAddressData.createAddressData(selectedSavedAddress)

    /**
     * Entry point for Initialize, and the notification is cleared in every case. It re-emits an
     * existing saved-address state, or loads saved addresses or the plain form when neither exists
     * yet. If a plain form already exists, it keeps that form and resets the CTA.
     */
    private fun initDeliveryAddressForm() {
        clearNotification()
        val savedAddressFormState =
            _savedAddressState.value.savedAddress
        val isUserProfiled = _isUserProfiled.value
        val addressFormState =
            _formFieldsState.value is DeliveryAddressFormFieldsState.Success
        if (savedAddressFormState != null) {
            // A new Success with the same contents is written back instead of refetching, so a
            // re-initialised screen keeps its list, selection and fields.
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = savedAddressFormState.savedAddressList,
                    selectedSavedAddressPosition = savedAddressFormState.selectedSavedAddressPosition,
                    isUsingOtherAddress = savedAddressFormState.isUsingOtherAddress,
                    deliveryAddressFields = savedAddressFormState.deliveryAddressFields
                )
            }
        } else {
            // Profiled users start with their saved addresses; others start with the House form.
            if (!addressFormState) {
                if (isUserProfiled) {
                    fetchSavedAddressForm()
                } else {
                    fetchAddressForm()
                }
            } else {
                // hasNoSavedAddress is false, so this call sets the CTA Visible whether or not the
                // user is profiled.
                handleToGeolocationCTAState(
                    isUsingOtherAddress = false,
                    isUserProfiled = isUserProfiled,
                    hasNoSavedAddress = false
                )
                _formFieldsState.update {
                    formFieldsState.value
                }
            }
        }
    }

    /**
     * Marks saved addresses as Loading and requests them. The outcome is handed to
     * FetchSavedAddressFormCollector or FetchSavedAddressFormErrorHandler.
     */
    private fun fetchSavedAddressForm() {
        var state: DeliveryAddressFormSavedAddressState
        do {
            state = _savedAddressState.value
        } while (!_savedAddressState.compareAndSet(
                state,
                DeliveryAddressFormSavedAddressState.Loading
            )
        )
        viewModelScope.launch(coroutineContext) {
            // Skips the request when a saved-address Success was written between the Loading set
            // above and the start of this coroutine.
            if (_savedAddressState.value.savedAddress != null) return@launch
            getSavedAddressUseCase.execute().toPresentationStateSuspended(
                { FetchSavedAddressFormCollector(this@DeliveryAddressFormViewModel)(it) },
                { FetchSavedAddressFormErrorHandler(this@DeliveryAddressFormViewModel)(it) }
            )
        }
    }

    /**
     * Prefills the House form from the device location, either automatically or after the CTA was
     * tapped. The target form is marked Loading during the lookup, and a null location restores
     * the earlier state. A found location is written through updatedAddressForm, with
     * isUsingOtherAddress choosing the other-address form.
     */
    internal fun getCustomerLocationInfo(
        isUsingOtherAddress: Boolean,
        wasGeolocationCTAClicked: Boolean,
    ) {
        // Unlike most launches here, this one uses viewModelScope's own context rather than
        // coroutineContext.
        viewModelScope.launch {
            val autoFillLocationInfo = shouldAutoFillLocationInfo()
            // Without auto-fill approval from shouldAutoFillLocationInfo, only a tap on the CTA
            // continues. A tap always proceeds, even when a location is already known.
            if (!autoFillLocationInfo && !wasGeolocationCTAClicked) return@launch
            // These snapshots are taken before the reset so restoreAddressFields can undo it.
            val previousFieldsState = _formFieldsState.value
            val previousSavedFields = _savedAddressState.value.savedAddress?.deliveryAddressFields
            val previousCTAState = _geolocationCTAState.value
            // Fields are set to Loading before the location call, so the UI shows progress while
            // it resolves; with no location they go back to what they were.
            resetAddressFields(isUsingOtherAddress)
            customerLocationInfo = getLocationUseCase.getLocation()
            if (customerLocationInfo == null) {
                restoreAddressFields(previousFieldsState, previousSavedFields, previousCTAState)
            }
            // The location always fills the House type. Hotel, room, building, suite and unit are
            // sent as empty strings, and the street is sent only when the location has one.
            customerLocationInfo?.let { locationInfo ->
                updatedAddressForm(
                    AddressFormToUpdate(
                        addressType = AddressType.HOUSE,
                        zipCode = locationInfo.zipCode ?: "",
                        city = locationInfo.city ?: "",
                        hotelName = "",
                        roomNumber = "",
                        state = customerLocationInfo?.stateUSInfo?.abbreviation ?: "",
                        building = "",
                        street = locationInfo.streetAddress,
                        suiteApt = "",
                        unitNumber = "",
                    ),
                    isUsingOtherAddress
                )
            }
        }
    }

    /**
     * Looks up the device location and stores it in customerLocationInfo, which from then on turns
     * auto-fill off.
     */
    private fun getCustomerLocationInfoForTypeahead(
        wasGeolocationCTAClicked: Boolean,
    ) {
        viewModelScope.launch {
            customerLocationInfo = getLocationUseCase.getLocation()
        }
    }

    /**
     * Undoes resetAddressFields after a failed location lookup. Each part is restored only if it
     * still holds Loading, so a state written by another path during the lookup is kept.
     */
    private fun restoreAddressFields(
        fieldsState: DeliveryAddressFormFieldsState,
        savedFields: DeliveryAddressFormFieldsState?,
        ctaState: GeolocationCTAState,
    ) {
        // The CTA is restored together with the plain form, and only when that form was still
        // Loading.
        if (_formFieldsState.compareAndSet(DeliveryAddressFormFieldsState.Loading, fieldsState)) {
            _geolocationCTAState.update { ctaState }
        }
        val state = _savedAddressState.value.savedAddress ?: return
        // Saved fields are restored only when a snapshot existed and the embedded form is still
        // Loading.
        if (savedFields != null && state.deliveryAddressFields == DeliveryAddressFormFieldsState.Loading) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = savedFields
                )
            }
        }
    }

    /**
     * Puts the form being filled into Loading. That is the embedded other-address form when
     * isUsingOtherAddress is set and a saved-address Success exists. Otherwise it is the plain
     * form, and the CTA is also hidden.
     */
    private fun resetAddressFields(isUsingOtherAddress: Boolean) {
        val isUsingSavedAddress =
            _savedAddressState.value.savedAddress
        if (isUsingOtherAddress && isUsingSavedAddress != null) {
            _savedAddressState.update {
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = isUsingSavedAddress.savedAddressList,
                    selectedSavedAddressPosition = isUsingSavedAddress.selectedSavedAddressPosition,
                    isUsingOtherAddress = isUsingSavedAddress.isUsingOtherAddress,
                    deliveryAddressFields = DeliveryAddressFormFieldsState.Loading
                )
            }
        } else {
            _geolocationCTAState.update {
                GeolocationCTAState.Hidden
            }
            _formFieldsState.update {
                DeliveryAddressFormFieldsState.Loading
            }
        }
    }

    // Auto-fill only when no store is set and no location has been resolved yet.
    internal suspend fun shouldAutoFillLocationInfo(): Boolean {
        // Worked values: with a stored store, hasNoProfiledAddress is true and the result is
        // false. With no store and customerLocationInfo null, the skip flag is false || false and
        // the result is true.
        val hasNoProfiledAddress = getInfoStoreUseCase.get() != null
        val hasNoCustomerLocationInfo = customerLocationInfo == null
        val shouldSkipAutoFillLocationInfo = hasNoProfiledAddress || hasNoCustomerLocationInfo.not()
        return shouldSkipAutoFillLocationInfo.not()
    }

    /**
     * Shows the CTA unless the user is profiled, is not using another address and
     * hasNoSavedAddress is true. For example, (false, true, false) reaches the third branch and
     * shows it, while (false, true, true) hides it.
     */
    internal fun handleToGeolocationCTAState(
        isUsingOtherAddress: Boolean = false,
        isUserProfiled: Boolean = false,
        hasNoSavedAddress: Boolean = false,
    ) {
        if (isUsingOtherAddress) {
            _geolocationCTAState.update {
                GeolocationCTAState.Visible
            }
        } else if (isUserProfiled.not()) {
            _geolocationCTAState.update {
                GeolocationCTAState.Visible
            }
        } else if (hasNoSavedAddress.not()) {
            _geolocationCTAState.update {
                GeolocationCTAState.Visible
            }
        } else {
            _geolocationCTAState.update {
                GeolocationCTAState.Hidden
            }
        }
    }

    /**
     * After a 200 ms wait, stores the current shouldAutoFillLocationInfo result in the permission
     * flag.
     */
    private fun checkLocationRequestPermission() {
        viewModelScope.launch {
            delay(200)
            var shouldRequest: Boolean
            // The suspend check runs inside the compare-and-set argument, so it is evaluated again
            // on every retry.
            do {
                shouldRequest = _shouldRequestLocationPermission.value
            } while (!_shouldRequestLocationPermission.compareAndSet(
                    shouldRequest,
                    shouldAutoFillLocationInfo()
                )
            )
        }
    }

    /**
     * Switches the plain form to a new type. It prefills the form from the resolved location,
     * writes the resulting fields into the current form data, then overlays stored address info
     * for that type.
     */
    private fun updateSelectedAddressType(addressType: String) {
        val (updatedAddressType, updatedForm) = getUpdatedFormByAddressType(addressType)
        formFieldsState.value.formData?.let { formData ->
            _formFieldsState.update {
                formData.updateField(
                    currentForm = updatedForm ?: emptyList(),
                    currentAddressTypeSelected = updatedAddressType
                )
            }
        }
        // Passing an explicit type means stored campus picks are not restored here;
        // clearCampusBase has already emptied them in dispatch.
        autoFillUserAddress(addressType.toAddressType(), false)
    }

    /**
     * Switches the other-address form to a new type and resets the plain form to Initial, so
     * continuing afterwards takes the profiled path.
     */
    private fun updateSelectedAddressTypeToOtherAddress(addressType: String) {
        val (updatedAddressType, updatedForm) = getUpdatedFormByAddressType(addressType)
        _savedAddressState.value.savedAddress?.let { state ->
            _savedAddressState.update {
                val formState =
                    state.deliveryAddressFields.formData?.updateField(
                        currentForm = updatedForm ?: emptyList(),
                        currentAddressTypeSelected = updatedAddressType,
                    ) ?: DeliveryAddressFormFieldsState.Initial
                DeliveryAddressFormSavedAddressState.Success(
                    savedAddressList = state.savedAddressList,
                    selectedSavedAddressPosition = state.selectedSavedAddressPosition,
                    isUsingOtherAddress = state.isUsingOtherAddress,
                    deliveryAddressFields = formState
                )
            }
        }
        _formFieldsState.update {
            DeliveryAddressFormFieldsState.Initial
        }
        // Stored address info is considered only while no location has been resolved.
        if (customerLocationInfo == null) {
            autoFillUserAddressOnUpdateSelectedAddressTypeToOtherAddress(addressType)
        }
    }

    /**
     * Fills the other-address form from stored address info when no saved address matches it, then
     * shows the CTA. A failed saved-address request counts as no match.
     */
    private fun autoFillUserAddressOnUpdateSelectedAddressTypeToOtherAddress(
        addressType: String,
    ) {
        viewModelScope.launch(coroutineContext) {
            val fetchSavedAddressList = getSavedAddressUseCase.execute().successOrNull()
            if (fetchSavedAddressList
                    ?.indexOfSavedAddressInfo() == null
            ) {
                autoFillUserAddress(addressType.toAddressType(), true)
                _geolocationCTAState.update {
                    GeolocationCTAState.Visible
                }
            }
        }
    }

    /**
     * Case-insensitive match on nickname, street, city and state against the stored address info.
     * For example, a stored "Home" matches a saved "home" whose other three fields also match,
     * giving its index. No match yields null, and a missing stored address yields 0.
     */
    internal suspend fun List<SavedAddress>.indexOfSavedAddressInfo(): Int? {
        val addressInfo = addressInfoUseCase.getAddressInfo() ?: return 0
        return indexOfFirst {
            it.nickname?.lowercase() == addressInfo.nickname?.lowercase() &&
                    it.streetAddress?.lowercase() == addressInfo.streetAddress.lowercase() &&
                    it.city?.lowercase() == addressInfo.city.lowercase() &&
                    it.state?.lowercase() == addressInfo.state.lowercase()
        }.takeIf { it != -1 }
    }

    private fun clearNotification() {
        _notificationState.update {
            DeliveryAddressFormNotificationState.Initial
        }
    }

    /**
     * Forgets the campus and store picks, so a type change cannot carry a previous campus
     * selection into the submitted address.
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
     * Routes each UI event to its handler. The plain and other-address variants of the campus and
     * type events target the two separate form states.
     */
    override fun dispatch(event: DeliveryAddressFormEvent) {
        when (event) {
            // Joins the init job first, so fullAddressForm and the profiled flag are ready when
            // the form is chosen.
            DeliveryAddressFormEvent.Initialize -> viewModelScope.launch {
                initJob?.join()
                initDeliveryAddressForm()
            }
            DeliveryAddressFormEvent.ClearAction ->
                _actionState.update {
                    DeliveryAddressFormActionState.Initial
                }

            DeliveryAddressFormEvent.ClearNotification -> clearNotification()
            is DeliveryAddressFormEvent.OnChangeCampusBuilding -> {
                // Only records the picks for later submission; no state is emitted.
                storeId = event.storeId
                campusBuildingId = event.campusBuildingId
                campusBuildingName = event.buildingName
            }

            is DeliveryAddressFormEvent.OnChangeCampusRegion -> fetchAndUpdateCampusSites(
                event.campusRegionId
            )

            is DeliveryAddressFormEvent.OnChangeCampusSites -> fetchAndUpdateCampusBuildings(
                event.campusSitesId, event.campusName
            )

            is DeliveryAddressFormEvent.OnChangeAddressType -> {
                clearCampusBase()
                updateSelectedAddressType(event.addressType.orEmpty())
            }

            is DeliveryAddressFormEvent.OnChangeCampusRegionOtherAddress -> fetchAndUpdateCampusSitesToOtherAddress(
                event.campusRegionId
            )

            is DeliveryAddressFormEvent.OnChangeCampusSitesOtherAddress ->
                fetchAndUpdateCampusBuildingsToOtherAddress(
                    event.campusSitesId, event.campusName
                )

            is DeliveryAddressFormEvent.OnChangeAddressTypeOtherAddress -> {
                clearCampusBase()
                updateSelectedAddressTypeToOtherAddress(event.addressType.orEmpty())
            }

            is DeliveryAddressFormEvent.OnContinueForDeliveryPressed -> getAddressDataAndContinueForDelivery(
                isUsingOtherAddress = event.isUsingOtherAddress,
                selectedSavedAddressPosition = event.selectedSavedAddressPosition
            )

            is DeliveryAddressFormEvent.GetCustomerLocationInfo ->
                getCustomerLocationInfo(event.isUsingOtherAddress, event.wasGeolocationCTAClicked)

            is DeliveryAddressFormEvent.GetCustomerLocationInfoForTypeahead ->
                getCustomerLocationInfoForTypeahead(event.wasGeolocationCTAClicked)

            // Showing the CTA also switches the saved-address state to other-address mode, and
            // hiding it below switches back. Both keep the list, selection and fields.
            DeliveryAddressFormEvent.ShowGeolocationCTA -> {
                _geolocationCTAState.update {
                    GeolocationCTAState.Visible
                }
                _savedAddressState.value.savedAddress?.let { savedAddressData ->
                    _savedAddressState.update {
                        DeliveryAddressFormSavedAddressState.Success(
                            savedAddressList = savedAddressData.savedAddressList,
                            selectedSavedAddressPosition = savedAddressData.selectedSavedAddressPosition,
                            isUsingOtherAddress = true,
                            deliveryAddressFields = savedAddressData.deliveryAddressFields
                        )
                    }
                }
            }

            DeliveryAddressFormEvent.HideGeolocationCTA -> {
                _geolocationCTAState.update {
                    GeolocationCTAState.Hidden
                }
                _savedAddressState.value.savedAddress?.let { savedAddressData ->
                    _savedAddressState.update {
                        DeliveryAddressFormSavedAddressState.Success(
                            savedAddressList = savedAddressData.savedAddressList,
                            selectedSavedAddressPosition = savedAddressData.selectedSavedAddressPosition,
                            isUsingOtherAddress = false,
                            deliveryAddressFields = savedAddressData.deliveryAddressFields
                        )
                    }
                }
            }

            DeliveryAddressFormEvent.CheckLocationRequestPermission -> checkLocationRequestPermission()
            // Falls back to the plain House form, replacing whatever form state existed.
            DeliveryAddressFormEvent.OnUserDeniedLocation -> fetchAddressForm()
            is DeliveryAddressFormEvent.UpdateTopBarData -> updateTopBarData(event.isFromDeepLink)
        }
    }

    /**
     * Shows the back button only for a user who is not located and did not arrive by deep link:
     * (false, false) gives true, and any other combination gives false.
     */
    private fun updateTopBarData(isFromDeepLink: Boolean) {
        viewModelScope.launch(coroutineContext) {
            val isLocatedUser =
                userLocationUseCase.userIsLocated()
            val shouldSetUpToolbar = isLocatedUser.not() && isFromDeepLink.not()
            _actionState.update {
                DeliveryAddressFormActionState.UpdateTopBarData(
                    showBack = shouldSetUpToolbar,
                )
            }
        }
    }

    /**
     * Handles each keystroke: stores the text, cancels any search in flight, clears results, then
     * decides by length. For example, "" clears the error, "ab" reports MinimumCharacters without
     * searching, and "abc" starts a debounced search.
     */
    fun updateSearchGeolocationString(newValue: String) {
        _searchGeolocationString.value = newValue
        searchJob?.cancel()
        _searchPlaceList.value = emptyList()
        when {
            newValue.isEmpty() -> {
                _isSearching.value = false
                _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
            }

            newValue.length < 3 -> {
                _isSearching.value = false
                _searchFieldErrorState.value =
                    SearchAddressFieldErrorState.MinimumCharacters
            }

            else -> {
                _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
                searchAddressList(newValue, debounceInput = true)
            }
        }
    }

    /**
     * Checks the text on submit and sets the matching error. Blank is tested before length, so
     * three spaces give FieldRequired. An empty result list counts as NoResults only when no
     * search is running, so the field passes while a search is still active.
     */
    fun validateSearchField(): Boolean {
        val currentValue = _searchGeolocationString.value
        return when {
            currentValue.isBlank() -> {
                _searchFieldErrorState.value =
                    SearchAddressFieldErrorState.FieldRequired
                false
            }

            currentValue.length < 3 -> {
                _searchFieldErrorState.value =
                    SearchAddressFieldErrorState.MinimumCharacters
                false
            }

            _searchPlaceList.value.isEmpty() &&
                    searchJob?.isActive != true -> {
                _searchFieldErrorState.value =
                    SearchAddressFieldErrorState.NoResults
                false
            }

            else -> {
                _searchFieldErrorState.value =
                    SearchAddressFieldErrorState.Initial
                true
            }
        }
    }

    /**
     * Runs one place search: clears results, marks searching and replaces any earlier search job.
     * With debounceInput it waits 300 ms first, so a newer call can cancel it before the request.
     * A failed request leaves an empty list.
     */
    private fun searchAddressList(query: String, debounceInput: Boolean = false) {
        _searchPlaceList.value = emptyList()
        _isSearching.value = true
        searchJob?.cancel()
        searchJob = viewModelScope.launch(coroutineContext) {
            if (debounceInput) {
                delay(300)
            }
            searchAddressPlaceUseCase.execute(query)
                .let { response ->
                    _searchPlaceList.value = response.successOrNull().orEmpty()
                }
            _isSearching.value = false
        }
    }


}
