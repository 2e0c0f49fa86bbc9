/*
 * Wraps the rows under the JSON key data as Widget key and value pairs; WidgetFragment hands this
 * list to its adapter.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The dashboard's rows.
 */
public class Dashboard {

    @SerializedName("data")
    @Expose
    private ArrayList<Widget> data;

    public ArrayList<Widget> getData() {
        return data;
    }

}
