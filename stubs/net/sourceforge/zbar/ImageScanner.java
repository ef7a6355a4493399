/*
 * Stand-in for the ZBar scanner (net.sourceforge.zbar.ImageScanner). The native ZBar library is not
 * available here; the work is handed to ZXing (served): the cropped grey frame is decoded, as it is and
 * turned by 90 degrees, for the symbologies switched on with setConfig (config 0 = enable; symbol 0 =
 * all symbologies; the density configs 256/257 are kept but ZXing scans every line).
 */
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanner {
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Symbol.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbol.CODE93, BarcodeFormat.CODE_93);
        FORMATS.put(Symbol.CODE128, BarcodeFormat.CODE_128);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
    }

    /**
     * Only these four symbologies can be decoded by this stub, while ZBar itself also reads EAN
     * and UPC codes.
     */
    private final Set<Integer> enabled = new java.util.HashSet<>(FORMATS.keySet());
    private final Map<Integer, Integer> configs = new java.util.HashMap<>();
    private final List<Symbol> results = new ArrayList<>();

    public void setConfig(int symbol, int config, int value) {
        if (config != 0) {
            configs.put(config, value);
            return;
        }
        if (symbol == 0) {
            if (value == 0) enabled.clear();
            else enabled.addAll(FORMATS.keySet());
        } else if (value == 0) {
            enabled.remove(symbol);
        } else {
            enabled.add(symbol);
        }
    }

    public int scanImage(Image image) {
        results.clear();
        if (image.data == null || enabled.isEmpty() || image.cropW <= 0 || image.cropH <= 0) {
            return 0;
        }
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (int s : enabled) formats.add(FORMATS.get(s));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        byte[] grey = new byte[image.cropW * image.cropH];
        for (int y = 0; y < image.cropH; y++) {
            System.arraycopy(image.data, (image.cropY + y) * image.width + image.cropX, grey, y * image.cropW, image.cropW);
        }
        Result r = decode(reader, grey, image.cropW, image.cropH);
        if (r == null) {
            byte[] turned = new byte[grey.length];
            for (int y = 0; y < image.cropH; y++) {
                for (int x = 0; x < image.cropW; x++) {
                    turned[x * image.cropH + (image.cropH - 1 - y)] = grey[y * image.cropW + x];
                }
            }
            r = decode(reader, turned, image.cropH, image.cropW);
        }
        if (r == null) {
            return 0;
        }
        int type = 0;
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (e.getValue() == r.getBarcodeFormat()) type = e.getKey();
        }
        results.add(new Symbol(type, r.getText().getBytes(StandardCharsets.UTF_8)));
        // This stub reports at most one symbol per frame, unlike ZBar, which reports every symbol
        // it finds in the image.
        return results.size();
    }

    private static Result decode(MultiFormatReader reader, byte[] grey, int w, int h) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(grey, w, h, 0, 0, w, h, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * This stub gives a copied List, whereas ZBar's ImageScanner.getResults gives a SymbolSet.
     */
    public List<Symbol> getResults() {
        return new ArrayList<>(results);
    }
}
