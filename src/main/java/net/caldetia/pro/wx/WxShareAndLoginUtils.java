/*
 * Static helpers that build WeChat Open SDK requests and hand them to the WeChat app: an OAuth
 * login asking for user info, opening a mini program, and sharing a mini program card to a chat.
 * Each call creates its own IWXAPI for APP_ID, and only the login checks that the app is
 * installed. Request fields come from the caller's map by key and are cast directly, so a value of
 * the wrong type throws ClassCastException.
 */
package net.caldetia.pro.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import net.caldetia.pro.utils.ToastUtil;

/**
 * 微信登录、打开小程序、分享小程序
 */
public class WxShareAndLoginUtils {

    /**
     * 微信开放平台的 AppID 与 AppSecret（占位，发布前替换）
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * 微信授权登录，结果由 wxapi.WXEntryActivity 接收
     */
    public static void WxLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the consent that lets the returned code be traded for the
        // user's profile; state comes back unchanged in the response.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    /**
     * 打开小程序
     * @param map userName 小程序原始id，path 页面路径，miniprogramType 0 正式版 1 开发版 2 体验版（Integer 或数字字符串）
     */
    public static void WxSmallProgram(Context context, Map<String, Object> map) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = (String) map.get("userName");
        req.path = (String) map.get("path");
        // A missing or empty miniprogramType gives 0.
        req.miniprogramType = toInt(map.get("miniprogramType"));
        api.sendReq(req);
    }

    /**
     * 分享小程序到微信会话
     * @param map webUrl 兼容低版本的网页地址，userName，path，title，image 缩略图 byte[]，miniprogramType
     */
    public static void WxSmallShare(Context context, Map<String, Object> map) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = (String) map.get("webUrl");
        miniProgramObj.userName = (String) map.get("userName");
        miniProgramObj.path = (String) map.get("path");
        miniProgramObj.miniprogramType = toInt(map.get("miniprogramType"));

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = (String) map.get("title");
        // image must already be a byte[]; no compression or size check is done here.
        msg.thumbData = (byte[]) map.get("image");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based suffix keeps each share request's transaction id distinct.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // 小程序消息只支持会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * null or "" gives 0.
     */
    private static int toInt(Object value) {
        // Integer values pass as they are; anything else goes through toString, so a Long 2 gives
        // 2, but a Double 1.0 gives "1.0" and parseInt throws NumberFormatException, as it does
        // for any non-numeric text.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value == null || value.toString().isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value.toString());
    }
}
