/*
 * Converts the JSON response of one GraphQL query into its Kotlin model types and back, with one
 * adapter object per nested type. Reading starts at Data, which reads a list of categories through
 * PreviousOrderCategory. Each category reads its products through Product. Each product in turn
 * reads its image, selected options, side options and cooking instructions through their own
 * adapters. Selected option values go down through Value and then Value1, and side option values
 * go through Value2. Every fromJson matches key names with selectName against its RESPONSE_NAMES
 * list, keeps each value in a local var until the loop ends, then builds the model, and every
 * toJson writes each field name followed by its value in a fixed order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderedProductsByCategoryQuery

/**
 * The nested objects call each other by name, so the nesting of adapters mirrors the nesting of
 * the model types; none of them keeps state between calls.
 */
object PreviousOrderedProductsByCategoryQuery_ResponseAdapter {
  /**
   * Top-level adapter, and nothing in this file wraps it with obj, so whoever calls its fromJson
   * or toJson must already have opened the surrounding JSON object.
   */
  object Data : Adapter<PreviousOrderedProductsByCategoryQuery.Data> {
    /**
     * Index 0 is what selectName reports for previousOrderCategories, and branch 0 in fromJson
     * relies on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "previousOrderCategories"
    )

    /**
     * If the key never arrives, the list stays null, which gives the same Data as an explicit JSON
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.Data {
      var previousOrderCategories: List<PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory?>? = null
      // The else branch is the only exit, so each matched branch must consume its whole value
      // before the next selectName call.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read inside out: obj(false) reads one category object, nullable lets each
          // element be null, list reads the array, and the outer nullable lets the whole field be
          // null. For example, [{...}, null] gives a two-item list whose second item is null. A
          // repeated key overwrites the earlier value.
          0 -> previousOrderCategories = PreviousOrderCategory.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousOrderedProductsByCategoryQuery.Data(
          previousOrderCategories = previousOrderCategories
      )
    }

    /**
     * Writes only the name and value, leaving the surrounding braces to the caller, the same split
     * as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.Data) {
      writer.name("previousOrderCategories")
      // A null list is written through the outer nullable step, so the previousOrderCategories
      // name is written even when the model field is null.
      PreviousOrderCategory.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.previousOrderCategories)
    }
  }

  /**
   * Reached only through the obj(false) wrapper built in Data, which handles this object's braces
   * around the field loop below.
   */
  object PreviousOrderCategory : Adapter<PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory> {
    /**
     * Position 0 must stay categoryName and position 1 must stay products to match the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "categoryName",
        "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory {
      var categoryName: String? = null
      var products: List<PreviousOrderedProductsByCategoryQuery.Product?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike every field of Product, categoryName uses StringAdapter, so the model keeps it
          // non-null.
          0 -> categoryName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable list of nullable objects as the categories in Data, here wrapping
          // Product.
          1 -> products = Product.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // categoryName is read with the non-null StringAdapter. If the key never appears, the value
      // is still null here, and construction goes through missingField with the field name instead of
      // getting a default.
      return PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory(
          categoryName = categoryName ?: missingField(reader, "categoryName"),
          products = products
      )
    }

    /**
     * Writes categoryName before products, the same order as RESPONSE_NAMES, and StringAdapter
     * takes the model's non-null categoryName.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory) {
      writer.name("categoryName")
      StringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
      writer.name("products")
      Product.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Every product field is optional, so an empty JSON object yields a Product whose fields are all
   * null.
   */
  object Product : Adapter<PreviousOrderedProductsByCategoryQuery.Product> {
    /**
     * These are eighteen names, indices 0 to 17, and branch n in fromJson must read the type
     * stored under name n. For example, index 7 is quantity and is read as an Int, and index 14 is
     * image and is read as an object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "sku",
        "productCode",
        "baseCode",
        "sizeCode",
        "description",
        "specialInstructions",
        "quantity",
        "maxQuantity",
        "tileType",
        "heroType",
        "missingItemsMessage",
        "productId",
        "productKey",
        "image",
        "selectedOptions",
        "selectedSideOptions",
        "selectedCookingInstructions"
    )

    /**
     * Keys may come in any order because each is matched by name; only its RESPONSE_NAMES index
     * ties a key to its branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.Product {
      var name: String? = null
      var sku: String? = null
      var productCode: String? = null
      var baseCode: String? = null
      var sizeCode: String? = null
      var description: String? = null
      var specialInstructions: String? = null
      var quantity: Int? = null
      var maxQuantity: Int? = null
      var tileType: String? = null
      var heroType: String? = null
      var missingItemsMessage: String? = null
      var productId: String? = null
      var productKey: String? = null
      var image: PreviousOrderedProductsByCategoryQuery.Image? = null
      var selectedOptions: List<PreviousOrderedProductsByCategoryQuery.SelectedOption?>? = null
      var selectedSideOptions: List<PreviousOrderedProductsByCategoryQuery.SelectedSideOption?>? = null
      var selectedCookingInstructions: List<PreviousOrderedProductsByCategoryQuery.SelectedCookingInstruction?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> baseCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> sizeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> specialInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // quantity and maxQuantity are the only Int fields of a product, and every other scalar
          // here is a string.
          7 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> maxQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> heroType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> missingItemsMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> productKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // image is a single nullable object, not a list, so its chain has no list step.
          14 -> image = Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // The three selection lists share one shape: the list may be null, and so may each
          // entry, with each entry read by its own adapter further down.
          15 -> selectedOptions = SelectedOption.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          16 -> selectedSideOptions = SelectedSideOption.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> selectedCookingInstructions = SelectedCookingInstruction.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any key that never arrived is passed as null, so a missing field and a JSON null give the
      // same Product.
      return PreviousOrderedProductsByCategoryQuery.Product(
          name = name,
          sku = sku,
          productCode = productCode,
          baseCode = baseCode,
          sizeCode = sizeCode,
          description = description,
          specialInstructions = specialInstructions,
          quantity = quantity,
          maxQuantity = maxQuantity,
          tileType = tileType,
          heroType = heroType,
          missingItemsMessage = missingItemsMessage,
          productId = productId,
          productKey = productKey,
          image = image,
          selectedOptions = selectedOptions,
          selectedSideOptions = selectedSideOptions,
          selectedCookingInstructions = selectedCookingInstructions
      )
    }

    /**
     * Writes all eighteen keys in RESPONSE_NAMES order through nullable adapters, so every key
     * appears in the output even when its model field is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.Product) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("productCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
      writer.name("baseCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseCode)
      writer.name("sizeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sizeCode)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("specialInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialInstructions)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("maxQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxQuantity)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("heroType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heroType)
      writer.name("missingItemsMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.missingItemsMessage)
      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("productKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productKey)
      writer.name("image")
      // Mirrors the read side: image has no list step, while the three selection fields each go
      // through list.
      Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("selectedOptions")
      SelectedOption.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedOptions)
      writer.name("selectedSideOptions")
      SelectedSideOption.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedSideOptions)
      writer.name("selectedCookingInstructions")
      SelectedCookingInstruction.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.selectedCookingInstructions)
    }
  }

  /**
   * Reads the product image, where the focal point coordinates are Ints, the other two fields are
   * strings, and all four are optional.
   */
  object Image : Adapter<PreviousOrderedProductsByCategoryQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "focalPointX",
        "focalPointY",
        "altText"
    )

    /**
     * No field here is required, so this method never calls missingField, and missing keys simply
     * leave their field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.Image {
      var url: String? = null
      var focalPointX: Int? = null
      var focalPointY: Int? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousOrderedProductsByCategoryQuery.Image(
          url = url,
          focalPointX = focalPointX,
          focalPointY = focalPointY,
          altText = altText
      )
    }

    /**
     * Writes url, the two focal points and altText in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Reads one selected option, whose value field is a list of Value entries, each of which holds a
   * nested Value1.
   */
  object SelectedOption : Adapter<PreviousOrderedProductsByCategoryQuery.SelectedOption> {
    val RESPONSE_NAMES: List<String> = listOf(
        "optionGroup",
        "part",
        "portion",
        "value"
    )

    /**
     * The local var value holds the list parsed under index 3 until the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.SelectedOption {
      var optionGroup: String? = null
      var part: String? = null
      var portion: String? = null
      var value: List<PreviousOrderedProductsByCategoryQuery.Value?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> optionGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> part = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> portion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Value entries are read in the same nullable list of nullable objects shape as the
          // lists on Product.
          3 -> value = Value.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousOrderedProductsByCategoryQuery.SelectedOption(
          optionGroup = optionGroup,
          part = part,
          portion = portion,
          value = value
      )
    }

    /**
     * The parameter is named value, so value.value is the model's list field, not the parameter
     * itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.SelectedOption) {
      writer.name("optionGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionGroup)
      writer.name("part")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.part)
      writer.name("portion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portion)
      writer.name("value")
      Value.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one entry of a selected option's value list, whose own value key holds a single Value1
   * object rather than a list.
   */
  object Value : Adapter<PreviousOrderedProductsByCategoryQuery.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
        "option",
        "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.Value {
      var option: String? = null
      var value: PreviousOrderedProductsByCategoryQuery.Value1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> option = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Value1 is wrapped by obj(false) and nullable without a list step, so a JSON null
          // yields a null value.
          1 -> value = Value1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousOrderedProductsByCategoryQuery.Value(
          option = option,
          value = value
      )
    }

    /**
     * value.value here is the entry's Value1 object, written through the same wrapper chain used
     * for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.Value) {
      writer.name("option")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.option)
      writer.name("value")
      Value1.obj(false).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * The innermost option adapter, with four optional string fields; part and portion repeat names
   * that SelectedOption also has.
   */
  object Value1 : Adapter<PreviousOrderedProductsByCategoryQuery.Value1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "part",
        "customizations",
        "portion",
        "value"
    )

    /**
     * Each key is read with NullableStringAdapter, so an empty object gives a Value1 with all four
     * fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.Value1 {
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
      return PreviousOrderedProductsByCategoryQuery.Value1(
          part = part,
          customizations = customizations,
          portion = portion,
          value = value
      )
    }

    /**
     * Writes part, customizations, portion and value in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.Value1) {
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
   * Reads one selected side option, whose value list holds Value2 entries rather than the Value
   * entries used by SelectedOption.
   */
  object SelectedSideOption : Adapter<PreviousOrderedProductsByCategoryQuery.SelectedSideOption> {
    val RESPONSE_NAMES: List<String> = listOf(
        "optionGroup",
        "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.SelectedSideOption {
      var optionGroup: String? = null
      var value: List<PreviousOrderedProductsByCategoryQuery.Value2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> optionGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Value2 entries use the same list shape as elsewhere, so both the list and each entry
          // may be null.
          1 -> value = Value2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousOrderedProductsByCategoryQuery.SelectedSideOption(
          optionGroup = optionGroup,
          value = value
      )
    }

    /**
     * value.value is the model's Value2 list, and a null list is written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.SelectedSideOption) {
      writer.name("optionGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionGroup)
      writer.name("value")
      Value2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one side option entry, made of a string option and an Int quantity, both optional.
   */
  object Value2 : Adapter<PreviousOrderedProductsByCategoryQuery.Value2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "option",
        "quantity"
    )

    /**
     * A missing option or quantity stays null, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.Value2 {
      var option: String? = null
      var quantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> option = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousOrderedProductsByCategoryQuery.Value2(
          option = option,
          quantity = quantity
      )
    }

    /**
     * Writes option then quantity, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.Value2) {
      writer.name("option")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.option)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  /**
   * Holds the only required fields among the adapters reached from Product, both of them strings.
   */
  object SelectedCookingInstruction : Adapter<PreviousOrderedProductsByCategoryQuery.SelectedCookingInstruction> {
    val RESPONSE_NAMES: List<String> = listOf(
        "cookingInstructionGroupCode",
        "cookingInstructionCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOrderedProductsByCategoryQuery.SelectedCookingInstruction {
      var cookingInstructionGroupCode: String? = null
      var cookingInstructionCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both branches use StringAdapter, so the model fields are non-null once the checks
          // below pass.
          0 -> cookingInstructionGroupCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cookingInstructionCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both codes are read with the non-null StringAdapter. Whichever key is missing from the
      // object is passed by name to missingField, checking group code first, then instruction code.
      return PreviousOrderedProductsByCategoryQuery.SelectedCookingInstruction(
          cookingInstructionGroupCode = cookingInstructionGroupCode ?: missingField(reader, "cookingInstructionGroupCode"),
          cookingInstructionCode = cookingInstructionCode ?: missingField(reader, "cookingInstructionCode")
      )
    }

    /**
     * Writes the two non-null codes with StringAdapter, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOrderedProductsByCategoryQuery.SelectedCookingInstruction) {
      writer.name("cookingInstructionGroupCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.cookingInstructionGroupCode)
      writer.name("cookingInstructionCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.cookingInstructionCode)
    }
  }
}
