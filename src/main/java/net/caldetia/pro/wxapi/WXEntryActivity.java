/*
 * Receives WeChat's callback intents and turns a successful login into a WeChatInfo. onCreate and
 * onNewIntent pass the intent to the SDK, which calls onReq or onResp; every path except a
 * successful SendAuth response finishes at once. For that one, a background thread trades the code
 * for an access token and openid, then reads the profile, and the UI thread posts it on RxBus or
 * shows a failure toast before finishing.
 */
package net.caldetia.pro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.wx.WeChatInfo;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调页面：登录授权成功后用 code 换取 access_token，再取用户信息，
 * 以 RxBus "WXResponse" 发出 WeChatInfo 后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * WeChat's API address; the system property "wx.api.address" overrides it (must end with "/").
     */
    private static final String WX_API_ADDRESS = System.getProperty("wx.api.address", "https://api.weixin.qq.com/");

    private IWXAPI api;

    private OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxShareAndLoginUtils.APP_ID, false);
        // An intent the SDK does not handle leaves nothing to wait for, so the page closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    /**
     * Only a successful login goes on to fetch the user; share results, cancels and denials just
     * close this page.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getWeChatInfo(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    /**
     * code → access_token + openid → 用户信息，在后台线程请求，结果回到主线程发出
     */
    private void getWeChatInfo(String code) {
        new Thread(() -> {
            WeChatInfo weChatInfo = null;
            try {
                // Any failure from here on, such as an HTTP error from get or a reply that is not
                // JSON, is caught below and ends in the failure toast.
                HttpUrl tokenUrl = HttpUrl.parse(WX_API_ADDRESS + "sns/oauth2/access_token").newBuilder()
                        .addQueryParameter("appid", WxShareAndLoginUtils.APP_ID)
                        .addQueryParameter("secret", WxShareAndLoginUtils.APP_SECRET)
                        .addQueryParameter("code", code)
                        .addQueryParameter("grant_type", "authorization_code")
                        .build();
                JsonObject token = new JsonParser().parse(get(tokenUrl)).getAsJsonObject();
                // A reply without both keys leaves weChatInfo null, which the UI step treats as a
                // failed login.
                if (token.has("access_token") && token.has("openid")) {
                    HttpUrl userUrl = HttpUrl.parse(WX_API_ADDRESS + "sns/userinfo").newBuilder()
                            .addQueryParameter("access_token", token.get("access_token").getAsString())
                            .addQueryParameter("openid", token.get("openid").getAsString())
                            .build();
                    JsonObject user = new JsonParser().parse(get(userUrl)).getAsJsonObject();
                    // Only a reply carrying openid is turned into a WeChatInfo.
                    if (user.has("openid")) {
                        weChatInfo = new Gson().fromJson(user, WeChatInfo.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda below needs an effectively final variable, so the result is copied out of
            // the reassigned weChatInfo.
            WeChatInfo result = weChatInfo;
            runOnUiThread(() -> {
                if (result != null) {
                    RxBus.getInstance().post("WXResponse", result);
                } else {
                    ToastUtil.showShortToast("微信登录失败");
                }
                // finish runs on the UI thread on success and failure alike.
                finish();
            });
        }).start();
    }

    private String get(HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, body included, once its text has been read.
        try (Response response = client.newCall(request).execute()) {
            // Non-2xx status codes become an IOException, so the caller handles them together with
            // the other failures.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }
}
