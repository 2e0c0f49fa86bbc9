package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in barber of the login response.
 */
public class Barber {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

}
