/*
 * Names the extensions entry that holds the server's error code.
 */
package com.bralenor.domnetworksdk.handler

const val EXTENSIONS_ERROR_CODE = "code"
