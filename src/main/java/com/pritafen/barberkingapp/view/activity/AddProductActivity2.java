/*
 * Product picker that adds products to the appointment whose id arrives as the "appId" extra.
 * onCreate loads the product list from createNew with the stored barber token and shows it in a
 * ProductAdapter with nothing preselected. The add button posts the selected ids through
 * addProductSelectedAppointment: a reply with a true api status opens ViewActivity with the server
 * message and the appointment id, otherwise the message appears in a dialog. A static Instance,
 * cleared in onDestroy, exposes the screen to other code.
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
import com.pritafen.barberkingapp.ui.adapter.ProductAdapter;
import com.pritafen.barberkingapp.view.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductActivity2 extends BaseActivity {

    @BindView(R.id.recycler2)
    RecyclerView rv;
    @BindView(R.id.loadingContainer)
    View loadingContainer;

    Endpoints endpoints;
    /**
     * From the "appId" extra; Bundle.getInt gives 0 when the key is absent.
     */
    private int appId;
    private LinearLayoutManager linearLayoutManager;

    private ProductAdapter productAdapter;

    //Arraylist for getting data from adapterclass

    ArrayList<Integer> productId = new ArrayList<>();

    static AddProductActivity2 Instance;

    @OnClick(R.id.addButton2)
    public void addServices() {
        endpoints = Api.getEndpoints();
        // Read from stored auth data on each click.
        String token ="Bearer "+ AuthResponse.GetFromSharedPrefs(AddProductActivity2.this).getData().getBarber().getToken();
        // The selection is read at click time. productAdapter is only set once the product list
        // has loaded: before that, or after it failed, there is nothing to add.
        if (productAdapter == null) return;
        // getProductId swaps in the adapter's selection, so the request carries the ids checked at
        // click time; an empty selection is sent as well.
        Call<CreateAppointment> call = endpoints.addProductSelectedAppointment(token, appId, new Endpoints.AddProductRequest(getProductId()));
        call.enqueue(new Callback<CreateAppointment>() {
            @Override
            public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {
                if (Api.failed(AddProductActivity2.this, response)) return;
                // Past Api.failed, the body's api status decides between moving on and showing the
                // server's refusal.
                if (response.body().getApiStatus()) {

                    Intent intent = new Intent(getApplicationContext(), ViewActivity.class);
                    String text = response.body().getMessage();
                    intent.putExtra("msgProduct", text);
                    // ViewActivity receives the appointment id as "idl" and the message as
                    // "msgProduct"; CLEAR_TOP closes the activities above an existing
                    // ViewActivity.
                    intent.putExtra("idl", appId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else {
                    String text = response.body().getMessage();

                    // Capitalises only the first character, e.g. "already added" becomes "Already
                    // added"; the message must be non-empty, since substring(0, 1) throws on an
                    // empty one.
                    String text2 = text.substring(0, 1).toUpperCase() + text.substring(1);
                    MessageDialog messageDialog = new MessageDialog(AddProductActivity2.this, text2);
                    messageDialog.show();
                }
            }

            @Override
            public void onFailure(Call<CreateAppointment> call, Throwable t) {
                // The screen stays open with its selection, so the user can press add again.
                Api.connectionError(AddProductActivity2.this);
            }
        });

    }


    @OnClick(R.id.cancelButton2)
    public void cancelServices() {
        onBackPressed();
    }

    @Override
    protected boolean actionBarBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so getInstance returns this screen from creation until
        // destruction.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_product);
        ButterKnife.bind(this);
        loadingContainer.setVisibility(View.VISIBLE);
        Bundle extras = this.getIntent().getExtras();

        appId = extras.getInt("appId");

        endpoints = Api.getEndpoints();

        Call<CreateAppointment> call = endpoints.createNew("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken());

        call.enqueue(new Callback<CreateAppointment>() {
            @Override
            public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {

                rv.setHasFixedSize(true);
                linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                // Setup runs before the failure check, so even an error reply hides the spinner
                // and leaves an empty list.
                loadingContainer.setVisibility(View.GONE);
                rv.setLayoutManager(linearLayoutManager);
                if (Api.failed(AddProductActivity2.this, response)) return;

                // Nothing is preselected, so the selection starts empty.
                productAdapter = new ProductAdapter(response.body().getData().getProducts());
                rv.setAdapter(productAdapter);
            }

            @Override
            public void onFailure(Call<CreateAppointment> call, Throwable t) {
                loadingContainer.setVisibility(View.GONE);
                Api.connectionError(AddProductActivity2.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance, created before this one is destroyed, from being
        // cleared.
        if (Instance == this) Instance = null;
    }

    public static AddProductActivity2 getInstance(){
        return   Instance;

    }
    /**
     * productAdapter must be set, which happens only once onResponse has loaded the list.
     */
    public ArrayList<Integer> getProductId() {
        productId = productAdapter.getSelectedId();
        return productId;
    }
}
