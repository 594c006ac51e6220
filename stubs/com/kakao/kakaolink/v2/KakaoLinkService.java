// Stand-in for the Kakao Link SDK (not served by any registry here): hands a template's text to the messenger as a plain text share.
package com.kakao.kakaolink.v2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

/**
 * Shares only the template's text as a plain-text intent to the messenger app, reporting success
 * once it opens and failure if it is missing, unlike the SDK, which sends the whole template.
 */
public class KakaoLinkService {

    private static final String TALK_PACKAGE = "com.kakao.talk";

    private static KakaoLinkService instance;

    private KakaoLinkService() {
    }

    public static synchronized KakaoLinkService getInstance() {
        if (instance == null)
            instance = new KakaoLinkService();
        return instance;
    }

    public void sendDefault(Context context, TextTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, template.getText());
        intent.setPackage(TALK_PACKAGE);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null)
                callback.onFailure(new ErrorResult(e));
            return;
        }
        if (callback != null)
            callback.onSuccess(new KakaoLinkResponse());
    }
}
