/*
 * Callback contract reporting a string result or an error, each tagged with serviceId.
 */
package umer.accl.interfaces;

/**
 * interface for aSynchFunction
 */
public interface AsyncTaskInterface {
    void onAsyncTaskSuccess(String result, int serviceId);

    void onAsyncTaskError(int serviceId);
}
