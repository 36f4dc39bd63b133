/*
 * Lists the environments the app can target, matched elsewhere by name.
 */
package com.bralenor.domtogglesdk

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class AppEnvironmentEnum { DEV, QA, PREPROD, CI, UAT, PROD }
