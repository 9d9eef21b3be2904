/*
 * Generic envelope for a server reply: a result code, a message and a payload of type T.
 */
package com.pelvobex.gao7wallpaper.netutils.data;

public class ResultModel<T> {
    private final String RequestSuccess = "0";
    private String ResultCode;
    private String ResultMessage;
    private T Data;

    public ResultModel() {
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }


    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    /**
     * Success means the code is exactly "0". A null code gives false, because equals is called on
     * the constant rather than on the field.
     */
    public boolean isOk() {
        return RequestSuccess.equals(ResultCode);
    }
}
