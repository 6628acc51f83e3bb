/*
 * Declares the server calls as a Retrofit interface. Every method is a form-encoded POST to a path
 * constant from API, and each parameter becomes one form field under its @Field name. RetrofitUtil
 * builds the single implementation with a Gson converter, so each reply is parsed into
 * loginResponse or syncResponse by its JSON keys. Calling a method sends nothing: the request goes
 * out only when the caller executes or enqueues the returned Call.
 */
package com.zentetro.retrofit;

import com.zentetro.retrofit.loginResponse.loginResponse;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.API;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only login and sync reply with loginResponse, which carries the downloaded tables. All other
 * calls reply with syncResponse and report their outcome through returnCode and strMessage. A null
 * argument leaves its field out of the form body.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST(API.FETCH_ZONES)
    Call<syncResponse> fetchZones(@Field("imei") String imei);

    @FormUrlEncoded
    @POST(API.LOGIN_URL)
    Call<loginResponse> postUserLogin(@Field("loginId") String loginId, @Field("password") String password,
                                      @Field("zone") String zone, @Field("imei") String imei,
                                      @Field("appVersion") String appVersion);

    @FormUrlEncoded
    @POST(API.SYNC_URL)
    Call<loginResponse> syncAppDatabase(@Field("loginId") String loginId, @Field("zone") String zone,
                                        @Field("imei") String imei, @Field("lastSyncDateTime") String lastSyncDateTime,
                                        @Field("appVersion") String appVersion, @Field("syncType") String syncType);

    @FormUrlEncoded
    @POST(API.MARK_ATTENDANCE)
    Call<syncResponse> markAttendance(@Field("attendanceJson") String attendanceJson);

    @FormUrlEncoded
    @POST(API.UPDATE_POINT_OF_SALE)
    Call<syncResponse> updatePointOfSale(@Field("loginId") String loginId, @Field("imei") String imei,
                                         @Field("updateJson") String updateJson, @Field("latitude") String latitude,
                                         @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST(API.UPDATE_CAPTURED_IMAGE)
    Call<syncResponse> captureImageDetail(@Field("loginId") String loginId, @Field("imei") String imei,
                                          @Field("updateJson") String updateJson, @Field("latitude") String latitude,
                                          @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST(API.UPDATE_CUSTOMER)
    Call<syncResponse> updateShopDetail(@Field("loginId") String loginId, @Field("imei") String imei,
                                        @Field("customerId") String customerId, @Field("shopData") String shopData);

    @FormUrlEncoded
    @POST(API.UPDATE_CAKES)
    Call<syncResponse> updateCakes(@Field("loginId") String loginId, @Field("imei") String imei,
                                   @Field("updateJson") String updateJson);

    @FormUrlEncoded
    @POST(API.UPDATE_RUSKS)
    Call<syncResponse> updateRusks(@Field("loginId") String loginId, @Field("imei") String imei,
                                   @Field("updateJson") String updateJson);

    @FormUrlEncoded
    @POST(API.UPDATE_REMARK)
    Call<syncResponse> updateRemark(@Field("loginId") String loginId, @Field("customerId") String customerId,
                                    @Field("imei") String imei, @Field("remark") String remark);

    @FormUrlEncoded
    @POST(API.UPDATE_SATURATION_TOP)
    Call<syncResponse> updateSaturationTop(@Field("loginId") String loginId, @Field("imei") String imei,
                                           @Field("updateJson") String updateJson);

    @FormUrlEncoded
    @POST(API.UPDATE_COMPETITION)
    Call<syncResponse> updateCompetition(@Field("loginId") String loginId, @Field("imei") String imei,
                                         @Field("updateJson") String updateJson);

    @FormUrlEncoded
    @POST(API.UPDATE_MARKET_INTEL)
    Call<syncResponse> updateMarketIntel(@Field("loginId") String loginId, @Field("imei") String imei,
                                         @Field("updateJson") String updateJson);

    @FormUrlEncoded
    @POST(API.CHECK_CONTACT_AVAILABLE)
    Call<syncResponse> checkContactAvailable(@Field("loginId") String loginId, @Field("imei") String imei,
                                             @Field("contactNo") String contactNo);

    @FormUrlEncoded
    @POST(API.REGISTER_NEW_CUSTOMER)
    Call<syncResponse> updateCustomerInfo(@Field("loginId") String loginId, @Field("imei") String imei,
                                          @Field("customerId") String customerId, @Field("shopData") String shopData);

    @FormUrlEncoded
    @POST(API.LOGOUT_SUPERVISION_USER)
    Call<syncResponse> logoutSupervisionUser(@Field("loginId") String loginId, @Field("imei") String imei);
}
