package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the appointment calls: status and message, and for the create call the services and
 * products to choose from.
 */
public class CreateAppointment {

    @SerializedName("api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private AppointmentData data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public AppointmentData getData() {
        return data;
    }

}
