/*
 * Holds a result code, a message and a data payload, all three as Strings, so the code is compared
 * as text rather than as a number; the field names are capitalized, unlike the camelCase fields of
 * the other beans.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonSendSMS {


    private String ResultCode;
    private String ResultMessage;
    private String Data;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String ResultMessage) {
        this.ResultMessage = ResultMessage;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
