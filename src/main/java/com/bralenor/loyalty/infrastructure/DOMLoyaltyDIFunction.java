/*
 * Supplies Koin definitions for the loyalty module from a single Function2 class. Each instance
 * carries only an index, which selects the DOMLoyaltyDI factory it calls. invoke casts its two
 * arguments to a Koin Scope and an org.koin.core.parameter.a, then delegates and returns the
 * factory's result unchanged. Indexes 0 through 28 each have an explicit case, and any other value
 * builds the reward group UI model mapper.
 */
package com.bralenor.loyalty.infrastructure;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class DOMLoyaltyDIFunction implements Function2 {
    // Selects which DOMLoyaltyDI definition this function provides.
    public final int index;

    public DOMLoyaltyDIFunction(int index) {
        this.index = index;
    }


    @Override
    public final Object invoke(Object scope, Object params) {
        // The cases are listed out of numeric order, so search for a number to find its
        // definition. The casts throw ClassCastException if other argument types arrive. Because
        // the result is typed Object, an instance built with the wrong index returns another
        // provider's object without any error here, and the mismatch only surfaces where the
        // result is used.
        switch (this.index) {
            case 8:
                // Release-flag use cases are spread over indexes 7, 8, 9, 11, 13, 18, 19 and 22.
                // Each has its own case even though all share the same argument handling.
                return DOMLoyaltyDI.provideGuestBannerReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 19:
                return DOMLoyaltyDI.provideAvailableRewardsAndDealsCounterReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 16:
                return DOMLoyaltyDI.provideGetLoyaltyQuestionsAndAnswersUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 13:
                return DOMLoyaltyDI.provideLoyaltyRewardsNewTagReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 21:
                return DOMLoyaltyDI.provideLoyaltyRewardsValidationUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 6:
                return DOMLoyaltyDI.provideGetLoyaltyDealsUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 28:
                // Mapper indexes come in data and UI-model forms: rewards at 3 and 5 with the UI
                // mapper at 28, points at 12 and 27, questions and answers at 23 and 26, and
                // reward groups at 4 with the UI mapper on the default branch.
                return DOMLoyaltyDI.provideLoyaltyRewardUiModelMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 15:
                return DOMLoyaltyDI.provideGetLoyaltyRewardsUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 7:
                return DOMLoyaltyDI.provideMyPerksEnabledReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 22:
                return DOMLoyaltyDI.provideInfoDealTypeReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 2:
                // Indexes 2 and 0 both produce deals UI model mappers, from
                // provideLoyaltyDealsUiModelMapper and provideLoyaltyDealsUiModelDefaultMapper
                // respectively. Swapping the two numbers compiles and runs but uses the other
                // factory.
                return DOMLoyaltyDI.provideLoyaltyDealsUiModelMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 3:
                return DOMLoyaltyDI.provideLoyaltyRewardsMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 5:
                return DOMLoyaltyDI.provideLoyaltyRewardMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 17:
                return DOMLoyaltyDI.provideGetLoyaltyAvailabilityCountersUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 0:
                return DOMLoyaltyDI.provideLoyaltyDealsUiModelDefaultMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 23:
                return DOMLoyaltyDI.provideLoyaltyQuestionsAndAnswersMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 1:
                return DOMLoyaltyDI.provideCommonLoyaltyProvider(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 20:
                return DOMLoyaltyDI.provideBandJumperInitialUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 12:
                return DOMLoyaltyDI.provideLoyaltyPointsMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 25:
                return DOMLoyaltyDI.provideLoyaltyAvailabilityCountersMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 14:
                return DOMLoyaltyDI.provideGetLoyaltyNextStepUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            // Reached only by indexes outside 0 to 28, since each of those has its own case. The
            // reward group UI model mapper therefore answers to 29, to -1 and to any larger value
            // alike.
            default:
                return DOMLoyaltyDI.provideLoyaltyRewardGroupUiModelMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 18:
                return DOMLoyaltyDI.provideMyDealsAndRewardsGuestPageReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 10:
                return DOMLoyaltyDI.provideGenerateHandoffCodeUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 4:
                return DOMLoyaltyDI.provideLoyaltyRewardGroupMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 26:
                return DOMLoyaltyDI.provideLoyaltyQuestionsAndAnswersUiModelMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 9:
                return DOMLoyaltyDI.provideEarlyAccessGuestPageReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 11:
                return DOMLoyaltyDI.provideMyPerksDefaultCardReleaseFlagUseCase(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 27:
                return DOMLoyaltyDI.provideLoyaltyPointsUiModelMapper(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );

            case 24:
                // Index 24 is the only case whose factory name points to a view model rather than
                // a use case, mapper or provider.
                return DOMLoyaltyDI.provideLoyaltyViewModel(
                        (Scope) scope, (org.koin.core.parameter.a) params
                );
        }
    }
}
