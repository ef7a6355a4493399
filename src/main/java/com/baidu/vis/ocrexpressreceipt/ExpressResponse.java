/*
 * Holds the text and barcode responses that ExpressReceiptResult sorts into fields.
 */
package com.baidu.vis.ocrexpressreceipt;

import java.util.ArrayList;

public class ExpressResponse {
    public ArrayList<Response> textResponses = new ArrayList<Response>();
    public ArrayList<Response> codeResponses = new ArrayList<Response>();
}
