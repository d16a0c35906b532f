package com.evvelio.jili277;

public final class R {
    public static final class color {
        private color() {}

        public static int black = 0x7f050021;

        public static int c55 = 0x7f05002a;

        public static int purple_200 = 0x7f0502e3;

        public static int purple_500 = 0x7f0502e4;

        public static int purple_700 = 0x7f0502e5;

        public static int teal_200 = 0x7f0502f2;

        public static int teal_700 = 0x7f0502f3;

        public static int white = 0x7f0502f8;
    }
    public static final class dimen {
        private dimen() {}

        public static int dp_12 = 0x7f060090;

        public static int dp_13 = 0x7f060091;

        public static int dp_130 = 0x7f060092;

        public static int dp_15 = 0x7f060093;

        public static int dp_16 = 0x7f060094;

        public static int dp_3 = 0x7f060095;

        public static int dp_4 = 0x7f060096;

        public static int dp_5 = 0x7f060097;

        public static int dp_73 = 0x7f060098;

        public static int top_bar_bg_gap = 0x7f060310;

        public static int top_bar_height = 0x7f060311;
    }
    public static final class drawable {
        private drawable() {}

        public static int background_splash = 0x7f07007a;

        public static int button_selector = 0x7f070083;

        public static int com_live_rounded_rectangle = 0x7f070084;

        public static int demens = 0x7f070098;

        public static int go = 0x7f07009e;

        public static int ic_launcher_background = 0x7f0700a5;

        public static int ic_launcher_foreground = 0x7f0700a6;

        public static int internet = 0x7f0700af;

        public static int nav_home = 0x7f0700ea;

        public static int nav_left = 0x7f0700eb;

        public static int nav_page = 0x7f0700ec;

        public static int nav_right = 0x7f0700ed;

        public static int nav_set = 0x7f0700ee;

        public static int normal = 0x7f0700f0;

        public static int pressed = 0x7f0700fd;

        public static int refresh = 0x7f0700fe;

        public static int shape_game = 0x7f0700ff;

        public static int shape_uykk = 0x7f070100;

        public static int top_bar_bg = 0x7f070104;
    }
    public static final class id {
        private id() {}

        public static int btnStart = 0x7f080065;

        public static int goBack = 0x7f0800cf;

        public static int goForward = 0x7f0800d0;

        public static int goHome = 0x7f0800d1;

        public static int loading = 0x7f0800fd;

        public static int navSet = 0x7f08013a;

        public static int progressBar = 0x7f080163;

        public static int textUrl = 0x7f0801d1;

        public static int webIcon = 0x7f0801f9;

        public static int webView = 0x7f0801fa;
    }
    public static final class layout {
        private layout() {}

        public static int activity_splash = 0x7f0b001c;

        public static int activity_web_view = 0x7f0b001d;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_round = 0x7f0d0001;

        public static int logo = 0x7f0d0002;
    }
    public static final class string {
        private string() {}

        public static int app_name = 0x7f10001c;

        public static int gcm_defaultSenderId = 0x7f100048;

        public static int google_api_key = 0x7f100049;

        public static int google_app_id = 0x7f10004a;

        public static int google_crash_reporting_api_key = 0x7f10004b;

        public static int google_storage_bucket = 0x7f10004c;

        public static int home_url = 0x7f10004e;

        public static int input_url = 0x7f100052;

        public static int nav_home = 0x7f1000b7;

        public static int nav_left = 0x7f1000b8;

        public static int nav_page = 0x7f1000b9;

        public static int nav_right = 0x7f1000ba;

        public static int nav_set = 0x7f1000bb;

        public static int project_id = 0x7f1000c5;
    }
    public static final class style {
        private style() {}

        public static int AppTheme_StartingWindowTheme = 0x7f110009;

        public static int NavIcon = 0x7f110134;

        public static int NavItem = 0x7f110135;

        public static int Theme_Moo = 0x7f11026e;

        public static int full_screen = 0x7f110454;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f130000;

        public static int data_extraction_rules = 0x7f130001;
    }
}
