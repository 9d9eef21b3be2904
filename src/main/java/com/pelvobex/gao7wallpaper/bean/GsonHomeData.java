/*
 * Holds one page of home-screen data: a hasNext flag plus six separate lists of wallpaper, column,
 * author, carousel and category items. Each list is read and replaced whole through its own getter
 * and setter. Nothing ties the lists together or checks them, so any of them stays null until its
 * setter runs. Getters hand back the stored list itself, so a caller that edits it changes this
 * object too.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonHomeData {

    /**
     * Defaults to false, so a page whose flag was never set reads as the last one.
     */
    private boolean hasNext;
    private List<PaperItem> wallArray;
    private List<HomeColumnItem> columnArray;

    private List<HomePaperItem> authorWallList;
    private List<HomeAuthorItem> authorList;
    private List<HomeCarouseItem> carouselArray;
    private List<HomeCageItem> ocCategoryArray;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<PaperItem> getWallArray() {
        return wallArray;
    }

    public void setWallArray(List<PaperItem> wallArray) {
        this.wallArray = wallArray;
    }

    public List<HomeColumnItem> getColumnArray() {
        return columnArray;
    }

    public void setColumnArray(List<HomeColumnItem> columnArray) {
        this.columnArray = columnArray;
    }

    public List<HomePaperItem> getAuthorWallList() {
        return authorWallList;
    }

    public void setAuthorWallList(List<HomePaperItem> authorWallList) {
        this.authorWallList = authorWallList;
    }

    public List<HomeAuthorItem> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<HomeAuthorItem> authorList) {
        this.authorList = authorList;
    }

    public List<HomeCarouseItem> getCarouselArray() {
        return carouselArray;
    }

    public void setCarouselArray(List<HomeCarouseItem> carouselArray) {
        this.carouselArray = carouselArray;
    }

    public List<HomeCageItem> getOcCategoryArray() {
        return ocCategoryArray;
    }

    public void setOcCategoryArray(List<HomeCageItem> ocCategoryArray) {
        this.ocCategoryArray = ocCategoryArray;
    }
}
