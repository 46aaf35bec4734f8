package com.talrarex.xbhserialservice;

public final class R {

    public static final class attr {
        public attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034114;
        public static final int colorPrimary = 2131034112;
        public static final int colorPrimaryDark = 2131034113;

        public color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2130837504;
        public static final int ic_launcher_foreground = 2130837505;
        public static final int ic_launcher_foreground_1 = 2130837506;

        public drawable() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2130968576;

        public layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
        public static final int ic_launcher_round = 2130903041;

        public mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099648;

        public string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131165184;

        public style() {
        }
    }
}
