/*
 * Holds one withdrawal record as plain fields with getters and setters and no logic of its own.
 * The money, ratio, fee and actual amounts are all Strings, so any arithmetic must parse them
 * first. Unlike BankBean it does not implement Parcelable, so it cannot be put into an Intent or
 * Bundle as one.
 */
package com.eltalor.http.module.bean;

public class WithdrawBean {
    private int id;
    private int user_id;
    /**
     * Setting money does not update service_fee or actual; whatever fills the record must keep
     * them consistent, and parsing any of them can throw on a null or non-numeric text.
     */
    private String money;
    private String ratio;
    private String service_fee;
    private String actual;
    private int status;
    /**
     * status and withdrawal_way are ints defaulting to 0, and the class attaches no meaning to
     * their values.
     */
    private int withdrawal_way;
    private String bank;
    private String name;
    private String bank_sub;
    private String card_num;
    private String qrcode;
    /**
     * maketime and rettime are ints, while maketime_text and rettime_text are separate Strings;
     * the setters do not keep each pair in step, so changing one leaves the other stale.
     */
    private int maketime;
    private int rettime;
    /**
     * createtime is a String here, unlike the int createtime in BankBean, so copying between the
     * two needs a conversion.
     */
    private String createtime;
    private String order_num;
    private String maketime_text;
    private String rettime_text;

    /**
     * These memo accessors come before the field's declaration; Java resolves a field reference
     * anywhere in the class body, so the order has no effect.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    private String memo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWithdrawal_way() {
        return withdrawal_way;
    }

    public void setWithdrawal_way(int withdrawal_way) {
        this.withdrawal_way = withdrawal_way;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_sub() {
        return bank_sub;
    }

    public void setBank_sub(String bank_sub) {
        this.bank_sub = bank_sub;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getMaketime() {
        return maketime;
    }

    public void setMaketime(int maketime) {
        this.maketime = maketime;
    }

    public int getRettime() {
        return rettime;
    }

    public void setRettime(int rettime) {
        this.rettime = rettime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getMaketime_text() {
        return maketime_text;
    }

    public void setMaketime_text(String maketime_text) {
        this.maketime_text = maketime_text;
    }

    public String getRettime_text() {
        return rettime_text;
    }

    public void setRettime_text(String rettime_text) {
        this.rettime_text = rettime_text;
    }
}
