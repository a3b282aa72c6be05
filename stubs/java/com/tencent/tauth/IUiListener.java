// Stand-in for the QQ connect SDK (com.tencent.tauth, not served by any registry): the callback of a
// QQ sign-in or QQ API call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
