/*
 * Connects SettingsActivity to its layout. The constructor finds the toolbar, language label, five
 * edit fields and loading view and stores them in the activity's fields. It wires the language row
 * to onChangeLanguageClicked and btnStart to updateProfile through debounced click listeners.
 * unbind clears each of these fields and listeners and throws if it is called a second time.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View languageLinearLayoutView;

  private View btnStartView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view is the search root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.langTv = Utils.findRequiredViewAsType(source, R.id.langTv, "field 'langTv'", TextView.class);
    // This view is both a field and a click target. It is found once, then cast to LinearLayout
    // for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.languageLinearLayout, "field 'languageLinearLayout' and method 'onChangeLanguageClicked'");
    target.languageLinearLayout = Utils.castView(view, R.id.languageLinearLayout, "field 'languageLinearLayout'", LinearLayout.class);
    languageLinearLayoutView = view;
    // Debouncing drops a click that comes while an earlier one is still being handled, so a double
    // tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeLanguageClicked();
      }
    });
    // Each lookup throws if the id is missing or the view has another type, and the quoted name
    // appears in that error.
    target.usrname = Utils.findRequiredViewAsType(source, R.id.etuserName, "field 'usrname'", EditText.class);
    target.frstName = Utils.findRequiredViewAsType(source, R.id.etfirstName, "field 'frstName'", EditText.class);
    target.lstName = Utils.findRequiredViewAsType(source, R.id.etlastName, "field 'lstName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'updateProfile'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateProfile();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.langTv = null;
    target.languageLinearLayout = null;
    target.usrname = null;
    target.frstName = null;
    target.lstName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.loadingContainer = null;

    // Removing the listeners drops their references to the activity held by the views.
    languageLinearLayoutView.setOnClickListener(null);
    languageLinearLayoutView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
