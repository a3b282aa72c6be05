// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): implemented by the
// app's wxapi activities; IWXAPI.handleIntent calls it.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
