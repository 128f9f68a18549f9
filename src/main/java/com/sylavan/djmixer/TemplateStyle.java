package com.sylavan.djmixer;

/** The look of a DJ_TemplateView; the default style is the only one the app uses. */
public class TemplateStyle {

    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
