/*
 * Callback that receives an error as a numeric code together with a message.
 */
package app.download;

public interface ErrorListener {
    void onError(int code, String msg);
}
