/*
 * Describes one GraphQL mutation that places an order and maps the JSON reply into nested
 * read-only data classes. A caller builds PlaceOrderMutation from an input object and an optional
 * recaptcha string. Apollo then reads its document text, name and id from the companion constants.
 * It writes the variables through the variables adapter and parses the reply with the response
 * adapter, using the selection tree attached in rootField. The nested classes mirror the selection
 * set field for field, so the document string, the selections and these classes must be changed
 * together.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.PlaceOrderMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.PlaceOrderMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.PlaceOrderMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput

/**
 * recaptcha defaults to Optional.Absent, which is not the same as Optional.Present(null): an
 * absent variable can be left out of the request, while a present null is sent as an explicit
 * null.
 */
public data class PlaceOrderMutation(
    public val placeOrderInput: PlaceOrderInput,
    public val recaptcha: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Mutation<PlaceOrderMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this instance to the variables adapter, which reads both constructor properties
        // from it; withDefaultValues is forwarded unchanged.
        PlaceOrderMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * obj wraps the Data adapter so it reads a JSON object; the false argument selects the
     * unbuffered form.
     */
    override fun adapter(): Adapter<Data> = PlaceOrderMutation_ResponseAdapter.Data.obj(false)

    /**
     * Builds the root field named data, typed as the schema's Mutation type, and attaches the
     * prebuilt selection tree so Apollo sees the same field layout as the document string.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
    )
    .selections(selections = PlaceOrderMutationSelections.__root)
    .build()

    /**
     * placeOrder is nullable, so a reply whose placeOrder is null still parses into Data.
     */
    public data class Data(
        public val placeOrder: PlaceOrder?,
    ) : com.apollographql.apollo.api.Mutation.Data

    /**
     * Only __typename is non-null, so callers must null-check order, status and
     * needsInStoreProcessing before use.
     */
    public data class PlaceOrder(
        public val order: Order?,
        public val status: Int?,
        public val needsInStoreProcessing: Boolean?,
        public val __typename: String,
    )

    /**
     * products and payments are nullable lists of nullable items, so both the list and each
     * element need a null check.
     */
    public data class Order(
        public val orderId: String?,
        public val orderName: String?,
        public val storeOrderId: String?,
        public val storeOrderGuid: String?,
        public val serviceMethod: String?,
        public val systemDeliveryInstructions: String?,
        public val currency: String?,
        public val trackerDisplayCopy: TrackerDisplayCopy?,
        public val autoClaimedOffers: AutoClaimedOffers?,
        public val estimatedReadyTime: EstimatedReadyTime?,
        public val loyalty: Loyalty?,
        public val address: Address?,
        public val products: List<Product?>?,
        public val payments: List<Payment?>?,
        public val trackerTheme: TrackerTheme?,
        public val __typename: String,
    )

    /**
     * This class and several siblings have no __typename because the document does not request it
     * inside those selections.
     */
    public data class TrackerDisplayCopy(
        public val majorStatusMessage: String?,
        public val minorStatusMessage: String?,
    )

    public data class AutoClaimedOffers(
        public val cot: Boolean?,
        public val cotPromoCode: String?,
    )

    public data class EstimatedReadyTime(
        public val lowerBound: String?,
        public val upperBound: String?,
    )

    public data class Loyalty(
        public val isEnrolled: Boolean?,
        public val rewardedPoints: Int?,
    )

    public data class Address(
        public val name: String?,
        public val addressType: String?,
        public val street: String?,
        public val organizationName: String?,
        public val addressLine2: String?,
        public val addressLine3: String?,
        public val addressLine4: String?,
        public val city: String?,
        public val region: String?,
        public val postalCode: String?,
        public val buildingId: String?,
        public val campusId: String?,
        public val streetNumber: String?,
        public val streetName: String?,
        public val streetRange: String?,
        public val streetField1: String?,
        public val streetField2: String?,
        public val unitNumber: String?,
        public val unitType: String?,
        public val deliveryInstructions: String?,
        public val id: String?,
        public val isDefault: Boolean?,
        public val updateTime: String?,
        public val location: String?,
        public val neighborhood: String?,
        public val propertyType: String?,
        public val propertyNumber: String?,
        public val countyName: String?,
        public val countyNumber: String?,
        public val __typename: String,
    )

    public data class Product(
        public val productId: Int?,
        public val code: String?,
        public val quantity: Int?,
        public val name: String?,
        public val price: Double?,
        public val amount: Double?,
        public val __typename: String,
    )

    /**
     * type is the only non-null field besides __typename, so every payment in a parsed reply
     * carries a PaymentType value even when amount is null.
     */
    public data class Payment(
        public val amount: Double?,
        public val type: PaymentType,
        public val __typename: String,
    )

    public data class TrackerTheme(
        public val name: String?,
    )

    public companion object {
        // Fixed identifier returned by id(); it is kept as an opaque value and must not be edited
        // by hand apart from the document.
        public const val OPERATION_ID: String =
                "0ac7353c2db1579c18e875f09c82bd9040f0274d81de4b931115d778cb6b3799"

        // Each \$ escape keeps a literal dollar sign for the GraphQL variable instead of starting
        // a Kotlin string template. The declared types, non-null PlaceOrderInput and nullable
        // String, match the two constructor properties.
        public val OPERATION_DOCUMENT: String
            get() = "mutation PlaceOrder(\$placeOrderInput: PlaceOrderInput!, \$recaptcha: String) { placeOrder(placeOrderInput: \$placeOrderInput, recaptcha: \$recaptcha) { order { orderId orderName storeOrderId storeOrderGuid serviceMethod systemDeliveryInstructions currency trackerDisplayCopy { majorStatusMessage minorStatusMessage } autoClaimedOffers { cot cotPromoCode } estimatedReadyTime { lowerBound upperBound } loyalty { isEnrolled rewardedPoints } address { name addressType street organizationName addressLine2 addressLine3 addressLine4 city region postalCode buildingId campusId streetNumber streetName streetRange streetField1 streetField2 unitNumber unitType deliveryInstructions id isDefault updateTime location neighborhood propertyType propertyNumber countyName countyNumber __typename } products { productId code quantity name price amount __typename } payments { amount type __typename } trackerTheme { name } __typename } status needsInStoreProcessing __typename } }"

        // Returned by name(); it matches the operation name written after mutation in the
        // document.
        public const val OPERATION_NAME: String = "PlaceOrder"
    }
}
