/*
 * Shows a quick access list built from the barber's profile, with links to settings and previous
 * appointments. onCreate binds the views, sets up the toolbar and title, and requests getProfile2
 * with the stored token. When a good reply arrives, the whole Profile body goes to a
 * QuickAccessAdapter that is shown in a vertical RecyclerView.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.MyApplication;
import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.Profile;
import com.pritafen.barberkingapp.ui.adapter.QuickAccessAdapter;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickAccessActivity extends BaseActivity{
    /**
     * Empty until the profile reply arrives, since it gets no layout manager or adapter before
     * then.
     */
    @BindView(R.id.rv)RecyclerView rv;
    Endpoints endpoints;
    private LinearLayoutManager linearLayoutManager;
    private QuickAccessAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @OnClick(R.id.tvSettings)
    public void settings(){

        // Settings and previous appointments both open on top, so back returns here.
        startActivity(new Intent(QuickAccessActivity.this,SettingsActivity.class));
    }

    @OnClick(R.id.tvClients)
    public void viewPrev(){
        startActivity(new Intent(QuickAccessActivity.this,PreviousAppointmentsActivity.class));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_access);
        ButterKnife.bind(this);


        // Must run after ButterKnife.bind, since toolbar stays null until binding sets it.
        initToolbar();

        endpoints = Api.getEndpoints();

        // The layout manager and adapter are attached only after the response arrives. Until then,
        // or if the call fails, the list stays empty, and a failure is told.
        endpoints.getProfile2("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken()).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (Api.failed(QuickAccessActivity.this, response)) return;
                // Built with the application context rather than this activity.
                linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                // The adapter gets the whole response body and builds its rows from it.
                adapter = new QuickAccessAdapter(response.body());
                rv.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                Api.connectionError(QuickAccessActivity.this);
            }
        });
    }

    private void initToolbar() {
        // The title is set after setSupportActionBar so that it appears on this toolbar.
        setSupportActionBar(toolbar);
        setTitle(R.string.quick_access);
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }

    @Override
    protected boolean actionBarBackButton() {
        return true;
    }
}
