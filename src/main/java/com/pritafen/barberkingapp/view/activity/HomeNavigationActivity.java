/*
 * Hosts the main screen after login: a bottom navigation bar switches between post, reservation
 * and widget fragments, a toolbar shows the barber's avatar, and a back press either returns to
 * the first tab or asks to log out. onCreate binds the views, shows one optional message passed in
 * the launching intent, opens the reservations fragment and fetches the profile with the bearer
 * token read from saved auth data. Fragments report scrolling through onScrollChange, which slides
 * the navigation bar away or back. The latest created instance is kept in a static field for
 * getInstance.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.Profile;
import com.pritafen.barberkingapp.ui.MessageDialog;
import com.pritafen.barberkingapp.ui.TextInputDialog;
import com.pritafen.barberkingapp.view.BaseActivity;
import com.pritafen.barberkingapp.view.fragment.NavigationBaseFragment;
import com.pritafen.barberkingapp.view.fragment.PostFragment;
import com.pritafen.barberkingapp.view.fragment.ReservationsFragment;
import com.pritafen.barberkingapp.view.fragment.WidgetFragment;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeNavigationActivity extends BaseActivity implements NavigationBaseFragment.FragmentScrollCallback {

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.profile_image)
    ImageView profile;
    @BindView(R.id.toolbarProfile)
    Toolbar toolbarProfile;
    /**
     * Tracks whether the bar is currently translated off screen, so animateNavigation acts only on
     * a change.
     */
    boolean isNavigationHide = false;
    Endpoints endpoints;
    /**
     * Set at the start of each onCreate and never cleared, so it refers to the most recently
     * created instance.
     */
    static HomeNavigationActivity Instance;

    @Override
    protected boolean actionBarBackButton() {
        return false;
    }



    @Override
    public void onBackPressed() {
        // checkNavigationMenuItem returns -1 when nothing is checked, which also takes this
        // branch.
        if (checkNavigationMenuItem() != 0) {
            // Checking the item does not go through the selection listener, so the fragment is
            // swapped explicitly below.
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFragment, new ReservationsFragment())
                    .commit();
        } else {
            final TextInputDialog dialog = new TextInputDialog(this,
                    getString(R.string.logout), getString(R.string.NO), getString(R.string.YES));
            dialog.setOnDismissListener(dialogInterface -> {
                // Only the dialog's continue choice logs out; any other dismissal leaves the user
                // on this screen.
                if (dialog.isContinueClicked) {
                    SharedPreferences settings;
                    SharedPreferences.Editor editor;
                    settings = getSharedPreferences("Activity",
                            Context.MODE_PRIVATE);
                    editor = settings.edit();
                    // Clears the whole "Activity" preference file, and commit writes
                    // synchronously, so the values are gone before LoginActivity starts.
                    editor.clear();
                    editor.commit();
                    setLoginState(true);
                    Intent intent = new Intent(this, LoginActivity.class);
                    // CLEAR_TOP removes any activities above an existing LoginActivity in the
                    // task, and finish closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        }
    }


    @OnClick(R.id.profile_image)
    public void profile()
    {
        Intent intent = new Intent(HomeNavigationActivity.this, ProfileActivity.class);
        startActivity(intent);
    }
    /**
     * Stores the flag under "setLoggingOut" in the "LoginState" file; logout passes true.
     */
    private void setLoginState(boolean login) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "LoginState", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setLoggingOut", login);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getInstance already returns this activity while it is
        // being created.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_navigation);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null)
        {
            String valueMsg = bundle.getString("msg");
            String valueMsg2 = bundle.getString("msg2");
            String valueMsg3 = bundle.getString("msg3");
            String valueMsg4 = bundle.getString("msg4");
            String valueMsg5 = bundle.getString("msg5");
            String valueMsg6 = bundle.getString("upload");
            // Only the first message present is shown, capitalised
            if (valueMsg!=null){

                // Capitalises the first character, e.g. "login successful" becomes "Login
                // successful"; the string must not be empty, since substring(0,1) throws on an
                // empty string.
                valueMsg = valueMsg.substring(0,1).toUpperCase() + valueMsg.substring(1);
                MessageDialog dialog = new MessageDialog(this,valueMsg);
                dialog.show();

            }else if ( valueMsg2!=null){

                valueMsg2 = valueMsg2.substring(0,1).toUpperCase() + valueMsg2.substring(1);
                MessageDialog dialog = new MessageDialog(this,valueMsg2);
                dialog.show();

            }else if ( valueMsg3!=null){

                valueMsg3 = valueMsg3.substring(0,1).toUpperCase() + valueMsg3.substring(1);
                MessageDialog dialog = new MessageDialog(this,valueMsg3);
                dialog.show();

            }else if ( valueMsg4!=null){

                valueMsg4 = valueMsg4.substring(0,1).toUpperCase() + valueMsg4.substring(1);
                MessageDialog dialog = new MessageDialog(this,valueMsg4);
                dialog.show();

            }else if (valueMsg5!=null){

                valueMsg5 = valueMsg5.substring(0,1).toUpperCase() + valueMsg5.substring(1);
                MessageDialog dialog = new MessageDialog(this,valueMsg5);
                dialog.show();

            }else if (valueMsg6!=null){

                valueMsg6 = valueMsg6.substring(0,1).toUpperCase() + valueMsg6.substring(1);
                MessageDialog dialog = new MessageDialog(this,valueMsg6);
                dialog.show();

            }

        }


        // Opens the reservations fragment before the navigation listener is attached, so this
        // first swap does not depend on a menu selection.
        setFragment(new ReservationsFragment());
        handleBottomNavigationViewClicks();
        setSupportActionBar(toolbarProfile);
        endpoints = Api.getEndpoints();
        // Needs saved auth data: the bearer token comes from the AuthResponse that LoginActivity
        // stored before starting this screen.
        endpoints.getProfile("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken()).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                // On an unsuccessful status, and in onFailure, the profile image keeps whatever
                // the layout gives it.
                if (!response.isSuccessful()) return;
                Picasso.get()
                        .load(response.body().getData().getAvatar())
                        .into(profile);
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {

            }
        });

    }

    public void handleBottomNavigationViewClicks() {
        // Returning true lets the tapped item show as selected; ids not listed return false and
        // leave both the selection and the fragment unchanged.
        bottomNavigationView.setOnNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.home: {
                    setFragment(new PostFragment());
                    return true;
                }
                case R.id.reservation: {
                    setFragment(new ReservationsFragment());
                    return true;
                }

                case R.id.widgets: {
                    setFragment(new WidgetFragment());
                    return true;
                }

            }
            return false;
        });
    }


    /**
     * Returns the index of the first checked menu item, or -1 if none is checked; e.g. with the
     * third item checked it returns 2.
     */
    private int checkNavigationMenuItem() {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY) {
        // Any downward offset hides the bar; only a scroll back to the top (scrollY 0 or less)
        // shows it again.
        if (scrollY > 0) {
            animateNavigation(true);
        } else {
            animateNavigation(false);
        }
    }


    // Slides the bottom navigation out of view or back in, only when the state changes
    private void animateNavigation(boolean hide) {
        // Repeated scroll events in the same direction return here and leave any running animation
        // alone.
        if (isNavigationHide && hide || !isNavigationHide && !hide) return;
        isNavigationHide = hide;
        // Hiding moves the bar down by twice its height, e.g. 112 px for a 56 px bar, which puts
        // it fully below its laid-out position; showing returns the translation to 0.
        int moveY = hide ? (2 * bottomNavigationView.getHeight()) : 0;
        bottomNavigationView.animate().translationY(moveY).setStartDelay(100).setDuration(300).start();
    }

    /**
     * Returns null until an instance has run onCreate.
     */
    public static HomeNavigationActivity getInstance() {
        return Instance;
    }
}
