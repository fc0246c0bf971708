/*
 * Holds a player's record: uid, name, country, avatar, sticker, last-visit time, respect and
 * coins, with a getter and setter for each. The class is Serializable. toMapString flattens all
 * eight fields into comma-separated key:value text, which ProfileActivity saves in preferences
 * under "user".
 */
package com.quiz.worldflags.multiplayer;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class User implements Serializable {
    private int coins;
    private int respect;
    private long lastVisit;
    public String sticker;
    public String name;
    public String avatar;
    public String country;
    public String uid;

    public final String getAvatar() {
        return avatar;
    }

    public final int getCoins() {
        return coins;
    }

    public final String getCountry() {
        return country;
    }

    public final long getLastVisit() {
        return lastVisit;
    }

    public final String getName() {
        return name;
    }

    public final int getRespect() {
        return respect;
    }

    public final String getSticker() {
        return sticker;
    }

    public final String getUid() {
        return uid;
    }

    public final void setAvatar(String value) {
        avatar = value;
    }

    public final void setCoins(int value) {
        coins = value;
    }

    public final void setCountry(String value) {
        country = value;
    }

    public final void setLastVisit(long value) {
        lastVisit = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setRespect(int value) {
        respect = value;
    }

    public final void setSticker(String value) {
        sticker = value;
    }

    public final void setUid(String value) {
        uid = value;
    }

    /**
     * Fields always appear in the same fixed order. A null string prints as "null", and values are
     * not escaped, so a comma or colon inside a name goes into the text unchanged. For example,
     * uid "a1", name "Ann", other strings null and all numbers 0 give
     * "uid:a1,name:Ann,country:null,avatar:null,sticker:null,last_visit:0,respect:0,coins:0".
     */
    public final String toMapString() {
        return new StringBuilder("uid:")
        .append(getUid())
        .append(",name:").append(getName())
        .append(",country:").append(getCountry())
        .append(",avatar:").append(getAvatar())
        .append(",sticker:").append(getSticker())
        .append(",last_visit:").append(lastVisit)
        .append(",respect:").append(respect)
        .append(",coins:").append(coins).toString();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
