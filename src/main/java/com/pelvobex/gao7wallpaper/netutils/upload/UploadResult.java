/*
 * Plain holder for an upload's status code and returned image URLs.
 */
package com.pelvobex.gao7wallpaper.netutils.upload;

import java.util.List;

/**
 * 上传结果
 **/

public class UploadResult {
    public int code;
    public List<String> image_urls;
}
