/*
 * Shows one upcoming appointment and lets the barber add services or products to it, then settle
 * it with a chosen payment type. onCreate reads the appointment id passed as "idl", fetches the
 * upcoming appointments with the stored barber token, and fills the header and the service and
 * product lists from the matching entry. That step also sets the id field, which every later
 * request sends. The end button opens a dialog, loads cashier options into a PaymentAdapter, and
 * the dialog's own button posts the payment with the first selected option, returning to the home
 * screen on success. The add buttons open separate screens that carry the same id.
 */
package com.pritafen.barberkingapp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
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
import com.pritafen.barberkingapp.model.CashierData;
import com.pritafen.barberkingapp.model.ComingAppointments;
import com.pritafen.barberkingapp.model.CreateAppointment;
import com.pritafen.barberkingapp.ui.MessageDialog;
import com.pritafen.barberkingapp.ui.adapter.PaymentAdapter;
import com.pritafen.barberkingapp.ui.adapter.ViewAdapter;
import com.pritafen.barberkingapp.ui.adapter.ViewAdapterProduct;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewActivity extends BaseActivity {
    @BindView(R.id.tvName) TextView name;
    @BindView(R.id.tvDateTime) TextView date;
    @BindView(R.id.tvStartingTimeValue) TextView stTime;
    @BindView(R.id.tvSubtotalValue) TextView subtotal;
    @BindView(R.id.img_profile) ImageView profile;
    @BindView(R.id.rvService) RecyclerView rv;
    @BindView(R.id.rvProduct) RecyclerView rv2;
    @BindView(R.id.cvContent) CardView cd2;
    @BindView(R.id.rv4) RelativeLayout rv4;
    @BindView(R.id.rv5) RelativeLayout rv5;
    @BindView(R.id.loadingContainer) View loadingContainer;
    @BindView(R.id.tv1) TextView tv1;
    ArrayList<Integer> serviceId = new ArrayList<>();
    ArrayList<Integer> productId  = new ArrayList<>();
    /**
     * Created once in onCreate and reused. endAppointments replaces its content view on every
     * press, so any view looked up in it comes from the payment layout.
     */
    Dialog myDialog;
    Endpoints endpoints;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager2;
    private ViewAdapter viewAdapter;
    private ViewAdapterProduct adapterProduct;
    private PaymentAdapter adapter;
    /**
     * Copied from the matched appointment in onCreate's response. It stays 0 until then, and 0 is
     * what the add buttons and both payment calls would send before that response arrives.
     */
    private int id;
    /**
     * Overwritten with the adapter's current selection on every getCashierId call.
     */
    ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Appointment to show, taken from the "idl" extra, or 0 when the intent has no extras.
     */
    private int selectedId;
    private int ss;
    static ViewActivity activity;


    @OnClick(R.id.ibClose)
    public void close(){
        onBackPressed();
    }

    @OnClick(R.id.tvAddService)
    public void addService(){
        // The add screen receives the appointment id under "appId" so it can attach the new
        // service to this appointment.
        Intent send = new Intent(this, AddServiceActvity2.class);
        send.putExtra("appId",id);
        startActivity(send);
        // Called right after startActivity so the slide-up animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @OnClick(R.id.tvAddProduct)
    public void addProduct(){
        // Mirrors addService, opening the product screen with the same "appId" extra.
        Intent send = new Intent(this, AddProductActivity2.class);
        send.putExtra("appId",id);
        startActivity(send);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @OnClick(R.id.btnEnd)
    public void endAppointments() {
        // Setting the content view on each press rebuilds the dialog, so getApiRequest installs
        // the payment list and the button listener again every time.
        myDialog.setContentView(R.layout.payment_card_layout);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // getApiRequest looks up views inside the dialog, so it depends on the payment layout set
        // just above.
        getApiRequest();
    }

    /**
     * Fills the open payment dialog. It shows the dialog's loading view, requests the cashier
     * options for this appointment, and on success installs a PaymentAdapter and the btnEnd2
     * listener that sends the payment.
     */
    private void getApiRequest() {
        // This is the loadingContainer inside payment_card_layout, not the activity's bound field
        // with the same id.
        View loading = myDialog.findViewById(R.id.loadingContainer);
        loading.setVisibility(View.VISIBLE);
        endpoints = Api.getEndpoints();
        // The token comes from the barber stored in shared preferences and is sent with a "Bearer
        // " prefix, as in every request in this class.
        endpoints.getCashier("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken(),id)
                .enqueue(new Callback<CashierData>() {
                    @Override
                    public void onResponse(Call<CashierData> call, Response<CashierData> response) {
                        // The layout manager and loading state are set before the failure check. A
                        // failed response therefore still hides the spinner but leaves the list
                        // empty and the dialog open.
                        linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL,false);
                        RecyclerView rv3 = myDialog.findViewById(R.id.rvPayment);
                        rv3.setLayoutManager(linearLayoutManager);
                        loading.setVisibility(View.GONE);
                        if (Api.failed(ViewActivity.this, response)) return;
                        // This sets the adapter field that getCashierId and getCheck read. Neither
                        // works until this response has arrived.
                        adapter = new PaymentAdapter(response.body().getData());
                        adapter.notifyDataSetChanged();
                        rv3.setAdapter(adapter);
                        Button end = myDialog.findViewById(R.id.btnEnd2);
                        end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before the selection check. With nothing
                                // selected, the toast shows and the barber must press end again to
                                // choose.
                                myDialog.dismiss();
                                // Only the first selected option is sent. For example, with
                                // selections [4, 7] the payment carries 4.
                                if(getCashierId().size() != 0){
                                    endpoints = Api.getEndpoints();
                                    // The Payment body gets an empty string as its first value and
                                    // the chosen cashier option id as its second.
                                    endpoints.makePayment("Bearer " + AuthResponse.GetFromSharedPrefs(getApplicationContext()).getData().getBarber().getToken(),id,
                                            new Endpoints.Payment("",getCashierId().get(0)))
                                            .enqueue(new Callback<CreateAppointment>() {
                                                @Override
                                                public void onResponse(Call<CreateAppointment> call, Response<CreateAppointment> response) {
                                                    if (Api.failed(ViewActivity.this, response)) return;
                                                    Intent end = new Intent(getApplicationContext(), HomeNavigationActivity.class);
                                                    end.putExtra("msg4", response.body().getMessage());
                                                    // Clear-top removes activities above an existing
                                                    // HomeNavigationActivity, and finish also closes
                                                    // this screen. The home screen then receives the
                                                    // server's message under "msg4".
                                                    end.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(end);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(Call<CreateAppointment> call, Throwable t) {
                                                    // On a network failure the dialog is already
                                                    // dismissed and this screen stays open.
                                                    Api.connectionError(ViewActivity.this);
                                                }
                                            });
                                }
                                else {
                                    Toast.makeText(getApplicationContext(),"Please select a payment type",Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<CashierData> call, Throwable t) {
                        // On a network failure the dialog stays open with an empty payment list.
                        loading.setVisibility(View.GONE);
                        Api.connectionError(ViewActivity.this);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        Tools.setSystemBarColor(this,R.color.dark_blue_2);
        // The dialog exists from the start so endAppointments can fill it; it stays empty until
        // then.
        myDialog = new Dialog(this);
        // Hidden when the appointments call fails or when the matching entry is found.
        loadingContainer.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a missing "idl" also yields 0.
        selectedId = extras == null ? 0 : extras.getInt("idl");

        if(extras != null){
            String serviceMessage = extras.getString("msgService");
            String productMessage = extras.getString("msgProduct");

            // A service message takes precedence over a product message when both are present.
            // Only the first character is upper-cased, so "service added" becomes "Service added".
            if(serviceMessage != null){
                serviceMessage = serviceMessage.substring(0, 1).toUpperCase() + serviceMessage.substring(1);
                MessageDialog message = new MessageDialog(this, serviceMessage);
                message.show();
            } else if(productMessage != null){
                productMessage = productMessage.substring(0, 1).toUpperCase() + productMessage.substring(1);
                MessageDialog message = new MessageDialog(this, productMessage);
                message.show();
            }
        }


        endpoints = Api.getEndpoints();
        // Fetches every upcoming appointment for the barber's token, to show the selected one.
        endpoints.getAppointments("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken())
                .enqueue(new Callback<ComingAppointments>() {
                    @Override
                    public void onResponse(Call<ComingAppointments> call, Response<ComingAppointments> response) {
                        if (Api.failed(ViewActivity.this, response)) {
                            loadingContainer.setVisibility(View.GONE);
                            return;
                        }
                        // Only the appointment passed as "idl" is shown. When it is not in the list,
                        // nothing is written and the loading view stays visible.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (response.body().getData().get(i).getId() != selectedId) continue;
                            loadingContainer.setVisibility(View.GONE);
                            Picasso.get().load(response.body().getData().get(i).getAvatar()).into(profile);
                            name.setText(response.body().getData().get(i).getCustomer());
                            String time = response.body().getData().get(i).getStartingTime();
                            // Parsing and formatting with the same pattern normalizes the date
                            // text. st gives a 12-hour clock with an AM/PM marker, so 14:30
                            // becomes 02:30 PM in an English locale.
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
                            // Because of the filter above, this equals selectedId. It is the value
                            // the add buttons and payment requests use.
                            id = response.body().getData().get(i).getId();

                            // The layout is chosen by counts. With services only, rv is filled and
                            // rv5 is hidden. With products only, the products go into rv, tv1 is
                            // relabelled and rv5 is hidden. Any other case, both empty included,
                            // fills rv with services and rv2 with products.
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
                    public void onFailure(Call<ComingAppointments> call, Throwable t) {
                        loadingContainer.setVisibility(View.GONE);
                        Api.connectionError(ViewActivity.this);
                    }
                });
    }

    /**
     * Reads the adapter's current selection and also stores it in selected. A payment press calls
     * it twice: once to test for an empty selection and once to take the first item.
     */
    public ArrayList<Integer> getCashierId() {
        return selected = adapter.getSelected();
    }

    /**
     * Passes through the adapter's check value, under the same precondition as getCashierId.
     */
    public int getCheck(){
        return adapter.getCheck();
    }

    @Override
    protected boolean actionBarBackButton() {
        return false;
    }
}
