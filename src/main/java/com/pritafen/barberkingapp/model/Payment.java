/*
 * Maps one payment option from JSON: its numeric "id", reached through getcashId and setcashId,
 * and the "cashier_name" that PaymentAdapter displays.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {


    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("cashier_name")
    @Expose
    private String cashierName;

    public Integer getcashId() {
        return id;
    }

    public void setcashId(Integer id) {
        this.id = id;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

}
