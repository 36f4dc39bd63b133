/*
 * The Salesforce implementation sends each value's enum name as the attribute string.
 */
package com.bralenor.domprofile.domain.interactor

enum class PushValue {
    SUBSCRIBED,
    OPTED_IN,
    UNSUBSCRIBED
}
