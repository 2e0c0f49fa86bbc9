package com.pritafen.barberkingapp.api;

import android.content.Context;

import com.pritafen.barberkingapp.model.AuthResponse;

import io.reactivex.Observable;

/**
 * Helper class that provides the most recent access token
 */
public class AccessToken {

    // Method that returns an Observable that emits the access token
    // that is picked from SharedPreferences
    public static Observable<String> get(Context mContext) {
        // Reads the stored login response; null means nothing is stored.
        AuthResponse authResponse = AuthResponse.GetFromSharedPrefs(mContext);
        if(authResponse!= null) {
            // This runs when get() is called, not on subscription, so the interceptor's token
            // updates even if the Observable is never subscribed.
            ApiInterceptor.token = authResponse.getData().getBarber().getToken();
        }
        // A missing response or a null token both yield "", so subscribers always receive exactly
        // one value.
        if (authResponse != null && authResponse.getData().getBarber().getToken() !=null) {
            // Return just the latest access token as an Observable

            return Observable.just(authResponse.getData().getBarber().getToken());
        } else {
            // If no token is stored, just pass empty String
            return Observable.just("");
        }
    }

    // Method that accepts an Observable with any data type and runs it
    // after the access token has been loaded
    public static <T> Observable<T> call(Context mContext, Observable<T> observable) {
        // flatMap ignores the token and subscribes to the given observable once, after the single
        // token emission.
        return AccessToken.get(mContext)
                .flatMap(s -> observable)
                .doOnError(throwable -> {
                    if (throwable instanceof RetrofitException) {
                        RetrofitException exception = (RetrofitException) throwable;

                        if (exception.getKind() == RetrofitException.Kind.HTTP) {
                            exception.getStatusCode();
                        }

                        if (exception.getKind() == RetrofitException.Kind.HTTP) {
                            exception.getStatusCode();
                        }
                    }
                });
    }
}
