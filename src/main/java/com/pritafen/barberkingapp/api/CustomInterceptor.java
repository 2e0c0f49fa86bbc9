/*
 * Forwards each OkHttp request to the next step in the chain unchanged and returns that step's
 * response.
 */
package com.pritafen.barberkingapp.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that passes requests through unchanged.
 */
public class CustomInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
