/*
 * Converts the JSON of a cart lookup response into the CartByIdDeprecatedQuery model and back,
 * with one adapter object for each nested selection. Data reads getCart, and GetCart hands each
 * nested field to the matching object below, so parsing runs depth first from the root. Every
 * fromJson gathers values into local nullable variables in whatever order the keys arrive, then
 * builds the model and calls missingField for any required field it never saw. Product,
 * RegularRenderedProduct, Product1 and InlineUpsell read their object twice: once for their own
 * keys and again, after rewind(), for a fragment. Every toJson writes its own fields in
 * RESPONSE_NAMES order, then any fragment fields.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CartByIdDeprecatedQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsellImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealAction_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepUpsellType_ResponseAdapter

/**
 * Acts only as a namespace: the nested objects keep no mutable state, so callers can reuse them
 * without setup or reset.
 */
public object CartByIdDeprecatedQuery_ResponseAdapter {
  /**
   * Root adapter for the response's data object, whose only field, getCart, is required.
   */
  public object Data : Adapter<CartByIdDeprecatedQuery.Data> {
    /**
     * The position of each name is the number selectName returns, and the when branches below are
     * keyed to those positions, so inserting or reordering a name means renumbering the branches
     * too; the other adapters follow the same rule.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Data {
      var _getCart: CartByIdDeprecatedQuery.GetCart? = null

      // selectName returns the index of the next key found in RESPONSE_NAMES, skips over keys the
      // list lacks, and returns -1 once the object has no keys left; the else branch turns that -1
      // into the end of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around GetCart's fields; because there
          // is no nullable() wrapper, the reader expects an object here.
          0 -> _getCart = GetCart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If getCart never appeared, _getCart is still null, and missingField stops parsing with the
      // field name instead of returning a Data.
      return CartByIdDeprecatedQuery.Data(
        getCart = _getCart ?: missingField(reader, "getCart")
      )
    }

    /**
     * Writes only the name and value, without braces; the obj() wrapper that callers put around
     * Data adds beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Data) {
      writer.name("getCart")
      GetCart.obj().toJson(writer, customScalarAdapters, value.getCart)
    }
  }

  /**
   * Cart adapter: of its fifteen fields, id, optIns, summaryCharges and timing are required, and
   * the other eleven may be absent or null.
   */
  public object GetCart : Adapter<CartByIdDeprecatedQuery.GetCart> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "products", "paymentOptions", "optIns", "regularRenderedProducts", "cartDeals", "summaryCharges", "charges", "stepUpsell", "estimatedWaitMinutes", "isProp65WarningRequired", "prop65WarningMessage", "allergenWarning", "timing", "disclaimerDescriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.GetCart {
      // Every local starts as null, so after the loop a null means the key was either never sent
      // or sent as JSON null; only the four required fields are then checked.
      var _id: String? = null
      var _products: List<CartByIdDeprecatedQuery.Product>? = null
      var _paymentOptions: List<CartByIdDeprecatedQuery.PaymentOption>? = null
      var _optIns: List<CartByIdDeprecatedQuery.OptIn>? = null
      var _regularRenderedProducts: List<CartByIdDeprecatedQuery.RegularRenderedProduct>? = null
      var _cartDeals: List<CartByIdDeprecatedQuery.CartDeal>? = null
      var _summaryCharges: CartByIdDeprecatedQuery.SummaryCharges? = null
      var _charges: CartByIdDeprecatedQuery.Charges? = null
      var _stepUpsell: CartByIdDeprecatedQuery.StepUpsell? = null
      var _estimatedWaitMinutes: String? = null
      var _isProp65WarningRequired: Boolean? = null
      var _prop65WarningMessage: String? = null
      var _allergenWarning: String? = null
      var _timing: CartByIdDeprecatedQuery.Timing? = null
      var _disclaimerDescriptions: List<CartByIdDeprecatedQuery.DisclaimerDescription>? = null

      while (true) {
        // Dispatch is by name, so keys can arrive in any order; for example, the key "charges"
        // makes selectName return 7 and runs Charges. A repeated key overwrites the earlier value,
        // because each branch only reassigns.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable scalar adapter, so id must be a real string, unlike
          // the nullable string fields read further down.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each product object, which Product.fromJson needs so that it can
          // rewind and read the same object a second time for the fragment. list() parses the JSON
          // array, and nullable() lets the whole array be null.
          1 -> _products = Product.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _paymentOptions = PaymentOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // optIns has no nullable() wrapper, so the array itself must be present and not null,
          // though each element's own fields are almost all optional.
          3 -> _optIns = OptIn.obj().list().fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as products: RegularRenderedProduct also rewinds into the
          // CartProductFragment adapter.
          4 -> _regularRenderedProducts = RegularRenderedProduct.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _cartDeals = CartDeal.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // summaryCharges is a bare obj() with no nullable(), so it is required as an object,
          // while charges and stepUpsell just below accept null.
          6 -> _summaryCharges = SummaryCharges.obj().fromJson(reader, customScalarAdapters)
          7 -> _charges = Charges.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _stepUpsell = StepUpsell.obj().nullable().fromJson(reader, customScalarAdapters)
          // A nullable scalar adapter treats a missing key and an explicit JSON null alike: both
          // leave the local variable null.
          9 -> _estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isProp65WarningRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _prop65WarningMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _allergenWarning = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // timing is read as a required object even though both of its own fields may be null.
          13 -> _timing = Timing.obj().fromJson(reader, customScalarAdapters)
          14 -> _disclaimerDescriptions = DisclaimerDescription.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked in argument order, so a cart missing both optIns and timing is
      // reported as missing optIns; optional locals pass straight through, null or not.
      return CartByIdDeprecatedQuery.GetCart(
        id = _id ?: missingField(reader, "id"),
        products = _products,
        paymentOptions = _paymentOptions,
        optIns = _optIns ?: missingField(reader, "optIns"),
        regularRenderedProducts = _regularRenderedProducts,
        cartDeals = _cartDeals,
        summaryCharges = _summaryCharges ?: missingField(reader, "summaryCharges"),
        charges = _charges,
        stepUpsell = _stepUpsell,
        estimatedWaitMinutes = _estimatedWaitMinutes,
        isProp65WarningRequired = _isProp65WarningRequired,
        prop65WarningMessage = _prop65WarningMessage,
        allergenWarning = _allergenWarning,
        timing = _timing ?: missingField(reader, "timing"),
        disclaimerDescriptions = _disclaimerDescriptions
      )
    }

    /**
     * Writes every field, nulls included, using the same adapters, wrappers and buffering flags
     * that fromJson uses, so the output has the shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.GetCart) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("products")
      Product.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("paymentOptions")
      PaymentOption.obj().list().nullable().toJson(writer, customScalarAdapters, value.paymentOptions)
      writer.name("optIns")
      // Mirrors the read side: optIns is written as an array with no null wrapper, so value.optIns
      // is always non-null here.
      OptIn.obj().list().toJson(writer, customScalarAdapters, value.optIns)
      writer.name("regularRenderedProducts")
      RegularRenderedProduct.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.regularRenderedProducts)
      writer.name("cartDeals")
      CartDeal.obj().list().nullable().toJson(writer, customScalarAdapters, value.cartDeals)
      writer.name("summaryCharges")
      SummaryCharges.obj().toJson(writer, customScalarAdapters, value.summaryCharges)
      writer.name("charges")
      Charges.obj().nullable().toJson(writer, customScalarAdapters, value.charges)
      writer.name("stepUpsell")
      StepUpsell.obj().nullable().toJson(writer, customScalarAdapters, value.stepUpsell)
      writer.name("estimatedWaitMinutes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)
      writer.name("isProp65WarningRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProp65WarningRequired)
      writer.name("prop65WarningMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prop65WarningMessage)
      writer.name("allergenWarning")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allergenWarning)
      writer.name("timing")
      Timing.obj().toJson(writer, customScalarAdapters, value.timing)
      writer.name("disclaimerDescriptions")
      DisclaimerDescription.obj().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerDescriptions)
    }
  }

  /**
   * Cart product adapter: it reads __typename itself and leaves every other field to the
   * CartProductFragment adapter.
   */
  public object Product : Adapter<CartByIdDeprecatedQuery.Product> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Product {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // At this stage only __typename is taken; selectName skips all the fragment's keys, and
          // the fragment pass reads them after the rewind.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() moves the reader back to the start of this buffered object, so the fragment
      // adapter sees every key, including those skipped above. It works only because GetCart reads
      // products with obj(true).
      reader.rewind()
      val _cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

      // The fragment is parsed before this check runs, so a failure inside the fragment is
      // reported ahead of a missing __typename.
      return CartByIdDeprecatedQuery.Product(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cartProductFragment = _cartProductFragment
      )
    }

    /**
     * The fragment's fields are written into the same JSON object right after __typename, not
     * under a separate key, matching how fromJson read both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
    }
  }

  /**
   * type, enabled and __typename are required; the two amounts and warningMessage may be null.
   */
  public object PaymentOption : Adapter<CartByIdDeprecatedQuery.PaymentOption> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "minimumAmount", "maximumAmount", "enabled", "warningMessage", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.PaymentOption {
      var _type: PaymentType? = null
      var _minimumAmount: Double? = null
      var _maximumAmount: Double? = null
      var _enabled: Boolean? = null
      var _warningMessage: String? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PaymentType_ResponseAdapter carries no nullable() wrapper here, unlike the enum
          // adapters for stepUpsellType, action and stepType, so type is expected to be present
          // with a value.
          0 -> _type = PaymentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _minimumAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maximumAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _warningMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An option sent with "enabled":false still builds, because false is a value; only an absent
      // enabled reaches missingField.
      return CartByIdDeprecatedQuery.PaymentOption(
        type = _type ?: missingField(reader, "type"),
        minimumAmount = _minimumAmount,
        maximumAmount = _maximumAmount,
        enabled = _enabled ?: missingField(reader, "enabled"),
        warningMessage = _warningMessage,
        __typename = ___typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes the required fields with non-null adapters and the optional ones with nullable
     * adapters, so a null minimumAmount comes out as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.PaymentOption) {
      writer.name("type")
      PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("minimumAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumAmount)
      writer.name("maximumAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maximumAmount)
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("warningMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.warningMessage)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Every field except __typename is nullable, so an opt-in object holding only __typename parses;
   * GetCart still requires the optIns array itself.
   */
  public object OptIn : Adapter<CartByIdDeprecatedQuery.OptIn> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "heading", "optedIn", "control", "disclaimer", "imageUrl", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.OptIn {
      var _type: String? = null
      var _heading: String? = null
      var _optedIn: Boolean? = null
      var _control: String? = null
      var _disclaimer: String? = null
      var _imageUrl: String? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _optedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _control = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename goes through missingField; the six other values pass through as read, null
      // included.
      return CartByIdDeprecatedQuery.OptIn(
        type = _type,
        heading = _heading,
        optedIn = _optedIn,
        control = _control,
        disclaimer = _disclaimer,
        imageUrl = _imageUrl,
        __typename = ___typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Each of the six nullable fields is written even when null, so the output object always has
     * all seven keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.OptIn) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("optedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.optedIn)
      writer.name("control")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.control)
      writer.name("disclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Works like Product but also reads tileType and customerProfileFlagControl before handing the
   * whole object to the fragment adapter.
   */
  public object RegularRenderedProduct : Adapter<CartByIdDeprecatedQuery.RegularRenderedProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "tileType", "customerProfileFlagControl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.RegularRenderedProduct {
      var ___typename: String? = null
      var _tileType: String? = null
      var _customerProfileFlagControl: CartByIdDeprecatedQuery.CustomerProfileFlagControl? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // customerProfileFlagControl is a nested object wrapped in nullable(), so the key may
          // carry null or be absent.
          2 -> _customerProfileFlagControl = CustomerProfileFlagControl.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The first pass reads three fields of its own; after the rewind, the fragment adapter
      // starts again at the first key. Both passes run over the same buffered object that
      // obj(true) in GetCart supplies.
      reader.rewind()
      val _cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

      return CartByIdDeprecatedQuery.RegularRenderedProduct(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tileType = _tileType,
        customerProfileFlagControl = _customerProfileFlagControl,
        cartProductFragment = _cartProductFragment
      )
    }

    /**
     * Writes the three own fields first, then lets the fragment adapter add its keys to the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.RegularRenderedProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("customerProfileFlagControl")
      CustomerProfileFlagControl.obj().nullable().toJson(writer, customScalarAdapters, value.customerProfileFlagControl)
      CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
    }
  }

  /**
   * Only code is required; every other deal field, including products and inlineUpsell, may be
   * null or absent.
   */
  public object CartDeal : Adapter<CartByIdDeprecatedQuery.CartDeal> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "addMoreProducts", "name", "description", "products", "inlineUpsell", "isBundle", "isEditable", "wholeCart", "national")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.CartDeal {
      var _code: String? = null
      var _addMoreProducts: CartByIdDeprecatedQuery.AddMoreProducts? = null
      var _name: String? = null
      var _description: String? = null
      var _products: List<CartByIdDeprecatedQuery.Product1>? = null
      var _inlineUpsell: CartByIdDeprecatedQuery.InlineUpsell? = null
      var _isBundle: Boolean? = null
      var _isEditable: Boolean? = null
      var _wholeCart: Boolean? = null
      var _national: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // addMoreProducts is a nested object in nullable(), so a deal with
          // "addMoreProducts":null keeps the field null.
          1 -> _addMoreProducts = AddMoreProducts.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Deal products use Product1, which reads tileType and isEditable besides __typename;
          // like Product, it rewinds, so it is buffered with obj(true).
          4 -> _products = Product1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // InlineUpsell also rewinds into a fragment, so it is buffered with obj(true);
          // nullable() is the outer wrapper, so a JSON null is accepted before any buffering
          // starts.
          5 -> _inlineUpsell = InlineUpsell.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _isBundle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _wholeCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _national = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only a missing code stops parsing; for example, a deal sent as {"code":"X"} builds with
      // the nine other fields null.
      return CartByIdDeprecatedQuery.CartDeal(
        code = _code ?: missingField(reader, "code"),
        addMoreProducts = _addMoreProducts,
        name = _name,
        description = _description,
        products = _products,
        inlineUpsell = _inlineUpsell,
        isBundle = _isBundle,
        isEditable = _isEditable,
        wholeCart = _wholeCart,
        national = _national
      )
    }

    /**
     * The buffering flags on Product1 and InlineUpsell match fromJson, so each adapter pair reads
     * and writes with the same wrapper chain.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.CartDeal) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("addMoreProducts")
      AddMoreProducts.obj().nullable().toJson(writer, customScalarAdapters, value.addMoreProducts)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("products")
      Product1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("inlineUpsell")
      InlineUpsell.obj(true).nullable().toJson(writer, customScalarAdapters, value.inlineUpsell)
      writer.name("isBundle")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBundle)
      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
      writer.name("wholeCart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.wholeCart)
      writer.name("national")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.national)
    }
  }

  /**
   * Reads only __typename itself; all other upsell data comes from the InlineUpsell fragment
   * adapter in a second pass over the same object.
   */
  public object InlineUpsell : Adapter<CartByIdDeprecatedQuery.InlineUpsell> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.InlineUpsell {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() depends on the buffered reader that CartDeal's obj(true) provides; the fragment
      // pass then starts again at the first key of this upsell object.
      reader.rewind()
      val _inlineUpsell = InlineUpsellImpl_ResponseAdapter.InlineUpsell.fromJson(reader, customScalarAdapters)

      return CartByIdDeprecatedQuery.InlineUpsell(
        __typename = ___typename ?: missingField(reader, "__typename"),
        inlineUpsell = _inlineUpsell
      )
    }

    /**
     * The fragment adapter writes its fields into this object after __typename, so the output
     * stays one flat object, as it was read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.InlineUpsell) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InlineUpsellImpl_ResponseAdapter.InlineUpsell.toJson(writer, customScalarAdapters, value.inlineUpsell)
    }
  }

  /**
   * total is a required Double; details and youSaved are optional.
   */
  public object SummaryCharges : Adapter<CartByIdDeprecatedQuery.SummaryCharges> {
    public val RESPONSE_NAMES: List<String> = listOf("total", "details", "youSaved")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.SummaryCharges {
      var _total: Double? = null
      var _details: List<CartByIdDeprecatedQuery.Detail>? = null
      var _youSaved: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter has no nullable() wrapper, so total must be a number and cannot be JSON
          // null.
          0 -> _total = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _details = Detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _youSaved = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A summary of {"details":null,"total":12.5} parses into total 12.5 and details null, since
      // key order does not matter; one without total fails at missingField.
      return CartByIdDeprecatedQuery.SummaryCharges(
        total = _total ?: missingField(reader, "total"),
        details = _details,
        youSaved = _youSaved
      )
    }

    /**
     * details is written as an array of Detail objects or null, and youSaved as a number or null,
     * so all three keys always appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.SummaryCharges) {
      writer.name("total")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("details")
      Detail.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
      writer.name("youSaved")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.youSaved)
    }
  }

  /**
   * Unlike SummaryCharges, every field here is nullable, total included, so an empty object {}
   * gives a Charges with all four values null.
   */
  public object Charges : Adapter<CartByIdDeprecatedQuery.Charges> {
    public val RESPONSE_NAMES: List<String> = listOf("total", "tax", "subtotal", "surcharges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Charges {
      var _total: Double? = null
      var _tax: Double? = null
      var _subtotal: Double? = null
      var _surcharges: List<CartByIdDeprecatedQuery.Surcharge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subtotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Each surcharge element goes through Surcharge.obj(); the elements themselves may not
          // be null, but the array may.
          3 -> _surcharges = Surcharge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No missingField call appears here, so this fromJson never fails for an absent key, only
      // for a value of the wrong JSON type.
      return CartByIdDeprecatedQuery.Charges(
        total = _total,
        tax = _tax,
        subtotal = _subtotal,
        surcharges = _surcharges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Charges) {
      writer.name("total")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("tax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.tax)
      writer.name("subtotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.subtotal)
      writer.name("surcharges")
      Surcharge.obj().list().nullable().toJson(writer, customScalarAdapters, value.surcharges)
    }
  }

  /**
   * Both fields are optional; stepUpsellType goes through an enum adapter wrapped in nullable().
   */
  public object StepUpsell : Adapter<CartByIdDeprecatedQuery.StepUpsell> {
    public val RESPONSE_NAMES: List<String> = listOf("stepUpsellType", "steps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.StepUpsell {
      var _stepUpsellType: StepUpsellType? = null
      var _steps: List<CartByIdDeprecatedQuery.Step>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stepUpsellType = StepUpsellType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each element of steps goes through Step, which parses its upsellProducts through
          // UpsellProduct and then ImageBase, three levels below StepUpsell.
          1 -> _steps = Step.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartByIdDeprecatedQuery.StepUpsell(
        stepUpsellType = _stepUpsellType,
        steps = _steps
      )
    }

    /**
     * Writes the enum through the same nullable wrapper used for reading, so a null stepUpsellType
     * comes out as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.StepUpsell) {
      writer.name("stepUpsellType")
      StepUpsellType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stepUpsellType)
      writer.name("steps")
      Step.obj().list().nullable().toJson(writer, customScalarAdapters, value.steps)
    }
  }

  /**
   * Both fields are nullable, yet GetCart requires the timing object itself, so "timing":{} passes
   * while a missing timing key fails.
   */
  public object Timing : Adapter<CartByIdDeprecatedQuery.Timing> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "timeWanted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Timing {
      var _type: String? = null
      var _timeWanted: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _timeWanted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With no required fields, the result is always built; keys the list lacks are skipped by
      // selectName.
      return CartByIdDeprecatedQuery.Timing(
        type = _type,
        timeWanted = _timeWanted
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Timing) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("timeWanted")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeWanted)
    }
  }

  /**
   * id is nullable here, unlike GetCart's id, which is read with the non-null StringAdapter.
   */
  public object DisclaimerDescription : Adapter<CartByIdDeprecatedQuery.DisclaimerDescription> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "descriptionMarkdown")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.DisclaimerDescription {
      var _id: String? = null
      var _descriptionMarkdown: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _descriptionMarkdown = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartByIdDeprecatedQuery.DisclaimerDescription(
        id = _id,
        descriptionMarkdown = _descriptionMarkdown
      )
    }

    /**
     * Both keys are written on every call, with null for a missing value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.DisclaimerDescription) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("descriptionMarkdown")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMarkdown)
    }
  }

  /**
   * Deal product adapter: it reads __typename, tileType and isEditable, then rewinds for the
   * CartProductFragment pass, so it must be reached through obj(true), as CartDeal does.
   */
  public object Product1 : Adapter<CartByIdDeprecatedQuery.Product1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "tileType", "isEditable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Product1 {
      var ___typename: String? = null
      var _tileType: String? = null
      var _isEditable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Resets to the first key of this product object so the fragment adapter reads every field
      // again, including tileType and isEditable if the fragment selects them.
      reader.rewind()
      val _cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

      // __typename is the only field checked, and the check comes after the fragment pass,
      // matching Product and RegularRenderedProduct.
      return CartByIdDeprecatedQuery.Product1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tileType = _tileType,
        isEditable = _isEditable,
        cartProductFragment = _cartProductFragment
      )
    }

    /**
     * Writes its own three keys first, then the fragment's keys into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Product1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
      CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
    }
  }

  /**
   * Only __typename is required; action is an enum read through nullable(), so a null action is
   * kept as null.
   */
  public object AddMoreProducts : Adapter<CartByIdDeprecatedQuery.AddMoreProducts> {
    public val RESPONSE_NAMES: List<String> = listOf("action", "actionId", "actionLabel", "progress", "slotCode", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.AddMoreProducts {
      var _action: DealAction? = null
      var _actionId: String? = null
      var _actionLabel: String? = null
      var _progress: String? = null
      var _slotCode: String? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _action = DealAction_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slotCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object holding only __typename builds with the five other fields null.
      return CartByIdDeprecatedQuery.AddMoreProducts(
        action = _action,
        actionId = _actionId,
        actionLabel = _actionLabel,
        progress = _progress,
        slotCode = _slotCode,
        __typename = ___typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes action through the same nullable enum adapter used when reading, keeping the two
     * directions symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.AddMoreProducts) {
      writer.name("action")
      DealAction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.action)
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("actionLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionLabel)
      writer.name("progress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.progress)
      writer.name("slotCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotCode)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Both fields are nullable, so an empty object produces a CustomerProfileFlagControl with both
   * values null.
   */
  public object CustomerProfileFlagControl : Adapter<CartByIdDeprecatedQuery.CustomerProfileFlagControl> {
    public val RESPONSE_NAMES: List<String> = listOf("stJudeRoundUp", "checkBoxLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.CustomerProfileFlagControl {
      var _stJudeRoundUp: Boolean? = null
      var _checkBoxLabel: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stJudeRoundUp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _checkBoxLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartByIdDeprecatedQuery.CustomerProfileFlagControl(
        stJudeRoundUp = _stJudeRoundUp,
        checkBoxLabel = _checkBoxLabel
      )
    }

    /**
     * Writes both keys every time, using null for any value that is missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.CustomerProfileFlagControl) {
      writer.name("stJudeRoundUp")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.stJudeRoundUp)
      writer.name("checkBoxLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkBoxLabel)
    }
  }

  /**
   * value is a required Double while name may be null.
   */
  public object Detail : Adapter<CartByIdDeprecatedQuery.Detail> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Detail {
      var _name: String? = null
      var _value: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A detail row {"name":null,"value":2.0} parses, but {"name":"Tax"} fails at missingField
      // because value never appears.
      return CartByIdDeprecatedQuery.Detail(
        name = _name,
        value = _value ?: missingField(reader, "value")
      )
    }

    /**
     * value goes through the non-null DoubleAdapter on writing as well, mirroring the required
     * read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Detail) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Holds one optional price; a surcharge object without price still yields a Surcharge with price
   * null.
   */
  public object Surcharge : Adapter<CartByIdDeprecatedQuery.Surcharge> {
    public val RESPONSE_NAMES: List<String> = listOf("price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Surcharge {
      var _price: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartByIdDeprecatedQuery.Surcharge(
        price = _price
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Surcharge) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Both fields are nullable; stepType goes through an enum adapter wrapped in nullable(), and
   * upsellProducts is an array that may be null but holds no null elements.
   */
  public object Step : Adapter<CartByIdDeprecatedQuery.Step> {
    public val RESPONSE_NAMES: List<String> = listOf("stepType", "upsellProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.Step {
      var _stepType: StepType? = null
      var _upsellProducts: List<CartByIdDeprecatedQuery.UpsellProduct>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stepType = StepType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _upsellProducts = UpsellProduct.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartByIdDeprecatedQuery.Step(
        stepType = _stepType,
        upsellProducts = _upsellProducts
      )
    }

    /**
     * Writes stepType and the upsell list, using null for either one when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.Step) {
      writer.name("stepType")
      StepType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stepType)
      writer.name("upsellProducts")
      UpsellProduct.obj().list().nullable().toJson(writer, customScalarAdapters, value.upsellProducts)
    }
  }

  /**
   * All nine fields are nullable, so an upsell product object parses whichever of these keys it
   * carries.
   */
  public object UpsellProduct : Adapter<CartByIdDeprecatedQuery.UpsellProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "name", "imageCode", "tileType", "imageBase", "imageUrl", "upsellQuantity", "productId", "productInstanceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.UpsellProduct {
      var _code: String? = null
      var _name: String? = null
      var _imageCode: String? = null
      var _tileType: String? = null
      var _imageBase: CartByIdDeprecatedQuery.ImageBase? = null
      var _imageUrl: String? = null
      var _upsellQuantity: Int? = null
      var _productId: String? = null
      var _productInstanceId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // imageBase is a nested object in nullable(), so it may be null as a whole, separately
          // from its own nullable fields.
          4 -> _imageBase = ImageBase.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // upsellQuantity is read through the nullable Int adapter, so a missing quantity stays
          // null instead of defaulting to zero.
          6 -> _upsellQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _productInstanceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check, so the constructor always receives what was read, null for
      // any key not seen.
      return CartByIdDeprecatedQuery.UpsellProduct(
        code = _code,
        name = _name,
        imageCode = _imageCode,
        tileType = _tileType,
        imageBase = _imageBase,
        imageUrl = _imageUrl,
        upsellQuantity = _upsellQuantity,
        productId = _productId,
        productInstanceId = _productInstanceId
      )
    }

    /**
     * Every key is written, even when null, so the output object always carries all nine names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.UpsellProduct) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imageCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageCode)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("imageBase")
      ImageBase.obj().nullable().toJson(writer, customScalarAdapters, value.imageBase)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("upsellQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.upsellQuantity)
      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("productInstanceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productInstanceId)
    }
  }

  /**
   * url and both focal points are optional; ImageBase is reached only through
   * UpsellProduct.imageBase with nullable(), so the whole object may be null too.
   */
  public object ImageBase : Adapter<CartByIdDeprecatedQuery.ImageBase> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdDeprecatedQuery.ImageBase {
      var _url: String? = null
      var _focalPointX: Int? = null
      var _focalPointY: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each value passes through unchanged; an object of {"url":"a"} gives focalPointX and
      // focalPointY null.
      return CartByIdDeprecatedQuery.ImageBase(
        url = _url,
        focalPointX = _focalPointX,
        focalPointY = _focalPointY
      )
    }

    /**
     * Writes nulls explicitly, so all three keys always appear in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdDeprecatedQuery.ImageBase) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
    }
  }
}
