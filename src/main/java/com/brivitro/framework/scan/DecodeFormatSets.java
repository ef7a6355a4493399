/*
 * Groups ZXing barcode formats into three fixed sets, product codes, other 1D codes and 2D codes,
 * that callers can combine into decode hints; the private constructor keeps the class from being
 * instantiated.
 */
package com.brivitro.framework.scan;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode formats a capture looks for: product codes, industrial 1D codes and 2D codes.
 */
public final class DecodeFormatSets {
    /**
     * EnumSet iterates in BarcodeFormat declaration order and rejects null elements.
     */
    public static final Collection<BarcodeFormat> primaryFormats = EnumSet.of(BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED);
    public static final Collection<BarcodeFormat> secondaryFormats = EnumSet.of(BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    public static final Collection<BarcodeFormat> tertiaryFormats = EnumSet.of(BarcodeFormat.QR_CODE,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417);

    private DecodeFormatSets() {
    }
}
