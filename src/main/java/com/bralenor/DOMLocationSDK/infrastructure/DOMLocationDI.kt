/*
 * Builds the Koin module that wires the location feature. It registers a map view model, plus a
 * location provider built from the fused location client and a geocoder. A use case sits on top of
 * that provider.
 */
package com.bralenor.domlocationsdk.infrastructure

import android.location.Geocoder
import com.bralenor.domlocationsdk.data.LocationProvider
import com.bralenor.domlocationsdk.data.LocationProviderImpl
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.util.Locale

const val GEOCODER_API_KEY = "GEOCODER_API_KEY"
const val PLACES_API_KEY = "PLACES_API_KEY"

object DOMLocationDI {
    private val locationModule = module {
        // Registered through Koin's view model DSL, so its lifetime follows the Android owner that
        // requests it.
        viewModel { provideDynamicMapViewModel() }
        // Factories create a fresh instance on every injection; none of these bindings is a
        // singleton.
        factory<LocationProvider> { provideLocationProvider() }
        factory { provideGetLocationUseCase() }
        factory { provideFusedLocationProviderClient() }
        factory { provideGeocoder() }
    }

    /**
     * Exposed as a list so callers can hand it straight to Koin's module loading.
     */
    val module: List<Module> = listOf(locationModule)

    private fun Scope.provideDynamicMapViewModel() = DynamicMapViewModel()

    /**
     * Resolves the client and geocoder from the factories below, so each provider gets new
     * instances of both.
     */
    private fun Scope.provideLocationProvider(): LocationProvider =
        LocationProviderImpl(androidContext(), get<FusedLocationProviderClient>(), get<Geocoder>())

    private fun Scope.provideGetLocationUseCase() = GetLocationUseCase(get<LocationProvider>())

    private fun Scope.provideFusedLocationProviderClient(): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(androidContext())

    /**
     * Uses the default locale at creation time; a later locale change only affects geocoders made
     * afterwards.
     */
    private fun Scope.provideGeocoder() = Geocoder(androidContext(), Locale.getDefault())
}
