package com.evnomex.danbao;

public final class R {
    public static final class color {
        private color() {}

        public static int black = 2131099682;
        public static int purple_200 = 2131100511;
        public static int purple_500 = 2131100512;
        public static int purple_700 = 2131100513;
        public static int teal_200 = 2131100534;
        public static int teal_700 = 2131100535;
        public static int white = 2131100548;
    }

    public static final class drawable {
        private drawable() {}

        public static int bookmark = 2131231120;
        public static int dynamic_pic = 2131231121;
        public static int ic_launcher_background = 2131230976;
        public static int ic_launcher_foreground = 2131230977;
        public static int icon_pic_delete = 2131231122;
        public static int round_corner = 2131231097;
        public static int shape_btn_border_ff721e = 2131231116;
        public static int shape_btn_round_ff721e = 2131231118;
    }

    public static final class id {
        private id() {}

        public static int add_black_view = 2131296341;
        public static int cancel_view = 2131296436;
        public static int chatlist_fragment_container_view = 2131296463;
        public static int contact_fragment_container_view = 2131296507;
        public static int contactlist_fragment_container_view = 2131296508;
        public static int conversationlist_fragment_container_view = 2131296533;
        public static int custom_notice_view = 2131296547;
        public static int focus_view = 2131296677;
        public static int image = 2131296756;
        public static int iv_close = 2131296795;
        public static int remove_conversation_btn = 2131297101;
        public static int report_view = 2131297104;
        public static int tv_btn1 = 2131297336;
        public static int tv_content = 2131297337;
        public static int tv_update = 2131297341;
        public static int tv_version = 2131297342;
        public static int view_line = 2131297390;
    }

    public static final class layout {
        private layout() {}

        public static int activity_nactivity = 2131492899;
        public static int activity_sign_in = 2131492900;
        public static int chat_warn_view = 2131492961;
        public static int chatlist_fragment_layout = 2131492962;
        public static int contact_fragment_layout = 2131492968;
        public static int contactlist_fragment_layout = 2131492988;
        public static int conversationlist_fragment_layout = 2131493038;
        public static int custom_update_dialog = 2131493045;
        public static int fragment_chat_menu_sheet = 2131493085;
        public static int fragment_conversation_menu_sheet = 2131493087;
        public static int layout_privacy_dialog = 2131493115;
        public static int layout_vip_dialog = 2131493116;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int addpic = 2131689472;
        public static int back = 2131689482;
        public static int banner_notselected = 2131689483;
        public static int banner_selected = 2131689484;
        public static int baocun = 2131689485;
        public static int bdzfb_name = 2131689486;
        public static int bdzfb_zfb = 2131689487;
        public static int button_gb = 2131689490;
        public static int button_jubao = 2131689491;
        public static int button_kqqsnms = 2131689492;
        public static int button_sixin = 2131689493;
        public static int button_smrz = 2131689494;
        public static int button_zrrz = 2131689495;
        public static int circle_square = 2131689500;
        public static int datu_test = 2131689501;
        public static int deletepic = 2131689505;
        public static int demo_camera = 2131689506;
        public static int dialog_bg_type_12 = 2131689507;
        public static int fabu_addpic = 2131689508;
        public static int fabu_pic = 2131689509;
        public static int fuli = 2131689510;
        public static int fuzhi = 2131689511;
        public static int fx_lianjian = 2131689512;
        public static int fx_pengyouquan = 2131689513;
        public static int fx_qq = 2131689514;
        public static int fx_weixin = 2131689515;
        public static int home = 2131689517;
        public static int home_accost = 2131689518;
        public static int home_camer = 2131689519;
        public static int home_datu_pic = 2131689520;
        public static int home_large = 2131689521;
        public static int home_listing = 2131689522;
        public static int home_locate = 2131689523;
        public static int home_more = 2131689725;
        public static int home_name = 2131689524;
        public static int home_pic = 2131689525;
        public static int home_position = 2131689526;
        public static int home_selected = 2131689527;
        public static int home_touxiang_pic = 2131689528;
        public static int home_vip = 2131689529;
        public static int home_zrrz = 2131689530;
        public static int homepage_female = 2131689531;
        public static int homepage_like = 2131689532;
        public static int homepage_male = 2131689533;
        public static int homepage_more = 2131689534;
        public static int homepage_notliked = 2131689535;
        public static int homepage_pic = 2131689536;
        public static int huiyuantanchuang = 2131689537;
        public static int hy_biao = 2131689538;
        public static int hy_huiyuanka = 2131689539;
        public static int hy_jinbidikou = 2131689540;
        public static int hy_lijizhifu = 2131689541;
        public static int hy_pic = 2131689542;
        public static int hy_weixin = 2131689543;
        public static int hy_weixuan = 2131689544;
        public static int hy_wufaxuan = 2131689545;
        public static int hy_yixuan = 2131689546;
        public static int hy_zhifubao = 2131689547;
        public static int hy_zhifuchenggong = 2131689548;
        public static int ic_launcher = 2131689593;
        public static int ic_launcher_round = 2131689595;
        public static int jiazai = 2131689640;
        public static int jiazai_pic = 2131689641;
        public static int jinbiduihuan = 2131689642;
        public static int kaishiyujian = 2131689643;
        public static int lianxikefu_tijiao = 2131689644;
        public static int liaotian_xiangce = 2131689645;
        public static int liaotianxiangqing_more = 2131689646;
        public static int lijijiaoyou = 2131689647;
        public static int lijiqujiaoyou = 2131689648;
        public static int lishitijiao_pic = 2131689649;
        public static int ltxq_touxiang_pic = 2131689653;
        public static int mashangrenzhen = 2131689654;
        public static int member_touxiang = 2131689655;
        public static int member_weikaitong = 2131689656;
        public static int member_yikaitong = 2131689657;
        public static int message = 2131689658;
        public static int message_expression = 2131689659;
        public static int message_official = 2131689660;
        public static int message_selected = 2131689661;
        public static int noadvice = 2131689662;
        public static int notice_tpuxiang = 2131689663;
        public static int notice_xiaotu = 2131689664;
        public static int popup_close = 2131689666;
        public static int qisn_pic = 2131689667;
        public static int quanzi_more = 2131689669;
        public static int quanzi_quxiaoguanzhu = 2131689670;
        public static int quanzi_sixin = 2131689671;
        public static int release = 2131689673;
        public static int release_selected = 2131689674;
        public static int renwu = 2131689675;
        public static int sfz_shibai = 2131689676;
        public static int shejiaoquan = 2131689677;
        public static int shejiaoquan_selected = 2131689678;
        public static int smrz_dunpai = 2131689679;
        public static int smrz_ljsc = 2131689680;
        public static int smrz_sfz = 2131689681;
        public static int socialcircle_notice = 2131689682;
        public static int splash = 2131689683;
        public static int splash_backgroud = 2131689684;
        public static int tanchuang_renzheng = 2131689685;
        public static int tequan = 2131689686;
        public static int tequanxiangqing = 2131689687;
        public static int tianjiabeijing_pic = 2131689689;
        public static int tongxunlu_guanzhu = 2131689690;
        public static int tongxunlu_quxiaoguanzhu = 2131689691;
        public static int top_back = 2131689692;
        public static int tx_tj = 2131689693;
        public static int tx_zfb_zhyz = 2131689694;
        public static int ueser_fulirenwu = 2131689695;
        public static int ueser_help = 2131689696;
        public static int ueser_setup = 2131689697;
        public static int ueser_shimingrenzheng = 2131689698;
        public static int ueser_wodeqianbao = 2131689699;
        public static int ueser_wodequanzi = 2131689700;
        public static int ueser_wodeziliao = 2131689701;
        public static int ueser_yaoqingyoujiang = 2131689702;
        public static int ueser_zhenrenrenzheng = 2131689703;
        public static int update_close_img = 2131689704;
        public static int user = 2131689705;
        public static int user_huiyuan = 2131689706;
        public static int user_kaitong = 2131689707;
        public static int user_more = 2131689708;
        public static int user_revise = 2131689709;
        public static int user_selected = 2131689710;
        public static int user_xufei = 2131689711;
        public static int xinrenfuli = 2131689712;
        public static int xinrenfuli7ri = 2131689713;
        public static int xitongtishi = 2131689714;
        public static int yichuheimingdan = 2131689715;
        public static int zc_next = 2131689716;
        public static int zc_zp = 2131689717;
        public static int zhenrenrenzheng_pic = 2131689718;
        public static int zhuce_kuang = 2131689719;
        public static int zhuce_weixuan = 2131689720;
        public static int zhuce_xingbie_weixuan = 2131689721;
        public static int zhuce_xingbie_xuanzhong = 2131689722;
        public static int zhuce_xuanzhong = 2131689723;
        public static int ziliao_bianji = 2131689724;
    }

    public static final class raw {
        private raw() {}

        public static int city = 2131820546;
    }

    public static final class string {
        private string() {}

        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886114;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886115;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886116;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886117;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886118;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886119;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886120;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886121;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886122;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886123;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886124;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886125;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886126;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886127;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886128;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886129;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886130;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886131;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886132;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886133;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886134;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886135;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886136;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886137;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886138;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886139;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886140;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886141;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886142;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886143;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886144;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886145;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886146;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886147;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886148;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886149;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886150;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886151;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886152;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886153;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886154;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886155;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886156;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886157;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886158;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886159;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886160;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886161;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886162;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886163;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886164;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886165;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886166;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886167;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886168;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886169;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886170;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886171;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886172;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886173;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886174;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886175;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886176;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886177;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886178;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886179;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886180;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886181;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886182;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886183;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886184;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886185;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886186;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886187;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886188;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886189;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886190;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886191;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886192;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886193;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886194;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886195;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886196;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886197;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886198;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886199;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886200;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886201;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886202;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886203;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886204;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886205;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886206;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886207;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886208;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886209;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886210;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886211;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886212;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886213;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886214;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886215;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886216;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886217;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886218;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886219;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886220;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886221;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886222;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886223;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886224;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886225;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886226;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886227;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886228;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886229;
        public static int app_name = 2131886237;
    }

    public static final class style {
        private style() {}

        public static int Theme_DanBao = 2131952196;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int filepaths = 2132082690;
    }
}
