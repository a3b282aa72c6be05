// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): the base of a
// response WeChat hands back to the app's wxapi activities (see IWXAPI).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    /** One of ErrCode. */
    public int errCode;

    /** One of ConstantsAPI.COMMAND_*. */
    public abstract int getType();
}
