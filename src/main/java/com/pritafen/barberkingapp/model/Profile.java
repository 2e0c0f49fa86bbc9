/*
 * Holds the profile edit answer: the profile under data and the status flag under api_status, as
 * Gson reads them. The setters let code fill one in by hand.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the profile edit response. apiStatus is null when "api_status" is missing.
 */
public class Profile {

    @SerializedName("data")
    @Expose
    private ProfileEditData data;
    @SerializedName("api_status")
    @Expose
    private Boolean apiStatus;

    public ProfileEditData getData() {
        return data;
    }

    public void setData(ProfileEditData data) {
        this.data = data;
    }

    /**
     * Boolean, not boolean, so test it with Boolean.TRUE.equals; unboxing a null would throw.
     */
    public Boolean getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Boolean apiStatus) {
        this.apiStatus = apiStatus;
    }

}
