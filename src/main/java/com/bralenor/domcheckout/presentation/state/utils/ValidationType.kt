/*
 * An empty marker interface, so enums like ContactInfoValidationType can be handled under one
 * validation type.
 */
package com.bralenor.domcheckout.presentation.state.utils

interface ValidationType
