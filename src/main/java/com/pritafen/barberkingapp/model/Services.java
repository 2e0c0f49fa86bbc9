package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service: in the list to choose from it has all three prices, in an appointment its name and
 * the price charged.
 */
public class Services {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("services_name")
    @Expose
    private String servicesName;
    @SerializedName("service_name")
    @Expose
    private String servicesName2;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("child_price")
    @Expose
    private String childPrice;
    @SerializedName("vip_price")
    @Expose
    private String vipPrice;

    public Integer getId() {
        return id;
    }

    public String getServicesName() {
        return servicesName;
    }

    public String getServicesName2() {
        return servicesName2;
    }

    public String getPrice() {
        return price;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

}
