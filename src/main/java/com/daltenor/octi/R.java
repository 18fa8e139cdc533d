package com.daltenor.octi;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2130968586;
        public static int ic_launcher_foreground = 2130968587;
        public static int ic_launcher_monochrome = 2130968588;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;
    }

    public static final class color {
        private color() {}
        public static int black = 2130837506;
        public static int white = 2130837513;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131296257;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;
    }

    public static final class style {
        private style() {}
        public static int Theme_OctiAndroid = 2131361802;
    }
}
