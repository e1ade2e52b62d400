/*
 * Integer result codes shared by the network layer. The response converter compares SUCCESS (0)
 * and NOTLOGINCODE (-1) with the server's errno field.
 */
package net.caldetia.pro.common;

public class ResultCode {

    //数据异常
    public static final int TIMEOUT = 11;
    public static final int HTTPEXT = 12;
    public static final int JSONERROR = 13;
    public static final int HTTPERROR = 14;

    //登录token问题
    public static final int NOTLOGINCODE = -1;
    //成功
    public static final int SUCCESS = 0;
    // 文件上传失败
    public static final int UPLOADFILEERROR = -2;

    public static final int NOTHTTPDATA = 39001;

}
