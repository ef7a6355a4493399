/*
 * Shows a swipeable full-screen preview of media files, either all files or only the selected
 * ones, with a strip of selected thumbnails and send, edit, select and original-quality controls.
 * It shares state with the picker through the view model. Taps post selectToggle or flip original,
 * an edit result posts editedFile, and observers on original and selectedFiles repaint the icons,
 * the strip and the send label. The field position is the one index every action reads; page
 * changes update it and then call updateView. initViews relies on position and previewAll already
 * read by onPreInit, and the selectedFiles observer expects the adapters that initViews builds.
 */
package com.brivitro.framework.photo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.adapter.PhotoPreViewAdapter;
import com.brivitro.framework.photo.adapter.PreViewSelectedAdapter;
import com.brivitro.framework.photo.adapter.manager.CenterLayoutManager;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.photo.type.MediaType;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;

import photo.PhotoConfigHolder;

import decor.ActivityDecorHelper;

import app.image.ErrorListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.photo3.BasePhotoFragment;

public class PreViewFragment extends BasePhotoFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Index into previewAdapter.mediaFiles of the page on screen; it starts from the arguments and
     * then follows the pager.
     */
    public int position;
    /**
     * When true the pager lists viewModel.allFiles; otherwise it lists only the selected files.
     */
    public boolean previewAll;

    public ViewPager viewPager;
    public PhotoPreViewAdapter previewAdapter;
    public ImageView selectIcon;
    public ImageView artworkIcon;
    public LinearLayout artworkLayout;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;

    public RecyclerView selectedRecycler;
    public PreViewSelectedAdapter selectedAdapter;
    public CenterLayoutManager layoutManager;

    public AppCompatButton sendButton;
    public AppCompatButton editButton;
    public TextView positionText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zmas_sdk_photo_preview_layout;
    }

    @Override
    public void initData() {
        // Repaints the original-quality box on every change, including the flip posted by the
        // artwork row.
        viewModel.original.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean original) {
                artworkIcon.setBackgroundResource(original ? R.mipmap.icon_zmas_sdk_photo_artwork_check : R.mipmap.icon_zmas_sdk_photo_artwork_no_check);
            }
        });

        viewModel.selectedFiles.observe(this, new Observer<List<MediaFile>>() {
            @Override
            public void onChanged(@Nullable List<MediaFile> mediaFiles) {
                // Judges the current page's file against the new selection using List.contains, so
                // a match depends on MediaFile equality.
                MediaFile file = previewAdapter.mediaFiles.get(position);
                selectIcon.setBackgroundResource(mediaFiles.contains(file) ? R.mipmap.icon_zmas_sdk_photo_artwork_check : R.mipmap.icon_zmas_sdk_photo_artwork_no_check);
                // Copies the selection into the strip's own list rather than sharing the view
                // model's list.
                selectedAdapter.mediaFiles.clear();
                selectedAdapter.mediaFiles.addAll(mediaFiles);
                selectedAdapter.notifyDataSetChanged();
                // Scrolls the strip to the current file only if it is still selected; after a
                // deselect the strip stays where it is.
                if (selectedAdapter.mediaFiles.contains(file)) {
                    layoutManager.smoothScrollToPosition(selectedRecycler, new RecyclerView.State(), selectedAdapter.mediaFiles.indexOf(file));
                }

                // A non-empty selection shows its count against the configured maximum, for
                // example 3 selected with maxCount 9; an empty one falls back to the plain send
                // text.
                if (mediaFiles.size() > 0) {
                    sendButton.setText(getString(R.string.photo_select_send, mediaFiles.size(), PhotoConfigHolder.getInstance().config.maxCount));
                } else {
                    sendButton.setText(getString(R.string.photo_send));
                }
            }
        });
    }

    @Override
    public void onPreInit() {
        // Without arguments, position stays 0 and previewAll false, so the selected files are
        // shown from the first.
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("PREVIEW_POSITION");
            previewAll = args.getBoolean("PREVIEW_ALL");
        }
    }

    @Override
    public void initViews() {
        AppCompatImageButton closeButton = rootView.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(v -> activity.onBackPressed());

        positionText = rootView.findViewById(R.id.tvPosition);
        sendButton = rootView.findViewById(R.id.btSend);
        sendButton.setOnClickListener(v -> {
            List<MediaFile> mediaFiles = viewModel.allFiles.getValue();
            // A result is delivered only when the full list is loaded and longer than the current
            // index; otherwise the handler goes straight to clearing the config and finishing.
            if (mediaFiles != null && mediaFiles.size() > position) {
                app.image.ImageLoader resultListener = PhotoConfigHolder.getInstance().config.imageLoader;
                if (resultListener != null) {
                    ArrayList<String> files = new ArrayList<>();
                    List<MediaFile> selectedFiles = viewModel.selectedFiles.getValue();
                    // A non-empty selection is sent as it is; with no selection, the file on
                    // screen is sent alone after a size check.
                    if (selectedFiles != null && selectedFiles.isEmpty() == false) {
                        for (MediaFile file : selectedFiles) {
                            files.add(file.path);
                        }
                    } else {
                        // File.length gives the size in bytes, or 0 for a missing file, which then
                        // passes; an oversized file lets the error listener finish the activity by
                        // returning true, and the return skips the send.
                        if (new File(previewAdapter.mediaFiles.get(position).path).length() > PhotoConfigHolder.getInstance().config.maxSelectSize) {
                            ErrorListener errorListener = PhotoConfigHolder.getInstance().config.photoLoader;
                            if (errorListener != null) {
                                if (errorListener.onError(ErrorType.FILE_MAX_SIZE)) {
                                    activity.finish();
                                }
                            }
                            return;
                        }
                        files.add(previewAdapter.mediaFiles.get(position).path);
                    }

                    // Hands over the collected paths together with the current original-quality
                    // flag.
                    resultListener.onResult(files, viewModel.original.getValue());
                }
            }

            // release the shared selection configuration before leaving
            Objects.requireNonNull(PhotoConfigHolder.getInstance());
            PhotoConfigHolder.instance = null;
            activity.finish();
        });

        selectedRecycler = rootView.findViewById(R.id.rvSelected);
        editButton = rootView.findViewById(R.id.btEdit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor on the current file under request code 1001, which
                // onActivityResult matches.
                Intent intent = new Intent(activity, IMGEditActivity.class);
                MediaFile mediaFile = previewAdapter.mediaFiles.get(position);
                intent.putExtra("IMAGE_URI", Uri.fromFile(new File(mediaFile.path)));
                Objects.requireNonNull(PhotoConfigHolder.getInstance().config);
                intent.putExtra("IMAGE_SAVE_PATH", (String) null);
                startActivityForResult(intent, 1001);
            }
        });

        artworkLayout = rootView.findViewById(R.id.llArtwork);
        artworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses postValue, so the observer in initData repaints the icon on a later
                // main-thread pass rather than during this click.
                viewModel.original.postValue(!viewModel.original.getValue());
            }
        });
        artworkIcon = rootView.findViewById(R.id.ivArtwork);
        // Paints the starting state directly because the observer may not have delivered yet;
        // original must already hold a value here.
        artworkIcon.setBackgroundResource(viewModel.original.getValue() ? R.mipmap.icon_zmas_sdk_photo_artwork_check : R.mipmap.icon_zmas_sdk_photo_artwork_no_check);

        LinearLayout selectLayout = rootView.findViewById(R.id.llSelect);
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts the toggle request; the icon changes when selectedFiles changes and
                // its observer runs.
                viewModel.selectToggle.postValue(previewAdapter.mediaFiles.get(position));
            }
        });
        selectIcon = rootView.findViewById(R.id.ivSelect);

        viewPager = rootView.findViewById(R.id.viewPager);
        topLayout = rootView.findViewById(R.id.llTop);
        bottomLayout = rootView.findViewById(R.id.llBottom);

        previewAdapter = new PhotoPreViewAdapter(activity);
        // Copies a snapshot, so the pager list does not follow later changes to allFiles or
        // selectedFiles, and deselecting in selected-only mode keeps the page.
        List<MediaFile> mediaFiles = previewAll ? viewModel.allFiles.getValue() : viewModel.selectedFiles.getValue();
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            previewAdapter.mediaFiles.addAll(mediaFiles);
        }
        previewAdapter.videoListener = new PhotoPreViewAdapter.OnVideoPlayListener() {};
        previewAdapter.photoListener = new PhotoPreViewAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick() {
                // A photo tap hides both bars and goes fullscreen only when both bars are visible;
                // if either is hidden, both come back and fullscreen is cleared.
                if (topLayout.getVisibility() == View.VISIBLE && bottomLayout.getVisibility() == View.VISIBLE) {
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        };
        viewPager.setAdapter(previewAdapter);
        // Jumps to the start page without animation before the listener is added, so no page
        // callback fires for it; the updateView call at the end of initViews covers the first
        // page.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stores the pager's index in the field, which the parameter shadows, then
                // refreshes the controls.
                PreViewFragment.this.position = position;
                updateView();
            }
        });

        selectedAdapter = new PreViewSelectedAdapter(activity);
        List<MediaFile> selectedFiles = new ArrayList<>();
        if (viewModel.selectedFiles.getValue() != null) {
            selectedFiles.addAll(viewModel.selectedFiles.getValue());
        }
        selectedAdapter.mediaFiles.clear();
        selectedAdapter.mediaFiles.addAll(selectedFiles);
        selectedAdapter.itemClickListener = new PreViewSelectedAdapter.OnItemClickListener() {};
        layoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        selectedRecycler.setLayoutManager(layoutManager);
        selectedRecycler.setAdapter(selectedAdapter);

        // Sets the starting send label by the same rule as the observer, since the observer may
        // not have run yet.
        List<MediaFile> selfFiles = viewModel.selectedFiles.getValue();
        if (selfFiles != null && !selfFiles.isEmpty()) {
            sendButton.setText(getString(R.string.photo_select_send, selfFiles.size(), PhotoConfigHolder.getInstance().config.maxCount));
        } else {
            sendButton.setText(getString(R.string.photo_send));
        }

        updateView();
    }

    @SuppressLint("SetTextI18n")
    public final void updateView() {
        // The counter is 1-based, so index 2 of 5 files reads 3/5.
        positionText.setText((position + 1) + "/" + previewAdapter.getCount());
        MediaFile file = previewAdapter.mediaFiles.get(position);
        // Only photos can be edited; INVISIBLE keeps the button's space in the layout.
        editButton.setVisibility(file.type == MediaType.PHOTO ? View.VISIBLE : View.INVISIBLE);
        // The original-quality row shows only when the config enables it and the file is a photo.
        if (PhotoConfigHolder.getInstance().config.originalDrawing) {
            if (file.type == MediaType.PHOTO) {
                artworkLayout.setVisibility(View.VISIBLE);
            } else {
                artworkLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            artworkLayout.setVisibility(View.INVISIBLE);
        }

        if (viewModel.selectedFiles.getValue() != null) {
            if (viewModel.selectedFiles.getValue().contains(file)) {
                selectIcon.setBackgroundResource(R.mipmap.icon_zmas_sdk_photo_artwork_check);
            } else {
                selectIcon.setBackgroundResource(R.mipmap.icon_zmas_sdk_photo_artwork_no_check);
            }
        } else {
            selectIcon.setBackgroundResource(R.mipmap.icon_zmas_sdk_photo_artwork_no_check);
        }

        // Tells the strip which thumbnail to mark as the current one.
        selectedAdapter.currentFile = file;
        selectedAdapter.notifyDataSetChanged();

        // Waits 100 ms so the strip can lay out after notifyDataSetChanged before scrolling; it
        // scrolls to the file captured at this call even if the page has changed since.
        selectedRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedAdapter.mediaFiles.contains(file)) {
                    layoutManager.smoothScrollToPosition(selectedRecycler, new RecyclerView.State(), selectedAdapter.mediaFiles.indexOf(file));
                }
            }
        }, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                MediaFile file = previewAdapter.mediaFiles.get(position);
                // Writes the editor's returned path into the shared MediaFile object, so both
                // adapters and any editedFile observer see the new path.
                file.path = data.getStringExtra("IMAGE_SAVE_PATH");
                previewAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
                viewModel.editedFile.postValue(file);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears fullscreen and resets the status bar so the host activity keeps its normal style
        // once this view is gone.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityDecorHelper.restoreStatusBar(activity);
        ActivityDecorHelper.setStatusBarColor(activity, R.color.white);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityDecorHelper.applyWindowStyle(activity);
        ActivityDecorHelper.setDarkStyle(activity);
        // Pads the top bar by the status bar height so its controls sit below the status bar.
        rootView.findViewById(R.id.llTop).setPadding(0, ActivityDecorHelper.getStatusBarHeight(activity), 0, 0);
    }
}
