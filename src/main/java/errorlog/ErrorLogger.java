/*
 * Static logger that writes "type/name" at error level under the tag ErrorLogger, with the
 * throwable's stack trace attached.
 */
package errorlog;

import android.util.Log;

import payment.PaymentContext;

/** Reports a payment helper's failure (type and name, e.g. "biz" / "SaveTradeTokenError") to logcat. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(PaymentContext context, String type, String name, Throwable throwable) {
        Log.e("ErrorLogger", type + "/" + name, throwable);
    }
}
