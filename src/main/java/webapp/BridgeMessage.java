/*
 * A plain message record passed between JavaScript and native code, with a parser that turns a
 * JSON array of message objects into a list. Each of the five string fields is copied from the key
 * of the same name when that key is present and is left null otherwise. A request uses
 * handlerName, data and callbackId, while a reply uses responseId and responseData.
 */
package webapp;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title：js和native通信消息实体
 */
@NBSInstrumented
public class BridgeMessage {
    /**
     * js调用native时需要传递回调函数的ID
     **/
    public String callbackId;

    /**
     * 响应数据
     **/
    public String responseData;

    /**
     * 响应对应的回调函数ID
     **/
    public String responseId;

    /**
     * 处理该消息的handler名称
     **/
    public String handlerName;

    /**
     * 消息数据本体： native 和 js 之间传递的数据
     **/
    public String data;

    /**
     * Returns an empty list for an empty array. On malformed JSON or an element that is not an
     * object, the exception is logged and the messages parsed before it are still returned, so a
     * caller cannot tell a cut-off batch from a complete one.
     */
    public static List<BridgeMessage> parseMessages(String messageJson) {

        List<BridgeMessage> messageList = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(messageJson);
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject messageObj = array.getJSONObject(i);
                // getString converts numeric or nested JSON values to their text form, so data can
                // carry a whole JSON object as a string.
                m.handlerName = messageObj.has("handlerName") ? messageObj.getString("handlerName") : null;
                m.callbackId = messageObj.has("callbackId") ? messageObj.getString("callbackId") : null;
                m.responseData = messageObj.has("responseData") ? messageObj.getString("responseData") : null;
                m.responseId = messageObj.has("responseId") ? messageObj.getString("responseId") : null;
                m.data = messageObj.has("data") ? messageObj.getString("data") : null;
                messageList.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return messageList;
    }
}
