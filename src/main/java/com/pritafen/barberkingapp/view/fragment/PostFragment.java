/*
 * Posts screen. It inflates posts_layout, binds its views and, once the view exists, requests all
 * posts with the stored barber token. A loading overlay stays up until the asynchronous reply
 * arrives; the list is then filled through a PostAdapter. Pagination is off, so the base class
 * attaches only the plain scroll listener, and the paging getters return fixed values. The
 * fragment also sets the host toolbar title and system bar colour, adds the home menu, and starts
 * activities for creating a post and for the two menu actions.
 */
package com.pritafen.barberkingapp.view.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.pritafen.barberkingapp.model.Posts;
import com.pritafen.barberkingapp.ui.adapter.PostAdapter;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.activity.CreatePostActivity;
import com.pritafen.barberkingapp.view.activity.NotificationActivity;
import com.pritafen.barberkingapp.view.activity.QuickAccessActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostFragment extends NavigationBaseFragment {
    private static final String TAG = PostFragment.class.getSimpleName();
    private static final int REQUEST_GALLERY_CODE = 200;
    private static final int READ_REQUEST_CODE = 300;
    private PostAdapter postAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    Endpoints endpoints;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    private Uri uri;

    /**
     * ButterKnife routes taps on the post control here; the method only starts CreatePostActivity.
     */
    @OnClick(R.id.post)
    public void createPost() {
        Intent intent = new Intent(getContext(), CreatePostActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.posts_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before super.onViewCreated, which reads rv through passScrollView to
        // attach the scroll listener; with rv still null, no listener would be attached.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        loadingContainer.setVisibility(View.VISIBLE);

        endpoints = Api.getEndpoints();
        // The token comes from the auth response kept in shared preferences and is sent with the
        // Bearer scheme prefix.
        Call<Posts> call = endpoints.getAllPosts("Bearer " + AuthResponse.GetFromSharedPrefs(getActivity()).getData().getBarber().getToken());
        call.enqueue(new Callback<Posts>() {
            @Override
            public void onResponse(Call<Posts> call, Response<Posts> response) {

                // The layout manager is created only when a reply arrives, so
                // passLinearLayoutManager returns null before then. The overlay is hidden before
                // the failure check, so it also clears on error replies.
                linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                rv.setHasFixedSize(true);
                loadingContainer.setVisibility(View.GONE);
                // When Api.failed reports a failed response, the method returns here and the list
                // is left without an adapter.
                if (Api.failed(getActivity(), response)) return;
                postAdapter = new PostAdapter(response.body());
                rv.setAdapter(postAdapter);

            }

            @Override
            public void onFailure(Call<Posts> call, Throwable t) {
                // On a network failure the overlay is removed and Api shows a connection error.
                loadingContainer.setVisibility(View.GONE);
                Api.connectionError(getContext());
            }
        });

    }

    /**
     * Assigned inside onResponse; null until the first reply.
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
            ((TextView) getActivity().findViewById(R.id.tvToolbarTitle)).setText(getString(R.string.POSTS));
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
        // NotificationActivity. Every id, including these two, then reaches the superclass, whose
        // result is returned.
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
}
