/*
 * Holds the callback interface that gives FCMSenderRestful its Authorization header value.
 */
package idv.neo.restful.engine;

public class RestfulFactory {
    public interface CredentialProvider {
        String getCredential();
    }
}
