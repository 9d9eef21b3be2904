// Stand-in for the QQ open SDK class com.tencent.tauth.UiError, written from the app's caller
// fragment/BaseLoginFragment (it reads errorMessage).
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}
