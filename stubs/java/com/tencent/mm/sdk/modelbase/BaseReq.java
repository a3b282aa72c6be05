// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): the base of a
// request sent to WeChat through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** One of ConstantsAPI.COMMAND_*. */
    public abstract int getType();
}
