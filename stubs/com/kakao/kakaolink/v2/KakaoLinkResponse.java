// Stand-in for the Kakao Link SDK (not served by any registry here): the answer to a sent link message.
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {

    public KakaoLinkResponse() {
    }
}
