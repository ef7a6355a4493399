/*
 * Writes one string into a fixed private preferences file; apply returns before the disk write
 * finishes.
 */
package storage;

import android.content.Context;

import payment.PaymentContext;

/** Saves one value of the payment helpers in their preferences file. */
public final class StorageUtil {
    private static final String NAME = "payment_store";

    private StorageUtil() {
    }

    public static void saveValue(PaymentContext paymentContext, Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
