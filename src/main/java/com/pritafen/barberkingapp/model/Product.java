package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product: name and price in the list to choose from, pname and pprice in an appointment.
 */
public class Product {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("product_name")
    @Expose
    private String pname;
    @SerializedName("product_price")
    @Expose
    private String pprice;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPname() {
        return pname;
    }

    public String getPprice() {
        return pprice;
    }

}
