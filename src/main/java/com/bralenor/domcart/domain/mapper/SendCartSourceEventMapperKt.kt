/*
 * Gives a shorter name to a Mapper from non-null send-cart-source-event mutation data to a
 * nullable SendCartSource.
 */
package com.bralenor.domcart.domain.mapper

import com.bralenor.domcart.presentation.model.sendCartSource.SendCartSource
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation

/**
 * Its input is non-null, unlike the Data? input that SendCartSourceEventMapper accepts.
 */
typealias SendCartSourceEventResponseMapper =
    Mapper<SendCartSourceEventMutation.Data, SendCartSource?>
