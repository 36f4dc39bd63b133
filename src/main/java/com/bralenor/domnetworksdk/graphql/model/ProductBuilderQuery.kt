/*
 * Defines a GraphQL query that fetches one product's builder configuration: its options, sizes,
 * bases, selections and summaries. The caller supplies the required input and an optional allergen
 * flag, and serializeVariables hands both to the generated variables adapter. The response is
 * parsed by the generated response adapter into the Data tree of nested classes below, which
 * mirror the selection set in OPERATION_DOCUMENT field by field. rootField gives the same
 * selections in compiled form for Apollo's runtime. The document text, the two adapters and the
 * selections object must change together, or parsing and cache reads stop matching the response.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ProductBuilderQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ProductBuilderQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.ProductBuilderQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilderInput
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.SwitcherType

/**
 * A null product in Data is a normal result, so callers must handle it. A document-level error is
 * a separate case and does not arrive as null.
 */
data class ProductBuilderQuery(
  val input: ProductBuilderInput,
  val isCAAllergenLinkEnabled: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo.api.Query<ProductBuilderQuery.Data> {
  /**
   * id, document and name return the companion constants unchanged, so every instance reports the
   * same operation whatever its variables are.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is passed through to the generated adapter, which decides whether an Absent
   * optional is written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ProductBuilderQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The false argument is passed straight through to obj() together with the Data adapter. Parsing
   * only works while ProductBuilderQuery_ResponseAdapter matches the selections in
   * OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = ProductBuilderQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root as a field named "data" of the schema Query type, with the generated __root
   * selections under it. Apollo's normalized cache walks this tree, so it has to describe the same
   * fields as the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = ProductBuilderQuerySelections.__root)
    .build()

  data class Data(
    val product: Product?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Non-null properties (name, description, the three quantity fields and bases) must be present
   * in every response, or parsing fails. Every other field may be null.
   */
  data class Product(
    val name: String,
    val toastMessages: List<String>?,
    val selectedBase: String?,
    val selectedSize: String?,
    val unavailableSizesMessage: String?,
    val description: String,
    val maxQuantity: Int,
    val minQuantity: Int,
    val quantity: Int,
    val showBase: Boolean?,
    val showSizes: Boolean?,
    val tileType: String?,
    val heroType: String?,
    val cals: String?,
    val base: Base?,
    val bases: List<Base1>,
    val sizes: List<Size>?,
    val cookingInstructions: List<CookingInstruction>?,
    val partOptions: List<PartOption>?,
    val portionOptions: List<PortionOption>?,
    val options: List<Option1>?,
    val sideOptions: List<SideOption>?,
    val selectedOptions: List<SelectedOption>?,
    val selectedSideOptions: List<SelectedSideOption>?,
    val selectedCookingInstructions: List<SelectedCookingInstruction>?,
    val menuOptions: MenuOptions?,
    val images: List<Image>?,
    val itemSummary: List<ItemSummary>?,
    val disclaimerDescriptions: List<DisclaimerDescription>?,
    val allergenDescription: String?,
    val flightProductCode: String?,
    val flightOptions: FlightOptions?,
    val selectedFlightOptions: List<SelectedFlightOption>?,
    val alsacDisclosure: String?,
    val addMoreToppings: AddMoreToppings?,
  )

  /**
   * Holds the single selected base, which selects only label. Base1 is the element type of the
   * separate bases list and carries the full set of choice fields.
   */
  data class Base(
    val label: String?,
  )

  data class Base1(
    val value: String?,
    val label: String?,
    val upChargeDisclaimerLabel: String?,
    val image: String?,
    val description: String?,
    val disabled: Boolean?,
    val disabledReason: String?,
    val tags: Tags?,
  )

  data class Size(
    val code: String?,
    val label: String?,
    val description: String?,
    val disabled: Boolean?,
  )

  data class CookingInstruction(
    val code: String,
    val name: String,
    val options: List<Option>,
  )

  data class Option(
    val value: String,
    val name: String,
  )

  data class PartOption(
    val id: String,
    val label: String,
  )

  data class PortionOption(
    val id: String,
    val label: String,
  )

  /**
   * The suffix keeps this class apart from Option, which belongs to cookingInstructions. Here it
   * is the element type of the top-level options list.
   */
  data class Option1(
    val id: String?,
    val label: String?,
    val additional: Boolean?,
    val hasParts: Boolean?,
    val hasPortions: Boolean?,
    val type: String?,
    val values: List<Value>?,
  )

  data class Value(
    val label: String?,
    val description: String?,
    val image: String?,
    val value: String?,
    val portions: List<String>?,
    val parts: List<String>?,
    val isHidden: Boolean?,
  )

  data class SideOption(
    val id: String?,
    val label: String?,
    val chargesDescription: String?,
    val scroll: Boolean?,
    val values: List<Value1>?,
  )

  /**
   * Element type of sideOptions.values. It differs from Value because it carries disclaimer icons
   * and tags instead of parts and portions.
   */
  data class Value1(
    val description: String?,
    val image: String?,
    val label: String?,
    val value: String?,
    val disclaimerIcons: List<DisclaimerIcon>?,
    val tags: Tags1?,
  )

  data class DisclaimerIcon(
    val id: String?,
  )

  /**
   * Tags, Tags1 and Tags2 have the same shape but get separate classes because they are selected
   * at different paths. __typename is kept beside the fragment data.
   */
  data class Tags1(
    val __typename: String,
    val tagsFragment: TagsFragment,
  )

  /**
   * Forms a three-level chain, SelectedOption to Value2 to Value3, which follows the nested value
   * selections in the document.
   */
  data class SelectedOption(
    val optionGroup: String?,
    val part: String?,
    val portion: String?,
    val value: List<Value2>?,
  )

  data class Value2(
    val option: String?,
    val value: Value3?,
  )

  data class Value3(
    val part: String?,
    val customizations: String?,
    val portion: String?,
    val value: String?,
  )

  data class SelectedSideOption(
    val optionGroup: String?,
    val value: List<Value4>?,
  )

  /**
   * value is filled from the server field option through the alias value: option in the document.
   * It does not come from a field named value.
   */
  data class Value4(
    val value: String?,
    val quantity: Int?,
  )

  data class SelectedCookingInstruction(
    val cookingInstructionGroupCode: String,
    val cookingInstructionCode: String,
  )

  /**
   * switcherType is parsed into the SwitcherType type. Its values use Value5, which adds image
   * configs and tags.
   */
  data class MenuOptions(
    val id: String?,
    val label: String?,
    val description: String?,
    val scroll: Boolean?,
    val switcherType: SwitcherType?,
    val values: List<Value5>?,
  )

  data class Value5(
    val label: String?,
    val description: String?,
    val image: String?,
    val componentImagesConfig: List<ComponentImagesConfig>?,
    val value: String?,
    val tags: Tags2?,
  )

  /**
   * Wraps a fragment spread on ComponentImageConfig. The fragment is defined at the end of the
   * document and selects the sm image with its position, size and lockup.
   */
  data class ComponentImagesConfig(
    val __typename: String,
    val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  data class Tags2(
    val __typename: String,
    val tagsFragment: TagsFragment,
  )

  data class Image(
    val description: String,
    val src: String,
  )

  /**
   * quantity and items are required here, while each SideOption1 allows a null name but needs a
   * quantity.
   */
  data class ItemSummary(
    val name: String,
    val items: List<String>,
    val quantity: Int,
    val sideOption: List<SideOption1>?,
    val disclaimerIcons: List<DisclaimerIcon1>?,
  )

  data class SideOption1(
    val name: String?,
    val quantity: Int,
  )

  /**
   * Has the same shape as DisclaimerIcon but sits under itemSummary instead of sideOptions values.
   */
  data class DisclaimerIcon1(
    val id: String?,
  )

  data class DisclaimerDescription(
    val id: String?,
    val descriptionMarkdown: String?,
  )

  data class Tags(
    val __typename: String,
    val tagsFragment: TagsFragment,
  )

  /**
   * Nesting runs FlightOptions to Option2 to Value6 to ComponentImagesConfig1, as in the
   * flightOptions selection.
   */
  data class FlightOptions(
    val id: String?,
    val title: String?,
    val description: String?,
    val options: List<Option2>?,
  )

  data class Option2(
    val id: String?,
    val label: String?,
    val type: String?,
    val description: String?,
    val values: List<Value6>?,
  )

  data class Value6(
    val label: String?,
    val value: String?,
    val description: String?,
    val isDisabled: Boolean?,
    val componentImagesConfig: List<ComponentImagesConfig1>?,
  )

  data class ComponentImagesConfig1(
    val __typename: String,
    val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  data class SelectedFlightOption(
    val id: String?,
    val value: String?,
  )

  data class AddMoreToppings(
    val title: String?,
    val description: String?,
  )

  /**
   * In the document, each ${'$'} is a Kotlin template that yields a literal dollar sign for the
   * GraphQL variables. The two fragment definitions are appended after the query so the server can
   * resolve the spreads.
   */
  companion object {
    // Fixed string returned by id(). It is kept beside the document text and should be updated
    // together with it.
    const val OPERATION_ID: String =
        "2397bc6e1234f0d6cf41a36b4721e70d0ef80187aa92b7903eff5b22421bfa75"

    // The variable isCAAllergenLinkEnabled defaults to false in the document itself. This matches
    // the Kotlin default Optional.Absent, which leaves the variable out of the request.
    val OPERATION_DOCUMENT: String
      get() = "query ProductBuilder(${'$'}input: ProductBuilderInput!, ${'$'}isCAAllergenLinkEnabled: Boolean! = false ) { product(input: ${'$'}input) { name toastMessages selectedBase selectedSize unavailableSizesMessage description maxQuantity minQuantity quantity showBase showSizes tileType heroType cals base { label } bases { value label upChargeDisclaimerLabel image description disabled disabledReason tags { __typename ...tagsFragment } } sizes { code label description disabled } cookingInstructions { code name options { value name } } partOptions { id label } portionOptions { id label } options { id label additional hasParts hasPortions type values { label description image value portions parts isHidden } } sideOptions { id label chargesDescription scroll values { description image label value disclaimerIcons { id } tags { __typename ...tagsFragment } } } selectedOptions { optionGroup part portion value { option value { part customizations portion value } } } selectedSideOptions { optionGroup value { value: option quantity } } selectedCookingInstructions { cookingInstructionGroupCode cookingInstructionCode } menuOptions { id label description scroll switcherType values { label description image componentImagesConfig { __typename ...componentImagesConfigFragment } value tags { __typename ...tagsFragment } } } images { description src } itemSummary { name items quantity sideOption { name quantity } disclaimerIcons { id } } disclaimerDescriptions { id descriptionMarkdown } allergenDescription @include(if: ${'$'}isCAAllergenLinkEnabled) flightProductCode flightOptions { id title description options { id label type description values { label value description isDisabled componentImagesConfig { __typename ...componentImagesConfigFragment } } } } selectedFlightOptions { id value } alsacDisclosure addMoreToppings { title description } } }  fragment tagsFragment on CategoryTags { text style }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }"

    // Must match the operation name written after "query" in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "ProductBuilder"
  }
}
