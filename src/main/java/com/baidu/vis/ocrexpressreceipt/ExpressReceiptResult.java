/*
 * Sorts the raw recognition responses for one scan into per-field lists. fromExpressReponse reads
 * an ExpressResponse, routes each text item by its numeric type and keeps only long barcode
 * results. It also writes two static fields that every instance shares.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;

public class ExpressReceiptResult {
    private final static String TAG = "ExpressReceiptResult";
    /**
     * Static, so shared by all instances. Each call whose text list is non-empty overwrites it
     * from the first text item; otherwise it keeps the previous call's value.
     */
    public static float quality_score = 0.f;
    public static int high_clear_num = 0;

    public ArrayList<Response> recipientPhoneNumber = new ArrayList<>();  //收件人的手机号
    public ArrayList<Response> recipientName = new ArrayList<>();  //收件人的姓名
    public ArrayList<Response> recipientAddress = new ArrayList<>();  //收件人的收件地址

    public ArrayList<Response> senderPhoneNumber = new ArrayList<>();  //发件人的手机号
    public ArrayList<Response> senderName = new ArrayList<>();  //发件人的姓名
    public ArrayList<Response> senderAddress = new ArrayList<>();  //发件人的地址

    public ArrayList<Response> threeSegmentCode = new ArrayList<>(); //三段码
    public ArrayList<Response> expressNumbers_ocr = new ArrayList<>();
    public ArrayList<Response> expressNumbers_barcode = new ArrayList<>(); //条码，兼容一个订单多个号码的情况
    public ArrayList<Response> bodyBox = new ArrayList<>();
    public ArrayList<Response> virtualFaceSingles = new ArrayList<>();//虚拟物流面单
    /**
     * Stays true unless some text item's result equals "5".
     */
    public boolean predictorOK = true;

    /**
     * A null response gives an object with every list empty and predictorOK true. scaledRect is
     * not read here.
     */
    public static ExpressReceiptResult fromExpressReponse(ExpressResponse response, Rect scaledRect) {
        ExpressReceiptResult result = new ExpressReceiptResult();
        if (response == null) {
            return result;
        }
        // Only the first text item supplies the score and the count.
        if (response.textResponses != null && response.textResponses.size() != 0) {
            quality_score = response.textResponses.get(0).total_score;
            high_clear_num = response.textResponses.get(0).high_clear_num;
        }
        if (response.textResponses != null) {
            for (Response resItem : response.textResponses) {
                // Null items are skipped. An item whose type matches none of the checks below is
                // dropped, and each item lands in at most one list because the types are compared
                // with distinct values.
                if (resItem == null) {
                    continue;
                }
                Log.e("response.result ", resItem.result);
                if(resItem.result.equals("5"))
                    result.predictorOK = false;
                if (resItem.type == 0) {
                    result.bodyBox.add(resItem);
                }

                if (resItem.type == 2) {
                    result.expressNumbers_ocr.add(resItem);
                }

                if (resItem.type == 3) {
                    result.threeSegmentCode.add(resItem);
                }

                if (resItem.type == 4) {
                    result.recipientName.add(resItem);
                }

                if (resItem.type == 5) {
                    result.senderName.add(resItem);
                }

                if (resItem.type == 6) {
                    result.recipientAddress.add(resItem);
                }

                if (resItem.type == 7) {
                    result.senderAddress.add(resItem);
                }

                if (resItem.type == 8) {
                    result.recipientPhoneNumber.add(resItem);
                }

                if (resItem.type == 9) {
                    result.senderPhoneNumber.add(resItem);
                }
                if (resItem.type == 13) {
                    result.virtualFaceSingles.add(resItem);
                }
            }
        }
        if (response.codeResponses != null) {
            for (Response resItem : response.codeResponses) {
                // Only barcode results longer than 11 characters are kept, e.g. a 12-character
                // code stays and an 11-character one is dropped. A null result is skipped.
                if (resItem.result != null && resItem.result.length() > 11) {
                    result.expressNumbers_barcode.add(resItem);
                }
            }
        }
        return result;
    }

}
