/*
 * Connects LoginActivity's password and email fields to views found by id and makes the login
 * button call login() through a debounced listener. The button itself is stored only here, not on
 * the activity. unbind clears both fields, detaches the listener and throws if called a second
 * time.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'password'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
    btnLoginView = view;
    // Debouncing drops a second tap that arrives right after the first, so one burst of taps sends
    // one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.email = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
