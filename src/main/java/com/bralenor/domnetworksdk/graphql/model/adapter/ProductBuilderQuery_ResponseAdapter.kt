/*
 * Reads the JSON answer of ProductBuilderQuery into its model classes and writes those models
 * back, with one stateless Adapter object for each object type in the answer. Data reads "product"
 * through Product, which passes each nested object or list to a matching adapter, so parsing walks
 * the tree depth first on one JsonReader. Each fromJson collects fields into nullable locals via
 * selectName, then builds its model and calls missingField for the fields the model requires. The
 * five adapters that call rewind read __typename, rewind, and let a fragment adapter read the same
 * object again, so their callers use obj(true).
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.SwitcherType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.SwitcherType_ResponseAdapter

/**
 * Holds no state beyond the fixed RESPONSE_NAMES lists. Data is the root of the nesting, and every
 * other object here is reached from it through Product, either directly or through another nested
 * adapter such as MenuOptions or FlightOptions.
 */
object ProductBuilderQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level data object, whose single key is "product".
   */
  object Data : Adapter<ProductBuilderQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns for it, and the when
     * branches below are keyed by those numbers, so the list and the branches must change
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("product")

    /**
     * Expects the reader to be positioned inside the object already. It reads names only and never
     * calls beginObject or endObject itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Data {
      // Stays null when "product" is absent or JSON null. ProductBuilderQuery.Data accepts a null
      // product, so neither case raises an error here.
      var product: ProductBuilderQuery.Product? = null
      while (true) {
        // Any result other than 0 ends the loop, and the result is then built from whatever was
        // read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Product.fromJson, and nullable()
          // returns null for a JSON null instead of passing it to Product.
          0 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Data(
        product = product
      )
    }

    /**
     * Writes only the "product" name and its value, with no beginObject or endObject, so the
     * caller has to open and close the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Data
    ) {
      writer.name("product")
      // A null product is written as JSON null by the nullable() wrapper, so the "product" key
      // appears in every output.
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Reads and writes the product object, the widest one in the answer with 35 keys. Each nested
   * object or list goes to a matching adapter below: base to Base, bases to Base1 and options to
   * Option1, for example.
   */
  object Product : Adapter<ProductBuilderQuery.Product> {
    /**
     * Indices and branch numbers must agree: "name" is 0, "quantity" is 8 and "addMoreToppings" is
     * 34. Inserting a name in the middle shifts every later index, and all later when branches
     * would then need renumbering.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "toastMessages", "selectedBase",
        "selectedSize", "unavailableSizesMessage", "description", "maxQuantity", "minQuantity",
        "quantity", "showBase", "showSizes", "tileType", "heroType", "cals", "base", "bases", "sizes",
        "cookingInstructions", "partOptions", "portionOptions", "options", "sideOptions",
        "selectedOptions", "selectedSideOptions", "selectedCookingInstructions", "menuOptions",
        "images", "itemSummary", "disclaimerDescriptions", "allergenDescription",
        "flightProductCode", "flightOptions", "selectedFlightOptions", "alsacDisclosure",
        "addMoreToppings")

    /**
     * Keys may arrive in any order, and each branch only overwrites its own local. A repeated key
     * therefore keeps its last value, and a key never seen leaves its local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Product {
      // Six locals back non-null model fields and are checked after the loop: name, description,
      // maxQuantity, minQuantity, quantity and bases. All other locals are passed through as null
      // when their key is absent.
      var name: String? = null
      var toastMessages: List<String>? = null
      var selectedBase: String? = null
      var selectedSize: String? = null
      var unavailableSizesMessage: String? = null
      var description: String? = null
      var maxQuantity: Int? = null
      var minQuantity: Int? = null
      var quantity: Int? = null
      var showBase: Boolean? = null
      var showSizes: Boolean? = null
      var tileType: String? = null
      var heroType: String? = null
      var cals: String? = null
      var base: ProductBuilderQuery.Base? = null
      var bases: List<ProductBuilderQuery.Base1>? = null
      var sizes: List<ProductBuilderQuery.Size>? = null
      var cookingInstructions: List<ProductBuilderQuery.CookingInstruction>? = null
      var partOptions: List<ProductBuilderQuery.PartOption>? = null
      var portionOptions: List<ProductBuilderQuery.PortionOption>? = null
      var options: List<ProductBuilderQuery.Option1>? = null
      var sideOptions: List<ProductBuilderQuery.SideOption>? = null
      var selectedOptions: List<ProductBuilderQuery.SelectedOption>? = null
      var selectedSideOptions: List<ProductBuilderQuery.SelectedSideOption>? = null
      var selectedCookingInstructions: List<ProductBuilderQuery.SelectedCookingInstruction>? =
          null
      var menuOptions: ProductBuilderQuery.MenuOptions? = null
      var images: List<ProductBuilderQuery.Image>? = null
      var itemSummary: List<ProductBuilderQuery.ItemSummary>? = null
      var disclaimerDescriptions: List<ProductBuilderQuery.DisclaimerDescription>? = null
      var allergenDescription: String? = null
      var flightProductCode: String? = null
      var flightOptions: ProductBuilderQuery.FlightOptions? = null
      var selectedFlightOptions: List<ProductBuilderQuery.SelectedFlightOption>? = null
      var alsacDisclosure: String? = null
      var addMoreToppings: ProductBuilderQuery.AddMoreToppings? = null
      while (true) {
        // Each pass maps one key to its index and reads that key's value with the branch's adapter
        // before the next key is selected, so every branch must consume exactly one JSON value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, unlike NullableStringAdapter, does not turn a JSON null into a Kotlin
          // null. "name" is also required after the loop.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer list may be null or absent, but each element is read with StringAdapter, so
          // the entries are plain strings rather than nullable ones.
          1 -> toastMessages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> selectedBase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> selectedSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unavailableSizesMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // maxQuantity, minQuantity and quantity are each read with IntAdapter and are required
          // after the loop. This adapter checks no range or ordering among the three.
          6 -> maxQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> minQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // showBase and showSizes are nullable Booleans, so a missing flag stays null rather than
          // becoming false.
          9 -> showBase = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> showSizes = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> heroType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> cals = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // base is a single optional object read by Base, while bases in the next branch is a
          // required list read by Base1. The two use different model types.
          14 -> base = Base.obj().nullable().fromJson(reader, customScalarAdapters)
          // This is the one object list in the method without an outer nullable(), matching its
          // required status. A product without "bases" fails in missingField, while "bases": []
          // gives an empty list and passes.
          15 -> bases = Base1.obj().list().fromJson(reader, customScalarAdapters)
          // The remaining object lists share one shape: obj() around each element, list() for the
          // array and nullable() outside. So "sizes": [] gives an empty list, while "sizes": null
          // or a missing key gives null.
          16 -> sizes = Size.obj().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> cookingInstructions = CookingInstruction.obj().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> partOptions = PartOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> portionOptions = PortionOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> options = Option1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          21 -> sideOptions = SideOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          22 -> selectedOptions = SelectedOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          23 -> selectedSideOptions = SelectedSideOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          24 -> selectedCookingInstructions = SelectedCookingInstruction.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // menuOptions, flightOptions and addMoreToppings are read as single optional objects,
          // not lists, despite their plural-looking names.
          25 -> menuOptions = MenuOptions.obj().nullable().fromJson(reader, customScalarAdapters)
          26 -> images = Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          27 -> itemSummary = ItemSummary.obj().list().nullable().fromJson(reader, customScalarAdapters)
          28 -> disclaimerDescriptions = DisclaimerDescription.obj().list().nullable().fromJson(reader, customScalarAdapters)
          29 -> allergenDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> flightProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> flightOptions = FlightOptions.obj().nullable().fromJson(reader, customScalarAdapters)
          32 -> selectedFlightOptions = SelectedFlightOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          33 -> alsacDisclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> addMoreToppings = AddMoreToppings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each missingField call throws when its local is still null. A product lacking only
      // "quantity" therefore fails here, and no partial Product is returned.
      return ProductBuilderQuery.Product(
        name = name ?: missingField(reader, "name"),
        toastMessages = toastMessages,
        selectedBase = selectedBase,
        selectedSize = selectedSize,
        unavailableSizesMessage = unavailableSizesMessage,
        description = description ?: missingField(reader, "description"),
        maxQuantity = maxQuantity ?: missingField(reader, "maxQuantity"),
        minQuantity = minQuantity ?: missingField(reader, "minQuantity"),
        quantity = quantity ?: missingField(reader, "quantity"),
        showBase = showBase,
        showSizes = showSizes,
        tileType = tileType,
        heroType = heroType,
        cals = cals,
        base = base,
        bases = bases ?: missingField(reader, "bases"),
        sizes = sizes,
        cookingInstructions = cookingInstructions,
        partOptions = partOptions,
        portionOptions = portionOptions,
        options = options,
        sideOptions = sideOptions,
        selectedOptions = selectedOptions,
        selectedSideOptions = selectedSideOptions,
        selectedCookingInstructions = selectedCookingInstructions,
        menuOptions = menuOptions,
        images = images,
        itemSummary = itemSummary,
        disclaimerDescriptions = disclaimerDescriptions,
        allergenDescription = allergenDescription,
        flightProductCode = flightProductCode,
        flightOptions = flightOptions,
        selectedFlightOptions = selectedFlightOptions,
        alsacDisclosure = alsacDisclosure,
        addMoreToppings = addMoreToppings
      )
    }

    /**
     * Writes all 35 keys in the order of RESPONSE_NAMES. Absent optional values are written as
     * JSON null instead of being left out, so every written product has the same set of keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Product
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("toastMessages")
      // Elements are written with NullableStringAdapter although they were read with
      // StringAdapter. The model's List<String> is accepted because Kotlin's List is covariant.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.toastMessages)
      writer.name("selectedBase")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedBase)
      writer.name("selectedSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedSize)
      writer.name("unavailableSizesMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unavailableSizesMessage)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("maxQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxQuantity)
      writer.name("minQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.minQuantity)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("showBase")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showBase)
      writer.name("showSizes")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showSizes)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("heroType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heroType)
      writer.name("cals")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cals)
      writer.name("base")
      Base.obj().nullable().toJson(writer, customScalarAdapters, value.base)
      writer.name("bases")
      // On the write side, every object list in this method also wraps its element adapter in
      // nullable(). The model lists hold non-null elements, which this wider element adapter
      // accepts as well.
      Base1.obj().nullable().list().toJson(writer, customScalarAdapters, value.bases)
      writer.name("sizes")
      Size.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sizes)
      writer.name("cookingInstructions")
      CookingInstruction.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.cookingInstructions)
      writer.name("partOptions")
      PartOption.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.partOptions)
      writer.name("portionOptions")
      PortionOption.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.portionOptions)
      writer.name("options")
      Option1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("sideOptions")
      SideOption.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sideOptions)
      writer.name("selectedOptions")
      SelectedOption.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedOptions)
      writer.name("selectedSideOptions")
      SelectedSideOption.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedSideOptions)
      writer.name("selectedCookingInstructions")
      SelectedCookingInstruction.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedCookingInstructions)
      writer.name("menuOptions")
      MenuOptions.obj().nullable().toJson(writer, customScalarAdapters, value.menuOptions)
      writer.name("images")
      Image.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("itemSummary")
      ItemSummary.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.itemSummary)
      writer.name("disclaimerDescriptions")
      DisclaimerDescription.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerDescriptions)
      writer.name("allergenDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allergenDescription)
      writer.name("flightProductCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flightProductCode)
      writer.name("flightOptions")
      FlightOptions.obj().nullable().toJson(writer, customScalarAdapters, value.flightOptions)
      writer.name("selectedFlightOptions")
      SelectedFlightOption.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedFlightOptions)
      writer.name("alsacDisclosure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alsacDisclosure)
      writer.name("addMoreToppings")
      AddMoreToppings.obj().nullable().toJson(writer, customScalarAdapters, value.addMoreToppings)
    }
  }

  /**
   * Reads and writes the optional single base object, which carries one nullable label and nothing
   * required, so {} yields a Base with a null label.
   */
  object Base : Adapter<ProductBuilderQuery.Base> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    /**
     * Product reaches this through obj().nullable(), so a JSON null base is handled before this
     * method runs, and the object is already open when the loop starts.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Base {
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Base(
        label = label
      )
    }

    /**
     * Writes the label key only; the enclosing braces come from the obj() wrapper in
     * Product.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Base
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads and writes one entry of the bases list. All eight fields are optional, so even a bare {}
   * entry yields a Base1 whose fields are all null.
   */
  object Base1 : Adapter<ProductBuilderQuery.Base1> {
    val RESPONSE_NAMES: List<String> = listOf("value", "label", "upChargeDisclaimerLabel", "image",
        "description", "disabled", "disabledReason", "tags")

    /**
     * Runs once per array element through Base1.obj().list() in Product, and each call sees one
     * element object that obj() has already opened.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Base1 {
      // In toJson the parameter is also named value, so there this field is reached as
      // value.value.
      var value: String? = null
      var label: String? = null
      var upChargeDisclaimerLabel: String? = null
      var image: String? = null
      var description: String? = null
      var disabled: Boolean? = null
      var disabledReason: String? = null
      var tags: ProductBuilderQuery.Tags? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> upChargeDisclaimerLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> disabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> disabledReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole tags object before Tags.fromJson runs, which is what lets
          // Tags rewind and read it a second time.
          7 -> tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Base1(
        value = value,
        label = label,
        upChargeDisclaimerLabel = upChargeDisclaimerLabel,
        image = image,
        description = description,
        disabled = disabled,
        disabledReason = disabledReason,
        tags = tags
      )
    }

    /**
     * Writes the eight keys in the order of RESPONSE_NAMES, ending with tags, and writes JSON null
     * for every absent field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Base1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("upChargeDisclaimerLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upChargeDisclaimerLabel)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("disabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name("disabledReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disabledReason)
      writer.name("tags")
      Tags.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads and writes one entry of sizes. Code, label, description and disabled are all optional,
   * so {"code":"S"} keeps null for the other three.
   */
  object Size : Adapter<ProductBuilderQuery.Size> {
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "description", "disabled")

    /**
     * Called per element by Size.obj().list().nullable() in Product. A null sizes array is handled
     * by the outer nullable() and never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Size {
      var code: String? = null
      var label: String? = null
      var description: String? = null
      var disabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // disabled is a nullable Boolean, so an absent flag and false stay distinct in the
          // model.
          3 -> disabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Size(
        code = code,
        label = label,
        description = description,
        disabled = disabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Size
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("disabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
    }
  }

  /**
   * Reads and writes one cooking instruction group, one of the few nested types here whose fields
   * are all required.
   */
  object CookingInstruction : Adapter<ProductBuilderQuery.CookingInstruction> {
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.CookingInstruction {
      var code: String? = null
      var name: String? = null
      var options: List<ProductBuilderQuery.Option>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // This list has no nullable() at all. "options": [] passes as an empty list, but each
          // element must be an object that Option can read.
          2 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"code":"C1","name":"N"} the loop ends with options still null, so missingField for
      // "options" throws even though both strings were read.
      return ProductBuilderQuery.CookingInstruction(
        code = code ?: missingField(reader, "code"),
        name = name ?: missingField(reader, "name"),
        options = options ?: missingField(reader, "options")
      )
    }

    /**
     * Writes code, name and options in that order; options is written through the element-nullable
     * list adapter, which also accepts the model's non-null list.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.CookingInstruction
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("options")
      Option.obj().nullable().list().toJson(writer, customScalarAdapters, value.options)
    }
  }

  /**
   * Reads and writes one choice inside a cooking instruction; value and name are both required
   * strings.
   */
  object Option : Adapter<ProductBuilderQuery.Option> {
    val RESPONSE_NAMES: List<String> = listOf("value", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Option {
      var value: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A choice missing either key makes this throw. The exception passes up through
      // CookingInstruction and Product, so one bad choice fails the whole product.
      return ProductBuilderQuery.Option(
        value = value ?: missingField(reader, "value"),
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Option
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads and writes one entry of partOptions. id and label are required, so an entry with only an
   * id fails in missingField for "label".
   */
  object PartOption : Adapter<ProductBuilderQuery.PartOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.PartOption {
      var id: String? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The id check comes first, so an entry missing both keys reports "id".
      return ProductBuilderQuery.PartOption(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.PartOption
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Has the same two required fields and the same rules as PartOption, but a separate adapter and
   * model type, so either can change without affecting the other.
   */
  object PortionOption : Adapter<ProductBuilderQuery.PortionOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.PortionOption {
      var id: String? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.PortionOption(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.PortionOption
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads and writes one option group from the product's options list. Every field is optional,
   * and the values list is read element by element through Value.
   */
  object Option1 : Adapter<ProductBuilderQuery.Option1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label", "additional", "hasParts",
        "hasPortions", "type", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Option1 {
      var id: String? = null
      var label: String? = null
      var additional: Boolean? = null
      var hasParts: Boolean? = null
      var hasPortions: Boolean? = null
      var type: String? = null
      var values: List<ProductBuilderQuery.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> additional = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasParts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasPortions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null "values" leaves the group with null values, not an empty list, so
          // callers must handle both null and empty.
          6 -> values = Value.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Option1(
        id = id,
        label = label,
        additional = additional,
        hasParts = hasParts,
        hasPortions = hasPortions,
        type = type,
        values = values
      )
    }

    /**
     * Writes the seven keys in list order; the three Boolean flags are written as JSON null when
     * the model holds null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Option1
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("additional")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.additional)
      writer.name("hasParts")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasParts)
      writer.name("hasPortions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPortions)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("values")
      Value.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Reads and writes one value of an option group. portions and parts are optional lists of
   * strings, alongside scalar label, description, image, value and isHidden.
   */
  object Value : Adapter<ProductBuilderQuery.Value> {
    val RESPONSE_NAMES: List<String> = listOf("label", "description", "image", "value", "portions",
        "parts", "isHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value {
      var label: String? = null
      var description: String? = null
      var image: String? = null
      var value: String? = null
      var portions: List<String>? = null
      var parts: List<String>? = null
      var isHidden: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For "portions": ["a","b"] this yields a two-element list, and for "portions": null it
          // yields null. The same holds for "parts" in the next branch.
          4 -> portions = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> parts = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // isHidden stays null when absent; this adapter does not treat a missing flag as false.
          6 -> isHidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value(
        label = label,
        description = description,
        image = image,
        value = value,
        portions = portions,
        parts = parts,
        isHidden = isHidden
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("portions")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.portions)
      writer.name("parts")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.parts)
      writer.name("isHidden")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }
  }

  /**
   * Reads and writes one side option group. Its fields are optional, and its values are read
   * through Value1.
   */
  object SideOption : Adapter<ProductBuilderQuery.SideOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label", "chargesDescription", "scroll",
        "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.SideOption {
      var id: String? = null
      var label: String? = null
      var chargesDescription: String? = null
      // scroll is only carried through as a nullable Boolean; nothing in this adapter acts on it.
      var scroll: Boolean? = null
      var values: List<ProductBuilderQuery.Value1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> chargesDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> scroll = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> values = Value1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.SideOption(
        id = id,
        label = label,
        chargesDescription = chargesDescription,
        scroll = scroll,
        values = values
      )
    }

    /**
     * Writes id, label, chargesDescription, scroll and values in list order, with values written
     * through Value1.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.SideOption
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("chargesDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chargesDescription)
      writer.name("scroll")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.scroll)
      writer.name("values")
      Value1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Reads and writes one side option value. tags is the only field here that goes through a
   * fragment, and disclaimerIcons is an optional list of DisclaimerIcon objects.
   */
  object Value1 : Adapter<ProductBuilderQuery.Value1> {
    val RESPONSE_NAMES: List<String> = listOf("description", "image", "label", "value",
        "disclaimerIcons", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value1 {
      var description: String? = null
      var image: String? = null
      var label: String? = null
      var value: String? = null
      var disclaimerIcons: List<ProductBuilderQuery.DisclaimerIcon>? = null
      var tags: ProductBuilderQuery.Tags1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> disclaimerIcons = DisclaimerIcon.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Tags1 calls rewind on the reader, so, like Tags in Base1, it is reached through the
          // buffered obj(true) wrapper.
          5 -> tags = Tags1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value1(
        description = description,
        image = image,
        label = label,
        value = value,
        disclaimerIcons = disclaimerIcons,
        tags = tags
      )
    }

    /**
     * Writes the four strings first, then the icon list, then tags through the same obj(true)
     * wrapper used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value1
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("disclaimerIcons")
      DisclaimerIcon.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerIcons)
      writer.name("tags")
      Tags1.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads and writes one icon entry of Value1. It has a single nullable id, the same shape as
   * DisclaimerIcon1, which ItemSummary uses instead.
   */
  object DisclaimerIcon : Adapter<ProductBuilderQuery.DisclaimerIcon> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.DisclaimerIcon {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.DisclaimerIcon(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.DisclaimerIcon
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes one selected option. Its value key holds a list of Value2 entries, each of
   * which may wrap one Value3, so one selection spans three object levels.
   */
  object SelectedOption : Adapter<ProductBuilderQuery.SelectedOption> {
    val RESPONSE_NAMES: List<String> = listOf("optionGroup", "part", "portion", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.SelectedOption {
      var optionGroup: String? = null
      var part: String? = null
      var portion: String? = null
      // Despite the singular key name, value is a list of Value2 objects rather than a string.
      var value: List<ProductBuilderQuery.Value2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> optionGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> part = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> portion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = Value2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.SelectedOption(
        optionGroup = optionGroup,
        part = part,
        portion = portion,
        value = value
      )
    }

    /**
     * Writes optionGroup, part and portion as nullable strings, then the Value2 list, which in
     * turn writes any nested Value3 objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.SelectedOption
    ) {
      writer.name("optionGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionGroup)
      writer.name("part")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.part)
      writer.name("portion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portion)
      writer.name("value")
      Value2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads and writes one Value2 entry: a nullable option string and an optional nested Value3
   * object under the key "value".
   */
  object Value2 : Adapter<ProductBuilderQuery.Value2> {
    val RESPONSE_NAMES: List<String> = listOf("option", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value2 {
      var option: String? = null
      var value: ProductBuilderQuery.Value3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> option = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here becomes a null Value3 through nullable(); otherwise obj() opens the
          // nested object for Value3.fromJson.
          1 -> value = Value3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value2(
        option = option,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value2
    ) {
      writer.name("option")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.option)
      writer.name("value")
      Value3.obj().nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads and writes the innermost level of a selected option. part, customizations, portion and
   * value are all optional strings, and none is checked against the others.
   */
  object Value3 : Adapter<ProductBuilderQuery.Value3> {
    val RESPONSE_NAMES: List<String> = listOf("part", "customizations", "portion", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value3 {
      var part: String? = null
      var customizations: String? = null
      var portion: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> part = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> customizations = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> portion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value3(
        part = part,
        customizations = customizations,
        portion = portion,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value3
    ) {
      writer.name("part")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.part)
      writer.name("customizations")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customizations)
      writer.name("portion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portion)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads and writes one selected side option: an optional group name and an optional list of
   * Value4 entries.
   */
  object SelectedSideOption : Adapter<ProductBuilderQuery.SelectedSideOption> {
    val RESPONSE_NAMES: List<String> = listOf("optionGroup", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.SelectedSideOption {
      var optionGroup: String? = null
      var value: List<ProductBuilderQuery.Value4>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> optionGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = Value4.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.SelectedSideOption(
        optionGroup = optionGroup,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.SelectedSideOption
    ) {
      writer.name("optionGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionGroup)
      writer.name("value")
      Value4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads and writes one Value4 entry. quantity goes through NullableIntAdapter, so a missing or
   * null quantity stays null, unlike the required quantity of SideOption1.
   */
  object Value4 : Adapter<ProductBuilderQuery.Value4> {
    val RESPONSE_NAMES: List<String> = listOf("value", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value4 {
      var value: String? = null
      var quantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Example: {"value":"v","quantity":2} gives Value4("v", 2), and {"value":"v"} gives
          // Value4("v", null) with no error.
          1 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value4(
        value = value,
        quantity = quantity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value4
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  /**
   * Reads and writes one selected cooking instruction; both codes are required strings.
   */
  object SelectedCookingInstruction : Adapter<ProductBuilderQuery.SelectedCookingInstruction> {
    val RESPONSE_NAMES: List<String> = listOf("cookingInstructionGroupCode",
        "cookingInstructionCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.SelectedCookingInstruction {
      var cookingInstructionGroupCode: String? = null
      var cookingInstructionCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cookingInstructionGroupCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cookingInstructionCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are evaluated in order, so when both keys are missing the error names
      // cookingInstructionGroupCode. {"cookingInstructionGroupCode":"G"} alone fails on
      // cookingInstructionCode.
      return ProductBuilderQuery.SelectedCookingInstruction(
        cookingInstructionGroupCode = cookingInstructionGroupCode
            ?: missingField(reader, "cookingInstructionGroupCode"),
        cookingInstructionCode = cookingInstructionCode
            ?: missingField(reader, "cookingInstructionCode")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.SelectedCookingInstruction
    ) {
      writer.name("cookingInstructionGroupCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.cookingInstructionGroupCode)
      writer.name("cookingInstructionCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.cookingInstructionCode)
    }
  }

  /**
   * Reads and writes the single optional menuOptions object; its values list is read through
   * Value5.
   */
  object MenuOptions : Adapter<ProductBuilderQuery.MenuOptions> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label", "description", "scroll",
        "switcherType", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.MenuOptions {
      var id: String? = null
      var label: String? = null
      var description: String? = null
      var scroll: Boolean? = null
      var switcherType: SwitcherType? = null
      var values: List<ProductBuilderQuery.Value5>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> scroll = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // SwitcherType_ResponseAdapter turns the JSON value into a SwitcherType. nullable()
          // catches a JSON null first, so switcherType is null in that case.
          4 -> switcherType = SwitcherType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> values = Value5.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.MenuOptions(
        id = id,
        label = label,
        description = description,
        scroll = scroll,
        switcherType = switcherType,
        values = values
      )
    }

    /**
     * Writes the six keys in list order, using the same SwitcherType_ResponseAdapter wrapped in
     * nullable() for switcherType.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.MenuOptions
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("scroll")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.scroll)
      writer.name("switcherType")
      SwitcherType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.switcherType)
      writer.name("values")
      Value5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Reads and writes one menu option value. componentImagesConfig and tags both reach fragment
   * adapters, so both are read through obj(true).
   */
  object Value5 : Adapter<ProductBuilderQuery.Value5> {
    val RESPONSE_NAMES: List<String> = listOf("label", "description", "image",
        "componentImagesConfig", "value", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value5 {
      var label: String? = null
      var description: String? = null
      var image: String? = null
      var componentImagesConfig: List<ProductBuilderQuery.ComponentImagesConfig>? = null
      var value: String? = null
      var tags: ProductBuilderQuery.Tags2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of this list is buffered on its own by obj(true), so the rewind inside
          // ComponentImagesConfig goes back only to the start of that element.
          3 -> componentImagesConfig =
              ComponentImagesConfig.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> tags = Tags2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value5(
        label = label,
        description = description,
        image = image,
        componentImagesConfig = componentImagesConfig,
        value = value,
        tags = tags
      )
    }

    /**
     * Writes the strings and the two fragment-backed fields in list order, using the same
     * obj(true) wrappers as the read side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value5
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("componentImagesConfig")
      ComponentImagesConfig.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.componentImagesConfig)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("tags")
      Tags2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads tags in two passes over one object: first only __typename, then, after rewind(), the
   * TagsFragment adapter reads the same object from its start.
   */
  object Tags2 : Adapter<ProductBuilderQuery.Tags2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Tags2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is matched in this pass, and the object's other keys are left for the
          // fragment pass after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would resume after the last name read above.
      // Rewinding relies on the buffered reader that the obj(true) wrapper supplies.
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment pass, so for a tags object without it the
      // fragment adapter still runs before missingField throws.
      return ProductBuilderQuery.Tags2(
        __typename = __typename ?: missingField(reader, "__typename"),
        tagsFragment = tagsFragment
      )
    }

    /**
     * Writes __typename and then hands the same writer to the fragment adapter for its own fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Tags2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters,
          value.tagsFragment)
    }
  }

  /**
   * Follows the same two-pass scheme as Tags2, with ComponentImagesConfigFragment as the second
   * pass; it reads the elements of Value5.componentImagesConfig.
   */
  object ComponentImagesConfig : Adapter<ProductBuilderQuery.ComponentImagesConfig> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.ComponentImagesConfig {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the beginning of this buffered element so the fragment adapter sees all of its
      // keys.
      reader.rewind()
      val componentImagesConfigFragment =
          ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader,
          customScalarAdapters)
      return ProductBuilderQuery.ComponentImagesConfig(
        __typename = __typename ?: missingField(reader, "__typename"),
        componentImagesConfigFragment = componentImagesConfigFragment
      )
    }

    /**
     * Writes __typename, then passes the same writer to ComponentImagesConfigFragment for the
     * fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.ComponentImagesConfig
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
    }
  }

  /**
   * Reads and writes one value of a flight option group, reached from Option2.values; all five
   * fields are optional.
   */
  object Value6 : Adapter<ProductBuilderQuery.Value6> {
    val RESPONSE_NAMES: List<String> = listOf("label", "value", "description", "isDisabled",
        "componentImagesConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Value6 {
      var label: String? = null
      var value: String? = null
      var description: String? = null
      var isDisabled: Boolean? = null
      var componentImagesConfig: List<ProductBuilderQuery.ComponentImagesConfig1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Like the list in Value5, each element is buffered separately by obj(true) so that
          // ComponentImagesConfig1 can rewind within it.
          4 -> componentImagesConfig =
              ComponentImagesConfig1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Value6(
        label = label,
        value = value,
        description = description,
        isDisabled = isDisabled,
        componentImagesConfig = componentImagesConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Value6
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
      writer.name("componentImagesConfig")
      ComponentImagesConfig1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.componentImagesConfig)
    }
  }

  /**
   * Follows the same steps as ComponentImagesConfig with its own model type,
   * ComponentImagesConfig1. Value6 is its caller here, so the two can change independently.
   */
  object ComponentImagesConfig1 : Adapter<ProductBuilderQuery.ComponentImagesConfig1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.ComponentImagesConfig1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in ComponentImagesConfig, this reset is what lets the fragment adapter read the
      // element's keys from the start.
      reader.rewind()
      val componentImagesConfigFragment =
          ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader,
          customScalarAdapters)
      return ProductBuilderQuery.ComponentImagesConfig1(
        __typename = __typename ?: missingField(reader, "__typename"),
        componentImagesConfigFragment = componentImagesConfigFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.ComponentImagesConfig1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
    }
  }

  /**
   * Uses the same two-pass read and write as Tags2, with its own model type Tags1; Value1 is its
   * caller here.
   */
  object Tags1 : Adapter<ProductBuilderQuery.Tags1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Tags1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader,
          customScalarAdapters)
      return ProductBuilderQuery.Tags1(
        __typename = __typename ?: missingField(reader, "__typename"),
        tagsFragment = tagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Tags1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters,
          value.tagsFragment)
    }
  }

  /**
   * Reads and writes one icon entry of an ItemSummary. Its shape matches DisclaimerIcon, but the
   * model types differ.
   */
  object DisclaimerIcon1 : Adapter<ProductBuilderQuery.DisclaimerIcon1> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.DisclaimerIcon1 {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.DisclaimerIcon1(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.DisclaimerIcon1
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Uses the same two-pass read and write as Tags2, with model type Tags; Base1 is its caller
   * here.
   */
  object Tags : Adapter<ProductBuilderQuery.Tags> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader,
          customScalarAdapters)
      return ProductBuilderQuery.Tags(
        __typename = __typename ?: missingField(reader, "__typename"),
        tagsFragment = tagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Tags
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters,
          value.tagsFragment)
    }
  }

  /**
   * Reads and writes the single optional flightOptions object: optional id, title and description,
   * and an optional list of Option2 groups.
   */
  object FlightOptions : Adapter<ProductBuilderQuery.FlightOptions> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.FlightOptions {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var options: List<ProductBuilderQuery.Option2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null "options" gives null; [] gives an empty list of groups.
          3 -> options = Option2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.FlightOptions(
        id = id,
        title = title,
        description = description,
        options = options
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.FlightOptions
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("options")
      Option2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.options)
    }
  }

  /**
   * Reads and writes one flight option group; values is an optional list read through Value6.
   */
  object Option2 : Adapter<ProductBuilderQuery.Option2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label", "type", "description", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Option2 {
      var id: String? = null
      var label: String? = null
      var type: String? = null
      var description: String? = null
      var values: List<ProductBuilderQuery.Value6>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> values = Value6.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.Option2(
        id = id,
        label = label,
        type = type,
        description = description,
        values = values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Option2
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("values")
      Value6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Reads and writes one image entry. description and src are both required, so an images list in
   * which one entry lacks "src" fails the whole product.
   */
  object Image : Adapter<ProductBuilderQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("description", "src")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.Image {
      var description: String? = null
      var src: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"description":"d"} ends the loop with src still null, and missingField for "src"
      // throws.
      return ProductBuilderQuery.Image(
        description = description ?: missingField(reader, "description"),
        src = src ?: missingField(reader, "src")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.Image
    ) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("src")
      StringAdapter.toJson(writer, customScalarAdapters, value.src)
    }
  }

  /**
   * Reads and writes one item summary entry. name, items and quantity are required, while
   * sideOption and disclaimerIcons are optional lists.
   */
  object ItemSummary : Adapter<ProductBuilderQuery.ItemSummary> {
    val RESPONSE_NAMES: List<String> = listOf("name", "items", "quantity", "sideOption",
        "disclaimerIcons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.ItemSummary {
      var name: String? = null
      var items: List<String>? = null
      var quantity: Int? = null
      var sideOption: List<ProductBuilderQuery.SideOption1>? = null
      var disclaimerIcons: List<ProductBuilderQuery.DisclaimerIcon1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // items has no nullable(), so the list must be present. It may be empty, and each
          // element is read as a string.
          1 -> items = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> sideOption = SideOption1.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> disclaimerIcons = DisclaimerIcon1.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An entry with name and items but no quantity fails here on "quantity"; an entry missing
      // name fails on "name" first.
      return ProductBuilderQuery.ItemSummary(
        name = name ?: missingField(reader, "name"),
        items = items ?: missingField(reader, "items"),
        quantity = quantity ?: missingField(reader, "quantity"),
        sideOption = sideOption,
        disclaimerIcons = disclaimerIcons
      )
    }

    /**
     * Writes items with NullableStringAdapter elements even though they were read with
     * StringAdapter, in the same way as toastMessages in Product.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.ItemSummary
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("items")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.items)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("sideOption")
      SideOption1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sideOption)
      writer.name("disclaimerIcons")
      DisclaimerIcon1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerIcons)
    }
  }

  /**
   * Reads and writes one side option of an item summary. name is optional but quantity is
   * required, the reverse of how Value4 treats its quantity.
   */
  object SideOption1 : Adapter<ProductBuilderQuery.SideOption1> {
    val RESPONSE_NAMES: List<String> = listOf("name", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.SideOption1 {
      var name: String? = null
      var quantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.SideOption1(
        name = name,
        quantity = quantity ?: missingField(reader, "quantity")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.SideOption1
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  /**
   * Reads and writes the single optional addMoreToppings object, with optional title and
   * description strings.
   */
  object AddMoreToppings : Adapter<ProductBuilderQuery.AddMoreToppings> {
    val RESPONSE_NAMES: List<String> = listOf("title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.AddMoreToppings {
      var title: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.AddMoreToppings(
        title = title,
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.AddMoreToppings
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads and writes one disclaimer description. id and descriptionMarkdown are optional strings,
   * and the markdown text is passed through without being parsed.
   */
  object DisclaimerDescription : Adapter<ProductBuilderQuery.DisclaimerDescription> {
    val RESPONSE_NAMES: List<String> = listOf("id", "descriptionMarkdown")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.DisclaimerDescription {
      var id: String? = null
      var descriptionMarkdown: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> descriptionMarkdown = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.DisclaimerDescription(
        id = id,
        descriptionMarkdown = descriptionMarkdown
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.DisclaimerDescription
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("descriptionMarkdown")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMarkdown)
    }
  }

  /**
   * Reads and writes one selected flight option as an optional id and value pair, with neither
   * checked against FlightOptions.
   */
  object SelectedFlightOption : Adapter<ProductBuilderQuery.SelectedFlightOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductBuilderQuery.SelectedFlightOption {
      var id: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductBuilderQuery.SelectedFlightOption(
        id = id,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductBuilderQuery.SelectedFlightOption
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
