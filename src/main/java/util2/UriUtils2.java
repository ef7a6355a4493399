package util2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;

public class UriUtils2 {

    /**
     * An existing parameter with the same key is kept and a second one is appended.
     */
    public static String appendQueryParameter(String url, String key, String value) {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(key, value);

        return uriBuilder.build().toString();
    }

    /**
     * @param uriString       uri string
     * @param queryParameter 参数名
     * @return true if the given URI contains a queryParameter with the
     * given name; otherwise false
     */
    public static boolean hasQueryParameter(String uriString, String queryParameter) {
        if(TextUtils.isEmpty(uriString) || TextUtils.isEmpty(queryParameter)) return false;

        Uri uri = Uri.parse(uriString);
        // Only names are checked, so a parameter with an empty value still counts as present.
        Set<String> params = uri.getQueryParameterNames();
        if(params != null && params.contains(queryParameter)){
            return true;
        }
        return false;
    }

    /**
     * The value is always a String or null; any other T fails with ClassCastException at the
     * caller.
     */
    public static <T> T getQueryParameter2(String uriString, String queryParameter) {
        Uri uri = Uri.parse(uriString);
        return (T)uri.getQueryParameter(queryParameter);
    }

}
