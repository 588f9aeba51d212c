/*
 * Server envelope: code 0 is success, 4 triggers logout, value holds the payload.
 */
package com.rentenix.park.http;

public class CommonResponse<E> {
    public int code;
    public String msg            = "";
    public E    value;
}
