/*
 * Default values and the pause before stopping used by the tracker polling manager.
 */
package com.bralenor.domcommons.common.pollingmanager

private const val DEFAULT_POLLING_DELAY: Long = 5000
private const val STOP_DELAY: Long = 1000
private const val DEFAULT_ACTION_TRACK: String = ""
