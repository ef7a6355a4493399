/*
 * Turns a photo into a phone-number guess in stages. filterColors keeps the channel of the
 * dominant strong colour and sets hasColorTint. recognize then reads that flag, brightens and
 * Otsu-binarizes the image, and asks locateTextRegion for a colour crop and a binary crop. The
 * binary crop goes to TextRecognizer, and extractPhoneNumber scans the character areas it returns.
 * The single shared instance carries hasColorTint and debugMode between these calls, so
 * filterColors must run before the flag is read.
 */
package app.phone.ocr;

import android.graphics.Bitmap;
import android.util.Log;

import com.brivitro.recognition.phonenumber.tess.OCRResult;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ocr.OcrCallback;
import ocr.OcrUploader;
import org.opencv.core.MatOfPoint;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Ocr图片识别类
 */

public class PhoneRecognizer {
    /**
     * Written by every filterColors call and read by recognize straight afterwards to decide
     * whether the gray image is scaled by 1.6.
     */
    public boolean hasColorTint=false;
    /**
     * When true, the fallback path of locateTextRegion draws rectangles onto the caller's bitmap
     * and saves the crop to storage. It also casts listener to OcrCallback.BitmapCallback, so the
     * listener must implement it; when false the listener is not touched.
     */
    public boolean debugMode;

    /**
     * One object created at class load; its two public fields persist across every recognize call
     * made through it.
     */
    public static PhoneRecognizer instance = new PhoneRecognizer();

    /**
     * Classifies each pixel as strongly red, green or blue, then overwrites the caller's bitmap in
     * place with the single channel of the winning colour and returns that same bitmap object.
     */
    public final Bitmap filterColors(Bitmap bitmap) {
        ArrayList<Mat> mv = new ArrayList<>();
        Mat src = new Mat();
        Mat dst = new Mat();

        mv.add(src);

        //先将位图转化为Mat对象，该方法不会改变bitmap的内容
        Utils.bitmapToMat(bitmap,src);

        //去掉 Alpha 通道，转为三通道
        Imgproc.cvtColor(src,src,Imgproc.COLOR_RGBA2RGB);
        //多通道Mat分离出单通道Mat
        Core.split(src, mv); //get 3 channels
        // After COLOR_RGBA2RGB the Mat holds 3 bytes per pixel, so total covers every pixel as an
        // R,G,B triplet.
        int channels = src.channels();   //3
        int rows = src.rows();   //高
        int cols = src.cols();   //宽
        int total = channels * rows * cols;
        //把图像读入到byte数组中
        byte[] colors = new byte[total];
        src.get(0, 0, colors);   //将一个完整图片的元素复制到byte数组中

        int r=0,g=0,b=0;
        //分别求出R,G,B三个颜色的对应像素，总体的像素
        for (int i = 0; i < total; i=i+3) {
            // GData1, GData2 and GData3 are R, G and B; & 0xFF turns Java's signed byte into
            // 0..255.
            int GData1 = colors[i] & 0xFF;
            int GData2 = colors[i + 1] & 0xFF;
            int GData3 = colors[i + 2] & 0xFF;
            //确定阈值属于哪种颜色的
            if (GData3-GData2>50 && GData3-GData1>50){
                b++;
            }else if (GData1-GData2>50 && GData1-GData3>50){
                r++;
            }else if (GData2-GData1>50 && GData2-GData3>50){
                g++;
            }
        }

        boolean has_red=false;
        boolean has_blue=false;
        boolean has_green=false;

        //确定目标红蓝绿中占比比较多的是哪个通道
        if (b>r ){
            if (b>g){
                has_blue=true;
            }else {
                has_green=true;
            }
        }else {
            if (r>g){
                has_red=true;
            }else {
                has_green=true;
            }
        }

        //判断有颜色的区域比例
        if (Math.abs(g-r)<10 && Math.abs(g-b)<10){
            hasColorTint = false;
        }else {
            hasColorTint = true;
        }

        //根据颜色给出最后输出图像
        if (has_blue){
            Utils.matToBitmap(mv.get(2), bitmap);
        }else if (has_green){
            Utils.matToBitmap(mv.get(1), bitmap);
        }else if (has_red){
            Utils.matToBitmap(mv.get(0), bitmap);
        }else {
            Utils.matToBitmap(dst, bitmap);
        }

        src.release();
        dst.release();
        return bitmap;

    }

    /**
     * 识别手机号码 调用方法
     * @param bitmap     位图
     * @param listener   识别完成之后的回调接口
     * @return 返回识别的结果，参看整个OcrResult类
     */
    public OCRResult recognize(Bitmap bitmap, OcrCallback listener) {
        // Stays null when any step throws, because every Throwable is caught below; callers
        // receive null on failure.
        OCRResult ocrResult = null;
        try {
            //1.过滤杂色，hasColorTint 表示是否存在明显的色块，return bitmap 位图
            bitmap = filterColors(bitmap);

            // 文字识别
            //1.复制位图的内容
            Bitmap img_input = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            //1.图片的矩阵
            Mat src = new Mat();
            Mat src2= new Mat();
            //调整图片的色彩
            Scalar scalar = new Scalar(1.6,1.6,1.6);
            //第一步：将位图转化为Mat对象，该方法不会改变bitmap的内容
            Utils.bitmapToMat(img_input, src);
            //第二步：去掉 Alpha 通道，结果写入 src2
            Imgproc.cvtColor(src, src2, Imgproc.COLOR_RGBA2RGB);
            //第三步：转为灰度图
            Imgproc.cvtColor(src2, src2, Imgproc.COLOR_BGR2GRAY);
           //第四步：如果图片存在明显色块，需要进行调整
            if (hasColorTint) {
                // Each gray value is scaled by 1.6 with 8-bit saturation, e.g. 100 becomes 160 and
                // 200 becomes 255.
                Core.multiply(src2, scalar, src2);
            }

            // 二值化，使用 OTSU 自动计算阈值，最大值为 220
            Imgproc.threshold(src2, src2, 0, 220, Imgproc.THRESH_OTSU);
            // 将Mat对象转换为Bitmap
           Utils.matToBitmap(src2, img_input);

            // 形态学操作后筛选出符合要求的文字区域
            TextRegion result = locateTextRegion(src2, bitmap,listener);

            // 调用 TextRecognizer.recognize 文本识别的方法
            String text = TextRecognizer.recognize((Bitmap) result.tessRegion);
            Log.e("yui",text);
            // The phone number is taken from the per-character areas rather than from text, which
            // is only logged.
            Graph box = extractPhoneNumber(TextRecognizer.getCharAreas());

            Bitmap bp = (Bitmap) result.region;

            ocrResult = new OCRResult();

            ocrResult.setSrcBitmap(bitmap);
            ocrResult.setBitmap(bp);
            ocrResult.setTessBitmap((Bitmap) result.tessRegion);
            // 识别结果的填充
            ocrResult.setText((String) box.adjacency);
            // 置信度
            ocrResult.setConfidence(box.vertexCount);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return ocrResult;
    }

    /**
     * 定位图片中的文字区域
     * @param src      二值化后的图像
     * @param src_b    原始位图
     * @param listener 调试模式下接收标注后位图的回调
     * @return 裁剪出的区域及供识别使用的区域
     */
    public final TextRegion locateTextRegion(Mat src, Bitmap src_b, OcrCallback listener) {
        // Two strategies: first whole text lines from horizontal dilation, then, if none qualify,
        // single-character contours grouped into rows.
        Mat dilated = new Mat();
        Mat original = new Mat();
        // original is a 4-channel RGBA copy of src_b, which is why the gray scan below steps 4
        // bytes per pixel.
        Utils.bitmapToMat(src_b, original);

        TextRegion result = new TextRegion();

        original.clone();

        // 17. 形态学处理，横向处理
        int element_size=35;
        // A 35x5 kernel joins characters on the same line into one blob while keeping separate
        // lines apart.
        Mat m = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(element_size, 5));
        Imgproc.dilate(src, dilated, m);
        List<MatOfPoint> contours = new ArrayList<>();
        List<Rect> regions = new ArrayList<>();
        Mat hier = new Mat();
        //第二个参数contours是是由检测到的轮廓组成的一个矢量。每个轮廓是一个点的vector。
        Imgproc.findContours(dilated, contours, hier, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_TC89_L1, new Point(0, 0));
        for (int i = 0; i < contours.size(); i++) {
            Rect rect = Imgproc.boundingRect(contours.get(i));
            int area = rect.width * rect.height;
            // 18. 挑选出面积足够大且其宽高比合乎要求的轮廓
            if (area > 1000) {
                int gradient = rect.width / rect.height;
                if (gradient > 4 && gradient < 15 && rect.x > 3) {
                    // Adds 2 px above and 2 px below, clamped to the image. For example y=1
                    // becomes 0 with the height still grown by 4.
                    int y = rect.y - 2;
                    y = y < 0 ? 0 : y;
                    int height = rect.height + 4;
                    if (y + height > src.rows()) {
                        height = src.rows() - y - 1;
                    }
                    regions.add(new Rect(rect.x, y, rect.width, height));
                }
            }
        }
        if (regions.size() > 0) {
            result.found = true;

            // Only the first qualifying rectangle is used, in the order findContours returned it.
            Mat tmpm = original.submat(regions.get(0));
            Bitmap bmp = Bitmap.createBitmap(tmpm.cols(), tmpm.rows(),
                    Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(tmpm, bmp);
            result.region = bmp;

            // Same rectangle cut from the binary Mat, so region and tessRegion line up pixel for
            // pixel.
            tmpm = src.submat(regions.get(0));
            bmp = Bitmap.createBitmap(tmpm.cols(), tmpm.rows(),
                    Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(tmpm, bmp);
            result.tessRegion = bmp;
            return result;
        } else {
            // Always true here, since the size is 0 in this branch. So the result.region/
            // result.tessRegion = src_b fallback below is never reached.
            if (regions.size() == 0) {
                // 新的定位方法
                TextRegion jResult = new TextRegion();

                List<Rect> rects = new ArrayList<Rect>();

                List<MatOfPoint> newcontours = new ArrayList<>();
                // Contours of the unmerged binary image, so each is roughly one character.
                Imgproc.findContours(src, newcontours, hier, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_TC89_L1, new Point(0, 0));
                for (int i = newcontours.size()-1; i >= 0; i--) {//由于findContours自下而上找轮廓，所以要从底向上遍历
                    Rect rect = Imgproc.boundingRect(newcontours.get(i));
                    // rw holds the height and rh the width; only their product, the area, is used.
                    int rw = rect.height;
                    int rh = rect.width;
                    Point leftTopPoint = rect.tl();
                    Point rightBottomPoint = rect.br();
                    double pointwidth = rightBottomPoint.x - leftTopPoint.x;
                    double pointheight = rightBottomPoint.y - leftTopPoint.y;

                    // Keeps boxes whose top-left lies more than 50 px inside the top and left
                    // edges and over 100 px from the right and bottom.
                    if (rect.x > 50 && rect.x < (original.cols() - 100) && rect.y > 50 && rect.y < (original.rows() - 100)) {
                        double ratioer = pointheight / pointwidth;
                        // Keeps upright digit-like shapes: a 20x40 box has ratio 2 and area 800,
                        // so it passes.
                        if (ratioer > 1.2 && ratioer < 5 && rw * rh > 300) {
                            if (debugMode){
                                Imgproc.rectangle(original, rect.tl(), rect.br(),
                                        new Scalar(255, 20, 147), 3);
                                Utils.matToBitmap(original, src_b);
                            }
                            rects.add(rect);
                        }
                    }
                }

                // 4. 对包含数字的矩形区域进行适当的排序
                List<List<Rect>> rectlist = new ArrayList<List<Rect>>();
                // Splits rects into rows wherever the next y jumps by more than 20. Tracing
                // A(y=100), B(105), C(160): A and B go to group 0, then C opens group 1. With
                // fewer than two rects the loop never runs, rectlist stays empty and get(0)
                // throws, so recognize returns null.
                for (int i = 0; i < rects.size() - 1; i++) {
                    if (rectlist.size() == 0) {
                        rectlist.add(new ArrayList<Rect>());
                    }
                    if (rects.get(i + 1).tl().y - rects.get(i).y > 20) {
                        rectlist.get(rectlist.size() - 1).add(rects.get(i));
                        rectlist.add(new ArrayList<Rect>());
                        rectlist.get(rectlist.size() - 1).add(rects.get(i + 1));
                        // 下一个矩形已放入新分组，跳过
                        i = i + 1;
                    } else {
                        rectlist.get(rectlist.size() - 1).add(rects.get(i));
                        // In the no-split case the last rect is added here, found by reference
                        // identity with the list's final element.
                        if (rects.get(i + 1) == rects.get(rects.size() - 1))
                            rectlist.get(rectlist.size() - 1).add(rects.get(i + 1));
                    }
                }
                for (int i = 0; i < rectlist.size(); i++)
                    Collections.sort(rectlist.get(i), new AreaComparator(this));
                // Only the first row group, after sorting with AreaComparator, is used further.
                List<Rect> finalList = rectlist.get(0);

                original.cols();
                int height = original.rows();


                int e_x = finalList.get(0).x;
                int e_y = finalList.get(0).y;
                // Despite their names, e_width and e_height are the right and bottom coordinates
                // of the first rect.
                int e_width = finalList.get(0).x + finalList.get(0).width;
                int e_height = finalList.get(0).y + finalList.get(0).height;
                Point finalleft = new Point(e_x, e_y);
                Point finalright = new Point(e_width, e_height);

                // 统计目标矩形中偏灰且较暗的像素的平均灰度，作为二值化阈值
                Rect region = new Rect(finalleft, finalright);
                Mat crop_image = original.submat(region);

                int len = crop_image.channels();
                Log.e("channels", len + "");
                int size = crop_image.rows() * crop_image.cols() * crop_image.channels();
                byte[] dat = new byte[size];        //字节数组存放矩阵里的数据
                crop_image.get(0, 0, dat);     //获得RGB值

                int nums = 0;       //存放满足条件的数的个数
                int sum = 0;        //存放灰度的总和
                for (int i = 0; i < dat.length; i = i + 4) {
                    int x = dat[i] & 0xFF;           //Byte是-128-127,转成0-255
                    int y = dat[i + 1] & 0xFF;
                    int z = dat[i + 2] & 0xFF;
                    // Counts near-gray dark pixels: channels within 20 of the red value and red
                    // below 140. For example (100,110,95) adds 100 to sum.
                    if (Math.abs(x - z) < 20) {
                        if (Math.abs(x - y) < 20) {
                            if (x < 140) {
                                sum += x;
                                nums++;     //如果最终是灰色的数，满足条件累加
                            }
                        }
                    }

                    dat[i] = (byte) (x);
                    dat[i + 1] = (byte) (y);
                    dat[i + 2] = (byte) (z);
                }
                // The mean red value of those pixels becomes the binarization threshold; if none
                // were found nums is 0 and the division throws.
                int break_threshold = sum / nums;
                Log.e("meanThreshold", break_threshold + "");

                crop_image.put(0, 0, dat);


                // Full-width strip from 8 px above the first rect to 15 px below the bottom of the
                // rect from getFromEnd, clamped to the image. With 480 rows and a bottom at 400,
                // the strip ends at 415.
                int y = finalList.get(0).y - 8;
                y = y < 0 ? 0 : y;
                Rect lastRect = (Rect) androidx.appcompat.view.menu.ListElements.getFromEnd(finalList, 1);
                int height_ = lastRect.y + lastRect.height + 3;
                height_ = height_ + 12 > height ? height : height_ + 12;
                height_ = height_ > height ? height : height_;
                Point pt1 = new Point(0, y);
                Point pt2 = new Point(original.cols(), height_);

                Rect re = new Rect(pt1, pt2);
                Mat mcrop = original.submat(re);
                Mat gray = new Mat();
                Imgproc.cvtColor(mcrop, gray, Imgproc.COLOR_BGR2GRAY);
                // 采用计算出的阈值
                Imgproc.threshold(gray, gray, break_threshold, 255, Imgproc.THRESH_BINARY);


                //6. 逆向除噪声
                Mat mr = new Mat();
                List<MatOfPoint> biContours = new ArrayList<>();
                Imgproc.findContours(gray, biContours, mr, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_TC89_L1, new Point(0, 0));
                for (int i = 0; i < biContours.size(); i++) {
                    Rect rect = Imgproc.boundingRect(biContours.get(i));
                    // g is a view into gray, so g.put writes straight back into gray. A contour
                    // with area under 200 has its whole bounding box whitened; a 10x10 box sets
                    // 100 bytes to 255.
                    Mat g = gray.submat(rect);
                    double pConArea = Imgproc.contourArea(biContours.get(i), false);
                    int len_ = rect.width * rect.height * 1;
                    byte[] dat_ = new byte[len_];        //字节数组存放矩阵里的数据
                    g.get(0, 0, dat_);     //获得灰度值

                    // 数值较小的轮廓视为噪点，填充为白色
                    if (pConArea < 200)
                        for (int j = 0; j < len_; j++)
                            dat_[j] = (byte) 255;

                    g.put(0, 0, dat_);
                }

                int chanel = gray.channels();  //通道数量
                int irows = gray.rows();          //行
                int icols = gray.cols();          //列
                byte[] datapr = new byte[irows * icols * chanel];        //字节数组存放矩阵里的数据
                gray.get(0, 0, datapr);     //获得数据源

                // 将图像边界置为白色，防止边界粘连
                for (int i = 0; i < datapr.length; i++) {
                    // Only indices below irows-1 or icols-1 act. This whitens column 0 of rows
                    // 1..irows-2, the last column of rows 0..irows-3, and the first icols-1 pixels
                    // of the top and bottom rows.
                    if (i > 0 && i < irows - 1) {
                        datapr[i * icols] = (byte) 255;
                        datapr[i * icols - 1] = (byte) 255;
                    }
                    if (i >= 0 && i < (icols - 1)) {
                        datapr[i] = (byte) 255;
                        datapr[(irows - 1) * icols + i] = (byte) 255;
                    }
                }

                // 周围白点不少于5个的黑点置为白色，去除孤立噪点
                int widths = icols;
                for (int temprow = 1; temprow < irows - 1; temprow++)
                    for (int tempcol = 1; tempcol < icols - 1; tempcol++) {
                        // i addresses row temprow-1. Because the top row was whitened above, the
                        // first pass finds no black pixel there and never reads a neighbour above
                        // row 0.
                        int i = (temprow - 1) * icols + tempcol;
                        if (datapr[i] == 0) { //当前点为黑点，flag是周围白点的个数
                            int flag = 0;
                            // 左侧点为白点
                            if (datapr[i - 1] == (byte) 255)
                                flag++;
                            // 右侧点为白点
                            if (datapr[i + 1] == (byte) 255)
                                flag++;
                            // 上侧点为白点
                            if (datapr[i - widths] == (byte) 255)
                                flag++;
                            // 下侧点为白点
                            if (datapr[i + widths] == (byte) 255)
                                flag++;
                            // 左上角点为白点
                            if (datapr[i - widths - 1] == (byte) 255)
                                flag++;
                            // 右上角点为白点
                            if (datapr[i - widths + 1] == (byte) 255)
                                flag++;
                            // 左下角点为白点
                            if (datapr[i + widths - 1] == (byte) 255)
                                flag++;
                            // 右下角点为白点
                            if (datapr[i + widths + 1] == (byte) 255)
                                flag++;

                            // A black pixel with at least 5 of its 8 neighbours white is treated
                            // as noise; 6 white neighbours flips it to white.
                            if (flag >= 5) {
                                datapr[i] = (byte) 255;
                            }
                        }
                    }
                gray.put(0, 0, datapr);


                // The cleaned binary strip goes to tessRegion, while the colour strip from mcrop
                // goes to region.
                Bitmap bitmap1 = Bitmap.createBitmap(gray.cols(), gray.rows(),
                        Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(gray, bitmap1);

                Bitmap bitmap = Bitmap.createBitmap(mcrop.cols(), mcrop.rows(),
                        Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mcrop, bitmap);

                // 裁剪出的原图区域
                jResult.region = bitmap;

                // 供Tess识别使用的二值化区域
                jResult.tessRegion = bitmap1;

                // Debug output: draws the strip on src_b, saves the colour crop, and hands src_b
                // to the listener. A failed save is only printed.
                if (debugMode){
                    Imgproc.rectangle(original, re.tl(), re.br(),
                            new Scalar(255, 20, 147), 3);
                    Utils.matToBitmap(original, src_b);
                    try {//保存最后矩形区域的裁图
                        Log.e("***","************** 下面粘贴的截图 *************");
                        String name = System.currentTimeMillis() + ".jpg";
                        BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream("/storage/emulated/0/ocrdebug/" + name));
                        // 以 WEBP 格式压缩保存
                        bitmap.compress(Bitmap.CompressFormat.WEBP, 60, bos);
                        bos.flush();
                        bos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((OcrCallback.BitmapCallback) listener).onBitmapReady(src_b);
                }
                return jResult;
            }
        }
        result.region = src_b;
        result.tessRegion = src_b;
        result.found = false;

        return result;
    }

    // 从识别结果中提取相关信息
    public final Graph extractPhoneNumber(List<CharArea> chars) {
        int size = chars.size();
        StringBuilder builder = new StringBuilder();
        for (int h = 0; h < size; h++) {
            builder.append(chars.get(h).text);
        }
        String m = builder.toString();             //字符串合成一个串
        // Partial match: in "tel13812345678x" find() yields 13812345678.
        String reg ="1[35789]\\d{9}";             //获取正常的phone
        Pattern pattern=Pattern.compile(reg);
        Matcher matcher=pattern.matcher(m);
        String phone="";
        if(matcher.find()){//find() 只需部分匹配即可
            phone=matcher.group();
        }

        Log.e("mergeChar", "m = " + m + " phone= " + phone);

        // Any match of reg also fits the first alternative of phonePattern, so this branch is
        // taken exactly when find() succeeded; an empty phone goes to the else branch.
        if (PhonePatterns.phonePattern.matcher(phone).matches()) {          //匹配到了号码
            int start = m.indexOf(phone);                                 //m表示合并后的字符串
            // Takes the 11 areas that produced the number; the end index is exclusive.
            List<CharArea> phoneChars = chars.subList(start, start + 11);   //切割号码索引，该方法是左闭右开
            int len = phoneChars.size();
            List<Float> scores = new ArrayList<Float>();

            for (int h = 0; h < len; h++) {
                scores.add(phoneChars.get(h).confidence);                    //多个号码的置信度
            }
            // The weakest digit sets the confidence, truncated to int, e.g. 87.6 gives 87.
            int score = (int) Collections.min(scores).floatValue();          //找出最小置信度

            Graph box = new Graph();
            box.adjacency = phone;
            box.vertexCount = score;
            return box;
        } else {
            char[] cas = m.toCharArray();        //统计字符 1 的个数
            int count_1 = 0;
            for (int i=0;i<cas.length;i++){
                if (String.valueOf(cas[i]).equals("1")){
                    count_1++;
                }
            }
            Log.e("oneCount",count_1+"");

            // 使用高置信度字符的数量来判定
            int high_score_count = 0;
            for (int h = 0; h < size; h++) {
                CharArea temp = chars.get(h);
                // Compared against the shared OcrUploader threshold, strictly greater.
                if (temp.confidence > OcrUploader.instance.threshold) {
                    // 高置信度的字符
                    high_score_count++;
                }
            }
            // With at least 3 confident characters and no more than 8 ones, the result is an empty
            // phone with confidence 5. Otherwise null is returned, which recognize turns into a
            // null result.
            if (high_score_count >= 3) {
                if (count_1<=8){
                    Graph box = new Graph();
                    box.adjacency = phone;
                    box.vertexCount = 5;
                    return box;
                }
            }
            return null;
        }
    }
}
