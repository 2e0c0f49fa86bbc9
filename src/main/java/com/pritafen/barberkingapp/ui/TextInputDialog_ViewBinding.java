/*
 * Wires TextInputDialog's views. It assigns the prompt text view, finds each button once, casts it
 * to Button for the dialog's left or right field, keeps it privately, and attaches a debouncing
 * listener that calls yesClick or noButton. unbind nulls the dialog's three fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.pritafen.barberkingapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class TextInputDialog_ViewBinding implements Unbinder {
  private TextInputDialog target;

  private View yesButtonView;

  private View noButtonView;

  @UiThread
  public TextInputDialog_ViewBinding(TextInputDialog target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInputDialog_ViewBinding(final TextInputDialog target, View source) {
    this.target = target;

    View view;
    target.textDialog = Utils.findRequiredViewAsType(source, R.id.dialogText, "field 'textDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yesButton, "field 'left' and method 'yesClick'");
    // Throws with the field name if the view with this id is not a Button.
    target.left = Utils.castView(view, R.id.yesButton, "field 'left'", Button.class);
    // Kept so that unbind can detach the listener; the same applies to noButtonView below.
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noButton, "field 'right' and method 'noButton'");
    target.right = Utils.castView(view, R.id.noButton, "field 'right'", Button.class);
    noButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noButton();
      }
    });
  }

  @Override
  public void unbind() {
    TextInputDialog target = this.target;
    // Guards against a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDialog = null;
    target.left = null;
    target.right = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
