/*
 * Connects HomeNavigationActivity's navigation bar, toolbar and profile image fields to views
 * found by id under a source view. A tap on the profile image calls profile() through a debounced
 * listener. unbind nulls the three fields, detaches the listener and throws if called again.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritafen.barberkingapp.R;

public class HomeNavigationActivity_ViewBinding implements Unbinder {
  private HomeNavigationActivity target;

  /**
   * Held only to detach the click listener in unbind.
   */
  private View profileImageView;

  public HomeNavigationActivity_ViewBinding(HomeNavigationActivity target) {
    // Searches from the decor view, so setContentView must precede binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public HomeNavigationActivity_ViewBinding(final HomeNavigationActivity target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.toolbarProfile = Utils.findRequiredViewAsType(source, R.id.toolbarProfile, "field 'toolbarProfile'", Toolbar.class);
    // Throws if R.id.profile_image is missing; the description string names both the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile' and method 'profile'");
    target.profile = Utils.castView(view, R.id.profile_image, "field 'profile'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
  }

  @Override
  public void unbind() {
    HomeNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.toolbarProfile = null;
    target.profile = null;

    profileImageView.setOnClickListener(null);
    profileImageView = null;
  }
}
