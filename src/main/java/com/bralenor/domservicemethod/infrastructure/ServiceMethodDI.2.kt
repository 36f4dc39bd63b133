package com.bralenor.domservicemethod.infrastructure

import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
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
import com.bralenor.domservicemethod.presentation.mapper.LatLngListMapper
import com.bralenor.domservicemethod.presentation.mapper.LatLngMapper
import com.bralenor.domservicemethod.presentation.mapper.SavedAddressUiModelMapper
import com.bralenor.domservicemethod.presentation.mapper.ServiceMethodAvailabilityUiModelMapper
import com.bralenor.domservicemethod.presentation.mapper.StoreAvailabilityUiModelMapper
import com.bralenor.domservicemethod.presentation.mapper.StoreUiModelMapper

/**
 * Each key is the mapper's fully qualified class name, so it stays unique and follows the class if
 * it is renamed or moved. Changing how a key is built changes the binding it names.
 */
private val cartBasedOnStoreChangeMapper: String = CartBasedOnStoreChangeMapper::class.java.name
private val campusRegionMapper: String = CampusRegionMapper::class.java.name
private val campusSitesMapper: String = CampusSitesMapper::class.java.name
private val campusBuildingsMapper: String = CampusBuildingMapper::class.java.name
private val locationInputMapperFromAddressNamed: String = LocationInputFromAddressMapper::class.java.name
/**
 * This key is built from StoreAvailabilityByDateMapper, not StoreAvailabilityMapper. The V2 key
 * for StoreAvailabilityMapper is declared separately below.
 */
private val storeAvailabilityMapper: String = StoreAvailabilityByDateMapper::class.java.name
private val storeIntervalsMapper: String = StoreIntervalsMapper::class.java.name
private val savedAddressMapper: String = SavedAddressMapper::class.java.name
private val savedAddressUiModelMapper: String = SavedAddressUiModelMapper::class.java.name
private val storeInfoFromStoreQueryMapper: String = StoreInfoFromStoreQueryMapper::class.java.name
/**
 * The V2 keys use the same class-name scheme as the others. Each must name a different class, or
 * two bindings would share one key.
 */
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
 * This is the only literal key. It does not follow a class name, so it must be kept unique by
 * hand.
 */
private const val addressesOnlySearchAddressPlaceUseCase: String = "addressesOnlySearchAddressPlaceUseCase"
private val customerLocationMapper: String = CustomerLocationMapper::class.java.name
private val storeDataMapper: String = StoreDataMapper::class.java.name
private val storeAvailabilityDataMapper: String = StoreAvailabilityDataMapper::class.java.name
private val serviceMethodAvailabilityDataMapper: String = ServiceMethodAvailabilityDataMapper::class.java.name
private val storeServiceMethodAvailabilityMapper: String = StoreServiceMethodAvailabilityMapper::class.java.name
