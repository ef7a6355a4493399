/*
 * RecyclerView adapter that shows one row per entry in the public folders list, which starts empty
 * and is filled by callers directly. onCreateViewHolder inflates each row into a
 * MediaFolderViewHolder that keeps its thumbnail, name and count views. onBindViewHolder then
 * fills them from the folder at that position and attaches a MediaFolderClickListener built from
 * this adapter and the row's position.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;

import photomodel.MediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：媒体文件夹适配器
 */
public class MediaFolderAdapter extends RecyclerView.Adapter {

  public Context context;
  public List<MediaFolder> folders;

  /**
   * Set by the album popup (MediaFolderSelectPop); a row click hands it the row's position.
   */
  public OnFolderClickListener listener;
  public MediaFolderAdapter(Context context) {
    this.context = context;
    this.folders = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return folders.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
    final int position = p;
    MediaFolderViewHolder viewHolder = (MediaFolderViewHolder) holder;
    // A new listener is made on every bind, so a recycled row reports the position it was last
    // bound to.
    viewHolder.itemView.setOnClickListener(new MediaFolderClickListener(MediaFolderAdapter.this, position));
    //获取媒体文件夹的数据
    MediaFolder folder = folders.get(position);
    //获取最上面一个显示的图片
    String url = null;
    int count = 0;
    ArrayList<MediaFile> files = folder.files;
    // A null or empty file list leaves url null and count 0, so Glide is given a null model and
    // the row reads 共0张.
    if (files != null && !files.isEmpty()) {
      url = folder.files.get(0).path;
      count = folder.files.size();
    }
    Glide.with(context)
        .load(url)
        .into(viewHolder.image);
    viewHolder.name.setText(folder.name);
    viewHolder.count.setText("共" + count + "张");
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
    // The parent is passed only for layout params; attachToRoot is false because RecyclerView adds
    // the row itself.
    return new MediaFolderViewHolder(LayoutInflater.from(p.getContext())
        .inflate(R.layout.item_zmas_sdk_photo_media_folder_select_layout,p,false));
  }

  //MediaFolderViewHolder的点击事件外部监听器
  public interface OnFolderClickListener {
    void onItemClick(int position);
  }

  public class MediaFolderViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView name;
    public TextView count;

    public MediaFolderViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.ivMedia);
      name = itemView.findViewById(R.id.tvName);
      count = itemView.findViewById(R.id.tvCount);
    }
  }

}
