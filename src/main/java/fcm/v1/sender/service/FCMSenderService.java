/*
 * Retrofit endpoint that posts a Gson-serialized body to a URL supplied on each call.
 */
package fcm.v1.sender.service;

import fcm.v1.result.data.ResultData;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FCMSenderService {
    @POST
    Call<ResultData> sendMessageToFcm(@Url String url, @Body Object body);
}
