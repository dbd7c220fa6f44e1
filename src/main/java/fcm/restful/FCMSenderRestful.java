/*
 * Builds a Retrofit implementation of the given service interface over an OkHttp client that adds
 * an Authorization header from the provider to each request.
 */
package fcm.restful;

import idv.neo.restful.engine.RestfulFactory;
import java.time.Duration;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FCMSenderRestful {
    public static <T> T getSendFCMService(String baseUrl, boolean retry, int timeout, RestfulFactory.CredentialProvider provider, Class<T> service){
        // The credential is fetched on every request rather than once; timeout is in seconds.
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(retry).callTimeout(Duration.ofSeconds(timeout))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", provider.getCredential()).build())).build() ;
        // A set fcm.url system property overrides baseUrl.
        return new Retrofit.Builder().baseUrl(System.getProperty("fcm.url", baseUrl)).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(service) ;
    }
}
