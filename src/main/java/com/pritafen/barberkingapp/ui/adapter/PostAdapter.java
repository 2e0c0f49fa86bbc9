/*
 * Shows a feed of posts. Each row loads the post image and the poster's avatar with Picasso, and
 * sets the author, like count, text and creation time. Both binding and getItemCount read
 * postData.getData(), so the Posts object passed to the constructor decides the rows.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.PostData;
import com.pritafen.barberkingapp.model.Posts;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    private Posts postData;


    public PostAdapter(Posts postData) {
        this.postData = postData;
    }
    @Override
    public PostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_rv_item, parent, false);
        return new PostAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(PostAdapter.ViewHolder holder, final int position) {
        // Picasso loads in the background and cancels any earlier request for the same ImageView,
        // so a recycled holder does not show the previous row's image.
        Picasso.get().load(postData.getData().get(position).getAvatar()).into(holder.post);
        Picasso.get().load(postData.getData().get(position).getPosterAvatar()).into(holder.profile);
        holder.name.setText(postData.getData().get(position).getCreatedBy());
        holder.like.setText(String.valueOf(postData.getData().get(position).getLikes()));
        holder.content.setText(postData.getData().get(position).getContent());

        String date = postData.getData().get(position).getCreatedAt();

        String wantedText = null;
        // Parsing and formatting with the same pattern cuts the value down to minutes. parse reads
        // only as far as the pattern reaches, so seconds after "HH:mm" are dropped.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            wantedText = server.format(server.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.date.setText(wantedText);


    }

    @Override
    public int getItemCount() {
        return postData.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profile, post;
        TextView name, like, date, content;

        public ViewHolder(View itemView) {
            super(itemView);
            like = itemView.findViewById(R.id.ivLike);
            profile = itemView.findViewById(R.id.ivProfile);
            post = itemView.findViewById(R.id.image1);
            name = itemView.findViewById(R.id.tvName);
            content = itemView.findViewById(R.id.tvDescription);
            date = itemView.findViewById(R.id.tvDate);

        }
    }
}
