/*
 * Holds one multiplayer battle room as a Serializable bean: the owner and opponent users, the list
 * of quiz questions, a room key and a timestamp. Each field has a getter and setter. The masked
 * constructor lets a caller leave out arguments, and each set mask bit puts in a default (null, or
 * 0 for the timestamp). The no-argument constructor uses this to build an empty room.
 */
package com.quiz.worldflags.multiplayer;

import com.quiz.quizengine.QuizItem;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameRoomData implements Serializable {
    /**
     * Owner
     */
    private User owner;
    /**
     * Opponent
     */
    private User opponent;
    /**
     * Quiz battle questions
     */
    private ArrayList<QuizItem> data;
    /**
     * Room key
     */
    private String roomKey;
    /**
     * Timestamp
     */
    private long timeStamp;

    public final ArrayList<QuizItem> getData() {
        return data;
    }

    public final User getOpponent() {
        return opponent;
    }

    public final User getOwner() {
        return owner;
    }

    public final String getRoomKey() {
        return roomKey;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    public final void setData(ArrayList<QuizItem> data) {
        this.data = data;
    }

    public final void setOpponent(User opponent) {
        this.opponent = opponent;
    }

    public final void setOwner(User owner) {
        this.owner = owner;
    }

    public final void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Stores every argument as given. The list is kept by reference, so later changes the caller
     * makes to it show up in this room.
     */
    public GameRoomData(User owner, User opponent,
                        ArrayList<QuizItem> data,
                        String roomKey, long timeStamp) {
        this.owner = owner;
        this.opponent = opponent;
        this.data = data;
        this.roomKey = roomKey;
        this.timeStamp = timeStamp;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GameRoomData(User owner, User opponent, ArrayList data, String roomKey,
                        long timeStamp, int mask, DefaultConstructorMarker marker) {
        // Bits map to arguments in order: 1 owner, 2 opponent, 4 data, 8 roomKey, 16 timeStamp.
        // For example, mask 24 (8 + 16) keeps the owner, opponent and data but sets roomKey to
        // null and timeStamp to 0.
        this(
                ((mask & 1) != 0) ? null : owner,
                ((mask & 2) != 0) ? null : opponent,
                ((mask & 4) != 0) ? null : data,
                ((mask & 8) != 0) ? null : roomKey,
                ((mask & 16) != 0) ? 0L : timeStamp
        );
    }

    /**
     * Mask 31 is 1 + 2 + 4 + 8 + 16, which sets all five bits, so every field starts as null or 0
     * no matter what is passed.
     */
    public GameRoomData() {
        this(null, null, null,
                null, 0L, 31, null);
    }
}
