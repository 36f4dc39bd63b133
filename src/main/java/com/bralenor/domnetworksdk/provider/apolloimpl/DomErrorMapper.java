/*
 * Routes a DOMError to one of four static error callbacks on ApolloNetworkProvider, picked by the
 * variant fixed at construction, and returns that callback's result.
 */
package com.bralenor.domnetworksdk.provider.apolloimpl;

import com.bralenor.domnetworksdk.handler.DOMError;

import kotlin.jvm.functions.Function1;

public final class DomErrorMapper implements Function1 {

    public final ApolloNetworkProvider provider;

    // Selects which provider error callback receives the error.
    public final int variant;

    public DomErrorMapper(ApolloNetworkProvider provider, int variant) {

        this.variant = variant;

        this.provider = provider;
    }

    @Override
    public final Object invoke(Object error) {

        switch (variant) {

            case 0:
                return ApolloNetworkProvider.updateErrorCallback(provider, (DOMError) error);

            case 1:
                return ApolloNetworkProvider.deleteErrorCallback(provider, (DOMError) error);

            case 2:
                return ApolloNetworkProvider.addErrorCallback(provider, (DOMError) error);

            // Any variant other than 0, 1 or 2, negatives included, goes to the fetch callback.
            default:
                return ApolloNetworkProvider.fetchErrorCallback(provider, (DOMError) error);
        }
    }

}
