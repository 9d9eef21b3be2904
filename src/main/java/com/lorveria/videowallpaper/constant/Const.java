/*
 * Shared string constants: one action name for video requests, one for responses, and four extra
 * keys for response, toast, file info and volume.
 */
package com.lorveria.videowallpaper.constant;

public interface Const {

    /**
     * Action
     */
    String ACTION_VIDEO_REQUEST = "com.lorveria.vwp.request.ACTION";
    String ACTION_VIDEO_RESPONSE = "com.lorveria.vwp.response.ACTION";
    String EXTRA_RESPONSE = "extra_response";
    String EXTRA_TOAST = "extra_toast";
    String EXTRA_FILE_INFO = "extra_file_info";
    String EXTRA_VOLUME = "extra_volume";


}
