/*
 * Holds the API's authentication reply (a message, a status flag and a data object carrying the
 * barber) and keeps it between launches. saveToSharedPrefs writes the whole object as one JSON
 * string in the default shared preferences, and GetFromSharedPrefs rebuilds it from that same
 * string. Both methods use the key "AuthResponse", so they must keep matching.
 */
package com.pritafen.barberkingapp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private AuthResponseData data;
    @SerializedName("api_status")
    @Expose
    private Boolean apiStatus;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AuthResponseData getData() {
        return data;
    }

    public void setData(AuthResponseData data) {
        this.data = data;
    }

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Boolean apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void saveToSharedPrefs(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // A plain new Gson() writes every non-transient field whether or not it carries @Expose;
        // apply() commits to memory at once and writes to disk in the background.
        editor.putString("AuthResponse", new Gson().toJson(this));
        editor.apply();
    }

    /**
     * Returns null in three cases: nothing is stored, the stored string is empty, or the JSON
     * cannot be parsed. Callers must check for null.
     */
    public static AuthResponse GetFromSharedPrefs(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String text = prefs.getString("AuthResponse", null);
        if (text != null && !text.isEmpty()) {
            // json to class
            try {
                return new Gson().fromJson(text, AuthResponse.class);
            } catch (Exception e) {
                // The parse error is only logged, so the method falls through to return null.
                e.printStackTrace();
            }

        }
        return null;
    }

}
