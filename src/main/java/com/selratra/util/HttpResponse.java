/*
 * Pairs an HTTP status code with the response body; the status-only constructor leaves the body
 * null, so getBody can return null.
 */
package com.selratra.util;

/**
 * HttpUtil 请求的结果
 */
public class HttpResponse {

    private int statusCode; //状态码
    private String body; //响应内容

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

}
