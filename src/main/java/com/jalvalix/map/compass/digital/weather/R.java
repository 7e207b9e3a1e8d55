package com.jalvalix.map.compass.digital.weather;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorAccent = 2131034164;
        public static final int colorBgHourlyBox = 2131034165;
        public static final int colorCompassButtonBg = 2131034166;
        public static final int colorLatLngText = 2131034167;
        public static final int colorMainBg = 2131034168;
        public static final int colorPrimary = 2131034169;
        public static final int colorPrimaryDark = 2131034170;
        public static final int colorTextBlack = 2131034171;
        public static final int colorTextOnMainBg = 2131034172;
        public static final int colorWeatherIcons = 2131034173;
        public static final int compass_accent_color = 2131034185;
        public static final int compass_background_color = 2131034186;
        public static final int compass_foreground_color = 2131034187;
        public static final int compass_magnetic_background_color = 2131034188;
        public static final int compass_text_primary_color = 2131034189;
        public static final int compass_text_secondary_color = 2131034190;
        public static final int ic_launcher_background = 2131034249;
        public static final int red = 2131034915;
        public static final int teal_200 = 2131034928;
        public static final int teal_700 = 2131034929;
        public static final int white = 2131034932;

        private color() {
        }
    }

    public static final class drawable {
        public static final int adbuttonbg = 2131165304;
        public static final int adsbg = 2131165308;
        public static final int bdads = 2131165311;
        public static final int bg_daily_item = 2131165312;
        public static final int bg_dialog = 2131165313;
        public static final int bg_hourly_box = 2131165314;
        public static final int compass_analog_1 = 2131165342;
        public static final int compass_analog_2 = 2131165343;
        public static final int compass_digital_1 = 2131165344;
        public static final int compass_digital_2 = 2131165345;
        public static final int compass_digital_bg = 2131165346;
        public static final int compass_map = 2131165347;
        public static final int compass_qibla = 2131165348;
        public static final int dialog_bg = 2131165354;
        public static final int ic_01_clear_sky = 2131165359;
        public static final int ic_02_few_clouds = 2131165360;
        public static final int ic_03_scattered_clouds = 2131165361;
        public static final int ic_04_broken_clouds = 2131165362;
        public static final int ic_09_shower_rain = 2131165363;
        public static final int ic_10_rain = 2131165364;
        public static final int ic_11_thunderstorm = 2131165365;
        public static final int ic_13_snow = 2131165366;
        public static final int ic_altitude = 2131165367;
        public static final int ic_analog_compass = 2131165368;
        public static final int ic_arrow_back_ios = 2131165370;
        public static final int ic_back = 2131165372;
        public static final int ic_cloud_percent = 2131165381;
        public static final int ic_compass = 2131165382;
        public static final int ic_dark_theme = 2131165383;
        public static final int ic_launcher_background = 2131165385;
        public static final int ic_launcher_foreground = 2131165386;
        public static final int ic_light_theme = 2131165387;
        public static final int ic_location = 2131165388;
        public static final int ic_logout = 2131165389;
        public static final int ic_menu = 2131165393;
        public static final int ic_nav_privacy = 2131165398;
        public static final int ic_privacy = 2131165399;
        public static final int ic_share = 2131165401;
        public static final int ic_uv_index = 2131165402;
        public static final int ic_weather = 2131165403;
        public static final int ic_wind_speed = 2131165404;
        public static final int image_qibla_direction = 2131165405;
        public static final int iv_analog_compass = 2131165407;
        public static final int iv_banner = 2131165408;
        public static final int iv_digital_compass = 2131165409;
        public static final int iv_map_compass = 2131165410;
        public static final int iv_qibla = 2131165411;
        public static final int iv_weather = 2131165412;
        public static final int splash_bg = 2131165488;
        public static final int splash_icon = 2131165489;
        public static final int weather_bg = 2131165493;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 2131230790;
        public static final int ad_app_icon = 2131230791;
        public static final int ad_call_to_action = 2131230792;
        public static final int ad_headline = 2131230793;
        public static final int address = 2131230796;
        public static final int ads_text = 2131230799;
        public static final int analogCompass = 2131230805;
        public static final int banner = 2131230819;
        public static final int banner_container = 2131230820;
        public static final int body = 2131230827;
        public static final int btnBack = 2131230838;
        public static final int btnCancel = 2131230839;
        public static final int btnMenu = 2131230840;
        public static final int btnOk = 2131230841;
        public static final int btnTheme = 2131230842;
        public static final int buttonContainer = 2131230843;
        public static final int cancel = 2131230847;
        public static final int cloudiness = 2131230867;
        public static final int compass = 2131230870;
        public static final int compassBg = 2131230871;
        public static final int content = 2131230876;
        public static final int currentLocation = 2131230885;
        public static final int cvCompassAnalog1 = 2131230890;
        public static final int cvCompassAnalog2 = 2131230891;
        public static final int cvCompassDigital1 = 2131230892;
        public static final int cvCompassDigital2 = 2131230893;
        public static final int day = 2131230897;
        public static final int degree = 2131230902;
        public static final int degreeOnCompass = 2131230903;
        public static final int detailsBox = 2131230911;
        public static final int digitalCompass = 2131230913;
        public static final int drawer = 2131230929;
        public static final int ivWeather = 2131231003;
        public static final int latLng = 2131231007;
        public static final int map = 2131231021;
        public static final int mapCompass = 2131231022;
        public static final int message = 2131231049;
        public static final int nativeTemplateView = 2131231083;
        public static final int navExit = 2131231085;
        public static final int navPrivacy = 2131231086;
        public static final int navShare = 2131231087;
        public static final int navView = 2131231088;
        public static final int permissionContainer = 2131231143;
        public static final int permissionDesc = 2131231144;
        public static final int permissionIcon = 2131231145;
        public static final int permissionTitle = 2131231146;
        public static final int pop = 2131231148;
        public static final int progress = 2131231156;
        public static final int qibla = 2131231159;
        public static final int rlDaily = 2131231171;
        public static final int rlHourly = 2131231172;
        public static final int rvDaily = 2131231177;
        public static final int rvHourly = 2131231178;
        public static final int settings = 2131231206;
        public static final int splashIcon = 2131231225;
        public static final int temp = 2131231262;
        public static final int timeStamp = 2131231282;
        public static final int title = 2131231283;
        public static final int tvDaily = 2131231301;
        public static final int tvToday = 2131231302;
        public static final int tvViewFullReport = 2131231303;
        public static final int uvi = 2131231309;
        public static final int weather = 2131231319;
        public static final int weatherConditionsBox = 2131231320;
        public static final int weatherDataBox = 2131231321;
        public static final int weatherDescription = 2131231322;
        public static final int windSpeed = 2131231325;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_analog_compass = 2131427356;
        public static final int activity_digital_compass = 2131427357;
        public static final int activity_full_weather_report = 2131427358;
        public static final int activity_main = 2131427359;
        public static final int activity_map_compass = 2131427360;
        public static final int activity_qibla_direction = 2131427361;
        public static final int activity_start = 2131427362;
        public static final int activity_weather_forecast = 2131427363;
        public static final int content_main = 2131427367;
        public static final int customenative = 2131427369;
        public static final int dialog_no_gps = 2131427385;
        public static final int dialog_no_sensor = 2131427386;
        public static final int dialog_permissions_required = 2131427387;
        public static final int item_daily = 2131427395;
        public static final int item_hourly = 2131427396;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int AppOpen = 2131755008;
        public static final int BannerAds = 2131755009;
        public static final int Native_ad = 2131755010;
        public static final int analog_compass = 2131755038;
        public static final int app_id = 2131755040;
        public static final int app_name = 2131755041;
        public static final int cancel = 2131755056;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131755061;
        public static final int default_web_client_id = 2131755082;
        public static final int digital_compass = 2131755083;
        public static final int eight_day_forecast = 2131755084;
        public static final int exit = 2131755087;
        public static final int gcm_defaultSenderId = 2131755096;
        public static final int google_api_key = 2131755097;
        public static final int google_app_id = 2131755098;
        public static final int google_crash_reporting_api_key = 2131755099;
        public static final int google_storage_bucket = 2131755100;
        public static final int gps_disabled = 2131755101;
        public static final int hourly = 2131755103;
        public static final int interstitial_ad = 2131755105;
        public static final int location = 2131755107;
        public static final int magnetic_sensor_not_found = 2131755124;
        public static final int map_compass = 2131755125;
        public static final int message_permissions_required_for_location_data = 2131755148;
        public static final int message_permissions_required_for_weather_data = 2131755149;
        public static final int no_internet = 2131755215;
        public static final int nothing = 2131755217;
        public static final int nw = 2131755221;
        public static final int ok = 2131755230;
        public static final int permission_denied = 2131755236;
        public static final int privacy_policy = 2131755238;
        public static final int project_id = 2131755239;
        public static final int refresh_coordinates = 2131755240;
        public static final int settings = 2131755252;
        public static final int share = 2131755253;
        public static final int sunrise = 2131755258;
        public static final int sunset = 2131755259;
        public static final int today = 2131755260;
        public static final int used_to_get_device_location = 2131755261;
        public static final int view_full_report = 2131755264;
        public static final int waiting_for_gps_signal = 2131755265;
        public static final int weather_forecast = 2131755267;
        public static final int yes = 2131755268;
        public static final int your_gps_seems_to_be_disabled = 2131755269;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_MenuItem = 2131820555;
        public static final int Theme_FullScreen = 2131821128;
        public static final int Theme_MapCompass = 2131821130;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
