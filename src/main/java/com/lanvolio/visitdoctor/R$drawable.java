/*
 * Maps each drawable name to the int resource ID that Android APIs take, such as
 * ContextCompat.getDrawable or ImageView.setImageResource. Each field holds an ID, not an image,
 * so turning one into a Drawable needs a Context or Resources at run time. The fields are listed
 * in ascending name order, and their values rise with that order in runs with no gaps, separated
 * by a few jumps. The class is final and has a private constructor, so it only serves as a holder
 * for these static fields.
 */
package com.lanvolio.visitdoctor;

/**
 * The fields are static but not final, so they are not compile-time constants. Each use reads the
 * field at run time, and no field can be a case label in a switch, which needs constants; compare
 * IDs with if and == instead. Any class can also assign a field, and every later reader then sees
 * the new value.
 */
public final class R$drawable {
  /**
   * background_splash holds 0x7f080058, and the next field jumps to 0x7f080100. A neighbour's
   * value plus one gives the right ID only inside a run with no gap, never across one of these
   * jumps.
   */
  public static int background_splash=0x7f080058;
  /**
   * This drawable ic_launcher, 0x7f080100, is a different value from R$mipmap.ic_launcher,
   * 0x7f0f0000. The same name under two resource types gives two IDs, so a check against one of
   * them does not match the other.
   */
  public static int ic_launcher=0x7f080100;
  /**
   * ic_notification and ic_notification_icon are adjacent, at 0x7f080108 and 0x7f080109, because a
   * name sorts before any longer name it is a prefix of. ic_notification_icon also has a separate
   * mipmap ID, 0x7f0f0002.
   */
  public static int ic_notification=0x7f080108;
  public static int ic_notification_icon=0x7f080109;
  /**
   * From here through the reactnavigation entries the values form one run with no gaps, 0x7f080134
   * to 0x7f080154, which is 33 fields. Resource IDs are assigned at build time and are not stable
   * across builds, so anything stored or persisted should keep the name, which
   * Resources.getIdentifier can turn back into an ID, not the int.
   */
  public static int node_modules_reactnative_libraries_newappscreen_components_logo=0x7f080134;
  /**
   * The four calendar entries take 0x7f080135 to 0x7f080138. next and previous come before down
   * and up because calendar_img_ sorts before img_ ('c' precedes 'i').
   */
  public static int node_modules_reactnativecalendars_src_calendar_img_next=0x7f080135;
  public static int node_modules_reactnativecalendars_src_calendar_img_previous=0x7f080136;
  public static int node_modules_reactnativecalendars_src_img_down=0x7f080137;
  public static int node_modules_reactnativecalendars_src_img_up=0x7f080138;
  /**
   * close and closeios take 0x7f080139 and 0x7f08013a; the shorter name is a prefix of the longer
   * one, so it sorts first.
   */
  public static int node_modules_reactnativecountrypickermodal_lib_assets_images_close=0x7f080139;
  public static int node_modules_reactnativecountrypickermodal_lib_assets_images_closeios=0x7f08013a;
  /**
   * The dark and light sets hold the same four names, arrowdown, arrowup, close and tick, at
   * 0x7f08013b to 0x7f08013e and 0x7f08013f to 0x7f080142. Each light ID is its dark counterpart
   * plus 4; for example, dark close 0x7f08013d maps to light close 0x7f080141. This holds only
   * while both sets keep exactly four entries in this order.
   */
  public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowdown=0x7f08013b;
  public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowup=0x7f08013c;
  public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_close=0x7f08013d;
  public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_tick=0x7f08013e;
  public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowdown=0x7f08013f;
  public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowup=0x7f080140;
  public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_close=0x7f080141;
  public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_tick=0x7f080142;
  /**
   * The ratings images take six consecutive values, 0x7f080143 to 0x7f080148, in ascending name
   * order.
   */
  public static int node_modules_reactnativeratings_dist_images_airbnbstar=0x7f080143;
  public static int node_modules_reactnativeratings_dist_images_airbnbstarselected=0x7f080144;
  public static int node_modules_reactnativeratings_dist_images_bell=0x7f080145;
  public static int node_modules_reactnativeratings_dist_images_heart=0x7f080146;
  public static int node_modules_reactnativeratings_dist_images_rocket=0x7f080147;
  public static int node_modules_reactnativeratings_dist_images_star=0x7f080148;
  /**
   * The video controls images take ten consecutive values, 0x7f080149 to 0x7f080152. back is
   * lowest and volume is highest because the order is by name, not by where the images appear on
   * screen.
   */
  public static int node_modules_reactnativevideocontrols_assets_img_back=0x7f080149;
  public static int node_modules_reactnativevideocontrols_assets_img_bottomvignette=0x7f08014a;
  public static int node_modules_reactnativevideocontrols_assets_img_erroricon=0x7f08014b;
  public static int node_modules_reactnativevideocontrols_assets_img_expand=0x7f08014c;
  public static int node_modules_reactnativevideocontrols_assets_img_loadericon=0x7f08014d;
  public static int node_modules_reactnativevideocontrols_assets_img_pause=0x7f08014e;
  public static int node_modules_reactnativevideocontrols_assets_img_play=0x7f08014f;
  public static int node_modules_reactnativevideocontrols_assets_img_shrink=0x7f080150;
  public static int node_modules_reactnativevideocontrols_assets_img_topvignette=0x7f080151;
  public static int node_modules_reactnativevideocontrols_assets_img_volume=0x7f080152;
  /**
   * backicon and backiconmask, 0x7f080153 and 0x7f080154, close the run that began at 0x7f080134;
   * the next field jumps to 0x7f08016c.
   */
  public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f080153;
  public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f080154;
  /**
   * rn_edit_text_material, 0x7f08016c, sits alone between two jumps: the value before it is
   * 0x7f080154 and the value after it is 0x7f080176.
   */
  public static int rn_edit_text_material=0x7f08016c;
  /**
   * A run with no gaps starts here at 0x7f080176 and continues through the src_assetsnew_images
   * and src_screen fields to 0x7f0802c0, which is 331 fields. The src_assets_images part alone
   * holds 73 of them, ending at 0x7f0801be.
   */
  public static int src_assets_images_alllp=0x7f080176;
  public static int src_assets_images_back=0x7f080177;
  public static int src_assets_images_bgreading=0x7f080178;
  public static int src_assets_images_bloodsugar=0x7f080179;
  public static int src_assets_images_bmi=0x7f08017a;
  public static int src_assets_images_bp=0x7f08017b;
  public static int src_assets_images_bpreading=0x7f08017c;
  public static int src_assets_images_call=0x7f08017d;
  public static int src_assets_images_device_reading=0x7f08017e;
  public static int src_assets_images_diet=0x7f08017f;
  /**
   * diet, diet_penta and dietlp take 0x7f08017f, 0x7f080180 and 0x7f080181 because '_' sorts
   * before 'l'. The fitness group follows the same order: fitness 0x7f080187, fitness_penta
   * 0x7f080188, fitnesslp 0x7f080189.
   */
  public static int src_assets_images_diet_penta=0x7f080180;
  public static int src_assets_images_dietlp=0x7f080181;
  public static int src_assets_images_downarrow=0x7f080182;
  public static int src_assets_images_downloadarrow=0x7f080183;
  public static int src_assets_images_dumbbell=0x7f080184;
  public static int src_assets_images_email=0x7f080185;
  public static int src_assets_images_explore=0x7f080186;
  public static int src_assets_images_fitness=0x7f080187;
  public static int src_assets_images_fitness_penta=0x7f080188;
  public static int src_assets_images_fitnesslp=0x7f080189;
  public static int src_assets_images_injection=0x7f08018a;
  public static int src_assets_images_lab=0x7f08018b;
  public static int src_assets_images_madhavbauglogo=0x7f08018c;
  /**
   * mbcardarrow also appears under the fitnessscreen and videolibrary prefixes, at 0x7f080235 and
   * 0x7f0802b3. Each is a separate field with its own value, 0x7f08018d here, so code that checks
   * for one of them does not match the others.
   */
  public static int src_assets_images_mbcardarrow=0x7f08018d;
  public static int src_assets_images_mblock=0x7f08018e;
  public static int src_assets_images_mblockblue=0x7f08018f;
  public static int src_assets_images_mbonboardingpencil=0x7f080190;
  public static int src_assets_images_medical=0x7f080191;
  public static int src_assets_images_medical_penta=0x7f080192;
  public static int src_assets_images_medicinelp=0x7f080193;
  public static int src_assets_images_onboardingavatar=0x7f080194;
  public static int src_assets_images_onboardingevening=0x7f080195;
  public static int src_assets_images_onboardingfemale1=0x7f080196;
  public static int src_assets_images_onboardingmale1=0x7f080197;
  public static int src_assets_images_onboardingmorning=0x7f080198;
  public static int src_assets_images_onboardingnextarrow1=0x7f080199;
  public static int src_assets_images_onboardingnonveg=0x7f08019a;
  public static int src_assets_images_onboardingpostbreak=0x7f08019b;
  public static int src_assets_images_onboardingpostdinner=0x7f08019c;
  public static int src_assets_images_onboardingprevarrow2=0x7f08019d;
  public static int src_assets_images_onboardingsleeptime=0x7f08019e;
  public static int src_assets_images_onboardingtrans1=0x7f08019f;
  public static int src_assets_images_onboardingveg=0x7f0801a0;
  public static int src_assets_images_onboardingwelcome=0x7f0801a1;
  public static int src_assets_images_onboardingyoga=0x7f0801a2;
  public static int src_assets_images_pilates=0x7f0801a3;
  public static int src_assets_images_playvideonew=0x7f0801a4;
  public static int src_assets_images_prescription=0x7f0801a5;
  public static int src_assets_images_progressarrow=0x7f0801a6;
  public static int src_assets_images_scanning_circle1=0x7f0801a7;
  public static int src_assets_images_selectedfemale=0x7f0801a8;
  public static int src_assets_images_selectedmale=0x7f0801a9;
  public static int src_assets_images_selectedtrans=0x7f0801aa;
  public static int src_assets_images_selftesting=0x7f0801ab;
  public static int src_assets_images_selftesting_penta=0x7f0801ac;
  public static int src_assets_images_sleep=0x7f0801ad;
  public static int src_assets_images_sleep_penta=0x7f0801ae;
  public static int src_assets_images_speed=0x7f0801af;
  public static int src_assets_images_sport=0x7f0801b0;
  public static int src_assets_images_syrup=0x7f0801b1;
  public static int src_assets_images_tablet=0x7f0801b2;
  public static int src_assets_images_testinglp=0x7f0801b3;
  public static int src_assets_images_thumbdown=0x7f0801b4;
  public static int src_assets_images_thumbup=0x7f0801b5;
  public static int src_assets_images_union=0x7f0801b6;
  public static int src_assets_images_uparrow=0x7f0801b7;
  public static int src_assets_images_upload=0x7f0801b8;
  public static int src_assets_images_walk=0x7f0801b9;
  public static int src_assets_images_weight=0x7f0801ba;
  public static int src_assets_images_weightmachine=0x7f0801bb;
  public static int src_assets_images_weightreading=0x7f0801bc;
  public static int src_assets_images_you=0x7f0801bd;
  public static int src_assets_images_yourgoal=0x7f0801be;
  /**
   * src_assetsnew_images starts at 0x7f0801bf, exactly one above src_assets_images_yourgoal at
   * 0x7f0801be, because src_assets_ sorts before src_assetsn ('_' precedes 'n'). Its 60 fields end
   * at 0x7f0801fa.
   */
  public static int src_assetsnew_images_abdominalcramps1=0x7f0801bf;
  public static int src_assetsnew_images_acne=0x7f0801c0;
  public static int src_assetsnew_images_addplusimage=0x7f0801c1;
  public static int src_assetsnew_images_angry=0x7f0801c2;
  public static int src_assetsnew_images_anxious=0x7f0801c3;
  public static int src_assetsnew_images_bannerbackground=0x7f0801c4;
  public static int src_assetsnew_images_bannerbackground2=0x7f0801c5;
  public static int src_assetsnew_images_bloating=0x7f0801c6;
  public static int src_assetsnew_images_breasttenderness2=0x7f0801c7;
  public static int src_assetsnew_images_bulb=0x7f0801c8;
  public static int src_assetsnew_images_calendarimage1=0x7f0801c9;
  public static int src_assetsnew_images_calendarimage2=0x7f0801ca;
  public static int src_assetsnew_images_calendarleftarrow=0x7f0801cb;
  public static int src_assetsnew_images_calendarnavigate=0x7f0801cc;
  public static int src_assetsnew_images_calendarrightarrow=0x7f0801cd;
  public static int src_assetsnew_images_checkedcheckbox=0x7f0801ce;
  public static int src_assetsnew_images_cranky=0x7f0801cf;
  public static int src_assetsnew_images_cravings=0x7f0801d0;
  /**
   * downarrow has a different ID here, 0x7f0801d1, than in src_assets_images, 0x7f080182. uparrow
   * likewise has three IDs: 0x7f0801b7, 0x7f0801f8 and 0x7f080203.
   */
  public static int src_assetsnew_images_downarrow=0x7f0801d1;
  public static int src_assetsnew_images_edit=0x7f0801d2;
  public static int src_assetsnew_images_emotional=0x7f0801d3;
  public static int src_assetsnew_images_fatigue=0x7f0801d4;
  public static int src_assetsnew_images_fertilewindowdot=0x7f0801d5;
  public static int src_assetsnew_images_flowlike1=0x7f0801d6;
  public static int src_assetsnew_images_getsome2=0x7f0801d7;
  public static int src_assetsnew_images_greendot=0x7f0801d8;
  public static int src_assetsnew_images_home=0x7f0801d9;
  public static int src_assetsnew_images_lazy=0x7f0801da;
  public static int src_assetsnew_images_leftbackgroundcalendar=0x7f0801db;
  public static int src_assetsnew_images_leftbackgroundforprogress=0x7f0801dc;
  public static int src_assetsnew_images_leftbackgroundforsymptoms=0x7f0801dd;
  public static int src_assetsnew_images_legendleft=0x7f0801de;
  public static int src_assetsnew_images_legendup=0x7f0801df;
  public static int src_assetsnew_images_lowbackache=0x7f0801e0;
  public static int src_assetsnew_images_medication=0x7f0801e1;
  public static int src_assetsnew_images_navigateback=0x7f0801e2;
  public static int src_assetsnew_images_navigatenext=0x7f0801e3;
  public static int src_assetsnew_images_next=0x7f0801e4;
  public static int src_assetsnew_images_onetimepills1=0x7f0801e5;
  public static int src_assetsnew_images_others=0x7f0801e6;
  public static int src_assetsnew_images_ovulationday=0x7f0801e7;
  public static int src_assetsnew_images_periodday=0x7f0801e8;
  public static int src_assetsnew_images_perioddayslegend=0x7f0801e9;
  public static int src_assetsnew_images_pevicpain=0x7f0801ea;
  public static int src_assetsnew_images_plus=0x7f0801eb;
  public static int src_assetsnew_images_popup=0x7f0801ec;
  public static int src_assetsnew_images_predictedperioddays=0x7f0801ed;
  public static int src_assetsnew_images_rightbackgroundforprogress=0x7f0801ee;
  public static int src_assetsnew_images_selecteddate=0x7f0801ef;
  public static int src_assetsnew_images_setup=0x7f0801f0;
  public static int src_assetsnew_images_stressed=0x7f0801f1;
  public static int src_assetsnew_images_symptomsandmoodsquestion=0x7f0801f2;
  /**
   * toggleoff sorts before toggleon ('f' precedes 'n'), so off holds 0x7f0801f3 and on holds
   * 0x7f0801f4.
   */
  public static int src_assetsnew_images_toggleoff=0x7f0801f3;
  public static int src_assetsnew_images_toggleon=0x7f0801f4;
  public static int src_assetsnew_images_trackperiod=0x7f0801f5;
  public static int src_assetsnew_images_typicalcycle=0x7f0801f6;
  public static int src_assetsnew_images_unchecked=0x7f0801f7;
  public static int src_assetsnew_images_uparrow=0x7f0801f8;
  public static int src_assetsnew_images_vaginaldischarge=0x7f0801f9;
  public static int src_assetsnew_images_writeicon=0x7f0801fa;
  /**
   * The src_screen fields start at 0x7f0801fb, one above the last src_assetsnew_images value. The
   * 198 fields run with no gaps to 0x7f0802c0, grouped by the screen name that follows
   * src_screen_.
   */
  public static int src_screen_auth_assets_images_star=0x7f0801fb;
  public static int src_screen_broadcastmessaging_assets_images_attachicon=0x7f0801fc;
  public static int src_screen_broadcastmessaging_assets_images_broadcast=0x7f0801fd;
  public static int src_screen_broadcastmessaging_assets_images_broadcasthome=0x7f0801fe;
  public static int src_screen_broadcastmessaging_assets_images_broadcastlistnotfound=0x7f0801ff;
  public static int src_screen_broadcastmessaging_assets_images_delete=0x7f080200;
  public static int src_screen_broadcastmessaging_assets_images_ellipse=0x7f080201;
  public static int src_screen_broadcastmessaging_assets_images_searchnotfound=0x7f080202;
  public static int src_screen_broadcastmessaging_assets_images_uparrow=0x7f080203;
  public static int src_screen_broadcastmessaging_assets_images_useradd=0x7f080204;
  public static int src_screen_challenges_assets_images_arrow=0x7f080205;
  public static int src_screen_challenges_assets_images_challenge_disqual=0x7f080206;
  public static int src_screen_challenges_assets_images_challenge_done=0x7f080207;
  public static int src_screen_challenges_assets_images_challenge_inprog=0x7f080208;
  public static int src_screen_challenges_assets_images_cross=0x7f080209;
  public static int src_screen_challenges_assets_images_decor2=0x7f08020a;
  public static int src_screen_challenges_assets_images_decoration=0x7f08020b;
  public static int src_screen_chat_assets_images_call=0x7f08020c;
  public static int src_screen_chat_assets_images_contact_icon=0x7f08020d;
  public static int src_screen_chat_assets_images_email=0x7f08020e;
  /**
   * The dashboard group holds 27 fields, 0x7f08020f to 0x7f080229. Its exercise_default and
   * yoga_default have videolibrary counterparts at 0x7f0802a7 and 0x7f0802bf. The distance between
   * the copies is not fixed, 142 for exercise_default and 150 for yoga_default, so one ID cannot
   * be computed from the other.
   */
  public static int src_screen_dashboard_assets_images_activepatients=0x7f08020f;
  public static int src_screen_dashboard_assets_images_alert=0x7f080210;
  public static int src_screen_dashboard_assets_images_allpatients=0x7f080211;
  public static int src_screen_dashboard_assets_images_bannerbackground2=0x7f080212;
  public static int src_screen_dashboard_assets_images_chats=0x7f080213;
  public static int src_screen_dashboard_assets_images_criticalpatients=0x7f080214;
  public static int src_screen_dashboard_assets_images_currentweightimage1=0x7f080215;
  public static int src_screen_dashboard_assets_images_date=0x7f080216;
  public static int src_screen_dashboard_assets_images_discount=0x7f080217;
  public static int src_screen_dashboard_assets_images_documents=0x7f080218;
  public static int src_screen_dashboard_assets_images_exercise_default=0x7f080219;
  public static int src_screen_dashboard_assets_images_forwardarrow1=0x7f08021a;
  public static int src_screen_dashboard_assets_images_goalimage1=0x7f08021b;
  public static int src_screen_dashboard_assets_images_healthdata=0x7f08021c;
  public static int src_screen_dashboard_assets_images_join=0x7f08021d;
  public static int src_screen_dashboard_assets_images_lillia_logo01=0x7f08021e;
  public static int src_screen_dashboard_assets_images_madhavbauglogo=0x7f08021f;
  public static int src_screen_dashboard_assets_images_mbhaarrow2=0x7f080220;
  public static int src_screen_dashboard_assets_images_mblogo=0x7f080221;
  public static int src_screen_dashboard_assets_images_mbplay=0x7f080222;
  public static int src_screen_dashboard_assets_images_mbupload=0x7f080223;
  public static int src_screen_dashboard_assets_images_medication=0x7f080224;
  public static int src_screen_dashboard_assets_images_meditation=0x7f080225;
  public static int src_screen_dashboard_assets_images_unreadchats=0x7f080226;
  public static int src_screen_dashboard_assets_images_vitalsupdated=0x7f080227;
  public static int src_screen_dashboard_assets_images_xcirclecross=0x7f080228;
  public static int src_screen_dashboard_assets_images_yoga_default=0x7f080229;
  /**
   * The easyscan group holds five fields, 0x7f08022a to 0x7f08022e; failed and success are simply
   * the lowest and highest names.
   */
  public static int src_screen_easyscan_assets_images_failed=0x7f08022a;
  public static int src_screen_easyscan_assets_images_forwardarrow=0x7f08022b;
  public static int src_screen_easyscan_assets_images_scanning=0x7f08022c;
  public static int src_screen_easyscan_assets_images_scansensor=0x7f08022d;
  public static int src_screen_easyscan_assets_images_success=0x7f08022e;
  public static int src_screen_eodsummary_assets_images_tick=0x7f08022f;
  public static int src_screen_exercisemodule_assets_images_applause=0x7f080230;
  public static int src_screen_exercisemodule_assets_images_circlechecked=0x7f080231;
  public static int src_screen_exercisemodule_assets_images_circleunchecked=0x7f080232;
  public static int src_screen_exercisemodule_assets_images_confetti=0x7f080233;
  public static int src_screen_exercisemodule_assets_images_exercisedefaultplaceholder=0x7f080234;
  public static int src_screen_fitnessscreen_assets_images_mbcardarrow=0x7f080235;
  /**
   * The foodlibrary group holds 14 fields, 0x7f080236 to 0x7f080243. Names are compared one
   * character at a time, not as numbers, so selected1000ml (0x7f08023c) sorts before selected250ml
   * (0x7f08023d) and selected400ml (0x7f08023e). Each unselected size is its selected ID plus 5;
   * for example, 0x7f08023d + 5 = 0x7f080242 for 250ml.
   */
  public static int src_screen_foodlibrary_assets_images_activity=0x7f080236;
  public static int src_screen_foodlibrary_assets_images_add=0x7f080237;
  public static int src_screen_foodlibrary_assets_images_button=0x7f080238;
  public static int src_screen_foodlibrary_assets_images_emptyresult=0x7f080239;
  public static int src_screen_foodlibrary_assets_images_mainglass=0x7f08023a;
  public static int src_screen_foodlibrary_assets_images_minus=0x7f08023b;
  public static int src_screen_foodlibrary_assets_images_selected1000ml=0x7f08023c;
  public static int src_screen_foodlibrary_assets_images_selected250ml=0x7f08023d;
  public static int src_screen_foodlibrary_assets_images_selected400ml=0x7f08023e;
  public static int src_screen_foodlibrary_assets_images_size=0x7f08023f;
  public static int src_screen_foodlibrary_assets_images_timeicon=0x7f080240;
  public static int src_screen_foodlibrary_assets_images_unselected1000ml=0x7f080241;
  public static int src_screen_foodlibrary_assets_images_unselected250ml=0x7f080242;
  public static int src_screen_foodlibrary_assets_images_unselected400ml=0x7f080243;
  public static int src_screen_goaloverview_assets_images_lastitempoint=0x7f080244;
  public static int src_screen_goaloverview_assets_images_photoentryicon=0x7f080245;
  public static int src_screen_goaloverview_assets_images_pluscircle=0x7f080246;
  public static int src_screen_goaloverview_assets_images_textentryicon=0x7f080247;
  public static int src_screen_goaloverview_assets_images_weight=0x7f080248;
  /**
   * healthassessment and healthcamp each have a report field, at 0x7f08024a and 0x7f08024c. They
   * are distinct IDs even though the last name part matches.
   */
  public static int src_screen_healthassessment_assets_images_cancel=0x7f080249;
  public static int src_screen_healthassessment_assets_images_report=0x7f08024a;
  public static int src_screen_healthcamp_assets_images_clock=0x7f08024b;
  public static int src_screen_healthcamp_assets_images_report=0x7f08024c;
  /**
   * step1 to step4 are consecutive, so step n equals 0x7f08024c + n; for example, step3 =
   * 0x7f08024c + 3 = 0x7f08024f.
   */
  public static int src_screen_healthcamp_assets_images_step1=0x7f08024d;
  public static int src_screen_healthcamp_assets_images_step2=0x7f08024e;
  public static int src_screen_healthcamp_assets_images_step3=0x7f08024f;
  public static int src_screen_healthcamp_assets_images_step4=0x7f080250;
  /**
   * The labassessment group holds 16 fields, 0x7f080251 to 0x7f080260. high, low and medium are
   * not in level order: home sorts between high and low, giving 0x7f080258, 0x7f08025a and
   * 0x7f08025b.
   */
  public static int src_screen_labassessment_assets_images_box=0x7f080251;
  public static int src_screen_labassessment_assets_images_calendar=0x7f080252;
  public static int src_screen_labassessment_assets_images_calendarblue=0x7f080253;
  public static int src_screen_labassessment_assets_images_cancel=0x7f080254;
  public static int src_screen_labassessment_assets_images_chat=0x7f080255;
  public static int src_screen_labassessment_assets_images_clock=0x7f080256;
  public static int src_screen_labassessment_assets_images_down=0x7f080257;
  public static int src_screen_labassessment_assets_images_high=0x7f080258;
  public static int src_screen_labassessment_assets_images_home=0x7f080259;
  public static int src_screen_labassessment_assets_images_low=0x7f08025a;
  public static int src_screen_labassessment_assets_images_medium=0x7f08025b;
  public static int src_screen_labassessment_assets_images_office=0x7f08025c;
  public static int src_screen_labassessment_assets_images_selected=0x7f08025d;
  public static int src_screen_labassessment_assets_images_success=0x7f08025e;
  public static int src_screen_labassessment_assets_images_unselected=0x7f08025f;
  public static int src_screen_labassessment_assets_images_up=0x7f080260;
  public static int src_screen_landingscreen_assets_images_assessment=0x7f080261;
  public static int src_screen_landingscreen_assets_images_map=0x7f080262;
  public static int src_screen_landingscreen_assets_images_programs=0x7f080263;
  public static int src_screen_landingscreen_assets_images_vinithabanner=0x7f080264;
  public static int src_screen_lifeplan_diet_assets_images_add=0x7f080265;
  public static int src_screen_lifeplan_diet_assets_images_minus=0x7f080266;
  /**
   * The meditation group holds eight fields, 0x7f080267 to 0x7f08026e. pauseicon and playicon are
   * adjacent at 0x7f08026a and 0x7f08026b.
   */
  public static int src_screen_meditation_assets_images_bodyscan=0x7f080267;
  public static int src_screen_meditation_assets_images_breathing=0x7f080268;
  public static int src_screen_meditation_assets_images_pandemic=0x7f080269;
  public static int src_screen_meditation_assets_images_pauseicon=0x7f08026a;
  public static int src_screen_meditation_assets_images_playicon=0x7f08026b;
  public static int src_screen_meditation_assets_images_sleep=0x7f08026c;
  public static int src_screen_meditation_assets_images_stress=0x7f08026d;
  public static int src_screen_meditation_assets_images_work=0x7f08026e;
  public static int src_screen_onboarding_assets_images_back_arrow=0x7f08026f;
  public static int src_screen_onboarding_assets_images_selected=0x7f080270;
  public static int src_screen_onboarding_assets_images_unselected=0x7f080271;
  /**
   * Names that extend src_screen_profile_ are grouped by the next part: assets 0x7f080272 to
   * 0x7f080277, then one field at 0x7f080278, then the settings group. The profile_ ordering
   * places all of these before slotbooking.
   */
  public static int src_screen_profile_assets_images_bmricon=0x7f080272;
  public static int src_screen_profile_assets_images_doclocker=0x7f080273;
  public static int src_screen_profile_assets_images_faq=0x7f080274;
  public static int src_screen_profile_assets_images_mobile=0x7f080275;
  public static int src_screen_profile_assets_images_settings=0x7f080276;
  public static int src_screen_profile_assets_images_slotbooking=0x7f080277;
  public static int src_screen_profile_referal_assets_images_panchakarma=0x7f080278;
  /**
   * The settings group holds eight fields, 0x7f080279 to 0x7f080280. The subscriptionmanagement
   * group follows with six, 0x7f080281 to 0x7f080286.
   */
  public static int src_screen_profile_settings_assets_images_applehealth=0x7f080279;
  public static int src_screen_profile_settings_assets_images_dozeeicon=0x7f08027a;
  public static int src_screen_profile_settings_assets_images_googlefit=0x7f08027b;
  public static int src_screen_profile_settings_assets_images_healthconnect=0x7f08027c;
  public static int src_screen_profile_settings_assets_images_linkblucon=0x7f08027d;
  public static int src_screen_profile_settings_assets_images_manualentry=0x7f08027e;
  public static int src_screen_profile_settings_assets_images_nfc=0x7f08027f;
  public static int src_screen_profile_settings_assets_images_smartscale=0x7f080280;
  public static int src_screen_profile_subscriptionmanagement_assets_images_down=0x7f080281;
  public static int src_screen_profile_subscriptionmanagement_assets_images_download=0x7f080282;
  public static int src_screen_profile_subscriptionmanagement_assets_images_invoice=0x7f080283;
  public static int src_screen_profile_subscriptionmanagement_assets_images_star=0x7f080284;
  public static int src_screen_profile_subscriptionmanagement_assets_images_tick=0x7f080285;
  public static int src_screen_profile_subscriptionmanagement_assets_images_track=0x7f080286;
  /**
   * slotbooking and subscription both have rectangle and rectangleoutline, at
   * 0x7f080288/0x7f080289 and 0x7f080291/0x7f080292. star exists under three prefixes with
   * 0x7f0801fb, 0x7f080284 and 0x7f080295.
   */
  public static int src_screen_slotbooking_assets_images_calendar=0x7f080287;
  public static int src_screen_slotbooking_assets_images_rectangle=0x7f080288;
  public static int src_screen_slotbooking_assets_images_rectangleoutline=0x7f080289;
  public static int src_screen_subscription_assets_images_check=0x7f08028a;
  public static int src_screen_subscription_assets_images_coupon=0x7f08028b;
  public static int src_screen_subscription_assets_images_down=0x7f08028c;
  public static int src_screen_subscription_assets_images_kite=0x7f08028d;
  public static int src_screen_subscription_assets_images_mbrectangle=0x7f08028e;
  public static int src_screen_subscription_assets_images_mbtick=0x7f08028f;
  public static int src_screen_subscription_assets_images_payment=0x7f080290;
  public static int src_screen_subscription_assets_images_rectangle=0x7f080291;
  public static int src_screen_subscription_assets_images_rectangleoutline=0x7f080292;
  public static int src_screen_subscription_assets_images_roundchat=0x7f080293;
  public static int src_screen_subscription_assets_images_simpleticker=0x7f080294;
  public static int src_screen_subscription_assets_images_star=0x7f080295;
  public static int src_screen_subscription_assets_images_tick=0x7f080296;
  public static int src_screen_subscription_assets_images_uncheck=0x7f080297;
  /**
   * Each body-part image in this group is followed by its selected variant with a value one
   * higher; for example, chest 0x7f0802a2 and chestselected 0x7f0802a3. The base name is a prefix
   * of the selected name, and no other field here sorts between them. This holds for all 12 pairs,
   * from armsandshoulder to upperback.
   */
  public static int src_screen_videolibrary_assets_images_armsandshoulder=0x7f080298;
  public static int src_screen_videolibrary_assets_images_armsandshoulderselected=0x7f080299;
  public static int src_screen_videolibrary_assets_images_basicicon=0x7f08029a;
  public static int src_screen_videolibrary_assets_images_biceptricep=0x7f08029b;
  public static int src_screen_videolibrary_assets_images_biceptricepselected=0x7f08029c;
  public static int src_screen_videolibrary_assets_images_buttocks=0x7f08029d;
  public static int src_screen_videolibrary_assets_images_buttocksselected=0x7f08029e;
  public static int src_screen_videolibrary_assets_images_calfandthighs=0x7f08029f;
  public static int src_screen_videolibrary_assets_images_calfandthighsselected=0x7f0802a0;
  public static int src_screen_videolibrary_assets_images_checkedbox=0x7f0802a1;
  public static int src_screen_videolibrary_assets_images_chest=0x7f0802a2;
  public static int src_screen_videolibrary_assets_images_chestselected=0x7f0802a3;
  public static int src_screen_videolibrary_assets_images_core=0x7f0802a4;
  public static int src_screen_videolibrary_assets_images_coreselected=0x7f0802a5;
  public static int src_screen_videolibrary_assets_images_difficulticon=0x7f0802a6;
  public static int src_screen_videolibrary_assets_images_exercise_default=0x7f0802a7;
  public static int src_screen_videolibrary_assets_images_exerciseimg=0x7f0802a8;
  public static int src_screen_videolibrary_assets_images_favicon=0x7f0802a9;
  public static int src_screen_videolibrary_assets_images_filtericon=0x7f0802aa;
  public static int src_screen_videolibrary_assets_images_intermediateicon=0x7f0802ab;
  public static int src_screen_videolibrary_assets_images_knee=0x7f0802ac;
  public static int src_screen_videolibrary_assets_images_kneeselected=0x7f0802ad;
  public static int src_screen_videolibrary_assets_images_leg=0x7f0802ae;
  public static int src_screen_videolibrary_assets_images_legselected=0x7f0802af;
  public static int src_screen_videolibrary_assets_images_likeicon=0x7f0802b0;
  public static int src_screen_videolibrary_assets_images_lowerback=0x7f0802b1;
  public static int src_screen_videolibrary_assets_images_lowerbackselected=0x7f0802b2;
  public static int src_screen_videolibrary_assets_images_mbcardarrow=0x7f0802b3;
  public static int src_screen_videolibrary_assets_images_midback=0x7f0802b4;
  public static int src_screen_videolibrary_assets_images_midbackselected=0x7f0802b5;
  public static int src_screen_videolibrary_assets_images_pelvis=0x7f0802b6;
  public static int src_screen_videolibrary_assets_images_pelvisselected=0x7f0802b7;
  public static int src_screen_videolibrary_assets_images_proicon=0x7f0802b8;
  public static int src_screen_videolibrary_assets_images_recipe_default=0x7f0802b9;
  public static int src_screen_videolibrary_assets_images_searchicon=0x7f0802ba;
  public static int src_screen_videolibrary_assets_images_shareicon=0x7f0802bb;
  public static int src_screen_videolibrary_assets_images_uncheckedbox=0x7f0802bc;
  public static int src_screen_videolibrary_assets_images_upperback=0x7f0802bd;
  public static int src_screen_videolibrary_assets_images_upperbackselected=0x7f0802be;
  public static int src_screen_videolibrary_assets_images_yoga_default=0x7f0802bf;
  /**
   * yogaimg, 0x7f0802c0, is the highest value in this class and ends the run with no gaps that
   * began at 0x7f080176.
   */
  public static int src_screen_videolibrary_assets_images_yogaimg=0x7f0802c0;
  /**
   * The private constructor stops other classes from creating instances; every member is static,
   * so an instance would carry no state.
   */
  private R$drawable() {}
}
