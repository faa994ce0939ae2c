/*
 * Pairs an int rat with a String rule through plain accessors with no validation; they default to
 * 0 and null.
 */
package com.eltalor.http.module.bean;

public class RuleBean {
    private int rat;
    private String rule;

    public int getRat() {
        return rat;
    }

    public void setRat(int rat) {
        this.rat = rat;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
