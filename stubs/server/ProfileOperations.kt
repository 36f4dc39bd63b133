// Part of the app-server stand-in (AppServerStandIn.kt): the account operations of the profile part (sign in with a
// password or a one-time code, sign up and its terms, the session's refresh, the reset-password link and its token, the customer,
// contact-info updates, account deletion), answered from data.json's "profile" part. An account is kept with its
// password: sign up adds one, sign in checks the password, a wrong one counts towards the lock-out after
// profile.maxFailedAttempts tries. A one-time code is issued per e-mail and checked once; a reset link issues a token
// that sets a new password once. A sign-in starts a session, whose token the answer sets as the app's cookie; each
// operation answers for the account of the request's cookie (none: a guest). The refresh sign-in takes a refresh token
// of the older sign-in (OrderingRest's token.oauth2), which the app keeps from its older generation.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object ProfileOperations {
    private const val SESSION_COOKIE = "session"

    /** The sessions started, by their token: the e-mail of each one's account. */
    private val sessions = ConcurrentHashMap<String, String>()

    /** The session token of the request being answered on this thread: its cookie's, or that of a session it started. */
    private val requestSession = ThreadLocal<String?>()

    /** The e-mail of the account of the request's session; null for a guest. */
    val signedInEmail: String?
        get() = requestSession.get()?.let { sessions[it] }

    private val oneTimeCodes = ConcurrentHashMap<String, String>()
    private val resetTokens = ConcurrentHashMap<String, String>()
    private val failedAttempts = ConcurrentHashMap<String, Int>()
    private val resetLinksSeeded = java.util.concurrent.atomic.AtomicBoolean()

    val operations: Map<String, Operation> = mapOf(
        "Login" to ::login,
        "Signup" to ::signup,
        "LoginRefreshToken" to ::loginRefreshToken,
        "Customer" to ::customer,
        "OtcMaskedPhone" to ::otcMaskedPhone,
        "RequestOneTimeCode" to ::requestOneTimeCode,
        "LoginOneTimeCode" to ::loginOneTimeCode,
        "OneTimeCodeTiles" to ::oneTimeCodeTiles,
        "termV2" to ::termV2,
        "SendResetPasswordLink" to ::sendResetPasswordLink,
        "ValidateResetPasswordToken" to ::validateResetPasswordToken,
        "ResetPassword" to ::resetPassword,
        "UpdateContactInfo" to ::updateContactInfo,
        "AuthenticateDataPrivacyRequest" to ::authenticateDataPrivacyRequest,
        "RequestDataPrivacyDeletion" to ::requestDataPrivacyDeletion,
    )

    /** The one-time code last sent to [email] (what the customer reads in the e-mail or text); for tests. */
    fun oneTimeCodeFor(email: String): String? = oneTimeCodes[email.lowercase()]

    /** The token of the reset link last sent to [email]; for tests. */
    fun resetTokenFor(email: String): String? = resetTokens.entries.firstOrNull { it.value == email.lowercase() }?.key

    /** Answers [answer] for the session of the request's Cookie header; with it, the cookie of a session it started. */
    fun <T> inSession(cookies: String?, answer: () -> T): Pair<T, String?> {
        val token = cookies?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')
        requestSession.set(token)
        try {
            val result = answer()
            return result to requestSession.get()?.takeIf { it != token }?.let { "$SESSION_COOKIE=$it; Path=/; HttpOnly" }
        } finally {
            requestSession.remove()
        }
    }

    private fun profile(data: ServerData): JsonObject =
        data.section("profile") ?: throw GraphqlError("No accounts", "NOT_FOUND")

    private fun accounts(data: ServerData): JsonArray =
        profile(data).getAsJsonArray("accounts") ?: JsonArray().also { profile(data).add("accounts", it) }

    private fun account(data: ServerData, email: String?): JsonObject? =
        accounts(data).map { it.asJsonObject }.firstOrNull { it.str("email").equals(email?.trim(), ignoreCase = true) }

    private fun message(data: ServerData, key: String, fallback: String): String =
        profile(data).obj("messages")?.str(key) ?: fallback

    private fun startSession(account: JsonObject): JsonObject {
        val email = account.str("email")
        failedAttempts.remove(email?.lowercase())
        val token = UUID.randomUUID().toString()
        sessions[token] = email!!
        requestSession.set(token)
        return customerInfo(account)
    }

    /** The customerInfo fragment of an account. */
    private fun customerInfo(account: JsonObject): JsonObject = json(
        "__typename" to "Customer",
        "age13OrOlder" to (account.get("age13OrOlder")?.asBoolean ?: true),
        "agreeToTermsOfUse" to (account.get("agreeToTermsOfUse")?.asBoolean ?: true),
        "email" to account.str("email"),
        "emailOptIn" to (account.get("emailOptIn")?.asBoolean ?: false),
        "firstName" to account.str("firstName"),
        "lastName" to account.str("lastName"),
        "phone" to account.str("phone"),
        "phoneExtension" to account.str("phoneExtension"),
        "smsOptIn" to (account.get("smsOptIn")?.asBoolean ?: false),
        "customerID" to account.str("customerID"),
        "market" to account.str("market"),
        "loyalty" to null,
        "addresses" to emptyList<Any>(),
        "autoAssignStoreLocation" to null,
        "emailChangeWarning" to null,
    )

    private fun checkPassword(data: ServerData, email: String?, password: String?): JsonObject {
        val key = email?.trim()?.lowercase()
        val maxAttempts = profile(data).get("maxFailedAttempts")?.asInt ?: Int.MAX_VALUE
        val account = account(data, email)
        if ((failedAttempts[key] ?: 0) >= maxAttempts) {
            throw GraphqlError(message(data, "accountLocked", "Your account is locked."), "account.locked")
        }
        if (account == null || account.str("password") != password) {
            if (key != null) failedAttempts.merge(key, 1, Int::plus)
            throw GraphqlError(message(data, "invalidCredentials", "The email or password is incorrect."), "invalid.credentials")
        }
        return account
    }

    private fun login(variables: JsonObject, data: ServerData): JsonObject {
        val account = checkPassword(data, variables.str("email"), variables.str("password"))
        return json("login" to json("customer" to startSession(account)))
    }

    private fun signup(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("No sign-up input", "bad.request")
        val email = input.str("email")?.trim()
        if (email.isNullOrEmpty() || input.str("password").isNullOrEmpty()) {
            throw GraphqlError(message(data, "badRequest", "Email and password are required."), "bad.request")
        }
        if (account(data, email) != null) {
            throw GraphqlError(message(data, "emailTaken", "An account already exists for this email."), "conflict")
        }
        val account = json(
            "email" to email,
            "password" to input.str("password"),
            "firstName" to input.str("firstName"),
            "lastName" to input.str("lastName"),
            "phone" to input.str("phone"),
            "phoneExtension" to input.str("phoneExtension"),
            "age13OrOlder" to (input.get("age13OrOlder")?.takeUnless { it.isJsonNull }?.asBoolean ?: true),
            "agreeToTermsOfUse" to (input.get("agreeToTermsOfUse")?.takeUnless { it.isJsonNull }?.asBoolean ?: true),
            "emailOptIn" to (input.get("emailOptIn")?.takeUnless { it.isJsonNull }?.asBoolean ?: false),
            "smsOptIn" to (input.get("smsOptIn")?.takeUnless { it.isJsonNull }?.asBoolean ?: false),
            "customerID" to UUID.randomUUID().toString(),
            "market" to profile(data).str("market"),
        )
        accounts(data).add(account)
        // The sign-up's loyalty input enrols the new account in the rewards program (no orders, no points yet).
        if (input.obj("loyalty") != null) {
            data.section("loyalty")?.getAsJsonArray("customers")
                ?.add(json("email" to email, "firstName" to input.str("firstName"), "redeemedPoints" to 0, "orders" to JsonArray()))
        }
        val autoLogin = variables.get("rememberMeOnAutoLogin")?.takeUnless { it.isJsonNull }?.asBoolean != false
        val customer = if (autoLogin) startSession(account) else customerInfo(account)
        val claim = profile(data).obj("signupClaimMessage")
        return json("signup" to json(
            "__typename" to "SignupResponse",
            "customer" to customer,
            "signupClaimMessage" to json(
                "title" to claim?.str("title"),
                "congratulations" to claim?.str("congratulations"),
                "enroll" to claim?.str("enroll"),
            ),
            "autoLogin" to if (autoLogin) "SUCCESS" else "SKIP",
        ))
    }

    private fun loginRefreshToken(variables: JsonObject, data: ServerData): JsonObject {
        val customerId = variables.str("refreshToken")?.let { OrderingRest.refreshTokens[it] }
        val account = accounts(data).map { it.asJsonObject }.firstOrNull { customerId != null && it.str("customerID") == customerId }
            ?: throw GraphqlError("The session has ended", "unauthorized")
        return json("loginRefreshToken" to json("customer" to startSession(account)))
    }

    private fun customer(variables: JsonObject, data: ServerData): JsonObject {
        val account = account(data, signedInEmail) ?: throw GraphqlError("Not signed in", "unauthorized")
        return json("customer" to customerInfo(account))
    }

    /** The phone of the account with all but its last four digits hidden; all hidden when it has no phone (the app then offers no text). */
    private fun otcMaskedPhone(variables: JsonObject, data: ServerData): JsonObject {
        val account = account(data, variables.str("email"))
            ?: throw GraphqlError(message(data, "invalidCredentials", "The email or password is incorrect."), "invalid.credentials")
        val digits = account.str("phone").orEmpty().filter { it.isDigit() }
        val masked = "(***) ***-" + if (digits.length < 4) "****" else digits.takeLast(4)
        return json("getOtcMaskedPhone" to masked)
    }

    private fun requestOneTimeCode(variables: JsonObject, data: ServerData): JsonObject {
        val email = variables.str("email")
        val account = account(data, email)
            ?: throw GraphqlError(message(data, "invalidCredentials", "The email or password is incorrect."), "invalid.credentials")
        if (variables.str("type") == "SMS" && account.str("phone").isNullOrEmpty()) {
            throw GraphqlError("No phone number on this account", "bad.request")
        }
        // an account may name the code its messages carry (data.json), so a run from the start command can type it
        val code = account.str("oneTimeCode") ?: (100000 + Math.floorMod(UUID.randomUUID().mostSignificantBits, 900000L)).toString()
        oneTimeCodes[account.str("email")!!.lowercase()] = code
        return json("requestOneTimeCode" to true)
    }

    private fun loginOneTimeCode(variables: JsonObject, data: ServerData): JsonObject {
        val email = variables.str("email")?.trim()?.lowercase()
        val account = account(data, email)
        val expected = email?.let { oneTimeCodes[it] }
        if (account == null || expected == null) {
            throw GraphqlError(message(data, "codeExpired", "The code has expired. Request a new one."), "verification.code.expired")
        }
        if (variables.str("oneTimeCode") != expected) {
            throw GraphqlError(message(data, "codeInvalid", "The code is not valid."), "verification.code.invalid")
        }
        oneTimeCodes.remove(email)
        return json("loginOneTimeCode" to json("__typename" to "LoginResponse", "customer" to startSession(account)))
    }

    private fun oneTimeCodeTiles(variables: JsonObject, data: ServerData): JsonObject =
        json("oneTimeCodeTiles" to json(
            "__typename" to "OneTimeCodeTiles",
            "termsAndConditionsText" to profile(data).str("oneTimeCodeTerms"),
        ))

    /** The sign-up flow's terms (terms of use, rewards terms and conditions): the same texts as the older "term". */
    private fun termV2(variables: JsonObject, data: ServerData): JsonObject {
        val type = variables.str("type")
        val content = data.cms("terms.$type") ?: throw GraphqlError("No terms of type $type", "NOT_FOUND")
        return json("termV2" to json("content" to content))
    }

    /** Sends the reset link: a token for the account (none for an unknown e-mail, which is answered alike). */
    private fun sendResetPasswordLink(variables: JsonObject, data: ServerData): JsonObject {
        account(data, variables.str("email"))?.let { account ->
            resetTokens[UUID.randomUUID().toString()] = account.str("email")!!.lowercase()
        }
        return json("sendResetPasswordLink" to true)
    }

    /** Reset links sent before the run (profile.resetLinks: token -> e-mail) join the issued ones, once. */
    private fun seedResetLinks(data: ServerData) {
        if (resetLinksSeeded.compareAndSet(false, true)) {
            profile(data).obj("resetLinks")?.entrySet()?.forEach { (token, email) -> resetTokens[token] = email.asString.lowercase() }
        }
    }

    private fun validateResetPasswordToken(variables: JsonObject, data: ServerData): JsonObject {
        seedResetLinks(data)
        if (resetTokens[variables.str("token")] == null) {
            throw GraphqlError(message(data, "invalidToken", "This link is no longer valid."), "bad.request")
        }
        return json("validateResetPasswordToken" to true)
    }

    private fun resetPassword(variables: JsonObject, data: ServerData): JsonObject {
        seedResetLinks(data)
        val email = variables.str("token")?.let { resetTokens.remove(it) }
            ?: throw GraphqlError(message(data, "invalidToken", "This link is no longer valid."), "bad.request")
        val account = account(data, email) ?: throw GraphqlError("No such account", "bad.request")
        account.addProperty("password", variables.str("password"))
        failedAttempts.remove(email)
        return json("resetPassword" to true)
    }

    private fun updateContactInfo(variables: JsonObject, data: ServerData): JsonObject {
        val account = account(data, signedInEmail) ?: throw GraphqlError("Not signed in", "unauthorized")
        val input = variables.obj("updateContactInfoInput") ?: throw GraphqlError("No contact info", "bad.request")
        val newEmail = input.str("email")?.trim()
        if (newEmail != null && !newEmail.equals(account.str("email"), ignoreCase = true) && account(data, newEmail) != null) {
            throw GraphqlError(message(data, "emailTaken", "An account already exists for this email."), "conflict")
        }
        listOf("firstName", "lastName", "phone", "phoneExtension").forEach { field ->
            input.str(field)?.let { account.addProperty(field, it) }
        }
        newEmail?.let {
            sessions.replaceAll { _, email -> if (email.equals(account.str("email"), ignoreCase = true)) it else email }
            account.addProperty("email", it)
        }
        return json("updateContactInfo" to customerInfo(account))
    }

    /** Authenticates a deletion request for the signed-in account (the app signs in with the password just before). */
    private fun authenticateDataPrivacyRequest(variables: JsonObject, data: ServerData): JsonObject {
        val email = variables.obj("dataPrivacyAuthenticationInput")?.str("email")
        val account = account(data, signedInEmail)?.takeIf { it.str("email").equals(email, ignoreCase = true) }
            ?: throw GraphqlError("Not signed in", "unauthorized")
        return json("authenticateDataPrivacyRequest" to json("requestId" to "${account.str("customerID")}-deletion"))
    }

    /** Deletes the signed-in account; its sessions end with it. */
    private fun requestDataPrivacyDeletion(variables: JsonObject, data: ServerData): JsonObject {
        val account = account(data, signedInEmail) ?: throw GraphqlError("Not signed in", "unauthorized")
        val requestId = variables.obj("dataPrivacyInput")?.str("requestId")
        if (requestId != "${account.str("customerID")}-deletion") {
            throw GraphqlError("The deletion request is not authenticated", "unauthorized")
        }
        accounts(data).remove(account)
        sessions.values.removeIf { it.equals(account.str("email"), ignoreCase = true) }
        return json("requestDataPrivacyDeletion" to true)
    }
}
