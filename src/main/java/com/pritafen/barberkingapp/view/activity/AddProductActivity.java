/*
 * Product picker: it fetches the product list from the createNew endpoint with the stored barber
 * token, shows it through a ProductAdapter, and preselects the product ids passed in as "id3". The
 * add button hands the selection back to ServiceActivity along with the incoming service ids from
 * "id", then finishes. The static Instance and the three getters let other code read the adapter's
 * current selection, names and prices while this screen exists; all of them need the product list
 * loaded, since productAdapter stays null until then.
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
import com.pritafen.barberkingapp.model.Product;
import com.pritafen.barberkingapp.ui.adapter.ProductAdapter;
import com.pritafen.barberkingapp.view.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductActivity extends BaseActivity {
    @BindView(R.id.recycler2)
    RecyclerView rv;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    Endpoints endpoints;
    private LinearLayoutManager linearLayoutManager;

    private ProductAdapter productAdapter;

    //Arraylist for getting data from adapterclass

    ArrayList<String> productNames = new ArrayList<>();
    ArrayList<String> productPrices = new ArrayList<>();
    /**
     * Replaced by the "id3" extra in onCreate, and later by getProductId with the adapter's
     * selection.
     */
    ArrayList<Integer> productId = new ArrayList<>();
    ArrayList<Integer> serviceId = new ArrayList<>();
    /**
     * Stays an empty list until onResponse stores getSelectedId's result here.
     */
    ArrayList<Integer> productId2 = new ArrayList<>();


    /**
     * Set in onCreate; getInstance returns the most recently created screen.
     */
    static AddProductActivity Instance;

    @OnClick(R.id.addButton2)
    public void addServices() {
        // Before the products have loaded, or after that failed, there is no selection to hand
        // back, and the summary keeps the products it has.
        if (productAdapter == null) return;
        Intent intent = new Intent(this, ServiceActivity.class);
        // "id2" carries what getSelectedId returned in onResponse.
        intent.putIntegerArrayListExtra("id2", productId2);
        intent.putIntegerArrayListExtra("id", serviceId);
        // CLEAR_TOP closes the activities above an existing ServiceActivity in the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
        // Set before super.onCreate, so getInstance already returns this screen during creation.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_product);
        ButterKnife.bind(this);
        loadingContainer.setVisibility(View.VISIBLE);
        Bundle extras = this.getIntent().getExtras();
        // Extras "id" and "id3" are expected. getExtras returns null when the intent carries none,
        // and a missing "id3" leaves productId null for the seeding below.
        this.serviceId = extras.getIntegerArrayList("id");
        this.productId = extras.getIntegerArrayList("id3");

        endpoints = Api.getEndpoints();

        // Sends the stored barber token as a Bearer header; the reply's product list fills the
        // recycler.
        Call<CreateAppointment> call = endpoints.createNew("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken());

        call.enqueue(new Callback<CreateAppointment>() {

            @Override
            public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {
                // Layout setup and hiding the spinner run before the failure check, so an error
                // reply still leaves an empty list and no spinner.
                rv.setHasFixedSize(true);
                linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                loadingContainer.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx replies.
                if (Api.failed(AddProductActivity.this, response)) return;
                productAdapter = new ProductAdapter(response.body().getData().getProducts());
                rv.setAdapter(productAdapter);

                // Seeds the adapter's selection with the ids passed in as "id3", each with its name
                // and price, which the summary lists beside it.
                for (Product product : response.body().getData().getProducts()) {
                    // For example, "id3" = [4, 9] and products with ids 2, 4 and 9 select ids [4,
                    // 9] with those two names and prices, in product-list order.
                    if (productId.contains(product.getId())) {
                        productAdapter.getSelectedId().add(product.getId());
                        productAdapter.getProductName().add(product.getName());
                        productAdapter.getProductPrice().add(product.getPrice());
                    }
                }

             // Set right after productAdapter on the same thread, so addServices, which returns
             // while the adapter is null, always finds it filled.
             productId2 =   productAdapter.getSelectedId();

            }

            @Override
            public void onFailure(Call<CreateAppointment> call, Throwable t) {
                loadingContainer.setVisibility(View.GONE);
                // productAdapter stays null, so the add button does nothing.
                Api.connectionError(AddProductActivity.this);
            }
        });
    }

    public static AddProductActivity getInstance(){
        return   Instance;
    }

    /**
     * Each getter replaces its field with the adapter's current list and returns it;
     * productAdapter must already be set.
     */
    public ArrayList<Integer> getProductId() {
        productId = productAdapter.getSelectedId();
        return productId;
    }

    public ArrayList<String> getProductNames() {
        productNames = productAdapter.getProductName();
        return productNames;
    }

    public ArrayList<String> getProductPrices() {
        productPrices = productAdapter.getProductPrice();
        return productPrices;
    }
}
