/*
 * ButterKnife.bind in WidgetFragment creates this binding, which fills the fragment's rv and
 * loadingContainer from the root view. unbind nulls both so the fragment no longer holds its
 * views.
 */
package com.pritafen.barberkingapp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

/**
 * Binds WidgetFragment's list and loading view within the fragment's root view, and releases them
 * in unbind.
 */
public class WidgetFragment_ViewBinding implements Unbinder {
  private WidgetFragment target;

  @UiThread
  public WidgetFragment_ViewBinding(WidgetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.loadingContainer = null;
  }
}
