/*
 * One page of search results: a settable list of game entries and a read-only last-page flag that
 * defaults to false.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class SearchResult {
    private List<Game.GameDTO> pageList;
    private boolean lastPage;

    public List<Game.GameDTO> getPageList() {
        return pageList;
    }

    public void setPageList(List<Game.GameDTO> pageList) {
        this.pageList = pageList;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
