/*
 * Holds two optional strings, text and style, as Apollo fragment data.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class TagsFragment(
    val text: String?,
    val style: String?
) : Fragment.Data
