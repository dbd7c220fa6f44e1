/*
 * Sends messages to the FCM v1 send endpoint through a Retrofit service that is built once for
 * each instance. The instance also acts as the credential provider, so requests carry the stored
 * key. Both send overloads queue their call through the retry helper and only log a debug line on
 * success.
 */
package fcm.v1.sender;

import android.util.Log;

import com.google.gson.JsonObject;

import fcm.restful.FCMSenderRestful;
import fcm.v1.result.data.ResultData;
import fcm.v1.sender.service.FCMSenderService;
import fcm.v1.sender.service.RequestData;

import idv.neo.restful.engine.RestfulFactory;
import idv.neo.restful.engine.RestfulRetryHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMV1Sender implements RestfulFactory.CredentialProvider {
    private static final String TAG = "FCMV1Sender" ;
    private final FCMSenderService mService ;
    private String mKey ;

    /**
     * mKey is set before the service is built, so getCredential already returns the key if it is
     * called while the service is being created.
     */
    public FCMV1Sender(String fcmKey){
        mKey = fcmKey ;
        mService = FCMSenderRestful.getSendFCMService("https://fcm.googleapis.com/v1/projects/", false, 3, this, FCMSenderService.class) ;
    }

    @Override
    public String getCredential() {
        // Prefixes the stored key as a bearer token; for example, key "abc" yields "Bearer abc".
        return "Bearer " + mKey;
    }

    public void sendMessageToFcm(String fcmProject, JsonObject json){
        // The project id becomes a relative path; for example, "demo" gives "demo/messages:send"
        // under the projects base URL.
        Call<ResultData> sendCall = mService.sendMessageToFcm(fcmProject + "/messages:send", json);
        RestfulRetryHelper.enqueueWithRetry(sendCall,  new Callback<ResultData>() {
            @Override
            public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                if(response.isSuccessful()){
                    Log.d(TAG, "HERE");
                }
            }

            @Override
            public void onFailure(Call<ResultData> call, Throwable t) {
            }
        });
    }

    /**
     * Follows the same flow as the JsonObject overload, but sends a RequestData body.
     */
    public void sendMessageToFcm(String fcmProject, RequestData json){
        Call<ResultData> sendCall = mService.sendMessageToFcm(fcmProject + "/messages:send", json);
        RestfulRetryHelper.enqueueWithRetry(sendCall,  new Callback<ResultData>() {
            @Override
            public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                if(response.isSuccessful()){
                    Log.d(TAG, "HERE");
                }
            }

            @Override
            public void onFailure(Call<ResultData> call, Throwable t) {
            }
        });
    }
}
