/*
 * Ties an AddSelectedService screen to its layout. The constructor finds the list view and the add
 * and cancel buttons under a source view, and sends button clicks to the target's addServices and
 * cancelServices; unbind undoes all of it.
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

public class AddSelectedService_ViewBinding implements Unbinder {
  private AddSelectedService target;

  private View addButton1View;

  private View cancelButton1View;

  @UiThread
  public AddSelectedService_ViewBinding(AddSelectedService target) {
    // With no source view given, lookups start at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelectedService_ViewBinding(final AddSelectedService target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id or the view is not a RecyclerView; the message names the
    // field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addButton1, "method 'addServices'");
    addButton1View = view;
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
    AddSelectedService target = this.target;
    // Once unbound, the button fields are null, so a second call stops here with a clear error
    // before it reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    addButton1View.setOnClickListener(null);
    addButton1View = null;
    cancelButton1View.setOnClickListener(null);
    cancelButton1View = null;
  }
}
