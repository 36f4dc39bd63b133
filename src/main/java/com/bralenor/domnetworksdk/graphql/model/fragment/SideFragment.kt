/*
 * Models a side item with a required name, code and quantity, an optional nutrition wrapping a
 * NutritionFragment, and optional, null-tolerant disclaimer icons.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class SideFragment(val name: String, val code: String, val quantity: Int, val nutrition: 
        SideFragment.Nutrition?, val disclaimerIcons: List<SideFragment.DisclaimerIcon?>?) : Fragment.Data {
    data class Nutrition(val __typename: String, val nutritionFragment: NutritionFragment)

    data class DisclaimerIcon(val id: String?)
}
