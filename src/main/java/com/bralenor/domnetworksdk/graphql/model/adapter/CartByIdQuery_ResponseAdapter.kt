/*
 * Converts the cart-by-id JSON response to and from the nested CartByIdQuery model, using one
 * adapter object per selection level. Reading starts at Data, which passes the getCart object to
 * GetCart, and GetCart hands each nested object or list to the sibling adapter for that level.
 * Each fromJson gathers fields into local nullable variables in whatever order they arrive, then
 * builds the model, and it fails through missingField when a required field is absent. Writing
 * walks the same tree in the fixed order of each RESPONSE_NAMES list. Five levels embed a shared
 * fragment, and those are read buffered so the reader can be rewound and read a second time by the
 * fragment's own adapter.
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
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsellImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealAction_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepUpsellType_ResponseAdapter

/**
 * Holds only constant name lists and stateless adapters. Each nested object pairs with the
 * CartByIdQuery model class of the same name, so numbered names such as Product1 and Product2 must
 * stay matched to the model class with that exact name.
 */
public object CartByIdQuery_ResponseAdapter {
  /**
   * Adapts the top level of the response, which carries the single getCart field.
   */
  public object Data : Adapter<CartByIdQuery.Data> {
    /**
     * The position of each name in this list is the branch number used by the when in fromJson.
     * Reordering the list without renumbering the branches would store values in the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getCart")

    /**
     * Loops until selectName returns no index from RESPONSE_NAMES. Because getCart is required, a
     * response without it fails in missingField instead of producing a Data with a null cart.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Data {
      var _getCart: CartByIdQuery.GetCart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If getCart appears twice, the later value replaces the earlier one, because the
          // variable is simply reassigned. The same holds for every field loop in this file.
          0 -> _getCart = GetCart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField receives the reader so the error can point at the current position in the
      // response.
      return CartByIdQuery.Data(
        getCart = _getCart ?: missingField(reader, "getCart")
      )
    }

    /**
     * Writes no beginObject or endObject here. Wrapping an adapter in obj(), as every caller in
     * this file does for its nested levels, opens and closes the object around these fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Data) {
      writer.name("getCart")
      GetCart.obj().toJson(writer, customScalarAdapters, value.getCart)
    }
  }

  /**
   * Adapts the cart itself. Four fields are required (id, optIns, summaryCharges and timing);
   * every other field is read with a nullable adapter and stays null in the model when the
   * response omits it.
   */
  public object GetCart : Adapter<CartByIdQuery.GetCart> {
    /**
     * Nineteen names with indices 0 through 18, where 0 is id and 18 is defaultPaymentType, each
     * matching the branch of the same number below. Adding a name needs a new branch with the next
     * number and a matching write in toJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "products", "paymentOptions", "optIns", "regularRenderedProducts", "cartDeals", "summaryCharges", "charges", "stepUpsell", "estimatedWaitMinutes", "isProp65WarningRequired", "prop65WarningMessage", "allergenWarning", "allergenDescription", "timing", "disclaimerDescriptions", "cartUpsellDeal", "cartUpsellProduct", "defaultPaymentType")

    /**
     * Starts directly at the first field without beginObject: GetCart.obj() in Data opens the
     * object before this call and closes it afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.GetCart {
      var _id: String? = null
      var _products: List<CartByIdQuery.Product>? = null
      var _paymentOptions: List<CartByIdQuery.PaymentOption>? = null
      var _optIns: List<CartByIdQuery.OptIn>? = null
      var _regularRenderedProducts: List<CartByIdQuery.RegularRenderedProduct>? = null
      var _cartDeals: List<CartByIdQuery.CartDeal>? = null
      var _summaryCharges: CartByIdQuery.SummaryCharges? = null
      var _charges: CartByIdQuery.Charges? = null
      var _stepUpsell: CartByIdQuery.StepUpsell? = null
      var _estimatedWaitMinutes: String? = null
      var _isProp65WarningRequired: Boolean? = null
      var _prop65WarningMessage: String? = null
      var _allergenWarning: String? = null
      var _allergenDescription: String? = null
      var _timing: CartByIdQuery.Timing? = null
      var _disclaimerDescriptions: List<CartByIdQuery.DisclaimerDescription>? = null
      var _cartUpsellDeal: CartByIdQuery.CartUpsellDeal? = null
      var _cartUpsellProduct: CartByIdQuery.CartUpsellProduct? = null
      var _defaultPaymentType: String? = null

      // Field order in the JSON does not matter, because each value is only stored here and
      // checked after the loop ends.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // products is a nullable list of non-null items. Each item is read with obj(true)
          // because Product rewinds its reader to feed the cart product fragment, and rewinding
          // needs the item buffered.
          1 -> _products = Product.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _paymentOptions = PaymentOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // optIns has no nullable() wrapper, unlike products, paymentOptions or cartDeals, so the
          // list itself is required. Its absence is caught by missingField in the constructor call
          // below.
          3 -> _optIns = OptIn.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _regularRenderedProducts = RegularRenderedProduct.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _cartDeals = CartDeal.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // summaryCharges is read without nullable(), which matches its missingField check.
          // charges on the next line is nullable and may stay null.
          6 -> _summaryCharges = SummaryCharges.obj().fromJson(reader, customScalarAdapters)
          7 -> _charges = Charges.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _stepUpsell = StepUpsell.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isProp65WarningRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _prop65WarningMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _allergenWarning = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _allergenDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // timing is required as an object, although both of its own fields are nullable in
          // Timing.
          14 -> _timing = Timing.obj().fromJson(reader, customScalarAdapters)
          15 -> _disclaimerDescriptions = DisclaimerDescription.obj().list().nullable().fromJson(reader, customScalarAdapters)
          16 -> _cartUpsellDeal = CartUpsellDeal.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> _cartUpsellProduct = CartUpsellProduct.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> _defaultPaymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The elvis checks run only after the whole object has been read. An absent optIns therefore
      // fails even when every other field parsed, and the first required field left null in
      // argument order (id before optIns) is the one reported.
      return CartByIdQuery.GetCart(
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
        allergenDescription = _allergenDescription,
        timing = _timing ?: missingField(reader, "timing"),
        disclaimerDescriptions = _disclaimerDescriptions,
        cartUpsellDeal = _cartUpsellDeal,
        cartUpsellProduct = _cartUpsellProduct,
        defaultPaymentType = _defaultPaymentType
      )
    }

    /**
     * Writes all 19 keys in RESPONSE_NAMES order on every call, including null ones. The nullable
     * wrappers emit JSON null for a missing value instead of leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.GetCart) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("products")
      // Uses the same adapter chain as the matching read, so a value written here can be read back
      // by fromJson.
      Product.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("paymentOptions")
      PaymentOption.obj().list().nullable().toJson(writer, customScalarAdapters, value.paymentOptions)
      writer.name("optIns")
      // Passes optIns straight to the list adapter without a nullable wrapper, matching the read
      // side, where optIns is required.
      OptIn.obj().list().toJson(writer, customScalarAdapters, value.optIns)
      writer.name("regularRenderedProducts")
      RegularRenderedProduct.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.regularRenderedProducts)
      writer.name("cartDeals")
      CartDeal.obj().list().nullable().toJson(writer, customScalarAdapters, value.cartDeals)
      writer.name("summaryCharges")
      // summaryCharges and timing are written without nullable(), matching their required status
      // in the model.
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
      writer.name("allergenDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allergenDescription)
      writer.name("timing")
      // timing is always written as an object, since GetCart requires it.
      Timing.obj().toJson(writer, customScalarAdapters, value.timing)
      writer.name("disclaimerDescriptions")
      DisclaimerDescription.obj().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerDescriptions)
      writer.name("cartUpsellDeal")
      CartUpsellDeal.obj().nullable().toJson(writer, customScalarAdapters, value.cartUpsellDeal)
      writer.name("cartUpsellProduct")
      CartUpsellProduct.obj().nullable().toJson(writer, customScalarAdapters, value.cartUpsellProduct)
      writer.name("defaultPaymentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultPaymentType)
    }
  }

  /**
   * Adapts a cart line that is read twice: once here for its __typename, then in full by the cart
   * product fragment adapter, whose result is stored beside the typename.
   */
  public object Product : Adapter<CartByIdQuery.Product> {
    /**
     * Only __typename is selected at this level; every other product field belongs to the
     * fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass collects only __typename. The fragment adapter then reads the same object
     * again from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Product {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the first field of this product so the fragment sees the whole
      // object. The rewind relies on the buffered obj(true) wrapper that GetCart uses for this
      // adapter; without buffering the reader could not go back.
      reader.rewind()
      // The fragment adapter reads its own field list from the rewound object, so fields the
      // fragment selects need no branch in the loop above.
      val _cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked after the fragment read, so a product without it still passes
      // through the fragment adapter before missingField fails.
      return CartByIdQuery.Product(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cartProductFragment = _cartProductFragment
      )
    }

    /**
     * Writes __typename under its own key, then lets the fragment adapter write its fields
     * straight into the same object with no name of their own. The product is therefore serialized
     * as one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without writer.name, because the fragment's fields are merged into this object
      // rather than nested under a key.
      CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
    }
  }

  /**
   * Adapts one payment method offered for the cart. type, enabled and __typename are required,
   * while both amount limits, the warning message and the future-order flag may be null.
   */
  public object PaymentOption : Adapter<CartByIdQuery.PaymentOption> {
    /**
     * Here __typename sits last, at index 6, so its branch is 6 rather than 0 as in the
     * fragment-backed adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "minimumAmount", "maximumAmount", "enabled", "warningMessage", "isFutureOrderAllowed", "__typename")

    /**
     * Uses a single pass with no rewind, because this level embeds no fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.PaymentOption {
      var _type: PaymentType? = null
      var _minimumAmount: Double? = null
      var _maximumAmount: Double? = null
      var _enabled: Boolean? = null
      var _warningMessage: String? = null
      var _isFutureOrderAllowed: Boolean? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type goes through the PaymentType enum adapter without nullable(), so a value is
          // required, as the missingField check below confirms.
          0 -> _type = PaymentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _minimumAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maximumAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // enabled uses the non-null BooleanAdapter, unlike isFutureOrderAllowed two lines down,
          // which accepts null.
          3 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _warningMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isFutureOrderAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // __typename is read as a plain required string at this level and is not used to pick a
          // fragment.
          6 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails on the first of type, enabled or __typename that is still null. A payment option
      // with only minimumAmount 10.0 and enabled true would fail on type.
      return CartByIdQuery.PaymentOption(
        type = _type ?: missingField(reader, "type"),
        minimumAmount = _minimumAmount,
        maximumAmount = _maximumAmount,
        enabled = _enabled ?: missingField(reader, "enabled"),
        warningMessage = _warningMessage,
        isFutureOrderAllowed = _isFutureOrderAllowed,
        __typename = ___typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes the seven fields in list order. minimumAmount and maximumAmount become JSON null when
     * the model holds null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.PaymentOption) {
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
      writer.name("isFutureOrderAllowed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFutureOrderAllowed)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapts one opt-in choice on the cart. Every field except __typename is optional.
   */
  public object OptIn : Adapter<CartByIdQuery.OptIn> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "heading", "optedIn", "control", "disclaimer", "imageUrl", "__typename")

    /**
     * __typename is the only check in this adapter that can fail. An opt-in such as {"__typename":
     * "X"} with nothing else builds a model with six nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.OptIn {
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
          // optedIn accepts JSON null as well as true or false, so the model can hold three
          // states.
          2 -> _optedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _control = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes the optional fields through unchanged; only the typename goes through missingField.
      return CartByIdQuery.OptIn(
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
     * Writes all seven keys, so nulls read in are written back out as explicit JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.OptIn) {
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
   * Adapts a product like Product does, but this level also selects tileType and
   * customerProfileFlagControl itself. All three of its own fields are read in the first pass
   * before the rewind hands the whole object to the cart product fragment.
   */
  public object RegularRenderedProduct : Adapter<CartByIdQuery.RegularRenderedProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "tileType", "customerProfileFlagControl")

    /**
     * tileType and customerProfileFlagControl are optional, and __typename is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.RegularRenderedProduct {
      var ___typename: String? = null
      var _tileType: String? = null
      var _customerProfileFlagControl: CartByIdQuery.CustomerProfileFlagControl? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // customerProfileFlagControl is a plain nested object, read unbuffered because that
          // adapter never rewinds.
          2 -> _customerProfileFlagControl = CustomerProfileFlagControl.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Relies on GetCart reading this type with obj(true); the buffered copy is what allows the
      // reader to return to the first field.
      reader.rewind()
      val _cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

      // Combines the fields from the first pass with the fragment read from the second pass into a
      // single model.
      return CartByIdQuery.RegularRenderedProduct(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tileType = _tileType,
        customerProfileFlagControl = _customerProfileFlagControl,
        cartProductFragment = _cartProductFragment
      )
    }

    /**
     * Writes this level's three fields first and then appends the fragment's fields to the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.RegularRenderedProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("customerProfileFlagControl")
      CustomerProfileFlagControl.obj().nullable().toJson(writer, customScalarAdapters, value.customerProfileFlagControl)
      // The fragment's output goes directly into this object, with no enclosing key.
      CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
    }
  }

  /**
   * Adapts one deal applied to the cart. Only code is required. products and inlineUpsell are
   * fragment-backed and read with buffered obj(true), while addMoreProducts and minSpend are plain
   * nested objects.
   */
  public object CartDeal : Adapter<CartByIdQuery.CartDeal> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "image", "addMoreProducts", "name", "description", "products", "inlineUpsell", "isBundle", "isEditable", "wholeCart", "national", "style", "descriptionMd", "shouldShowQuantityText", "minSpend", "requiredPaymentType")

    /**
     * Sixteen names map to branches 0 through 15; the last one, requiredPaymentType, is a nullable
     * string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.CartDeal {
      var _code: String? = null
      var _image: String? = null
      var _addMoreProducts: CartByIdQuery.AddMoreProducts? = null
      var _name: String? = null
      var _description: String? = null
      var _products: List<CartByIdQuery.Product1>? = null
      var _inlineUpsell: CartByIdQuery.InlineUpsell? = null
      var _isBundle: Boolean? = null
      var _isEditable: Boolean? = null
      var _wholeCart: Boolean? = null
      var _national: Boolean? = null
      var _style: String? = null
      var _descriptionMd: String? = null
      var _shouldShowQuantityText: Boolean? = null
      var _minSpend: CartByIdQuery.MinSpend? = null
      var _requiredPaymentType: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code uses the non-null StringAdapter, which is the only required field in a deal.
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _addMoreProducts = AddMoreProducts.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Product1 rewinds its reader, so every item in this list is wrapped with obj(true).
          5 -> _products = Product1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // inlineUpsell is a single nullable object rather than a list, but it still needs
          // obj(true) because InlineUpsell rewinds its reader.
          6 -> _inlineUpsell = InlineUpsell.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _isBundle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _wholeCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _national = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _shouldShowQuantityText = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // minSpend is read unbuffered, since MinSpend reads its fields in one pass.
          14 -> _minSpend = MinSpend.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> _requiredPaymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A deal object containing only a code builds a model whose other fifteen fields are null.
      return CartByIdQuery.CartDeal(
        code = _code ?: missingField(reader, "code"),
        image = _image,
        addMoreProducts = _addMoreProducts,
        name = _name,
        description = _description,
        products = _products,
        inlineUpsell = _inlineUpsell,
        isBundle = _isBundle,
        isEditable = _isEditable,
        wholeCart = _wholeCart,
        national = _national,
        style = _style,
        descriptionMd = _descriptionMd,
        shouldShowQuantityText = _shouldShowQuantityText,
        minSpend = _minSpend,
        requiredPaymentType = _requiredPaymentType
      )
    }

    /**
     * Writes the sixteen keys in RESPONSE_NAMES order, keeping obj(true) on products and
     * inlineUpsell to match the read side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.CartDeal) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("addMoreProducts")
      AddMoreProducts.obj().nullable().toJson(writer, customScalarAdapters, value.addMoreProducts)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("products")
      // Each Product1 item is written as one flat object, because its fragment fields are merged
      // into it.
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
      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("descriptionMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
      writer.name("shouldShowQuantityText")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowQuantityText)
      writer.name("minSpend")
      MinSpend.obj().nullable().toJson(writer, customScalarAdapters, value.minSpend)
      writer.name("requiredPaymentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiredPaymentType)
    }
  }

  /**
   * Adapts the cart's summary totals. total is required and read with the non-null DoubleAdapter,
   * details may be null or a list of Detail, and youSaved may be null.
   */
  public object SummaryCharges : Adapter<CartByIdQuery.SummaryCharges> {
    public val RESPONSE_NAMES: List<String> = listOf("total", "details", "youSaved")

    /**
     * Unlike Charges, this level fails when total is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.SummaryCharges {
      var _total: Double? = null
      var _details: List<CartByIdQuery.Detail>? = null
      var _youSaved: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON number such as 23.5 becomes the Double 23.5, and an integer such as 20 becomes
          // 20.0.
          0 -> _total = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _details = Detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _youSaved = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only total goes through missingField, so a summary of {"total": 12.0} builds a model with
      // null details and null youSaved.
      return CartByIdQuery.SummaryCharges(
        total = _total ?: missingField(reader, "total"),
        details = _details,
        youSaved = _youSaved
      )
    }

    /**
     * Writes total as a plain number; details and youSaved become JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.SummaryCharges) {
      writer.name("total")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("details")
      Detail.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
      writer.name("youSaved")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.youSaved)
    }
  }

  /**
   * Adapts the cart's charges. Every field here is nullable, including total.
   */
  public object Charges : Adapter<CartByIdQuery.Charges> {
    public val RESPONSE_NAMES: List<String> = listOf("total", "tax", "subtotal", "surcharges")

    /**
     * An empty charges object {} still produces a model with four null fields, because nothing
     * here is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Charges {
      var _total: Double? = null
      var _tax: Double? = null
      var _subtotal: Double? = null
      var _surcharges: List<CartByIdQuery.Surcharge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subtotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _surcharges = Surcharge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes every value through without missingField.
      return CartByIdQuery.Charges(
        total = _total,
        tax = _tax,
        subtotal = _subtotal,
        surcharges = _surcharges
      )
    }

    /**
     * Writes all four keys even when they are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Charges) {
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
   * Adapts the step-by-step upsell. Both fields are optional, and its steps list holds Step
   * objects.
   */
  public object StepUpsell : Adapter<CartByIdQuery.StepUpsell> {
    public val RESPONSE_NAMES: List<String> = listOf("stepUpsellType", "steps")

    /**
     * Single pass; stepUpsellType and steps can arrive in either order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.StepUpsell {
      var _stepUpsellType: StepUpsellType? = null
      var _steps: List<CartByIdQuery.Step>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wraps the enum adapter in nullable(), so JSON null gives a null type instead of being
          // passed to the enum adapter.
          0 -> _stepUpsellType = StepUpsellType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _steps = Step.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the model from the two optional values; nothing here can fail through missingField.
      return CartByIdQuery.StepUpsell(
        stepUpsellType = _stepUpsellType,
        steps = _steps
      )
    }

    /**
     * Writes stepUpsellType through the same nullable enum adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.StepUpsell) {
      writer.name("stepUpsellType")
      StepUpsellType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stepUpsellType)
      writer.name("steps")
      Step.obj().list().nullable().toJson(writer, customScalarAdapters, value.steps)
    }
  }

  /**
   * Adapts the order timing. Both fields are optional inside it, although GetCart requires the
   * Timing object itself.
   */
  public object Timing : Adapter<CartByIdQuery.Timing> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "timeWanted")

    /**
     * A timing object with neither field present still reads successfully as two nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Timing {
      var _type: String? = null
      var _timeWanted: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _timeWanted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No missingField checks are made here.
      return CartByIdQuery.Timing(
        type = _type,
        timeWanted = _timeWanted
      )
    }

    /**
     * Writes type and timeWanted as nullable strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Timing) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("timeWanted")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeWanted)
    }
  }

  /**
   * Adapts one entry of GetCart's disclaimerDescriptions list. Both id and descriptionMarkdown may
   * be null.
   */
  public object DisclaimerDescription : Adapter<CartByIdQuery.DisclaimerDescription> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "descriptionMarkdown")

    /**
     * Two optional string fields, read in a single pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.DisclaimerDescription {
      var _id: String? = null
      var _descriptionMarkdown: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a nullable string, unlike GetCart's required id.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _descriptionMarkdown = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required.
      return CartByIdQuery.DisclaimerDescription(
        id = _id,
        descriptionMarkdown = _descriptionMarkdown
      )
    }

    /**
     * Writes both keys, using JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.DisclaimerDescription) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("descriptionMarkdown")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMarkdown)
    }
  }

  /**
   * Adapts the cart-level upsell deal. All eight fields are nullable, and product is a nested
   * Product2 object.
   */
  public object CartUpsellDeal : Adapter<CartByIdQuery.CartUpsellDeal> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "name", "description", "descriptionMd", "ctaLabel", "image", "style", "product")

    /**
     * Reads seven nullable strings plus one nested object in a single pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.CartUpsellDeal {
      var _code: String? = null
      var _name: String? = null
      var _description: String? = null
      var _descriptionMd: String? = null
      var _ctaLabel: String? = null
      var _image: String? = null
      var _style: String? = null
      var _product: CartByIdQuery.Product2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _ctaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Product2 is read unbuffered because it does not rewind its reader.
          7 -> _product = Product2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes every value through without any required-field checks.
      return CartByIdQuery.CartUpsellDeal(
        code = _code,
        name = _name,
        description = _description,
        descriptionMd = _descriptionMd,
        ctaLabel = _ctaLabel,
        image = _image,
        style = _style,
        product = _product
      )
    }

    /**
     * Writes all eight keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.CartUpsellDeal) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
      writer.name("ctaLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaLabel)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("product")
      Product2.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Adapts the cart-level upsell product. price is a nullable Double, quantity a nullable Int, and
   * the other seven fields are nullable strings; nothing is required.
   */
  public object CartUpsellProduct : Adapter<CartByIdQuery.CartUpsellProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("productCode", "title", "name", "price", "image", "button", "style", "quantity", "description")

    /**
     * Nine names map to branches 0 through 8 in a single pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.CartUpsellProduct {
      var _productCode: String? = null
      var _title: String? = null
      var _name: String? = null
      var _price: Double? = null
      var _image: String? = null
      var _button: String? = null
      var _style: String? = null
      var _quantity: Int? = null
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A price sent as 4 arrives as the Double 4.0.
          3 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _button = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // quantity uses the Int adapter, so a value such as 2 becomes the Int 2.
          7 -> _quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field can trigger missingField here.
      return CartByIdQuery.CartUpsellProduct(
        productCode = _productCode,
        title = _title,
        name = _name,
        price = _price,
        image = _image,
        button = _button,
        style = _style,
        quantity = _quantity,
        description = _description
      )
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.CartUpsellProduct) {
      writer.name("productCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("button")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.button)
      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Adapts the profile-flag control nested under RegularRenderedProduct. Both the flag and its
   * checkbox label may be null.
   */
  public object CustomerProfileFlagControl : Adapter<CartByIdQuery.CustomerProfileFlagControl> {
    public val RESPONSE_NAMES: List<String> = listOf("stJudeRoundUp", "checkBoxLabel")

    /**
     * Both fields are optional, so an empty object reads as two nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.CustomerProfileFlagControl {
      var _stJudeRoundUp: Boolean? = null
      var _checkBoxLabel: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stJudeRoundUp accepts true, false or null.
          0 -> _stJudeRoundUp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _checkBoxLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the model without checks.
      return CartByIdQuery.CustomerProfileFlagControl(
        stJudeRoundUp = _stJudeRoundUp,
        checkBoxLabel = _checkBoxLabel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.CustomerProfileFlagControl) {
      writer.name("stJudeRoundUp")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.stJudeRoundUp)
      writer.name("checkBoxLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkBoxLabel)
    }
  }

  /**
   * Adapts a product entry inside a CartDeal. It uses the same two-pass pattern as Product, with
   * tileType and isEditable collected in the first pass.
   */
  public object Product1 : Adapter<CartByIdQuery.Product1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "tileType", "isEditable")

    /**
     * Reads __typename, tileType and isEditable first, then hands the whole object to the fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Product1 {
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

      // CartDeal reads this list with obj(true), which is what allows the rewind here.
      reader.rewind()
      val _cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

      // Only __typename can fail; tileType and isEditable stay null when absent.
      return CartByIdQuery.Product1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tileType = _tileType,
        isEditable = _isEditable,
        cartProductFragment = _cartProductFragment
      )
    }

    /**
     * Writes the three own fields, then merges the fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Product1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
      // Called without a key, so the fragment output sits beside isEditable rather than under it.
      CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
    }
  }

  /**
   * Adapts the shared inline upsell fragment. The first pass takes __typename, then the rewound
   * reader is read again by InlineUpsellImpl_ResponseAdapter.
   */
  public object InlineUpsell : Adapter<CartByIdQuery.InlineUpsell> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Like Product, this level selects nothing but __typename itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.InlineUpsell {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Depends on CartDeal's obj(true) wrapper around this adapter to make the rewind possible.
      reader.rewind()
      val _inlineUpsell = InlineUpsellImpl_ResponseAdapter.InlineUpsell.fromJson(reader, customScalarAdapters)

      // Pairs the typename with the fragment result read from the same object.
      return CartByIdQuery.InlineUpsell(
        __typename = ___typename ?: missingField(reader, "__typename"),
        inlineUpsell = _inlineUpsell
      )
    }

    /**
     * Writes __typename, then the fragment's fields into the same JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.InlineUpsell) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call precedes this line, because the fragment's fields are merged rather
      // than nested.
      InlineUpsellImpl_ResponseAdapter.InlineUpsell.toJson(writer, customScalarAdapters, value.inlineUpsell)
    }
  }

  /**
   * Adapts the minimum-spend progress for a deal. All six fields are nullable, and the three
   * amounts are Doubles.
   */
  public object MinSpend : Adapter<CartByIdQuery.MinSpend> {
    public val RESPONSE_NAMES: List<String> = listOf("minimumCustomerAmount", "progressPercentage", "iconName", "text", "discountValue", "isLocked")

    /**
     * Single pass with no required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.MinSpend {
      var _minimumCustomerAmount: Double? = null
      var _progressPercentage: Double? = null
      var _iconName: String? = null
      var _text: String? = null
      var _discountValue: Double? = null
      var _isLocked: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _minimumCustomerAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _progressPercentage = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _iconName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _discountValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A progressPercentage sent as 50 arrives as 50.0 and is passed through unchanged.
      return CartByIdQuery.MinSpend(
        minimumCustomerAmount = _minimumCustomerAmount,
        progressPercentage = _progressPercentage,
        iconName = _iconName,
        text = _text,
        discountValue = _discountValue,
        isLocked = _isLocked
      )
    }

    /**
     * Writes the six keys, using JSON null for any that are absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.MinSpend) {
      writer.name("minimumCustomerAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumCustomerAmount)
      writer.name("progressPercentage")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.progressPercentage)
      writer.name("iconName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconName)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("discountValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountValue)
      writer.name("isLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
    }
  }

  /**
   * Adapts the add-more-products prompt for a deal. Only __typename is required.
   */
  public object AddMoreProducts : Adapter<CartByIdQuery.AddMoreProducts> {
    public val RESPONSE_NAMES: List<String> = listOf("action", "actionId", "actionLabel", "progress", "slotCode", "__typename")

    /**
     * Six names read in one pass; __typename is at index 5.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.AddMoreProducts {
      var _action: DealAction? = null
      var _actionId: String? = null
      var _actionLabel: String? = null
      var _progress: String? = null
      var _slotCode: String? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The DealAction enum adapter sits under nullable(), so a missing or null action leaves
          // the model's action null.
          0 -> _action = DealAction_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slotCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename goes through missingField.
      return CartByIdQuery.AddMoreProducts(
        action = _action,
        actionId = _actionId,
        actionLabel = _actionLabel,
        progress = _progress,
        slotCode = _slotCode,
        __typename = ___typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes action through the same nullable enum adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.AddMoreProducts) {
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
   * Adapts one line of the summary breakdown. value is required, while name may be null.
   */
  public object Detail : Adapter<CartByIdQuery.Detail> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "value")

    /**
     * A detail of {"value": 3} reads as a null name with the value 3.0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Detail {
      var _name: String? = null
      var _value: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the non-null DoubleAdapter, so the value must be a number.
          1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails through missingField when value never appeared in the object.
      return CartByIdQuery.Detail(
        name = _name,
        value = _value ?: missingField(reader, "value")
      )
    }

    /**
     * Writes name as nullable and value as a plain number.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Detail) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapts one surcharge inside Charges. Both price and code are optional.
   */
  public object Surcharge : Adapter<CartByIdQuery.Surcharge> {
    public val RESPONSE_NAMES: List<String> = listOf("price", "code")

    /**
     * Single pass with no required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Surcharge {
      var _price: Double? = null
      var _code: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the model without checks.
      return CartByIdQuery.Surcharge(
        price = _price,
        code = _code
      )
    }

    /**
     * Writes price and code, using JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Surcharge) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Adapts one step in StepUpsell.steps. Both its StepType enum and its upsellProducts list are
   * nullable.
   */
  public object Step : Adapter<CartByIdQuery.Step> {
    public val RESPONSE_NAMES: List<String> = listOf("stepType", "upsellProducts")

    /**
     * Two optional fields read in one pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Step {
      var _stepType: StepType? = null
      var _upsellProducts: List<CartByIdQuery.UpsellProduct>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable(), matching the nullable step type in the
          // model.
          0 -> _stepType = StepType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _upsellProducts = UpsellProduct.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required.
      return CartByIdQuery.Step(
        stepType = _stepType,
        upsellProducts = _upsellProducts
      )
    }

    /**
     * Writes both keys with the same nullable wrappers used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Step) {
      writer.name("stepType")
      StepType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stepType)
      writer.name("upsellProducts")
      UpsellProduct.obj().list().nullable().toJson(writer, customScalarAdapters, value.upsellProducts)
    }
  }

  /**
   * Adapts one product offered inside a Step. All ten fields are nullable; imageBase is a plain
   * nested object, while tags is fragment-backed and therefore read with obj(true).
   */
  public object UpsellProduct : Adapter<CartByIdQuery.UpsellProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "name", "imageCode", "tileType", "imageBase", "imageUrl", "upsellQuantity", "productId", "productInstanceId", "tags")

    /**
     * Ten names map to branches 0 through 9 in a single pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.UpsellProduct {
      var _code: String? = null
      var _name: String? = null
      var _imageCode: String? = null
      var _tileType: String? = null
      var _imageBase: CartByIdQuery.ImageBase? = null
      var _imageUrl: String? = null
      var _upsellQuantity: Int? = null
      var _productId: String? = null
      var _productInstanceId: String? = null
      var _tags: CartByIdQuery.Tags? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ImageBase reads in one pass, so it needs no buffering.
          4 -> _imageBase = ImageBase.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _upsellQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _productInstanceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Tags rewinds its reader to feed the tags fragment, so the buffered obj(true) wrapper
          // is required here.
          9 -> _tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here can trigger missingField.
      return CartByIdQuery.UpsellProduct(
        code = _code,
        name = _name,
        imageCode = _imageCode,
        tileType = _tileType,
        imageBase = _imageBase,
        imageUrl = _imageUrl,
        upsellQuantity = _upsellQuantity,
        productId = _productId,
        productInstanceId = _productInstanceId,
        tags = _tags
      )
    }

    /**
     * Writes the ten keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.UpsellProduct) {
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
      writer.name("tags")
      // Keeps obj(true) on the write side as well, matching the read adapter chain.
      Tags.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Adapts the product nested in CartUpsellDeal. name, price and nutrition are all optional.
   */
  public object Product2 : Adapter<CartByIdQuery.Product2> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "price", "nutrition")

    /**
     * Single pass with three optional fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Product2 {
      var _name: String? = null
      var _price: Double? = null
      var _nutrition: CartByIdQuery.Nutrition? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // nutrition is a nested object and may be null.
          2 -> _nutrition = Nutrition.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the model without checks.
      return CartByIdQuery.Product2(
        name = _name,
        price = _price,
        nutrition = _nutrition
      )
    }

    /**
     * Writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Product2) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("nutrition")
      Nutrition.obj().nullable().toJson(writer, customScalarAdapters, value.nutrition)
    }
  }

  /**
   * Adapts a product's tags using the same two-pass pattern, with the tags fragment. This type is
   * reached only through UpsellProduct.tags, which reads it buffered.
   */
  public object Tags : Adapter<CartByIdQuery.Tags> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Collects __typename first, then hands the whole object to the tags fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Tags {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Works only because UpsellProduct wraps this adapter in obj(true).
      reader.rewind()
      val _tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)

      // Pairs the required typename with the fragment result.
      return CartByIdQuery.Tags(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tagsFragment = _tagsFragment
      )
    }

    /**
     * Writes __typename, then merges the fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Tags) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without a key, so the tags fragment's fields sit directly in this object.
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }

  /**
   * Adapts an image with a URL and two integer focal-point coordinates, all optional.
   */
  public object ImageBase : Adapter<CartByIdQuery.ImageBase> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")

    /**
     * Single pass; an empty object reads as three nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.ImageBase {
      var _url: String? = null
      var _focalPointX: Int? = null
      var _focalPointY: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each focal point is read as a nullable Int, so a value such as 40 becomes the Int 40.
          1 -> _focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required.
      return CartByIdQuery.ImageBase(
        url = _url,
        focalPointX = _focalPointX,
        focalPointY = _focalPointY
      )
    }

    /**
     * Writes url, focalPointX and focalPointY in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.ImageBase) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
    }
  }

  /**
   * Adapts the nutrition data of Product2, which holds only calories.
   */
  public object Nutrition : Adapter<CartByIdQuery.Nutrition> {
    public val RESPONSE_NAMES: List<String> = listOf("calories")

    /**
     * A single optional field read in one pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartByIdQuery.Nutrition {
      var _calories: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _calories = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // calories is kept as a nullable string, not a number.
      return CartByIdQuery.Nutrition(
        calories = _calories
      )
    }

    /**
     * Writes calories as a string, or as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartByIdQuery.Nutrition) {
      writer.name("calories")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.calories)
    }
  }
}
