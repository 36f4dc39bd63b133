/*
 * Holds four optional donation tracker values: title, status and footer as strings, and
 * percentRaised as a Double.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class StJudeDonationTrackerFragment(
  val title: String?,
  val status: String?,
  val percentRaised: Double?,
  val footer: String?
) : Fragment.Data
