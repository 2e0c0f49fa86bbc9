/*
 * Contract a paginated list screen supplies: loading and last-page flags, a load trigger, its
 * layout manager and the views to scroll and animate.
 */
package com.pritafen.barberkingapp.ui.pagination;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface PaginatedView {

    boolean isLoading();

    boolean isLastPage();

    void loadMoreItems();

    LinearLayoutManager passLinearLayoutManager();

    View passOtherViewToAnimate();

    View passScrollView();
}
