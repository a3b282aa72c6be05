// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): the command types
// a BaseReq/BaseResp reports through getType().
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
