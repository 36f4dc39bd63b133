/*
 * Marker interface with no members that lets enums act as validation keys.
 */
package com.bralenor.domsettings.presentation.state.utils

interface ValidationType
