/*
 * Signs a barber in and checks for an app update. onCreate binds the email and password fields and
 * starts an update check; onGetResponse offers a store link when it receives true. A login tap
 * sends the trimmed credentials. An accepted login stores the auth response in shared preferences
 * and opens HomeNavigationActivity with the server's message; otherwise the message appears in a
 * dialog.
 */
package com.pritafen.barberkingapp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.ui.MessageDialog;
import com.pritafen.barberkingapp.ui.TextInputDialog;
import com.pritafen.barberkingapp.view.UpdateControlActivity;
import com.pritafen.barberkingapp.view.WSCallerVersionListener;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity implements WSCallerVersionListener {
    @BindView(R.id.etPassword)
    EditText password;
    @BindView(R.id.etUserName)
    EditText email;

    Endpoints endpoints;

    private AwesomeValidation mAwesomeValidation;
    private Disposable subscribe;
    boolean isForceUpdate=true;

    @OnClick(R.id.btnLogin)
    public void login() {
        endpoints = Api.getEndpoints();
        // Both fields are trimmed, so leading or trailing spaces never reach the server; empty
        // fields are sent as empty strings.
        String mail = email.getText().toString().trim();
        String pass =password.getText().toString().trim();

        Endpoints.LoginRequest loginRequest = new Endpoints.LoginRequest(mail,pass);
        endpoints.login(loginRequest).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // When Api.failed reports the response as failed, nothing else happens here.
                if (Api.failed(LoginActivity.this, response)) return;
                if(response.body().getApiStatus().toString() == "true")
                {
                    // Must be saved before starting HomeNavigationActivity, whose onCreate reads
                    // the token back from shared preferences.
                    response.body().saveToSharedPrefs(getApplicationContext());
                    Intent intent = new Intent(LoginActivity.this, HomeNavigationActivity.class);
                    // Passed under "msg", the first key HomeNavigationActivity checks when
                    // choosing which message to show.
                    intent.putExtra("msg",response.body().getMessage());
                    startActivity(intent);
                    // finish removes the login screen, so pressing back on the home screen does
                    // not return here.
                    finish();
                }else {
                    new MessageDialog(LoginActivity.this,response.body().getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Every transport failure shows this toast. Server rejections arrive in onResponse
                // instead: an error status shows the server's message in a dialog.
                Toast.makeText(getApplicationContext(),"Internet connection error",Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        // This activity is handed to the update check and implements WSCallerVersionListener,
        // whose onGetResponse opens the update prompt.
        new UpdateControlActivity(getApplicationContext(), LoginActivity.this).execute();
    }

    @Override
    public void onGetResponse(boolean result) {
        Log.e("ResultAPPMAIN",String.valueOf(result));
        // Only a true result prompts; false just logs.
        if (result)
        {
            showUpdateDialog();
        }
    }

    public void showUpdateDialog() {
        final TextInputDialog dialog = new TextInputDialog(this,
                getString(R.string.update_message), getString(R.string.update_later), getString(R.string.update_now));
        dialog.setOnDismissListener(dialogInterface -> {
            if (dialog.isContinueClicked) {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id="
                                + getPackageName()));
                startActivity(intent);
                // Dismissing without choosing the update leaves the user on the login screen.
                dialog.cancel();

            }
        });
        dialog.show();
    }



    /**
     * Hides the soft keyboard for the window that holds the given view; flag 0 requests no special
     * hiding behaviour.
     */
    public void hidekeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
