/*
 * Defines dot-separated error code strings for deal failures. Every constant except
 * CODE_DEAL_UNAUTHENTICATED shares its name with a DealsErrors entry.
 */
package com.bralenor.domcommons.domain.models.deal

const val CODE_DEAL_CONFLICT = "deal.conflict"
const val CODE_DEAL_ALTERNATE_SERVICE_METHOD = "deal.alternate.service.method"
const val CODE_DEAL_NO_FUTURE_ORDER_ALLOWED = "deal.no.future.orders.allowed"
const val CODE_DEAL_UNAVAILABLE_FOR_TIMING = "deal.unavailable.for.timing"
const val CODE_DEAL_NOT_FOUND = "deal.not.found"
const val CODE_DEAL_UNAUTHENTICATED = "loyalty.deals.user.unauthenticated"
const val CODE_DEAL_NOT_EFFECTIVE_OR_EXPIRED = "coupon.is.not.effective.or.expired"
