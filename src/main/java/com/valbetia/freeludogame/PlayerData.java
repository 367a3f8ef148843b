/*
 * Holds one player's state: a position and start value fixed by the constructor, plus finished and
 * extra-turn flags and two integer lists that callers swap in through setters.
 */
package com.valbetia.freeludogame;

import java.util.ArrayList;

class PlayerData {
    private Boolean finished = false;
    /**
     * Null until setHistory is called, so readers must handle a null list. The same holds for
     * tokens.
     */
    private ArrayList<Integer> history = null;
    private Boolean extraTurn = false;
    private ArrayList<Integer> tokens = null;
    private float posX;
    private float posY;
    /**
     * Stored boxed from the int argument, so getStartPosition never returns null.
     */
    private Integer startPosition;


    PlayerData(float posX, float posY, int startPosition) {
        this.posX = posX;
        this.posY = posY;
        this.startPosition = startPosition;
    }

    Boolean getFinished() {
        return finished;
    }

    ArrayList<Integer> getHistory() {
        return history;
    }

    Boolean getExtraTurn() {
        return extraTurn;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * by every other holder.
     */
    ArrayList<Integer> getTokens() {
        return tokens;
    }

    Integer getStartPosition() {
        return startPosition;
    }

    float getPosX() {
        return posX;
    }

    float getPosY() {
        return posY;
    }

    void setFinished(Boolean finished) {
        this.finished = finished;
    }

    void setHistory(ArrayList<Integer> history) {
        this.history = history;
    }

    void setPlaceholder(Integer placeholder) {
    }

    void setExtraTurn(Boolean extraTurn) {
        this.extraTurn = extraTurn;
    }

    void setTokens(ArrayList<Integer> tokens) {
        this.tokens = tokens;
    }
}
