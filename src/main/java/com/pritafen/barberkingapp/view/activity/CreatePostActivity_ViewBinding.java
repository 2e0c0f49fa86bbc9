/*
 * Connects CreatePostActivity's fields to views in a layout and ties two of those views to its
 * methods. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. The IdProf image and the btnPost button also get debounced click
 * listeners, which call uploadPhoto and postImage. unbind reverses this: it nulls the fields,
 * detaches both listeners and may run only once.
 */
package com.pritafen.barberkingapp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class CreatePostActivity_ViewBinding implements Unbinder {
  private CreatePostActivity target;

  /**
   * Held so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View idProfView;

  private View btnPostView;

  public CreatePostActivity_ViewBinding(CreatePostActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePostActivity_ViewBinding(final CreatePostActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.IdProf, "field 'IDProf' and method 'uploadPhoto'");
    target.IDProf = Utils.castView(view, R.id.IdProf, "field 'IDProf'", ImageView.class);
    idProfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPhoto();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.cameraIcon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.comment, "field 'text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'postImage'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postImage();
      }
    });
  }

  @Override
  public void unbind() {
    CreatePostActivity target = this.target;
    // Clearing target first makes any later unbind fail here rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.IDProf = null;
    target.icon = null;
    target.text = null;
    target.btnPost = null;

    idProfView.setOnClickListener(null);
    idProfView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
