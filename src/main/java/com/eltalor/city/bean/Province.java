package com.eltalor.city.bean;

/**
 * A province of the bundled address dictionary; the four municipalities (北京, 上海, 天津, 重庆)
 * are provinces here too.
 */
public class Province {
    public String id;
    public String name;

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
