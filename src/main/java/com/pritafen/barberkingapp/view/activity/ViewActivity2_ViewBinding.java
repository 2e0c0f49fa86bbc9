/*
 * Connects ViewActivity2's annotated fields and its close handler to views under a given root, and
 * later disconnects them. Each lookup is by id through ButterKnife's Utils and throws when the
 * view is absent or of another type. The layout must therefore contain all ten bound ids plus
 * ibClose. unbind may run only once; it nulls every bound field and removes the click listener.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class ViewActivity2_ViewBinding implements Unbinder {
  private ViewActivity2 target;

  private View ibCloseView;

  @UiThread
  public ViewActivity2_ViewBinding(ViewActivity2 target) {
    // Binds against the window's decor view, which holds the content set by setContentView, so it
    // must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewActivity2_ViewBinding(final ViewActivity2 target, View source) {
    this.target = target;

    View view;
    target.date = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'date'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RelativeLayout.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rv2'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.stTime = Utils.findRequiredViewAsType(source, R.id.tvStartingTimeValue, "field 'stTime'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.tvSubtotalValue, "field 'subtotal'", TextView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    // The description string appears in the exception message when ibClose is missing.
    view = Utils.findRequiredView(source, R.id.ibClose, "method 'close'");
    // Kept so unbind can detach the listener later.
    ibCloseView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so close runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewActivity2 target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.name = null;
    target.rv5 = null;
    target.rv4 = null;
    target.rv = null;
    target.rv2 = null;
    target.tv1 = null;
    target.stTime = null;
    target.subtotal = null;
    target.loadingContainer = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
