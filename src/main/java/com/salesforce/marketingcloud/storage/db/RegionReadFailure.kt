/*
 * Singleton function returning the fixed message for failing to read a region from the database.
 */
package com.salesforce.marketingcloud.storage.db

internal object RegionReadFailure : () -> String {
  override fun invoke() = "Unable to read region from DB"
}
