/*
 * Unchecked code-and-message exception that BaseFunc raises for non-success result codes.
 */
package net.caldetia.pro.rx;

public class BaseException extends RuntimeException {

    public String code;
    public String msg;

    public BaseException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
