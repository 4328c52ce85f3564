/*
 * Shows the media a user has picked, together with upload entries, choosing a layout and a binding
 * for each MediaBean by its mItemType code. The constructor maps every code that convert handles
 * to a layout. Taps on the delete icon and on the image go to the child click listener, so the
 * hosting screen decides what removal or tapping means. Audio rows start or stop a frame animation
 * from the item's playing flag. To change it, callers update that flag and refresh the row.
 */
package com.obvoro.cl.lawyer.ui.adapter;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.MediaBean;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;

import java.io.File;
import java.util.List;

public class SelectedFileAdapter extends BaseMultiItemQuickAdapter<MediaBean, BaseViewHolder> {

    /**
     * Code 13 uses the audio layout and every other code shares the image/video layout. That is
     * why convert looks up fileName, play and image in the shared layout.
     */
    public SelectedFileAdapter(List<MediaBean> data) {
        super(data);
        // 11 图片, 12 视频, 13 音频, 14/15 文件
        addItemType(11, R.layout.item_select_image_video);
        addItemType(12, R.layout.item_select_image_video);
        addItemType(13, R.layout.item_select_image_audio);
        addItemType(14, R.layout.item_select_image_video);
        addItemType(15, R.layout.item_select_image_video);
        // 2-6 上传按钮
        addItemType(2, R.layout.item_select_image_video);
        addItemType(4, R.layout.item_select_image_video);
        addItemType(3, R.layout.item_select_image_video);
        addItemType(5, R.layout.item_select_image_video);
        addItemType(6, R.layout.item_select_image_video);
        // Registering these views sends their taps to the child click listener instead of the item
        // click listener, so delete and image taps can be told apart.
        addChildClickViewIds(R.id.imgDelete, R.id.image);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaBean item) {
        // Codes 2 through 6 are upload entries. Each shows the upload icon and hides the delete
        // icon, and all five are handled the same way.
        if (item.mItemType == 2){
            ImageLoadUtil.loadImage((ImageView) holder.findView(R.id.image), R.mipmap.ic_upload);
            holder.setGone(R.id.imgDelete,true);
        }else if (item.mItemType == 4){
            ImageLoadUtil.loadImage((ImageView) holder.findView(R.id.image), R.mipmap.ic_upload);
            holder.setGone(R.id.imgDelete,true);
        }else if (item.mItemType == 3){
            ImageLoadUtil.loadImage((ImageView) holder.findView(R.id.image), R.mipmap.ic_upload);
            holder.setGone(R.id.imgDelete,true);
        }else if (item.mItemType == 5){
            ImageLoadUtil.loadImage((ImageView) holder.findView(R.id.image), R.mipmap.ic_upload);
            holder.setGone(R.id.imgDelete,true);
        }else if (item.mItemType == 6){
            ImageLoadUtil.loadImage((ImageView) holder.findView(R.id.image), R.mipmap.ic_upload);
            holder.setGone(R.id.imgDelete,true);
        }else if (item.mItemType == 14 || item.mItemType == 15){
            // The delete icon is hidden unless the item's canDel flag is true. Image, video and
            // audio rows follow the same rule.
            holder.setGone(R.id.imgDelete,!item.canDel);
            String path =item.mLocalMedia.getRealPath();
            LogUtils.error("文件路径",path);
            ImageView imageView =(ImageView) holder.findView(R.id.image);
            imageView.setBackgroundResource(R.drawable.shape_hui__2_stroke);
            if (!TextUtils.isEmpty(path)){
                holder.setText(R.id.fileName,path.substring(path.lastIndexOf(File.separator)+1));
            }
        }else if (item.mItemType == 11){
            holder.setGone(R.id.imgDelete,!item.canDel);
            String path =item.mLocalMedia.getRealPath();
            // A null path is replaced so Glide always receives a non-null model. A load that fails
            // shows ic_default.
            if (path ==null){
                path ="";
            }
            Glide.with(holder.itemView)
                    .load(path)
                    .error(R.mipmap.ic_default)
                    .into((ImageView) holder.findView(R.id.image));
            LogUtils.error("图片路径",path);
        }else if (item.mItemType == 12){
            holder.setGone(R.id.imgDelete,!item.canDel);
            String path =item.mLocalMedia.getRealPath();
            if (path ==null){
                path ="";
            }
            LogUtils.error("视频路径",path);
            Glide.with(holder.itemView)
                    .load(path)
                    .error(R.mipmap.ic_default)
                    .into((ImageView) holder.findView(R.id.image));
            // Video rows reuse the image layout: Glide draws a frame from the local video path and
            // the play overlay is made visible over it.
            holder.setVisible(R.id.play,true);
        }else if (item.mItemType == 13){
            holder.setGone(R.id.imgDelete,!item.canDel);
            holder.setText(R.id.duration,item.audioDuration);
            // This runs on every bind, so a recycled row always matches the current playing flag.
            if (item.playing) {
                startPlayAudioAnimation((ImageView) holder.getView(R.id.animPlay));
            } else {
                stopPlayAudioAnimation((ImageView) holder.getView(R.id.animPlay));
            }
        }
    }
    /**
     * Both helpers set audio_play_animation again before casting, so the cast to Animatable relies
     * on that drawable being animatable, such as an animation-list.
     */
    private void startPlayAudioAnimation(ImageView imageView){
        imageView.setImageResource(R.drawable.audio_play_animation);
        ((Animatable) imageView.getDrawable()).start();
    }
    private void stopPlayAudioAnimation(ImageView imageView){
        imageView.setImageResource(R.drawable.audio_play_animation);
        ((Animatable) imageView.getDrawable()).stop();
    }
}
