package com.dorrivan.ufreeze;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int duration = 2130903269;
        public static int endSrc = 2130903275;
        public static int sketchType = 2130903641;
        public static int slideAutocomplete = 2130903644;
        public static int slideBackground = 2130903645;
        public static int slideSrc = 2130903646;
        public static int slideSrcMargin = 2130903647;
        public static int slideSrcMarginBottom = 2130903648;
        public static int slideSrcMarginLeft = 2130903649;
        public static int slideSrcMarginRight = 2130903650;
        public static int slideSrcMarginTop = 2130903651;
        public static int slideSuccessPercent = 2130903652;
        public static int slideText = 2130903653;
        public static int slideTextColor = 2130903654;
        public static int slideTextSize = 2130903655;

        private attr() {
        }
    }

    public static final class color {
        public static int black_background_color = 2131034159;
        public static int colorAccent = 2131034182;
        public static int colorPrimary = 2131034183;
        public static int colorPrimaryDark = 2131034184;
        public static int customize_msg_menu_background_color = 2131034185;
        public static int customize_msg_menu_line_color = 2131034186;
        public static int customize_msg_menu_text_color = 2131034187;
        public static int info_backgrord = 2131034223;
        public static int lock_view_background_color = 2131034280;
        public static int lock_view_hint_color = 2131034281;
        public static int menu_item_clicked_backgrord = 2131034294;
        public static int meun_background = 2131034295;
        public static int password_control_bottn_color1 = 2131034324;
        public static int password_control_bottn_color2 = 2131034325;
        public static int password_control_bottn_text_color = 2131034326;
        public static int password_input_hini_text_color = 2131034327;
        public static int password_input_text_color = 2131034328;
        public static int table_background = 2131034350;
        public static int text_color = 2131034354;
        public static int time_change_menu = 2131034362;
        public static int time_change_menu_button_clicked = 2131034363;
        public static int time_title_background = 2131034364;
        public static int timt_change_menu_background = 2131034365;
        public static int transparent = 2131034368;
        public static int transparent_background_color = 2131034369;
        public static int verification_failure_msg_color = 2131034370;
        public static int verification_password_background_color = 2131034371;
        public static int window_background = 2131034374;

        private color() {
        }
    }

    public static final class dimen {
        public static int customize_msg_menu_margin_bottom = 2131099742;
        public static int customize_msg_menu_margin_right = 2131099743;
        public static int customize_msg_menu_width = 2131099744;
        public static int fab_margin = 2131099791;
        public static int home_work_sketchpad_height = 2131099802;
        public static int home_work_view_width = 2131099803;
        public static int homework_context_text_size = 2131099804;
        public static int homework_icon_width_height = 2131099805;
        public static int homework_item_height = 2131099806;
        public static int homework_title_text_size = 2131099807;
        public static int info_title_font_size = 2131099808;
        public static int main_icon_width_height = 2131100038;
        public static int main_menu_width = 2131100039;
        public static int main_timechange_margin_left = 2131100040;
        public static int main_timechange_margin_top = 2131100041;
        public static int timechange_menu_height = 2131100122;
        public static int timechange_menu_width = 2131100123;
        public static int touch_lock_height = 2131100132;
        public static int touch_lock_slide__marginbottom = 2131100133;
        public static int touch_lock_slide_width = 2131100134;
        public static int touch_lock_width = 2131100135;
        public static int verification_password_group_height = 2131100136;
        public static int verification_password_group_width = 2131100137;
        public static int verification_password_input_width = 2131100138;
        public static int wheel_view_font_size = 2131100139;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int customize_msg_menu_background = 2131165318;
        public static int info_freeze_bg = 2131165328;
        public static int item_clicked_white_border = 2131165329;
        public static int left_control_bottn_background = 2131165380;
        public static int left_control_bottn_background1 = 2131165381;
        public static int left_control_bottn_background2 = 2131165382;
        public static int lock_input_bg = 2131165383;
        public static int lock_input_key_bg_bottom_left = 2131165384;
        public static int lock_input_key_bg_bottom_right = 2131165385;
        public static int lock_input_key_bg_center = 2131165386;
        public static int lock_input_key_bg_round = 2131165387;
        public static int lock_input_key_bg_top_left = 2131165388;
        public static int lock_input_key_bg_top_right = 2131165389;
        public static int menu_time_change_title_background = 2131165390;
        public static int meun_item_checked = 2131165391;
        public static int more_background = 2131165392;
        public static int msg_confirm_background = 2131165393;
        public static int msg_eraser_background = 2131165394;
        public static int right_control_bottn_background = 2131165410;
        public static int right_control_bottn_background1 = 2131165411;
        public static int right_control_bottn_background2 = 2131165412;
        public static int shape_round_normal_green = 2131165413;
        public static int time_change__cancel_buttn = 2131165414;
        public static int time_change__cancel_buttn_bg1 = 2131165415;
        public static int time_change__cancel_buttn_bg2 = 2131165416;
        public static int time_change__confirm_buttn = 2131165417;
        public static int time_change__confirm_buttn_bg1 = 2131165418;
        public static int time_change__confirm_buttn_bg2 = 2131165419;
        public static int time_change_buttn_background = 2131165420;
        public static int touch_lock_track_background = 2131165423;
        public static int verification_password_background = 2131165426;
        public static int white_border = 2131165427;

        private drawable() {
        }
    }

    public static final class id {
        public static int cancel = 2131296354;
        public static int change_time_cancel = 2131296359;
        public static int change_time_confirm = 2131296360;
        public static int confirm = 2131296368;
        public static int count_down = 2131296383;
        public static int customize_menu = 2131296387;
        public static int customize_msg = 2131296388;
        public static int eraser = 2131296418;
        public static int et_code = 2131296420;
        public static int failure_info = 2131296427;
        public static int freeze_curr_page = 2131296435;
        public static int home_work_table = 2131296469;
        public static int homework_group = 2131296470;
        public static int homework_release = 2131296471;
        public static int info = 2131296477;
        public static int info_title = 2131296482;
        public static int input_hini = 2131296484;
        public static int key_0 = 2131296488;
        public static int key_1 = 2131296489;
        public static int key_2 = 2131296490;
        public static int key_3 = 2131296491;
        public static int key_4 = 2131296492;
        public static int key_5 = 2131296493;
        public static int key_6 = 2131296494;
        public static int key_7 = 2131296495;
        public static int key_8 = 2131296496;
        public static int key_9 = 2131296497;
        public static int key_del = 2131296498;
        public static int key_ok = 2131296499;
        public static int layout_qr = 2131296503;
        public static int m_image_view = 2131296542;
        public static int menu_group = 2131296558;
        public static int more = 2131296562;
        public static int password_input = 2131296586;
        public static int pen = 2131296588;
        public static int qr = 2131296599;
        public static int quiet_please = 2131296600;
        public static int release_homework = 2131296602;
        public static int rest_ten_minutes = 2131296603;
        public static int root_group = 2131296607;
        public static int root_layout = 2131296608;
        public static int setting_count_down = 2131296638;
        public static int sketchpad = 2131296643;
        public static int time_change_menu = 2131296686;
        public static int time_minute = 2131296687;
        public static int time_second = 2131296688;
        public static int touch_lock = 2131296698;
        public static int tv_mac = 2131296707;
        public static int view_exit = 2131296719;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_cut = 2131492892;
        public static int content_cut = 2131492893;
        public static int customize_msg_menu = 2131492895;
        public static int home_work_table = 2131492910;
        public static int homework_view = 2131492911;
        public static int layout_customize_msg = 2131492912;
        public static int layout_freeze_tiem = 2131492913;
        public static int layout_freeze_tiem_homework = 2131492914;
        public static int layout_meun = 2131492915;
        public static int time_change_menu = 2131492987;
        public static int verification_password = 2131492989;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int eraser_1 = 2131558400;
        public static int eraser_2 = 2131558401;
        public static int ic_launcher = 2131558402;
        public static int ic_lock_shell = 2131558403;
        public static int icon_count_down = 2131558404;
        public static int icon_customize_msg = 2131558405;
        public static int icon_freeze_page = 2131558406;
        public static int icon_lock = 2131558407;
        public static int icon_quiet_please = 2131558408;
        public static int icon_release_homework = 2131558409;
        public static int icon_rest_ten_minutes = 2131558410;
        public static int icon_setting = 2131558411;
        public static int lock_view_key = 2131558412;
        public static int lock_view_lock = 2131558413;
        public static int lock_view_unlock = 2131558414;
        public static int more_1 = 2131558415;
        public static int more_2 = 2131558416;
        public static int msg_confirm_1 = 2131558417;
        public static int msg_confirm_2 = 2131558418;
        public static int msg_eraser_1 = 2131558419;
        public static int msg_eraser_2 = 2131558420;
        public static int msg_menu_colors_blue_1 = 2131558421;
        public static int msg_menu_colors_blue_2 = 2131558422;
        public static int msg_menu_colors_cyan_1 = 2131558423;
        public static int msg_menu_colors_cyan_2 = 2131558424;
        public static int msg_menu_colors_green_1 = 2131558425;
        public static int msg_menu_colors_green_2 = 2131558426;
        public static int msg_menu_colors_orange_1 = 2131558427;
        public static int msg_menu_colors_orange_2 = 2131558428;
        public static int msg_menu_colors_pink_1 = 2131558429;
        public static int msg_menu_colors_pink_2 = 2131558430;
        public static int msg_menu_colors_red_1 = 2131558431;
        public static int msg_menu_colors_red_2 = 2131558432;
        public static int msg_menu_colors_violet_1 = 2131558433;
        public static int msg_menu_colors_violet_2 = 2131558434;
        public static int msg_pen1 = 2131558435;
        public static int msg_pen2 = 2131558436;
        public static int pen_1 = 2131558437;
        public static int pen_2 = 2131558438;
        public static int touch_lock_track_background = 2131558439;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689499;
        public static int cancel = 2131689502;
        public static int colors = 2131689505;
        public static int confirm = 2131689506;
        public static int context = 2131689507;
        public static int count_down = 2131689508;
        public static int crude = 2131689509;
        public static int customize_msg = 2131689510;
        public static int freezeing_curr_page = 2131689513;
        public static int freezeing_please_unlock = 2131689514;
        public static int home_work_title = 2131689516;
        public static int home_work_title_2 = 2131689517;
        public static int input_passwd_tip = 2131689518;
        public static int please_input_password = 2131689576;
        public static int quiet_please = 2131689577;
        public static int quiet_please_msg = 2131689578;
        public static int release_homework = 2131689579;
        public static int release_homework_msg = 2131689580;
        public static int rest_ten_minutes = 2131689581;
        public static int rest_ten_minutes_msg = 2131689582;
        public static int subject = 2131689585;
        public static int time = 2131689586;
        public static int time_division_char = 2131689587;
        public static int verification_failure = 2131689588;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755015;
        public static int AppThemeNoAnimation = 2131755016;
        public static int AppThemeNoAnimation_AppBarOverlay = 2131755017;
        public static int AppThemeNoAnimation_NoActionBar = 2131755018;
        public static int AppThemeNoAnimation_PopupOverlay = 2131755019;
        public static int homework_item_context1 = 2131755627;
        public static int homework_item_context2 = 2131755628;
        public static int menu_item = 2131755629;

        private style() {
        }
    }

    public static final class styleable {
        public static int Sketch_sketchType = 0;
        public static int[] Sketch = new int[]{2130903641};
        public static int SlideData_duration = 0;
        public static int SlideData_endSrc = 1;
        public static int SlideData_slideAutocomplete = 2;
        public static int SlideData_slideBackground = 3;
        public static int SlideData_slideSrc = 4;
        public static int SlideData_slideSrcMargin = 5;
        public static int SlideData_slideSrcMarginBottom = 6;
        public static int SlideData_slideSrcMarginLeft = 7;
        public static int SlideData_slideSrcMarginRight = 8;
        public static int SlideData_slideSrcMarginTop = 9;
        public static int SlideData_slideSuccessPercent = 10;
        public static int SlideData_slideText = 11;
        public static int SlideData_slideTextColor = 12;
        public static int SlideData_slideTextSize = 13;
        public static int[] SlideData = new int[]{2130903269, 2130903275, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655};

        private styleable() {
        }
    }

    public static final class xml {
        public static int nsc = 2131951616;

        private xml() {
        }
    }
}
