/*
 * Mutable record of a key string, an int type and an affiliation string, each with a getter and
 * setter; type stays 0 until it is set.
 */
package com.dalnonor.coolgung.body;

public class ShopDetailsDB {
    private String key;
    private int type;
    private String affiliation;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }
}
