/*
 * Wires CreateActivity's toolbar, visitor text field and two check boxes to the layout and routes
 * the add button to AddService; unbind clears those fields and the listener.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class CreateActivity_ViewBinding implements Unbinder {
  private CreateActivity target;

  private View btnAddView;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target) {
    // Looks up views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivity_ViewBinding(final CreateActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not of the expected class, and
    // the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.visitor = Utils.findRequiredViewAsType(source, R.id.etVisitor, "field 'visitor'", EditText.class);
    target.kids = Utils.findRequiredViewAsType(source, R.id.check1, "field 'kids'", CheckBox.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.check2, "field 'vip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'AddService'");
    btnAddView = view;
    // The debouncing listener ignores repeat taps that arrive within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.AddService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActivity target = this.target;
    // The button field is null after the first unbind, so a second call fails here with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.visitor = null;
    target.kids = null;
    target.vip = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
