/*
 * A read-only option with an id; type_title and fee_title are separate fields, and whichever one
 * is not set stays null.
 */
package com.eltalor.http.module.bean;

/**
 * DaZi type (type_title) or fee-type (fee_title) option.
 */
public class TypeBean {
    private int id;
    private String type_title;
    private String fee_title;

    public int getId() {
        return id;
    }

    public String getType_title() {
        return type_title;
    }

    public String getFee_title() {
        return fee_title;
    }
}
