/*
 * Connects ProfileActivity's annotated fields and click methods to the views in its layout. The
 * one-argument constructor searches the window's decor view. The two-argument one finds each
 * required view by id, casts it where a field needs it, and installs a debouncing listener that
 * calls the matching activity method. The clickable views are kept so unbind can detach their
 * listeners and null out the activity's fields. unbind works once; a second call throws.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View viewProfileImage;

  private View viewBack;

  private View viewSettings;

  private View viewPrevClients;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a layout without profile_image fails with an
    // error saying which binding needed it.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile' and method 'updateImage'");
    target.profile = Utils.castView(view, R.id.profile_image, "field 'profile'", ImageView.class);
    viewProfileImage = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a fast double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateImage();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSettings, "method 'settings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrevClients, "method 'viewPrevious'");
    viewPrevClients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPrevious();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of calling methods on views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.name = null;
    target.email = null;

    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrevClients.setOnClickListener(null);
    viewPrevClients = null;
  }
}
