/*
 * Counts bytes as they pass through the wrapped source and reports whole-number download
 * percentages to the body's listener, at most once per percentage point gained.
 */
package com.brivitro.framework.net;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public long totalBytes;//文件总共大小
    public long bytesRead;//当前读取下载量
    public final ProgressResponseBody responseBody;
    public int lastPercent;

    public ProgressSource(ProgressResponseBody responseBody,Source source) {
        super(source);
        this.responseBody=responseBody;
        // The total comes from the wrapped body's declared content length and is fixed at
        // construction.
        totalBytes=this.responseBody.upstream.contentLength();
        bytesRead=0;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead=super.read(sink,byteCount);
        //当前下载量
        if(bytesRead!=-1){
            // At end of stream read returns -1, which is not added to the count and is passed back
            // unchanged.
            this.bytesRead+=bytesRead;
        }
        //百分比
        int percentage=(int)(this.bytesRead*1.0f/totalBytes*100.0f);
        //1 如果progressListener没被赋值，则不作任何操作
        //2 为了避免频繁的回调progress，所以每次只有进度大于一定值之后才回调
        FileDownloader.OnDownloadListener progressListener=responseBody.progressListener;
        // Reports only when the percentage rose by at least one point; e.g. with 2048 total,
        // reading up to 512 bytes gives 25 and a callback, reading up to 520 still gives 25 and
        // none. lastPercent starts at 0, so nothing is reported below 1%.
        boolean isUpdate=percentage-lastPercent>=1;
        if(progressListener!=null&&isUpdate){
            lastPercent=percentage;
            progressListener.onDownloading(
                    percentage+"%",
                   this.bytesRead,
                   totalBytes
            );
        }
        return bytesRead;
    }
}
