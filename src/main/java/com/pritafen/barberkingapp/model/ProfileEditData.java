/*
 * Holds the barber's profile fields and the current and next clients as Gson reads them, each from
 * the key its SerializedName gives and null where the key is missing. Profile wraps it under data.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The barber's profile, and the current and next clients.
 */
public class ProfileEditData {

    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * First and last name arrive as two keys, separate from username, and are not joined here.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Both clients share the CurrentClient type, so each carries a name and start and finish
     * times; either is null when the server omits it.
     */
    @SerializedName("current_client")
    @Expose
    private CurrentClient currentClient;
    @SerializedName("next_client")
    @Expose
    private CurrentClient nextClient;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public CurrentClient getCurrentClient() {
        return currentClient;
    }

    public CurrentClient getNextClient() {
        return nextClient;
    }

}
