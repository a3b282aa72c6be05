package com.solnelor.yiheuser.utils.http;

/**
 * Receives the outcome of one AsyHttpClicenUtils request, on the main thread.
 */
public interface IUpdateUI<T> {

    void updata(T allData);

    void sendFail(ExceptionType type);
}
