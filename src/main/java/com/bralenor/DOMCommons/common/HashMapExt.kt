package com.bralenor.domcommons.common

/** Optimized way to solve the sumBy of hashmap **/
inline fun HashMap<String, Int>.fastSumBy(): Int {
    // Sums every value in the map; an empty map gives 0 and overflow wraps silently.
    var sum = 0
    val list = values.toList()

    for(index in list.indices)
        sum += list[index]

    return sum
}
