package com.bralenor.domstoragesdk.data.storageproviderimpl

/**
 * Key for storing and retrieving the OAuth token in SharedPreferences.
 */
const val AUTH_TOKEN = "oauth_token"
