// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): the WeChat Pay
// result handed to the app's wxapi.WXPayEntryActivity (see IWXAPI).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    /** The prepay id of the PayReq this answers. */
    public String prepayId;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
