/*
 * Receives the outcome of a version check: whether a newer version exists.
 */
package com.pritafen.barberkingapp.view;

public interface WSCallerVersionListener {

    void onGetResponse(boolean isNewVersion);
}
