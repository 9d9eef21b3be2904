package com.pelvobex.gao7wallpaper.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Tags a list row with an item type that the multi-type adapter reads through getItemType to pick
 * the row's view; the constructor accepts any int, not just the two constants.
 */
public class MullityBean implements MultiItemEntity {
    public  final static int ITEM_VIEW_TYPE_ADView = 0x0071;
    public  final static int ITEM_VIEW_TYPE_Normal = 0x0072;

    public MullityBean(int itemType) {
        this.itemType = itemType;
    }

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
