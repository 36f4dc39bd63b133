/*
 * Names the order lifecycle states in declaration order, which the comparison helpers use as rank,
 * and groups them into completed, canceled and stopped sets.
 */
package com.bralenor.dompiecraftdsm.components.tracker

enum class OrderStatus {
    INIT,
    ABANDONED,
    ORDER_ACCEPTED,
    FUTURE,
    BEING_TAKEN,
    MAKELINE,
    OVEN,
    BEING_ASSIGNED,
    ROUTING_STATION,
    OUT_THE_DOOR,
    COMPLETE,
    BAD,
    VOID,
    INACTIVE,
    ;

    fun isCompleted() = this == COMPLETE
    fun isCanceled() = this in listOf(ABANDONED, VOID, BAD)
    fun isStopped() = this in listOf(ABANDONED, COMPLETE, FUTURE, VOID, BAD)
    /**
     * Ranks by declaration order, so OVEN.isHigherThen(MAKELINE) is true; a null other gives false
     * here and in isLowerThen.
     */
    fun isHigherThen(other: OrderStatus?) = when (other) {
        null -> false
        else -> this > other
    }

    fun isLowerThen(other: OrderStatus?) = when (other) {
        null -> false
        else -> this < other
    }

    companion object {
        /**
         * Null maps to null, but an unmatched name throws from valueOf.
         */
        fun valueOfOrNull(name: String?) =
            when (name) {
                null -> null
                else -> valueOf(name)
            }
    }
}
