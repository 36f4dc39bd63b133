/*
 * Checks generated GraphQL operation adapters on their own, with no client or server: variables
 * are written into an in-memory map, and responses are parsed from literal JSON strings. Two
 * helpers serve every test: variablesOf for the write side and read for the parse side. Parsed
 * responses then go through validated, so each read test also covers the mapping of a clean
 * response to NetworkResult.Success.
 */
package com.bralenor.domnetworksdk.graphql

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.parseResponse
import com.bralenor.domnetworksdk.graphql.model.MyDealsAndRewardsFaqQuery
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery
import com.bralenor.domnetworksdk.graphql.model.ValidatePaymentTypeForCartQuery
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domnetworksdk.provider.apolloimpl.validated
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class OperationAdaptersTest {
    /**
     * serializeVariables writes only name/value pairs, so the helper opens and closes the wrapping
     * object itself, and root() returns that object as a Map; with CustomScalarAdapters.Empty and
     * withDefaultValues false, only values the operation actually holds are written.
     */
    private fun variablesOf(operation: Operation<*>): Any? = MapJsonWriter().run {
        beginObject()
        operation.serializeVariables(this, CustomScalarAdapters.Empty, false)
        endObject()
        root()
    }

    /**
     * Parses a whole response body ("data" plus any "errors") with the operation's own adapter,
     * after writing the string into an okio Buffer as UTF-8.
     */
    private fun <D : Operation.Data> Operation<D>.read(json: String) =
        parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    @Test
    fun otcMaskedPhoneWritesEmailAndOnlyAPresentRecaptcha() {
        // The omitted second argument writes no "recaptcha" key at all rather than a null entry;
        // only Optional.Present adds it.
        assertEquals(mapOf("email" to "a@b.c"), variablesOf(OtcMaskedPhoneQuery("a@b.c")))
        assertEquals(
            mapOf("email" to "a@b.c", "recaptcha" to "token"),
            variablesOf(OtcMaskedPhoneQuery("a@b.c", Optional.Present("token"))),
        )
    }

    @Test
    fun otcMaskedPhoneReadsItsData() {
        val response = OtcMaskedPhoneQuery("a@b.c").read("""{"data":{"getOtcMaskedPhone":"***-1234"}}""")
        // Given an empty block, validated turns a response that has data and no errors into
        // Success; the comparison relies on Data's structural equality.
        assertEquals(NetworkResult.Success(OtcMaskedPhoneQuery.Data("***-1234")), response.validated {})
    }

    @Test
    fun validatePaymentTypeWritesTheEnumRawValue() {
        // The enum goes out as its raw GraphQL name string, and the store id stays a String even
        // though it looks numeric.
        assertEquals(
            mapOf("storeId" to "7", "cartId" to "c1", "paymentType" to "GOOGLE_PAY"),
            variablesOf(ValidatePaymentTypeForCartQuery("7", "c1", PaymentType.GOOGLE_PAY)),
        )
    }

    @Test
    fun dealsAndRewardsFaqReadsANullEntryAsNull() {
        // Null elements inside both lists must come back as nulls in place, not dropped, so the
        // second programDetails entry stays at index 1.
        val response = MyDealsAndRewardsFaqQuery().read(
            """{"data":{"myDealsAndRewardsFaq":{"programDetails":[null,{"question":"Q","answer":{"text":"A"}}],"faqs":[null]}}}"""
        )
        // Mirrors the JSON exactly: the answer's "text" is nested in Answer, and each null in the
        // lists is kept as a null element.
        val faq = MyDealsAndRewardsFaqQuery.MyDealsAndRewardsFaq(
            programDetails = listOf(null, MyDealsAndRewardsFaqQuery.ProgramDetail("Q", MyDealsAndRewardsFaqQuery.Answer("A"))),
            faqs = listOf(null),
        )
        assertEquals(NetworkResult.Success(MyDealsAndRewardsFaqQuery.Data(faq)), response.validated {})
    }
}
