/*
 * Read-only wrapper for one head string; null until filled.
 */
package com.raldador.youzi.bean;

public class HeadImg {
    private String head;

    public String getHead() {
        return head;
    }
}
