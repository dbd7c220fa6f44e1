/*
 * Has no fields, so Gson maps any response body to an empty instance.
 */
package fcm.v1.result.data;

public class ResultData {
}
