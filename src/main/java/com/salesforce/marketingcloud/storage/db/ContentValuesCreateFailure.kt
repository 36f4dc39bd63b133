/*
 * Singleton function returning the fixed message for failing to build ContentValues while updating
 * an InboxMessage.
 */
package com.salesforce.marketingcloud.storage.db

internal object ContentValuesCreateFailure : () -> String {
  override fun invoke() =
      "Unable to create ContentValues for InboxMessage.  Update failed"
}
