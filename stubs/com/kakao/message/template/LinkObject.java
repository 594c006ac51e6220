// Stand-in for the Kakao Link SDK (not served by any registry here): the link a message template opens when tapped.
package com.kakao.message.template;

public class LinkObject {

    private LinkObject() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public LinkObject build() {
            return new LinkObject();
        }
    }
}
