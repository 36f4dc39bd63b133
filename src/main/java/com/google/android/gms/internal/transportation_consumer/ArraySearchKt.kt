package com.google.android.gms.internal.transportation_consumer

inline fun SortedIndexHolder.binarySearchIndex(value: Int): Int {
  val indices = sortedIndices()
  val count = entries().size
  // The stored indices are compared against value + 1, so value 2 looks for 3. With indices [1, 3,
  // 5], value 2 returns 1 and value 3 returns 2.
  val key = value + 1
  var low = 0
  var high = count - 1
  // Binary search over the first [count] indices; a miss yields the insertion point.
  while (low <= high) {
    val mid = (low + high) ushr 1
    val midValue = indices[mid]
    when {
      midValue < key -> low = mid + 1
      midValue > key -> high = mid - 1
      else -> return mid
    }
  }
  // On a miss, low is where key would be inserted to keep the searched range sorted.
  return low
}
