/*
 * Unchecked code-and-message exception that BaseFunc raises for the not-login result code.
 */
package net.caldetia.pro.rx;

public class NotLoginException extends RuntimeException {

    public String code;
    public String msg;

    public NotLoginException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
