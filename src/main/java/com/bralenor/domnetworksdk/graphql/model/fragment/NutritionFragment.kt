/*
 * Holds one optional calories value, as a string, for a GraphQL fragment.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class NutritionFragment(val calories: String?) : Fragment.Data
