/*
 * Tests AccessToken against a real sign-in: before it, get emits an empty string; after it, get
 * emits the saved token and stores it in ApiInterceptor.token. call runs the given observable only
 * once get has set that token.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pritafen.barberkingapp.api.AccessToken;
import com.pritafen.barberkingapp.api.ApiInterceptor;
import com.pritafen.barberkingapp.model.AuthResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccessTokenTest extends AppTest {

    @Test
    public void getEmitsTheStoredTokenAndHandsItToTheInterceptorAndCallRunsAfterIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Cleared so the first assertion sees no token from an earlier test.
        ApiInterceptor.token = null;
        assertEquals("", AccessToken.get(app).blockingSingle());

        signIn();
        String token = AuthResponse.GetFromSharedPrefs(app).getData().getBarber().getToken();
        assertEquals(token, AccessToken.get(app).blockingSingle());
        assertEquals(token, ApiInterceptor.token);

        List<String> order = new ArrayList<>();
        // Reset so the callable can see the token only if call has run get first.
        ApiInterceptor.token = null;
        Observable<String> call = Observable.fromCallable(() -> {
            order.add("call after " + ApiInterceptor.token);
            return "done";
        });
        assertEquals("done", AccessToken.call(app, call).blockingSingle());
        // A single entry shows the callable ran once, with the token already in place.
        assertEquals(List.of("call after " + token), order);
    }
}
