/*
 * Generic single-method converter from one type to another; usable as a lambda.
 */
package com.bralenor.domcommons.common

fun interface Mapper<From, To> {
    fun map(from: From): To
}
