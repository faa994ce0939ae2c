// Stand-in for the Baidu map SDK, which no registry serves: base of the search results.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        /** No place in the list matches. */
        RESULT_NOT_FOUND
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
