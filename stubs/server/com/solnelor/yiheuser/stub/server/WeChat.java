// Stand-in for WeChat's sign-in service (api.weixin.qq.com): a sign-in service, so not rebuilt; it answers the two
// calls that the app's log-in screen makes after the WeChat app (the com.tencent.mm.sdk stand-in) handed back a code.
package com.solnelor.yiheuser.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WeChat sign-in: /sns/oauth2/access_token trades a code, once, for an access token and the openid and unionid of
 * the WeChat user that the code stands for (made from the code); /sns/userinfo gives that user's profile for the
 * token. A refusal answers errcode and errmsg, with no token or profile.
 */
public final class WeChat {

    /** A WeChat user as the sign-in service knows them. */
    public static final class Account {
        public String openid;
        public String unionid;
        public String nickname;
        public int sex = 1;
        public String headimgurl;
    }

    /** The user each traded code stood for. */
    public final Map<String, Account> byCode = new LinkedHashMap<>();
    /** The access tokens given out, with their user; a test may take one back. */
    public final Map<String, Account> byToken = new LinkedHashMap<>();

    static void register(final StubServer s) {
        final WeChat w = s.weChat;
        s.on("/sns/oauth2/access_token", c -> {
            String code = c.param("code");
            if (code.isEmpty()) {
                return refusal(40029, "invalid code");
            }
            if (w.byCode.containsKey(code)) {
                return refusal(40163, "code been used");
            }
            Account a = new Account();
            a.openid = "wx-openid-" + code;
            a.unionid = "wx-unionid-" + code;
            a.nickname = "微信用户" + code;
            a.headimgurl = s.imageUrl + "wx/" + code + ".png";
            w.byCode.put(code, a);
            String token = "wx-token-" + (w.byToken.size() + 1);
            w.byToken.put(token, a);
            return ShopEndpoints.m("access_token", token, "expires_in", 7200, "openid", a.openid,
                    "scope", "snsapi_userinfo", "unionid", a.unionid);
        });
        s.on("/sns/userinfo", c -> {
            Account a = w.byToken.get(c.param("access_token"));
            if (a == null || !a.openid.equals(c.param("openid"))) {
                return refusal(40001, "invalid credential, access_token is invalid or not latest");
            }
            return ShopEndpoints.m("openid", a.openid, "nickname", a.nickname, "sex", a.sex,
                    "headimgurl", a.headimgurl, "unionid", a.unionid);
        });
    }

    private static Map<String, Object> refusal(int errcode, String errmsg) {
        return ShopEndpoints.m("errcode", errcode, "errmsg", errmsg);
    }
}
