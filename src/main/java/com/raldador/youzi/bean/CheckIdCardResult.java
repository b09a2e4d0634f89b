/*
 * Read-only wrapper for one int code; unset, it reads 0.
 */
package com.raldador.youzi.bean;

public class CheckIdCardResult {
    private int code;

    public int getCode() {
        return code;
    }
}
