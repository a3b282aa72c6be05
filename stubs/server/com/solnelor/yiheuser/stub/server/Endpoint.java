package com.solnelor.yiheuser.stub.server;

/**
 * One path of the stand-in backend. The answer is written as JSON with Gson (a String is written as it is).
 */
public interface Endpoint {
    Object answer(Call call) throws Exception;
}
