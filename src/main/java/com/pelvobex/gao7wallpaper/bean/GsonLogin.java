/*
 * Subclass of UdbUserInfo that adds no fields or methods of its own.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonLogin extends UdbUserInfo {
    }
