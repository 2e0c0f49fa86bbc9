/*
 * Holds one post as Gson reads it, each field from the key its SerializedName gives and null where
 * that key is missing; Posts carries a list of them.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post: its image, its author and the author's avatar, likes, text and time.
 */
public class PostData {

    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("poster_avatar")
    @Expose
    private String posterAvatar;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * An Integer, so a missing likes key gives null rather than zero, and unboxing it unchecked
     * would throw.
     */
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getAvatar() {
        return avatar;
    }

    public String getPosterAvatar() {
        return posterAvatar;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
