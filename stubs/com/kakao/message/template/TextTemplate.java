// Stand-in for the Kakao Link SDK (not served by any registry here): a text message template with its link.
package com.kakao.message.template;

public class TextTemplate {

    private final String text;
    private final LinkObject linkObject;

    private TextTemplate(Builder builder) {
        this.text = builder.text;
        this.linkObject = builder.linkObject;
    }

    public static Builder newBuilder(String text, LinkObject linkObject) {
        return new Builder(text, linkObject);
    }

    public String getText() {
        return text;
    }

    public static class Builder {

        private final String text;
        private final LinkObject linkObject;

        public Builder(String text, LinkObject linkObject) {
            this.text = text;
            this.linkObject = linkObject;
        }

        public TextTemplate build() {
            return new TextTemplate(this);
        }
    }
}
