package com.pritafen.barberkingapp.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritafen.barberkingapp.MyApplication;
import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.ui.MessageDialog;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Endpoints of the barber server, whose base URL is the api_url setting.
 */
public class Api {

    private static Endpoints endpoints;

    public static Endpoints getEndpoints() {
        if (endpoints == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CustomInterceptor())
                    .addInterceptor(new ApiInterceptor())
                    .build();
            Handler mainThread = new Handler(Looper.getMainLooper());
            endpoints = new Retrofit.Builder()
                    .baseUrl(MyApplication.getContext().getString(R.string.api_url))
                    .client(client)
                    // Callbacks run on the main thread, where they touch the views.
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Endpoints.class);
        }
        return endpoints;
    }

    /**
     * Whether the server answered with an error status, such as 401 for an expired token, and so
     * with no body; if so, its message shows in a dialog on the screen.
     */
    public static boolean failed(Context screen, Response<?> response) {
        if (response.isSuccessful()) {
            return false;
        }
        String message = response.code() + " " + response.message();
        try {
            message = new Gson().fromJson(response.errorBody().string(), JsonObject.class).get("message").getAsString();
        } catch (IOException | RuntimeException e) {
            // Not the server's JSON: the status tells what failed.
        }
        new MessageDialog(screen, message).show();
        return true;
    }

    /**
     * Tells the user that the server could not be reached, as sign-in does.
     */
    public static void connectionError(Context context) {
        Toast.makeText(context, R.string.connection_error, Toast.LENGTH_LONG).show();
    }
}
