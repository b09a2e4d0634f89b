/*
 * Serializable holder of a plate's id, name, index number, style and four game lists. Only games
 * has both a getter and a setter; games0, games1 and games2 can be set but cannot be read back
 * through any method here.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class Plate implements Serializable {
    private long id;
    private String name;
    private int indexNum;
    private int plateStyle;
    /**
     * Serializing a Plate also serializes these lists, so Game must be serializable too, or
     * writeObject throws NotSerializableException.
     */
    private List<Game> games;
    private List<Game> games0;
    private List<Game> games1;
    private List<Game> games2;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public int getPlateStyle() {
        return plateStyle;
    }

    public void setPlateStyle(int plateStyle) {
        this.plateStyle = plateStyle;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public void setGames0(List<Game> games0) {
        this.games0 = games0;
    }

    public void setGames1(List<Game> games1) {
        this.games1 = games1;
    }

    public void setGames2(List<Game> games2) {
        this.games2 = games2;
    }
}
