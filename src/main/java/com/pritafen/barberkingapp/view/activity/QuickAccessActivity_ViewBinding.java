/*
 * Binds QuickAccessActivity's toolbar and rv fields and routes taps on tvSettings and tvClients,
 * through debouncing listeners, to settings and viewPrev. unbind clears those fields and listeners
 * and may run only once.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class QuickAccessActivity_ViewBinding implements Unbinder {
  private QuickAccessActivity target;

  private View viewSettings;

  private View viewClients;

  public QuickAccessActivity_ViewBinding(QuickAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickAccessActivity_ViewBinding(final QuickAccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, naming the field or method that needed it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSettings, "method 'settings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClients, "method 'viewPrev'");
    viewClients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPrev();
      }
    });
  }

  @Override
  public void unbind() {
    QuickAccessActivity target = this.target;
    // A second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;

    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewClients.setOnClickListener(null);
    viewClients = null;
  }
}
