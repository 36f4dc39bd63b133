/*
 * Checks the sign-up form's password length, confirmation and email rules by building
 * SignUpFormState values and asking validateFields about one ValidationType at a time. A null
 * result means the field passes. A non-null result with enabled true means its error is shown.
 * Each state gets its validations from SignUpValidationFactory for its own password under
 * PasswordPolicy.REGULAR.
 */
package com.bralenor.domprofile.presentation.state

import android.app.Application
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domprofile.presentation.utils.SignUpValidationFactory
import com.bralenor.domprofile.presentation.utils.ValidationType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up form's field and password rules, as the sign-up view model loads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpFormRulesTest {

    /**
     * The confirmation defaults to the password, so only tests that pass confirm see a mismatch.
     * Validations are attached afterwards by copy and are built from the same password.
     */
    private fun form(password: String, confirm: String = password, email: String = "ann@mail.example") =
        SignUpFormState(email = email, password = password, confirmPassword = confirm, firstName = "Ann", lastName = "Lee")
            .let { it.copy(validations = SignUpValidationFactory.get(password, PasswordPolicy.REGULAR, "(###) ###-####")) }

    @Test
    fun aPasswordOfEightToFortyCharactersPasses() {
        assertNull(form("pizza123").validateFields(ValidationType.PASSWORD))
        assertNull(form("p".repeat(40)).validateFields(ValidationType.PASSWORD))
    }

    @Test
    fun aPasswordShorterThanEightOrLongerThanFortyIsRejected() {
        // Seven characters, one below the eight that passes above.
        assertTrue(form("pizza12").validateFields(ValidationType.PASSWORD)?.enabled == true)
        assertTrue(form("p".repeat(41)).validateFields(ValidationType.PASSWORD)?.enabled == true)
    }

    @Test
    fun aConfirmationThatDiffersBlocksSignUp() {
        val state = form("pizza123", confirm = "pizza124")
        assertTrue(state.validateFields(ValidationType.CONFIRM_PASSWORD)?.enabled == true)
        assertFalse(state.canSignUp())
    }

    @Test
    fun aMalformedOrMissingEmailIsRejected() {
        assertTrue(form("pizza123", email = "ann.mail.example").validateFields(ValidationType.EMAIL)?.enabled == true)
        assertTrue(form("pizza123", email = "").validateFields(ValidationType.EMAIL)?.enabled == true)
    }
}
