package com.galveno.discover.data.source.remote;

import com.galveno.discover.data.source.remote.request.InsuranceLogRequest;
import com.galveno.discover.data.source.remote.request.JoinInsurance;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.request.TerminationRequest;
import com.galveno.discover.data.source.remote.response.ImageResponse;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.SignInInfo;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the Discover API. Every call carries the access token as a bearer header
 * (added by the OkHttp client); a 401 goes through TokenAuthenticator.
 */
public interface ApiService {

    @POST("insurance/signin")
    Call<Result<InsuranceResult>> signIn(@Body SignInRequest signInRequest);

    @POST("insurance/join")
    Call<Result<InsuranceResult>> joinInsurance(@Body JoinInsurance joinInsurance);

    @POST("insurance/termination")
    Call<ResponseBody> terminateInsurance(@Body TerminationRequest terminationRequest);

    /**
     * 404 with {"code":"INSURANCE"} when the caller has no insurance.
     */
    @POST("insurance/log")
    Call<ResponseBody> saveInsuranceLog(@Body InsuranceLogRequest insuranceLogRequest);

    @GET("images")
    Call<ImageResponse> loadImages(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * The authorization is "Bearer <refresh token>". TokenAuthenticator recognises this call by
     * the "token/reissue" in its URL.
     */
    @POST("token/reissue")
    Call<Result<SignInInfo>> reissueToken(@Header("Authorization") String authorization);
}
