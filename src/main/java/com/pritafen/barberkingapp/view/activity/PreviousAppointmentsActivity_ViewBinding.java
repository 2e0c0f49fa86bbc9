/*
 * Finds the toolbar, the prv recycler view and the loading container under a source view and
 * assigns them to PreviousAppointmentsActivity's fields. unbind nulls all three and throws if
 * called again.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class PreviousAppointmentsActivity_ViewBinding implements Unbinder {
  private PreviousAppointmentsActivity target;

  public PreviousAppointmentsActivity_ViewBinding(PreviousAppointmentsActivity target) {
    // Searching starts at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PreviousAppointmentsActivity_ViewBinding(PreviousAppointmentsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'rv'", RecyclerView.class);
    // loadingContainer is stored as a plain View, so no cast is made and any view type with that
    // id fits.
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
  }

  @Override
  public void unbind() {
    PreviousAppointmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.loadingContainer = null;
  }
}
