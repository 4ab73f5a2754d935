package com.talberix.guides.tooltip;

public interface OnTooltipListener {

    void clickAction(boolean displayFrequency);

    void clickClose();

    void triggerNextGuide(String nextGuide);

    void triggerDeeplink(String uri);

    /**
     * Empty default bodies, so an implementor can delegate here for any callback it does not
     * handle.
     */
    final class DefaultImpls {

        /**
         * Does nothing; the displayFrequency flag is ignored.
         */
        public static void clickAction(OnTooltipListener $this, boolean displayFrequency) {}

        public static void clickClose(OnTooltipListener $this) {}

        public static void triggerNextGuide(OnTooltipListener $this, String nextGuide) {}

        public static void triggerDeeplink(OnTooltipListener $this, String uri) {}
    }
}
