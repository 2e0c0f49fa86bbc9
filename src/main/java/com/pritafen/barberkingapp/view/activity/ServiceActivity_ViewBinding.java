/*
 * Connects ServiceActivity to its layout. The constructor finds each required view under the
 * source view and stores it in the activity's fields. It also wires three buttons to the
 * activity's addService, addProduct and serviceStart methods through debounced click listeners.
 * The button views are kept here so that unbind can remove their listeners. unbind clears every
 * field the constructor set and may run only once for each binding.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ServiceActivity target;

  private View btnAddServiceView;

  private View btnAddProductView;

  private View btnStartView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RelativeLayout.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    view = Utils.findRequiredView(source, R.id.btnAddService, "method 'addService'");
    btnAddServiceView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap calls addService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addService();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddProduct, "method 'addProduct'");
    btnAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'serviceStart'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceStart();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call stops at the check above instead of touching the
    // views again.
    this.target = null;

    target.toolbar = null;
    target.rv3 = null;
    target.rv4 = null;
    target.rv5 = null;
    target.rvService = null;
    target.tv1 = null;
    target.rvProduct = null;
    target.loadingContainer = null;

    // Removing each listener drops its reference to the activity, so the button views stop holding
    // the activity.
    btnAddServiceView.setOnClickListener(null);
    btnAddServiceView = null;
    btnAddProductView.setOnClickListener(null);
    btnAddProductView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
