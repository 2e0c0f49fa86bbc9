/*
 * Wires MessageDialog's views. It finds the text view and the yes button in the dialog's view
 * tree, assigns the text view to the dialog's field, and routes button clicks to yesClick through
 * a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.pritafen.barberkingapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View yesButtonView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout has no view with this id.
    target.textDialog = Utils.findRequiredViewAsType(source, R.id.dialogText2, "field 'textDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yesButton, "method 'yesClick'");
    // Kept so that unbind can remove the click listener later.
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDialog = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
  }
}
