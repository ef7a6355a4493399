/*
 * One static Gson with default settings, created when the class loads and shared by all callers.
 */
package json;

import com.google.gson.Gson;

/**
 * The shared Gson of the OCR client.
 */
public class GsonProvider {
    public static final Gson gson = new Gson();
}
