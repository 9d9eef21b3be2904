/*
 * Integer codes: response results (200 success, 400 and 403 failures, -1 for init failure) and
 * four distinct gesture event codes starting at 665.
 */
package com.lorveria.videowallpaper.constant;

public interface StateCode {

    /**
     * Response Code
     * */
    int RESP_FAILED_ERROR = 403;
    int RESP_FAILED_NULL = 400;
    int RESP_SUCCESS = 200;
    int RESP_FAILED_INIT = -1;

    /**
     * Event
     * */
    int EVENT_SINGLE_CLICK = 665;
    int EVENT_DOUBLE_CLICK = 666;
    int EVENT_LONG_CLICK = 667;
    int EVENT_SCROLL = 668;
}
