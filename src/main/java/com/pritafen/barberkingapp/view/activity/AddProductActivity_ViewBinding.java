/*
 * ButterKnife binding for AddProductActivity: the constructor fills the activity's recycler and
 * loading container fields and routes the add and cancel buttons to addServices and cancelServices
 * through debouncing listeners. unbind clears the fields and listeners, and only the first call
 * succeeds.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  private View addButton2View;
  private View cancelButton2View;

  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Uses the window's decor view as the lookup root, which needs the content view already set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted text naming the field or method.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'rv'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    view = Utils.findRequiredView(source, R.id.addButton2, "method 'addServices'");
    addButton2View = view;
    // Later clicks are ignored until the main thread has handled this one, so a double tap does
    // not hand back the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton2, "method 'cancelServices'");
    cancelButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelServices();
      }
    });
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    // target is cleared below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.loadingContainer = null;

    addButton2View.setOnClickListener(null);
    addButton2View = null;
    cancelButton2View.setOnClickListener(null);
    cancelButton2View = null;
  }
}
