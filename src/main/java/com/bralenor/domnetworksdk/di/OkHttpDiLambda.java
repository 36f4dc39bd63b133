/*
 * Builds one of two network services from a single OkHttpClient captured at construction, taking
 * the Scope plus second argument that Koin definition lambdas receive.
 */
package com.bralenor.domnetworksdk.di;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;

public final class OkHttpDiLambda implements Function2 {
    public final int kind;
    public final OkHttpClient client;

    public OkHttpDiLambda(OkHttpClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            case 0: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return NetworkDI.provideRetrofitService(client, scope, params);
            }
            // Every kind other than 0 lands here, and both branches hand their provider the same
            // client instance held in the field.
            default: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return NetworkDI.provideGoogleGeocodeService(client, scope, params);
            }
        }
    }
}
