// Stands in for the LinkedIn mobile SDK (com.linkedin.platform), for which no artifact exists. A sign-in service is
// not rebuilt: there is never a LinkedIn session, so results handed back report cancelled / not signed in.
package com.linkedin.platform.listeners;

public class ApiResponse {

    private final int statusCode;
    private final String responseData;

    public ApiResponse(int statusCode, String responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponseDataAsString() {
        return responseData;
    }
}
