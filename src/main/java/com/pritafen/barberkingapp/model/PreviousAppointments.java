package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The previous appointments, or the one asked for by id.
 */
public class PreviousAppointments {

    @SerializedName("data")
    @Expose
    private List<AppointmentData> data;

    public List<AppointmentData> getData() {
        return data;
    }

}
