/*
 * Wraps the cashier list under the JSON key data, each cashier read as a Payment; a missing key
 * leaves it null.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The cashiers that can take a payment.
 */
public class CashierData {

    @SerializedName("data")
    @Expose
    private ArrayList<Payment> data;

    public ArrayList<Payment> getData() {
        return data;
    }

}
