/*
 * Lets the user pick services for an appointment. onCreate shows a loading view, takes two id
 * lists from the launching intent and requests createNew with the barber's stored token, and the
 * response fills the list through a ServiceAdapter. Add sends the selected ids, plus the product
 * ids received at launch, to ServiceActivity and closes this screen; cancel acts as back. Other
 * classes reach the current screen through the static Instance and read the selection through the
 * getters, which ask the adapter.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.CreateAppointment;
import com.pritafen.barberkingapp.ui.adapter.ServiceAdapter;
import com.pritafen.barberkingapp.view.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServiceActivity extends BaseActivity {

    /**
     * Set on each onCreate to the newest instance and returned by getInstance.
     */
    static AddServiceActivity Instance;
    /**
     * Filled only by getServiceNames and getServicePrice below.
     */
    ArrayList<String> serviceNames = new ArrayList<>();
    ArrayList<String> servicePrices = new ArrayList<>();
    /**
     * Replaced by the intent's "id" list in onCreate, then by each getServiceId call.
     */
    ArrayList<Integer> serviceId = new ArrayList<>();
    ArrayList<Integer> productId = new ArrayList<>();
    Endpoints endpoints;



    @BindView(R.id.loadingContainer)
    View loadingContainer;
    @BindView(R.id.recycler)
    RecyclerView rv;
    private ServiceAdapter serviceAdapter;
    private LinearLayoutManager linearLayoutManager;


    @OnClick(R.id.addButton1)
    public void addServices() {
        // The list exists only after the createNew response; before that, or after it failed,
        // there is no selection to hand back.
        if (serviceAdapter == null) return;
        Intent intent = new Intent(AddServiceActivity.this, ServiceActivity.class);
        intent.putIntegerArrayListExtra("id", serviceAdapter.getSelectedId());
        // The product ids received under "id2" go back unchanged under the same key.
        intent.putIntegerArrayListExtra("id2", productId);
        // If a ServiceActivity is already in the task, the activities above it are cleared, so no
        // extra copy is left stacked above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.cancelButton1)
    public void cancelServices() {
        onBackPressed();
    }

    @Override
    protected boolean actionBarBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_service);
        ButterKnife.bind(this);
        loadingContainer.setVisibility(View.VISIBLE);

        // Expects extras holding integer lists under "id" and "id2".
        Bundle bundle = getIntent().getExtras();
        serviceId = bundle.getIntegerArrayList("id");
        productId = bundle.getIntegerArrayList("id2");

        endpoints = Api.getEndpoints();
        // The token is read from the stored auth response and sent as a Bearer header. The call is
        // enqueued, and Retrofit on Android runs the callbacks on the main thread, so they may
        // touch views.
        endpoints.createNew("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken())
                .enqueue(new Callback<CreateAppointment>() {
                    @Override
                    public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {

                        // The list is set up only when a response arrives, so the loading view
                        // stays until then.
                        rv.setHasFixedSize(true);
                        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        rv.setLayoutManager(linearLayoutManager);
                        // Hidden before the Api.failed check. A failed response therefore still
                        // clears the loading view but leaves the list without an adapter, and
                        // addServices then returns early.
                        loadingContainer.setVisibility(View.GONE);
                        if (Api.failed(AddServiceActivity.this, response)) return;
                        serviceAdapter = new ServiceAdapter(response.body().getData().getServices());
                        rv.setAdapter(serviceAdapter);

                    }

                    @Override
                    public void onFailure(Call<CreateAppointment> call, Throwable t) {
                        loadingContainer.setVisibility(View.GONE);
                        Api.connectionError(AddServiceActivity.this);
                    }
                });
    }

    public static AddServiceActivity getInstance() {
        return Instance;
    }

    public ArrayList<Integer> getServiceId(){
       // Needs the adapter, so it is only valid after a successful createNew response; each call
       // also overwrites serviceId with the current selection.
       return serviceId = serviceAdapter.getSelectedId();

    }

    public ArrayList<String> getServiceNames(){
        return serviceNames = serviceAdapter.getSelectedName();
    }

    public ArrayList<String> getServicePrice(){
        return servicePrices = serviceAdapter.getSelectedPrice();
    }
}
