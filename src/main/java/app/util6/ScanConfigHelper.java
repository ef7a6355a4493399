/*
 * Collects static helpers: building an IV for a Cipher; saving, loading and clearing two kinds of
 * per-product BusinessResp.Data records through SpUtils, with a fallback to the user held by
 * CurrentUserHolder; and small checks for sizes, array copies, MediaStore URIs and product codes.
 * The record methods share one key scheme: product types 8, 2 and 1 each have their own key and
 * other types are never stored, so a save and a load meet only under the same type.
 */
package app.util6;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.welretro.common.bean.BusinessResp;
import com.welretro.common.bean.UserInfoBean;
import com.welretro.lib_base.utils.SpUtils;

import app.session.CurrentUserHolder;

import java.security.SecureRandom;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlinx.coroutines.CoroutineDispatcher;

public class ScanConfigHelper {

    /**
     生成密钥偏移量
     */
    public static byte[] generateIv(Cipher cipher, String ivStr) {
        SecureRandom sr = new SecureRandom();
        // The IV length follows the cipher (getBlockSize is 8 for DESede), and the scratch buffer
        // is twice that, 16 bytes.
        byte[] iv = new byte[cipher.getBlockSize()];
        int doubleLength = iv.length * 2;
        byte[] doubleNum = new byte[doubleLength];
        // A null or empty seed is replaced by the text of a random double, so codePointAt and the
        // modulo below always have characters to work on.
        if (TextUtils.isEmpty(ivStr)) {
            ivStr = String.valueOf(sr.nextDouble());
        }
        sr.nextBytes(iv);
        // The loop starts at 1, so doubleNum[0] is never written here. Each later byte takes the
        // seed's code point at i modulo the seed length, cut to 7 bits, and bytes in the upper
        // half are also ANDed with doubleNum[0].
        for (int i = 1; i < doubleLength; i++) {
            doubleNum[i] = (byte) ivStr.codePointAt(i % ivStr.length());
            doubleNum[i] &= 0x7f;
            if (i >= iv.length) {
                doubleNum[i] &= doubleNum[0];
            }
        }
        // Copies the upper half of doubleNum, from index iv.length on, over all of iv, so the
        // returned bytes come from that half.
        System.arraycopy(doubleNum, iv.length, iv, 0, iv.length);
        return iv;
    }

    /**
     * Stores data under the "other" key for product types 8, 2 and 1; other types are ignored.
     */
    public static final void saveOtherSalesman(int productType, BusinessResp.Data data) {
        switch (productType) {
            case 8: {
                SpUtils.INSTANCE.put("fa_pai_other_saleman", data);
                break;
            }
            case 2: {
                SpUtils.INSTANCE.put("pai_other_saleman", data);
                break;
            }
            case 1: {
                SpUtils.INSTANCE.put("dao_pai_other_saleman", data);
                break;
            }
            default: {
            }
        }
    }

    /**
     * Uses the same per-type keys that loadSalesman reads. Types other than 8, 2 and 1 are not
     * saved, and loadSalesman answers those types from the current user.
     */
    public static final void saveSalesman(int productType, BusinessResp.Data data) {
        switch (productType) {
            case 8: {
                SpUtils.INSTANCE.put("fa_pai_saleman", data);
                break;
            }
            case 2: {
                SpUtils.INSTANCE.put("pai_saleman", data);
                break;
            }
            case 1: {
                SpUtils.INSTANCE.put("dao_pai_saleman", data);
                break;
            }
            default: {
            }
        }
    }

    /**
     * Removes the stored "other" record for types 8, 2 and 1 through SpUtils.remove2; any other
     * type does nothing.
     */
    public static final void clearOtherSalesman(int productType) {
        switch (productType) {
            case 8: {
                SpUtils.INSTANCE.remove2("fa_pai_other_saleman");
                break;
            }
            case 2: {
                SpUtils.INSTANCE.remove2("pai_other_saleman");
                break;
            }
            case 1: {
                SpUtils.INSTANCE.remove2("dao_pai_other_saleman");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Returns the stored "other" record for types 8, 2 and 1, and null for any other type; unlike
     * loadSalesman, it never falls back to the current user.
     */
    public static final BusinessResp.Data loadOtherSalesman(int productType) {
        switch (productType) {
            case 8: {
                return SpUtils.INSTANCE.getObject("fa_pai_other_saleman", BusinessResp.Data.class);
            }
            case 2: {
                return SpUtils.INSTANCE.getObject("pai_other_saleman", BusinessResp.Data.class);
            }
            case 1: {
                return SpUtils.INSTANCE.getObject("dao_pai_other_saleman", BusinessResp.Data.class);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * For types 8, 2 and 1, fillUserInfo returns a non-null stored record unchanged and replaces a
     * null one with a record built from the current user.
     */
    public static final BusinessResp.Data loadSalesman(int productType) {
        switch (productType) {
            case 8: {
                return fillUserInfo(SpUtils.INSTANCE.getObject("fa_pai_saleman", BusinessResp.Data.class));
            }
            case 2: {
                return fillUserInfo(SpUtils.INSTANCE.getObject("pai_saleman", BusinessResp.Data.class));
            }
            case 1: {
                return fillUserInfo(SpUtils.INSTANCE.getObject("dao_pai_saleman", BusinessResp.Data.class));
            }
            // Other types always get a new Data built from the current user, with getUserInfo read
            // once per field. Each field is null when no user is held, so the result is never
            // null, unlike fillUserInfo.
            default: {
                UserInfoBean nickSource;
                UserInfoBean phoneSource;
                UserInfoBean unionSource;
                UserInfoBean userCdSource;
                return new BusinessResp.Data((nickSource = CurrentUserHolder.INSTANCE.getUserInfo()) == null ? null : nickSource.getNickName(),
                        (phoneSource = CurrentUserHolder.INSTANCE.getUserInfo()) == null ? null : phoneSource.getPhone(),
                        (unionSource = CurrentUserHolder.INSTANCE.getUserInfo()) == null ? null : unionSource.getUnionId(),
                        (userCdSource = CurrentUserHolder.INSTANCE.getUserInfo()) == null ? null : userCdSource.getUserCd(), "");
            }
        }
    }

    /**
     * Returns data unchanged when it is non-null. Otherwise it builds a record from the current
     * user's nick name, phone, union id and user code with an empty last field, or returns null
     * when no user is held.
     */
    public static final BusinessResp.Data fillUserInfo(BusinessResp.Data data) {
        boolean missing = data == null;
        if (!missing) {
            return data;
        }
        UserInfoBean userInfo = CurrentUserHolder.INSTANCE.getUserInfo();
        if (userInfo != null) {
            return new BusinessResp.Data(userInfo.getNickName(), userInfo.getPhone(), userInfo.getUnionId(), userInfo.getUserCd(), "");
        }
        return null;
    }

    /**
     * Delegates to kotlinx.coroutines' conversion from Executor to dispatcher, so Java callers
     * need no extension-call syntax.
     */
    public static final CoroutineDispatcher asCoroutineDispatcher(Executor $this$asCoroutineDispatcher) {
        return kotlinx.coroutines.ExecutorsKt.from($this$asCoroutineDispatcher);
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected; otherwise only upper bounds apply. So
     * 512x384 passes, 513x100 fails, and negative values other than MIN_VALUE pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE
                && width <= 512 && height <= 384;
    }

    /**
     * The checks run in order and the first failure throws IllegalArgumentException; index 0 is
     * accepted. Example: with copy length 10 and src length 4, indices 0 to 6 pass, and index 7
     * fails the last check (7 + 4 > 10) with 6 in the message.
     */
    public static void copyInto(byte[] copy, byte[] src, int index) {
        if (index < 0) {
            throw new IllegalArgumentException("start should be more than zero!");
        }
        if (copy == null || copy.length <= 0) {
            throw new IllegalArgumentException("dst array should not be null or empty");
        }
        if (src == null || src.length <= 0) {
            throw new IllegalArgumentException("src array should not be null or empty");
        }
        if (copy.length < src.length) {
            throw new IllegalArgumentException("dst array length should be longer than:" + src.length);
        }
        if (copy.length < index + src.length) {
            throw new IllegalArgumentException("start should be less than:" + (copy.length - src.length));
        }
        System.arraycopy(src, 0, copy, index, src.length);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Maps product types 2, 3, 4, 5, 6 and 8 to fixed codes; 1, 7 and any other value get the
     * default code.
     */
    public static final String getProductCode(int productType) {
        switch (productType) {
            case 2: {
                return "PJ2000";
            }
            case 8: {
                return "FP8000";
            }
            case 4: {
                return "FJ5000";
            }
            case 6: {
                return "WT4000";
            }
            case 5: {
                return "QS3000";
            }
            case 3: {
                return "DJ0000";
            }
            default: {
                return "DP1000";
            }
        }
    }

}
