/*
 * Sends two StJudeRoundUp cart mutations through NetworkProvider.update, each keyed by the current
 * store id and cart id. Both ids are read again on every call, and a missing id is sent as an
 * empty string rather than failing.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.bralenor.domcheckout.data.providers.StJudeRoundUpCheckoutDataProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation
import com.bralenor.domnetworksdk.graphql.model.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

internal class StJudeRoundUpCheckoutDataProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : StJudeRoundUpCheckoutDataProvider {
    /**
     * A null cart id from storage becomes "", so the mutations always receive a non-null String.
     */
    private suspend fun getCartId(): String {
        return storageInteractor.getCartId()?: ""
    }
    /**
     * A null store info or a null id both fall through to "".
     */
    private suspend fun getStoreId(): String {
        return getInfoStoreUseCase.get().let { info -> info?.id } ?: ""
    }

    override suspend fun addStJudeRoundUpToCart(setStJudeRoundUpTrueInProfile: Boolean): NetworkResult<AddStJudeRoundUpToCartUpdateProfileMutation.Data> {
        return networkProvider.update(
            AddStJudeRoundUpToCartUpdateProfileMutation(
                storeId = getStoreId(),
                cartId = getCartId(),
                setStJudeRoundUpTrueInProfile = setStJudeRoundUpTrueInProfile
            )
        )
    }

    /**
     * This returns the mutation's data and, like addStJudeRoundUpToCart, is sent with update
     * rather than fetch.
     */
    override suspend fun getStJudeRoundUpCheckoutData(): NetworkResult<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data> {
        return networkProvider.update(
            AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation(
                storeId = getStoreId(),
                cartId = getCartId(),
            )
        )
    }
}
