/*
 * Holds list entries for the personal page. MineItemEntity carries a type code with either a text
 * and icon resource or a nested list of ListItem. ListItem is a single menu entry, with the
 * numeric id the model assigns (1 to 12). Both implement MultiItemEntity, so the adapter chooses
 * layouts from getItemType.
 */
package com.obvoro.cl.lawyer.ui.home.minepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MineItemEntity implements MultiItemEntity {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_LIST_NORMAL = 1;
    public static final int TYPE_LIST_SELF = 2;
    public static final int TYPE_LIST_OTHER = 3;

    public List<ListItem> listItems;
    public int mType;
    public String msg;
    /**
     * Starts at -1, and both constructors that take no icon set it to -1 again.
     */
    public int ResId = -1;

    public MineItemEntity(int type, String msg) {
        mType = type;
        this.msg = msg;
        ResId = -1;
    }

    public MineItemEntity(int itemType, String msg, int resId) {
        mType = itemType;
        this.msg = msg;
        ResId = resId;
    }

    /**
     * This constructor leaves msg null; the list is stored as given, not copied.
     */
    public MineItemEntity(int itemType, List<ListItem> msg) {
        mType = itemType;
        ResId = -1;
        listItems = msg;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public static class ListItem implements MultiItemEntity {
        public String msg;
        public int ResId;
        public int id;
        public boolean isLawyer;

        public ListItem(String msg, int ResId, int id, boolean isLawyer) {
            this.msg = msg;
            this.ResId = ResId;
            this.id = id;
            this.isLawyer = isLawyer;
        }

        @Override
        public int getItemType() {
            // Returns TYPE_TITLE whatever the entry's fields are, so every ListItem uses the
            // adapter's single registered layout.
            return MineItemEntity.TYPE_TITLE;
        }
    }
}
