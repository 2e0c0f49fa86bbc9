/*
 * Screen showing the add_service layout with two buttons: add starts ServiceActivity on top of it,
 * and cancel acts as back. It never fills its recycler or gives serviceAdapter any data. The
 * static Instance and the getters expose the last created screen and the adapter's selection to
 * other code.
 */
package com.pritafen.barberkingapp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.ui.adapter.ServiceAdapter;

import java.util.ArrayList;

public class AddSelectedService extends Activity {
    @BindView(R.id.recycler)
    RecyclerView rv;
    Endpoints endpoints;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Created with the activity and never attached to rv.
     */
    private ServiceAdapter serviceAdapter = new ServiceAdapter();

    //Arraylist for getting data from adapterclass

    ArrayList<String> serviceNames = new ArrayList<>();
    ArrayList<String> servicePrices =new ArrayList<>();
    ArrayList<Integer> serviceId = new ArrayList<>();


    static AddSelectedService Instance;

    @OnClick(R.id.addButton1)
    public void addServices() {
        // No extras or flags are sent, and this screen stays open below ServiceActivity.
        Intent i = new Intent(this,ServiceActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.cancelButton1)
    public void cancelServices() {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and never cleared, so getInstance keeps returning the most
        // recently created screen.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_service);
        ButterKnife.bind(this);

    }

    public static AddSelectedService getInstance(){
        return   Instance;
    }

    /**
     * Each getter reads serviceAdapter, whose selection is empty: this screen lists no services.
     */
    public ArrayList<Integer> getServiceId() {
        // Each getter replaces its field with the adapter's list and returns it; serviceAdapter is
        // never null here, as it is created with the activity.
        serviceId = serviceAdapter.getSelectedId();
        return serviceId;
    }

    public ArrayList<String> getServiceNames() {
        serviceNames =serviceAdapter.getSelectedName();
        return serviceNames;
    }

    public ArrayList<String> getServicePrice() {
        servicePrices =serviceAdapter.getSelectedPrice();
        return servicePrices;
    }
}
