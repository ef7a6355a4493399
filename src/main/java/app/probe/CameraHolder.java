package app.probe;

import android.hardware.Camera;
import android.text.TextUtils;

import codec.Xor;

import com.brivitro.framework.scan.camera.open.CameraFacing;

import app.crypto.CipherUtil;
import app.crypto.KeyProvider;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraHolder {
    private static final int STRING_MODE = 1;
    private static final int NORMAL_MODE = 0;
    public final int outputMode;
    public Object value;
    public Object extra;
    public int cameraId = 2;
    public int length = 0;


    public static CameraHolder create(String key, String iv) {
        if (!TextUtils.isEmpty(key)) {
            CameraHolder holder = new CameraHolder();
            holder.value = key;
            holder.length = TextUtils.isEmpty(iv) ? 0 : iv.length();
            if (holder.length < 14) {
                holder.extra = TextUtils.isEmpty(iv) ? "" : iv;
            }
            return holder;
        }
        return null;
    }

    public CameraHolder() {
        outputMode = NORMAL_MODE;
    }

    public CameraHolder(int cameraId, Camera value, CameraFacing facing, int length) {
        this.outputMode = STRING_MODE;
        this.cameraId = cameraId;
        this.value = value;
        this.extra = facing;
        this.length = length;
    }

    public static CameraHolder parseRecord(String addition) {
        CameraHolder holder = null;
        String decrypted = null;
        if (!TextUtils.isEmpty(addition)) {
            decrypted = "";
            try {
                byte[] keyBytes = KeyProvider.getKey();
                decrypted = new String(CipherUtil.decrypt(keyBytes, keyBytes, Xor.decode(addition.getBytes())));
            } catch (Exception e) {
            }
        }

        if (!TextUtils.isEmpty(decrypted)) {
            try {
                JSONObject json = new JSONObject(decrypted);

                Iterator<String> iterator = json.keys();
                String AltAddition = "";
                String addition00 = "";
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!new String(Xor.decode("".getBytes())).equals(key) && !new String(Xor.decode("".getBytes())).equals(key)) {
                        addition00 = json.optString(key, "");
                    }
                }
                String record = json.getString(new String(Xor.decode("".getBytes())));
                int cameraId = json.getInt(new String(Xor.decode("".getBytes())));
                int length = 0;
                if (!TextUtils.isEmpty(addition00)) {
                    length = addition00.length();
                }
                if (!TextUtils.isEmpty(record)) {
                    holder = new CameraHolder();
                    holder.value = record;
                    holder.cameraId = cameraId;
                    holder.length = length;
                    if (length < 14) {
                        holder.extra = TextUtils.isEmpty(addition00) ? AltAddition : addition00;
                    }
                    holder.fillDefault();
                }
            } catch (JSONException ex) {
            }
        }

        return holder;
    }


    public boolean fillDefault() {
        String as = "";
        boolean filled = true;
        if (this.length >= 14) {
            extra = as;
            return filled;
        }
        if (TextUtils.isEmpty(((String) this.extra))) {
            extra = as;
            return filled;
        }
        return false;
    }

    @Override
    public String toString() {
        switch (outputMode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                return sb.append(cameraId).append("").append((CameraFacing) extra).append(',').append(length).toString();
            default:
                return super.toString();
        }

    }
}
