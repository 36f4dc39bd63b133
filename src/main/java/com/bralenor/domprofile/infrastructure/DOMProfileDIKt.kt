/*
 * Exposes the fully qualified JVM names of five profile mapper classes as strings.
 */
package com.bralenor.domprofile.infrastructure

import com.bralenor.domprofile.domain.mapper.ResetPasswordMapper
import com.bralenor.domprofile.domain.mapper.SendResetPasswordMapper
import com.bralenor.domprofile.domain.mapper.loginOneTimeCode.OneTimeCodeTilesMapper
import com.bralenor.domprofile.domain.mapper.loginOneTimeCode.OtcMaskedPhoneMapper
import com.bralenor.domprofile.domain.mapper.loginOneTimeCode.RequestOneTimeCodeMapper

/**
 * Each name comes from the class itself, so moving or renaming a mapper changes its string;
 * lookups by name must use these vals.
 */
val sendResetPasswordMapper = SendResetPasswordMapper::class.java.name
val resetPasswordMapperNamed = ResetPasswordMapper::class.java.name
val otcMaskedPhoneMapperNamed = OtcMaskedPhoneMapper::class.java.name
val oneTimeCodeTilesMapperNamed = OneTimeCodeTilesMapper::class.java.name
val requestOneTimeCodeMapperTypeNamed = RequestOneTimeCodeMapper::class.java.name
