// Stand-in for the QQ open SDK interface com.tencent.tauth.IUiListener, written from the app's caller
// fragment/BaseLoginFragment.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
