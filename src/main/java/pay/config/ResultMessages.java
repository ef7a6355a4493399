package pay.config;

import com.alipay.sdk.m.j.c_2;

public class ResultMessages {
    public static String resultText;
    public static boolean busy;

    public static String canceledMessage() {
        c_2 state = c_2.b(c_2.CANCELED.b());
        return formatResult(state.b(), state.a(), "");
    }

    public static String formatResult(int status, String memo, String result) {
        return "resultStatus={" + status + "}" +
                ";memo={" + memo + "}" +
                ";result={" + result + "}";
    }

    public static String doubleRequestMessage() {
        c_2 state = c_2.b(c_2.DOUBLE_REQUEST.b());
        return formatResult(state.b(), state.a(), "");
    }
}
