/*
 * Read-only wrapper around a list of order records; null until filled.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class ExGoodOrderList {
    private List<ExGoodOrder.OrderInfoDTO> list;

    public List<ExGoodOrder.OrderInfoDTO> getList() {
        return list;
    }
}
