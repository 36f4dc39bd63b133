/*
 * Caps the error list; a sixth register drops the oldest entry.
 */
package com.bralenor.domnetworksdk.handler.impl

internal const val LIST_MAX_SIZE = 5
