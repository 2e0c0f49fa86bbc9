/*
 * Adds services to an existing appointment. onCreate reads the appointment id, shows a loading
 * view and loads the service list with createNew. Add posts the adapter's selected ids for that
 * appointment: on success it opens ViewActivity with the server's message and the appointment id,
 * otherwise it shows the message in a dialog. Cancel acts as back. The static Instance exposes the
 * current screen and is cleared in onDestroy only while it still points at this object.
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
import com.pritafen.barberkingapp.ui.MessageDialog;
import com.pritafen.barberkingapp.ui.adapter.ServiceAdapter;
import com.pritafen.barberkingapp.view.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServiceActvity2 extends BaseActivity {

    Endpoints endpoints;

    @BindView(R.id.loadingContainer)
    View loadingContainer;

    @BindView(R.id.recycler)
    RecyclerView rv;

    /**
     * Read from the "appId" extra; Bundle.getInt gives 0 when the key is absent.
     */
    private int appId;
    ArrayList<Integer> serviceId = new ArrayList<>();

    /**
     * Null until a createNew response succeeds; addServices and getServiceId both rely on it.
     */
    private ServiceAdapter serviceAdapter;
    private LinearLayoutManager linearLayoutManager;



    static AddServiceActvity2 Instance;

    @OnClick(R.id.addButton1)
    public void addServices() {

        // Sends the adapter's current selection. The adapter exists only after the createNew
        // response has arrived; before that, or after it failed, there is nothing to add.
        if (serviceAdapter == null) return;
        endpoints = Api.getEndpoints();
        // The request body wraps the ids from getServiceId, which also stores them in serviceId.
        endpoints.addServiceSelectedAppointment(
                "Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken(), appId, new Endpoints.AddServiceRequest(getServiceId())
        ).enqueue(new Callback<CreateAppointment>() {
            @Override
            public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {
                if (Api.failed(AddServiceActvity2.this, response)) return;

                // A successful HTTP response can still carry a refusal in its body; only an
                // apiStatus of true counts as added.
                if (response.body().getApiStatus() == true){

                    Intent intent = new Intent(getApplicationContext(), ViewActivity.class);
                    intent.putExtra("msgService", response.body().getMessage());
                    // The same appointment id goes to ViewActivity under the key "idl".
                    intent.putExtra("idl", appId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else {

                    String msg = response.body().getMessage();
                    // Upper-cases only the first character, e.g. "already added" becomes "Already
                    // added"; the message must be non-empty, because substring(0, 1) throws on an
                    // empty string.
                    String Message = msg.substring(0, 1).toUpperCase() + msg.substring(1);
                    new MessageDialog(AddServiceActvity2.this, Message).show();
                }



            }

            @Override
            public void onFailure(Call<CreateAppointment> call, Throwable t) {
                Api.connectionError(AddServiceActvity2.this);
            }
        });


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
        // Assigned before super.onCreate, so getInstance() is available from creation until
        // destruction.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_service);
        ButterKnife.bind(this);
        loadingContainer.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        appId = bundle.getInt("appId");

        endpoints = Api.getEndpoints();
        endpoints.createNew("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken())
                .enqueue(new Callback<CreateAppointment>() {
                    @Override
                    public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {

                        // The list is built only when the response arrives, so the loading view
                        // stays visible until then.
                        rv.setHasFixedSize(true);
                        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        // Hidden before Api.failed, so a failed response clears the loading view
                        // but leaves the list with no layout manager and no adapter.
                        loadingContainer.setVisibility(View.GONE);
                        if (Api.failed(AddServiceActvity2.this, response)) return;
                        rv.setLayoutManager(linearLayoutManager);
                        serviceAdapter = new ServiceAdapter(response.body().getData().getServices());
                        rv.setAdapter(serviceAdapter);
                    }

                    @Override
                    public void onFailure(Call<CreateAppointment> call, Throwable t) {
                        loadingContainer.setVisibility(View.GONE);
                        Api.connectionError(AddServiceActvity2.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's reference when that instance was created before this
        // one was destroyed.
        if (Instance == this) Instance = null;
    }

    public static AddServiceActvity2 getInstance() {
        return Instance;
    }

    public ArrayList<Integer> getServiceId(){
        // Throws if called before the adapter exists; it also replaces serviceId with the current
        // selection.
        return serviceId = serviceAdapter.getSelectedId();

    }
}
