/*
 * Declares an empty class, so parsing JSON into it keeps no data.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonAurhorSaleLog {
}
