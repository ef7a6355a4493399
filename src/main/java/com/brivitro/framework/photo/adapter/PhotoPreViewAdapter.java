/*
 * ViewPager adapter that builds one page per entry in mediaFiles. Photos get a zoomable PhotoView,
 * and every other type gets a video-preview layout with a thumbnail and a play button.
 * instantiateItem inflates each page, adds it to the container and returns the view as its own
 * key, so isViewFromObject compares by identity and destroyItem removes that same view. Taps on a
 * photo or on a video page go to photoListener, the play button sends the page position to
 * videoListener, and either listener may be null. getItemPosition always answers POSITION_NONE, so
 * after notifyDataSetChanged every page is rebuilt from the current list.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.MediaType;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：图片预览适配器
 */
public class PhotoPreViewAdapter extends PagerAdapter {

  public Context context;
  public List<MediaFile> mediaFiles;

  public OnPhotoClickListener photoListener;
  public OnVideoPlayListener videoListener;

  public PhotoPreViewAdapter(Context context) {
    this.context = context;
    this.mediaFiles = new ArrayList<>();
  }

  //获取position的view
  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    MediaFile mediaFile = mediaFiles.get(position);
    View v;
    // Only MediaType.PHOTO takes the photo layout; any other type falls into the video branch.
    if (mediaFile.type == MediaType.PHOTO) {
      //图片配置
      v = LayoutInflater.from(context)
          .inflate(R.layout.item_zams_sdk_photo_preview_layout, container, false);
      //获取照片
      PhotoView photoView = v.findViewById(R.id.ivPhoto);
      //加载图片
      Glide.with(context).load(mediaFile.path).into(photoView);
      //图片点击事件
      photoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          if (photoListener != null){
            photoListener.onPhotoClick();
          }
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    }else{
      //视频播放器
      v = LayoutInflater.from(context)
          .inflate(R.layout.item_zmas_sdk_photo_video_preview_layout,container,false);
      //获取本级的点击事件
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          if (photoListener!=null){
            photoListener.onPhotoClick();
          }
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      //布局视频内容
      AppCompatImageView ivVideo = v.findViewById(R.id.ivVideo);
      Glide.with(context).load(mediaFile.path).into(ivVideo);
      //播放按钮点击事件
      ((AppCompatImageView) v.findViewById(R.id.ivPlayer)).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          if (videoListener != null) {
            // position is captured when the page is built, and since pages are rebuilt after each
            // data change it matches the current list.
            videoListener.onVideoPlay(position);
          }
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    }
    container.addView(v);
    return v;
  }

  //移除视图，销毁页面
  @Override
  public void destroyItem(@NonNull ViewGroup container, int p, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  //获取数量
  @Override
  public int getCount() {
    return mediaFiles.size();
  }

  //判断是否是视图里面的对象
  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  public interface OnPhotoClickListener{
    void onPhotoClick();
  }

  public interface OnVideoPlayListener{
    /**
     * Its only method has a default body, so the interface has no abstract method and cannot be
     * implemented with a lambda.
     */
    default void onVideoPlay(int position) {
    }
  }
}
