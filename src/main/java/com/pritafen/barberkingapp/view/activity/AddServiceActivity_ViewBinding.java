/*
 * Connects AddServiceActivity to its layout. It assigns the loading container and the list view to
 * the activity's fields and makes the add and cancel buttons call addServices and cancelServices;
 * unbind clears the fields and listeners.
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

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  private View addButton1View;

  private View cancelButton1View;

  @UiThread
  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    // Lookups start at the decor view, so setContentView must run first, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the message names
    // the field or method it was meant for.
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addButton1, "method 'addServices'");
    addButton1View = view;
    // The debouncing listener ignores clicks that arrive before the current click's frame has
    // ended, which guards against a double tap starting two launches.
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
    AddServiceActivity target = this.target;
    // After the first call the button fields are null, so repeating unbind fails here with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingContainer = null;
    target.rv = null;

    addButton1View.setOnClickListener(null);
    addButton1View = null;
    cancelButton1View.setOnClickListener(null);
    cancelButton1View = null;
  }
}
