/*
 * Builds the wallet's repositories, use cases and bonus challenge view model on request, with no
 * caching, so each factory call wires fresh objects from the session it receives. Loyalty-backed
 * use cases each get a new loyalty repository made from the SDK manager factory's loyalty and
 * customer managers for that session. Use cases that need the promo presentation response take a
 * lambda rather than the value itself, so they read
 * session.digitalWalletSession?.promoPresentationResponse when they invoke it and get null if the
 * session has no wallet session. Callers need no setup or call order beyond passing a
 * MobileAppSession where asked.
 */
package com.bralenor.digitalwallet.di

import com.bralenor.MobileAppSession
import com.bralenor.config.RemoteConfiguration
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.data.bonuschallenge.BonusChallengeRepositoryImpl
import com.bralenor.digitalwallet.data.dominosdrops.DominosDropsRepository
import com.bralenor.digitalwallet.data.dominosdrops.DominosDropsRepositoryImpl
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyCompatImpl
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRedeemRepositoryImpl
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepositoryImpl
import com.bralenor.digitalwallet.data.oauth.DigitalWalletAuth
import com.bralenor.digitalwallet.data.oauth.DigitalWalletAuthImpl
import com.bralenor.digitalwallet.data.oauth.DigitalWalletCustomer
import com.bralenor.digitalwallet.data.oauth.DigitalWalletCustomerImpl
import com.bralenor.digitalwallet.data.promopresentation.DigitalWalletPromoPresentationRepositoryImpl
import com.bralenor.digitalwallet.data.service.DigitalWalletService
import com.bralenor.digitalwallet.domain.DigitalWalletActiveOffersUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletBadgeOfferCountUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletBonusChallengeUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletDominosDropsUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletHighlightOfferUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyBadgeOfferCountUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyEnrollmentUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyOfferLockerUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyProductsUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletPastOffersUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletPromoPresentationUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletRedeemUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletYTWTFilteringUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletActiveOffersMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletBonusChallengeMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.presentation.DigitalWalletBonusChallengeViewModel
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.helper.PreferenceProvider

/**
 * DI Manager for all programmatically supplied dependencies across DigitalWallet use cases and presentation layer components.
 * Basic non retained manual dependency injection.
 * Used as a mechanism to instantiate and get any DigitalWallet dependency as required, to avoid coupling and ease tests.
 */
internal object DigitalWalletDI {

    //region compat

    fun loyaltyRepository(
        loyaltyManager: LoyaltyManager,
        customerManager: CustomerManager,
    ): DigitalWalletLoyaltyRepository {
        // Creates a new repository on every call around the two managers given; every caller in
        // this object takes both from DominosSDK.getManagerFactory() for one session, so loyalty
        // and customer data stay tied to the same session.
        return DigitalWalletLoyaltyRepositoryImpl(loyaltyManager, customerManager)
    }

    /**
     * Private because only dominosDropsUseCase uses it; it fetches the preferences helper from
     * PreferenceProvider at the moment it is called.
     */
    private fun dominosDropsRepository(): DominosDropsRepository = DominosDropsRepositoryImpl(PreferenceProvider.getPreferencesHelper())

    //endregion

    //region shared dependencies
    fun digitalWalletCustomer(): DigitalWalletCustomer = DigitalWalletCustomerImpl()
    /**
     * Reads the storeProfile property of the session passed in at call time, so the result follows
     * whichever session the caller supplies.
     */
    fun storeProfile(session: MobileAppSession) = session.storeProfile
    fun digitalWalletAuth(): DigitalWalletAuth = DigitalWalletAuthImpl()
    /**
     * Hands out DigitalWalletAnalytics.Dependency; badgeOfferCountUseCase and dominosDropsUseCase
     * both take their analytics through this function.
     */
    fun digitalWalletAnalytics(): DigitalWalletAnalytics = DigitalWalletAnalytics.Dependency
    /**
     * This use case and the highlight use case below take no arguments, so each call just returns
     * a new instance.
     */
    fun digitalWalletYTWTFilteringUseCase() = DigitalWalletYTWTFilteringUseCase()
    fun digitalWalletHighlightOfferUseCase() = DigitalWalletHighlightOfferUseCase()
    /**
     * Delegates to Factory.remoteConfiguration on each call instead of holding a reference here.
     */
    fun remoteConfiguration(): RemoteConfiguration = Factory.remoteConfiguration
    //endregion

    //region ViewModels
    fun bonusChallengeViewModel(session: MobileAppSession) =
        DigitalWalletBonusChallengeViewModel(
            DigitalWalletBonusChallengeUseCase.with(
                BonusChallengeRepositoryImpl(PreferenceProvider.getPreferencesHelper()),
                DigitalWalletActiveOffersMapper
            ) { session.digitalWalletSession?.promoPresentationResponse },
            customer = digitalWalletCustomer()
        )
    //endregion

    //region Use case instance dependencies
    fun promoPresentationUseCase(session: MobileAppSession) = DigitalWalletPromoPresentationUseCase(
        DigitalWalletPromoPresentationRepositoryImpl(
            DataSourceFactory
                .digitalWalletDataSource
                .invoke(DigitalWalletService::class.java)
        ),
        loyaltyRepository(
            DominosSDK.getManagerFactory().getLoyaltyManager(session),
            DominosSDK.getManagerFactory().getCustomerManager(session)
        )
    )

    /**
     * Same repository wiring as the other loyalty use cases; loyaltyBadgeOfferCountUseCase also
     * builds one of these through this function.
     */
    fun loyaltyUseCase(session: MobileAppSession) = DigitalWalletLoyaltyUseCase(
        loyaltyRepository(
            DominosSDK.getManagerFactory().getLoyaltyManager(session),
            DominosSDK.getManagerFactory().getCustomerManager(session)
        )
    )

    /**
     * The seven influences are passed through in the order declared, with
     * DigitalWalletBonusChallengeMapper inserted between offerHighlightInfluence and
     * dominosDropsInfluence. dominosDropsInfluence is the only one mapping an offer to a
     * DigitalWalletFeedElement rather than to another offer. Reordering the arguments here would
     * hand the wrong influence to each slot of with(), since all but the last share one type and
     * the compiler cannot catch a swap.
     */
    fun activeOffersUseCase(
        session: MobileAppSession,
        buttonInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        stateInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        accessibilityInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        analyticsInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        loyaltyLockerOfferInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        offerHighlightInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        dominosDropsInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletFeedElement>,
    ) = DigitalWalletActiveOffersUseCase.with(
        buttonInfluence,
        stateInfluence,
        accessibilityInfluence,
        analyticsInfluence,
        loyaltyLockerOfferInfluence,
        offerHighlightInfluence,
        DigitalWalletBonusChallengeMapper,
        dominosDropsInfluence
    ) { session.digitalWalletSession?.promoPresentationResponse }

    /**
     * Takes only the accessibility influence and the same lazy promo presentation lambda as
     * activeOffersUseCase, so both read one shared session response.
     */
    fun pastOffersUseCase(session: MobileAppSession, accessibilityInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>) =
        DigitalWalletPastOffersUseCase.with(accessibilityInfluence) { session.digitalWalletSession?.promoPresentationResponse }

    /**
     * The customer is cast with as?, so any customer from CustomerAgent that is not an
     * AuthorizedCustomer reaches the use case as null rather than throwing here.
     */
    fun digitalWalletLoyaltyProductsUseCase(session: MobileAppSession) = DigitalWalletLoyaltyProductsUseCase(
        DataSourceFactory.loyaltyPromoPresentation,
        CustomerAgent.getCustomer(session) as? AuthorizedCustomer,
        loyaltyRepository(
            DominosSDK.getManagerFactory().getLoyaltyManager(session),
            DominosSDK.getManagerFactory().getCustomerManager(session)
        ),
        DigitalWalletLoyaltyCompatImpl()
    )

    /**
     * Wired like loyaltyUseCase; the enrollment use case gets only the loyalty repository.
     */
    fun loyaltyEnrollmentUseCase(session: MobileAppSession) = DigitalWalletLoyaltyEnrollmentUseCase(
        loyaltyRepository(
            DominosSDK.getManagerFactory().getLoyaltyManager(session),
            DominosSDK.getManagerFactory().getCustomerManager(session)
        )
    )

    /**
     * Unlike the other loyalty use cases this one skips loyaltyRepository and builds a redeem
     * repository from the session's store profile and a LoyaltyHelper created for that same
     * session.
     */
    fun loyaltyRedeemUseCase(session: MobileAppSession): DigitalWalletRedeemUseCase {
        val helper = LoyaltyHelper(session)
        return DigitalWalletRedeemUseCase(DigitalWalletLoyaltyRedeemRepositoryImpl(session.storeProfile, helper))
    }

    /**
     * Builds its own offer locker use case through digitalWalletLoyaltyOfferLockerUseCase, so each
     * badge use case gets a separate loyalty repository instead of sharing one.
     */
    fun badgeOfferCountUseCase(session: MobileAppSession) =
        DigitalWalletBadgeOfferCountUseCase(
            digitalWalletLoyaltyOfferLockerUseCase(session),
            DigitalWalletActiveOffersMapper,
            digitalWalletAnalytics()
        )

    /**
     * Pairs a fresh loyalty repository with a new DigitalWalletLoyaltyCompatImpl;
     * badgeOfferCountUseCase calls this function to get one.
     */
    fun digitalWalletLoyaltyOfferLockerUseCase(session: MobileAppSession) = DigitalWalletLoyaltyOfferLockerUseCase(
        loyaltyRepository(
            DominosSDK.getManagerFactory().getLoyaltyManager(session),
            DominosSDK.getManagerFactory().getCustomerManager(session)
        ),
        DigitalWalletLoyaltyCompatImpl()
    )

    /**
     * Wraps a new loyaltyUseCase for the same session, so one call here creates this use case, a
     * loyalty use case and the repository under it.
     */
    fun loyaltyBadgeOfferCountUseCase(session: MobileAppSession) = DigitalWalletLoyaltyBadgeOfferCountUseCase(
        loyaltyUseCase(session),
        DigitalWalletLoyaltyCompatImpl()
    )

    /**
     * Needs no session: the drops repository reads preferences, and analytics comes from
     * digitalWalletAnalytics.
     */
    fun dominosDropsUseCase() = DigitalWalletDominosDropsUseCase(
        dominosDropsRepository(),
        digitalWalletAnalytics()
    )
    //endregion
}
