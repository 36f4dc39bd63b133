/*
 * Adapts four ProductProviderImpl mapping methods to Kotlin's one-argument function type, so a
 * single class can be passed wherever a Function1 over query data is expected. Each instance holds
 * the provider and a fixed selector. invoke casts its argument to the query data type that the
 * selected mapper takes, then returns that mapper's result unchanged.
 */
package com.bralenor.domproduct.data.provider;

import com.bralenor.domnetworksdk.graphql.model.PreviousOrderPizzaModalQuery;
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderedProductsByCategoryQuery;
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery;

import kotlin.jvm.functions.Function1;

// Routes query data to the matching ProductProviderImpl mapper, chosen by index.
public final class ProductProviderDataFunction implements Function1 {
    /**
     * Set once in the constructor. 0 selects upsell products, 1 selects upsell product options,
     * and 2 selects the previous-order pizza modal. Every other value, including negatives and 4
     * or more, selects the previously ordered products mapper.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever static mapper runs, so each mapper works against
     * this one provider instance.
     */
    public final ProductProviderImpl provider;

    public ProductProviderDataFunction(ProductProviderImpl productProviderImpl, int i) {
        this.index = i;
        this.provider = productProviderImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 1 both expect UpsellProductOptionsQuery.Data, so the same query result can
        // yield two different mappings. If the data type does not match the index, the cast throws
        // ClassCastException, for example index 2 given UpsellProductOptionsQuery.Data. A null
        // argument passes the cast.
        switch (this.index) {
            case 0:
                return ProductProviderImpl.mapUpsellProducts(this.provider, (UpsellProductOptionsQuery.Data) obj);
            case 1:
                return ProductProviderImpl.mapUpsellProductOptions(this.provider, (UpsellProductOptionsQuery.Data) obj);
            case 2:
                return ProductProviderImpl.mapPreviousOrderPizzaModal(this.provider, (PreviousOrderPizzaModalQuery.Data) obj);
            default:
                return ProductProviderImpl.mapPreviousOrderedProducts(this.provider, (PreviousOrderedProductsByCategoryQuery.Data) obj);
        }
    }
}
