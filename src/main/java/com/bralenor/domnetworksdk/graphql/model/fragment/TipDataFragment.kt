package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Tip information
 */
data class TipDataFragment(
  val threshold: Int,
  val percentages: List<Int>,
  val amount: List<Int>,
  val maxPercentage: Int
) : Fragment.Data
