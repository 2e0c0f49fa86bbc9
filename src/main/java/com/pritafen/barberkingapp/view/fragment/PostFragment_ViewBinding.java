/*
 * Binds PostFragment's list and loading overlay from the given root view and routes taps on the
 * post control to createPost. unbind nulls those fields, detaches the listener and can succeed
 * only once.
 */
package com.pritafen.barberkingapp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritafen.barberkingapp.R;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  private View postView;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or of the wrong type, so the layout must contain rv,
    // loadingContainer and post.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    view = Utils.findRequiredView(source, R.id.post, "method 'createPost'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFragment target = this.target;
    // A second unbind throws, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.loadingContainer = null;

    // Detaching the listener drops its captured reference to the fragment.
    postView.setOnClickListener(null);
    postView = null;
  }
}
