/*
 * Displays welcome_layout in a plain Activity; onCreate calls ButterKnife.bind and then sets the
 * content view, with no other logic.
 */
package com.pritafen.barberkingapp.view.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.pritafen.barberkingapp.R;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(WelcomeActivity.this);
        setContentView(R.layout.welcome_layout);
    }

}
