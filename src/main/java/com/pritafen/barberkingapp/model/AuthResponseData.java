/*
 * Maps the "data" object of the authentication reply, which carries only the "barber" entry, read
 * as a Barber.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthResponseData {

    @SerializedName("barber")
    @Expose
    private Barber barber;


    public Barber getBarber() {
        return barber;
    }

    public void setBarber(Barber barber) {
        this.barber = barber;
    }

}
