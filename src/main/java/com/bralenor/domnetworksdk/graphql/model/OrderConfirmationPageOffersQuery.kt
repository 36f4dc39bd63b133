/*
 * Defines a GraphQL query that fetches order confirmation page offers for one input object,
 * together with the typed model of its result. Apollo identifies and sends the operation through
 * id(), name() and document(), writes the input through serializeVariables, and parses the JSON
 * reply into Data through adapter(). rootField pairs the root Query type with the same selection
 * tree, and the nested data classes mirror that selection field for field.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderConfirmationPageOffersQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderConfirmationPageOffersQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OrderConfirmationPageOffersQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPageInput
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class OrderConfirmationPageOffersQuery(val orderConfirmationPageInput: OrderConfirmationPageInput) : com.apollographql.apollo.api.Query<OrderConfirmationPageOffersQuery.Data> {
    /**
     * Both the list and its entries are nullable, so a missing list and a null entry inside it are
     * distinct cases that callers must handle.
     */
    data class Data(val orderConfirmationPageOffers: List<OrderConfirmationPageOffer?>?) : com.apollographql.apollo.api.Query.Data

    data class OrderConfirmationPageOffer(
        val id: String?,
        val type: String?,
        val title: String?,
        val description: String?,
        val category: String?,
        val termsAndConditions: String?,
        val cmsContent: CmsContent?
    )

    /**
     * Every property is a nullable String matching one field of the cmsContent selection, so
     * absent CMS values arrive as null rather than empty text.
     */
    data class CmsContent(
        val claimCtaText: String?,
        val claimInstructions: String?,
        val confirmationCtaText: String?,
        val confirmationDisclaimer: String?,
        val description: String?,
        val minimumAmountWarning: String?,
        val heading: String?,
        val offerConfirmationBody: String?,
        val offerDisclaimer: String?,
        val offerPanelBody: String?,
        val primaryImageUrl: String?,
        val serviceMethod: String?,
        val subHeading: String?,
        val templateId: String?,
        val termsAndConditions: String?,
        val title: String?
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the variables adapter with this instance, so orderConfirmationPageInput is
     * written as the single variable; withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        OrderConfirmationPageOffersQuery_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * obj() wraps the response adapter so it reads Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = OrderConfirmationPageOffersQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as Query, and its selections come from the separate
     * selections object, which must match the document below.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = OrderConfirmationPageOffersQuerySelections.__root)
    .build()

    companion object {
        const val OPERATION_ID: String =
            "0b7486b0ebec59074331890917d22e9ea18c82392069758eac300a86491d3121"

        // As a getter, the string is returned fresh on each access. The dollar signs are escaped
        // so Kotlin does not treat them as templates, and the field order matches the Data model.
        val OPERATION_DOCUMENT: String
            get() = "query OrderConfirmationPageOffers(\$orderConfirmationPageInput: OrderConfirmationPageInput!) { orderConfirmationPageOffers(orderConfirmationPageInput: \$orderConfirmationPageInput) { id type title description category termsAndConditions cmsContent { claimCtaText claimInstructions confirmationCtaText confirmationDisclaimer description minimumAmountWarning heading offerConfirmationBody offerDisclaimer offerPanelBody primaryImageUrl serviceMethod subHeading templateId termsAndConditions title } } }"

        // Matches the operation name declared inside OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "OrderConfirmationPageOffers"
    }
}
