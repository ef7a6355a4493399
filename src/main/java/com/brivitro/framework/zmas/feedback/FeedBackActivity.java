/*
 * Collects a feedback opinion, one selected type and up to six images or videos, then submits
 * them. onCreate wires every view: the character counter, the type list, and an ImageAdapter over
 * imageList whose callbacks preview, remove and add media through the shared photo picker config.
 * Submitting asks for confirmation, then either sends the text directly or compresses each
 * attached file into a cache directory, uploads the results and submits the text with the returned
 * file-list name. compressFiles gathers the compressed temp files so finish() can delete them;
 * after finish it is null, which late compression results check for.
 */
package com.brivitro.framework.zmas.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivitro.framework.imageviewer.ImageViewerDialogFragment;
import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaSelectType;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zdialog.ui.ZTPToast;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.feedback.net.FeedbackNetHelper;
import com.brivitro.framework.zmas.feedback.util.ScreenUtil;
import com.brivitro.router.ZRouter;

import app.compress.CompressUtils;
import app.compress.ImageCompressErrorCallback;
import app.compress.ImageCompressSuccessCallback;
import app.compress.MultiFileCompressCallback;
import decor.ActivityDecorHelper;
import photo.PhotoConfigHolder;
import app.image.ErrorListener;
import app.image.ImageLoader;
import videocompress.VideoCompressTask;
import model.ViewerItem;
import core.ViewerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.b_2;
import top.zibin.luban.c_2;
import top.zibin.luban.d_2;
import top.zibin.luban.e_2;
import top.zibin.luban.f_2;

/**
 * The lifecycle and key overrides below only wrap the matching super call with tracing hooks, so
 * behaviour is the platform default.
 */
@NBSInstrumented
public class FeedBackActivity extends AppCompatActivity {

  /**
   * Intent extra key; when the starting Intent carries a path under it, that file becomes the
   * first attachment with id 0.
   */
  public static String SCREEN_SHOT_IMAGE_PATH = "ScreenShotImagePath";
  public NBSTraceUnit _nbs_trace;
  private ImageAdapter imageAdapter;
  /**
   * Shared by the adapter, preview, picker result and submit code; list order is display order,
   * and the positions the adapter reports index straight into it.
   */
  List<Image> imageList;
  /**
   * 压缩后生成的临时文件
   */
  List<File> compressFiles = new ArrayList<>();

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish(), deleting every compressed temp file; setting the list to null
    // marks the activity as finished so compression results that arrive later are deleted at once
    // instead of being kept.
    FileUtil.delete(compressFiles);
    compressFiles.clear();
    compressFiles = null;
  }


  /**
   * Source of attachment ids; it is incremented before use, so picked files get 1, 2, 3… after the
   * screenshot's 0, and ids are never reused after a removal.
   */
  private int dataId = 0;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zmas_sdk_feedback_layout);
    ActivityDecorHelper.applyWindowStyle(this);
    ActivityDecorHelper.applyStatusBarStyle(this);
    ScreenUtil.setStatusBarHeight(this);


    //关闭按钮
    findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        finish();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    //输入字数改变
    final EditText etOpinion = findViewById(R.id.etOpinion);
    etOpinion.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      //更新输入字数
      @SuppressLint("SetTextI18n")
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        TextView tvOpinionCount = findViewById(R.id.tvOpinionCount);
        // Shows the current length against 200, e.g. "57/200"; this listener only displays the
        // count and does not cut the text.
        tvOpinionCount.setText(s.length() + "/200");
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });


    //意见反馈类型列表
    RecyclerView rvOpinionType = findViewById(R.id.rvOpinionType);
    List<String> opinionTypeListData = FeedBackManager.getInstance().getOpinionTypeList();

    // Kept final because the submit handler reads the selection back from it through
    // getOpinionType().
    final FeedbackAdapter adapter = new FeedbackAdapter(this, opinionTypeListData);
    rvOpinionType.setAdapter(adapter);


    imageList = new ArrayList<>();

    //接收Etra中的路径
    Intent intent = getIntent();
    // Both the Intent and its extras may be absent, in which case the list starts empty.
    if (intent != null && intent.getExtras() != null) {
      String string = intent.getExtras().getString(SCREEN_SHOT_IMAGE_PATH);
      if (string != null) {
        imageList.add(new Image(dataId, string));
      }
    }

    //RecycleView
    imageAdapter = new ImageAdapter(FeedBackActivity.this, imageList, new ImageAdapter.ScreenShotImagePreViewCallBack() {

      //预览点击事件
      @Override
      public void onPreView(int pos) {

        // The viewer list is rebuilt on every preview so it matches imageList after removals and
        // additions; the last argument is 0 for image files and 1 for anything else.
        ArrayList<ViewerItem> list = new ArrayList<>();
        for (Image image : imageList) {
          list.add(new ViewerItem(image.id, image.path, image.path, ImageAdapter.isImageFile(image.path) ? 0 : 1));
        }
        ViewerConfig viewerConfig = ViewerConfig.getInstance();
        viewerConfig.activity = FeedBackActivity.this;
        viewerConfig.data = list;
        // The viewer is started from the item's id (showViewer finds the item with that id).
        viewerConfig.startPosition = imageList.get(pos).id;
        if (viewerConfig.activity != null && viewerConfig.data != null) {
          new ImageViewerDialogFragment().showViewer(viewerConfig.activity.getSupportFragmentManager(),
            viewerConfig.data, viewerConfig.startPosition);
        }
      }

      //点击删除按钮
      @Override
      public void onRemove(int pos) {
        // Ids of the remaining items are left as they are, so after removals ids are no longer
        // 0..n-1.
        imageList.remove(pos);
        imageAdapter.notifyDataSetChanged();
      }

      //点击添加按钮
      @Override
      public void onTake() {

        PhotoConfigHolder holder = PhotoConfigHolder.getInstance();
        // The picker is capped at the free slots, e.g. with 2 attachments already present only 4
        // more can be chosen, keeping the total at six.
        holder.config.maxCount = 6 - imageList.size();
        holder.config.imageSwitchType = ImageSwitchType.MULTI;
        holder.config.mediaSelectType = MediaSelectType.ALL;
        new GlideLoader();
        holder.config.showCamera = false;
        // 100 * 1024 * 1024 = 104,857,600 bytes; larger picks are reported through the
        // ErrorListener below.
        holder.config.maxSelectSize = 100 * 1024 * 1024;
        holder.config.imageLoader = new ImageLoader() {
          @Override
          public void onResult(List<String> absolutePath, boolean original) {

            // Each returned path gets the next id and is appended after the existing attachments.
            for (String s : absolutePath) {
              dataId++;
              imageList.add(new Image(dataId, s));
            }
            imageAdapter.notifyDataSetChanged();
          }
        };
        holder.config.photoLoader = new ErrorListener() {
          @Override
          public boolean onError(ErrorType error) {

            if (error == ErrorType.FILE_MAX_SIZE) {
              //100MB
              ZTPToast.show(FeedBackActivity.this, "文件过大，请重新选择！");
            }
            return false;
          }
        };
        holder.openSelector(FeedBackActivity.this);
      }
    });

    RecyclerView rvScreenShot = findViewById(R.id.rvScreenShot);
    rvScreenShot.setAdapter(imageAdapter);


    findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Submission requires non-empty text and at least one selected type; each early return
        // still closes the click tracing.
        String opinion = etOpinion.getText().toString();
        if (TextUtils.isEmpty(opinion)) {
          ZTPToast.show(FeedBackActivity.this, "请输入意见");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }

        List<String> type = adapter.getOpinionType();
        if (type.isEmpty()) {
          ZTPToast.show(FeedBackActivity.this, "请选择类型");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }

        // Only the first selected type is sent, even if the adapter returns several.
        final String feedbackType = type.get(0);

        final String content = opinion;
        ZTPDialog.Builder builder = new ZTPDialog.Builder(FeedBackActivity.this);
        builder.params.title = "提示";
        builder.params.message = "确定是否提交？";
        builder.params.negativeText = "取消";
        builder.params.negativeListener = new ZTPDialogInterface.ButtonClickListener() {
          @Override
          public void onClick(ZTPDialogInterface iDialog) {
            iDialog.dismiss();
          }
        };
        builder.params.positiveText = "提交";
        builder.params.positiveListener = new ZTPDialogInterface.ButtonClickListener() {
          @Override
          public void onClick(ZTPDialogInterface iDialog) {
            iDialog.dismiss();

            // Stays visible across compression and upload; it is dismissed on each failure path
            // and in the final submit callback.
            final ZTPProgressBar bar = ZTPProgressBar.show(FeedBackActivity.this, null);

            // Shared by both submit paths, so success always shows the toast, opens the log upload
            // route and finishes the activity.
            final FeedbackNetHelper.OpinionSubmitCallBack opinionSubmitCallBack = new FeedbackNetHelper.OpinionSubmitCallBack() {

              @Override
              public void onFail(String errorInfo) {
                bar.dismiss();
                ZTPToast.show(FeedBackActivity.this, errorInfo);
              }

              @Override
              public void onSuccess() {
                bar.dismiss();
                ZTPToast.show(FeedBackActivity.this, "意见反馈成功");
                //打开log上传页面
                ZRouter.open("http://com.brivitro.framework/zmas/log/upload");
                // finish() also deletes the compressed temp files created for this submission.
                finish();
              }
            };

            if (imageList.isEmpty()) {
              // 没有图片则直接上传
              FeedbackNetHelper.getInstance().submit(feedbackType, content, opinionSubmitCallBack);
            } else {
              // 有图片先上传
              final List<String> originList = new ArrayList<>();
              for (Image image : imageList) {
                originList.add(image.path);
              }

              Context context = FeedBackActivity.this;

              CompressUtils.OnCompressListCallback resultListener = new CompressUtils.OnCompressListCallback() {

                @Override
                public void onSuccess(List<File> fileList) {
                  // A null list means the activity already finished, so the new files are deleted
                  // and nothing is uploaded.
                  if (compressFiles == null) {
                    FileUtil.delete(fileList);
                    return;
                  }
                  // Files are recorded before the size check so they are still deleted on finish
                  // even if the upload is abandoned.
                  compressFiles.addAll(fileList);

                  for (File file : fileList) {//文件过大不让上传
                    // A single oversized compressed file stops the whole submission; the user is
                    // told to choose again and nothing is uploaded.
                    if (FileUtil.getFileOrFilesSize(file.getPath(), 3) > 30.0) {
                      bar.dismiss();
                      ZTPToast.show(FeedBackActivity.this, "文件过大，请重新选择！");
                      return;
                    }
                  }


                  // 压缩完成立即上传
                  FeedbackNetHelper.getInstance().uploadFile(fileList, new FeedbackNetHelper.FileUpLoadCallBack() {
                    @Override
                    public void onFail(String errorInfo) {
                      bar.dismiss();
                      ZTPToast.show(FeedBackActivity.this, "提交失败，请稍后重试！");

                    }

                    @Override
                    public void onSuccess(String fileListName) {
                      // Second step of the image path: the file-list name returned by the upload
                      // is sent together with the type and text.
                      FeedbackNetHelper.getInstance().submit(fileListName, feedbackType, content, opinionSubmitCallBack);
                    }
                  });
                }
              };

              // 执行压缩
              HashMap map = new HashMap<>();
              Log.i("Lego_ZMAS_MediaCompress", "本地压缩共计" + originList.size() + "个文件");
              // Each original is compressed independently, by index; all per-file callbacks share
              // one map and the origin list, and the combined compressed list reaches
              // resultListener.onSuccess.
              for (int index = 0; index < originList.size(); index++) {
                String originPath = originList.get(index);
                // The index ties each result back to its position in originList.
                MultiFileCompressCallback compressCallback = new MultiFileCompressCallback(index, map, originList, resultListener);
                // 外部存储不可用时使用内部缓存目录
                String path;
                // Falls back to the internal cache only when external storage is both not mounted
                // and removable; otherwise the external cache directory is used.
                if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                  path = context.getCacheDir().getPath();
                } else {
                  path = context.getExternalCacheDir().getPath();
                }
                // 只读取尺寸，能解码出宽度的即为图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set no pixels are allocated; only the header is read to
                // fill outWidth.
                NBSBitmapFactoryInstrumentation.decodeFile(originPath, options);
                // outWidth stays -1 when the file cannot be decoded as a bitmap, so videos and
                // other non-image files take the else branch.
                if (options.outWidth != -1) {
                  Log.i("Lego_ZMAS_MediaCompress", "当前第" + index + "个文件是图片");
                  // 图片用 Luban 压缩
                  e_2.a_2 lubanBuilder = new e_2.a_2(context);
                  File file = new File(originPath);
                  // The builder is given the single source file, the output directory and an error
                  // callback carrying this file's index.
                  lubanBuilder.d.add(new d_2(lubanBuilder, file));
                  lubanBuilder.b = path;
                  lubanBuilder.c = new ImageCompressErrorCallback(index, compressCallback);
                  e_2 luban = new e_2(lubanBuilder, null);
                  Context compressContext = lubanBuilder.a;
                  List<b_2> providers = luban.c;
                  if (providers == null || providers.size() == 0 && luban.b != null) {
                    f_2 listener = luban.b;
                    NullPointerException e = new NullPointerException("image file cannot be null");
                    listener.a(e);
                  }
                  // Each queued item is handed to AsyncTask.SERIAL_EXECUTOR, so image compressions
                  // run one after another, and is removed from luban.c once queued.
                  Iterator<b_2> iterator = luban.c.iterator();
                  while (iterator.hasNext()) {
                    b_2 provider = iterator.next();
                    AsyncTask.SERIAL_EXECUTOR.execute(new c_2(luban, compressContext, provider));
                    iterator.remove();
                  }
                } else {
                  // 视频压缩输出到缓存目录
                  String outPath = path + "/" + System.currentTimeMillis() + "_" + index + ".mp4";
                  Log.i("Lego_ZMAS_MediaCompress", "当前第" + index + "个文件是视频");
                  // The output name joins the current millisecond time and the index, e.g.
                  // "<cache>/<millis>_2.mp4", so files started in the same loop do not collide.
                  ImageCompressSuccessCallback videoCompressCallback = new ImageCompressSuccessCallback(index, compressCallback, outPath);
                  new VideoCompressTask(videoCompressCallback, 2).execute(new String[]{originPath, outPath});
                }
              }
            }
          }
        };
        builder.create();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean onKeyDown(int pos, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(pos, this.getClass().getName());
    return super.onKeyDown(pos, event);
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }
}
