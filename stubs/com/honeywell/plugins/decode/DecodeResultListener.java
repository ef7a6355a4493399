/* Stand-in for the Honeywell decoder's result callback (com.honeywell.plugins.decode.DecodeResultListener). */
package com.honeywell.plugins.decode;

import com.honeywell.barcode.HSMDecodeResult;

public interface DecodeResultListener {
    void onHSMDecodeResult(HSMDecodeResult[] results);
}
