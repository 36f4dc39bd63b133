/*
 * Exposes one internal string per loyalty mapper class, each holding that class's fully qualified
 * JVM name, and is visible only inside this module. The first group names domain-layer mappers and
 * the second names presentation-layer UI model mappers. The strings carry no behaviour of their
 * own. Because ::class.java.name is not a compile-time constant, these are plain vals rather than
 * const vals, so they cannot be used as annotation arguments. All of them are computed together
 * when the file's top-level properties are first initialized.
 */
package com.bralenor.loyalty.infrastructure

import com.bralenor.domcommons.domain.mappers.loyalty.LoyaltyPointsMapper
import com.bralenor.loyalty.domain.mappers.GenerateHandoffCodeMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyAvailabilityCountersMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyDealsMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyNextStepMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyQuestionsAndAnswersMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardGroupMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardsMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardsValidationResponseMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyPointsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyQuestionsAndAnswersUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardGroupUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelBandJumperMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelDefaultMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelMemberExclusiveMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelPerkMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelPerkWorldCupMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDropsUiModelMapper

/**
 * Each value is the fully qualified class name, such as
 * "com.bralenor.loyalty.domain.mappers.GenerateHandoffCodeMapper". It is derived from the class
 * itself, so renaming or moving a mapper changes the string with it. Two entries can only be equal
 * if they name the same class.
 */
internal val generateHandoffCodeMapper = GenerateHandoffCodeMapper::class.java.name

/**
 * Domain mappers from com.bralenor.loyalty.domain.mappers, so this value is
 * "com.bralenor.loyalty.domain.mappers.LoyaltyDealsMapper".
 */
internal val loyaltyDealsMapper = LoyaltyDealsMapper::class.java.name
internal val loyaltyNextStepMapper = LoyaltyNextStepMapper::class.java.name
internal val loyaltyAvailabilityCountersMapper = LoyaltyAvailabilityCountersMapper::class.java.name
/**
 * This mapper is imported from domcommons, so its value is
 * "com.bralenor.domcommons.domain.mappers.loyalty.LoyaltyPointsMapper", not a loyalty-package name.
 */
internal val loyaltyPointsMapper = LoyaltyPointsMapper::class.java.name
internal val loyaltyQuestionsAndAnswersMapper = LoyaltyQuestionsAndAnswersMapper::class.java.name
internal val loyaltyRewardGroupMapper = LoyaltyRewardGroupMapper::class.java.name
internal val loyaltyRewardMapper = LoyaltyRewardMapper::class.java.name
internal val loyaltyRewardsMapper = LoyaltyRewardsMapper::class.java.name
internal val loyaltyRewardsValidationResponseMapper = LoyaltyRewardsValidationResponseMapper::class.java.name

/**
 * Presentation mappers start here. Those imported from the deals subpackage carry ".deals." in
 * their value, so this one is
 * "com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelMapper", and the
 * member-exclusive, band-jumper, perk and perk-world-cup variants differ from it only in the final
 * segment.
 */
internal val loyaltyDealsUiModelMapper = LoyaltyDealsUiModelMapper::class.java.name
internal val loyaltyDealsUiModelMemberExclusiveMapper =
    LoyaltyDealsUiModelMemberExclusiveMapper::class.java.name
internal val loyaltyDealsUiModelBandJumperMapper =
    LoyaltyDealsUiModelBandJumperMapper::class.java.name
internal val loyaltyDealsUiModelPerkMapper = LoyaltyDealsUiModelPerkMapper::class.java.name
internal val loyaltyDealsUiModelPerkWorldCupMapper =
    LoyaltyDealsUiModelPerkWorldCupMapper::class.java.name

/**
 * LoyaltyDropsUiModelMapper is imported from the deals subpackage as well, so its value contains
 * ".deals." even though its name says Drops rather than Deals.
 */
internal val loyaltyDropsUiModelMapper = LoyaltyDropsUiModelMapper::class.java.name
internal val loyaltyDealsUiModelDefaultMapper = LoyaltyDealsUiModelDefaultMapper::class.java.name
/**
 * From here on, each class sits directly in presentation.viewModel.mappers without the deals
 * segment. This value therefore never equals loyaltyPointsMapper, whose class comes from the
 * domcommons package.
 */
internal val loyaltyPointsUiModelMapper = LoyaltyPointsUiModelMapper::class.java.name
internal val loyaltyQuestionsAndAnswersUiModelMapper =
    LoyaltyQuestionsAndAnswersUiModelMapper::class.java.name
internal val loyaltyRewardGroupUiModelMapper = LoyaltyRewardGroupUiModelMapper::class.java.name
internal val loyaltyRewardUiModelMapper = LoyaltyRewardUiModelMapper::class.java.name
internal val loyaltyRewardsUiModelMapper = LoyaltyRewardsUiModelMapper::class.java.name
