/*
 * File names of the SharedPreferences and DataStore storage that DOMStorageDI opens.
 */
package com.bralenor.domstoragesdk.infrastructure.di

const val SHARED_PREFS_FILE_NAME = "com.vallerel_preferences"

const val DATASTORE_FILE_NAME = "datastore_preferences"
