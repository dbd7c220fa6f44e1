/*
 * Wraps Retrofit's asynchronous enqueue so that transport failures are retried; any HTTP response,
 * error statuses included, goes straight to the caller.
 */
package idv.neo.restful.engine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestfulRetryHelper {
    public static <T> void enqueueWithRetry(Call<T> call, Callback<T> callback){
        call.enqueue(new Callback<T>() {
            // The same instance handles every clone, so this counts down across attempts: 3 allows
            // four attempts in total.
            private int mRetries = 3 ;

            @Override
            public void onResponse(Call<T> call, Response<T> response){
                callback.onResponse(call, response) ;
            }

            @Override
            public void onFailure(Call<T> call, Throwable t){
                // A call that has run can't be enqueued again, hence the clone.
                if(mRetries-- > 0) call.clone().enqueue(this) ;
                else callback.onFailure(call, t) ;
            }
        });
    }
}
