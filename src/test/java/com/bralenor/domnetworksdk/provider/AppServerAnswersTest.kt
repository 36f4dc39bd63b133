package com.bralenor.domnetworksdk.provider

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServerStandIn

/**
 * The app's network SDK, as the running app's Koin builds it, against the app-server stand-in started on the setting.
 */
@RunWith(RobolectricTestRunner::class)
class AppServerAnswersTest {
    /** An operation the app never sends. */
    private class UnknownQuery : Query<UnknownQuery.Data> {
        class Data : Query.Data

        override fun id() = "unknown"
        override fun document() = "query Unknown { unknown }"
        override fun name() = "Unknown"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
        override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        override fun adapter(): Adapter<Data> = object : Adapter<Data> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = Data().also { reader.skipValue() }
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {}
        }.obj()
    }

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storesNearALocationComeBackNearestFirst() = runBlocking {
        // a point in the west of Springfield: the data file's stores 4303, 4302 and 4301 lie 1.3, 1.6 and 4 miles away
        val nearby = StoresByProximityInput(ServiceMethod.CARRYOUT, latitude = Optional.present("39.7650"), longitude = Optional.present("-89.7100"))
        val result = koin.get<NetworkProvider>().fetch(StoresV2Query(StoresFilterInput(Optional.present(nearby))))
        val found = (result as NetworkResult.Success).data.storesV2
        assertEquals(listOf("4303", "4302", "4301"), found?.stores?.map { it?.id })
        assertEquals("Springfield", found?.address?.city)
    }

    @Test
    fun anUnknownOperationGetsAGraphqlError() = runBlocking {
        val result = koin.get<NetworkProvider>().fetch(UnknownQuery()) as NetworkResult.Error
        assertEquals("GRAPHQL_VALIDATION_FAILED", result.error.extensions?.get("code"))
        assertEquals(listOf("Unknown operation: Unknown"), result.error.messages.values.toList())
    }

    @Test
    fun geocodingAsksTheAppServer() = runBlocking {
        val answer = koin.get<GoogleGeocodeService>().geocode("2500 W Iles Ave, Springfield, IL", "key")
        assertEquals("OK", answer.status)
        assertEquals(39.765 to -89.71, answer.results.first().geometry.location.let { it.lat to it.lng })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }
}
