package com.pritafen.barberkingapp.api;

import android.os.Handler;
import android.os.Looper;

import com.pritafen.barberkingapp.MyApplication;
import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;

import okhttp3.OkHttpClient;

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
}
