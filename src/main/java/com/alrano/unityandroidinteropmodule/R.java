package com.alrano.unityandroidinteropmodule;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int exampleColor = 2130771968;
        public static final int exampleDimension = 2130771969;
        public static final int exampleDrawable = 2130771970;
        public static final int exampleString = 2130771971;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int btn_close = 2130837505;
    }

    public static final class id {
        private id() {
        }

        public static final int btnClose = 2130903040;
        public static final int mgWebviewContainer = 2130903041;
    }

    public static final class layout {
        private layout() {
        }

        public static final int mg_webview_layout = 2130968576;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131099648;
        public static final int hello_blank_fragment = 2131099649;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int MgWebviewCustomView_exampleColor = 0;
        public static final int MgWebviewCustomView_exampleDimension = 1;
        public static final int MgWebviewCustomView_exampleDrawable = 2;
        public static final int MgWebviewCustomView_exampleString = 3;
        public static final int[] MgWebviewCustomView = new int[]{2130771968, 2130771969, 2130771970, 2130771971};
    }
}
