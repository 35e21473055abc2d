/*
 * Declares the Retrofit endpoints for email verification, login, language data, contact phone,
 * down-tier members, wallet balance and wallet authorisation. Retrofit generates the
 * implementation, and each method returns a Call that the caller executes or enqueues. Most
 * methods take the Content-Type and Authorization header values as arguments on every call.
 */
package com.meldelia.web;

import com.meldelia.model.ContactInfo;
import com.meldelia.model.Downtiers;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.WalletBalance;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface WebApi {
    /**
     * Every entry in the map becomes a URL-encoded form field in the request body.
     */
    @FormUrlEncoded
    @POST("verifyEmailId")
    Call<EmailVerify> getEmailVerification(@FieldMap Map<String,String> formFields, @Header("Content-Type") String contentType, @Header("Authorization") String authHeader);
    @FormUrlEncoded
    @POST("login")
    Call<String> getUserLogin(@FieldMap Map<String, String> formFields, @Header("Content-Type") String contentType, @Header("Authorization") String authHeader);
    /**
     * Sends exactly two form fields and no headers, unlike the other endpoints.
     */
    @FormUrlEncoded
    @POST("reslangdata")
    Call<LangModel> getLanguageData(@Field("company_code") String companyCode, @Field("lang_code") String lang_code);
    /**
     * The argument replaces the path segment, so "ABC" requests getContactPhone/ABC relative to
     * the base URL.
     */
    @GET("getContactPhone/{companycode}")
    Call<ContactInfo> getContactPhone(@Path("companycode") String companycode, @Header("Content-Type") String contentType, @Header("Authorization") String authHeader);
    @GET("getDownTierMembers/{input}")
    Call<Downtiers> getDownTierList(@Path("input") String input, @Header("Content-Type") String contentType, @Header("Authorization") String authHeader);


    @FormUrlEncoded
    @POST("getUserWalletBalance")
    public Call<WalletBalance> getUserWalletBal(@FieldMap Map<String, String> formFields, @Header("Content-Type") String contentType, @Header("Authorization") String authHeader);

    @POST
    @FormUrlEncoded
    Call<String> getWalletAuth(@Url String url, @NotNull @FieldMap HashMap<String,String> formData);
}
