package com.galveno.discover.data.source.remote;

import com.galveno.discover.data.User;
import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Token handling shared by the authenticator: signs the stored user in again, keeps the tokens in
 * the same preference keys as LockScreenLocalDataSource.saveToken and rebuilds a request with the
 * current access token.
 */
public class BaseAuth {

    protected final ApiServiceHolder apiServiceHolder;
    protected final SharedPreferenceWrapper preferences;
    protected final InsuranceDao insuranceDao;
    protected final InsuranceLogDao insuranceLogDao;
    protected final UserDao userDao;

    public BaseAuth(ApiServiceHolder apiServiceHolder, SharedPreferenceWrapper preferences, InsuranceDao insuranceDao, InsuranceLogDao insuranceLogDao, UserDao userDao) {
        this.apiServiceHolder = apiServiceHolder;
        this.preferences = preferences;
        this.insuranceDao = insuranceDao;
        this.insuranceLogDao = insuranceLogDao;
        this.userDao = userDao;
    }

    /**
     * Signs the stored user (users row 1) in again, synchronously, and saves the new tokens. When
     * the server no longer knows an insurance for the user, the local insurance and its logs go.
     * Throws when there is no user or the sign-in fails, which ends the retry.
     */
    protected void signIn() throws IOException {
        User user = userDao.getUser();
        if (user == null) {
            throw new IOException("no user to sign in");
        }
        retrofit2.Response<Result<InsuranceResult>> response = apiServiceHolder.getApiService()
                .signIn(new SignInRequest(user.getEmail(), user.getDeviceId(), user.getCreateStrAt())).execute();
        Result<InsuranceResult> result = response.body();
        if (!response.isSuccessful() || result == null || result.getResult() == null
                || result.getResult().getToken() == null) {
            throw new IOException("sign-in failed: " + response.code());
        }
        saveUserToken(result.getResult().getToken());
        if (result.getResult().getInsurance() == null) {
            insuranceDao.delete();
            insuranceLogDao.delete();
        }
    }

    /**
     * The failed response's request again, with the stored access token as bearer header.
     */
    protected Request getRequest(Response response) {
        return response.request().newBuilder()
                .header("Authorization", String.format("Bearer %1$s", preferences.getString("AccessToken", "")))
                .build();
    }

    protected void saveUserToken(TokenInfo tokenInfo) {
        preferences.putString("AccessToken", tokenInfo.getAccessToken());
        preferences.putString("RefreshToken", tokenInfo.getRefreshToken());
    }
}
