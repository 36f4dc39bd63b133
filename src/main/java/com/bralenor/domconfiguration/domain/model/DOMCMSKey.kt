/*
 * Contract for any type that exposes a single string key through key.
 */
package com.bralenor.domconfiguration.domain.model

interface DOMCMSKey {
    val key: String
}
