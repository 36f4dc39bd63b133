/*
 * Preference key under which AuthTokenProviderImpl stores the refresh token.
 */
@file:JvmName("AuthTokenProviderImplKt")

package com.bralenor.domstoragesdk.domain.provider

const val AUTH_TOKEN = "oauth_token"
