/*
 * Carries sign-up data as a GraphQL input: email, first and last name, phone and password must be
 * given, and every other field defaults to Optional.Absent, which Apollo leaves out of the
 * request, while passing Optional.Present(null) sends an explicit null instead.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class SignupInput(
  val email: String,
  val firstName: String,
  val lastName: String,
  val phone: String,
  val phoneExtension: Optional<String?> = Optional.Absent,
  val password: String,
  val age13OrOlder: Optional<Boolean?> = Optional.Absent,
  val agreeToTermsOfUse: Optional<Boolean?> = Optional.Absent,
  val emailOptIn: Optional<Boolean?> = Optional.Absent,
  val smsOptIn: Optional<Boolean?> = Optional.Absent,
  val enrollmentSourceTag: Optional<String?> = Optional.Absent,
  val enrollmentSourceOrgUri: Optional<String?> = Optional.Absent,
  val loyalty: Optional<LoyaltyInput?> = Optional.Absent,
  val validatePhone: Optional<Boolean?> = Optional.Absent,
  val orderId: Optional<String?> = Optional.Absent,
  val isEmailOptInEnabledForProfile: Optional<Boolean?> = Optional.Absent,
)
