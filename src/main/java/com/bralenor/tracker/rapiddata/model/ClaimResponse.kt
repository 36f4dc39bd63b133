/*
 * Declares a memberless interface, so implementing it adds no methods, only a shared type.
 */
package com.bralenor.tracker.rapiddata.model

interface ClaimResponse
