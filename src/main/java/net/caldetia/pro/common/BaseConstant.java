/*
 * Holds the server base address, the preference file and key names, and the relative API paths
 * used with that base. SERVER_ADDRESS is built once, when the class is first loaded, from the
 * system property "server.port", falling back to 8089, so setting the property afterwards has no
 * effect. The base ends in '/' and the paths start without one, so joining them gives a single
 * separator: with no property set, ACCOUNT_LOGIN becomes the base ending in
 * ":8089/api/account/login".
 */
package net.caldetia.pro.common;

/**
 * Server address, API paths (relative to SERVER_ADDRESS) and the preference keys.
 */
public class BaseConstant {

    /** The server is on this machine; its port is the system property "server.port". */
    public static final String SERVER_ADDRESS = "http://127.0.0.1:" + System.getProperty("server.port", "8089") + "/";

    /**
     * Name of the preference file; APPUSERKEY and USERINFO are keys stored inside it.
     */
    public static final String TABLE_PREFS = "caldetia_prefs";
    public static final String APPUSERKEY = "app_user_token";
    public static final String USERINFO = "user_info";

    /**
     * Every path below is relative, with no leading '/', and is read as a path under
     * SERVER_ADDRESS.
     */
    public static final String ACCOUNT_LOGIN = "api/account/login";
    public static final String WXLOGIN = "api/account/wx_login";
    public static final String GET_AD_STATUS = "api/account/auth_status";
    public static final String OUT_LOGIN = "api/account/logout";
    public static final String UN_READ_MSG = "api/notice/unread";
    public static final String NOTICE_LIST = "api/notice/list";
    public static final String ALL_READ = "api/notice/read_all";
    /**
     * The only path here that ends in '/', so any value appended to it forms a further path
     * segment.
     */
    public static final String UPDATE_APK = "api/app/update/";
    public static final String BLUSH_LIST = "api/topic/list";
    public static final String BLUSH_DETAIL = "api/topic/detail";
    public static final String BLUSH_ANSWER = "api/topic/viewpoints";
    public static final String BLUSH_VOTE = "api/topic/vote";
    public static final String BLUSH_REPORT = "api/report";
    public static final String BlUSH_DEL = "api/topic/viewpoint/delete";
    public static final String BlUSH_REPLY = "api/topic/reply";
    public static final String ANSWER_WORD = "api/question/answer_text";
    public static final String VOICE_ANSWER = "api/question/answer_voice";
    public static final String FILEUP_LOAD_IMG = "api/upload/image";
    public static final String GET_INVITE_LIST = "api/question/invites";
    public static final String IGNORE_INVITE = "api/question/ignore";
    public static final String MY_ANSWER_LIST = "api/answer/mine";
    public static final String MY_ANSWER_DELETE = "api/answer/delete";
    public static final String MAIN_CONSULT_LIST = "api/consult/home";
    public static final String CONSULT_STATE = "api/consult/state";
    public static final String CONSULT_CONFIRM = "api/consult/confirm";
    public static final String CONSULT_REFUSE = "api/consult/refuse";
    public static final String USER_CONSULT_LIST = "api/consult/list";
    public static final String MAIN_PROFIT = "api/wallet/info";
    public static final String WITH_DRAW_CRASH = "api/wallet/withdraw";
    public static final String SHOURU_LIST = "api/wallet/income";
    public static final String WITHDRAW_RECORD = "api/wallet/withdraws";
    public static final String ME_USER_INFO = "api/user/info";
    public static final String ME_USER_CONTENT = "api/user/contents";
    public static final String ME_USER_COMMENT = "api/user/comments";
    public static final String GET_SET = "api/setting/get";
    public static final String SAVE_SET = "api/setting/save";
}
