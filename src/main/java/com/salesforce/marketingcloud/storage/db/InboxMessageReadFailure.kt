/*
 * Singleton function returning the fixed message for a failed InboxMessage read from local
 * storage.
 */
package com.salesforce.marketingcloud.storage.db

internal object InboxMessageReadFailure : () -> String {
  override fun invoke() = "Failed to read InboxMessage from our local storage."
}
