package com.pritafen.barberkingapp.api;

/**
 * A failed API call; HTTP when the server answered with an error status, given by getStatusCode.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        HTTP
    }

    private final Kind kind;
    private final int statusCode;

    public RetrofitException(String message, Kind kind, int statusCode) {
        super(message);
        this.kind = kind;
        this.statusCode = statusCode;
    }

    public Kind getKind() {
        return kind;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
