/*
 * Converts the JSON response of the products query into ProductsQuery model objects and back, with
 * one Apollo Adapter object for each selected object type. Data reads the top-level category.
 * Category reads its products and disclaimer descriptions. Product reads its scalars plus the
 * nested OptIn, Tags and DisclaimerIcon values. Tags reads __typename, then rewinds the reader so
 * the tags fragment adapter can read the same JSON object again. Each fromJson maps keys to fields
 * through their index in RESPONSE_NAMES and reports required fields that are still null after the
 * loop through missingField. Each toJson writes every field, null or not, in RESPONSE_NAMES order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter

object ProductsQuery_ResponseAdapter {
  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object Category : Adapter<ProductsQuery.Category> {
    /**
     * The position in this list is the index that selectName returns, so "id" is 0 and "products"
     * is 2. Reordering the list without reordering the when branches below would store values in
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "products", "disclaimerDescriptions")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsQuery.Category {
      var id: String? = null
      var name: String? = null
      var products: List<ProductsQuery.Product>? = null
      var disclaimerDescriptions: List<ProductsQuery.DisclaimerDescription>? = null
      // Keys may arrive in any order, and each matched key fills its variable. Any result outside
      // 0..3 leaves the loop, so a key that never appears keeps its variable at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the Product adapter open and close each nested JSON object, list() reads a
          // JSON array of them, and nullable() accepts a JSON null for the whole array.
          2 -> products = Product.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> disclaimerDescriptions =
              DisclaimerDescription.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and products are required here, and a JSON null counts the same as an absent key.
      // The throw after missingField guarantees that the constructor below never receives a null
      // for these two fields, while name and disclaimerDescriptions may stay null.
      if (id == null) {
        missingField(reader, "id")
        throw NullPointerException()
      }
      if (products == null) {
        missingField(reader, "products")
        throw NullPointerException()
      }
      return ProductsQuery.Category(
        id = id,
        name = name,
        products = products,
        disclaimerDescriptions = disclaimerDescriptions
      )
    }

    /**
     * Only writes name/value pairs and never begins or ends the JSON object itself. The obj()
     * wrapper used by the caller does that, as Data does with Category.obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.Category) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("products")
      Product.obj().list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("disclaimerDescriptions")
      DisclaimerDescription.obj().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerDescriptions)
    }
  }

  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object Data : Adapter<ProductsQuery.Data> {
    /**
     * The single key is nullable, so a response without a category, or with a null category,
     * produces Data(category = null) instead of failing.
     */
    val RESPONSE_NAMES: List<String> = listOf("category")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Data {
      var category: ProductsQuery.Category? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null category skips the Category adapter entirely, so Category's
          // required-field checks run only when a category object is present.
          0 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsQuery.Data(
        category = category
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.Data) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object DisclaimerDescription : Adapter<ProductsQuery.DisclaimerDescription> {
    /**
     * Neither field is required, so an empty JSON object yields DisclaimerDescription(id = null,
     * descriptionMarkdown = null).
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "descriptionMarkdown")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.DisclaimerDescription {
      var id: String? = null
      var descriptionMarkdown: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> descriptionMarkdown =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsQuery.DisclaimerDescription(
        id = id,
        descriptionMarkdown = descriptionMarkdown
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.DisclaimerDescription) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("descriptionMarkdown")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMarkdown)
    }
  }

  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object DisclaimerIcon : Adapter<ProductsQuery.DisclaimerIcon> {
    /**
     * Has one optional field. Each element of a product's disclaimerIcons array is read through
     * this adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.DisclaimerIcon {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsQuery.DisclaimerIcon(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.DisclaimerIcon) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object OptIn : Adapter<ProductsQuery.OptIn> {
    /**
     * None of the four strings is checked after the loop, so a partially filled or empty object
     * parses without error.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "heading", "yes", "no")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.OptIn {
      var type: String? = null
      var heading: String? = null
      var yes: String? = null
      var no: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> yes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> no = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsQuery.OptIn(
        type = type,
        heading = heading,
        yes = yes,
        no = no
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.OptIn) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("yes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.yes)
      writer.name("no")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.no)
    }
  }

  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object Product : Adapter<ProductsQuery.Product> {
    /**
     * Holds 21 names at indices 0 to 20, one for each when branch below. For example, "price" at
     * index 3 is read as a Double, and "tags" at index 16 goes to the Tags adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "productType", "code", "price",
        "size", "id", "path", "image", "isPopular", "name", "maxQuantity", "quantity", "cartProductId", "isBuildYourOwn", "tileType", "optIn", "tags", "upChargePriceLabel",
        "disclaimerIcons", "cals", "servings")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Product {
      var description: String? = null
      var productType: String? = null
      var code: String? = null
      var price: Double? = null
      var size: String? = null
      var id: String? = null
      var path: String? = null
      var image: String? = null
      var isPopular: Boolean? = null
      var name: String? = null
      var maxQuantity: Int? = null
      var quantity: Int? = null
      var cartProductId: String? = null
      var isBuildYourOwn: Boolean? = null
      var tileType: String? = null
      var optIn: ProductsQuery.OptIn? = null
      var tags: ProductsQuery.Tags? = null
      var upChargePriceLabel: String? = null
      var disclaimerIcons: List<ProductsQuery.DisclaimerIcon>? = null
      var cals: String? = null
      var servings: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> size =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> isPopular = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> maxQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> quantity =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> cartProductId =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> isBuildYourOwn =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> tileType =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> optIn = OptIn.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object. Tags.fromJson depends on this, because it calls
          // reader.rewind() to read the object a second time.
          16 -> tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          17 -> upChargePriceLabel =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> disclaimerIcons =
              DisclaimerIcon.obj().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> cals = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> servings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Ten fields are required: description, productType, code, price, id, path, image,
      // isPopular, name and maxQuantity. They are checked in this order, so when several are
      // missing, the earliest one is reported. The remaining fields, such as size or quantity,
      // pass through as null.
      if (description == null) {
        missingField(reader, "description")
        throw NullPointerException()
      }
      if (productType == null) {
        missingField(reader, "productType")
        throw NullPointerException()
      }
      if (code == null) {
        missingField(reader, "code")
        throw NullPointerException()
      }
      if (price == null) {
        missingField(reader, "price")
        throw NullPointerException()
      }
      if (id == null) {
        missingField(reader, "id")
        throw NullPointerException()
      }
      if (path == null) {
        missingField(reader, "path")
        throw NullPointerException()
      }
      if (image == null) {
        missingField(reader, "image")
        throw NullPointerException()
      }
      if (isPopular == null) {
        missingField(reader, "isPopular")
        throw NullPointerException()
      }
      if (name == null) {
        missingField(reader, "name")
        throw NullPointerException()
      }
      if (maxQuantity == null) {
        missingField(reader, "maxQuantity")
        throw NullPointerException()
      }
      return ProductsQuery.Product(
        description = description,
        productType = productType,
        code = code,
        price = price,
        size = size,
        id = id,
        path = path,
        image = image,
        isPopular = isPopular,
        name = name,
        maxQuantity = maxQuantity,
        quantity = quantity,
        cartProductId = cartProductId,
        isBuildYourOwn = isBuildYourOwn,
        tileType = tileType,
        optIn = optIn,
        tags = tags,
        upChargePriceLabel = upChargePriceLabel,
        disclaimerIcons = disclaimerIcons,
        cals = cals,
        servings = servings
      )
    }

    /**
     * Writes all 21 fields, including nulls, in the same order as RESPONSE_NAMES. Nested values
     * use the same obj, list and nullable wrappers as fromJson, so the output can be read back by
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.Product) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("isPopular")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPopular)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("maxQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxQuantity)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("cartProductId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cartProductId)
      writer.name("isBuildYourOwn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBuildYourOwn)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("optIn")
      OptIn.obj().nullable().toJson(writer, customScalarAdapters, value.optIn)
      writer.name("tags")
      Tags.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("upChargePriceLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upChargePriceLabel)
      writer.name("disclaimerIcons")
      DisclaimerIcon.obj().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerIcons)
      writer.name("cals")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cals)
      writer.name("servings")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.servings)
    }
  }

  /**
   * @property RESPONSE_NAMES the name of the (composite) fields selected out of this object
   */
  object Tags : Adapter<ProductsQuery.Tags> {
    /**
     * Only __typename is selected directly. Every other field of the tags object is read by the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * If the JSON stream does not represent a valid type, this function throws an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Tags {
      var __typename: String? = null

      // This first pass only picks up __typename, and any other keys end the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the current object, so that TagsFragment.fromJson sees
      // every key, including those this loop ignored. This works only because the object was
      // opened through the buffered Tags.obj(true) in Product.
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader,
          customScalarAdapters)

      // The check runs after the fragment is parsed, so an error inside the fragment surfaces
      // before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }

      return ProductsQuery.Tags(
        __typename = __typename,
        tagsFragment = tagsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductsQuery.Tags) {
      writer.name("__typename")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, without a
      // nested object, which mirrors how fromJson reads them back from that one object.
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }
}
