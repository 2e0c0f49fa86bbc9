/*
 * Shows the dashboard rows for the signed-in barber. Once its views are bound it asks the widget
 * endpoint with the saved token, then hands the rows to a WidgetAdapter in a vertical list. A
 * loading view covers the list until an answer or a failure returns. An error status goes to
 * Api.failed's dialog, an unreachable server to Api.connectionError's toast. The
 * NavigationBaseFragment hooks answer with fixed values, as the rows all come in one response.
 */
package com.pritafen.barberkingapp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.Dashboard;
import com.pritafen.barberkingapp.ui.adapter.WidgetAdapter;
import com.pritafen.barberkingapp.utils.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the dashboard's rows for the signed-in barber in one request; the list never pages.
 */
public class WidgetFragment extends NavigationBaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    /**
     * Taken from Api.getEndpoints, which builds one shared instance on first use.
     */
    Endpoints endpoints;
    /**
     * Null until the first answer arrives, so passLinearLayoutManager returns null before then.
     */
    private LinearLayoutManager linearLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widgets_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated, which reads rv to attach the scroll
        // listener.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        // Shown before the request and hidden in both callbacks.
        loadingContainer.setVisibility(View.VISIBLE);

        endpoints = Api.getEndpoints();
        // Sends the Authorization header itself; ApiInterceptor then leaves the request as it is,
        // since it adds its own token only where no such header exists.
        Call<Dashboard> call = endpoints.getWidget("Bearer " + AuthResponse.GetFromSharedPrefs(getActivity()).getData().getBarber().getToken());
        // enqueue returns at once; the callbacks run on the main thread through the executor Api
        // set, so they may touch views.
        call.enqueue(new Callback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                // Set on any answer, an error status included, before the status is checked.
                linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                loadingContainer.setVisibility(View.GONE);
                // On an error status the dialog shows and the list stays empty; body() is null
                // then, so returning here keeps the next line from dereferencing it.
                if (Api.failed(getActivity(), response)) return;
                rv.setAdapter(new WidgetAdapter(response.body().getData()));
            }

            @Override
            public void onFailure(Call<Dashboard> call, Throwable t) {
                // Reached on a network error, such as an unreachable server, not on an error
                // status, so the user gets a toast rather than a dialog.
                loadingContainer.setVisibility(View.GONE);
                Api.connectionError(getContext());
            }
        });
    }

    private void initToolbar() {
        // Skips the title when the fragment is detached or its activity is finishing.
        // setSystemBarColor below sits outside this check and calls getWindow on the activity, so
        // it needs an attached fragment.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((TextView) getActivity().findViewById(R.id.tvToolbarTitle)).setText(getString(R.string.WIDGETS));
            getActivity().setTitle("");
        }
        Tools.setSystemBarColor(getActivity(), R.color.dark_blue_2);
    }

    @Override
    protected View passScrollView() {
        return rv;
    }

    @Override
    public LinearLayoutManager passLinearLayoutManager() {
        return linearLayoutManager;
    }

    /**
     * Fixed answers: the rows come in one request, so the base class never sees a last page, a
     * load in progress or an item count.
     */
    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getTotalItemCount() {
        return 0;
    }

    @Override
    public int getTotalPageCount() {
        return 0;
    }

    @Override
    protected boolean isPaginattion() {
        return false;
    }

    /**
     * Does nothing; there are no more rows to fetch.
     */
    @Override
    protected void loadMoreItems() {

    }
}
