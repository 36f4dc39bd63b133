/*
 * Declares ArraysKt, an ArraysBase subclass whose private constructor blocks outside
 * instantiation.
 */
package kotlin.collections

class ArraysKt private constructor() : ArraysBase()
