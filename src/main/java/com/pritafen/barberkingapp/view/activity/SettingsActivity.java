/*
 * Settings screen. On creation it shows the current language and loads the barber's profile, using
 * the stored bearer token, into five edit fields. The language row opens a dialog, and the choice
 * is applied through LanguageUtils before the app returns to the home screen. The save button
 * sends the edited fields back and opens the profile screen on success. ButterKnife.bind fills the
 * annotated view fields and their click handlers, so it must run in onCreate before any view is
 * used.
 */
package com.pritafen.barberkingapp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.Profile;
import com.pritafen.barberkingapp.utils.LanguageUtils;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {


    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.etuserName)
    EditText usrname;
    @BindView(R.id.etfirstName)
    EditText frstName;
    @BindView(R.id.etlastName)
    EditText lstName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Retrofit service used by both profile requests. It is taken again from Api.getEndpoints
     * before each request.
     */
    Endpoints endpoints;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.langTv)
    TextView langTv;
    @BindView(R.id.languageLinearLayout)
    LinearLayout languageLinearLayout;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    /**
     * One dialog is reused for every language prompt. It is created in onCreate and gets its
     * layout each time it opens.
     */
    Dialog myDialog;
    private static int check=-1;
    /**
     * Language code last picked in the dialog and passed to LanguageUtils.changeAppLang.
     */
    private String code="en";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come before the first use of an annotated view, such as loadingContainer
        // just below.
        ButterKnife.bind(this);
        myDialog=new Dialog(this);
        // The spinner stays visible until the profile request ends.
        loadingContainer.setVisibility(View.VISIBLE);
        String lang;
        // Any current language other than "en" is labelled TR. For example, "en" gives EN and "tr"
        // gives TR.
        lang = (LanguageUtils.currentLang(this).equals("en") ? "EN" : "TR");
        langTv.setText(lang);
        endpoints =Api.getEndpoints();
        // The token from the saved login is sent as "Bearer " plus the token. The call runs
        // asynchronously, and Retrofit on Android delivers its callbacks on the main thread, so
        // they can set the views directly.
        endpoints.getProfile("Bearer "+ AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken()).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                // The spinner is hidden before the failure check, so an error reply does not leave
                // it showing.
                loadingContainer.setVisibility(View.GONE);
                // When Api.failed returns true, the edit fields stay unfilled and nothing more
                // happens.
                if (Api.failed(SettingsActivity.this, response)) return;
                usrname.setText(response.body().getData().getUsername());
                frstName.setText(response.body().getData().getFirstName());
                lstName.setText(response.body().getData().getLastName());
                etEmail.setText(response.body().getData().getEmail());
                etPhone.setText(response.body().getData().getPhone());
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                // A transport failure, such as no connection, also hides the spinner and is
                // reported through Api.connectionError.
                loadingContainer.setVisibility(View.GONE);
                Api.connectionError(SettingsActivity.this);
            }
        });

        initToolbar();
    }





    @OnClick(R.id.languageLinearLayout)
    public void onChangeLanguageClicked()
    {
        openLanguageDialog();
    }

    private void openLanguageDialog() {
        // Setting the layout on every open replaces the old content, so the views found and
        // listeners attached below are new each time.
        myDialog.setContentView(R.layout.language_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        TextView engButton = myDialog.findViewById(R.id.eng);
        TextView turkishButton = myDialog.findViewById(R.id.tr);
        ImageView engImg=myDialog.findViewById(R.id.img1);
        ImageView trImg=myDialog.findViewById(R.id.img2);
        String lang;
        lang = (LanguageUtils.currentLang(this).equals("en") ? "EN" : "TR");
        // A check image marks the current language: EN shows img1 and hides img2, and any other
        // language does the reverse.
        if(lang=="EN")
        {
            engImg.setVisibility(View.VISIBLE);
            trImg.setVisibility(View.GONE);
        }
        else
        {
            trImg.setVisibility(View.VISIBLE);
            engImg.setVisibility(View.GONE);
        }
        // Picking English stores and applies the code, then opens HomeNavigationActivity with
        // CLEAR_TOP so that activities above an existing instance in the task are closed. It then
        // finishes this screen.
        engButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code="en";
                LanguageUtils.changeAppLang(SettingsActivity.this,code);
                Intent startIntent = new Intent(SettingsActivity.this, HomeNavigationActivity.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startIntent);
                finish();
                // Dismissing keeps the dialog's window from staying attached to a finished
                // activity.
                myDialog.dismiss();
            }
        });


        // Same steps as the English button, with the code "tr".
        turkishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code="tr";
                LanguageUtils.changeAppLang(SettingsActivity.this,code);
                Intent startIntent = new Intent(SettingsActivity.this, HomeNavigationActivity.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startIntent);
                finish();
                myDialog.dismiss();
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        this.setTitle(R.string.SETTINGS);
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }

    @Override
    protected boolean actionBarBackButton() {
        return true;
    }

    /**
     * Bound to the btnStart button. It sends whatever the five fields hold, trimmed, with no check
     * on their contents.
     */
    @OnClick(R.id.btnStart)
    public void updateProfile()
    {
        endpoints = Api.getEndpoints();
        String username, firstName, lastName, email, dob, phone;
        // Trimming drops outer spaces, so "  jo " is sent as "jo".
        username = usrname.getText().toString().trim();
        firstName = frstName.getText().toString().trim();
        lastName= lstName.getText().toString().trim();
        email= etEmail.getText().toString().trim();
        dob= "";
        phone= etPhone.getText().toString().trim();
        // Uses the same bearer token as the profile load. No spinner is shown while this request
        // runs.
        endpoints.profileUpdate("Bearer "+ AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken(), new Endpoints.ProfileRequest(username,firstName,lastName,email,dob,phone)).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                // Success opens the profile screen and closes this one. A non-2xx reply is
                // logged and told, and leaves the user here.
                if (response.isSuccessful()) {
                    Intent intent = new Intent(SettingsActivity.this, ProfileActivity.class);
                    // CLEAR_TOP closes any activities above an existing ProfileActivity in the
                    // task before it comes forward.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // The HTTP reason text is logged before Api.failed reports the error. Its
                    // boolean result is ignored because nothing follows in this branch.
                    Log.e("Error", response.message());
                    Api.failed(SettingsActivity.this, response);

                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                Log.e("Error", t.getMessage());
                Api.connectionError(SettingsActivity.this);
            }
        });
    }




}
