package com.jalnotor.couscousapp;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int font_size_header=0x7f040002;
    }
    public static final class drawable {
        public static final int actionbutton=0x7f020000;
        public static final int add_green_plus=0x7f020001;
        public static final int bg_section=0x7f020002;
        public static final int bricfromages=0x7f020003;
        public static final int brickdurif=0x7f020004;
        public static final int bricsaumon=0x7f020005;
        public static final int btn_blue=0x7f020006;
        public static final int btn_green=0x7f020007;
        public static final int btn_red=0x7f020008;
        public static final int button_round_red=0x7f020009;
        public static final int couscousagneaumijote=0x7f02000a;
        public static final int couscousboulettes=0x7f02000b;
        public static final int couscousgambas=0x7f02000c;
        public static final int couscousmechoui=0x7f02000d;
        public static final int couscousmechoui55=0x7f02000e;
        public static final int couscousmerguez=0x7f02000f;
        public static final int couscouspoulet=0x7f020010;
        public static final int couscouspoulet568_425=0x7f020011;
        public static final int couscouspouletmijote=0x7f020012;
        public static final int couscousroyal=0x7f020013;
        public static final int couscoussansviandes=0x7f020014;
        public static final int deleteaction=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int launch=0x7f020017;
        public static final int logotajine=0x7f020018;
        public static final int minus_red_minus=0x7f020019;
        public static final int papou_accueil=0x7f02001a;
        public static final int patisserie568_425=0x7f02001b;
        public static final int supplementlegumes=0x7f02001c;
        public static final int supplementmerguez=0x7f02001d;
        public static final int supplementsemoule=0x7f02001e;
        public static final int tajineagneau568_425=0x7f02001f;
        public static final int tajineagneau5legumes=0x7f020020;
        public static final int tajinecabillaud568_425=0x7f020021;
        public static final int tajinedepoulet=0x7f020022;
        public static final int tajinegambas568_425=0x7f020023;
        public static final int tajinekafta568_425=0x7f020024;
        public static final int tajinekafta5legumes=0x7f020025;
        public static final int tajinelangoustine568_425=0x7f020026;
        public static final int tajinelegume568_425=0x7f020027;
        public static final int tajinepoulet=0x7f020028;
        public static final int tajinepoulet568_425=0x7f020029;
        public static final int tajinepoulet5legumes=0x7f02002a;
        public static final int tajinerouget568_425=0x7f02002b;
        public static final int tajinesaintjacques1=0x7f02002c;
        public static final int welcomelogo=0x7f02002d;
        public static final int welcomepicture=0x7f02002e;
    }
    public static final class id {
        public static final int action_settings=0x7f08004c;
        public static final int addToCart=0x7f08002b;
        public static final int backPanierAction=0x7f080037;
        public static final int backToCart=0x7f08001f;
        public static final int backToFoodItemDetails=0x7f08002e;
        public static final int clearCartItems=0x7f08002c;
        public static final int commandeTitle=0x7f080036;
        public static final int datePicker=0x7f080030;
        public static final int datePicker1=0x7f08003c;
        public static final int doTelephone=0x7f080031;
        public static final int email=0x7f080045;
        public static final int emailBcc=0x7f08000c;
        public static final int emailCc=0x7f080009;
        public static final int emailMessage=0x7f080012;
        public static final int emailSubject=0x7f08000f;
        public static final int emailTo=0x7f080006;
        public static final int emptyCart=0x7f080032;
        public static final int foodItemName=0x7f080020;
        public static final int getDes=0x7f08003a;
        public static final int getDescription=0x7f080039;
        public static final int goWelComeButton=0x7f080038;
        public static final int itemCounter=0x7f080022;
        public static final int itemDescription=0x7f08002a;
        public static final int itemImageView=0x7f080024;
        public static final int itemImageViewThumbnail=0x7f080048;
        public static final int itemPrice=0x7f080029;
        public static final int itemsContainer=0x7f080034;
        public static final int layout=0x7f08002d;
        public static final int linearLayout1=0x7f08001c;
        public static final int linearLayout14=0x7f080013;
        public static final int linearLayout17=0x7f08003e;
        public static final int linearLayout18=0x7f080040;
        public static final int linearLayout19=0x7f080001;
        public static final int linearLayout2=0x7f08003b;
        public static final int linearLayout7=0x7f080016;
        public static final int linearlayout1=0x7f080043;
        public static final int linearlayout11=0x7f080027;
        public static final int linearlayout12=0x7f080023;
        public static final int linearlayout8=0x7f080025;
        public static final int linearlayout9=0x7f080026;
        public static final int list_item_entry_summary=0x7f08004a;
        public static final int list_item_entry_title=0x7f080049;
        public static final int list_item_section_text=0x7f08004b;
        public static final int locMap=0x7f080041;
        public static final int mailCancel=0x7f080015;
        public static final int mailSend=0x7f080014;
        public static final int mapDirections=0x7f080046;
        public static final int notreCarte=0x7f080047;
        public static final int panierComment=0x7f08002f;
        public static final int panierMenu=0x7f080021;
        public static final int panierTitle=0x7f080035;
        public static final int placeOrderMail=0x7f08003f;
        public static final int priceTitle=0x7f080028;
        public static final int questionBcc=0x7f080019;
        public static final int questionCancel=0x7f08001e;
        public static final int questionCc=0x7f080018;
        public static final int questionMessage=0x7f08001b;
        public static final int questionSend=0x7f08001d;
        public static final int questionSubject=0x7f08001a;
        public static final int questionTo=0x7f080017;
        public static final int scrollView1=0x7f080000;
        public static final int tableLayout1=0x7f080003;
        public static final int tableRow1=0x7f080004;
        public static final int tableRow2=0x7f080007;
        public static final int tableRow3=0x7f08000a;
        public static final int tableRow4=0x7f08000d;
        public static final int tableRow5=0x7f080010;
        public static final int teleCall=0x7f080042;
        public static final int telephone=0x7f080044;
        public static final int textView1=0x7f080002;
        public static final int textView2=0x7f080005;
        public static final int textView3=0x7f080008;
        public static final int textView4=0x7f08000b;
        public static final int textView5=0x7f08000e;
        public static final int textView6=0x7f080011;
        public static final int timePicker1=0x7f08003d;
        public static final int totalItemsCost=0x7f080033;
    }
    public static final class layout {
        public static final int activity_email=0x7f030000;
        public static final int activity_email_question=0x7f030001;
        public static final int activity_food_item_details=0x7f030002;
        public static final int activity_panier=0x7f030003;
        public static final int activity_place_order=0x7f030004;
        public static final int activity_welcome=0x7f030005;
        public static final int list_item_entry=0x7f030006;
        public static final int list_item_section=0x7f030007;
    }
    public static final class menu {
        public static final int commande=0x7f070000;
        public static final int couscous_map=0x7f070001;
        public static final int email=0x7f070002;
        public static final int email_question=0x7f070003;
        public static final int food_item_details=0x7f070004;
        public static final int menu_list=0x7f070005;
        public static final int panier=0x7f070006;
        public static final int phone_number=0x7f070007;
        public static final int place_order=0x7f070008;
        public static final int web_site=0x7f070009;
        public static final int welcome=0x7f07000a;
    }
    public static final class string {
        public static final int NosBestSellers=0x7f05000c;
        public static final int accueil=0x7f050003;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int email=0x7f050007;
        public static final int hello_world=0x7f050002;
        public static final int itineraire=0x7f050005;
        public static final int notre_carte=0x7f050004;
        public static final int site_web=0x7f050006;
        public static final int telephone=0x7f050008;
        public static final int title_activity_commande=0x7f05000f;
        public static final int title_activity_couscous_map=0x7f050013;
        public static final int title_activity_email=0x7f050009;
        public static final int title_activity_email_question=0x7f050011;
        public static final int title_activity_food_item_details=0x7f05000d;
        public static final int title_activity_menu_list=0x7f05000b;
        public static final int title_activity_panier=0x7f05000e;
        public static final int title_activity_phone_number=0x7f050012;
        public static final int title_activity_place_order=0x7f050010;
        public static final int title_activity_web_site=0x7f05000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060001;
        public static final int AppTheme=0x7f060002;
        public static final int ButtonText=0x7f060000;
        public static final int boldText=0x7f060003;
    }
}
