/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonSearchHotList{

}
