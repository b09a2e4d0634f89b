/*
 * One page of games in a category, with a flag that marks the last page.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class ClassifyGameList {
    private List<Game.GameDTO> pageList;
    private boolean lastPage;

    public List<Game.GameDTO> getPageList() {
        return pageList;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
