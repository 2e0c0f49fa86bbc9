/*
 * Attaches AddServiceActvity2 to its layout. It fills the list view and loading container fields
 * and routes the add and cancel buttons to addServices and cancelServices; unbind reverses this.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class AddServiceActvity2_ViewBinding implements Unbinder {
  private AddServiceActvity2 target;

  private View addButton1View;

  private View cancelButton1View;

  @UiThread
  public AddServiceActvity2_ViewBinding(AddServiceActvity2 target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceActvity2_ViewBinding(final AddServiceActvity2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks the id or the view has the wrong type, and the
    // error names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    view = Utils.findRequiredView(source, R.id.addButton1, "method 'addServices'");
    addButton1View = view;
    // Debounced, so a rapid second tap in the same frame does not send the add request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton1, "method 'cancelServices'");
    cancelButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelServices();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceActvity2 target = this.target;
    // Guards the null button fields left by a first unbind; a repeat call throws here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.loadingContainer = null;

    addButton1View.setOnClickListener(null);
    addButton1View = null;
    cancelButton1View.setOnClickListener(null);
    cancelButton1View = null;
  }
}
