// Stand-in for the Kakao Link SDK (not served by any registry here): the callback a request reports its outcome to.
package com.a.c.a;

import com.a.c.ErrorResult;

public abstract class ResponseCallback<T> {

    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
