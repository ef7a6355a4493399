/* Stand-in for the ZBar image (net.sourceforge.zbar.Image): a grey ("Y800") frame and its crop. */
package net.sourceforge.zbar;

public class Image {
    final int width;
    final int height;
    final String format;
    byte[] data;
    int cropX;
    int cropY;
    int cropW;
    int cropH;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.cropW = width;
        this.cropH = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCrop(int x, int y, int w, int h) {
        cropX = Math.max(0, x);
        cropY = Math.max(0, y);
        cropW = Math.min(w, width - cropX);
        cropH = Math.min(h, height - cropY);
    }
}
