package com.Lorlarix.org;

/**
 * A screen that ServiceCallAsync serves: onServiceRequest runs in the background and returns the
 * raw reply, which onServiceResponse then gets on the main thread.
 */
public interface CommonAsyc {

    String onServiceRequest();

    void onServiceResponse(String object);
}
