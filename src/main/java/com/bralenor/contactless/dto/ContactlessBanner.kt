/*
 * Holds one banner message as an immutable string value.
 */
package com.bralenor.contactless.dto

data class ContactlessBanner(
  val message: String
) {
}
