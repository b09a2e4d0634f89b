/*
 * Response that carries only a common part, read through one getter.
 */
package com.raldador.youzi.bean;

public class ResultOnly {
    private CommonDTO common;

    public CommonDTO getCommon() {
        return common;
    }
}
