/*
 * Runs the service-method flows end to end through view models taken from the global Koin
 * container, with AppServerStandIn started once for the class. Each test dispatches events to a
 * view model, then spins the Robolectric main looper through awaitMain until the expected state
 * appears, and fails after 20 seconds. Shared helpers chain the carryout steps: choose a store in
 * the carryout list, initialise ConfirmCarryoutTypeViewModel with it, pick Later, set tomorrow
 * noon and confirm. Koin is stopped after every test, and what a confirmation saved is read back
 * through StorageInteractor.
 */
package com.bralenor.domservicemethod

import android.location.Address
import android.location.Location
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domlocationsdk.data.LocationProvider
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsCarryoutTypeActionState
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsEvent
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreActionState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreEvent
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreState
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeActionState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeEvent
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.component.CONFIRMATION_BUTTON_TAG
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeView
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormEvent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoEvent
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoState
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** The service method's jobs through the running app's Koin (ServiceMethodDI's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServiceMethodJobsTest {
    /**
     * This is a getter, not a stored value, so each access reads whatever global Koin is current.
     * tearDown stops that Koin between tests.
     */
    private val koin get() = GlobalContext.get()

    @get:Rule
    val rule = createComposeRule()

    @After
    fun tearDown() {
        // Runs after every test, including failed ones, so each test ends with the global Koin
        // context stopped.
        stopKoin()
    }

    /** Runs the main looper (the view models' scope) until [done], for at most 20 s. */
    private fun awaitMain(done: () -> Boolean) {
        // Uses a 20 s wall-clock deadline. The loop alternates draining queued main-looper work
        // with a 20 ms sleep, so work on other threads has time to post back.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Asserted once more after the loop, so a timeout fails the test instead of returning
        // silently.
        assertTrue(done())
    }

    @Test
    fun carryoutSearchWithoutTheLocationPromptShowsTheFormWithTheServedStates() {
        val form = koin.get<SearchCarryoutStoreViewModel>()
        // Passing false takes the path without the location prompt, which the test expects to end
        // in Success with a region list.
        form.dispatch(SearchCarryoutStoreEvent.CheckLocationRequestPermission(false))
        awaitMain { form.state.value is SearchCarryoutStoreState.Success }
        val regions = (form.state.value as SearchCarryoutStoreState.Success).uiModel.campusRegionList
        // Compared as an ordered list, so a change in the order the regions come back in also
        // fails.
        assertEquals(listOf("IL", "MO"), regions?.map { it.abbreviation })
    }

    @Test
    fun choosingCarryoutAtAStoreCreatesTheCartForThatStore() = runBlocking {
        // search carryout stores for a zip code
        val search = koin.get<ChooseCarryoutStoreViewModel>()
        search.dispatch(ChooseCarryoutStoreEvent.Initialize(zipCode = "62701", state = "IL", city = "Springfield"))
        awaitMain { search.state.value is ChooseCarryoutStoreState.Success }
        val stores = (search.state.value as ChooseCarryoutStoreState.Success).storeList
        // The ids are sorted before comparing, so only the set of store ids matters, not the list
        // order.
        assertEquals(listOf("4301", "4302", "4303"), stores.map { it.id }.sorted())

        // confirm carryout at store 4301: the dispatch is saved and the cart is created
        confirmCarryoutTomorrowNoon(search, stores.first { it.id == "4301" })

        val storage = koin.get<StorageInteractor>()
        // Read back from storage rather than the view model, to check what the confirmation
        // persisted.
        val saved = storage.getStore()
        assertEquals("4301", saved?.id)
        assertEquals(DispatchType.CARRYOUT, saved?.dispatchType)
        // Only checks that some cart id exists, not what its value is.
        assertNotNull(storage.getCartId())
    }

    /** Chooses [store] in the carryout list and confirms carryout there for tomorrow noon (the store's hours today do not matter). */
    private fun confirmCarryoutTomorrowNoon(search: ChooseCarryoutStoreViewModel, store: StoreUiModel): ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted {
        search.dispatch(ChooseCarryoutStoreEvent.OnSelectedStore(store))
        // The wait also matches the store id. This keeps a stale navigation action from an earlier
        // selection on the same search view model from being taken, which matters when the
        // lost-items test selects a second store.
        awaitMain { (search.actionState.value as? ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType)?.storeUiModel?.id == store.id }
        val chosen = (search.actionState.value as ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType).storeUiModel
        val confirm = koin.get<ConfirmCarryoutTypeViewModel>()
        // Initialised with the store carried by the navigation action, not the list entry passed
        // in.
        confirm.dispatch(ConfirmCarryoutTypeEvent.Initialize(chosen))
        awaitMain { confirm.futureTimeState.value is ConfirmServiceMethodFutureTimeState.Success }
        // Switching to Later comes after the future-time data has loaded and before any date is
        // picked.
        confirm.dispatch(ConfirmCarryoutTypeEvent.OnOrderTimingChanged("later", isLaterSelected = true))
        return confirmAtTomorrowNoon(confirm, store.id) { confirm.dispatch(ConfirmCarryoutTypeEvent.OnConfirmCarryout) }
    }

    /** Picks tomorrow noon in [confirm]'s Later pickers, then confirms with [tapConfirm]. */
    private fun confirmAtTomorrowNoon(confirm: ConfirmCarryoutTypeViewModel, storeId: String, tapConfirm: () -> Unit): ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted {
        // The start of tomorrow in UTC, as epoch milliseconds, which is the form
        // OnFutureTimeChangedDate receives here.
        val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        confirm.dispatch(ConfirmCarryoutTypeEvent.OnFutureTimeChangedDate(confirm.futureTimeState.value.getFutureTime(), tomorrow, storeId))
        // The date change reloads timeOptions asynchronously. Waiting for 12:00 PM to appear keeps
        // the time event from being sent against the previous day's options.
        awaitMain { "12:00 PM" in confirm.futureTimeState.value.getFutureTime().timeOptions }
        confirm.dispatch(ConfirmCarryoutTypeEvent.OnFutureTimeChangedTime(confirm.futureTimeState.value.getFutureTime(), "12:00 PM"))
        // Confirming is attempted only once the carryout method state has loaded for the chosen
        // time.
        awaitMain { confirm.confirmCarryoutTypeCarryoutMethodState.value is ConfirmCarryoutTypeCarryoutMethodState.Success }
        // tapConfirm lets callers confirm either by dispatching the event directly or by clicking
        // the button in the composed UI.
        tapConfirm()
        awaitMain { confirm.actionState.value is ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted }
        // Returned so callers can inspect isMissingProducts.
        return confirm.actionState.value as ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted
    }

    @Test
    fun laterWithNoTimeIsRefusedAndLeavesThePageFreeThenAChosenTimeConfirms() = runBlocking<Unit> {
        // the app's storage outlives a test: no time wanted left by another one
        koin.get<StorageInteractor>().clearTimeWanted()
        val search = koin.get<ChooseCarryoutStoreViewModel>()
        search.dispatch(ChooseCarryoutStoreEvent.Initialize(zipCode = "62701", state = "IL", city = "Springfield"))
        awaitMain { search.state.value is ChooseCarryoutStoreState.Success }
        val store = (search.state.value as ChooseCarryoutStoreState.Success).storeList.first { it.id == "4301" }
        val confirm = koin.get<ConfirmCarryoutTypeViewModel>()
        // Records each blockIteration call from the view, in order. Only the last value is
        // asserted.
        val blocked = mutableListOf<Boolean>()
        rule.setContent {
            ConfirmCarryoutTypeView(
                ConfirmCarryoutTypeViewData(store, DispatchType.CARRYOUT),
                ConfirmCarryoutTypeViewAction({ _, _ -> }, {}, onErrorUpdatingContent = {}, blockIteration = { blocked += it }),
                confirm,
            )
        }
        awaitMain { confirm.isOrderTimingEnabled.value }
        confirm.dispatch(ConfirmCarryoutTypeEvent.OnOrderTimingChanged("later", isLaterSelected = true))
        // A real click through Compose on the button tagged CONFIRMATION_BUTTON_TAG, made while no
        // date or time has been picked.
        rule.onNodeWithTag(CONFIRMATION_BUTTON_TAG).performClick()
        // refused with 'time_is_required', and the flow's overlay that the button set is lifted again
        assertTrue(confirm.futureTimeState.value.getFutureTime().timeError.shouldShowErrorLabel)
        // last() throws if blockIteration was never called, so this also checks that the view
        // reported at least once.
        assertEquals(false, blocked.last())
        // The same view model then completes once a time is set, confirmed by clicking the same
        // button.
        confirmAtTomorrowNoon(confirm, store.id) { rule.onNodeWithTag(CONFIRMATION_BUTTON_TAG).performClick() }
    }

    @Test
    fun changingToAStoreThatLacksAProductInTheCartReportsTheLostItems() = runBlocking {
        val search = koin.get<ChooseCarryoutStoreViewModel>()
        search.dispatch(ChooseCarryoutStoreEvent.Initialize(zipCode = "62701", state = "IL", city = "Springfield"))
        awaitMain { search.state.value is ChooseCarryoutStoreState.Success }
        val stores = (search.state.value as ChooseCarryoutStoreState.Success).storeList
        // The first confirmation at 4301 must report nothing missing, so the later true can come
        // only from the brownie added next.
        assertFalse(confirmCarryoutTomorrowNoon(search, stores.first { it.id == "4301" }).isMissingProducts)
        // Adds one BROWNIE to the cart that the first confirmation created.
        koin.get<CartProvider>().quickAddProductMenu("BROWNIE", 1, null)
        // 4303 sells no brownie: the flow closes with isMissingProducts, which opens the main screen's lost-items sheet
        assertTrue(confirmCarryoutTomorrowNoon(search, stores.first { it.id == "4303" }).isMissingProducts)
    }

    @Test
    fun storeInfoShowsTheStoresAddressAndPhone() {
        val info = koin.get<ShowStoreInfoViewModel>()
        // The store is requested by its id alone.
        info.dispatch(ShowStoreInfoEvent.Initialize("4302"))
        awaitMain { info.state.value is ShowStoreInfoState.Success }
        val store = (info.state.value as ShowStoreInfoState.Success).storeUiModel
        // Address and phone are compared together as a pair, so one assertion reports both.
        assertEquals("2901 S MacArthur Blvd, Springfield, IL 62704" to "217-555-0102", store.address to store.phone)
    }

    @Test
    fun orderSettingsChangeTheServiceMethodForTomorrowNoon() = runBlocking {
        val storage = koin.get<StorageInteractor>()
        // The store is built locally and saved first, so order settings start from a carryout,
        // in-store selection at 4301.
        val store = StoreInfo(
            id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
            street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
            serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT,
        )
        storage.saveStore(store)
        val settings = koin.get<OrderSettingsViewModel>()
        settings.setupBasedOnStoreAvailability(store)
        // The store request succeeding comes first; the method list is awaited separately below.
        awaitMain { settings.uiState.value.getStoreRequestState is PresentationRequestState.Success }
        // the edit-service-method panel lists the store's methods of its open date (asked with a blank time)
        awaitMain { settings.editServiceMethodState.value.serviceMethodAvailable.isNotEmpty() }
        // Compared as an ordered list of method types for store 4301.
        assertEquals(
            listOf(ServiceMethodType.DELIVERY, ServiceMethodType.IN_STORE, ServiceMethodType.CARSIDE_DELIVERY),
            settings.editServiceMethodState.value.serviceMethodAvailable.map { it.type },
        )
        settings.dispatch(OrderSettingsEvent.OnOrderTimingChanged(isLaterSelected = true))
        // The same tomorrow-midnight UTC value as in confirmAtTomorrowNoon, sent after switching
        // to Later.
        val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        settings.dispatch(OrderSettingsEvent.OnFutureTimeChangedDate(settings.futureTimeState.value.getFutureTime(), tomorrow))
        awaitMain { "12:00 PM" in settings.futureTimeState.value.getFutureTime().timeOptions }
        settings.dispatch(OrderSettingsEvent.OnFutureTimeChangedTime(settings.futureTimeState.value.getFutureTime(), "12:00 PM"))
        // The method is set through a direct call rather than an event, after the time has been
        // chosen.
        settings.updateSelectedServiceMethod(ServiceMethodType.CARSIDE_DELIVERY)
        settings.completeOrderSettings()
        awaitMain { settings.actionState.value is OrderSettingsCarryoutTypeActionState.OnChangeOrderSettingsCompleted }
        // Checked in storage, not only through the completion action.
        assertEquals(ServiceMethodType.CARSIDE_DELIVERY, storage.getStore()?.serviceMethodType)

        // a store closed at midnight (open 10:00 to 00:00) lists its methods too
        val bloomington = koin.get<OrderSettingsViewModel>()
        // A copy of the same StoreInfo with only the id and address fields changed, so its other
        // fields still say carryout and in-store.
        bloomington.setupBasedOnStoreAvailability(store.copy(id = "4410", address = "410 N Main St, Bloomington, IL 61701", city = "Bloomington",
            street = "410 N Main St", postalCode = "61701"))
        awaitMain { bloomington.uiState.value.getStoreRequestState is PresentationRequestState.Success }
        awaitMain { bloomington.editServiceMethodState.value.serviceMethodAvailable.isNotEmpty() }
        // For 4410 the third method differs from 4301's list: PICKUP_WINDOW instead of
        // CARSIDE_DELIVERY.
        assertEquals(
            listOf(ServiceMethodType.DELIVERY, ServiceMethodType.IN_STORE, ServiceMethodType.PICKUP_WINDOW),
            bloomington.editServiceMethodState.value.serviceMethodAvailable.map { it.type },
        )
    }

    @Test
    fun campusDeliveryListsARegionsSitesAndTheBuildingsStores() {
        val form = koin.get<DeliveryAddressFormViewModel>()
        // formData starts null and is filled after Initialize. Each later step waits for the list
        // it depends on.
        form.dispatch(DeliveryAddressFormEvent.Initialize)
        awaitMain { form.formFieldsState.value.formData != null }
        // Switching to the campus address type is what makes the form load campus regions.
        form.dispatch(DeliveryAddressFormEvent.OnChangeAddressType(AddressType.CAMPUS_BASE.id))
        awaitMain { form.formFieldsState.value.formData?.campusRegions.orEmpty().any { it.abbreviation == "IL" } }
        // The region is chosen by the id string "1" directly, not looked up from the loaded
        // regions.
        form.dispatch(DeliveryAddressFormEvent.OnChangeCampusRegion("1"))
        awaitMain { form.formFieldsState.value.formData?.campusSites.orEmpty().isNotEmpty() }
        assertEquals(listOf("UIS", "ISU"), form.formFieldsState.value.formData?.campusSites?.map { it.commonName })
        // The site is chosen by id "11" and name "UIS", the first site asserted above.
        form.dispatch(DeliveryAddressFormEvent.OnChangeCampusSites("11", "UIS"))
        awaitMain { form.formFieldsState.value.formData?.campusBuildings.orEmpty().isNotEmpty() }
        val buildings = form.formFieldsState.value.formData?.campusBuildings.orEmpty()
        // Both buildings map to store 4302. They are compared as name and store id pairs, in
        // order.
        assertEquals(listOf("Founders Hall" to "4302", "Student Union" to "4302"), buildings.map { it.name to it.storeId })
    }

    @Test
    fun useMyLocationWithNoDeviceLocationKeepsTheTypedAddress() {
        // a device that gives no location; each ask is counted
        var asked = 0
        // Registers a LocationProvider factory in the running Koin before the form view model is
        // fetched below.
        loadKoinModules(module {
            factory<LocationProvider> {
                object : LocationProvider {
                    /**
                     * Returns null every time and, through also, increments asked on each call.
                     */
                    override suspend fun getLastLocation(): Location? = null.also { asked++ }
                    override suspend fun getAddress(location: Location): Address? = null
                }
            }
        })
        val form = koin.get<DeliveryAddressFormViewModel>()
        form.dispatch(DeliveryAddressFormEvent.Initialize)
        awaitMain { form.formFieldsState.value.formData != null }
        val typed = mapOf(InputFieldID.STREET to "2500 W Iles Ave", InputFieldID.ZIP_CODE to "62704", InputFieldID.CITY to "Springfield")
        // Reads the current form fields on each call, keeping only the street, zip code and city
        // fields.
        fun fields() = form.formFieldsState.value.formData?.currentForm.orEmpty().filter { it.value.id in typed }
        // Fills those fields directly through updateWithoutError, as if typed.
        fields().forEach { it.updateWithoutError(typed[it.value.id]) }
        // wasGeolocationCTAClicked true triggers the device location request, which the counter
        // below confirms.
        form.dispatch(DeliveryAddressFormEvent.GetCustomerLocationInfo(isUsingOtherAddress = false, wasGeolocationCTAClicked = true))
        // Waiting for asked to reach 1 ensures the location request has run before the fields are
        // compared.
        awaitMain { asked == 1 }
        // The fields must still hold exactly the typed text after the null location.
        assertEquals(typed, fields().associate { it.value.id to it.value.text })
    }

    @Test
    fun aSignedInCustomersDeliveryFormListsTheSavedAddresses() {
        val signIn = koin.get<SignInViewModel>()
        // Gives the sign-in view model its validations from the application context before the
        // form is filled.
        signIn.updateValidations(ApplicationProvider.getApplicationContext<android.content.Context>().signInValidations())
        signIn.updateEmail("member@example.com")
        signIn.updatePassword("Pizza1234")
        // The account signed in here is the one whose saved addresses are asserted below.
        signIn.onSignIn()
        awaitMain { signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success }

        val form = koin.get<DeliveryAddressFormViewModel>()
        // The form view model learns of the sign-in through isUserProfiled, and Initialize is sent
        // only after that turns true.
        awaitMain { form.isUserProfiled.value }
        form.dispatch(DeliveryAddressFormEvent.Initialize)
        awaitMain { form.savedAddressState.value is DeliveryAddressFormSavedAddressState.Success }
        val saved = (form.savedAddressState.value as DeliveryAddressFormSavedAddressState.Success).savedAddressList
        // Exactly one saved address is expected, checked by nickname and street.
        assertEquals(listOf("Home" to "401 S 2nd St"), saved.map { it.nickname to it.streetAddress })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test in the class, so every test shares it.
            AppServerStandIn.start()
        }
    }
}
