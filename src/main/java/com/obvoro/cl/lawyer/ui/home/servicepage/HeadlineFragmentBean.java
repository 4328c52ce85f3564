/*
 * Response shape for paged article lists: a code, a message and a page with a total and an
 * ArrayList of records. Each record also serves as a row of a multi-type BaseQuickAdapter list,
 * and every level is Serializable, so a whole record can be passed on as one serialized object.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged articles of the headlines (politics/politicsList) and of the law and case searches.
 */
public class HeadlineFragmentBean implements Serializable {

    private int code;
    private String msg;
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {

        private int total;
        private ArrayList<RecordsBean> records;

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        /**
         * images is a comma list of urls; the item type (0 one image, 1 several) is set locally.
         */
        public static class RecordsBean implements MultiItemEntity, Serializable {

            private String id;
            private String title;
            private String brief;
            private String content;
            private String createTime;
            private String images;
            /**
             * Not part of the record's text fields; it stays 0 until setItemType is called, so a
             * record never given a type is laid out as the single-image type.
             */
            private int itemType;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getBrief() { return brief; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            /**
             * The raw comma-joined string; any splitting is left to the caller.
             */
            public String getImages() { return images; }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
