/*
 * Shows the text passed in the SCAN_RESULT_KEY intent extra.
 */
package com.brivitro.framework.zmas.debug.tools;

/**
 * The text of a scanned code.
 */
public class ScanResultActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "扫描结果";
    }

    @Override
    protected String info() {
        String result = getIntent().getStringExtra("SCAN_RESULT_KEY");
        // With no extra, the page shows empty text instead of "null".
        return result == null ? "" : result;
    }
}
