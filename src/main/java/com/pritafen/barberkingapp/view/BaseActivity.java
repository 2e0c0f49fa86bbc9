package com.pritafen.barberkingapp.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.utils.LanguageUtils;

/**
 * Base of the app's screens: applies the saved language before the screen is made, and puts a
 * back arrow on the action bar of the screens that ask for one.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract boolean actionBarBackButton();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LanguageUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(actionBarBackButton());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFragment, fragment)
                .commit();
    }
}
