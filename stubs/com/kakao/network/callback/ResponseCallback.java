// Stand-in for the Kakao Link SDK (not served by any registry here): the callback a request reports its outcome to.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {

    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
