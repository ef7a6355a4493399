/*
 * Shows scanned media in a grid where the user browses and picks items. initListeners starts a
 * background scan on the shared MediaExecutor. ScanCallback drops missing or empty files, keeps
 * the folders and posts the first folder to uiEvent, whose observer feeds allFiles and so refills
 * the adapter. The adapter reports picks into selectedFiles, which drives the send and preview
 * buttons. Send passes the chosen paths and the original flag to the configured ImageLoader, then
 * clears the global config and closes. Every switch reads PhotoConfigHolder's config, so it must
 * be set before this fragment starts.
 */
package com.brivitro.framework.photo.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.photo.PhotoCloseType;
import com.brivitro.framework.photo.PhotoType;
import com.brivitro.framework.photo.PositionType;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.adapter.MediaFolderAdapter;
import com.brivitro.framework.photo.adapter.PhotoSelectAdapter;
import com.brivitro.framework.photo.adapter.manager.RtlGridLayoutManager;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaSelectType;
import com.brivitro.framework.photo.ui.pop.MediaFolderSelectPop;

import app.photo2.MediaLoadTask;
import app.photo2.PhotoLoadTask;

import app.photo3.BasePhotoFragment;

import photomodel.MediaFolder;

import executor.MediaExecutor;

import photoloader.PhotoLoadCallback;

import photo.PhotoConfigHolder;

import app.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoSelectFragment extends BasePhotoFragment {

    public RecyclerView recyclerView;          // 列表
    public AppCompatButton previewButton;      // 预览按钮
    public AppCompatButton sendButton;         // 发送按钮
    public ImageView artworkView;              // 原图选择
    public TextView folderText;                // 文件夹

    public PhotoSelectAdapter adapter;         // 文件适配器
    /**
     * Lets ScanCallback dismiss the dialog on the main thread, whatever thread calls it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shown at the end of initViews and dismissed by ScanCallback on both the empty and the
     * non-empty result.
     */
    public ProgressDialog loadingDialog;       // 图片加载对话框

    // 关闭按钮点击
    public View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Serves both the icon and the text close control: it clears the picker config, then
            // closes the host activity.
            Objects.requireNonNull(PhotoConfigHolder.getInstance());
            PhotoConfigHolder.instance = null;
            activity.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zmas_sdk_photo_select_layout;
    }

    @Override
    public void initViews() {
        AppCompatImageButton closeIcon = rootView.findViewById(R.id.ivClose);
        TextView closeText = rootView.findViewById(R.id.tvClose);
        // closeType picks one of the two close controls and hides the other, so only one can be
        // tapped.
        if (PhotoConfigHolder.getInstance().config.closeType == PhotoCloseType.ICON) {
            closeIcon.setVisibility(View.VISIBLE);
            closeIcon.setImageResource(PhotoConfigHolder.getInstance().config.deleteIconRes);
            closeIcon.setOnClickListener(closeListener);
            closeText.setVisibility(View.GONE);
        } else {
            closeIcon.setVisibility(View.GONE);
            closeText.setVisibility(View.VISIBLE);
            Objects.requireNonNull(PhotoConfigHolder.getInstance().config);
            closeText.setText(getString(R.string.str_zmas_sdk_photo_title_back_txt));
            closeText.setOnClickListener(closeListener);
        }
        previewButton = (AppCompatButton) rootView.findViewById(R.id.btPreView);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putInt("PREVIEW_POSITION", 0);
                bundle.putBoolean("PREVIEW_ALL", false);
                Fragment fragment = new PreViewFragment();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // Added over the grid and put on the back stack, so Back returns to this list with
                // its state intact.
                transaction.add(R.id.frameLayout, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Shown only in multi-select with showPreview on; otherwise its visibility is left as
        // inflated.
        if (PhotoConfigHolder.getInstance().config.imageSwitchType == ImageSwitchType.MULTI
                && PhotoConfigHolder.getInstance().config.showPreview) {
            previewButton.setVisibility(View.VISIBLE);
        }
        sendButton = (AppCompatButton) rootView.findViewById(R.id.btSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ImageLoader callback = PhotoConfigHolder.getInstance().config.imageLoader;
                // With no ImageLoader nothing is returned, but the picker still clears the config
                // and closes.
                if (callback != null) {
                    // The list is iterated directly, so selectedFiles must hold a list. Results
                    // come out in the order the files were picked.
                    List<MediaFile> list = viewModel.selectedFiles.getValue();
                    ArrayList<String> result = new ArrayList<>();
                    for (MediaFile file : list) {
                        result.add(file.path);
                    }
                    // Sends whatever original holds at this moment; it starts as false from the
                    // activity and changes only through the original-image toggle.
                    callback.onResult(result, viewModel.original.getValue());
                }
                Objects.requireNonNull(PhotoConfigHolder.getInstance());
                PhotoConfigHolder.instance = null;
                activity.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (PhotoConfigHolder.getInstance().config.imageSwitchType == ImageSwitchType.MULTI) {
            sendButton.setVisibility(View.VISIBLE);
        }
        LinearLayout artworkLayout = rootView.findViewById(R.id.llArtwork);
        artworkView = rootView.findViewById(R.id.ivArtwork);
        // The original-image toggle exists only in multi-select with originalDrawing on.
        if (PhotoConfigHolder.getInstance().config.imageSwitchType == ImageSwitchType.MULTI
                && PhotoConfigHolder.getInstance().config.originalDrawing) {
            artworkLayout.setVisibility(View.VISIBLE);
            artworkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Flips the flag; the original observer in initData repaints the check mark.
                    viewModel.original.postValue(!viewModel.original.getValue());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Column count comes from config. layoutRtl sets the manager's RTL flag and is also passed
        // as reverseLayout, so this vertical grid also stacks items from the bottom.
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(activity, PhotoConfigHolder.getInstance().config.columnCount, RtlGridLayoutManager.VERTICAL, PhotoConfigHolder.getInstance().config.layoutRtl);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the selection; the listeners below tie it to the view model and to the
        // config limits.
        adapter = new PhotoSelectAdapter(activity);
        adapter.itemClickListener = new PhotoSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // PhotoSelectObserver (the activity's) answers a tap: the result in SINGLE mode,
                // else the preview of all files from this one.
                viewModel.selectedCount.postValue(position);
            }
        };
        adapter.sizeLimitListener = new PhotoSelectAdapter.SizeLimitListener() {
            @Override
            public boolean onLimit(MediaFile file) {
                // maxSelectSize is compared with the size in bytes. With 1000000, a 1048576-byte
                // file is over and gets false. A file that doesn't exist has length 0 and passes.
                if (new File(file.path).length() > PhotoConfigHolder.getInstance().config.maxSelectSize) {
                    // The caller's error listener hears of it (true closes the picker); without
                    // one a toast tells the user.
                    app.image.ErrorListener errorListener = PhotoConfigHolder.getInstance().config.photoLoader;
                    if (errorListener == null) {
                        onSizeLimit(-1);
                    } else if (errorListener.onError(ErrorType.FILE_MAX_SIZE)) {
                        activity.finish();
                    }
                    // An oversize file yields false however it was reported; any other file yields
                    // true.
                    return false;
                }
                return true;
            }

            public void onSizeLimit(int type) {
                String tips = "";
                // -1 gives the single-file size message, 0 the photo message and 1 the video
                // message; any other value leaves tips empty.
                switch (type) {
                    case 0:
                        tips = getString(R.string.take_max_photo);
                        break;
                    case 1:
                        tips = getString(R.string.take_max_video);
                        break;
                    case -1:
                        tips = getString(R.string.take_max_item_size);
                        break;
                    default:
                        break;
                }
                Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
            }
        };
        adapter.selectChangeListener = new PhotoSelectAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(List<MediaFile> selectedFiles) {
                // The adapter's selection list is shared: the screens read it from selectedFiles.
                viewModel.selectedFiles.postValue(selectedFiles);
            }

            @Override
            public boolean onMaxCount(int count) {
                // Refuses once count reaches maxCount: with maxCount 9, count 9 shows the limit
                // toast and returns false, while count 8 returns true.
                if (count >= PhotoConfigHolder.getInstance().config.maxCount) {
                    onSizeFail(ErrorType.MAX_COUNT);
                    return false;
                }
                return true;
            }

            // Maps each error type to its own toast; the shown code passes only MAX_COUNT.
            public void onSizeFail(ErrorType type) {
                switch (type) {
                    case MAX_COUNT:
                        Toast.makeText(activity, getString(R.string.max_item_tips, PhotoConfigHolder.getInstance().config.maxCount), Toast.LENGTH_SHORT).show();
                        break;
                    case DATA:
                        Toast.makeText(activity, getString(R.string.map_item_broken), Toast.LENGTH_SHORT).show();
                        break;
                    case VIDEO_PLAY:
                        Toast.makeText(activity, getString(R.string.video_failed), Toast.LENGTH_SHORT).show();
                        break;
                    case FILE_MAX_SIZE:
                        Toast.makeText(activity, getString(R.string.exceed_max_size, String.valueOf(PhotoConfigHolder.getInstance().config.maxSelectSize)), Toast.LENGTH_SHORT).show();
                    default:
                        break;
                }
            }
        };
        // Single mode hides the selection markers, since a tap there delivers the result instead
        // of toggling a pick.
        adapter.hideSelectView = PhotoConfigHolder.getInstance().config.imageSwitchType == ImageSwitchType.SINGLE;
        recyclerView.setAdapter(adapter);
        folderText = (TextView) rootView.findViewById(R.id.tvFolder);
        LinearLayout folderSwitch = (LinearLayout) rootView.findViewById(R.id.llFolder);
        folderSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A new popup on each tap, filled from the folders ScanCallback kept; before the
                // scan finishes that list is empty.
                MediaFolderSelectPop selectPop = new MediaFolderSelectPop(activity);
                selectPop.popupCallback = new MediaFolderSelectPop.PopupCallback() {
                    @Override
                    public void onFolderSelect(MediaFolder folder) {
                        folderText.setText(folder.name);
                        // Replaces the grid's files through allFiles; the adapter's selection list
                        // is not touched.
                        viewModel.allFiles.postValue(folder.files);
                    }
                };
                MediaFolderAdapter folderAdapter = selectPop.folderAdapter;
                Objects.requireNonNull(folderAdapter);
                if (folders != null && !folders.isEmpty()) {
                    // Copies the kept folders into the popup adapter's own list.
                    folderAdapter.folders.addAll(folders);
                }
                selectPop.folderAdapter.notifyDataSetChanged();
                // 弹窗显示时背景变暗
                Window window = ((Activity) selectPop.context).getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 0.6F;
                window.setAttributes(attributes);
                selectPop.showAtLocation(folderText, Gravity.BOTTOM, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // HEAD mode hides preview, original and send whatever the settings above chose, so picking
        // happens through the item tap alone.
        if (PhotoConfigHolder.getInstance().config.photoType == PhotoType.HEAD) {
            previewButton.setVisibility(View.GONE);
            artworkLayout.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        }
        // Not cancelable, so the user waits until ScanCallback dismisses it.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(getString(R.string.media_loading_message));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        MediaSelectType type = PhotoConfigHolder.getInstance().config.mediaSelectType;
        // The label names the whole set for the chosen type (PHOTO shows all_photo, VIDEO shows
        // all_video, ALL keeps all_media) until a folder name replaces it.
        String showText = getString(R.string.all_media);
        if (type == MediaSelectType.PHOTO) {
            showText = getString(R.string.all_photo);
        } else if (type == MediaSelectType.VIDEO) {
            showText = getString(R.string.all_video);
        }
        folderText.setText(showText);
    }

    @Override
    public void initData() {
        // A folder arriving on uiEvent sets the label and passes its files on to allFiles.
        viewModel.uiEvent.observe(this, new Observer<MediaFolder>() {
            @Override
            public void onChanged(@Nullable MediaFolder folder) {
                folderText.setText(folder.name);
                viewModel.allFiles.postValue(folder.files);
            }
        });
        viewModel.allFiles.observe(this, new Observer<List<MediaFile>>() {
            @Override
            public void onChanged(@Nullable List<MediaFile> mediaFiles) {
                // Replaces rather than appends, so switching folders never mixes files from two
                // folders.
                adapter.mediaFiles.clear();
                adapter.mediaFiles.addAll(mediaFiles);
                adapter.notifyDataSetChanged();
                // BOTTOM jumps to the last item; for example, 120 files scroll to index 119.
                if (PhotoConfigHolder.getInstance().config.positionType == PositionType.BOTTOM) {
                    recyclerView.scrollToPosition(adapter.mediaFiles.size() - 1);
                }
            }
        });
        viewModel.selectedFiles.observe(this, new Observer<List<MediaFile>>() {
            @Override
            public void onChanged(@Nullable List<MediaFile> mediaFiles) {
                // With a pick the labels show counts: 3 picked with maxCount 9 formats
                // photo_select_send with 3 and 9. Both buttons are disabled while nothing is
                // picked.
                boolean enable = mediaFiles.size() > 0;
                if (enable) {
                    sendButton.setText(getString(R.string.photo_select_send, mediaFiles.size(), PhotoConfigHolder.getInstance().config.maxCount));
                    previewButton.setText(getString(R.string.photo_select_preview, mediaFiles.size()));
                } else {
                    sendButton.setText(getString(R.string.photo_send));
                    previewButton.setText(getString(R.string.photo_preview));
                }
                sendButton.setEnabled(enable);
                previewButton.setEnabled(enable);
            }
        });
        viewModel.selectToggle.observe(this, new Observer<MediaFile>() {
            @Override
            public void onChanged(@Nullable MediaFile file) {
                adapter.toggleSelect(file);
            }
        });
        viewModel.editedFile.observe(this, new Observer<MediaFile>() {
            @Override
            public void onChanged(@Nullable MediaFile file) {
                // Only selects; an edited file that is already picked stays picked. MediaFile does
                // not override equals, so contains matches only the same instance.
                if (!adapter.selectedFiles.contains(file)) {
                    adapter.toggleSelect(file);
                }
            }
        });
        viewModel.original.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // Picks the checked or unchecked artwork image for the current flag.
                artworkView.setBackgroundResource(flag ? R.mipmap.icon_zmas_sdk_photo_artwork_check : R.mipmap.icon_zmas_sdk_photo_artwork_no_check);
            }
        });
    }

    /**
     * Filled by ScanCallback and read by each folder popup; final, so only its contents change.
     */
    public final List<MediaFolder> folders = new ArrayList<>();

    public class ScanCallback implements PhotoLoadCallback {

        @Override
        public void onLoadFinished(List<MediaFolder> pFolders) {
            // An empty scan only closes the dialog; the label and the grid keep their initial
            // state.
            if (pFolders.isEmpty()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                return;
            }
            // 过滤文件
            for (MediaFolder folder : pFolders) {
                List<MediaFile> newList = new ArrayList<>();
                for (MediaFile file : folder.files) {
                    File finalFile = new File(file.path);
                    // Keeps only regular, existing, non-empty files; for example, a row whose file
                    // was deleted after indexing is dropped.
                    if (finalFile.isFile() && finalFile.exists() && finalFile.length() != 0) {
                        newList.add(file);
                    }
                }
                // Rewrites the folder's list in place, and only when something was removed, so the
                // same MediaFolder objects later reach the popup already filtered.
                if (newList.size() < folder.files.size()) {
                    folder.files.clear();
                    folder.files.addAll(newList);
                }
            }
            folders.addAll(pFolders);
            // Index 0 is treated as the all-files folder and shown first, even if the filter
            // emptied it.
            MediaFolder allFilesFolder = folders.get(0);
            // postValue delivers to the uiEvent observer on the main thread, whatever thread this
            // callback runs on.
            viewModel.uiEvent.postValue(allFilesFolder);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void initListeners() {
        // Any mode other than SELECT scans photos only, whatever mediaSelectType says.
        MediaSelectType type = MediaSelectType.PHOTO;
        if (PhotoConfigHolder.getInstance().config.photoType == PhotoType.SELECT) {
            type = PhotoConfigHolder.getInstance().config.mediaSelectType;
        }
        Runnable task;
        // 扫描类型：0 图片，1 视频
        if (type == MediaSelectType.PHOTO) {
            task = new MediaLoadTask(activity, new ScanCallback(), 0);
        } else if (type == MediaSelectType.VIDEO) {
            task = new MediaLoadTask(activity, new ScanCallback(), 1);
        } else {
            // ALL, the remaining case, scans through PhotoLoadTask instead of MediaLoadTask.
            task = new PhotoLoadTask(activity, new ScanCallback());
        }
        // 懒加载线程池单例
        if (MediaExecutor.instance == null) {
            synchronized (MediaExecutor.class) {
                if (MediaExecutor.instance == null) {
                    MediaExecutor.instance = new MediaExecutor();
                }
            }
        }
        // The scan runs on the executor's thread, and results come back through ScanCallback.
        MediaExecutor.instance.executor.execute(task);
    }
}
