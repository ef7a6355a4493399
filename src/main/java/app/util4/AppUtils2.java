/*
 * Groups unrelated static helpers that share no state. It pulls a trade_token out of a pay-result
 * string and stores it through StorageUtil, and it splits lists into fixed-size chunks. It deletes
 * or walks directory trees, checks a URL against a list read from ZMASPackage configuration, and
 * encrypts a value into SharedPreferences through PrefsWriter. It also builds coroutine scopes.
 * saveTradeToken depends on parseTradeToken, and deleteRecursively and deleteChildren call each
 * other.
 */
package app.util4;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.framework.zmas.ZMASPackage;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;

import convert.ValueConverter;
import app.util.CoreUtils;
import crypto.CryptoUtil;
import walk.FileVisitor;
import com.blankj.utilcode.util.StringUtils;
import payment.PaymentContext;
import storage.StorageUtil;
import errorlog.ErrorLogger;

public class AppUtils2 {
    public static Method reflectMethod;

    /**
     * Returns a ContextScope over the given context, adding a new Job with no parent when the
     * context has none, so the resulting scope always carries a Job.
     */
    public static final CoroutineScope newCoroutineScope(CoroutineContext context) {
        CoroutineContext newContext;
        if (context.get(Job.Key) == null) {
            newContext = context.plus(kotlinx.coroutines.JobKt.Job((Job) null));
        } else {
            newContext = context;
        }
        return new ContextScope(newContext);
    }

    /**
     * Splits on ";", keeps only elements shaped "result={...}", strips the 8-character "result={"
     * prefix and the closing brace, then scans the "&"-separated pairs. For example
     * "result={a=1&trade_token=\"abc\"};x" gives "a=1&trade_token=\"abc\"" and then "abc". Returns
     * null for empty input or when no pair matches.
     */
    public static String parseTradeToken(String payResultString) {
        if (TextUtils.isEmpty(payResultString)) {
            return null;
        }
        String token = null;
        String[] elements = payResultString.split(";");
        for (int i = 0; i < elements.length; ++i) {
            // The inner break does not stop this outer loop, so a later result={...} element
            // holding a token replaces an earlier one.
            if (elements[i].startsWith("result={") && elements[i].endsWith("}")) {
                String[] innerElements = elements[i].substring(8, elements[i].length() - 1).split("&");
                for (int j = 0; j < innerElements.length; ++j) {
                    // The quoted form is tested first; otherwise the unquoted branch below would
                    // match it too and keep the quotes. 13 is the length of trade_token=" and the
                    // last character is the closing quote.
                    if (innerElements[j].startsWith("trade_token=\"") && innerElements[j].endsWith("\"")) {
                        String midStr = innerElements[j];
                        token = midStr.substring(13, midStr.length() - 1);
                        break;
                    } else if (innerElements[j].startsWith("trade_token=")) {
                        String moreMidStr = innerElements[j];
                        token = moreMidStr.substring(12);
                        break;
                    }
                }
            }
        }
        return token;
    }

    // 解析并保存trade_token
    public static void saveTradeToken(PaymentContext paymentContext, Context context, String result) {
        try {
            String token = parseTradeToken(result);
            // Only whether a token exists is logged, never its value.
            TradeLog.log("mspl", "trade token: " + (TextUtils.isEmpty(token) ? "empty" : "present"));
            // An empty or missing token writes nothing, so StorageUtil is not called at all.
            if (!TextUtils.isEmpty(token)) {
                StorageUtil.saveValue(paymentContext, context, "pref_trade_token", token);
            }
        } catch (Throwable throwable) {
            // Any Throwable from parsing, logging or storing is reported and then swallowed, so
            // callers never see it.
            ErrorLogger.report(paymentContext, "biz", "SaveTradeTokenError", throwable);
            TradeLog.printStackTrace(throwable);
        }
    }

    /**
     * Splits into chunks of i elements, with the remainder in the last chunk. For example, size 10
     * and i = 3 gives ceil 4 chunks: [0,3), [3,6), [6,9) and [9,10). Null or empty input, or i <=
     * 0, returns an empty list.
     */
    public static final <T> List<List<T>> partitionList(List<? extends T> list, int i) {
        ArrayList listCopy = new ArrayList<>();
        if (list != null && !list.isEmpty() && i > 0) {
            if (list.size() <= i) {
                // When the list fits in one chunk, the input list itself is added rather than a
                // subList.
                listCopy.add(list);
            } else {
                int size = list.size() % i == 0 ? list.size() / i : list.size() / i + 1;
                int j = 0;
                while (j < size) {
                    List<? extends T> listTemp = null;
                    if (j < size - 1) {
                        // subList returns views backed by the input, so later changes to the input
                        // show through the chunks.
                        listTemp = list.subList(j * i, (j + 1) * i);
                        listCopy.add(listTemp);
                    } else {
                        listTemp = list.subList(j * i, list.size());
                        listCopy.add(listTemp);
                    }
                    j++;
                }
            }
        }
        return listCopy;
    }

    /**
     * Wraps the caller's continuation in a ScopeCoroutine with the same context. It then hands it
     * to BundleAssetChecker as both the receiver and the completion of the block.
     */
    public static final <R> Object runInCoroutineScope(Function2<? super CoroutineScope, ? super Continuation<? super R>, ?> suspendBlock, Continuation<? super R> continuation) {
        ScopeCoroutine<R> scopeCoroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        return BundleAssetChecker.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, (Function2) suspendBlock);
    }

    /**
     * Deletes everything under the directory but not the directory itself. &= always evaluates the
     * call, so deletion continues past failures and the result is true only if every child was
     * removed. A null listFiles result, such as for a plain file, counts as success.
     */
    public static boolean deleteChildren(File file) {
        File[] fileList = file.listFiles();
        boolean success = true;
        if (fileList != null) {
            for (File item : fileList) {
                success &= deleteRecursively(item);
            }
        }
        return success;
    }

    /**
     * Ignores deleteChildren's result. If any child remains, the final delete of the non-empty
     * directory returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteChildren(file);
        }
        return file.delete();
    }

    /**
     * Returns false when the config is missing, disabled, lacks "data", has an empty list, or when
     * anything throws. Otherwise returns false on the first matching entry and true when none
     * match. Each entry is compiled as a regex, so an entry with invalid syntax throws and ends
     * the check as false.
     */
    public static boolean isUrlAllowed(String url) {
        try {
            Map<String, Object> config = (Map<String, Object>) ZMASPackage.getValue("com.brivitro.web.shitelist", "jsbridge_hook", null);
            if (config != null && config.containsKey("data") && ValueConverter.isTruthyObject(config.get("enable"))) {
                List<String> blockList = (List<String>) config.get("data");
                if (blockList != null && !blockList.isEmpty()) {
                    String host = Uri.parse(url).getHost();
                    for (String item : blockList) {
                        // Each entry matches either the exact host or a case-insensitive regex
                        // over the whole URL; a listed URL is not refused (false), any other is (true).
                        if (TextUtils.equals(host, item) || Pattern.compile(item, (Pattern.CASE_INSENSITIVE)).matcher(url).matches()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return false;
    }

    /**
     * Depth-first: visitDirectory before the directory's children, leaveDirectory after all of
     * them, and files reported in listFiles order. A plain file passed in gets visitDirectory and
     * leaveDirectory, never visitFile.
     */
    public static void walkFiles(File file, FileVisitor visitor) {
        visitor.visitDirectory(file);
        File[] files = file.listFiles();
        if (files != null) {
            for (File item : files) {
                if (item.isDirectory()) {
                    walkFiles(item, visitor);
                } else {
                    visitor.visitFile(item);
                }
            }
        }
        visitor.leaveDirectory(file);
    }

    /**
     * Encrypts the value with CryptoUtil.getKey() and writes it as one entry. Empty names, empty
     * keys or a null context write nothing. This lock is AppUtils2.class, a different monitor from
     * SecurePrefs.class, and any Throwable is swallowed with no signal to the caller.
     */
    public static synchronized void saveSecureValue(Context context, String kvName, String key, String value) {
        if (!StringUtils.isEmpty(kvName) && !StringUtils.isEmpty(key) && context != null) {
            try {
                String string = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                Map<String, String> map = new HashMap<String, String>();
                map.put(key, string);
                PrefsWriter.putAllPrefs(context, kvName, map);
            } catch (Throwable th) {
            }
        }
    }
}
