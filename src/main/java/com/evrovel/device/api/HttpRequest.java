/*
 * Checks this device's status with a remote endpoint and registers the device there when the
 * server has no record of it. getState builds the serial and a signature, then reqHttpDeviceState
 * posts to Config.url and parses the reply; an unknown serial triggers uploadData, and a stop
 * reply sets the shared Config.isStop flag. Every failure path, including an empty or unparsable
 * reply, returns false.
 */
package com.evrovel.device.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evrovel.device.Config;
import com.evrovel.device.model.DeviceInfo;
import com.evrovel.device.model.RespResult;
import com.evrovel.device.tool.GsonUtils;
import com.evrovel.device.tool.HttpHeper;
import com.evrovel.device.tool.SignExtension;
import com.evrovel.hy.device.ProductInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

@NBSInstrumented
public class HttpRequest {
    private ProductInfo productInfo = new ProductInfo();
    private Gson gson = new Gson();


    private boolean reqHttpDeviceState(String SN,String signature,Context context){
        String reqData = "{\"api\":\"postgetstatus\",\"signature\":\"" + signature + "\","
                + "\"sncode\":\"" + SN + "\"}";

        Log.d("gkdebug", "req=" + reqData);
        String result = HttpHeper.httpUrlConnectionPost(Config.url, reqData);
        Log.d("gkdebug", "result=" + result);

        if (!TextUtils.isEmpty(result)) {
            RespResult<String> respResult = null;
            try {
                Type type = new TypeToken<RespResult<String>>() {}.getType();
                respResult = (RespResult<String>) NBSGsonInstrumentation.fromJson(GsonUtils.gson, result, type);
            } catch (JsonSyntaxException e) {
                //解析异常
                return false;
            }
            //返回结果为空
            if (respResult == null) {
                return false;
            }

            // 上传
            if (respResult.getCode().equals("4") && respResult.getMsg().equals("无此SN记录")) {
                //再次发生请求，注册设备信息
                uploadData(SN);
                // Returns false after the registration attempt; the status is not queried again
                // here.
                return false;
            }

            //状态码为1且数据为6时标记停用
            if(respResult.getCode().equals("1")){
                String data = respResult.getData();
                if(data.equals("6")){
                    // The only path that returns true; nothing in this class sets Config.isStop
                    // back to false.
                    Config.isStop = true;
                    return true;
                }
            }


        }
        return false;

    }

    public boolean getState(Context context) {
        String SN = productInfo.getSN(context);
        // On the X7 model the serial is prefixed with "X7", and that prefixed form is what gets
        // signed, sent and, if unregistered, uploaded.
        if (Build.MODEL.equals("X7")) {
            SN = "X7" + SN;
        }
        String jsonData = "{\"api\":\"postgetstatus\",\"sncode\":\"" + SN + "\"}";
        // The signature is computed over a body with no signature field; reqHttpDeviceState then
        // rebuilds the body with the signature inserted, so the api and sncode values must match
        // in both strings.
        String signature = SignExtension.validate(jsonData);
        if (!TextUtils.isEmpty(signature)) {
            return reqHttpDeviceState(SN, signature,context);
        }
        return false;
    }

    public void uploadData(String SN) {
        DeviceInfo dev = new DeviceInfo();
        dev.setDStatusEnum(3);
        dev.setAttr1(SN);
        dev.setSNCode(SN);
        dev.setDType(Build.MODEL);
        dev.setUseCompany("示例公司");
        dev.setBuyCompany("示例公司");
        // Gson serializes DeviceInfo by its field names, so keys such as SNCode and DStatusEnum
        // appear as written; String fields left unset are null, and a default Gson omits them.
        String data = NBSGsonInstrumentation.toJson(gson, dev);
        String jsonData = "{\"api\":\"appinput\",\"data\":" + data + "}";
        // As in getState, the signed string lacks the signature field, which is then inserted
        // before data.
        String signature = SignExtension.validate(jsonData);
        if (!TextUtils.isEmpty(signature)) {
            String reqData = "{\"api\":\"appinput\",\"signature\":\"" + signature + "\","
                    + "\"data\":" + data + "}";

            Log.d("gkdebug", "reqData=" + reqData);
            String result = HttpHeper.httpUrlConnectionPost(Config.url, reqData);
            Log.d("gkdebug", "result=" + result);

            if (!TextUtils.isEmpty(result)) {
                if (result.contains("\"msg\": \"OK\"")) {
                    // 上传成功
                }
            }
        }

    }
}
