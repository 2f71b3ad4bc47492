package com.mg.sweetsugarmatch;

public final class R {
    public static final class attr {
        public static final int exampleColor = 0x7f010000;
        public static final int exampleDimension = 0x7f010001;
        public static final int exampleDrawable = 0x7f010002;
        public static final int exampleString = 0x7f010003;
    }
    public static final class drawable {
        public static final int app_banner = 0x7f020000;
        public static final int btn_close = 0x7f020001;
    }
    public static final class id {
        public static final int btnClose = 0x7f030000;
        public static final int mgWebviewContainer = 0x7f030001;
    }
    public static final class layout {
        public static final int mg_webview_layout = 0x7f040000;
    }
    public static final class mipmap {
        public static final int app_icon = 0x7f050000;
        public static final int app_icon_round = 0x7f050001;
        public static final int ic_launcher_background = 0x7f050002;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int hello_blank_fragment = 0x7f060001;
    }
    public static final class style {
        public static final int BaseUnityTheme = 0x7f070000;
        public static final int UnityThemeSelector = 0x7f070001;
        public static final int UnityThemeSelector_Translucent = 0x7f070002;
    }
    public static final class styleable {
        public static final int[] MgWebviewCustomView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        public static final int MgWebviewCustomView_exampleColor = 0;
        public static final int MgWebviewCustomView_exampleDimension = 1;
        public static final int MgWebviewCustomView_exampleDrawable = 2;
        public static final int MgWebviewCustomView_exampleString = 3;
    }
}
