/*
 * Registers a new customer, then logs them in by fetching an OAuth token and storing the
 * authorized customer on the session. registerCustomer sends the signup call with an optional
 * reCAPTCHA v3 token. It then builds login credentials from a generated request's client id and
 * scopes plus the customer's email and password. It attaches the token, scopes and client id to
 * the customer returned by the signup call. Each outcome, thrown errors included, becomes a
 * RegisterCustomerResponse holding a status code, and setCallback on that response yields an
 * executor that calls the matching callback method.
 */
package com.bralenor.loader

import com.bralenor.MobileAppSession
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getRecaptchaV3TokenIfAny
import com.bralenor.analytics.recaptcha.reCaptchaTokenHeaderSync
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.exception.AccountLockedException
import com.bralenor.ecommerce.order.exception.InvalidCaptchaException
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException
import com.bralenor.ecommerce.order.exception.ProxyAuthFailureException
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException
import com.bralenor.ecommerce.order.exception.customer.EmailAlreadyUsedException
import com.bralenor.ecommerce.order.exception.customer.InvalidEmailException
import com.bralenor.ecommerce.order.exception.customer.InvalidPasswordException
import com.bralenor.ecommerce.order.exception.customer.PhoneNumberAlreadyUsedException
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import com.bralenor.factory.Factory
import com.bralenor.utils.OAuthUtil

class CreateProfileLoader {


	/**
	 * returns a recaptcha v3 token for [ConfigKey.RE_CAPTCHA_V3_SIGNUP], if any.
	 */
	private suspend fun getRecaptchaV3TokenIfAvailable(): String? {
		// Uses the shared helper with the signup config key and SIGNUP action; a null result is
		// passed unchanged to the registration call.
		return getRecaptchaV3TokenIfAny(ConfigKey.RE_CAPTCHA_V3_SIGNUP, ReCaptchaAction.SIGNUP)
	}

	/**
	 * register a new user and perform login to create an [AuthorizedCustomer].
	 *
	 * @param session current app session.
	 * @param customer the customer details.
	 */
	suspend fun registerCustomer(
			session: MobileAppSession,
			customer: AuthorizedCustomer,
	): Response<RegisterCustomerCallback> {

		return try {
			customer.enrollmentSourceOrgUri = "android.shop.example"
			// The id is blanked before the call; success is judged only by the customerId on the
			// object that registerCustomer returns.
			customer.customerId = ""

			val recaptchaToken: String? = getRecaptchaV3TokenIfAvailable()

			// A null result skips the run block and falls through the trailing elvis to
			// REGISTER_FAILURE; inside run, this is the returned customer.
			DataProvider.getPowerDataSource().registerCustomer(
					session.market,
					session.locale,
					customer,
					recaptchaToken
			)?.run {
				// This is a non-local return out of registerCustomer through the inline run, so no
				// login is tried when the returned id is null, empty or whitespace.
				if (customerId.isNullOrBlank()) {
					return RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_FAILURE)
				}

				// Generate and attach customer's OAuth authorization tokens
				val oAuthCredentialsRequest = OAuthUtil.createOAuthCredentialsRequest(null, null)
						.let {

							// Only clientId and scopes come from the generated request; email and
							// password come from the customer passed in, not from the returned
							// object.
							OAuthCredentialsRequest(
									it.clientId,
									customer.email,
									customer.password,
									it.scopes,
							)
						}

				// For the header argument, a fresh LOGIN reCAPTCHA token is used when
				// RE_CAPTCHA_V3_LOGIN is enabled (default true); if the flag is off or the token
				// is null, the configured BOT_DETECTION_TOKEN string is used.
				val oAuthToken = DataProvider.getAuthProxyDataSource().getOAuthToken(
						oAuthCredentialsRequest,
						session.market,
						session.locale,
						(if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.RE_CAPTCHA_V3_LOGIN, true)) {
							reCaptchaTokenHeaderSync(
									apiAction = ReCaptchaAction.LOGIN,
							)
						} else {
							null
						}) ?: Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)
				)

				// These values are set on the returned customer, which then becomes the session
				// customer; if getOAuthToken throws, none of this runs and the catch picks the
				// status.
				oauthToken = oAuthToken
				authorizationScope = oAuthCredentialsRequest.scopes
				clientID = oAuthCredentialsRequest.clientId

				// set customer on the session
				CustomerAgent.setCustomer(session, this)

				// Success is reported only after the session customer has been set.
				RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_SUCCESS)
			} ?: RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_FAILURE)
		} catch (t: Throwable) {
			// Maps known exceptions to status codes; any other Throwable ends as REGISTER_FAILURE.
			when (t) {
				is InvalidEmailException -> {
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_INVALID_EMAIL)
				}
				is InvalidPasswordException -> {
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_INVALID_PASSWORD)
				}
				is EmailAlreadyUsedException -> {
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_CUSTOMER_DUPLICATED)
				}
				is OAuthRequestFailureException -> {
					// The exception is kept as the cause so the callback receives it.
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_SUCCESS_OAUTH_REQUEST_FAILURE, t)
				}
				// authentication, captcha and proxy errors
				is UnauthenticatedProcessException,
				is InvalidCaptchaException,
				is AccountLockedException,
				is ProxyAuthFailureException -> {
					// The safe cast keeps the throwable as cause only if it is an Exception;
					// otherwise cause is null.
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_SUCCESS_LOGIN_FAILURE, t as? Exception)
				}
				is PhoneNumberAlreadyUsedException -> {
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_PHONE_NUMBER_DUPLICATE)
				}
				else -> {
					RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_FAILURE)
				}
			}
		}
	}

	/**
	 * As an inner class, each instance holds a reference to the enclosing loader; in this file,
	 * cause is set only for the login-failure and OAuth-request-failure statuses.
	 */
	inner class RegisterCustomerResponse(status: Int, var cause: Exception? = null) :
			Response<RegisterCustomerCallback>(status) {

		override fun setCallback(callback: RegisterCustomerCallback): CallbackExecutor<RegisterCustomerCallback> {
			return object : CallbackExecutor<RegisterCustomerCallback>(callback, status) {
				override fun execute(callback: RegisterCustomerCallback) {
					// Reads the response's own status; a status with no branch here calls no
					// callback method.
					when (this@RegisterCustomerResponse.status) {
						RegisterCustomerCallback.REGISTER_SUCCESS -> callback.onCustomerRegistered()
						RegisterCustomerCallback.REGISTER_CUSTOMER_DUPLICATED -> callback.onCustomerDuplicated()
						RegisterCustomerCallback.REGISTER_INVALID_PASSWORD -> callback.onInvalidCustomerPassword()
						RegisterCustomerCallback.REGISTER_INVALID_EMAIL -> callback.onInvalidCustomerEmail()
						RegisterCustomerCallback.REGISTER_FAILURE -> callback.onCustomerRegistrationFailure()
						RegisterCustomerCallback.REGISTER_SUCCESS_LOGIN_FAILURE -> callback.onCustomerRegisteredLoginFailed(
								cause)
						RegisterCustomerCallback.REGISTER_SUCCESS_OAUTH_REQUEST_FAILURE -> callback.onCustomerRegisteredOAuthRequestFailure(
								cause)
						RegisterCustomerCallback.REGISTER_PHONE_NUMBER_DUPLICATE -> callback.onCustomerPhoneNumberUsedTooManyTimes()
					}
				}
			}
		}
	}

}
