package com.solnelor.yiheuser.utils.http;

/**
 * Why a request gave no data. getDetail() is the text shown to the user.
 */
public enum ExceptionType {

    NETWORK_ERROR("网络连接失败，请检查网络"),
    SERVER_ERROR("服务器异常，请稍后再试"),
    PARSE_ERROR("数据解析失败");

    private final String detail;

    ExceptionType(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return name() + ": " + detail;
    }
}
