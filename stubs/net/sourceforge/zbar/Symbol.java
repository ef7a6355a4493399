/* Stand-in for the ZBar symbol (net.sourceforge.zbar.Symbol): a decoded barcode and the symbology ids. */
package net.sourceforge.zbar;

public class Symbol {
    public static final int CODE39 = 39;
    public static final int CODE93 = 93;
    public static final int CODE128 = 128;
    public static final int QRCODE = 64;

    private final int type;
    private final byte[] data;

    Symbol(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getDataBytes() {
        return data;
    }
}
