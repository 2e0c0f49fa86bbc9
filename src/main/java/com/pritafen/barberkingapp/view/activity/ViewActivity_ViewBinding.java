/*
 * Wires a ViewActivity to its layout. The constructor looks up twelve views into the activity's
 * fields and attaches click listeners that forward taps on four controls to close,
 * endAppointments, addService and addProduct. The four clicked views are kept in fields so that
 * unbind can later detach their listeners. unbind also nulls every field the constructor set, and
 * it can succeed only once per binding instance.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class ViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  private ViewActivity target;

  /**
   * Each clickable view is stored only so that unbind can remove its listener later.
   */
  private View ibCloseView;

  private View btnEndView;

  private View tvAddServiceView;

  private View tvAddProductView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below cannot find their ids.
   */
  @UiThread
  public ViewActivity_ViewBinding(ViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewActivity_ViewBinding(final ViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // string only names the field in that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rv2'", RecyclerView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'profile'", ImageView.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RelativeLayout.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'date'", TextView.class);
    target.cd2 = Utils.findRequiredViewAsType(source, R.id.cvContent, "field 'cd2'", CardView.class);
    target.stTime = Utils.findRequiredViewAsType(source, R.id.tvStartingTimeValue, "field 'stTime'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.tvSubtotalValue, "field 'subtotal'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    // The same local is reused for each clickable view. DebouncingOnClickListener drops repeated
    // taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.ibClose, "method 'close'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps referencing the
        // activity even after this.target is cleared; unbind detaches it to release that
        // reference.
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnd, "method 'endAppointments'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endAppointments();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddService, "method 'addService'");
    tvAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddProduct, "method 'addProduct'");
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewActivity target = this.target;
    // A second call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv2 = null;
    target.profile = null;
    target.rv5 = null;
    target.rv4 = null;
    target.name = null;
    target.date = null;
    target.cd2 = null;
    target.stTime = null;
    target.subtotal = null;
    target.tv1 = null;
    target.loadingContainer = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer keep it reachable.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    tvAddServiceView.setOnClickListener(null);
    tvAddServiceView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;
  }
}
