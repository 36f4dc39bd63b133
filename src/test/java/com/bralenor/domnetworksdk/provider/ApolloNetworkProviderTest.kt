/*
 * Runs ApolloNetworkProvider against a real JDK HttpServer on loopback and checks how each outcome
 * becomes a NetworkResult and what SimpleErrorHandler records. A hand-written NameQuery supplies
 * the smallest working Query, so no generated code is involved. Before each test a fresh server
 * starts; the test sets status and answer, and fetch then builds a new ApolloClient pointed at
 * that server. After each test the server is stopped. The handler instance is shared by every
 * fetch within one test, so its error list accumulates across them.
 */
package com.bralenor.domnetworksdk.provider

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.impl.SimpleErrorHandler
import com.bralenor.domnetworksdk.provider.apolloimpl.ApolloNetworkProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ApolloNetworkProviderTest {
    /**
     * Minimal query whose data holds one nullable name field; only its adapter and identity
     * methods matter to the provider.
     */
    private class NameQuery : Query<NameQuery.Data> {
        data class Data(val name: String?) : Query.Data

        override fun id() = "name-query"
        override fun document() = "query Name { name }"
        override fun name() = "Name"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
        override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        /**
         * obj() wraps this adapter so the reader is already inside the "data" object when fromJson
         * runs and leaves it afterwards.
         */
        override fun adapter(): Adapter<Data> = object : Adapter<Data> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
                var name: String? = null
                // selectName returns 0 while the next key is "name" and -1 otherwise, which
                // includes the end of the object, so the loop stops there; a missing key leaves
                // name null.
                while (reader.selectName(listOf("name")) == 0) name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                return Data(name)
            }
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {}
        }.obj()
    }

    private lateinit var server: HttpServer
    /**
     * Read by the server handler on every request, so a test must set these before calling fetch;
     * the default is a 200 with an empty body.
     */
    private var status = 200
    private var answer = ""
    /**
     * Passed to each provider fetch creates; its listenToErrors value is the list the tests check
     * after a failure.
     */
    private val errorHandler = SimpleErrorHandler()

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port, which fetch reads back through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/graphql") { exchange ->
                exchange.requestBody.readBytes()
                val bytes = answer.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length sent is the byte count of the UTF-8 body, and the JSON content type
                // is sent even with a 500.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * fetch is a suspend call, so runBlocking waits for the result; the default URL targets this
     * test's server, and refusedConnectionBecomesConnectionError passes its own.
     */
    private fun fetch(url: String = "http://127.0.0.1:${server.address.port}/graphql"): NetworkResult<NameQuery.Data> = runBlocking {
        ApolloNetworkProvider(ApolloClient.Builder().serverUrl(url).build(), errorHandler).fetch(NameQuery())
    }

    @Test
    fun successBecomesSuccessWithData() {
        answer = """{"data":{"name":"pie"}}"""
        assertEquals(NetworkResult.Success(NameQuery.Data("pie")), fetch())
        // A successful fetch must leave the handler's error list empty.
        assertTrue(errorHandler.listenToErrors().value.isEmpty())
    }

    @Test
    fun graphqlErrorBecomesErrorWithItsCode() {
        // The error's extensions.code "account.locked" maps to DOMError.ACCOUNT_LOCKED, the
        // error's message becomes that key's text, and the handler receives the same code once.
        answer = """{"data":null,"errors":[{"message":"locked out","extensions":{"code":"account.locked"}}]}"""
        val result = fetch() as NetworkResult.Error
        assertTrue(result.error.isAccountLocked())
        assertEquals(mapOf(DOMError.ACCOUNT_LOCKED to "locked out"), result.error.messages)
        assertEquals(listOf(DOMError.ACCOUNT_LOCKED), errorHandler.listenToErrors().value)
    }

    @Test
    fun httpFailureBecomesUnknownError() {
        // A 500 with a non-JSON body yields exactly one key, DOMError.Unknown, and the handler
        // records the same single code.
        status = 500
        answer = "oops"
        val result = fetch() as NetworkResult.Error
        assertEquals(setOf(DOMError.Unknown), result.error.messages.keys)
        assertEquals(listOf(DOMError.Unknown), errorHandler.listenToErrors().value)
    }

    @Test
    fun refusedConnectionBecomesConnectionError() {
        // The port is read before the server stops, so the request goes to a port where nothing
        // listens; the refused connection maps to ConnectionException alone. The @After stop then
        // runs on a server that is already stopped.
        val port = server.address.port
        server.stop(0)
        val result = fetch("http://127.0.0.1:$port/graphql") as NetworkResult.Error
        assertEquals(setOf(DOMError.ConnectionException), result.error.messages.keys)
    }
}
