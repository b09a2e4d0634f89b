/*
 * Read-only wrapper for a list of Integer ids; null until filled.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class ChetRoomsIdList {
    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }
}
