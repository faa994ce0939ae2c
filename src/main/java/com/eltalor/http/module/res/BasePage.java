package com.eltalor.http.module.res;

/**
 * Paging fields of a list page; the *Page classes extend it with their list. There are no more
 * pages when last_page <= current_page.
 */
public class BasePage {
    private int current_page;
    private int last_page;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }
}
