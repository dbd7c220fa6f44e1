/*
 * Gson writes the message field as the top-level "message" JSON object.
 */
package fcm.v1.sender.service;

import com.google.gson.JsonObject;

public class RequestData {
    public JsonObject message ;
}
