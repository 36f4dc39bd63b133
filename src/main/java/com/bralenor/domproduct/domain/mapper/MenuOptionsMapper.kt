/*
 * Maps the query's menu options switcher into the domain model, translating the network switcher
 * type and passing it down to MenuOptionMapper for the values.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.type.SwitcherType
import com.bralenor.domproduct.domain.model.MenuOptions
import com.bralenor.domproduct.domain.model.MenuOptionsType

class MenuOptionsMapper(
    private val menuOptionMapper: MenuOptionMapper
) : Mapper<ProductBuilderQuery.MenuOptions?, MenuOptions?> {

    override fun map(from: ProductBuilderQuery.MenuOptions?): MenuOptions? {
        // This is computed before the null check, so a null source or any unlisted switcher type
        // falls back to MULTIPLE_PRODUCTS.
        val switcherType = when (from?.switcherType) {
            SwitcherType.SINGLE_BANNER -> MenuOptionsType.SINGLE_BANNER
            SwitcherType.MULTIPLE_PRODUCTS -> MenuOptionsType.MULTIPLE_PRODUCTS
            else -> MenuOptionsType.MULTIPLE_PRODUCTS
        }
        // A null source returns null. Otherwise the same type is stored and forwarded, so the
        // values follow their parent's layout.
        return from?.let { menuOption ->
            MenuOptions(
                id = menuOption.id,
                type = switcherType,
                label = menuOption.label,
                description = menuOption.description,
                scroll = menuOption.scroll,
                values = menuOptionMapper.map(menuOption.values, switcherType)
            )
        }
    }
}
