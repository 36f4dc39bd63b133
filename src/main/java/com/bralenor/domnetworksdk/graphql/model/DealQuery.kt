/*
 * Describes one GraphQL query that fetches a single deal for a given store, deal code and cart,
 * together with the typed shape of its answer. The Apollo runtime takes document(), name() and
 * id() to build the request, calls serializeVariables() to write the four arguments, and parses
 * the JSON reply through adapter() into Data. The nested data classes mirror the selection set in
 * OPERATION_DOCUMENT field by field, including nullability. Any edit to the query text therefore
 * has to be matched in these classes, in DealQuery_ResponseAdapter and in DealQuerySelections.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.DealQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.DealQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.selections.DealQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImagesType
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotAction
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotSection
import com.bralenor.domnetworksdk.graphql.model.type.DealType
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * componentImagesType defaults to Optional.Absent, meaning the caller supplied nothing; this is
 * distinct from Optional.Present(null), which carries an explicit null value.
 */
data class DealQuery(
    val storeId: String,
    val dealCode: String,
    val cartId: String,
    val componentImagesType: Optional<ComponentImagesType?> = Optional.Absent
) : com.apollographql.apollo.api.Query<DealQuery.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Wraps the Data adapter as an object adapter; false means the reply is read as it streams
   * rather than buffered first.
   */
  override fun adapter(): Adapter<Data> = DealQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
  ) {
    // Writing is delegated to the variables adapter, and withDefaultValues is passed through
    // unchanged.
    DealQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Gives Apollo the root field "data" of type Query with the deal selections, which it uses to
   * walk the response, for example for its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.bralenor.domnetworksdk.graphql.model.type.Query.type
    ).selections(
        DealQuerySelections.__root
    ).build()

  /**
   * deal is nullable, so a reply without a matching deal still parses and yields null here.
   */
  data class Data(
    val deal: Deal?
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Nullable properties follow the nullable fields of the query; slots may be null as a whole and
   * may also contain null entries.
   */
  data class Deal(
    val code: String,
    val virtualCode: String?,
    val name: String,
    val minimumCustomerAmount: Double?,
    val action: DealAction,
    val actionId: String?,
    val actionLabel: String?,
    val callout: String,
    val description: String?,
    val price: Price?,
    val detailImageBase: DetailImageBase,
    val legalCopy: String?,
    val termsAndConditions: String?,
    val hasSlots: Boolean,
    val slotsDescription: String?,
    val slotsProgress: String,
    val slotCode: String?,
    val slots: List<Slot?>?,
    val productGroups: List<ProductGroup>,
    val national: Boolean,
    val categoryDisclaimer: String?,
    val dealType: DealType,
    val componentImagesConfig: List<ComponentImagesConfig>?,
    val dealPopupUpsell: DealPopupUpsell?,
    val dealSlotRedirection: DealSlotRedirection?
  )

  /**
   * Dollars and cents arrive as separate strings together with a symbol and label, so callers
   * format the price themselves rather than doing arithmetic on it.
   */
  data class Price(
    val cents: String,
    val dollars: String,
    val label: String,
    val quantifier: String?,
    val symbol: String
  )

  data class DetailImageBase(
    val url: String?
  )

  data class Slot(
    val code: String,
    val action: DealSlotAction?,
    val actionId: String?,
    val actionLabel: String?,
    val callout: String?,
    val dealSlotSection: DealSlotSection?,
    val disabled: Boolean,
    val canEdit: Boolean,
    val canRemove: Boolean,
    val upsellDealImage: String?,
    val selectedProduct: SelectedProduct?
  )

  data class DisclaimerIcon(
    val id: String?
  )

  data class ImageBase(
    val url: String?
  )

  /**
   * requiredQty is always present, while maximumQty and includedOptionQty may be null.
   */
  data class ProductGroup(
    val code: String,
    val requiredQty: Int,
    val maximumQty: Int?,
    val includedOptionQty: Int?,
    val matchCode: String
  )

  data class SelectedProduct(
    val quantity: Int,
    val id: String,
    val name: String?,
    val productCode: String?,
    val description: String?,
    val imageBase: ImageBase?,
    val tileType: String?,
    val sides: List<Side>?
  )

  data class Side(
    val name: String,
    val quantity: Int,
    val disclaimerIcons: List<DisclaimerIcon>?
  )

  /**
   * Holds the concrete __typename alongside the data read through componentImagesConfigFragment,
   * which the query spreads on ComponentImageConfig.
   */
  data class ComponentImagesConfig(
    val __typename: String,
    val componentImagesConfigFragment: ComponentImagesConfigFragment
  )

  data class DealPopupUpsell(
    val code: String
  )

  /**
   * slotCode is required, while the action and its id and label may each be null.
   */
  data class DealSlotRedirection(
    val slotCode: String,
    val slotAction: DealSlotAction?,
    val actionId: String?,
    val actionLabel: String?
  )

  companion object {
    // This is the value id() reports to Apollo.
    const val OPERATION_ID: String =
        "b288a78b7f107d9bb9bd4f0f6921925e9d74b463167ed4ae6de757aba4e511d9"

    const val OPERATION_NAME: String = "Deal"

    // The getter rebuilds the string on every read; each \$ is escaped so Kotlin does not
    // interpolate the GraphQL variables, and the fragment definition follows the query in the same
    // string.
    val OPERATION_DOCUMENT: String
      get() =
        "query Deal(\$storeId: String!, \$dealCode: String!, \$cartId: String!, \$componentImagesType: ComponentImagesType) { deal(storeId: \$storeId, dealCode: \$dealCode, cartId: \$cartId, componentImagesType: \$componentImagesType) { code virtualCode name minimumCustomerAmount action actionId actionLabel callout description price { cents dollars label quantifier symbol } detailImageBase { url } legalCopy termsAndConditions hasSlots slotsDescription slotsProgress slotCode slots { code action actionId actionLabel callout dealSlotSection disabled canEdit canRemove upsellDealImage selectedProduct { quantity id name productCode description imageBase { url } tileType sides { name quantity disclaimerIcons { id } } } } productGroups { code requiredQty maximumQty includedOptionQty matchCode } national categoryDisclaimer dealType componentImagesConfig { __typename ...componentImagesConfigFragment } dealPopupUpsell { code } dealSlotRedirection { slotCode slotAction actionId actionLabel } } }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }"
  }
}
