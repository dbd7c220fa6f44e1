/*
 * Runs a local HTTP server that accepts only the expected header and body, then sends once with a
 * JsonObject and once with a RequestData, and expects two log entries under the FCMV1Sender tag.
 */
package fcm.v1.sender;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;
import fcm.v1.sender.service.RequestData;
import java.net.InetSocketAddress;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FCMV1SenderTest {
    @Test
    public void sendsBothBodies() throws Exception {
        String body = "{\"message\":{}}" ;
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0) ;
        server.createContext("/v1/projects/demo/messages:send", e -> {
            // Replies 204 only when the Authorization header joined to the body equals "Bearer
            // key" followed by the JSON, and 401 otherwise; -1 means no response body.
            e.sendResponseHeaders(("Bearer key" + body).equals(e.getRequestHeaders().getFirst("Authorization") + new String(e.getRequestBody().readAllBytes())) ? 204 : 401, -1) ;
            e.close() ;
        });
        server.start() ;
        // Set before sending so the fcm.url override points requests at the local server.
        System.setProperty("fcm.url", "http://localhost:" + server.getAddress().getPort() + "/v1/projects/") ;
        new FCMV1Sender("key").sendMessageToFcm("demo", new Gson().fromJson(body, JsonObject.class)) ;
        new FCMV1Sender("key").sendMessageToFcm("demo", new Gson().fromJson(body, RequestData.class)) ;
        // The fixed wait gives asynchronous sends time to finish and log.
        Thread.sleep(3000) ;
        Assert.assertEquals(2, ShadowLog.getLogsForTag("FCMV1Sender").size()) ;
    }
}
