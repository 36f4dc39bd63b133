// Part of the app-server stand-in (AppServerStandIn.kt): the deals operations (the store's deal list, a deal with its
// slots, a bundle's products, the cart's draft deal, upsell and conflict marks), answered from data.json's "deals" and
// "menu". A deal's slot takes the menu products of its categories and sizes (and, where it names them, only those
// products). Draft deals (the products picked for a deal's slots before the deal is added) live in memory per cart;
// the operation that puts a product into a slot calls fillSlot.
package stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToLong

internal object DealsOperations {
    private const val DEAL_NOT_FOUND = "deal.not.found"

    /** cart id -> deal code -> slot code -> product code and the AddToCartInput it was built with (null: a menu product). */
    private val drafts = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Pair<String, JsonObject?>>>>()

    /** Cart id -> (parent deal code -> upsell deal code) the customer accepted before the deal is complete. */
    private val pendingUpsells = ConcurrentHashMap<String, MutableMap<String, String>>()

    val operations: Map<String, Operation> = mapOf(
        "DealsList" to ::dealsList,
        "Deal" to ::deal,
        "BundleDeal" to ::bundle,
        "CheckDraftDeal" to ::checkDraftDeal,
        "ClearDraftDeal" to ::clearDraftDeal,
        "RemoveConflictingDealsFromCart" to ::removeConflictingDeals,
        "AddPendingDealUpsell" to ::addPendingDealUpsell,
    )

    /** Puts [productCode] (built as [item]) into the deal's slot of the cart's draft; the product (and its size) must fit the slot. */
    fun fillSlot(data: ServerData, cartId: String, dealCode: String, slotCode: String, productCode: String, item: JsonObject? = null) {
        val deal = find(data, dealCode)
        val slot = deal.objects("slots").firstOrNull { it.str("code") == slotCode }
            ?: throw GraphqlError("No slot $slotCode in deal $dealCode", DEAL_NOT_FOUND)
        if (fitting(slot, data).none { it.str("code") == productCode } || item != null && item.str("size") !in slot.strings("sizes")) {
            throw GraphqlError("$productCode does not fit slot $slotCode of deal $dealCode", "BAD_USER_INPUT")
        }
        drafts.getOrPut(cartId) { ConcurrentHashMap() }.getOrPut(deal.str("code")!!) { ConcurrentHashMap() }[slotCode] = productCode to item
    }

    /** Puts a product built for [dealCode] into the first slot of the cart's draft still open that takes it at [sizeCode]. */
    fun fillNextSlot(data: ServerData, cartId: String, dealCode: String, productCode: String, sizeCode: String?, item: JsonObject? = null) {
        val deal = find(data, dealCode)
        val picked = drafts[cartId]?.get(deal.str("code")).orEmpty()
        val slot = deal.objects("slots").firstOrNull { slot ->
            slot.str("code") !in picked && sizeCode in slot.strings("sizes") && fitting(slot, data).any { it.str("code") == productCode }
        } ?: throw GraphqlError("$productCode ($sizeCode) fits no open slot of deal $dealCode", "BAD_USER_INPUT")
        fillSlot(data, cartId, deal.str("code")!!, slot.str("code")!!, productCode, item)
    }

    /** The products the cart's draft holds in the deal's slots: slot code -> product code, in slot order. */
    fun picked(cartId: String, deal: JsonObject): Map<String, String> {
        val picked = drafts[cartId]?.get(deal.str("code")).orEmpty()
        return deal.objects("slots").mapNotNull { slot -> picked[slot.str("code")]?.let { slot.str("code")!! to it.first } }.toMap()
    }

    /** The AddToCartInput the product in the deal's slot of the cart's draft was built with, null if none. */
    fun build(cartId: String?, dealCode: String, slotCode: String): JsonObject? = drafts[cartId]?.get(dealCode)?.get(slotCode)?.second

    /** Takes the product out of the deal's slot of the cart's draft ([removeSlot] null: the deal's whole draft). */
    fun clear(cartId: String, dealCode: String, removeSlot: String?) {
        if (removeSlot == null) drafts[cartId]?.remove(dealCode) else drafts[cartId]?.get(dealCode)?.remove(removeSlot)
    }

    /** A cart made from [fromCartId] (store or service method change) keeps its drafts. */
    fun copyDrafts(fromCartId: String, toCartId: String) {
        drafts[fromCartId]?.forEach { (deal, slots) -> drafts.getOrPut(toCartId) { ConcurrentHashMap() }[deal] = ConcurrentHashMap(slots) }
    }

    /** The sizes a deal's slot takes; null when the deal or slot is unknown. */
    fun slotSizes(data: ServerData, dealCode: String?, slotCode: String?): List<String>? =
        data.deals.firstOrNull { it.str("code").equals(dealCode?.trim(), ignoreCase = true) }
            ?.objects("slots")?.firstOrNull { it.str("code") == slotCode }?.strings("sizes")

    /** The menu products a slot takes. */
    fun fitting(slot: JsonObject, data: ServerData): List<JsonObject> = data.products.filter { product ->
        product.str("category") in slot.strings("categories") && product.objects("sizes").any { it.str("code") in slot.strings("sizes") } &&
            (!slot.has("products") || product.str("code") in slot.strings("products"))
    }

    /** What the app opens to fill a slot: the product when one fits (PDP), its category's list, or the category list. */
    fun slotStep(slot: JsonObject, data: ServerData): Triple<String, String?, String?> {
        val products = fitting(slot, data)
        val categories = products.mapNotNull { it.str("category") }.distinct()
        return when {
            products.size == 1 -> Triple("PDP", products[0].str("code"), products[0].str("name"))
            categories.size == 1 -> Triple("PRODUCT_LIST", categories[0], data.categories.firstOrNull { it.str("id") == categories[0] }?.str("name"))
            else -> Triple("CATEGORY_LIST", null, null)
        }
    }

    private fun find(data: ServerData, code: String?): JsonObject =
        data.deals.firstOrNull { it.str("code").equals(code?.trim(), ignoreCase = true) } ?: throw GraphqlError("No deal $code", DEAL_NOT_FOUND)

    private fun store(data: ServerData, storeId: String?): JsonObject =
        data.store(storeId) ?: throw GraphqlError("No store $storeId", "STORE_NOT_FOUND")

    private fun price(value: Double): JsonObject {
        val cents = (value * 100).roundToLong()
        return json(
            "cents" to "%02d".format(cents % 100), "dollars" to (cents / 100).toString(),
            "label" to "$%d.%02d".format(cents / 100, cents % 100), "quantifier" to null, "symbol" to "$",
        )
    }

    /** The store's deals for the service method (every one it offers without one); rewards are not listed. */
    private fun dealsList(variables: JsonObject, data: ServerData): JsonObject {
        val store = variables.str("storeId")?.takeIf { it.isNotBlank() }?.let { store(data, it) }
        val serviceMethod = variables.str("serviceMethod")
        val deals = data.deals.filter { deal ->
            !deal.has("loyaltyPoints") &&
                (serviceMethod == null || serviceMethod in deal.strings("serviceMethods")) &&
                (store == null || deal.strings("serviceMethods").any { it in store.strings("serviceMethods") })
        }
        return json("dealsList" to deals.map { deal ->
            json(
                "code" to deal.str("code"), "name" to deal.str("name"), "tileSubtitle" to deal.str("description"),
                "shortDescription" to deal.str("description"), "disclaimer" to null, "ribbon" to null,
                "termsAndConditions" to deal.str("description"), "tagDescriptionMarkdown" to null,
                "hasSlots" to deal.objects("slots").isNotEmpty(), "national" to (deal.get("national")?.asBoolean ?: false), "price" to price(deal.get("price").asDouble),
                "tileImageBase" to json("url" to "/images/deals/${deal.str("code")}.png"), "lockup" to null, "tileType" to null,
                "componentImagesConfig" to null, "legalDescription" to null, "minimumCustomerAmount" to null,
            )
        })
    }

    /** The deal with its slots and the products the cart's draft holds in them; its action is the next empty slot's. */
    private fun deal(variables: JsonObject, data: ServerData): JsonObject {
        val store = store(data, variables.str("storeId"))
        val deal = find(data, variables.str("dealCode"))
        if (deal.strings("serviceMethods").none { it in store.strings("serviceMethods") }) {
            throw GraphqlError("Deal ${deal.str("code")} is not offered at store ${store.str("id")}", DEAL_NOT_FOUND)
        }
        val picked = variables.str("cartId")?.let { drafts[it]?.get(deal.str("code")) }.orEmpty()
        val slots = deal.objects("slots")
        val next = slots.firstOrNull { it.str("code") !in picked }
        val (action, actionId, actionLabel) = next?.let { slotStep(it, data) } ?: Triple("ADD_DEAL_TO_CART", null, null)
        return json("deal" to json(
            "code" to deal.str("code"), "virtualCode" to null, "name" to deal.str("name"), "minimumCustomerAmount" to null,
            "action" to action, "actionId" to actionId, "actionLabel" to actionLabel,
            "callout" to if (next == null) "Your deal is ready" else "Choose item ${slots.indexOf(next) + 1} of ${slots.size}",
            "description" to deal.str("description"), "price" to price(deal.get("price").asDouble),
            "detailImageBase" to json("url" to "/images/deals/${deal.str("code")}.png"), "legalCopy" to null,
            "termsAndConditions" to deal.str("description"), "hasSlots" to slots.isNotEmpty(),
            "slotsDescription" to deal.str("description"), "slotsProgress" to "${picked.size}/${slots.size}",
            "slotCode" to next?.str("code"),
            "slots" to slots.map { slot -> slot(deal.str("code"), slot, picked[slot.str("code")]?.first, data) },
            "productGroups" to emptyList<Any>(), "national" to (deal.get("national")?.asBoolean ?: false), "categoryDisclaimer" to null,
            "dealType" to if (deal.has("loyaltyPoints")) "LOYALTY" else "REGULAR",
            "componentImagesConfig" to null, "dealPopupUpsell" to null, "dealSlotRedirection" to null,
        ))
    }

    private fun slot(dealCode: String?, slot: JsonObject, pickedCode: String?, data: ServerData): JsonObject {
        val picked = pickedCode?.let { code -> data.products.firstOrNull { it.str("code") == code } }
        val (action, actionId, actionLabel) = if (picked != null) Triple("EDIT", picked.str("code"), picked.str("name")) else slotStep(slot, data)
        return json(
            "code" to slot.str("code"), "action" to action, "actionId" to actionId, "actionLabel" to actionLabel,
            "callout" to if (picked != null) null else slotCallout(slot, data), "dealSlotSection" to "BUILD_YOUR_DEAL", "disabled" to false,
            "canEdit" to (picked != null), "canRemove" to (picked != null), "upsellDealImage" to null,
            "selectedProduct" to picked?.let {
                json(
                    "quantity" to 1, "id" to "$dealCode/${slot.str("code")}/${it.str("code")}", "name" to it.str("name"),
                    "productCode" to it.str("code"), "description" to null, "imageBase" to json("url" to it.str("image")),
                    "tileType" to null, "sides" to emptyList<Any>(),
                )
            },
        )
    }

    /** What an empty slot's cell says it takes: its sizes' menu names and its categories ("Large (14") Pizza"). */
    private fun slotCallout(slot: JsonObject, data: ServerData): String {
        val sizes = fitting(slot, data).flatMap { it.objects("sizes") }.filter { it.str("code") in slot.strings("sizes") }.mapNotNull { it.str("name") }.distinct()
        return "${sizes.joinToString(" / ")} ${slot.strings("categories").joinToString(" or ")}".trim()
    }

    /** The deal's products by slot, each at its first fitting size's menu price. */
    private fun bundle(variables: JsonObject, data: ServerData): JsonObject {
        store(data, variables.str("storeId"))
        val deal = find(data, variables.str("dealCode"))
        return json("bundle" to json(
            "title" to deal.str("name"), "description" to deal.str("description"), "descriptionMd" to deal.str("description"),
            "tags" to null, "componentImagesConfig" to null, "callout" to null,
            "productGroups" to deal.objects("slots").map { slot ->
                json("products" to fitting(slot, data).map { product ->
                    val size = product.objects("sizes").first { it.str("code") in slot.strings("sizes") }
                    json(
                        "code" to product.str("code"), "name" to product.str("name"), "componentImagesConfig" to null,
                        "price" to price(size.get("price").asDouble).str("label"), "discountPrice" to null,
                        "callout" to null, "calloutInProgress" to null,
                    )
                })
            },
        ))
    }

    /** The cart's draft deal, if it holds one; a draft is never added by this stand-in on its own. */
    private fun checkDraftDeal(variables: JsonObject, data: ServerData): JsonObject {
        store(data, variables.str("storeId"))
        val draft = variables.str("cartId")?.let { drafts[it] }?.entries?.firstOrNull { it.value.isNotEmpty() }
        return json("checkDraftDeal" to json(
            "dealCode" to draft?.key, "hasDraftDeal" to (draft != null), "message" to null, "isDealAddedToCart" to false,
        ))
    }

    private fun clearDraftDeal(variables: JsonObject, data: ServerData): JsonObject {
        store(data, variables.str("storeId"))
        val cartDrafts = variables.str("cartId")?.let { drafts[it] }
        val dealCode = variables.str("dealCode")
        if (dealCode == null) cartDrafts?.clear() else cartDrafts?.remove(find(data, dealCode).str("code"))
        return json("clearDraftDeals" to true)
    }

    private fun removeConflictingDeals(variables: JsonObject, data: ServerData): JsonObject {
        store(data, variables.str("storeId"))
        val deal = find(data, variables.str("dealCode"))
        drafts[variables.str("cartId")]?.keys?.removeIf { it != deal.str("code") }
        return json("removeConflictingDealsFromCart" to true)
    }

    private fun addPendingDealUpsell(variables: JsonObject, data: ServerData): JsonObject {
        val cartId = variables.str("cartId") ?: throw GraphqlError("cartId is required", "BAD_USER_INPUT")
        val parent = find(data, variables.str("parentDealCode")).str("code")!!
        val upsell = find(data, variables.str("upsellDealCode")).str("code")!!
        pendingUpsells.getOrPut(cartId) { ConcurrentHashMap() }[parent] = upsell
        return json("addPendingDealUpsell" to true)
    }
}
