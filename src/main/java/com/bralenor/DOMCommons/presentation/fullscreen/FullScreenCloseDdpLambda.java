/*
 * Carries the draft flag and the delegate into a one-argument callback. Each invoke passes both of
 * them, with its argument cast to CheckDraftDealResponse, to handleCheckDraftDealResult and
 * returns its result.
 */
package com.bralenor.domcommons.presentation.fullscreen;

import com.bralenor.domcommons.data.deal.CheckDraftDealResponse;

import kotlin.jvm.functions.Function1;

public final class FullScreenCloseDdpLambda implements Function1
{
    public final boolean isDraft;
    public final FullScreenDelegate delegate;

    public FullScreenCloseDdpLambda(boolean isDraft, FullScreenDelegate delegate) {
        this.delegate = delegate;
        this.isDraft = isDraft;
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument of any other type fails this cast with ClassCastException.
        return FullScreenDelegate$onCloseDDP$1.handleCheckDraftDealResult(delegate, isDraft, (CheckDraftDealResponse)arg);
    }
}
