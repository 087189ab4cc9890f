// Stands in for the LinkedIn mobile SDK (com.linkedin.platform), for which no artifact exists. A sign-in service is
// not rebuilt: there is never a LinkedIn session, so results handed back report cancelled / not signed in.
package com.linkedin.platform.listeners;

import com.linkedin.platform.errors.LIApiError;

public interface ApiListener {
    void onApiSuccess(ApiResponse apiResponse);

    void onApiError(LIApiError liApiError);
}
