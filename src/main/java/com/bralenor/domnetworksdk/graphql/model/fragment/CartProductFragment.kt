/*
 * Holds one cart line item as Apollo fragment data: quantity, sku and id are required, and every
 * other field is nullable. The nested wrappers pair a __typename with another fragment's data.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class CartProductFragment(
   val quantity:Int,
   val sku:String,
   val name:String?,
   val productCode:String?,
   val productType:String?,
   val description:String?,
   val imageUrl:String?,
   val id:String,
   val price:Double?,
   val freeProductLabel:String?,
   val specialInstructions:String?,
   val sides:List<Side>?,
   val nutrition:Nutrition?,
   val sodiumWarningEnabled:Boolean?,
   val inlineUpsell:InlineUpsell?,
   val disclaimerIcons:List<DisclaimerIcon>?
):Fragment.Data{
    /**
     * Each side wraps a SideFragment rather than copying its fields.
     */
    data class Side(
        val __typename:String,
        val sideFragment:SideFragment
    )

    data class Nutrition(
        val __typename:String,
        val nutritionFragment: NutritionFragment
    )

    /**
     * The inner field needs the fully qualified name because this nested InlineUpsell shadows the
     * top-level type of the same name.
     */
    data class InlineUpsell(
        val __typename:String,
        val inlineUpsell: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell
    )

    data class DisclaimerIcon(
        val id:String?
    )
}
