// Stand-in for the QQ connect SDK (com.tencent.tauth): receives the answer of a QQ sign-in, share or API call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
