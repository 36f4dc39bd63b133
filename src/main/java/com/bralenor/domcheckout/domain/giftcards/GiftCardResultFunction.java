/*
 * Maps a GraphQL gift-card result through a static mapper on the given use case, picked by
 * caseIndex: 0 maps a balance inquiry, and any other index maps an apply suggestion.
 */
package com.bralenor.domcheckout.domain.giftcards;

import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery;
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery;

import kotlin.jvm.functions.Function1;

public final class GiftCardResultFunction implements Function1 {
    public final GiftCardsUseCaseImpl useCase;
    public final int caseIndex;
    public GiftCardResultFunction(GiftCardsUseCaseImpl useCase,  int caseIndex) {
        this.caseIndex = caseIndex;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every index except 0, including negatives, falls to the apply-suggestion mapper, so p0
        // must then be that query's Data or the cast throws ClassCastException.
        switch(caseIndex) {
            case 0: {
                return GiftCardsUseCaseImpl.mapGiftCardBalanceInquiry(useCase,
                        (GiftCardBalanceInquiryQuery.Data) p0);
            }
            default: {
                return GiftCardsUseCaseImpl.mapGiftCardBalanceApplied(useCase,
                        (GiftCardBalanceApplySuggestionQuery.Data) p0);
            }
        }
    }
}
