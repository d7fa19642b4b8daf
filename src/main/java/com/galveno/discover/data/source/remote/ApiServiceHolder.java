package com.galveno.discover.data.source.remote;

/**
 * Holds the ApiService once the module has created it, so that TokenAuthenticator (built into the
 * OkHttp client the ApiService itself needs) can reach it. Null until set.
 */
public class ApiServiceHolder {

    private ApiService apiService;

    public ApiService getApiService() {
        return apiService;
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }
}
