/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.eltalor.http.module.req;

public class ReqMallDetail {
}
