/*
 * Holds the data for the outer service list. mType decides whether an entry is a title, which uses
 * msg, or a tile section, which uses listItems. ListItem is one tile with the server's name, icon
 * and id, plus a default icon resource.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceItemEntity implements MultiItemEntity {
    public int mType;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_LIST_NORMAL = 1;
    public static final int TYPE_LIST_SELF = 2;
    public static final int TYPE_LIST_OTHER = 3;
    public String msg;
    public int ResId = -1;
    public List<ListItem> listItems;

    public ServiceItemEntity(int mType, String msg) {
        this.mType = mType;
        this.msg = msg;
        this.ResId = -1;
    }

    public ServiceItemEntity(int mType, String msg, int ResId) {
        this.mType = mType;
        this.msg = msg;
        this.ResId = ResId;
    }

    /**
     * The list is stored by reference, so later changes to it show up in this section.
     */
    public ServiceItemEntity(int mType, List<ListItem> listItems) {
        this.mType = mType;
        this.ResId = -1;
        this.listItems = listItems;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    /**
     * getItemType returns 0, which is the only type ServiceItemAdapter registers.
     */
    public static class ListItem implements MultiItemEntity {
        /**
         * Holds the server's icon value as it was received, and it is passed directly to the image
         * loader.
         */
        public Object ResId;
        public int defResId;
        public String msg;
        public int id;
        public boolean isLawyer;

        public ListItem(String msg, Object ResId, int id,boolean isLawyer) {
            this.msg = msg;
            this.ResId = ResId;
            this.id = id;
            this.isLawyer = isLawyer;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
