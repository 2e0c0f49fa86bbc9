/*
 * Lets the barber review the services and products picked for an appointment and then create it.
 * The selected ids come from the intent extras "id" and "id2", or from new adapters when there are
 * no extras, and onCreate picks the sections to show from which lists are non-empty. The add
 * buttons pass the current lists on to the add screens. Start reads the kids flag, the VIP flag
 * and the visitor name from CreateActivity's instance, posts an Appointment, and returns home with
 * the server's message.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pritafen.barberkingapp.model.CreateAppointment;
import com.pritafen.barberkingapp.ui.adapter.PriceandNamesAdapter;
import com.pritafen.barberkingapp.ui.adapter.PriceandNamesAdapter2;
import com.pritafen.barberkingapp.ui.adapter.ProductAdapter;
import com.pritafen.barberkingapp.ui.adapter.ServiceAdapter;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceActivity extends BaseActivity{
    /**
     * rv4 wraps the first list section and rv5 the second; onCreate hides both before deciding
     * which to show.
     */
    @BindView(R.id.rv3)                RelativeLayout rv3;
    @BindView(R.id.rv4)                RelativeLayout rv4;
    @BindView(R.id.rv5)                RelativeLayout rv5;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Section heading, switched to the products text when only products were chosen.
     */
    @BindView(R.id.tv1)                TextView tv1;

    /**
     * Lists the services, or the products when no service was chosen.
     */
    @BindView(R.id.rvService)
    RecyclerView rvService;

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;

    private LinearLayoutManager linearLayoutManager;

    private LinearLayoutManager linearLayoutManager2;

    @BindView(R.id.loadingContainer)                  View loadingContainer;

    private PriceandNamesAdapter adapter;
    private PriceandNamesAdapter2 adapter2;
    Endpoints endpoints;
    /**
     * Copied from CreateActivity when Start is tapped, together with vipChecked and name.
     */
    boolean kidsChecked;

    boolean vipChecked;

    String name;
    private boolean isLoading;

    /**
     * Replaced in onCreate by the lists from the extras or from the adapters.
     */
    ArrayList<Integer> serviceId = new ArrayList<>();
    ArrayList<Integer> productId = new ArrayList<>();
    static ServiceActivity Instance;

    private ServiceAdapter serviceAdapter;
    private ProductAdapter productAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps a static reference to the most recently created instance, until it is destroyed.
        Instance = this;
        // Created before super.onCreate; their getSelectedId results become the lists when the
        // activity starts without extras.
        serviceAdapter = new ServiceAdapter();
        productAdapter = new ProductAdapter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_layout);
        ButterKnife.bind(this);
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
        rv4.setVisibility(View.GONE);
        rv5.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();

        if(extras != null) {

            // When any extra is present, both "id" and "id2" must be too, because the checks below
            // call size() on these lists.
            serviceId = extras.getIntegerArrayList("id");
            productId = extras.getIntegerArrayList("id2");
        }else{
            serviceId = serviceAdapter.getSelectedId();
            productId = productAdapter.getSelectedId();
        }
        // Services only fills rvService with services under the default heading. Products only
        // fills rvService with products and retitles the heading. Both fills rvService with
        // services and rvProduct with products and shows rv5. When both lists are empty, both
        // sections stay hidden.
        if(serviceId.size()!=0&&productId.size()==0){
            rv4.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            rvService.setLayoutManager(linearLayoutManager);
            adapter = new PriceandNamesAdapter(serviceId);
            rvService.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            rv5.setVisibility(View.GONE);
        }else  if(productId.size()!=0&&serviceId.size()==0){
            tv1.setText(R.string.products);
            rv4.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            rvService.setLayoutManager(linearLayoutManager);
            adapter2 = new PriceandNamesAdapter2(productId);
            rvService.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
            rv5.setVisibility(View.GONE);
        }else if(productId.size()!=0&&serviceId.size()!=0){
            rv4.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            rvService.setLayoutManager(linearLayoutManager);
            adapter = new PriceandNamesAdapter(serviceId);
            rvService.setAdapter(adapter);
            // The second section appears only in this case, where both kinds were chosen.
            rv5.setVisibility(View.VISIBLE);
            linearLayoutManager2 = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            rvProduct.setLayoutManager(linearLayoutManager2);
            adapter2 = new PriceandNamesAdapter2(productId);
            rvProduct.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        }



        initToolbar();




    }
    private void initToolbar() {
        setSupportActionBar(toolbar);
           // An empty title leaves the toolbar without text.
           setTitle("");
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }
    @OnClick(R.id.btnAddService)
    public void addService(){
        Intent myIntent = new Intent(ServiceActivity.this, AddServiceActivity.class);
        myIntent.putIntegerArrayListExtra("id", serviceId);
        myIntent.putIntegerArrayListExtra("id2", productId);
        startActivity(myIntent);
        // Called right after startActivity, so the slide-up animation applies to this switch.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

    }

    @OnClick(R.id.btnAddProduct)
    public void addProduct(){
        Intent myIntent = new Intent(ServiceActivity.this, AddProductActivity.class);
        myIntent.putIntegerArrayListExtra("id", serviceId);
        myIntent.putIntegerArrayListExtra("id3", productId);
        startActivity(myIntent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

    }

    @OnClick(R.id.btnStart)
    public void serviceStart(){
        // Proceeds only when at least one service or product is chosen; otherwise the toast below
        // asks for one.
        if(!(serviceId.size()==0&&productId.size()==0)) {

            // CreateActivity.getInstance() must return a live instance when Start is tapped, since
            // its getters are called on it directly.
            kidsChecked = CreateActivity.getInstance().getKids();
            vipChecked = CreateActivity.getInstance().getVip();
            name = CreateActivity.getInstance().getVisitorName();


            endpoints = Api.getEndpoints();


            // The request carries both flags, the visitor name, and both id lists as they stand
            // now.
            Endpoints.Appointment appointment = new Endpoints.Appointment(kidsChecked,vipChecked,name,serviceId,productId);
            endpoints.createAppointment(appointment,"Bearer " +AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken()).enqueue(new Callback<CreateAppointment>() {
                @Override
                public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {
                    if (Api.failed(ServiceActivity.this, response)) return;

                    // The branches compare the status text with "false" and "true". The first puts
                    // the message under "msg2" and the second under "msg3", and each then returns
                    // home with CLEAR_TOP and closes this screen.
                    if(response.body().getApiStatus().toString()=="false"){
                        Intent intent = new Intent(ServiceActivity.this, HomeNavigationActivity.class);
                        intent.putExtra("msg2", response.body().getMessage());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        finish();
                    }else if(response.body().getApiStatus().toString()=="true"){
                        Intent intent = new Intent(ServiceActivity.this, HomeNavigationActivity.class);
                        intent.putExtra("msg3", response.body().getMessage());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        finish();
                    }
                }

                @Override
                public void onFailure(Call<CreateAppointment> call, Throwable t) {
                    // No response arrived, so the screen stays open with its selections, and Start
                    // can be tapped again.
                    Api.connectionError(ServiceActivity.this);
                }
            });
        }else{


            Toast.makeText(getApplicationContext(),"Select a service or product",Toast.LENGTH_LONG).show();



        }
    }


    @Override
    protected boolean actionBarBackButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still refers to this activity, so a newer instance keeps its
        // reference.
        if (Instance == this) Instance = null;
    }


}
