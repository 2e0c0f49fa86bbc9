/*
 * Reservations screen. Once the view exists, it fetches upcoming appointments with the stored
 * barber token and, after the asynchronous reply, lists them through a ReservationAdapter while a
 * loading overlay covers the wait. Tapping create fetches the same appointments again and uses the
 * reply's meta to choose between opening CreateActivity and showing the server's reason in a
 * dialog. A static Instance field exposes the fragment whose view is live. Pagination is off, so
 * the base class attaches only the plain scroll listener; the fragment also sets the toolbar
 * title, status bar colour and home menu.
 */
package com.pritafen.barberkingapp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.ComingAppointments;
import com.pritafen.barberkingapp.ui.MessageDialog;
import com.pritafen.barberkingapp.ui.adapter.ReservationAdapter;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.activity.CreateActivity;
import com.pritafen.barberkingapp.view.activity.NotificationActivity;
import com.pritafen.barberkingapp.view.activity.QuickAccessActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationsFragment extends NavigationBaseFragment {
    /**
     * Points at the fragment whose view was created most recently, until that view is destroyed.
     */
    public static ReservationsFragment Instance;
    Endpoints endpoints;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ReservationAdapter reservationAdapter;

    /**
     * Queries appointments again on every tap instead of reusing the list's reply, so the decision
     * uses the current meta flags.
     */
    @OnClick(R.id.create)
    public void Create() {

        endpoints = Api.getEndpoints();
        Call<ComingAppointments> call = endpoints.getAppointments("Bearer " + AuthResponse.GetFromSharedPrefs(getActivity()).getData().getBarber().getToken());
        call.enqueue(new Callback<ComingAppointments>() {
            @Override
            public void onResponse(Call<ComingAppointments> call, Response<ComingAppointments> response) {
                // On a failed response the method stops here, with no dialog and no navigation
                // beyond whatever Api.failed does.
                if (Api.failed(getActivity(), response)) return;
                // A false create_new means creation is refused: the dialog shows create_reason and
                // no screen opens.
                if (!response.body().getMeta().getCreate_new()) {
                    new MessageDialog(getActivity(), response.body().getMeta().getCreate_reason()).show();
                } else {
                    Intent intent = new Intent(getContext(), CreateActivity.class);
                    startActivity(intent);
                    // Custom enter and exit animations replace the default transition into
                    // CreateActivity.
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }

            @Override
            public void onFailure(Call<ComingAppointments> call, Throwable t) {
                // There is no overlay to hide here, because Create never shows one.
                Api.connectionError(getContext());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_reservations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Instance = this;
        // Binding must come before super.onViewCreated, because the base class reads rv through
        // passScrollView to attach its scroll listener.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        // loadingContainer is declared at the end of the class but bound just above, so it is
        // non-null here.
        loadingContainer.setVisibility(View.VISIBLE);

        endpoints = Api.getEndpoints();
        Call<ComingAppointments> call = endpoints.getAppointments("Bearer " + AuthResponse.GetFromSharedPrefs(getActivity()).getData().getBarber().getToken());
        call.enqueue(new Callback<ComingAppointments>() {
            @Override
            public void onResponse(Call<ComingAppointments> call, Response<ComingAppointments> response) {

                // The layout manager is created only when a reply arrives, so
                // passLinearLayoutManager returns null until then. The overlay is hidden before
                // the failure check, so it also clears on error replies.
                linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                loadingContainer.setVisibility(View.GONE);
                // When Api.failed reports a failed response, the method returns here and no
                // adapter is set.
                if (Api.failed(getActivity(), response)) return;
                reservationAdapter = new ReservationAdapter(response.body());
                rv.setAdapter(reservationAdapter);

            }

            @Override
            public void onFailure(Call<ComingAppointments> call, Throwable t) {
                // On a network failure the overlay is removed and Api shows a connection error.
                loadingContainer.setVisibility(View.GONE);
                Api.connectionError(getContext());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps a newer fragment's reference intact when an older fragment's
        // view is destroyed after it.
        if (Instance == this) Instance = null;
    }

    /**
     * Assigned inside onResponse; null until the first appointments reply.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected View passScrollView() {
        return rv;
    }

    @Override
    public LinearLayoutManager passLinearLayoutManager() {
        return linearLayoutManager;
    }

    /**
     * These fixed values are never read by the base class, because isPaginattion returns false.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    private void initToolbar() {
        // The title view belongs to the host activity; the guard skips it when there is no
        // activity or it is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((TextView) getActivity().findViewById(R.id.tvToolbarTitle)).setText(getString(R.string.RESERVATIONS));
            getActivity().setTitle("");
        }
        Tools.setSystemBarColor(getActivity(), R.color.dark_blue_2);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This restricted MenuBuilder call makes item icons show in the overflow menu.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            //noinspection RestrictedApi
            m.setOptionalIconsVisible(true);
        }
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // action_logout starts QuickAccessActivity and action_settings starts
        // NotificationActivity. Every id then reaches the superclass, whose result is returned.
        switch (id) {
            case R.id.action_logout:
                Intent ipLog = new Intent(getContext(), QuickAccessActivity.class);
                startActivity(ipLog);
                break;
            case R.id.action_settings:
                Intent ip = new Intent(getContext(), NotificationActivity.class);
                startActivity(ip);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isPaginattion() {
        return false;
    }

    @Override
    protected void loadMoreItems() {

    }

    /**
     * Overlay that covers the list while appointments load; it is bound in onViewCreated before
     * its first use.
     */
    @BindView(R.id.loadingContainer)
    View loadingContainer;
}
