/*
 * Holds one native detection as a quadrilateral given by four corners, clockwise from top-left,
 * plus its type, recognised text and quality scores. Predictor treats type 1 as a barcode and
 * every other type as text when grouping results. The text fields start as empty strings and the
 * extra scores start at zero, so fields the native side leaves unset print as empty or zero. For
 * secret waybills, the phone-number tail and the virtual number are filled in alongside
 * isSecreWayBill.
 */
package com.baidu.vis.ocrexpressreceipt;

import java.util.Arrays;

/**
 * 识别得到的结果
 */
public class Response {
    /**
     * 存储左上角的X坐标
     */
    public float x1 = 0.0f;
    /**
     * 存储左上角的Y坐标
     */
    public float y1 = 0.0f;
    /**
     * 存储右上角的X坐标
     */
    public float x2 = 0.0f;
    /**
     * 存储右上角的Y坐标
     */
    public float y2 = 0.0f;
    /**
     * 存储右下角的X坐标
     */
    public float x3 = 0.0f;
    /**
     * 存储右下角的Y坐标
     */
    public float y3 = 0.0f;
    /**
     * 存储左下角的X坐标
     */
    public float x4 = 0.0f;
    /**
     * 存储左下角的Y坐标
     */
    public float y4 = 0.0f;
    /**
     * 存储每个字段定位的置信度
     */
    public float score;
    /**
     * 存储结果的类型，0代表文字，1代表一维码
     */
    public int type;
    /**
     * 标识该字段的字段名称
     */
    public String name;
    /**
     * 识别的结果
     */
    public String result = "";
    /**
     * 综合得分
     */
    public float total_score = 0.0f;
    /**
     * 高清字符数
     */
    public int high_clear_num = 0;
    /**
     * char平均概率
     */
    public float avgProb = 0.0f;
    /**
     * char最小概率
     */
    public float minProb = 0.0f;
    /**
     * char概率方差
     */
    public float probVar = 0.0f;

    /**
     * char信息
     */
    public RecgWordInfo[] chars;

    /**
     * 是否是保密运单
     */
    public boolean isSecreWayBill = false;
    /**
     * @brief 对于保密运单而言，用于获取该运单的收件人尾号
     */
    public String endOfMobileNumber = "";
    /**
     * @brief 对于保密运单而言，用于获取该运单的虚拟号码
     */
    public String virtualNumber = "";

    /**
     * 结果校验位
     */
    public int checkStatus = 0;

    /**
     * Lists every field except name, prints chars through Arrays.toString, which gives "null" when
     * the array is absent, and labels checkStatus as check_status.
     */
    @Override
    public String toString() {
        return "Response{" +
                "x1=" + x1 +
                ", y1=" + y1 +
                ", x2=" + x2 +
                ", y2=" + y2 +
                ", x3=" + x3 +
                ", y3=" + y3 +
                ", x4=" + x4 +
                ", y4=" + y4 +
                ", score=" + score +
                ", type=" + type +
                ", result='" + result + '\'' +
                ", total_score=" + total_score +
                ", high_clear_num=" + high_clear_num +
                ", avgProb=" + avgProb +
                ", minProb=" + minProb +
                ", probVar=" + probVar +
                ", chars=" + Arrays.toString(chars) +
                ", isSecreWayBill=" + isSecreWayBill +
                ", endOfMobileNumber=" + endOfMobileNumber +
                ", virtualNumber=" + virtualNumber +
                ", check_status=" + checkStatus +
                '}';
    }
}
