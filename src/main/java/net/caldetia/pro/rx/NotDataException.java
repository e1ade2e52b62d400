/*
 * Unchecked code-and-message exception that BaseSubscriber reports as no more data.
 */
package net.caldetia.pro.rx;

public class NotDataException extends RuntimeException{

    public String code;
    public String msg;

    public NotDataException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
