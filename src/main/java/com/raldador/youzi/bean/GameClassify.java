/*
 * Serializable id and name pair for one game category.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class GameClassify implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
