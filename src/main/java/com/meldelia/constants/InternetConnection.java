package com.meldelia.constants;

/**
 * Called by the "Retry" action of the no-connection snackbar (AppConstant.isConnected) with the
 * request id the screen passed in.
 */
public interface InternetConnection {

    void Retry(int requestId);
}
