/*
 * Shows a notifications screen: it binds a toolbar and a recycler view, styles the toolbar and
 * status bar, and gives the list a vertical linear layout.
 */
package com.pritafen.barberkingapp.view.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications_layout);
        ButterKnife.bind(this);
        initToolbar();
        // Fixed size tells the RecyclerView that content changes won't alter its own dimensions,
        // which skips relayouts.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }


    private void initToolbar() {
        // The toolbar becomes the action bar first, so the following setTitle appears on it.
        setSupportActionBar(toolbar);
        setTitle(R.string.notification);
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }



    @Override
    protected boolean actionBarBackButton() {
        return true;
    }
}
