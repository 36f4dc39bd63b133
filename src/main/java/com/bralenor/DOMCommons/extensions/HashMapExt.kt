/*
 * Sums all values of a String-to-Int map. An empty map gives 0, and a sum past Int.MAX_VALUE wraps
 * around.
 */
package com.bralenor.domcommons.extensions

fun HashMap<String,Int>.fastSumBy(): Int {
    var sum = 0
    val list = values.toList()
    val enumerator = list.indices
    for (index in enumerator) {
        sum += list[index]
    }
    return sum
}
