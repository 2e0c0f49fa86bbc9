/*
 * Holds one appointment as Gson reads it from the server's JSON, each field filled from the key
 * its SerializedName gives; a key missing from the response leaves its field null. It has no
 * setters, so after parsing it is only read through the getters.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One appointment, with its services and products.
 */
public class AppointmentData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Kept as the server's text; nothing here parses it into a time.
     */
    @SerializedName("starting_time")
    @Expose
    private String startingTime;
    /**
     * A string rather than a number, so no arithmetic is done on it here.
     */
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("services")
    @Expose
    private ArrayList<Services> services;
    @SerializedName("products")
    @Expose
    private ArrayList<Product> products;

    public Integer getId() {
        return id;
    }

    public String getCustomer() {
        return customer;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStartingTime() {
        return startingTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ArrayList<Services> getServices() {
        return services;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

}
