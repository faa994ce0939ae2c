/*
 * Holds nine rule texts as String fields, each with a getter and setter that only read or assign
 * it, with no validation or derived values. Nothing ties the fields together, so setting one
 * leaves the others unchanged.
 */
package com.eltalor.http.module.bean;

public class AgreeBean {
    /**
     * Every field starts as null and stays null until its setter runs, so callers must handle a
     * missing text. A field-based JSON binder such as Gson matches keys to these exact snake_case
     * names, so renaming a field, even to camelCase, stops that key from filling it.
     */
    private String user_conduct_rule;
    private String fraud_prevention_rule;
    private String punish_rule;
    private String privacy_rule;
    private String user_rule;
    private String vip_rule;
    private String article_rule;
    private String active_rule;
    private String auth_rule;

    public String getUser_conduct_rule() {
        return user_conduct_rule;
    }

    public void setUser_conduct_rule(String user_conduct_rule) {
        this.user_conduct_rule = user_conduct_rule;
    }

    public String getFraud_prevention_rule() {
        return fraud_prevention_rule;
    }

    public void setFraud_prevention_rule(String fraud_prevention_rule) {
        this.fraud_prevention_rule = fraud_prevention_rule;
    }

    public String getPunish_rule() {
        return punish_rule;
    }

    public void setPunish_rule(String punish_rule) {
        this.punish_rule = punish_rule;
    }

    public String getPrivacy_rule() {
        return privacy_rule;
    }

    public void setPrivacy_rule(String privacy_rule) {
        this.privacy_rule = privacy_rule;
    }

    public String getUser_rule() {
        return user_rule;
    }

    public void setUser_rule(String user_rule) {
        this.user_rule = user_rule;
    }

    public String getVip_rule() {
        return vip_rule;
    }

    public void setVip_rule(String vip_rule) {
        this.vip_rule = vip_rule;
    }

    public String getArticle_rule() {
        return article_rule;
    }

    public void setArticle_rule(String article_rule) {
        this.article_rule = article_rule;
    }

    public String getActive_rule() {
        return active_rule;
    }

    public void setActive_rule(String active_rule) {
        this.active_rule = active_rule;
    }

    public String getAuth_rule() {
        return auth_rule;
    }

    public void setAuth_rule(String auth_rule) {
        this.auth_rule = auth_rule;
    }
}
