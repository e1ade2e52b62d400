/*
 * Envelope that every API response is parsed into. Gson fills err, errno and rsm from JSON keys of
 * those names, and the getters expose them as message, code and result.
 */
package net.caldetia.pro.data.base.protocol;

public class BaseResp<T> {
    private String err;
    private int errno;
    private T rsm;

    public int getCode() {
        return errno;
    }

    public void setCode(int errno) {
        this.errno = errno;
    }

    public String getMsg() {
        return err;
    }

    public void setMsg(String msg) {
        this.err = msg;
    }

    public T getResult() {
        return rsm;
    }

    public void setResult(T rsm) {
        this.rsm = rsm;
    }
}
