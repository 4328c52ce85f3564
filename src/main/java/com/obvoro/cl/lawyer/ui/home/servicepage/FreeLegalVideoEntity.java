/*
 * Row model for a multi-type BaseQuickAdapter list, where getItemType hands back mType to choose
 * each row's layout.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One attachment row: type 0 video, 1 voice, 2 file; an empty id marks the add slot.
 */
public class FreeLegalVideoEntity implements MultiItemEntity {

    private String id;
    private String name;
    private String imgCover;
    private String duration;
    private String url;
    private int mType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgCover() { return imgCover; }
    public void setImgCover(String imgCover) { this.imgCover = imgCover; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public void setUrl(String url) { this.url = url; }
    /**
     * mType is never set in the constructor, so it starts at 0 and a row given no type is shown as
     * a video.
     */
    public void setmType(int mType) { this.mType = mType; }

    @Override
    public int getItemType() {
        // The value comes only from setmType; nothing checks that it is one of 0, 1 or 2.
        return mType;
    }
}
