// Stand-in for the Kakao Link SDK (not served by any registry here): the answer to a sent link message.
package com.a.a.b;

public class KakaoLinkResponse {

    public KakaoLinkResponse() {
    }
}
