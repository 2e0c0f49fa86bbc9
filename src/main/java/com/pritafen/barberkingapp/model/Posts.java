/*
 * Wraps the post list under the JSON key data; the list is null when that key is missing.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The barbers' posts.
 */
public class Posts {

    @SerializedName("data")
    @Expose
    private List<PostData> data;

    public List<PostData> getData() {
        return data;
    }

}
