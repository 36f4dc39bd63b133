/*
 * Registers the mappers, data providers, use cases and view models of the service-method feature
 * with Koin, in four modules exposed together as one list. Objects depend on the layer below them:
 * view models ask for use cases, use cases ask for providers, and providers and some use cases ask
 * for mappers. Mappers are looked up by string qualifiers built from class names in the top-level
 * values at the end of the file, so a definition and every lookup of it must use the same value.
 * No dependency is built when the modules are declared. Each definition lambda runs only when its
 * type is requested: factories run on every request, and singles run once per Koin container.
 */
package com.bralenor.domservicemethod.infrastructure

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.usecase.CreateCartUseCase
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domcommons.infrastructure.di.createCartResultMapperNamed
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domservicemethod.data.geocoder.GoogleApisProvider
import com.bralenor.domservicemethod.data.geocoder.GoogleApisProviderImpl
import com.bralenor.domservicemethod.data.placesAutocomplete.GooglePlacesProvider
import com.bralenor.domservicemethod.data.placesAutocomplete.GooglePlacesProviderImpl
import com.bralenor.domservicemethod.data.provider.CampusBaseProvider
import com.bralenor.domservicemethod.data.provider.CampusBaseProviderImpl
import com.bralenor.domservicemethod.data.provider.CampusRegionProvider
import com.bralenor.domservicemethod.data.provider.CampusRegionProviderImpl
import com.bralenor.domservicemethod.data.provider.ServiceMethodProvider
import com.bralenor.domservicemethod.data.provider.ServiceMethodProviderImpl
import com.bralenor.domservicemethod.data.provider.StoreAvailabilityProvider
import com.bralenor.domservicemethod.data.provider.StoreAvailabilityProviderImpl
import com.bralenor.domservicemethod.data.provider.StoreProvider
import com.bralenor.domservicemethod.data.provider.StoreProviderImpl
import com.bralenor.domservicemethod.domain.mapper.CampusBuildingMapper
import com.bralenor.domservicemethod.domain.mapper.CampusRegionMapper
import com.bralenor.domservicemethod.domain.mapper.CampusSitesMapper
import com.bralenor.domservicemethod.domain.mapper.CartBasedOnStoreChangeMapper
import com.bralenor.domservicemethod.domain.mapper.LocationInputFromAddressMapper
import com.bralenor.domservicemethod.domain.mapper.SavedAddressMapper
import com.bralenor.domservicemethod.domain.mapper.ServiceHoursDataMapper
import com.bralenor.domservicemethod.domain.mapper.ServiceMethodAvailabilityMapper
import com.bralenor.domservicemethod.domain.mapper.StoreAvailabilityByDateMapper
import com.bralenor.domservicemethod.domain.mapper.StoreAvailabilityMapper
import com.bralenor.domservicemethod.domain.mapper.StoreIntervalsMapper
import com.bralenor.domservicemethod.domain.mapper.StoreMapper
import com.bralenor.domservicemethod.domain.mapper.StoreServiceMethodAvailabilityMapper
import com.bralenor.domservicemethod.domain.mapper.StoresAvailabilityMapper
import com.bralenor.domservicemethod.domain.mapper.StoresMapper
import com.bralenor.domservicemethod.domain.mapper.storesByPlaceId.CustomerLocationMapper
import com.bralenor.domservicemethod.domain.mapper.storesByPlaceId.ServiceMethodAvailabilityDataMapper
import com.bralenor.domservicemethod.domain.mapper.storesByPlaceId.StoreAvailabilityDataMapper
import com.bralenor.domservicemethod.domain.mapper.storesByPlaceId.StoreDataMapper
import com.bralenor.domservicemethod.domain.mapper.storesByPlaceId.StorePlaceDataMapper
import com.bralenor.domservicemethod.domain.usecase.ConfirmLocationUseCase
import com.bralenor.domservicemethod.domain.usecase.ConfirmLocationUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.FetchCampusBuildingsUseCase
import com.bralenor.domservicemethod.domain.usecase.FetchCampusBuildingsUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.FetchCampusSitesUseCase
import com.bralenor.domservicemethod.domain.usecase.FetchCampusSitesUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.domain.usecase.GetCampusRegionUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetCarryoutStoresUseCase
import com.bralenor.domservicemethod.domain.usecase.GetCarryoutStoresUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetDispatchTypeUseCase
import com.bralenor.domservicemethod.domain.usecase.GetDispatchTypeUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetPreviousStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.GetPreviousStoreUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetPreviousTimeWantedUseCase
import com.bralenor.domservicemethod.domain.usecase.GetPreviousTimeWantedUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetSavedAddressListUseCase
import com.bralenor.domservicemethod.domain.usecase.GetSavedAddressListUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GetStoresByPlaceIdUseCase
import com.bralenor.domservicemethod.domain.usecase.GetStoresByPlaceIdUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.GoogleApisUseCase
import com.bralenor.domservicemethod.domain.usecase.GoogleApisUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.SaveTimeWantedUseCase
import com.bralenor.domservicemethod.domain.usecase.SaveTimeWantedUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.SearchAddressPlaceUseCase
import com.bralenor.domservicemethod.domain.usecase.SearchAddressPlaceUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.domain.usecase.SetDispatchInfoUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.SetRollbackUseCase
import com.bralenor.domservicemethod.domain.usecase.SetRollbackUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCase
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.featureflag.NewDatePickerPlaceholderFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.NewDatePickerPlaceholderFlagUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.featureflag.SaveAddressFeatureFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.SaveAddressFeatureFlagUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.featureflag.StoresByGeolocationFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.StoresByGeolocationFlagUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.featureflag.TypeaheadExperimentUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.TypeaheadExperimentUseCaseImpl
import com.bralenor.domservicemethod.domain.usecase.featureflag.ValidateStoreOnlineUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.ValidateStoreOnlineUseCaseImpl
import com.bralenor.domservicemethod.presentation.mapper.LatLngListMapper
import com.bralenor.domservicemethod.presentation.mapper.LatLngMapper
import com.bralenor.domservicemethod.presentation.mapper.SavedAddressUiModelMapper
import com.bralenor.domservicemethod.presentation.mapper.ServiceMethodAvailabilityUiModelMapper
import com.bralenor.domservicemethod.presentation.mapper.StoreAvailabilityUiModelMapper
import com.bralenor.domservicemethod.presentation.mapper.StoreUiModelMapper
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ChooseDispatchTypeViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module as koinModule
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper

/**
 * Keeps the four modules private, so callers can load them only through the combined module list.
 * Each koinModule block runs its declarations while the object is initialized, and the qualifier
 * strings are read at that moment. The get calls inside definitions wait until resolution.
 */
object ServiceMethodDI {

    /**
     * Mapper definitions. Each factory gives every requester a fresh mapper. The singles further
     * down are created once and shared by every object that asks for them, including providers
     * built by factories.
     */
    private val mappers = koinModule {
        factory(named(cartBasedOnStoreChangeMapper)) { CartBasedOnStoreChangeMapper() }
        factory(named(campusRegionMapper)) { CampusRegionMapper() }
        factory(named(campusSitesMapper)) { CampusSitesMapper() }
        // Bound as Mapper<*, *> rather than as its own class, so Koin keys it by Mapper plus this
        // qualifier. A lookup with this name finds it only when the requested type erases to
        // Mapper.
        factory<Mapper<*, *>>(named(locationInputMapperFromAddressNamed)) { LocationInputFromAddressMapper() }
        factory(named(campusBuildingsMapper)) { CampusBuildingMapper() }
        // The qualifier value here is the StoreAvailabilityByDateMapper class name. It is a
        // different key from the StoreAvailabilityMapper definition below. StoreIntervalsMapper
        // and StoreAvailabilityProviderImpl both request this by-date mapper.
        factory(named(storeAvailabilityMapper)) { StoreAvailabilityByDateMapper() }
        factory(named(savedAddressMapper)) { SavedAddressMapper() }
        factory(named(savedAddressUiModelMapper)) { SavedAddressUiModelMapper() }
        // Resolving StoresMapper creates three objects: itself, a new StoresAvailabilityMapper and
        // a new ServiceMethodAvailabilityMapper. It also takes the shared LatLngMapper single. A
        // misspelled or unregistered qualifier fails when this factory runs, not when the modules
        // load.
        factory(named(storesMapperV2)) {
            StoresMapper(
                storesAvailabilityMapper = get(named(storesAvailabilityMapperV2)),
                latLngMapper = get(named(latLngMapper)),
            )
        }
        // Resolving one StoreMapper creates three further mappers beside itself. They are the V2
        // availability mapper plus the store service-method mapper and the service-hours mapper
        // that the availability mapper needs.
        factory(named(storeMapperV2)) {
            StoreMapper(
                storeAvailabilityMapper = get(named(storeAvailabilityMapperV2)),
            )
        }
        // Its two dependencies are the store-level service-method mapper and the hours mapper. The
        // plain ServiceMethodAvailabilityMapper is not used here; it serves the list-level
        // StoresAvailabilityMapper.
        factory(named(storeAvailabilityMapperV2)) {
            StoreAvailabilityMapper(
                serviceMethodAvailabilityMapper = get(named(storeServiceMethodAvailabilityMapper)),
                serviceHoursDataMapper = get(named(serviceHoursDataMapper)),
            )
        }
        // List-level availability mapping. It takes the serviceMethodAvailabilityMapperV2 key,
        // which is distinct from the storeServiceMethodAvailabilityMapper key used by the
        // single-store chain.
        factory(named(storesAvailabilityMapperV2)) {
            StoresAvailabilityMapper(
                serviceMethodAvailabilityMapper = get(named(serviceMethodAvailabilityMapperV2)),
            )
        }
        factory(named(serviceMethodAvailabilityMapperV2)) { ServiceMethodAvailabilityMapper() }
        // Each resolution builds StoreUiModelMapper, StoreAvailabilityUiModelMapper and
        // ServiceMethodAvailabilityUiModelMapper afresh. As a result, the view models that ask for
        // it never share these instances.
        factory(named(storeUiModelMapper)) {
            StoreUiModelMapper(
                storeAvailabilityUiModelMapper = get(named(storeAvailabilityUiModelMapper))
            )
        }
        // Middle link of the UI chain. It gets the service-method UI mapper by qualifier, so that
        // definition must stay registered under the same name.
        factory(named(storeAvailabilityUiModelMapper)) {
            StoreAvailabilityUiModelMapper(
                serviceMethodAvailabilityUiModelMapper = get(named(serviceMethodAvailabilityUiModelMapper))
            )
        }
        factory(named(serviceMethodAvailabilityUiModelMapper)) { ServiceMethodAvailabilityUiModelMapper() }
        factory(named(serviceHoursDataMapper)) { ServiceHoursDataMapper() }
        factory(named(storeServiceMethodAvailabilityMapper)) { StoreServiceMethodAvailabilityMapper() }
        // A single built around a factory-produced dependency. It keeps the
        // StoreAvailabilityByDateMapper it gets on first creation for the container's lifetime.
        // StoreAvailabilityProviderImpl, by contrast, receives its own separate by-date mapper on
        // every resolution.
        single(named(storeIntervalsMapper)) {
            StoreIntervalsMapper(
                storeAvailabilityMapper = get(named(storeAvailabilityMapper)),
            )
        }
        // One instance serves both StoresMapper and StoreDataMapper.
        single(named(latLngMapper)) { LatLngMapper() }
        single(named(latLngListMapper)) { LatLngListMapper() }
        // Start of the place-id mapping tree, which is made entirely of singles. The tree is built
        // once, on the first request for StorePlaceDataMapper or any part of it, and then reused.
        single(named(serviceMethodAvailabilityDataMapper)) { ServiceMethodAvailabilityDataMapper() }
        single(named(storeAvailabilityDataMapper)) {
            StoreAvailabilityDataMapper(
                serviceMethodAvailabilityDataMapper =
                    get(named(serviceMethodAvailabilityDataMapper)),
            )
        }
        // Feeds StorePlaceDataMapper together with StoreDataMapper.
        single(named(customerLocationMapper)) { CustomerLocationMapper() }
        // Combines the availability-data mapper with the same shared LatLngMapper that
        // StoresMapper uses.
        single(named(storeDataMapper)) {
            StoreDataMapper(
                storeAvailabilityDataMapper = get(named(storeAvailabilityDataMapper)),
                latLngMapper = get(named(latLngMapper)),
            )
        }
        // Top of the place-id tree. In this file, StoreProviderImpl is its only requester.
        single(named(storePlaceDataMapper)) {
            StorePlaceDataMapper(
                customerLocationMapper = get(named(customerLocationMapper)),
                storeDataMapper = get(named(storeDataMapper)),
            )
        }
    }

    /**
     * Provider definitions. Unqualified get() calls, such as networkProvider, context,
     * geocodeService and marketConfigRepository, are resolved by parameter type. Each needs a
     * matching definition in some module loaded with this list. The qualified lookups point at the
     * mappers above.
     */
    private val providers = koinModule {
        // Each resolution builds a new provider with its own fresh StoresMapper and StoreMapper
        // trees. The StorePlaceDataMapper it receives, however, is the shared single.
        factory<StoreProvider> {
            StoreProviderImpl(
                networkProvider = get(),
                storesMapper = get(named(storesMapperV2)),
                storeMapper = get(named(storeMapperV2)),
                storePlaceDataMapper = get(named(storePlaceDataMapper)),
                storesByGeolocationFlagUseCase = get(),
                estimatedWaitMinutesFlagUseCase = get(),
            )
        }
        // Gets a fresh CampusRegionMapper each time this factory runs.
        factory<CampusRegionProvider> {
            CampusRegionProviderImpl(
                networkProvider = get(),
                campusRegionMapper = get(named(campusRegionMapper))
            )
        }
        // The sites mapper and the buildings mapper are separate factories, so each provider gets
        // new instances of both.
        factory<CampusBaseProvider> {
            CampusBaseProviderImpl(
                networkProvider = get(),
                campusSitesMapper = get(named(campusSitesMapper)),
                campusBuildingMapper = get(named(campusBuildingsMapper)),
            )
        }
        // Receives the by-date availability mapper under the storeAvailabilityMapper key, not the
        // V2 StoreAvailabilityMapper used for store models. It also receives the single
        // StoreIntervalsMapper, which holds its own by-date mapper.
        factory<StoreAvailabilityProvider> {
            StoreAvailabilityProviderImpl(
                networkProvider = get(),
                storeAvailabilityMapper = get(named(storeAvailabilityMapper)),
                storeIntervalsMapper = get(named(storeIntervalsMapper)),
            )
        }
        // The one constructor argument is resolved by its declared parameter type.
        factory<ServiceMethodProvider> { ServiceMethodProviderImpl(get()) }
        // Created once. The geocoder key is read from MarketThirdPartyConfig when this single is
        // first requested and then stays fixed in the provider. A config value that changes later
        // is not picked up unless the Koin container is rebuilt.
        single<GoogleApisProvider> {
            val config = get<MarketThirdPartyConfig>()
            GoogleApisProviderImpl(
                geocodeService = get(),
                geoCoderApiKey = config.geocoderApiKey(),
            )
        }
        // Follows the same pattern as the geocoder: the places key is read once, at first use, and
        // kept for the life of the single.
        single<GooglePlacesProvider> {
            val config = get<MarketThirdPartyConfig>()
            GooglePlacesProviderImpl(
                context = get(),
                placesApiKey = config.placesApiKey(),
                marketConfigRepository = get(),
            )
        }
    }

    /**
     * Use case definitions. Both forms register a definition under the interface rather than the
     * Impl class: casting the instance, as with `as ConfirmLocationUseCase`, or giving the type
     * argument, as with factory<GetStoreUseCase>. Without either, Koin would key the definition by
     * the Impl class.
     */
    private val useCases = koinModule {
        // CartUseCase and CreateCartUseCase are two separate factory definitions of
        // CartUseCaseImpl with identical arguments. They never share an instance, and any change
        // to the constructor call must be made in both. The createCartResultMapperNamed qualifier
        // comes from the commons DI package.
        factory<CartUseCase> { CartUseCaseImpl(cartDataProvider = get(), storageInteractor = get(), getInfoStoreUseCase = get(), locationInputFromAddressMapper = get(named(locationInputMapperFromAddressNamed)), createCartMapper = get(named(createCartResultMapperNamed)), cartBasedOnStoreChangeMapper = get(named(cartBasedOnStoreChangeMapper))) }
        // A single: every requester shares one ConfirmLocationUseCaseImpl. Its storage interactor
        // is resolved only once, when that instance is created.
        single { ConfirmLocationUseCaseImpl(storageInteractor = get()) as ConfirmLocationUseCase }
        factory<CreateCartUseCase> { CartUseCaseImpl(cartDataProvider = get(), storageInteractor = get(), getInfoStoreUseCase = get(), locationInputFromAddressMapper = get(named(locationInputMapperFromAddressNamed)), createCartMapper = get(named(createCartResultMapperNamed)), cartBasedOnStoreChangeMapper = get(named(cartBasedOnStoreChangeMapper))) }
        factory<GetCampusRegionUseCase> { GetCampusRegionUseCaseImpl(campusRegionProvider = get()) }
        factory<FetchCampusSitesUseCase> { FetchCampusSitesUseCaseImpl(provider = get()) }
        factory<FetchCampusBuildingsUseCase> { FetchCampusBuildingsUseCaseImpl(provider = get()) }
        factory<GetDispatchTypeUseCase> { GetDispatchTypeUseCaseImpl(marketConfigRepository = get()) }
        // Same pairing as the cart use cases: SetDispatchInfoUseCase and UpdateDispatchInfoUseCase
        // each build their own SetDispatchInfoUseCaseImpl on every request. The mapper lookup
        // resolves only if a loaded module registers a mapper under that same class-name string.
        factory<SetDispatchInfoUseCase> { SetDispatchInfoUseCaseImpl(storageInteractor = get(), storeProvider = get(), storeInfoMapper = get(named(storeInfoFromStoreQueryMapper))) }
        factory<UpdateDispatchInfoUseCase> { SetDispatchInfoUseCaseImpl(storageInteractor = get(), storeProvider = get(), storeInfoMapper = get(named(storeInfoFromStoreQueryMapper))) }
        // All five dependencies are resolved by parameter type each time this factory runs. Any
        // single among them is reused rather than rebuilt.
        factory<SetRollbackUseCase> { SetRollbackUseCaseImpl(previousStoreUseCase = get(), addressInfoUseCase = get(), getPreviousTimeWantedUseCase = get(), saveTimeWantedUseCase = get(), storageInteractor = get()) }
        // Held as a single, so whatever provider it resolves is fixed at creation and shared by
        // every caller.
        single { StoreAvailabilityUseCaseImpl(provider = get()) as StoreAvailabilityUseCase }
        single { GetSavedAddressListUseCaseImpl(mapper = get(named(savedAddressMapper)), provider = get()) as GetSavedAddressListUseCase }
        // The cast registers this factory under GetCarryoutStoresUseCase, and each request gets a
        // new instance.
        factory { GetCarryoutStoresUseCaseImpl(storeProvider = get()) as GetCarryoutStoresUseCase }
        factory<GetStoreUseCase> { GetStoreUseCaseImpl(storeProvider = get()) }
        factory<StoreAvailabilityByDateUseCase> { StoreAvailabilityByDateUseCaseImpl(provider = get()) }
        // From here on, each single keeps the first dependencies it receives for the life of the
        // container.
        single<GetPreviousStoreUseCase> { GetPreviousStoreUseCaseImpl(storageInteractor = get()) }
        single<GoogleApisUseCase> { GoogleApisUseCaseImpl(provider = get()) }
        // Combines a provider with feature settings once. Later requests reuse that combination.
        single<ValidateStoreOnlineUseCase> { ValidateStoreOnlineUseCaseImpl(provider = get(), featureSettingsProvider = get()) }
        single<SaveTimeWantedUseCase> { SaveTimeWantedUseCaseImpl(storageInteractor = get()) }
        single<GetPreviousTimeWantedUseCase> { GetPreviousTimeWantedUseCaseImpl(storageInteractor = get()) }
        single<TypeaheadExperimentUseCase> { TypeaheadExperimentUseCaseImpl(featureFlagProvider = get(), analyticsInteractor = get()) }
        single<SaveAddressFeatureFlagUseCase> { SaveAddressFeatureFlagUseCaseImpl(featureFlagProvider = get(), featureSettingsProvider = get()) }
        single<NewDatePickerPlaceholderFlagUseCase> { NewDatePickerPlaceholderFlagUseCaseImpl(featureFlagProvider = get(), featureSettingsProvider = get()) }
        single { GetStoresByPlaceIdUseCaseImpl(storeProvider = get()) as GetStoresByPlaceIdUseCase }
        // Unqualified binding. A plain get<SearchAddressPlaceUseCase>() returns this instance,
        // which is built without setting addressesOnly.
        single { SearchAddressPlaceUseCaseImpl(placesProvider = get()) as SearchAddressPlaceUseCase }
        // A second single of the same interface, keyed by the addressesOnly name and built with
        // addressesOnly = true. The two keys differ, so both definitions coexist. A requester must
        // pass this qualifier to get this one; DeliveryAddressFormViewModel below does so, while
        // SearchCarryoutStoreViewModel takes the unqualified one.
        single(named(addressesOnlySearchAddressPlaceUseCase)) {
            SearchAddressPlaceUseCaseImpl(
                placesProvider = get(),
                addressesOnly = true,
            ) as SearchAddressPlaceUseCase
        }
        // Cast to the flag interface so that unqualified lookups of StoresByGeolocationFlagUseCase
        // find this single.
        single {
            StoresByGeolocationFlagUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get(),
            ) as StoresByGeolocationFlagUseCase
        }
    }

    /**
     * View model definitions. Koin's viewModel DSL creates these through the Android ViewModel
     * machinery, so one instance lives per ViewModelStoreOwner. Each get() resolves its argument
     * by parameter type when that instance is first created.
     */
    private val viewModels = koinModule {
        viewModel {
            ChooseDispatchTypeViewModel(
                getDispatchTypeUseCase = get(),
                getInfoStoreUseCase = get()
            )
        }
        // Most arguments are unqualified. Each needs exactly one definition of its parameter type,
        // because Koin matches type plus qualifier and an unqualified request ignores qualified
        // definitions.
        viewModel {
            ConfirmCarryoutTypeViewModel(
                dispatchInfoUseCase = get(),
                rollbackUseCase = get(),
                cartInteractor = get(),
                cartUseCase = get(),
                addressInfoUseCase = get(),
                storeAvailabilityUseCase = get(),
                getStoreUseCase = get(),
                getTimeWantedUseCase = get(),
                getInfoStoreUseCase = get(),
                storeAvailabilityByDateUseCase = get(),
                analyticsInteractor = get(),
                toastQueueHandler = get(),
                estimatedWaitMinutesUseCase = get(),
                newDatePickerPlaceholderFlagUseCase = get(),
            )
        }
        // The largest graph in this file. Its twenty dependencies are all resolved when it is
        // created, so a single missing definition stops this view model from being built.
        viewModel {
            ConfirmDeliveryAddressViewModel(
                getStoreUseCase = get(),
                rollbackUseCase = get(),
                cartInteractor = get(),
                cartUseCase = get(),
                dispatchInfoUseCase = get(),
                addressInfoUseCase = get(),
                getInfoStoreUseCase = get(),
                getPreviousStoreUseCase = get(),
                updateDispatchInfoUseCase = get(),
                storeAvailabilityUseCase = get(),
                storeAvailabilityByDateUseCase = get(),
                googleApisUseCase = get(),
                analyticsInteractor = get(),
                getTimeWantedUseCase = get(),
                toastQueueHandler = get(),
                estimatedWaitMinutesFlagUseCase = get(),
                getStoresByPlaceIdUseCase = get(),
                saveAddressFeatureFlagUseCase = get(),
                newDatePickerPlaceholderFlagUseCase = get(),
                customerInfoInteractor = get(),
            )
        }
        // Takes the qualified addresses-only search use case and a qualified saved-address UI
        // mapper. Because savedAddressUiModelMapper is a factory, this view model gets its own
        // instance.
        viewModel {
            DeliveryAddressFormViewModel(
                getCampusRegionUseCase = get(),
                getSavedAddressUseCase = get(),
                savedAddressUiModelMapper = get(named(savedAddressUiModelMapper)),
                fetchCampusSitesUseCase = get(),
                fetchCampusBuildingsUseCase = get(),
                storageInteractor = get(),
                getInfoStoreUseCase = get(),
                addressInfoUseCase = get(),
                getLocationUseCase = get(),
                userLocationUseCase = get(),
                searchAddressPlaceUseCase = get(named(addressesOnlySearchAddressPlaceUseCase)),
                marketConfigRepository = get(),
            )
        }
        // Eleven dependencies, all unqualified and all resolved by parameter type on creation.
        viewModel {
            OrderSettingsViewModel(
                addressInfoUseCase = get(),
                storeAvailabilityUseCase = get(),
                storeAvailabilityByDateUseCase = get(),
                getStoreUseCase = get(),
                dispatchInfoUseCase = get(),
                cartUseCase = get(),
                rollbackUseCase = get(),
                cartInteractor = get(),
                getTimeWantedUseCase = get(),
                confirmLocationUseCase = get(),
                toastQueueHandler = get(),
            )
        }
        // Uses the unqualified SearchAddressPlaceUseCase single, not the addresses-only one. It
        // also takes two qualified mappers: storeUiModelMapper, which is rebuilt for each view
        // model, and the shared LatLngListMapper single.
        viewModel {
            SearchCarryoutStoreViewModel(
                getCampusRegionUseCase = get(),
                getInfoStoreUseCase = get(),
                getLocationUseCase = get(),
                userLocationUseCase = get(),
                searchAddressPlaceUseCase = get(),
                getStoresByPlaceIdUseCase = get(),
                storeUiModelMapper = get(named(storeUiModelMapper)),
                latLngListMapper = get(named(latLngListMapper)),
                storesByGeolocationFlagUseCase = get(),
                marketConfigRepository = get(),
            )
        }
        // Takes the same pair of qualified mappers as the search screen. Both store screens
        // receive separate StoreUiModelMapper trees but share one LatLngListMapper.
        viewModel {
            ChooseCarryoutStoreViewModel(
                getCarryoutStoresUseCase = get(),
                storeUiModelMapper = get(named(storeUiModelMapper)),
                latLngListMapper = get(named(latLngListMapper)),
                analyticsInteractor = get(),
                estimatedWaitMinutesFlagUseCase = get(),
                validateStoreOnlineUseCase = get(),
            )
        }
        // Gets its own StoreUiModelMapper tree and no LatLng list mapper.
        viewModel {
            ShowStoreInfoViewModel(
                getStoreUseCase = get(),
                storeUiModelMapper = get(named(storeUiModelMapper)),
            )
        }
    }

    /**
     * Adding a Module to a List<Module> appends it, giving the order mappers, providers, useCases,
     * viewModels. Load the whole list into one Koin application, because lookups cross module
     * boundaries: providers use mapper qualifiers and view models use use cases. Since lookups are
     * lazy, a missing module shows up only when the first dependent object is requested.
     */
    val module: List<Module> = listOf(mappers, providers) + useCases + viewModels
}

/**
 * Qualifier strings come from Class.name, the fully qualified class name. For example,
 * LatLngMapper's key is com.bralenor.domservicemethod.presentation.mapper.LatLngMapper. Because
 * definitions and lookups read the same value, a rename keeps them in step. These values are
 * private to this file, so a lookup from another file must build the identical string.
 */
private val cartBasedOnStoreChangeMapper: String = CartBasedOnStoreChangeMapper::class.java.name
private val campusRegionMapper: String = CampusRegionMapper::class.java.name
private val campusSitesMapper: String = CampusSitesMapper::class.java.name
private val campusBuildingsMapper: String = CampusBuildingMapper::class.java.name
private val locationInputMapperFromAddressNamed: String = LocationInputFromAddressMapper::class.java.name
/**
 * Holds the StoreAvailabilityByDateMapper name. storeAvailabilityMapperV2 holds the
 * StoreAvailabilityMapper name; the two are different keys and are not interchangeable.
 */
private val storeAvailabilityMapper: String = StoreAvailabilityByDateMapper::class.java.name
private val storeIntervalsMapper: String = StoreIntervalsMapper::class.java.name
private val savedAddressMapper: String = SavedAddressMapper::class.java.name
private val savedAddressUiModelMapper: String = SavedAddressUiModelMapper::class.java.name
/**
 * Names a mapper from the commons profile package. The key resolves only if it matches the string
 * that mapper was registered with.
 */
private val storeInfoFromStoreQueryMapper: String = StoreInfoFromStoreQueryMapper::class.java.name
private val storesMapperV2: String = StoresMapper::class.java.name
private val storeMapperV2: String = StoreMapper::class.java.name
private val storesAvailabilityMapperV2: String = StoresAvailabilityMapper::class.java.name
private val storeAvailabilityMapperV2: String = StoreAvailabilityMapper::class.java.name
private val serviceMethodAvailabilityMapperV2: String = ServiceMethodAvailabilityMapper::class.java.name
private val storeUiModelMapper: String = StoreUiModelMapper::class.java.name
private val latLngMapper: String = LatLngMapper::class.java.name
private val latLngListMapper: String = LatLngListMapper::class.java.name
private val storeAvailabilityUiModelMapper: String = StoreAvailabilityUiModelMapper::class.java.name
private val serviceMethodAvailabilityUiModelMapper: String = ServiceMethodAvailabilityUiModelMapper::class.java.name
private val serviceHoursDataMapper: String = ServiceHoursDataMapper::class.java.name
private val storePlaceDataMapper: String = StorePlaceDataMapper::class.java.name
/**
 * A literal rather than a class name, because both search use case definitions share one class and
 * need distinct keys. Being const, it is fixed at compile time.
 */
private const val addressesOnlySearchAddressPlaceUseCase: String = "addressesOnlySearchAddressPlaceUseCase"
private val customerLocationMapper: String = CustomerLocationMapper::class.java.name
private val storeDataMapper: String = StoreDataMapper::class.java.name
private val storeAvailabilityDataMapper: String = StoreAvailabilityDataMapper::class.java.name
private val serviceMethodAvailabilityDataMapper: String = ServiceMethodAvailabilityDataMapper::class.java.name
private val storeServiceMethodAvailabilityMapper: String = StoreServiceMethodAvailabilityMapper::class.java.name
