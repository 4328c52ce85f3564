package com.obvoro.cl.lawyer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 多布局 bean
 */
public class MediaBean extends LocalMedia implements MultiItemEntity {

    /**
     * The values must stay distinct, because getItemType picks the layout from them.
     */
    public static final int TYPE_SELECT_BUTTON_IMAGE = 2; //选择按钮 图片
    public static final int TYPE_SELECT_BUTTON_VIDEO = 3; //选择按钮 视频
    public static final int TYPE_SELECT_BUTTON_RECORD = 4; //选择按钮 录音
    public static final int TYPE_SELECT_BUTTON_FILE = 5; //选择按钮 // 合作协议文件
    public static final int TYPE_SELECT_BUTTON_REASONS_FILE = 6; //拒绝原因附件

    /**
     * Each media type is its button type plus 9, for example image 2 becomes 11.
     */
    public static final int TYPE_MEDIA_IMAGE = 11; //多媒体拒绝 图片item
    public static final int TYPE_MEDIA_VIDEO = 12; //多媒体 拒绝视频item
    public static final int TYPE_MEDIA_RECORD = 13; //多媒体 拒绝 语音item
    public static final int TYPE_MEDIA_FILE = 14; //多媒体 拒绝 // 合作协议文件 item
    public static final int TYPE_MEDIA_REASONS_FILE = 15; //拒绝原因附件 item

    public int mItemType;
    /**
     * Wraps a second LocalMedia, even though this class also extends LocalMedia itself.
     */
    public LocalMedia mLocalMedia;
    /**
     * Defaults to true, so every item can be deleted unless it is set otherwise.
     */
    public boolean canDel = true; //是否可删除, 右上角的角标
    public String audioDuration; //音频时长
    public boolean playing; //播放状态

    public MediaBean(LocalMedia localMedia, int itemType) {
        this.mLocalMedia = localMedia;
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
