/*
 * Maps the "meta" block of a list response to fields that Gson fills by their JSON keys. The block
 * says whether data exists, whether a new item may be created and why creation is disabled, holds
 * a working-on flag with its id, and carries pagination. Java names such as create_reason differ
 * from the keys they read, so go by the @SerializedName values.
 */
package com.pritafen.barberkingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {


    @SerializedName("has_data")
    @Expose
    private Boolean hasData;
    /**
     * Boxed Boolean, so it stays null when the key is missing from the JSON rather than defaulting
     * to false.
     */
    @SerializedName("create_new")
    @Expose
    private Boolean create_new;
    @SerializedName("create_disable_reason")
    @Expose
    private String create_reason;
    @SerializedName("working_on")
    @Expose
    private Boolean workingOn;
    /**
     * Typed as Object, so Gson keeps the raw JSON value in generic form; for example, a JSON
     * number arrives as a Double.
     */
    @SerializedName("working_on_id")
    @Expose
    private Object workingOnId;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Boolean getCreate_new() {
        return create_new;
    }

    public void setCreate_new(Boolean create_new) {
        this.create_new = create_new;
    }

    public String getCreate_reason() {
        return create_reason;
    }

    public void setCreate_reason(String create_reason) {
        this.create_reason = create_reason;
    }

    public Boolean getHasData() {
        return hasData;
    }

    public void setHasData(Boolean hasData) {
        this.hasData = hasData;
    }

    public Boolean getWorkingOn() {
        return workingOn;
    }

    public void setWorkingOn(Boolean workingOn) {
        this.workingOn = workingOn;
    }

    public Object getWorkingOnId() {
        return workingOnId;
    }

    public void setWorkingOnId(Object workingOnId) {
        this.workingOnId = workingOnId;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
