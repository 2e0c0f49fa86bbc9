/*
 * Shows the details of one past appointment, read only. onCreate takes the id from the "idl" extra
 * and requests it through viewPrev with the stored barber token. Each returned entry is written
 * into the header fields and the service and product lists, using the same layout choice as the
 * upcoming-appointment screen. The close button is the only control that responds to the user.
 */
package com.pritafen.barberkingapp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pritafen.barberkingapp.model.PreviousAppointments;
import com.pritafen.barberkingapp.ui.adapter.PreviousAdapter;
import com.pritafen.barberkingapp.ui.adapter.ViewAdapter;
import com.pritafen.barberkingapp.ui.adapter.ViewAdapterProduct;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewActivity2 extends BaseActivity {
    @BindView(R.id.tvName) TextView name;
    @BindView(R.id.tvDateTime) TextView date;
    @BindView(R.id.tvStartingTimeValue) TextView stTime;
    @BindView(R.id.tvSubtotalValue) TextView subtotal;
    @BindView(R.id.rvService) RecyclerView rv;
    @BindView(R.id.rvProduct) RecyclerView rv2;
    @BindView(R.id.rv4) RelativeLayout rv4;
    @BindView(R.id.rv5) RelativeLayout rv5;
    @BindView(R.id.loadingContainer) View loadingContainer;
    @BindView(R.id.tv1) TextView tv1;
    Endpoints endpoints;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager2;
    private ViewAdapter viewAdapter;
    private ViewAdapterProduct adapterProduct;
    private PreviousAdapter adapter;
    private int id;

    @OnClick(R.id.ibClose)
    public void close(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previous_detail);
        ButterKnife.bind(this);
        Tools.setSystemBarColor(this,R.color.dark_blue_2);
        Bundle extras = getIntent().getExtras();
        // This is 0 when the intent carries no extras or no "idl" key, and that 0 is then sent to
        // viewPrev.
        final int selectedid = extras == null ? 0 : extras.getInt("idl");

        // Stays visible until the first response entry is handled or the call fails. It is never
        // hidden when the list is empty.
        loadingContainer.setVisibility(View.VISIBLE);

        endpoints = Api.getEndpoints();
        // The token is read from the barber stored in shared preferences and sent with a "Bearer "
        // prefix. The appointment id goes as a separate argument.
        endpoints.viewPrev("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken(),selectedid)
                .enqueue(new Callback<PreviousAppointments>() {
                    @Override
                    public void onResponse(Call<PreviousAppointments> call, Response<PreviousAppointments> response) {
                        // A failed response hides the loading view and leaves every field empty.
                        if (Api.failed(ViewActivity2.this, response)) {
                            loadingContainer.setVisibility(View.GONE);
                            return;
                        }
                        // There is no id filter here, unlike the upcoming screen. Each entry
                        // writes to the same views, so with several entries the last one's values
                        // remain shown.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            loadingContainer.setVisibility(View.GONE);
                            name.setText(response.body().getData().get(i).getCustomer());
                            String time = response.body().getData().get(i).getStartingTime();
                            // The date text is normalized by parsing and formatting with one
                            // pattern. The time comes out on a 12-hour clock with an AM/PM marker,
                            // so 09:05 becomes 09:05 AM in an English locale.
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            SimpleDateFormat st = new SimpleDateFormat("hh:mm a");
                            String outd = null;
                            String outt = null;
                            try {
                                Date date = sd.parse(time);
                                outd = sd.format(date);
                                outt = st.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            date.setText(outd);
                            stTime.setText(outt);
                            subtotal.setText("£" + response.body().getData().get(i).getTotalPrice());
                            // Holds the id of the last entry handled.
                            id = response.body().getData().get(i).getId();

                            // With services only, rv is filled and rv5 is hidden. With products
                            // only, the products appear in rv, tv1 gets the products label and rv5
                            // is hidden. Other cases, both empty included, fill rv with services
                            // and rv2 with products.
                            if (response.body().getData().get(i).getServices().size() > 0 && response.body().getData().get(i).getProducts().size() == 0) {
                                linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
                                viewAdapter = new ViewAdapter(response.body().getData().get(i).getServices());
                                rv.setLayoutManager(linearLayoutManager);
                                rv.setAdapter(viewAdapter);
                                rv.setHasFixedSize(true);
                                rv5.setVisibility(View.GONE);
                            } else if (response.body().getData().get(i).getServices().size() == 0 && response.body().getData().get(i).getProducts().size() > 0) {
                                linearLayoutManager2 = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
                                rv.setLayoutManager(linearLayoutManager2);
                                viewAdapter = new ViewAdapter(response.body().getData().get(i).getServices());
                                adapterProduct = new ViewAdapterProduct(response.body().getData().get(i).getProducts());
                                rv.setHasFixedSize(true);
                                rv.setAdapter(adapterProduct);
                                tv1.setText(R.string.products);
                                rv5.setVisibility(View.GONE);
                            }
                            else {
                                linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(),LinearLayoutManager.VERTICAL,false);
                                rv.setLayoutManager(linearLayoutManager);
                                viewAdapter = new ViewAdapter(response.body().getData().get(i).getServices());
                                rv.setAdapter(viewAdapter);
                                rv.setHasFixedSize(true);
                                linearLayoutManager2 = new LinearLayoutManager(MyApplication.getContext(),LinearLayoutManager.VERTICAL, false);
                                rv2.setLayoutManager(linearLayoutManager2);
                                adapterProduct = new ViewAdapterProduct(response.body().getData().get(i).getProducts());
                                rv2.setAdapter(adapterProduct);
                                rv2.setHasFixedSize(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PreviousAppointments> call, Throwable t) {
                        // A network failure hides the loading view before the error is reported.
                        loadingContainer.setVisibility(View.GONE);
                        Api.connectionError(ViewActivity2.this);
                    }
                });
    }

    @Override
    protected boolean actionBarBackButton() {
        return false;
    }
}
