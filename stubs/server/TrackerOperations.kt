// Part of the app-server stand-in (AppServerStandIn.kt): the order tracker's operations (find my order by phone, the
// order's details, summary and events, store check-in, SMS and push opt-in, rating, survey and post-order offers).
// Orders are the ones PlaceOrder placed in this run (CheckoutOperations) and the seed orders of data.json's "tracker"
// section, both found by phone. An order's status moves on with the minutes since it was first tracked (or, for a seed
// order, since it was placed) through data.json's tracker stages; TrackerStandInClock lets a test move that time on,
// and the system property tracker.minuteMillis (default 60000) sets how long a tracker minute lasts (a start command
// can let an order move through its stages in seconds).
package stubs.server

import com.google.gson.JsonObject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/** Minutes added to the tracker's clock of every order, so a test can let an order's status move on. */
object TrackerStandInClock {
    @Volatile
    var extraMinutes: Long = 0
}

internal object TrackerOperations {
    private val UTC = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    private val SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy 'at' h:mm a", java.util.Locale.US)

    /** When each order was first tracked (placed orders) or placed (seed orders), by storeOrderId. */
    private val startedAt = ConcurrentHashMap<String, Long>()

    /** The rating questions (and comment) answered so far, by storeOrderId: an answered one is not asked again. */
    private val answered = ConcurrentHashMap<String, MutableSet<String>>()

    /** Stores told that the customer of an order has arrived ("I'm here"), by storeOrderId or actionTrack. */
    private val checkedIn = ConcurrentHashMap.newKeySet<String>()

    val operations: Map<String, Operation> = mapOf(
        "OrderTrackerInfo" to ::orderTrackerInfo,
        "orderTrackerDetails" to { v, d -> json("orderTrackerDetails" to details(v, d)) },
        "orderTrackerDetailsV2" to { v, d -> json("orderTrackerDetailsV2" to details(v, d)) },
        "TrackerOrderSummary" to ::orderSummary,
        "OrderEvents" to ::orderEvents,
        "NotifyStore" to ::notifyStore,
        "NotifyStoreV2" to ::notifyStoreV2,
        "OptInSMSNotification" to ::optInSms,
        "SubscribePostOrderPushNotifications" to ::subscribePush,
        "GetRatingQuestions" to ::ratingQuestions,
        "SubmitRatingAnswer" to ::submitRatingAnswer,
        "CheckBounceBackOfferEligibility" to ::bounceBackEligibility,
        "ClaimBounceBackOffer" to ::claimBounceBackOffer,
        "BounceBackOfferTermsAndConditions" to ::bounceBackOfferTerms,
        "OrderConfirmationPageOffers" to ::orderConfirmationPageOffers,
        "claimOrderConfirmationPageOffer" to ::claimOrderConfirmationPageOffer,
        "SurveyInfo" to ::surveyInfo,
    )

    /** An order the tracker knows, whichever source it comes from. */
    private class TrackedOrder(
        val storeId: String,
        val storeOrderId: String,
        val storeOrderGuid: String,
        val serviceMethod: String,
        val phone: String?,
        val description: String,
        val products: List<JsonObject>,
        val total: Double,
        val tax: Double,
    ) {
        val actionTrack get() = "tracker/$storeOrderGuid"
        val isDelivery get() = serviceMethod == ServerData.DELIVERY
    }

    /** Orders whose phone is the asked one, newest first: the list of "find my order". */
    private fun orderTrackerInfo(variables: JsonObject, data: ServerData): JsonObject {
        val phone = digits(variables.str("phoneNumber")) ?: throw GraphqlError("phoneNumber is required", "BAD_USER_INPUT")
        val found = (placedOrders(data).reversed() + seedOrders(data)).filter { digits(it.phone) == phone }.sortedByDescending { startedAt(it, data) }
        return json("orderTrackerInfo" to found.map { order ->
            json(
                "storeId" to order.storeId,
                "storeOrderId" to order.storeOrderId,
                "orderDescription" to order.description,
                "orderTakeCompleteTime" to clock(startedAt(order, data), data.store(order.storeId)?.str("timeZone")),
                "advancedOrderTime" to null,
                "actionTrack" to order.actionTrack,
            )
        })
    }

    /** The order's status, messages and, out for delivery, its driver: all from the minutes since it started. */
    private fun details(variables: JsonObject, data: ServerData): JsonObject {
        val order = byStoreOrderId(variables.str("storeOrderId"), data)
            ?: variables.str("actionTrack")?.let { byActionTrack(it, data) }
            ?: throw GraphqlError("No order ${variables.str("storeOrderId")}", "ORDER_NOT_FOUND")
        val phone = digits(variables.str("phoneNumber"))
        if (order.phone != null && phone != null && digits(order.phone) != phone) {
            throw GraphqlError("No order ${order.storeOrderId} for this phone number", "ORDER_NOT_FOUND")
        }
        val tracker = section(data)
        val stage = stage(order, data)
        val status = stage.str("status")
        val store = data.store(order.storeId)
        val outTheDoor = order.isDelivery && status == "OUT_THE_DOOR"
        val driver = tracker.obj("driver")
        // A delivery order's wait runs until it is delivered, a carryout order's until it is ready (the stage before picked up).
        val minutesLeft = (stages(order, data).let { if (order.isDelivery) it else it.dropLast(1) }.lastOrNull()?.get("afterMinutes")?.asLong ?: 0L) - minutes(order, data)
        val checkIn = !order.isDelivery && order.serviceMethod == "CARSIDE"
        return json(
            "address" to null,
            "advancedOrderTime" to null,
            "orderStatus" to status,
            "driverId" to if (outTheDoor) driver?.str("id") else null,
            "driverName" to if (outTheDoor) driver?.str("name") else null,
            "stopNumber" to if (outTheDoor) 1 else null,
            "deliveryStatus" to if (outTheDoor) "OUT_FOR_DELIVERY" else null,
            "currentLocation" to if (outTheDoor && store != null) location(store, bearing = 0) else null,
            "previousLocation" to null,
            "deliveryLocation" to null,
            "carsideOrder" to if (checkIn) json(
                "status" to if (order.storeOrderId in checkedIn || order.actionTrack in checkedIn) "CUSTOMER_ARRIVED" else "WAITING",
                "orderPlacement" to null,
                "autoCheckedIn" to false,
                "autoCheckInEnabled" to false,
                "customerStillWaiting" to false,
            ) else null,
            "pollingIntervalMilliseconds" to tracker.get("pollingIntervalMilliseconds")?.asLong?.let { it * minuteMillis / MINUTE },
            "actionTrack" to order.actionTrack,
            "currentEstimatedWaitMinutesMessage" to if (minutesLeft > 0) "Estimated ${minutesLeft} min" else null,
            "majorStatusMessage" to message(stage, order, "major"),
            "minorStatusMessage" to message(stage, order, "minor"),
            "serviceMethod" to order.serviceMethod,
            "statusUpdatedAtTime" to ZonedDateTime.now().format(UTC),
            "lowerEstimatedWaitTime" to maxOf(minutesLeft - 5, 0).toString(),
            "upperEstimatedWaitTime" to maxOf(minutesLeft, 0).toString(),
            "percentDistanceCompleted" to if (outTheDoor) 0.5 else null,
            "trackerTheme" to json("name" to null),
            "driverPhoneNumber" to if (outTheDoor) driver?.str("phone") else null,
            "isExternalDelivery" to false,
            "externalDeliveryProvider" to null,
        )
    }

    /** The order's lines (each with the size it was ordered in) and what was paid, as placed. */
    private fun orderSummary(variables: JsonObject, data: ServerData): JsonObject {
        val order = actionTrackOrder(variables, data)
        return json("orderSummary" to json(
            "orderNumber" to order.storeOrderId.substringAfter('#'),
            "pricing" to json("adjustment" to null, "net" to order.total, "paymentTotal" to order.total, "tax" to order.tax, "tip" to null),
            "storeId" to order.storeId,
            "products" to order.products.map { product ->
                val price = product.get("price")?.asDouble ?: 0.0
                json(
                    "id" to product.str("productId"),
                    "code" to (product.str("code") ?: ""),
                    "quantity" to (product.get("quantity")?.asInt ?: 1).toString(),
                    "name" to product.str("name"),
                    "variantName" to product.str("variantName"),
                    "instructions" to null,
                    "price" to price,
                    "finalPrice" to price,
                    "priceAfterCoupons" to price,
                    "image" to null,
                    "parts" to emptyList<JsonObject>(),
                )
            },
        ))
    }

    /** One event for every stage the order has reached, newest first. */
    private fun orderEvents(variables: JsonObject, data: ServerData): JsonObject {
        val order = actionTrackOrder(variables, data)
        val start = startedAt(order, data)
        val passed = stages(order, data).filter { (it.get("afterMinutes")?.asLong ?: 0L) <= minutes(order, data) }
        return json("orderEvents" to passed.reversed().map { stage ->
            val at = start + (stage.get("afterMinutes")?.asLong ?: 0L) * minuteMillis
            json("title" to message(stage, order, "major"), "description" to message(stage, order, "minor"), "eventAt" to iso(at))
        })
    }

    /** "I'm here" or "I'm on my way" for a carryout order: only the store of the order, only before it is picked up. */
    private fun notifyStore(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("notifyStoreInput") ?: throw GraphqlError("notifyStoreInput is required", "BAD_USER_INPUT")
        val storeId = input.str("storeNumber")
        // A placed order's guid is "storeId-cartId-number", so the cart names the order.
        val order = placedOrders(data).firstOrNull { it.storeOrderGuid.startsWith("$storeId-${input.str("cartId")}-") }
        return json("notifyStore" to notified(order, input.str("alertType"), data))
    }

    private fun notifyStoreV2(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("notifyStoreV2") ?: throw GraphqlError("notifyStoreV2 is required", "BAD_USER_INPUT")
        val order = input.str("actionTracker")?.let { byActionTrack(it, data) }?.takeIf { it.storeId == input.str("storeNumber") }
        return json("notifyStoreV2" to notified(order, input.str("alertType"), data))
    }

    private fun notified(order: TrackedOrder?, alertType: String?, data: ServerData): Boolean {
        if (order == null || order.isDelivery || stage(order, data).str("status") == "COMPLETE") return false
        if (alertType == "DUC_CUSTOMER_ARRIVED") checkedIn += order.storeOrderId
        return true
    }

    /** Texts about the order go to a phone number of ten digits. */
    private fun optInSms(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val order = byStoreOrderId(input.str("storeOrderId"), data)
        return json("optInSMSNotification" to (order != null && digits(input.str("phoneNumber"))?.length == 10))
    }

    /** Push about the order: known orders only. */
    private fun subscribePush(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val guid = input.entrySet().firstNotNullOfOrNull { (key, value) ->
            value.takeIf { key.contains("guid", ignoreCase = true) && it.isJsonPrimitive }?.asString
        }
        return json("subscribePostOrderPushNotifications" to (guid != null && byActionTrack("tracker/$guid", data) != null))
    }

    /** The questions of data.json, once the order is complete. */
    private fun ratingQuestions(variables: JsonObject, data: ServerData): JsonObject {
        val order = byStoreOrderId(variables.str("storeOrderId"), data) ?: return json("getRatingQuestions" to null)
        val tracker = section(data)
        val complete = stage(order, data).str("status") == "COMPLETE"
        val done = answered[order.storeOrderId].orEmpty()
        val questions = tracker.objects("ratingQuestions").filter { it.str("id") !in done }
        val comment = tracker.obj("ratingComment")?.takeIf { it.str("id") !in done }
        return json("getRatingQuestions" to json(
            "status" to if (!complete) "NOT_AVAILABLE" else if (questions.isEmpty() && comment == null) "ANSWERED" else "OPEN",
            "questions" to if (complete) questions else emptyList(),
            "comment" to if (complete) comment else null,
        ))
    }

    private fun submitRatingAnswer(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("ratingAnswerInput") ?: throw GraphqlError("ratingAnswerInput is required", "BAD_USER_INPUT")
        val known = section(data).objects("ratingQuestions").any { it.str("id") == input.str("questionId") } ||
            section(data).obj("ratingComment")?.str("id") == input.str("questionId")
        val order = byStoreOrderId(input.str("storeOrderId"), data)
        if (known && order != null) answered.getOrPut(order.storeOrderId) { ConcurrentHashMap.newKeySet() }.add(input.str("questionId")!!)
        return json("submitRatingAnswer" to (known && order != null))
    }

    /** The offer of data.json for the order's service method, to the order's email. */
    private fun bounceBackEligibility(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("bounceBackOfferInput") ?: return json("checkBounceBackOfferEligibility" to null)
        val offer = eligibleOffer(input, data)
        return json("checkBounceBackOfferEligibility" to offer?.let { json("bounceBackOfferId" to it.str("id"), "email" to input.str("email")) })
    }

    /** The bounce-back offer, when the order (storeOrderGuid) is known, an e-mail is given and the offer takes its service method. */
    private fun eligibleOffer(input: JsonObject, data: ServerData): JsonObject? {
        val order = input.str("storeOrderGuid")?.let { byActionTrack("tracker/$it", data) }
        val offer = section(data).obj("bounceBackOffer")
        val eligible = order != null && offer != null && !input.str("email").isNullOrBlank() &&
            (offer.strings("serviceMethods").isEmpty() || order.serviceMethod in offer.strings("serviceMethods"))
        return offer.takeIf { eligible }
    }

    /** The terms of data.json's bounce-back offer, when it is the asked one. */
    private fun bounceBackOfferTerms(variables: JsonObject, data: ServerData): JsonObject {
        val offer = section(data).obj("bounceBackOffer")?.takeIf { it.str("id") == variables.str("bounceBackOfferId") }
        return json("bounceBackOfferTermsAndConditions" to offer?.let { json("termsAndConditions" to it.str("termsAndConditions")) })
    }

    /** The order confirmation page's offers: the bounce-back offer with its texts, when the order is eligible for it. */
    private fun orderConfirmationPageOffers(variables: JsonObject, data: ServerData): JsonObject {
        val offer = eligibleOffer(variables.obj("orderConfirmationPageInput") ?: JsonObject(), data)
        return json("orderConfirmationPageOffers" to listOfNotNull(offer?.let {
            json("id" to it.str("id"), "type" to "BOUNCE_BACK", "title" to it.str("title"), "description" to it.str("description"),
                "category" to null, "termsAndConditions" to it.str("termsAndConditions"), "cmsContent" to cmsContent(it))
        }))
    }

    /** The claim of an order confirmation page offer: a promo code as for the bounce-back offer, with the offer's texts. */
    private fun claimOrderConfirmationPageOffer(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("ocpOfferClaimInput") ?: throw GraphqlError("ocpOfferClaimInput is required", "BAD_USER_INPUT")
        val claim = claimBounceBackOffer(json("bouceBackOfferClaimInput" to input), data).getAsJsonObject("claimBounceBackOffer")
        val offer = section(data).obj("bounceBackOffer")!!
        return json("claimOrderConfirmationPageOffer" to json(
            "pulseOrderGuid" to input.str("storeOrderGuid"), "email" to claim.str("email"), "claimedOfferId" to input.str("offerId"),
            "offerType" to "BOUNCE_BACK", "promoCode" to claim.str("promoCode"), "startsOn" to claim.str("startDate"),
            "expiresOn" to claim.str("endDate"), "cmsContent" to cmsContent(offer),
        ))
    }

    /** The offer's texts (data.json's bounceBackOffer cmsContent) in the shape of the offer's CmsContent. */
    private fun cmsContent(offer: JsonObject): JsonObject {
        val content = offer.obj("cmsContent") ?: JsonObject()
        return json(*listOf("claimCtaText", "claimInstructions", "confirmationCtaText", "confirmationDisclaimer", "description",
            "minimumAmountWarning", "heading", "offerConfirmationBody", "offerDisclaimer", "offerPanelBody", "primaryImageUrl",
            "serviceMethod", "subHeading", "templateId", "termsAndConditions", "title").map { it to content.str(it) }.toTypedArray())
    }

    /** A promo code for the order, valid from today for the offer's days. */
    private fun claimBounceBackOffer(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("bouceBackOfferClaimInput") ?: throw GraphqlError("bouceBackOfferClaimInput is required", "BAD_USER_INPUT")
        val offer = section(data).obj("bounceBackOffer")
        val guid = input.entrySet().firstNotNullOfOrNull { (key, value) ->
            value.takeIf { key.contains("guid", ignoreCase = true) && it.isJsonPrimitive }?.asString
        }
        val order = guid?.let { byActionTrack("tracker/$it", data) }
        if (offer == null || order == null) throw GraphqlError("No offer for this order", "OFFER_NOT_FOUND")
        val today = ZonedDateTime.now()
        return json("claimBounceBackOffer" to json(
            "startDate" to today.toLocalDate().toString(),
            "endDate" to today.plusDays(offer.get("validDays")?.asLong ?: 7L).toLocalDate().toString(),
            "promoCode" to "${offer.str("id")}-${order.storeOrderId.substringAfter('#')}",
            "email" to (input.str("email") ?: ""),
        ))
    }

    /** The surveys of data.json for a completed order. */
    private fun surveyInfo(variables: JsonObject, data: ServerData): JsonObject {
        val order = variables.str("actionTrack")?.let { byActionTrack(it, data) }
        val complete = order != null && stage(order, data).str("status") == "COMPLETE"
        return json("surveyInfo" to if (complete) section(data).objects("surveys") else emptyList())
    }

    // ---- orders and stages

    private fun section(data: ServerData): JsonObject =
        data.section("tracker") ?: throw GraphqlError("No tracker data", "INTERNAL_SERVER_ERROR")

    private fun placedOrders(data: ServerData): List<TrackedOrder> =
        generateSequence(FIRST_ORDER_NUMBER) { it + 1 }.take(MAX_PLACED).mapNotNull { number ->
            CheckoutOperations.order("$number")?.let { order -> placed(order) }
        }.toList()

    private fun placed(order: JsonObject): TrackedOrder {
        val storeOrderId = order.str("storeOrderId")!!
        val total = order.objects("payments").sumOf { it.get("amount")?.asDouble ?: 0.0 }
        val fee = if (order.str("serviceMethod") == ServerData.DELIVERY) AppServerStandIn.data.store(storeOrderId.substringBefore('#'))?.get("deliveryFee")?.asDouble ?: 0.0 else 0.0
        return TrackedOrder(
            storeId = storeOrderId.substringBefore('#'),
            storeOrderId = storeOrderId,
            storeOrderGuid = order.str("storeOrderGuid")!!,
            serviceMethod = order.str("serviceMethod") ?: "CARRYOUT",
            phone = order.str("phone"),
            description = order.objects("products").joinToString(", ") { it.str("name").orEmpty() },
            products = order.objects("products"),
            total = total,
            // what was paid beyond the lines and the delivery fee: the cart's tax
            tax = Math.round((total - order.objects("products").sumOf { it.get("price")?.asDouble ?: 0.0 } - fee) * 100) / 100.0,
        )
    }

    private fun seedOrders(data: ServerData): List<TrackedOrder> = section(data).objects("orders").map { seed ->
        val products = seed.objects("products")
        TrackedOrder(
            storeId = seed.str("storeId")!!,
            storeOrderId = seed.str("storeOrderId")!!,
            storeOrderGuid = seed.str("storeOrderGuid")!!,
            serviceMethod = seed.str("serviceMethod") ?: "CARRYOUT",
            phone = seed.str("phone"),
            description = products.joinToString(", ") { it.str("name").orEmpty() },
            products = products,
            total = products.sumOf { (it.get("price")?.asDouble ?: 0.0) * (it.get("quantity")?.asInt ?: 1) },
            tax = 0.0,
        )
    }

    private fun byStoreOrderId(storeOrderId: String?, data: ServerData): TrackedOrder? {
        if (storeOrderId.isNullOrBlank()) return null
        return CheckoutOperations.order(storeOrderId.substringAfter('#'))?.let { placed(it) }
            ?.takeIf { it.storeOrderId == storeOrderId }
            ?: seedOrders(data).firstOrNull { it.storeOrderId == storeOrderId }
    }

    private fun byActionTrack(actionTrack: String, data: ServerData): TrackedOrder? {
        val guid = actionTrack.substringAfterLast('/')
        return (placedOrders(data) + seedOrders(data)).firstOrNull { it.storeOrderGuid == guid }
    }

    private fun actionTrackOrder(variables: JsonObject, data: ServerData): TrackedOrder =
        variables.str("actionTrack")?.let { byActionTrack(it, data) }
            ?: throw GraphqlError("No order for ${variables.str("actionTrack")}", "ORDER_NOT_FOUND")

    /** Placed orders start when first tracked; seed orders were placed their placedMinutesAgo before the first look. */
    private fun startedAt(order: TrackedOrder, data: ServerData): Long = startedAt.computeIfAbsent(order.storeOrderId) {
        val ago = section(data).objects("orders").firstOrNull { it.str("storeOrderId") == order.storeOrderId }
            ?.get("placedMinutesAgo")?.asLong ?: 0L
        System.currentTimeMillis() - ago * minuteMillis
    }

    private fun minutes(order: TrackedOrder, data: ServerData): Long =
        (System.currentTimeMillis() - startedAt(order, data)) / minuteMillis + TrackerStandInClock.extraMinutes

    /** The stages of the order's service method: carryout orders skip the delivery-only ones. */
    private fun stages(order: TrackedOrder, data: ServerData): List<JsonObject> =
        section(data).objects("stages").filter { order.isDelivery || it.get("deliveryOnly")?.asBoolean != true }

    /** The last stage the order has reached. */
    private fun stage(order: TrackedOrder, data: ServerData): JsonObject {
        val elapsed = minutes(order, data)
        val all = stages(order, data)
        return all.lastOrNull { (it.get("afterMinutes")?.asLong ?: 0L) <= elapsed } ?: all.first()
    }

    /** A carryout order reads the stage's carryout text where it has one. */
    private fun message(stage: JsonObject, order: TrackedOrder, kind: String): String? =
        (if (!order.isDelivery) stage.str("carryout" + kind.replaceFirstChar { it.uppercase() }) else null) ?: stage.str(kind)

    private fun location(store: JsonObject, bearing: Int) = json(
        "latitude" to store.get("latitude").asDouble.toString(),
        "longitude" to store.get("longitude").asDouble.toString(),
        "bearing" to bearing,
    )

    private fun digits(phone: String?): String? = phone?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }

    /** The time as find my order's list shows it, as sent ("03/07/2024 at 11:41 AM"), in the store's time zone. */
    private fun clock(millis: Long, zone: String?): String =
        java.time.Instant.ofEpochMilli(millis).atZone(zone?.let { java.time.ZoneId.of(it) } ?: java.time.ZoneId.systemDefault()).format(SHOWN)

    private fun iso(millis: Long): String =
        ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneOffset.UTC).format(UTC)

    private const val MINUTE = 60_000L

    /** How long a tracker minute lasts: tracker.minuteMillis, else a minute. */
    private val minuteMillis: Long get() = System.getProperty("tracker.minuteMillis")?.toLongOrNull()?.takeIf { it > 0 } ?: MINUTE
    private const val FIRST_ORDER_NUMBER = 1001
    private const val MAX_PLACED = 500
}
