package com.pelvobex.gao7wallpaper.event;

/**
 * Posted after the user edits the nickname, the signature or the introduction. Only the field
 * that was edited is set; the others stay null.
 */
public class EventModfifyUserInfo {
    private String nickName;
    private String sign;
    private String introdition;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIntrodition() {
        return introdition;
    }

    public void setIntrodition(String introdition) {
        this.introdition = introdition;
    }
}
