/*
 * Collects a visitor's name and two check box choices, then opens ServiceActivity. The values are
 * copied into fields when the add button is pressed, and other classes read them back through the
 * static getInstance and the getters.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

public class CreateActivity extends BaseActivity {

    static CreateActivity Instance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etVisitor)
    EditText visitor;
    /**
     * Captured only in AddService. Before the first tap the getters return null and false, and
     * later edits show up only after the next tap.
     */
    String visitorName;

    @BindView(R.id.check1)
    CheckBox kids; boolean kidsChecked;
    @BindView(R.id.check2)
    CheckBox vip; boolean vipChecked;


    @OnClick(R.id.btnAdd)
    public void AddService() {
        // Trimmed, so "  guest  " is stored as "guest"; an empty field gives an empty string.
        visitorName = visitor.getText().toString().trim();

        kidsChecked = kids.isChecked();
        vipChecked = vip.isChecked();

        startActivity(new Intent(CreateActivity.this, ServiceActivity.class));
    }

    @Override
    protected boolean actionBarBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so getInstance returns this activity from the start of
        // creation.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_layout);
        ButterKnife.bind(this);

        initToolbar();

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        setTitle("");
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }

    public static CreateActivity getInstance() {
        return Instance;
    }

    public boolean getKids() {
        return kidsChecked;
    }
    public boolean getVip() {
        return vipChecked;
    }
    public String getVisitorName() {
        return visitorName;
    }
}
