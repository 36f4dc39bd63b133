/*
 * Enumerates the deal error kinds; GENERIC_ERROR is the only entry without a string constant of
 * the same name.
 */
package com.bralenor.domcommons.domain.models.deal

enum class DealsErrors {
    CODE_DEAL_CONFLICT,
    CODE_DEAL_ALTERNATE_SERVICE_METHOD,
    CODE_DEAL_NO_FUTURE_ORDER_ALLOWED,
    CODE_DEAL_UNAVAILABLE_FOR_TIMING,
    CODE_DEAL_NOT_FOUND,
    GENERIC_ERROR,
    CODE_DEAL_NOT_EFFECTIVE_OR_EXPIRED
}
