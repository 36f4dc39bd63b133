// Part of the app-server stand-in (AppServerStandIn.kt): the rewards operations (points, rewards and their groups,
// member deals and perks, next step of a reward, reward validation, availability counters, the FAQ, the partner
// hand-off code), answered from data.json's "loyalty" part for the member signed in (ProfileOperations). A member
// earns pointsPerOrder for each order of at least minimumOrderTotal: completed orders give vested points, pending ones
// pending points. A reward is a deal of data.json's "deals" with loyaltyPoints; it is unlocked at that many points.
package stubs.server

import com.google.gson.JsonObject
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

internal object LoyaltyOperations {
    /** The e-mail of the member of the request's session (ProfileOperations); null: a guest. */
    val signedInEmail: String?
        get() = ProfileOperations.signedInEmail

    val operations: Map<String, Operation> = mapOf(
        "LoyaltyPoint" to ::points,
        "LoyaltyRewards" to ::rewards,
        "LoyaltyDeals" to ::deals,
        "LoyaltyNextStep" to ::nextStep,
        "RewardsValidation" to ::rewardsValidation,
        "LoyaltyAvailabilityCounters" to ::counters,
        "MyDealsAndRewardsFaq" to ::faq,
        "GenerateHandoffCode" to ::handoffCode,
        "AddCouponToCart" to ::addCouponToCart,
    )

    private class Balance(val vested: Int, val pending: Int)

    private fun loyalty(data: ServerData): JsonObject =
        data.section("loyalty") ?: throw GraphqlError("No rewards program", "NOT_FOUND")

    private fun member(data: ServerData): JsonObject {
        val loyalty = loyalty(data)
        val email = signedInEmail ?: throw GraphqlError("Sign in to see your rewards", "loyalty.deals.user.unauthenticated")
        return loyalty.objects("customers").firstOrNull { it.str("email").equals(email, ignoreCase = true) }
            ?: throw GraphqlError("$email is not a rewards member", "loyalty.deals.user.unauthenticated")
    }

    private fun balance(data: ServerData): Balance {
        val loyalty = loyalty(data)
        val perOrder = loyalty.get("pointsPerOrder").asInt
        val minimum = loyalty.get("minimumOrderTotal").asDouble
        val member = member(data)
        val earning = member.objects("orders").filter { it.get("total").asDouble >= minimum }
        val vested = perOrder * earning.count { it.str("status") == "COMPLETE" } - (member.get("redeemedPoints")?.asInt ?: 0)
        return Balance(vested, perOrder * earning.count { it.str("status") == "PENDING" })
    }

    private fun rewardDeals(data: ServerData): List<JsonObject> = data.deals.filter { it.has("loyaltyPoints") }

    private fun cost(deal: JsonObject?): Int = deal?.get("loyaltyPoints")?.asInt ?: 0

    private fun points(variables: JsonObject, data: ServerData): JsonObject {
        val balance = balance(data)
        val messages = loyalty(data).obj("messages")
        val canRedeem = rewardDeals(data).any { cost(it) <= balance.vested }
        return json("loyaltyPoints" to json(
            "pendingPointBalance" to balance.pending,
            "vestedPointBalance" to balance.vested,
            "title" to messages?.str("title"),
            "message" to null,
            "congratsText" to if (canRedeem) messages?.str("congrats") else null,
            "cart" to null,
        ))
    }

    private fun rewards(variables: JsonObject, data: ServerData): JsonObject {
        val vested = balance(data).vested
        val lockedText = loyalty(data).obj("messages")?.str("lockedText")
        val groups = loyalty(data).objects("rewardGroups").map { group ->
            val locked = vested < group.get("points").asInt
            json(
                "name" to group.str("name"),
                "description" to group.str("description"),
                "locked" to locked,
                "cartDealLimitReached" to false,
                "rewards" to group.strings("rewards").mapNotNull { code -> data.deals.firstOrNull { it.str("code") == code } }.map { deal ->
                    json(
                        "code" to deal.str("code"), "name" to deal.str("name"), "points" to cost(deal), "quantity" to 1,
                        "limitPerOrder" to 1, "hasSlots" to deal.objects("slots").isNotEmpty(), "tileType" to "LOYALTY",
                        "description" to deal.str("description"), "ribbonText" to null, "daysRemainingText" to null,
                        "showDaysRemainingText" to false, "termsAndConditions" to deal.str("description"),
                        "termsAndConditionsLink" to null, "disclaimer" to null, "locked" to locked,
                        "lockedText" to if (locked) lockedText else null, "status" to if (locked) "LOCKED" else "AVAILABLE",
                        "type" to "PROMOCODE", "imageBase" to image("/images/loyalty/${deal.str("code")}.png")?.apply { remove("altText") },
                        "availability" to null, "tags" to null,
                    )
                },
            )
        }
        return json("loyaltyRewards" to json("market" to "US", "language" to "en", "collapsed" to false, "rewardGroups" to groups))
    }

    private fun deals(variables: JsonObject, data: ServerData): JsonObject {
        member(data)
        return json("loyaltyDeals" to loyalty(data).objects("memberDeals").map { deal ->
            json(
                "code" to deal.str("code"), "name" to deal.str("name"), "points" to 0, "quantity" to 1, "limitPerOrder" to 1,
                "hasSlots" to (deal.get("hasSlots")?.asBoolean ?: false), "tileType" to "LOYALTY",
                "description" to deal.str("description"), "isMemberOnlyOffer" to true, "showMemberOnlyOfferBanner" to true,
                "ribbonText" to null, "daysRemainingText" to null, "showDaysRemainingText" to false,
                "termsAndConditions" to deal.str("termsAndConditions"), "termsAndConditionsLink" to null, "disclaimer" to null,
                "locked" to false, "lockedText" to null, "status" to "AVAILABLE", "type" to deal.str("type"),
                "cartDealLimitReached" to false, "isPerk" to (deal.get("isPerk")?.asBoolean ?: false),
                "imageBase" to image(deal.str("image"), deal.str("name")), "imageBase2" to null,
                "availabilityText" to null, "showAvailabilityText" to false, "footerText" to null,
                "startScreenFooterText" to null, "ordersCompleted" to null, "ordersCriteria" to null, "ordersPending" to null,
                "challengeStatus" to null, "availability" to null, "button" to deal.str("buttonLabel"), "titleImageBase" to null,
            )
        })
    }

    /** What the app opens to fill the deal's first slot: the product when one fits, its category, or the category list. */
    private fun nextStep(variables: JsonObject, data: ServerData): JsonObject {
        val code = variables.str("couponCode")
        val deal = data.deals.firstOrNull { it.str("code").equals(code, ignoreCase = true) }
            ?: throw GraphqlError("No deal $code", "deal.not.found")
        val slot = deal.objects("slots").firstOrNull()
        val (action, id, label) = slot?.let { DealsOperations.slotStep(it, data) } ?: Triple("ADD_DEAL_TO_CART", null, null)
        return json("loyaltyNextStep" to json(
            "couponCode" to deal.str("code"),
            "name" to deal.str("name"),
            "slotCode" to slot?.str("code"),
            "action" to action,
            "actionLabel" to label,
            "actionId" to id,
            "callout" to loyalty(data).obj("messages")?.str("nextStepCallout"),
            "calloutInProgress" to null,
            "hasPoints" to (deal.str("code") !in CartOperations.dealCodes(variables.str("cartId")) && unspent(data, variables.str("cartId")) >= cost(deal)),
            "hasEligibleItem" to false,
        ))
    }

    /** The member's points less those of the rewards already in the cart [cartId]. */
    private fun unspent(data: ServerData, cartId: String?): Int =
        balance(data).vested - CartOperations.dealCodes(cartId).sumOf { code -> cost(data.deals.firstOrNull { it.str("code") == code }) }

    /**
     * Refuses a reward unless a signed-in member has its points beside the rewards already in the cart [cartId]: [deal]
     * when it is added (a deal that is no reward, or one in the cart already, passes), else the cart's rewards (placing it).
     */
    internal fun checkRewards(data: ServerData, cartId: String?, deal: JsonObject? = null) {
        val adding = deal?.takeUnless { it.str("code") in CartOperations.dealCodes(cartId) }
        val rewards = if (deal != null) listOfNotNull(adding) else CartOperations.dealCodes(cartId).mapNotNull { code -> data.deals.firstOrNull { it.str("code") == code } }
        if (rewards.any { it.has("loyaltyPoints") } && unspent(data, cartId) < cost(adding)) {
            throw GraphqlError(loyalty(data).obj("messages")?.str("lockedText") ?: "Not enough points yet", "BAD_USER_INPUT")
        }
    }

    /**
     * A reward is valid for the store when it exists, the store offers one of its service methods and the member has its
     * points beside the rewards already in the cart.
     */
    private fun rewardsValidation(variables: JsonObject, data: ServerData): JsonObject {
        val store = data.store(variables.str("storeId")) ?: throw GraphqlError("No store ${variables.str("storeId")}", "STORE_NOT_FOUND")
        val deal = data.deals.firstOrNull { it.str("code").equals(variables.str("dealCode"), ignoreCase = true) }
        val valid = deal != null && deal.strings("serviceMethods").any { it in store.strings("serviceMethods") } &&
            unspent(data, variables.str("cartId")) >= cost(deal)
        return json("rewardValidations" to valid)
    }

    /**
     * A coupon (a reward, or a deal) added with the product the builder made for it: the product fills the deal's open
     * slot (of an empty draft, for a deal not yet in the cart) and the deal joins the cart; a reward needs the member's
     * points for it beside the rewards in the cart.
     */
    private fun addCouponToCart(variables: JsonObject, data: ServerData): JsonObject {
        val cartId = variables.str("cartId") ?: throw GraphqlError("cartId is required", "BAD_USER_INPUT")
        val code = variables.str("couponCode") ?: throw GraphqlError("couponCode is required", "BAD_USER_INPUT")
        val deal = data.deals.firstOrNull { it.str("code").equals(code, ignoreCase = true) } ?: throw GraphqlError("No deal $code", "deal.not.found")
        checkRewards(data, cartId, deal)
        variables.obj("addToCartInput")?.let { item ->
            if (deal.str("code") !in CartOperations.dealCodes(cartId)) DealsOperations.clear(cartId, deal.str("code")!!, null)
            DealsOperations.fillNextSlot(data, cartId, deal.str("code")!!, item.str("productCode")!!, item.str("size"), item)
        }
        val dealCartInput = json("storeId" to variables.str("storeId"), "cartId" to cartId, "dealCode" to deal.str("code"))
        CartOperations.operations.getValue("AddDeal")(json("dealCartInput" to dealCartInput), data)
        return json("addCouponToCart" to json("addDeal" to true, "message" to null))
    }

    private fun counters(variables: JsonObject, data: ServerData): JsonObject {
        val vested = balance(data).vested
        val rewards = rewardDeals(data).count { cost(it) <= vested }
        val memberDeals = loyalty(data).objects("memberDeals")
        val perks = memberDeals.count { it.get("isPerk")?.asBoolean == true }
        val deals = memberDeals.size - perks
        return json("loyaltyAvailabilityCounters" to json(
            "rewardsCounter" to rewards, "myDealsCounter" to deals, "myPerksCounter" to perks, "totalCounter" to rewards + deals + perks,
        ))
    }

    private fun faq(variables: JsonObject, data: ServerData): JsonObject {
        val faq = loyalty(data).obj("faq")
        fun entries(name: String) = faq?.objects(name).orEmpty().map { json("question" to it.str("question"), "answer" to json("text" to it.str("answer"))) }
        return json("myDealsAndRewardsFaq" to json("programDetails" to entries("programDetails"), "faqs" to entries("faqs")))
    }

    /** A one-time code for the partner's game, tied to the member and the request, valid for the configured minutes. */
    private fun handoffCode(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val requestId = input.str("requestId") ?: throw GraphqlError("requestId is required", "BAD_USER_INPUT")
        val handoff = loyalty(data).obj("handoff") ?: throw GraphqlError("No partner hand-off", "NOT_FOUND")
        val code = UUID.nameUUIDFromBytes("${member(data).str("email")}|$requestId".toByteArray()).toString().take(8).uppercase()
        val expiresAt = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(handoff.get("validMinutes").asLong)
        return json("generateHandoffCode" to json(
            "requestId" to requestId,
            "oneTimeUseCode" to code,
            "expiresAt" to expiresAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            "partnerStartUrl" to "${handoff.str("partnerStartUrl")}?code=$code&promotion=${input.str("promotionId").orEmpty()}",
        ))
    }

    private fun image(url: String?, altText: String? = null): JsonObject? =
        url?.let { json("url" to it, "focalPointX" to 0, "focalPointY" to 0, "altText" to altText) }
}
