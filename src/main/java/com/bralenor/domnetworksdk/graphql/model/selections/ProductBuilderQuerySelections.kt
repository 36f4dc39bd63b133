/*
 * Describes, as Apollo compiled selections, the fields the product query reads from the GraphQL
 * response, nested as a tree whose only public entry point is __root. The init block builds the
 * innermost lists first and then the lists that embed them through selections(), ending with
 * __product and finally __root, because a parent can only refer to a child list that has already
 * been assigned. Category tags and component image configs are pulled in as fragments whose fields
 * live in TagsFragmentSelections and ComponentImagesConfigFragmentSelections. Everything here is
 * static data: no request is sent and no response is parsed in this code.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.AddMoreToppings
import com.bralenor.domnetworksdk.graphql.model.type.BaseSelectionBuilder
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.CookingInstruction
import com.bralenor.domnetworksdk.graphql.model.type.CookingInstructionOption
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerDescriptions
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerIcons
import com.bralenor.domnetworksdk.graphql.model.type.FlightOptionsGroupBuilder
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Image
import com.bralenor.domnetworksdk.graphql.model.type.Item
import com.bralenor.domnetworksdk.graphql.model.type.ItemSummary
import com.bralenor.domnetworksdk.graphql.model.type.ItemSummarySideOption
import com.bralenor.domnetworksdk.graphql.model.type.MenuOptionBuilder
import com.bralenor.domnetworksdk.graphql.model.type.MenuOptionGroupBuilder
import com.bralenor.domnetworksdk.graphql.model.type.OptionBuilder
import com.bralenor.domnetworksdk.graphql.model.type.OptionGroupBuilder
import com.bralenor.domnetworksdk.graphql.model.type.OptionSelectedBuilder
import com.bralenor.domnetworksdk.graphql.model.type.OptionValueSelectedBuilder
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilder
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilderBase
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilderSize
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.SelectedCookingInstruction
import com.bralenor.domnetworksdk.graphql.model.type.SelectedFlightOptionsBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SelectedOptionsBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SelectedSideOptionsBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionGroupBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionSelectedBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SwitcherType

/**
 * As a Kotlin object, the init block runs once, on first access, and every later reader of __root
 * gets the same lists.
 */
object ProductBuilderQuerySelections {
  /**
   * Each private list is the sub-selection of one object field and is named after that field, with
   * a numeric suffix where the same field name occurs under more than one parent, for example
   * __options under cookingInstructions and __options1 under product.options.
   */
  private val __base: List<CompiledSelection>

  private val __tags: List<CompiledSelection>

  private val __bases: List<CompiledSelection>

  private val __sizes: List<CompiledSelection>

  private val __options: List<CompiledSelection>

  private val __cookingInstructions: List<CompiledSelection>

  private val __partOptions: List<CompiledSelection>

  private val __portionOptions: List<CompiledSelection>

  private val __values: List<CompiledSelection>

  private val __options1: List<CompiledSelection>

  private val __disclaimerIcons: List<CompiledSelection>

  private val __tags1: List<CompiledSelection>

  private val __values1: List<CompiledSelection>

  private val __sideOptions: List<CompiledSelection>

  private val __value5: List<CompiledSelection>

  private val __value4: List<CompiledSelection>

  private val __selectedOptions: List<CompiledSelection>

  private val __value7: List<CompiledSelection>

  private val __selectedSideOptions: List<CompiledSelection>

  private val __selectedCookingInstructions: List<CompiledSelection>

  private val __componentImagesConfig: List<CompiledSelection>

  private val __tags2: List<CompiledSelection>

  private val __values2: List<CompiledSelection>

  private val __menuOptions: List<CompiledSelection>

  private val __images: List<CompiledSelection>

  private val __sideOption: List<CompiledSelection>

  private val __disclaimerIcons1: List<CompiledSelection>

  private val __itemSummary: List<CompiledSelection>

  private val __disclaimerDescriptions: List<CompiledSelection>

  private val __componentImagesConfig1: List<CompiledSelection>

  private val __values3: List<CompiledSelection>

  private val __options2: List<CompiledSelection>

  private val __flightOptions: List<CompiledSelection>

  private val __selectedFlightOptions: List<CompiledSelection>

  private val __addMoreToppings: List<CompiledSelection>

  private val __product: List<CompiledSelection>

  /**
   * The only non-private member, so callers reach every nested list through the single product
   * field it holds.
   */
  val __root: List<CompiledSelection>

  /**
   * Reordering these assignments breaks compilation: a val read through selections() must already
   * be assigned, so each child list comes before the parent that embeds it.
   */
  init {
    // Used under product.base, a single BaseSelectionBuilder object rather than a list, reading
    // only its nullable label.
    __base = listOf(
      CompiledField.Builder("label", GraphQLString.type).build()
    )

    // Reads __typename alongside the CategoryTags fragment, which is declared with the possible
    // types list ["CategoryTags"]; the fragment's own fields come from
    // TagsFragmentSelections.__root.
    __tags = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CategoryTags", listOf("CategoryTags"))
          .selections(TagsFragmentSelections.__root).build()
    )

    // Every field of a base is nullable, although the bases list itself is declared as a non-null
    // list in __product.
    __bases = listOf(
      CompiledField.Builder("value", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("upChargeDisclaimerLabel", GraphQLString.type).build(),
      CompiledField.Builder("image", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("disabled", GraphQLBoolean.type).build(),
      CompiledField.Builder("disabledReason", GraphQLString.type).build(),
      CompiledField.Builder("tags", CategoryTags.type).selections(__tags).build()
    )

    // Sizes report disabled but, unlike bases, no disabledReason or tags.
    __sizes = listOf(
      CompiledField.Builder("code", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("disabled", GraphQLBoolean.type).build()
    )

    // Both fields are non-null, so each cooking instruction option carries a value and a name.
    __options = listOf(
      CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type.notNull()).build()
    )

    // options is list().notNull(): the list itself may not be null, but its elements may, so
    // [null] fits the type while a null list does not.
    __cookingInstructions = listOf(
      CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("options", CookingInstructionOption.type.list().notNull())
          .selections(__options).build()
    )

    // Same two non-null fields as __portionOptions, and both are read from the Item type; they are
    // kept as separate lists, one per parent field.
    __partOptions = listOf(
      CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build()
    )

    // Identical in shape to __partOptions above.
    __portionOptions = listOf(
      CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build()
    )

    // portions and parts are lists of strings where both the list and each element are nullable.
    __values = listOf(
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("image", GraphQLString.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build(),
      CompiledField.Builder("portions", GraphQLString.type.list()).build(),
      CompiledField.Builder("parts", GraphQLString.type.list()).build(),
      CompiledField.Builder("isHidden", GraphQLBoolean.type).build()
    )

    // Option groups under product.options. Their values use OptionBuilder with __values, while
    // flightOptions reads the same OptionBuilder type through __values3, so the fields fetched for
    // one type depend on where it sits.
    __options1 = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("additional", GraphQLBoolean.type).build(),
      CompiledField.Builder("hasParts", GraphQLBoolean.type).build(),
      CompiledField.Builder("hasPortions", GraphQLBoolean.type).build(),
      CompiledField.Builder("type", GraphQLString.type).build(),
      CompiledField.Builder("values", OptionBuilder.type.list()).selections(__values).build()
    )

    // A disclaimer icon is read only by id; __disclaimerIcons1 under itemSummary has the same
    // single field.
    __disclaimerIcons = listOf(
      CompiledField.Builder("id", GraphQLString.type).build()
    )

    // Same shape as __tags, as a separate list for side option values.
    __tags1 = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CategoryTags", listOf("CategoryTags"))
          .selections(TagsFragmentSelections.__root).build()
    )

    // Side option values add disclaimer icons and category tags to the plain label, value, image
    // and description.
    __values1 = listOf(
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("image", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build(),
      CompiledField.Builder("disclaimerIcons", DisclaimerIcons.type.list())
          .selections(__disclaimerIcons).build(),
      CompiledField.Builder("tags", CategoryTags.type).selections(__tags1).build()
    )

    // scroll and chargesDescription are read per side option group, and each group's values use
    // __values1.
    __sideOptions = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("chargesDescription", GraphQLString.type).build(),
      CompiledField.Builder("scroll", GraphQLBoolean.type).build(),
      CompiledField.Builder("values", SideOptionBuilder.type.list()).selections(__values1).build()
    )

    // Innermost level of the selected options tree, reached as
    // product.selectedOptions[].value[].value, with all four strings nullable.
    __value5 = listOf(
      CompiledField.Builder("part", GraphQLString.type).build(),
      CompiledField.Builder("customizations", GraphQLString.type).build(),
      CompiledField.Builder("portion", GraphQLString.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build()
    )

    // Here value is a single OptionValueSelectedBuilder object, not a list, so each selected
    // option has at most one value object.
    __value4 = listOf(
      CompiledField.Builder("option", GraphQLString.type).build(),
      CompiledField.Builder("value", OptionValueSelectedBuilder.type).selections(__value5).build()
    )

    // Per option group, part and portion are read both here and again inside each nested value
    // (__value5).
    __selectedOptions = listOf(
      CompiledField.Builder("optionGroup", GraphQLString.type).build(),
      CompiledField.Builder("part", GraphQLString.type).build(),
      CompiledField.Builder("portion", GraphQLString.type).build(),
      CompiledField.Builder("value", OptionSelectedBuilder.type.list()).selections(__value4).build()
    )

    // quantity here is a nullable Int, whereas the sideOption quantity inside __itemSummary is
    // non-null.
    __value7 = listOf(
      CompiledField.Builder("option", GraphQLString.type).build(),
      CompiledField.Builder("quantity", GraphQLInt.type).build()
    )

    // Selected side options pair an option group name with a list of option and quantity entries.
    __selectedSideOptions = listOf(
      CompiledField.Builder("optionGroup", GraphQLString.type).build(),
      CompiledField.Builder("value", SideOptionSelectedBuilder.type.list())
          .selections(__value7).build()
    )

    // Both codes are non-null, so each selected cooking instruction names its group and its
    // instruction.
    __selectedCookingInstructions = listOf(
      CompiledField.Builder("cookingInstructionGroupCode", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("cookingInstructionCode", GraphQLString.type.notNull()).build()
    )

    // Like the tags lists, __typename is read next to a fragment, here ComponentImageConfig with
    // fields from ComponentImagesConfigFragmentSelections.__root.
    __componentImagesConfig = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig"))
          .selections(ComponentImagesConfigFragmentSelections.__root).build()
    )

    // Third copy of the category tags selection, used by menu option values.
    __tags2 = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CategoryTags", listOf("CategoryTags"))
          .selections(TagsFragmentSelections.__root).build()
    )

    // Menu option values carry both component image configs and tags; componentImagesConfig is a
    // nullable list of nullable entries.
    __values2 = listOf(
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("image", GraphQLString.type).build(),
      CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list())
          .selections(__componentImagesConfig).build(),
      CompiledField.Builder("value", GraphQLString.type).build(),
      CompiledField.Builder("tags", CategoryTags.type).selections(__tags2).build()
    )

    // Used by menuOptions, a single MenuOptionGroupBuilder object rather than a list; switcherType
    // is read as the SwitcherType type.
    __menuOptions = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("scroll", GraphQLBoolean.type).build(),
      CompiledField.Builder("switcherType", SwitcherType.type).build(),
      CompiledField.Builder("values", MenuOptionBuilder.type.list()).selections(__values2).build()
    )

    // Both image fields are non-null, unlike most fields in this file.
    __images = listOf(
      CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("src", GraphQLString.type.notNull()).build()
    )

    // name may be null while quantity is non-null.
    __sideOption = listOf(
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("quantity", GraphQLInt.type.notNull()).build()
    )

    // Same single id as __disclaimerIcons, kept as its own list for itemSummary.
    __disclaimerIcons1 = listOf(
      CompiledField.Builder("id", GraphQLString.type).build()
    )

    // items is list().notNull() like cooking instruction options: the list is required, its string
    // elements may be null.
    __itemSummary = listOf(
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("items", GraphQLString.type.list().notNull()).build(),
      CompiledField.Builder("quantity", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("sideOption", ItemSummarySideOption.type.list())
          .selections(__sideOption).build(),
      CompiledField.Builder("disclaimerIcons", DisclaimerIcons.type.list())
          .selections(__disclaimerIcons1).build()
    )

    // Descriptions are read by id together with a descriptionMarkdown string.
    __disclaimerDescriptions = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("descriptionMarkdown", GraphQLString.type).build()
    )

    // Second copy of the component image config selection, for flight option values.
    __componentImagesConfig1 = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig"))
          .selections(ComponentImagesConfigFragmentSelections.__root).build()
    )

    // This selection reads isDisabled, whereas bases and sizes read a field named disabled.
    __values3 = listOf(
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("isDisabled", GraphQLBoolean.type).build(),
      CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list())
          .selections(__componentImagesConfig1).build()
    )

    // Flight option groups reuse OptionGroupBuilder, but fetch description and the __values3
    // fields instead of the hasParts, hasPortions and additional flags read under product.options.
    __options2 = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("label", GraphQLString.type).build(),
      CompiledField.Builder("type", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("values", OptionBuilder.type.list()).selections(__values3).build()
    )

    // flightOptions is a single FlightOptionsGroupBuilder object whose options list uses
    // __options2.
    __flightOptions = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("options", OptionGroupBuilder.type.list()).selections(__options2).build()
    )

    // Selected flight options are flat id and value pairs with no nesting.
    __selectedFlightOptions = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build()
    )

    // addMoreToppings is a single object with a title and a description.
    __addMoreToppings = listOf(
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build()
    )

    // Only name, description, maxQuantity, minQuantity, quantity and the bases list are non-null
    // at this level. allergenDescription carries CompiledCondition("isCAAllergenLinkEnabled",
    // false), Apollo's form of @include: the field is requested only when that variable is true.
    __product = listOf(
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("toastMessages", GraphQLString.type.list()).build(),
      CompiledField.Builder("selectedBase", GraphQLString.type).build(),
      CompiledField.Builder("selectedSize", GraphQLString.type).build(),
      CompiledField.Builder("unavailableSizesMessage", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("maxQuantity", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("minQuantity", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("quantity", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("showBase", GraphQLBoolean.type).build(),
      CompiledField.Builder("showSizes", GraphQLBoolean.type).build(),
      CompiledField.Builder("tileType", GraphQLString.type).build(),
      CompiledField.Builder("heroType", GraphQLString.type).build(),
      CompiledField.Builder("cals", GraphQLString.type).build(),
      CompiledField.Builder("base", BaseSelectionBuilder.type).selections(__base).build(),
      CompiledField.Builder("bases", ProductBuilderBase.type.list().notNull())
          .selections(__bases).build(),
      CompiledField.Builder("sizes", ProductBuilderSize.type.list()).selections(__sizes).build(),
      CompiledField.Builder("cookingInstructions", CookingInstruction.type.list())
          .selections(__cookingInstructions).build(),
      CompiledField.Builder("partOptions", Item.type.list()).selections(__partOptions).build(),
      CompiledField.Builder("portionOptions", Item.type.list()).selections(__portionOptions).build(),
      CompiledField.Builder("options", OptionGroupBuilder.type.list()).selections(__options1).build(),
      CompiledField.Builder("sideOptions", SideOptionGroupBuilder.type.list())
          .selections(__sideOptions).build(),
      CompiledField.Builder("selectedOptions", SelectedOptionsBuilder.type.list())
          .selections(__selectedOptions).build(),
      CompiledField.Builder("selectedSideOptions", SelectedSideOptionsBuilder.type.list())
          .selections(__selectedSideOptions).build(),
      CompiledField.Builder("selectedCookingInstructions", SelectedCookingInstruction.type.list())
          .selections(__selectedCookingInstructions).build(),
      CompiledField.Builder("menuOptions", MenuOptionGroupBuilder.type)
          .selections(__menuOptions).build(),
      CompiledField.Builder("images", Image.type.list()).selections(__images).build(),
      CompiledField.Builder("itemSummary", ItemSummary.type.list()).selections(__itemSummary).build(),
      CompiledField.Builder("disclaimerDescriptions", DisclaimerDescriptions.type.list())
          .selections(__disclaimerDescriptions).build(),
      CompiledField.Builder("allergenDescription", GraphQLString.type)
          .condition(listOf(CompiledCondition("isCAAllergenLinkEnabled", false))).build(),
      CompiledField.Builder("flightProductCode", GraphQLString.type).build(),
      CompiledField.Builder("flightOptions", FlightOptionsGroupBuilder.type)
          .selections(__flightOptions).build(),
      CompiledField.Builder("selectedFlightOptions", SelectedFlightOptionsBuilder.type.list())
          .selections(__selectedFlightOptions).build(),
      CompiledField.Builder("alsacDisclosure", GraphQLString.type).build(),
      CompiledField.Builder("addMoreToppings", AddMoreToppings.type)
          .selections(__addMoreToppings).build()
    )

    // The product field's argument is built from the Query.__product_input definition, and its
    // fields are the __product list, so the whole tree above hangs from this one entry.
    __root = listOf(
      CompiledField.Builder("product", ProductBuilder.type)
          .arguments(listOf(CompiledArgument.Builder(Query.__product_input).build()))
          .selections(__product)
          .build()
    )
  }
}
