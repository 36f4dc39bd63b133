/*
 * Groups three Options entries, any of which may be absent.
 */
package com.bralenor.breadburn

class Offers(
    val aaa: Options?,
    val aaa2: Options?,
    val tots: Options?
)
