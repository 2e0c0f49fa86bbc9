/*
 * Lists the barber's previous appointments. onCreate binds the views, sets up the toolbar, shows a
 * loading view and requests the appointments with the saved bearer token. A response that passes
 * Api.failed becomes a PreviousAdapter on the recycler view, and a transport failure shows a
 * connection error.
 */
package com.pritafen.barberkingapp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.PreviousAppointments;
import com.pritafen.barberkingapp.ui.adapter.PreviousAdapter;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousAppointmentsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prv)
    RecyclerView rv;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    Endpoints endpoints;
    private LinearLayoutManager linearLayoutManager;
    private PreviousAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previous_appointment);
        ButterKnife.bind(this);
        initToolbar();


        // Shown before the request and hidden when it ends.
        loadingContainer.setVisibility(View.VISIBLE);
        endpoints = Api.getEndpoints();
        // The token comes from the auth data saved at login, so this screen needs a logged-in
        // barber.
        endpoints.getPrevious("Bearer "+AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken()).enqueue(new Callback<PreviousAppointments>() {
            @Override
            public void onResponse(Call<PreviousAppointments> call, Response<PreviousAppointments> response) {
                // The layout manager is attached on every response, successful or not, before the
                // failure check.
                linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                // Hidden before Api.failed is checked, so the loader also disappears when the
                // server rejects the request.
                loadingContainer.setVisibility(View.GONE);
                if (Api.failed(PreviousAppointmentsActivity.this, response)) return;
                // The whole response body goes to the adapter; rv shows nothing until this line
                // runs.
                adapter = new PreviousAdapter(response.body());
                rv.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<PreviousAppointments> call, Throwable t) {
                loadingContainer.setVisibility(View.GONE);
                // Only transport failures reach here; Api.connectionError reports them with this
                // activity as context.
                Api.connectionError(PreviousAppointmentsActivity.this);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        setTitle(R.string.previous);
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }



    @Override
    protected boolean actionBarBackButton() {
        return true;
    }
}
