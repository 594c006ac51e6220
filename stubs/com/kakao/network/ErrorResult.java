// Stand-in for the Kakao Link SDK (not served by any registry here): why a request failed.
package com.kakao.network;

public class ErrorResult {

    private final Exception exception;

    public ErrorResult(Exception e) {
        this.exception = e;
    }

    public String getErrorMessage() {
        return exception.getMessage();
    }

    @Override
    public String toString() {
        return "ErrorResult{errorMessage='" + getErrorMessage() + "'}";
    }
}
