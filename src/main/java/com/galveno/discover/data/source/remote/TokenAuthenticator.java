/*
 * Handles OkHttp authentication challenges. On a 401, OkHttp calls authenticate, which either
 * reissues the access token using the stored refresh token or signs in again, then returns a
 * request to retry or null to give up. The service holder, preferences and the sign-in,
 * token-saving and request-rebuilding helpers all come from BaseAuth. If the reissue request
 * itself gets a 401 and comes back here, the token/reissue branch handles it.
 */
package com.galveno.discover.data.source.remote;

import android.support.annotation.NonNull;

import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.SignInInfo;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import timber.log.Timber;

public class TokenAuthenticator extends BaseAuth implements Authenticator {

    @Inject
    public TokenAuthenticator(@NonNull ApiServiceHolder apiServiceHolder, SharedPreferenceWrapper preferences, InsuranceDao insuranceDao, InsuranceLogDao insuranceLogDao, UserDao userDao) {
        super(apiServiceHolder, preferences, insuranceDao, insuranceLogDao, userDao);
    }

    @Nullable
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Without a service neither reissue nor sign-in can run, so null tells OkHttp to stop and
        // hand the failing response back to the caller.
        if (apiServiceHolder.getApiService() == null)  {
            Timber.d("getApiService null");
            return null;
        }
        // A failed reissue call means the refresh token is no longer valid, so sign in again
        if(response.request().url().toString().contains("token/reissue")) {
            signIn();
            return getRequest(response);
        } else {
            return reissueToken(response);
        }
    }

    private Request reissueToken(Response response) throws IOException {
        // The literal empty is the fallback for a missing key, so a token that was never saved and
        // one stored as that exact text both stop here with no retry.
        String refreshToken = preferences.getString("RefreshToken", "empty");
        if ("empty".equals(refreshToken)) {
            Timber.d("refreshToken null");
            return null;
        }

        // Blocking execute() works here because OkHttp calls authenticate on the thread already
        // running the failed request; the refresh token is sent as Bearer followed by the token.
        retrofit2.Response<Result<SignInInfo>> reissueResponse = apiServiceHolder.getApiService().reissueToken(String.format("Bearer %1$s", refreshToken)).execute();
        // Stays null unless the status is 2xx and every level down to the token is present; a null
        // return means OkHttp does not retry.
        Request request = null;
        if (reissueResponse.isSuccessful()) {
            Result<SignInInfo> result = reissueResponse.body();
            if(result != null) {
                if(result.getResult() != null) {
                    if (result.getResult().getToken() != null) {
                        saveUserToken(result.getResult().getToken());
                        request = getRequest(response);
                    }
                }
            }
        }
        return request;
    }
}
