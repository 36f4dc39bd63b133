/*
 * A mutable pair: an integer status code and an untyped extra payload.
 */
package com.bralenor.launcher

data class Status(var status: Int, var extra: Any?)
