/*
 * Base fragment that, once its view exists, attaches a scroll listener to whatever view a subclass
 * supplies. Scrolling drives three things: calling loadMoreItems near the end of the list (in
 * pagination mode only), sliding an optional extra view away and back, and forwarding each event
 * to the host through FragmentScrollCallback. Subclasses supply the scroll view, layout manager
 * and paging state through the abstract methods. onAttach requires the host context to implement
 * the callback, and onDetach drops it.
 */
package com.pritafen.barberkingapp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NavigationBaseFragment extends Fragment {
    /**
     * True while the extra view is slid away; it lets animatePassedView skip repeat animations in
     * the same direction.
     */
    private boolean isFiltersBarHide = false;

    protected abstract boolean isPaginattion();

    protected abstract View passScrollView();

    protected abstract void loadMoreItems();

    public abstract LinearLayoutManager passLinearLayoutManager();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract int getTotalItemCount();

    public abstract int getTotalPageCount();

    /**
     * Returning null, the default, turns the slide animation off entirely; subclasses override
     * this to supply the view to move.
     */
    protected View passOtherViewToAnimate() {
        return null;
    }

    /**
     * Listener registration reads passScrollView at this point, so subclasses must bind their view
     * fields before calling super.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onScrollListener();
    }

    private void animatePassedView(boolean isScrollingUp, boolean skipDelay) {
        if (passOtherViewToAnimate() == null)
            return;
        // Returns when the requested state already holds, so continuous scrolling starts only one
        // animation per change of direction.
        if (isFiltersBarHide && isScrollingUp) {
            return;
        }
        if (!isFiltersBarHide && !isScrollingUp) {
            return;
        }
        isFiltersBarHide = isScrollingUp;
        // Hiding moves the view up by twice its height (a 56px bar goes to -112px); showing
        // returns it to 0.
        int scrollAmount = isScrollingUp ? -(passOtherViewToAnimate().getHeight() * 2) : 0;
        // Without skipDelay the animation waits 100ms and runs for 300ms; with it, there is no
        // delay and it runs for 100ms. Every caller here passes false.
        passOtherViewToAnimate().animate().translationY(scrollAmount).setStartDelay(skipDelay ? 0 : 100).setDuration(skipDelay ? 100 : 300).start();
    }


    /**
     * At most one listener is registered. A RecyclerView always gets a scroll listener, and a
     * NestedScrollView gets a change listener only when pagination is off. Any other view type, or
     * null, gets nothing.
     */
    public void onScrollListener() {
        if (isPaginattion()) {
            if ((passScrollView() instanceof RecyclerView)) {
                ((RecyclerView) passScrollView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        int visibleItemCount = passLinearLayoutManager().getChildCount();
                        int totalItemCount = passLinearLayoutManager().getItemCount();
                        int firstVisibleItemPosition = passLinearLayoutManager().findFirstVisibleItemPosition();
                        if (!isLoading() && !isLastPage()) {
                            // Loads when the visible window reaches the end: 5 visible items
                            // starting at position 15 of 20 gives 20 >= 20.
                            // firstVisibleItemPosition is -1 when nothing is laid out, which the
                            // >= 0 check excludes.
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && getTotalItemCount() >= getTotalPageCount()) {
                                loadMoreItems();
                            }
                        }
                        // A positive dy hides the extra view; a zero or negative dy shows it
                        // again.
                        if (dy > 0) {
                            animatePassedView(true, false);
                        } else {
                            animatePassedView(false, false);
                        }
                        if (mListener != null) {
                            mListener.onScrollChange(recyclerView, dx, dy);
                        }
                    }
                });
            }
        } else {
            if ((passScrollView() instanceof RecyclerView)) {
                ((RecyclerView) passScrollView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0) {
                            animatePassedView(true, false);
                        } else {
                            animatePassedView(false, false);
                        }
                        if (mListener != null) {
                            mListener.onScrollChange(recyclerView, dx, dy);
                        }
                    }
                });
            } else {
                if (passScrollView() instanceof NestedScrollView) {
                    ((NestedScrollView) passScrollView()).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // scrollY is the absolute offset, not a delta, so any position below the
                        // top keeps the view hidden; it comes back only at scrollY 0.
                        if (scrollY > 0) {
                            animatePassedView(true, false);
                        } else {
                            animatePassedView(false, false);
                        }
                        if (mListener != null) {
                            // Passes absolute scroll positions, not deltas, under the callback's
                            // dx and dy parameters.
                            mListener.onScrollChange(passScrollView(), scrollX, scrollY);
                        }
                    });
                }
            }
        }
    }


    /*FRAGMENT SCROLL LISTENER*/
    private FragmentScrollCallback mListener;

    public interface FragmentScrollCallback {
        void onScrollChange(View view, int dx, int dy);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement FragmentScrollCallback; otherwise this cast throws
        // ClassCastException on attach.
        mListener = (FragmentScrollCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that scroll events after detach are not forwarded to the old host.
        mListener = null;
    }

}
