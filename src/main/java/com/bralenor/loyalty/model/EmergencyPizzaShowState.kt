/*
 * An inline wrapper for a nullable state string, which asState turns into a show state.
 */
package com.bralenor.loyalty.model

@JvmInline
value class EmergencyPizzaShowState(val state: String?)
