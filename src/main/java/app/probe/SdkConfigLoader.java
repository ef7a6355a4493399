package app.probe;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import deflate.Deflater2;
import app.encode.Base32Encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import plugin.PluginRegistry;
import plugin.PluginTask;
import scan.ScanListener;

public class SdkConfigLoader {


    public Context appContext;
    public ScanListener listener;
    public PluginRegistry registry;

    public SdkConfigLoader(Context appContext, com.baidu.b.e.a_2 session, ScanListener listener) {
        Objects.requireNonNull(appContext, "context should not be null!!!");
        this.appContext = appContext.getApplicationContext();
        com.baidu.b.e.a_2.a_3 root = session.a();
        new File(root.c(), "").mkdirs();
        this.listener = listener;
        PluginRegistry hook = new PluginRegistry(new EmptyCallback());
        PluginTask.TaskContext taskContext = new PluginTask.TaskContext();
        taskContext.context = this.appContext;
        taskContext.session = session;
        PluginTask.TaskResult result = new PluginTask.TaskResult();

        List<PluginTask> tasks = new ArrayList<>(hook.plugins.values());
        for (PluginTask item : tasks) {
            item.context = taskContext;
            com.baidu.b.e.a_2.a_3 dir = taskContext.session.a();
            // child entry of dir, created on the same session
            item.builder = dir.this$0.new a_3("", dir);
            item.run(result);
        }
        registry = hook;
    }



    @NBSInstrumented
    public static class Credential {

        public static final String[] DEFAULT_PARTS = {"", "", ""};
        public String scheme;
        public String host;
        public String secret;
        public String suffix;
        public long expiresAt;
        public int version = 1;

        public String toHeaderValue() {
            String h = host;
            if (TextUtils.isEmpty(h)) {
                h = "";
            }

            StringBuilder sb = new StringBuilder();
            sb.append(scheme).append("").append(h);
            if ("".equals(h)) {
                sb.append(secret);
            }
            if (!TextUtils.isEmpty(suffix)) {
                sb.append(suffix);
            }
            return sb.toString().trim();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o != null){
                if(Credential.class == o.getClass()){
                    Credential credential = (Credential) o;
                    return version == credential.version &&
                            scheme.equals(credential.scheme) &&
                            host.equals(credential.host) &&
                            secret.equals(credential.secret) &&
                            (suffix == credential.suffix || (suffix != null && suffix.equals(credential.suffix)));
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{scheme, host,secret, suffix, version});
        }
    }

    public static Credential parseCredential(String json) {
        if (TextUtils.isEmpty(json)) return null;

        try {
            JSONObject jo = new JSONObject(json);
            String value = jo.optString("","");
            String signature = jo.optString("","");
            long expires = jo.optLong("",0);
            int version = jo.optInt("",1);
            String query = jo.optString("","");
            String host = jo.optString("","");

            if (!TextUtils.isEmpty(value)) {
                Credential credential = new Credential();
                credential.scheme = value;
                credential.secret = signature;
                credential.expiresAt = expires;
                credential.version = version;
                credential.suffix = query;
                credential.host = host;
                return credential;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String base32Encode(String src) {
        String result;
        try {
            byte[] md5 = new Deflater2<byte[]>().apply(src.getBytes("UTF-8"));
            result = new Base32Encoder("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=", false, false).encode(md5);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = "";
        }
        return result;
    }

}
