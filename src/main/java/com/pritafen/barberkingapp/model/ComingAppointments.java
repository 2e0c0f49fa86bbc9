package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The upcoming appointments, with the meta that says what the barber may do.
 */
public class ComingAppointments {

    @SerializedName("data")
    @Expose
    private List<AppointmentData> data;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<AppointmentData> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

}
