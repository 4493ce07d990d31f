/*
 * Resolves Android layout resource ids and root-view tags to the binding classes the data binding
 * library should build. A static SparseIntArray turns each of 130 R.layout ids into a local number
 * from 1 to 130. getDataBinder switches on that number, checks the view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching BindingImpl. getLayoutId runs the reverse
 * path, from tag string to R.layout id, through a HashMap in a nested holder class, and
 * convertBrIdToString reads variable names from a second holder. Each layout's constant, lookup
 * entry, case and tag key must change together, or lookups stop matching.
 */
package com.teltevan.diary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.databinding.ActivityAboutBindingImpl;
import com.teltevan.diary.databinding.ActivityAccountSettingBindingImpl;
import com.teltevan.diary.databinding.ActivityAgreementBindingImpl;
import com.teltevan.diary.databinding.ActivityAlbumPhotoBindingImpl;
import com.teltevan.diary.databinding.ActivityAppDetailsBindingImpl;
import com.teltevan.diary.databinding.ActivityAuthEmailBindingImpl;
import com.teltevan.diary.databinding.ActivityBindEmailBindingImpl;
import com.teltevan.diary.databinding.ActivityBindPhoneBindingImpl;
import com.teltevan.diary.databinding.ActivityCalendarBindingImpl;
import com.teltevan.diary.databinding.ActivityCategoryDetailsBindingImpl;
import com.teltevan.diary.databinding.ActivityConfigureWidgetBindingImpl;
import com.teltevan.diary.databinding.ActivityCreateAlbumBindingImpl;
import com.teltevan.diary.databinding.ActivityCreateCategoryBindingImpl;
import com.teltevan.diary.databinding.ActivityDayNightSkinSettingBindingImpl;
import com.teltevan.diary.databinding.ActivityDraftsBindingImpl;
import com.teltevan.diary.databinding.ActivityEditorBgSettingBindingImpl;
import com.teltevan.diary.databinding.ActivityEditorToolConfigBindingImpl;
import com.teltevan.diary.databinding.ActivityExportBindingImpl;
import com.teltevan.diary.databinding.ActivityFingerprintCheckingBindingImpl;
import com.teltevan.diary.databinding.ActivityFontManageBindingImpl;
import com.teltevan.diary.databinding.ActivityForgetPasswordBindingImpl;
import com.teltevan.diary.databinding.ActivityHomePagerBindingImpl;
import com.teltevan.diary.databinding.ActivityLauncherBindingImpl;
import com.teltevan.diary.databinding.ActivityLetterBindingImpl;
import com.teltevan.diary.databinding.ActivityListStyleBindingImpl;
import com.teltevan.diary.databinding.ActivityLockBindingImpl;
import com.teltevan.diary.databinding.ActivityLoginBindingImpl;
import com.teltevan.diary.databinding.ActivityNetworkImageBindingImpl;
import com.teltevan.diary.databinding.ActivityOrcBindingImpl;
import com.teltevan.diary.databinding.ActivityPicsBindingImpl;
import com.teltevan.diary.databinding.ActivityReBindEmailBindingImpl;
import com.teltevan.diary.databinding.ActivityReBindPhoneBindingImpl;
import com.teltevan.diary.databinding.ActivityReadingDiaryBindingImpl;
import com.teltevan.diary.databinding.ActivityRecognitionBindingImpl;
import com.teltevan.diary.databinding.ActivityRecoveryBindingImpl;
import com.teltevan.diary.databinding.ActivitySearchDiaryBindingImpl;
import com.teltevan.diary.databinding.ActivitySearchLocationBindingImpl;
import com.teltevan.diary.databinding.ActivitySelectAlbumBindingImpl;
import com.teltevan.diary.databinding.ActivitySettingBindingImpl;
import com.teltevan.diary.databinding.ActivityShareThemeCardBindingImpl;
import com.teltevan.diary.databinding.ActivitySimpleListBindingImpl;
import com.teltevan.diary.databinding.ActivitySponsorBindingImpl;
import com.teltevan.diary.databinding.ActivityTempMemoBindingImpl;
import com.teltevan.diary.databinding.ActivityTimeLineBindingImpl;
import com.teltevan.diary.databinding.ActivityUploadPhotoBindingImpl;
import com.teltevan.diary.databinding.ActivityVipMemberBindingImpl;
import com.teltevan.diary.databinding.ActivityWholePatternCheckingBindingImpl;
import com.teltevan.diary.databinding.ActivityWholePatternSettingBindingImpl;
import com.teltevan.diary.databinding.ActivityWriteDiaryBindingImpl;
import com.teltevan.diary.databinding.DialogAlbumActionBindingImpl;
import com.teltevan.diary.databinding.DialogBgActionBindingImpl;
import com.teltevan.diary.databinding.DialogCategoryActionBindingImpl;
import com.teltevan.diary.databinding.DialogCopyDiaryBindingImpl;
import com.teltevan.diary.databinding.DialogCreateCalendarBindingImpl;
import com.teltevan.diary.databinding.DialogDiaryActionBindingImpl;
import com.teltevan.diary.databinding.DialogDraftsActionBindingImpl;
import com.teltevan.diary.databinding.DialogEncryptionCategoryBindingImpl;
import com.teltevan.diary.databinding.DialogFontDownloadBindingImpl;
import com.teltevan.diary.databinding.DialogFormatActionBindingImpl;
import com.teltevan.diary.databinding.DialogImageSelectorActionBindingImpl;
import com.teltevan.diary.databinding.DialogInputMemoBindingImpl;
import com.teltevan.diary.databinding.DialogInputMusicUrlBindingImpl;
import com.teltevan.diary.databinding.DialogInputNicknameBindingImpl;
import com.teltevan.diary.databinding.DialogInputPasswordBindingImpl;
import com.teltevan.diary.databinding.DialogInputUrlBindingImpl;
import com.teltevan.diary.databinding.DialogInputVideoUrlBindingImpl;
import com.teltevan.diary.databinding.DialogMediaActionBindingImpl;
import com.teltevan.diary.databinding.DialogPayBindingImpl;
import com.teltevan.diary.databinding.DialogPhotoRecordActionBindingImpl;
import com.teltevan.diary.databinding.DialogReBingEmailModeBindingImpl;
import com.teltevan.diary.databinding.DialogRecordBindingImpl;
import com.teltevan.diary.databinding.DialogRecoveryDiaryActionBindingImpl;
import com.teltevan.diary.databinding.DialogRichImageActionBindingImpl;
import com.teltevan.diary.databinding.DialogSaveDiaryBindingImpl;
import com.teltevan.diary.databinding.DialogSearchDiaryActionBindingImpl;
import com.teltevan.diary.databinding.DialogSelectCategoryBindingImpl;
import com.teltevan.diary.databinding.DialogShareBindingImpl;
import com.teltevan.diary.databinding.DialogSortActionBindingImpl;
import com.teltevan.diary.databinding.DialogTipsBindingImpl;
import com.teltevan.diary.databinding.DialogVerificationAlbumPasswordBindingImpl;
import com.teltevan.diary.databinding.DialogVerificationCategoryPasswordBindingImpl;
import com.teltevan.diary.databinding.FmCardFontStyleBindingImpl;
import com.teltevan.diary.databinding.FmCardImgBindingImpl;
import com.teltevan.diary.databinding.FmCardLayerBindingImpl;
import com.teltevan.diary.databinding.FmCardStyleBindingImpl;
import com.teltevan.diary.databinding.FmCardTextStyleBindingImpl;
import com.teltevan.diary.databinding.FmDiaryListBindingImpl;
import com.teltevan.diary.databinding.FmDiaryReadingBindingImpl;
import com.teltevan.diary.databinding.FmIndexAlbumBindingImpl;
import com.teltevan.diary.databinding.FmIndexCategoryBindingImpl;
import com.teltevan.diary.databinding.FmIndexHomeBindingImpl;
import com.teltevan.diary.databinding.FmLoginBindingImpl;
import com.teltevan.diary.databinding.FmMineBindingImpl;
import com.teltevan.diary.databinding.FmPicBindingImpl;
import com.teltevan.diary.databinding.FmRegisterBindingImpl;
import com.teltevan.diary.databinding.IncludeAlbumPhotoHeaderBindingImpl;
import com.teltevan.diary.databinding.IncludeCategoryHeaderBindingImpl;
import com.teltevan.diary.databinding.IncludeDiaryInfoBindingImpl;
import com.teltevan.diary.databinding.IncludeEmptyDataBindingImpl;
import com.teltevan.diary.databinding.IncludeErrorNetworkBindingImpl;
import com.teltevan.diary.databinding.IncludeLoadMemberItemErrorBindingImpl;
import com.teltevan.diary.databinding.IncludeLoadingBindingImpl;
import com.teltevan.diary.databinding.IncludeReadDiaryDividerBindingImpl;
import com.teltevan.diary.databinding.IncludeReadDiaryImageBindingImpl;
import com.teltevan.diary.databinding.IncludeReadDiaryMusicBindingImpl;
import com.teltevan.diary.databinding.IncludeReadDiaryTextBindingImpl;
import com.teltevan.diary.databinding.IncludeReadingFooterBindingImpl;
import com.teltevan.diary.databinding.IncludeReadingHeaderBindingImpl;
import com.teltevan.diary.databinding.ItemAlbumBindingImpl;
import com.teltevan.diary.databinding.ItemAlbumPhotoBindingImpl;
import com.teltevan.diary.databinding.ItemAlbumPhotoTimeBindingImpl;
import com.teltevan.diary.databinding.ItemCardFontStyleBindingImpl;
import com.teltevan.diary.databinding.ItemCardImageBindingImpl;
import com.teltevan.diary.databinding.ItemCardStyleBindingImpl;
import com.teltevan.diary.databinding.ItemCategoryBindingImpl;
import com.teltevan.diary.databinding.ItemDefaultDairyBindingImpl;
import com.teltevan.diary.databinding.ItemDialogCategoryBindingImpl;
import com.teltevan.diary.databinding.ItemDiaryCatalogBindingImpl;
import com.teltevan.diary.databinding.ItemDiaryTimeLineBindingImpl;
import com.teltevan.diary.databinding.ItemEditorMusicBindingImpl;
import com.teltevan.diary.databinding.ItemEventBindingImpl;
import com.teltevan.diary.databinding.ItemGoodsBindingImpl;
import com.teltevan.diary.databinding.ItemGridImageBindingImpl;
import com.teltevan.diary.databinding.ItemNearbyAddressBindingImpl;
import com.teltevan.diary.databinding.ItemSearchAddressBindingImpl;
import com.teltevan.diary.databinding.ItemSearchHistoryBindingImpl;
import com.teltevan.diary.databinding.PopupDiaryBindingImpl;
import com.teltevan.diary.databinding.PopupWriteDiaryAtNightBindingImpl;
import com.teltevan.diary.databinding.RecycleviewFooterBindingImpl;
import com.teltevan.diary.databinding.RecycleviewFooterExhaustedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static, so all instances share the same lookups and an instance carries no
 * state of its own. The methods are overrides reached through the DataBinderMapper type. Each one
 * only reads tables that are filled by static initializers, and the class or holder initializer
 * runs before the first read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbering starts at 1 because SparseIntArray.get yields 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper". A layout given 0 would skip its
   * case and come back as null. The values also serve as switch labels, so two constants with the
   * same value would not compile as distinct cases.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each constant pairs with exactly one put in the static block and one case in
   * getDataBinder(View). For this one, value 2 is stored under R.layout.activity_account_setting,
   * and its case accepts only the tag "layout/activity_account_setting_0".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 2;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 3;

  private static final int LAYOUT_ACTIVITYALBUMPHOTO = 4;

  private static final int LAYOUT_ACTIVITYAPPDETAILS = 5;

  private static final int LAYOUT_ACTIVITYAUTHEMAIL = 6;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 7;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 8;

  private static final int LAYOUT_ACTIVITYCALENDAR = 9;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYCONFIGUREWIDGET = 11;

  private static final int LAYOUT_ACTIVITYCREATEALBUM = 12;

  private static final int LAYOUT_ACTIVITYCREATECATEGORY = 13;

  private static final int LAYOUT_ACTIVITYDAYNIGHTSKINSETTING = 14;

  private static final int LAYOUT_ACTIVITYDRAFTS = 15;

  private static final int LAYOUT_ACTIVITYEDITORBGSETTING = 16;

  private static final int LAYOUT_ACTIVITYEDITORTOOLCONFIG = 17;

  private static final int LAYOUT_ACTIVITYEXPORT = 18;

  private static final int LAYOUT_ACTIVITYFINGERPRINTCHECKING = 19;

  private static final int LAYOUT_ACTIVITYFONTMANAGE = 20;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 21;

  /**
   * Worked example: when a root view inflated from activity_home_pager reaches getDataBinder, the
   * table returns 22 and the switch picks this label. The view's tag must then equal
   * "layout/activity_home_pager_0" for an ActivityHomePagerBindingImpl to be built; any other
   * non-null tag throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYHOMEPAGER = 22;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 23;

  private static final int LAYOUT_ACTIVITYLETTER = 24;

  private static final int LAYOUT_ACTIVITYLISTSTYLE = 25;

  private static final int LAYOUT_ACTIVITYLOCK = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  private static final int LAYOUT_ACTIVITYNETWORKIMAGE = 28;

  private static final int LAYOUT_ACTIVITYORC = 29;

  private static final int LAYOUT_ACTIVITYPICS = 30;

  private static final int LAYOUT_ACTIVITYREBINDEMAIL = 31;

  private static final int LAYOUT_ACTIVITYREBINDPHONE = 32;

  private static final int LAYOUT_ACTIVITYREADINGDIARY = 33;

  private static final int LAYOUT_ACTIVITYRECOGNITION = 34;

  private static final int LAYOUT_ACTIVITYRECOVERY = 35;

  private static final int LAYOUT_ACTIVITYSEARCHDIARY = 36;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 37;

  private static final int LAYOUT_ACTIVITYSELECTALBUM = 38;

  private static final int LAYOUT_ACTIVITYSETTING = 39;

  private static final int LAYOUT_ACTIVITYSHARETHEMECARD = 40;

  private static final int LAYOUT_ACTIVITYSIMPLELIST = 41;

  private static final int LAYOUT_ACTIVITYSPONSOR = 42;

  private static final int LAYOUT_ACTIVITYTEMPMEMO = 43;

  private static final int LAYOUT_ACTIVITYTIMELINE = 44;

  private static final int LAYOUT_ACTIVITYUPLOADPHOTO = 45;

  private static final int LAYOUT_ACTIVITYVIPMEMBER = 46;

  private static final int LAYOUT_ACTIVITYWHOLEPATTERNCHECKING = 47;

  private static final int LAYOUT_ACTIVITYWHOLEPATTERNSETTING = 48;

  /**
   * Value 49 ends the 49 activity_ layouts, and 50 starts the dialog_ ones. The puts and the cases
   * both refer to these names, never to the literal numbers. A value can therefore be renumbered
   * freely, as long as it stays above 0 and differs from every other constant.
   */
  private static final int LAYOUT_ACTIVITYWRITEDIARY = 49;

  /**
   * Values 50 through 81 cover the 32 dialog_ layouts. Like the activity_ group, each has one put
   * below and one case in getDataBinder(View), whose tag string is built from the layout name plus
   * the "_0" suffix.
   */
  private static final int LAYOUT_DIALOGALBUMACTION = 50;

  private static final int LAYOUT_DIALOGBGACTION = 51;

  private static final int LAYOUT_DIALOGCATEGORYACTION = 52;

  private static final int LAYOUT_DIALOGCOPYDIARY = 53;

  private static final int LAYOUT_DIALOGCREATECALENDAR = 54;

  private static final int LAYOUT_DIALOGDIARYACTION = 55;

  private static final int LAYOUT_DIALOGDRAFTSACTION = 56;

  private static final int LAYOUT_DIALOGENCRYPTIONCATEGORY = 57;

  private static final int LAYOUT_DIALOGFONTDOWNLOAD = 58;

  private static final int LAYOUT_DIALOGFORMATACTION = 59;

  private static final int LAYOUT_DIALOGIMAGESELECTORACTION = 60;

  private static final int LAYOUT_DIALOGINPUTMEMO = 61;

  private static final int LAYOUT_DIALOGINPUTMUSICURL = 62;

  private static final int LAYOUT_DIALOGINPUTNICKNAME = 63;

  private static final int LAYOUT_DIALOGINPUTPASSWORD = 64;

  private static final int LAYOUT_DIALOGINPUTURL = 65;

  private static final int LAYOUT_DIALOGINPUTVIDEOURL = 66;

  private static final int LAYOUT_DIALOGMEDIAACTION = 67;

  private static final int LAYOUT_DIALOGPAY = 68;

  private static final int LAYOUT_DIALOGPHOTORECORDACTION = 69;

  /**
   * Value 70 works like every other entry. Its case compares the tag against
   * "layout/dialog_re_bing_email_mode_0" character for character, and that string must equal the
   * key stored for the same layout in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_DIALOGREBINGEMAILMODE = 70;

  private static final int LAYOUT_DIALOGRECORD = 71;

  private static final int LAYOUT_DIALOGRECOVERYDIARYACTION = 72;

  private static final int LAYOUT_DIALOGRICHIMAGEACTION = 73;

  private static final int LAYOUT_DIALOGSAVEDIARY = 74;

  private static final int LAYOUT_DIALOGSEARCHDIARYACTION = 75;

  private static final int LAYOUT_DIALOGSELECTCATEGORY = 76;

  private static final int LAYOUT_DIALOGSHARE = 77;

  private static final int LAYOUT_DIALOGSORTACTION = 78;

  private static final int LAYOUT_DIALOGTIPS = 79;

  private static final int LAYOUT_DIALOGVERIFICATIONALBUMPASSWORD = 80;

  private static final int LAYOUT_DIALOGVERIFICATIONCATEGORYPASSWORD = 81;

  /**
   * Values 82 through 95 cover the 14 fm_ layouts. The grouping has no effect on lookup; the
   * switch only needs each label to be a distinct compile-time constant.
   */
  private static final int LAYOUT_FMCARDFONTSTYLE = 82;

  private static final int LAYOUT_FMCARDIMG = 83;

  private static final int LAYOUT_FMCARDLAYER = 84;

  private static final int LAYOUT_FMCARDSTYLE = 85;

  private static final int LAYOUT_FMCARDTEXTSTYLE = 86;

  private static final int LAYOUT_FMDIARYLIST = 87;

  private static final int LAYOUT_FMDIARYREADING = 88;

  private static final int LAYOUT_FMINDEXALBUM = 89;

  private static final int LAYOUT_FMINDEXCATEGORY = 90;

  private static final int LAYOUT_FMINDEXHOME = 91;

  private static final int LAYOUT_FMLOGIN = 92;

  private static final int LAYOUT_FMMINE = 93;

  private static final int LAYOUT_FMPIC = 94;

  private static final int LAYOUT_FMREGISTER = 95;

  /**
   * Values 96 through 108 cover the 13 include_ layouts, which are resolved the same way as the
   * others: the table lookup, then the null-tag check, then the tag comparison in their own case.
   */
  private static final int LAYOUT_INCLUDEALBUMPHOTOHEADER = 96;

  private static final int LAYOUT_INCLUDECATEGORYHEADER = 97;

  private static final int LAYOUT_INCLUDEDIARYINFO = 98;

  private static final int LAYOUT_INCLUDEEMPTYDATA = 99;

  private static final int LAYOUT_INCLUDEERRORNETWORK = 100;

  private static final int LAYOUT_INCLUDELOADMEMBERITEMERROR = 101;

  private static final int LAYOUT_INCLUDELOADING = 102;

  private static final int LAYOUT_INCLUDEREADDIARYDIVIDER = 103;

  private static final int LAYOUT_INCLUDEREADDIARYIMAGE = 104;

  private static final int LAYOUT_INCLUDEREADDIARYMUSIC = 105;

  private static final int LAYOUT_INCLUDEREADDIARYTEXT = 106;

  private static final int LAYOUT_INCLUDEREADINGFOOTER = 107;

  private static final int LAYOUT_INCLUDEREADINGHEADER = 108;

  /**
   * Values 109 through 126 cover the 18 item_ layouts. Adding a layout means adding a constant, a
   * put, a case and a tag-map entry; skipping the put leaves its case unreachable, because the
   * lookup returns 0 and getDataBinder returns null.
   */
  private static final int LAYOUT_ITEMALBUM = 109;

  private static final int LAYOUT_ITEMALBUMPHOTO = 110;

  private static final int LAYOUT_ITEMALBUMPHOTOTIME = 111;

  private static final int LAYOUT_ITEMCARDFONTSTYLE = 112;

  private static final int LAYOUT_ITEMCARDIMAGE = 113;

  private static final int LAYOUT_ITEMCARDSTYLE = 114;

  private static final int LAYOUT_ITEMCATEGORY = 115;

  private static final int LAYOUT_ITEMDEFAULTDAIRY = 116;

  private static final int LAYOUT_ITEMDIALOGCATEGORY = 117;

  private static final int LAYOUT_ITEMDIARYCATALOG = 118;

  private static final int LAYOUT_ITEMDIARYTIMELINE = 119;

  private static final int LAYOUT_ITEMEDITORMUSIC = 120;

  private static final int LAYOUT_ITEMEVENT = 121;

  private static final int LAYOUT_ITEMGOODS = 122;

  private static final int LAYOUT_ITEMGRIDIMAGE = 123;

  private static final int LAYOUT_ITEMNEARBYADDRESS = 124;

  private static final int LAYOUT_ITEMSEARCHADDRESS = 125;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 126;

  /**
   * Values 127 and 128 are the two popup_ layouts. As with every entry, the number only links the
   * put to its case and has no meaning outside this class.
   */
  private static final int LAYOUT_POPUPDIARY = 127;

  private static final int LAYOUT_POPUPWRITEDIARYATNIGHT = 128;

  /**
   * Values 129 and 130 are the two recycleview_ layouts, and they are the last of the 130 entries.
   */
  private static final int LAYOUT_RECYCLEVIEWFOOTER = 129;

  /**
   * 130 is the highest local number and also the count of entries. That count is the capacity
   * passed to both INTERNAL_LAYOUT_ID_LOOKUP and the HashMap in InnerLayoutIdLookup, so neither
   * table has to grow while it is filled.
   */
  private static final int LAYOUT_RECYCLEVIEWFOOTEREXHAUSTED = 130;

  /**
   * Maps R.layout resource ids to the local numbers above. SparseIntArray keeps its keys sorted in
   * a plain int array and finds them by binary search, with no Integer boxing on get or put. The
   * initial capacity of 130 equals the number of puts below, so filling it never enlarges the
   * arrays. It is filled once, when the class initializes, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // Keys are the app's R.layout ids and values are the local numbers. Putting the same resource
    // id twice would replace the earlier value, so each layout appears exactly once. Example:
    // get(R.layout.activity_about) now returns 1, while get of any id not listed returns 0, which
    // getDataBinder treats as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Insertion order does not matter: SparseIntArray places each key at its sorted position by
    // resource-id value, whatever order the puts run in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_photo, LAYOUT_ACTIVITYALBUMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_details, LAYOUT_ACTIVITYAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_email, LAYOUT_ACTIVITYAUTHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_details, LAYOUT_ACTIVITYCATEGORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configure_widget, LAYOUT_ACTIVITYCONFIGUREWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_album, LAYOUT_ACTIVITYCREATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_category, LAYOUT_ACTIVITYCREATECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_night_skin_setting, LAYOUT_ACTIVITYDAYNIGHTSKINSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drafts, LAYOUT_ACTIVITYDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_bg_setting, LAYOUT_ACTIVITYEDITORBGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_tool_config, LAYOUT_ACTIVITYEDITORTOOLCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, LAYOUT_ACTIVITYEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint_checking, LAYOUT_ACTIVITYFINGERPRINTCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_font_manage, LAYOUT_ACTIVITYFONTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    // After this put, a lookup for R.layout.activity_home_pager yields 22. Because the 130 keys
    // are held sorted, the search takes about eight comparisons (log2 of 130 is just over 7).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_pager, LAYOUT_ACTIVITYHOMEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_letter, LAYOUT_ACTIVITYLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_style, LAYOUT_ACTIVITYLISTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_image, LAYOUT_ACTIVITYNETWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orc, LAYOUT_ACTIVITYORC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pics, LAYOUT_ACTIVITYPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_bind_email, LAYOUT_ACTIVITYREBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_bind_phone, LAYOUT_ACTIVITYREBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_diary, LAYOUT_ACTIVITYREADINGDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognition, LAYOUT_ACTIVITYRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recovery, LAYOUT_ACTIVITYRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_diary, LAYOUT_ACTIVITYSEARCHDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_album, LAYOUT_ACTIVITYSELECTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_theme_card, LAYOUT_ACTIVITYSHARETHEMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_list, LAYOUT_ACTIVITYSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sponsor, LAYOUT_ACTIVITYSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_memo, LAYOUT_ACTIVITYTEMPMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_line, LAYOUT_ACTIVITYTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_photo, LAYOUT_ACTIVITYUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_member, LAYOUT_ACTIVITYVIPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whole_pattern_checking, LAYOUT_ACTIVITYWHOLEPATTERNCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whole_pattern_setting, LAYOUT_ACTIVITYWHOLEPATTERNSETTING);
    // This is the 49th and last activity_ entry. Its value, 49, must be the same constant used by
    // the LAYOUT_ACTIVITYWRITEDIARY case, which it is by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_diary, LAYOUT_ACTIVITYWRITEDIARY);
    // From here the dialog_ layouts fill 50 through 81. Each key must be the same R.layout field
    // that InnerLayoutIdLookup stores for the matching tag string, so that getLayoutId and
    // getDataBinder agree on the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_album_action, LAYOUT_DIALOGALBUMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bg_action, LAYOUT_DIALOGBGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_category_action, LAYOUT_DIALOGCATEGORYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_copy_diary, LAYOUT_DIALOGCOPYDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_calendar, LAYOUT_DIALOGCREATECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_diary_action, LAYOUT_DIALOGDIARYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drafts_action, LAYOUT_DIALOGDRAFTSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_encryption_category, LAYOUT_DIALOGENCRYPTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_font_download, LAYOUT_DIALOGFONTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_format_action, LAYOUT_DIALOGFORMATACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_selector_action, LAYOUT_DIALOGIMAGESELECTORACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_memo, LAYOUT_DIALOGINPUTMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_music_url, LAYOUT_DIALOGINPUTMUSICURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_nickname, LAYOUT_DIALOGINPUTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_password, LAYOUT_DIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_url, LAYOUT_DIALOGINPUTURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_video_url, LAYOUT_DIALOGINPUTVIDEOURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_media_action, LAYOUT_DIALOGMEDIAACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_record_action, LAYOUT_DIALOGPHOTORECORDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_re_bing_email_mode, LAYOUT_DIALOGREBINGEMAILMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record, LAYOUT_DIALOGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recovery_diary_action, LAYOUT_DIALOGRECOVERYDIARYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rich_image_action, LAYOUT_DIALOGRICHIMAGEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_diary, LAYOUT_DIALOGSAVEDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_diary_action, LAYOUT_DIALOGSEARCHDIARYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_category, LAYOUT_DIALOGSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_action, LAYOUT_DIALOGSORTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification_album_password, LAYOUT_DIALOGVERIFICATIONALBUMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification_category_password, LAYOUT_DIALOGVERIFICATIONCATEGORYPASSWORD);
    // The fm_ layouts take 82 through 95. A key left out here makes getDataBinder return null for
    // that layout, even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_card_font_style, LAYOUT_FMCARDFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_card_img, LAYOUT_FMCARDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_card_layer, LAYOUT_FMCARDLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_card_style, LAYOUT_FMCARDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_card_text_style, LAYOUT_FMCARDTEXTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_diary_list, LAYOUT_FMDIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_diary_reading, LAYOUT_FMDIARYREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_index_album, LAYOUT_FMINDEXALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_index_category, LAYOUT_FMINDEXCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_index_home, LAYOUT_FMINDEXHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_login, LAYOUT_FMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_mine, LAYOUT_FMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_pic, LAYOUT_FMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_register, LAYOUT_FMREGISTER);
    // The include_ layouts take 96 through 108. They are looked up the same way as full-screen
    // layouts: the view passed in must carry its own "layout/include_..._0" tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_album_photo_header, LAYOUT_INCLUDEALBUMPHOTOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_category_header, LAYOUT_INCLUDECATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_diary_info, LAYOUT_INCLUDEDIARYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_data, LAYOUT_INCLUDEEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_error_network, LAYOUT_INCLUDEERRORNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_load_member_item_error, LAYOUT_INCLUDELOADMEMBERITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_loading, LAYOUT_INCLUDELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_read_diary_divider, LAYOUT_INCLUDEREADDIARYDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_read_diary_image, LAYOUT_INCLUDEREADDIARYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_read_diary_music, LAYOUT_INCLUDEREADDIARYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_read_diary_text, LAYOUT_INCLUDEREADDIARYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reading_footer, LAYOUT_INCLUDEREADINGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reading_header, LAYOUT_INCLUDEREADINGHEADER);
    // The item_ layouts take 109 through 126, the largest group after activity_ and dialog_.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo, LAYOUT_ITEMALBUMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo_time, LAYOUT_ITEMALBUMPHOTOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_font_style, LAYOUT_ITEMCARDFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_image, LAYOUT_ITEMCARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_style, LAYOUT_ITEMCARDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_dairy, LAYOUT_ITEMDEFAULTDAIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_category, LAYOUT_ITEMDIALOGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_catalog, LAYOUT_ITEMDIARYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_time_line, LAYOUT_ITEMDIARYTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editor_music, LAYOUT_ITEMEDITORMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_image, LAYOUT_ITEMGRIDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_address, LAYOUT_ITEMNEARBYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_address, LAYOUT_ITEMSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    // The popup_ entries take 127 and 128.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_diary, LAYOUT_POPUPDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_write_diary_at_night, LAYOUT_POPUPWRITEDIARYATNIGHT);
    // The recycleview_ entries take 129 and 130.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycleview_footer, LAYOUT_RECYCLEVIEWFOOTER);
    // This is the 130th put, which fills the initial capacity exactly. One more layout would still
    // work, because SparseIntArray grows its arrays as needed; only the sizing hint would then be
    // one short.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycleview_footer_exhausted, LAYOUT_RECYCLEVIEWFOOTEREXHAUSTED);
  }

  /**
   * Builds the binding for a single root view. The result depends on two things: the layout id
   * must be in INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag must match that layout's expected
   * string. An unknown id gives null. A known id gives a new BindingImpl, or an exception when the
   * tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a local number; any id not put in the static block comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the id is found. Views of layouts outside this table therefore
    // never need a tag and never cause an exception here; they simply fall through to the final
    // return of null.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object, so a tag of any type reaches the comparisons below;
      // only a String with exactly the expected text matches.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any case. This is treated as
      // a hard error rather than a null result, so the caller does not go on as if the layout were
      // unknown.
      if(tag == null) {
        // RuntimeException is unchecked, so callers are not forced to catch it; it propagates out
        // of getDataBinder to whatever asked for the binding.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 130 has a case, and each case either returns a new binding or
      // throws. No case falls through to the next one, and a positive localizedLayoutId never
      // reaches the return of null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The string literal sits on the left of equals, so the call would not throw even for a
          // null tag, though null is already ruled out above. A tag that is not a String, or a
          // String for another layout, compares unequal and goes to the throw.
          if ("layout/activity_about_0".equals(tag)) {
            // The binding is constructed with the same component and view that were passed in;
            // this method keeps no reference to either and hands the new object straight back.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the layout and shows the tag that was received. Example: a root
          // tagged "layout/activity_login_0" passed with R.layout.activity_about maps to 1, fails
          // this comparison, and throws here with that tag in the text.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMPHOTO: {
          if ("layout/activity_album_photo_0".equals(tag)) {
            return new ActivityAlbumPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDETAILS: {
          if ("layout/activity_app_details_0".equals(tag)) {
            return new ActivityAppDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHEMAIL: {
          if ("layout/activity_auth_email_0".equals(tag)) {
            return new ActivityAuthEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if ("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDETAILS: {
          if ("layout/activity_category_details_0".equals(tag)) {
            return new ActivityCategoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGUREWIDGET: {
          if ("layout/activity_configure_widget_0".equals(tag)) {
            return new ActivityConfigureWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configure_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEALBUM: {
          if ("layout/activity_create_album_0".equals(tag)) {
            return new ActivityCreateAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECATEGORY: {
          if ("layout/activity_create_category_0".equals(tag)) {
            return new ActivityCreateCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYNIGHTSKINSETTING: {
          if ("layout/activity_day_night_skin_setting_0".equals(tag)) {
            return new ActivityDayNightSkinSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_night_skin_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFTS: {
          if ("layout/activity_drafts_0".equals(tag)) {
            return new ActivityDraftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITORBGSETTING: {
          if ("layout/activity_editor_bg_setting_0".equals(tag)) {
            return new ActivityEditorBgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor_bg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITORTOOLCONFIG: {
          if ("layout/activity_editor_tool_config_0".equals(tag)) {
            return new ActivityEditorToolConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor_tool_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORT: {
          if ("layout/activity_export_0".equals(tag)) {
            return new ActivityExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINTCHECKING: {
          if ("layout/activity_fingerprint_checking_0".equals(tag)) {
            return new ActivityFingerprintCheckingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_checking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTMANAGE: {
          if ("layout/activity_font_manage_0".equals(tag)) {
            return new ActivityFontManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_font_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        // Worked case: local number 22. A view tagged "layout/activity_home_pager_0" returns an
        // ActivityHomePagerBindingImpl. Any other non-null tag, even one naming a different valid
        // layout, throws IllegalArgumentException instead of being redirected to that layout's
        // case.
        case  LAYOUT_ACTIVITYHOMEPAGER: {
          if ("layout/activity_home_pager_0".equals(tag)) {
            return new ActivityHomePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLETTER: {
          if ("layout/activity_letter_0".equals(tag)) {
            return new ActivityLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTSTYLE: {
          if ("layout/activity_list_style_0".equals(tag)) {
            return new ActivityListStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCK: {
          if ("layout/activity_lock_0".equals(tag)) {
            return new ActivityLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKIMAGE: {
          if ("layout/activity_network_image_0".equals(tag)) {
            return new ActivityNetworkImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORC: {
          if ("layout/activity_orc_0".equals(tag)) {
            return new ActivityOrcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICS: {
          if ("layout/activity_pics_0".equals(tag)) {
            return new ActivityPicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBINDEMAIL: {
          if ("layout/activity_re_bind_email_0".equals(tag)) {
            return new ActivityReBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBINDPHONE: {
          if ("layout/activity_re_bind_phone_0".equals(tag)) {
            return new ActivityReBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGDIARY: {
          if ("layout/activity_reading_diary_0".equals(tag)) {
            return new ActivityReadingDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOGNITION: {
          if ("layout/activity_recognition_0".equals(tag)) {
            return new ActivityRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERY: {
          if ("layout/activity_recovery_0".equals(tag)) {
            return new ActivityRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDIARY: {
          if ("layout/activity_search_diary_0".equals(tag)) {
            return new ActivitySearchDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLOCATION: {
          if ("layout/activity_search_location_0".equals(tag)) {
            return new ActivitySearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTALBUM: {
          if ("layout/activity_select_album_0".equals(tag)) {
            return new ActivitySelectAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETHEMECARD: {
          if ("layout/activity_share_theme_card_0".equals(tag)) {
            return new ActivityShareThemeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_theme_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLELIST: {
          if ("layout/activity_simple_list_0".equals(tag)) {
            return new ActivitySimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPONSOR: {
          if ("layout/activity_sponsor_0".equals(tag)) {
            return new ActivitySponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPMEMO: {
          if ("layout/activity_temp_memo_0".equals(tag)) {
            return new ActivityTempMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMELINE: {
          if ("layout/activity_time_line_0".equals(tag)) {
            return new ActivityTimeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPHOTO: {
          if ("layout/activity_upload_photo_0".equals(tag)) {
            return new ActivityUploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPMEMBER: {
          if ("layout/activity_vip_member_0".equals(tag)) {
            return new ActivityVipMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHOLEPATTERNCHECKING: {
          if ("layout/activity_whole_pattern_checking_0".equals(tag)) {
            return new ActivityWholePatternCheckingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whole_pattern_checking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHOLEPATTERNSETTING: {
          if ("layout/activity_whole_pattern_setting_0".equals(tag)) {
            return new ActivityWholePatternSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whole_pattern_setting is invalid. Received: " + tag);
        }
        // This is the last activity_ case. Its tag string and the InnerLayoutIdLookup key for
        // activity_write_diary are the same literal, which lets a tag resolved by getLayoutId pass
        // this check.
        case  LAYOUT_ACTIVITYWRITEDIARY: {
          if ("layout/activity_write_diary_0".equals(tag)) {
            return new ActivityWriteDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_diary is invalid. Received: " + tag);
        }
        // The first dialog_ case follows the same pattern: the tag must equal
        // "layout/dialog_album_action_0" exactly, with no trimming or case folding, because
        // String.equals compares character by character.
        case  LAYOUT_DIALOGALBUMACTION: {
          if ("layout/dialog_album_action_0".equals(tag)) {
            return new DialogAlbumActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_album_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBGACTION: {
          if ("layout/dialog_bg_action_0".equals(tag)) {
            return new DialogBgActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bg_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCATEGORYACTION: {
          if ("layout/dialog_category_action_0".equals(tag)) {
            return new DialogCategoryActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_category_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOPYDIARY: {
          if ("layout/dialog_copy_diary_0".equals(tag)) {
            return new DialogCopyDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_copy_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATECALENDAR: {
          if ("layout/dialog_create_calendar_0".equals(tag)) {
            return new DialogCreateCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIARYACTION: {
          if ("layout/dialog_diary_action_0".equals(tag)) {
            return new DialogDiaryActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_diary_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAFTSACTION: {
          if ("layout/dialog_drafts_action_0".equals(tag)) {
            return new DialogDraftsActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drafts_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENCRYPTIONCATEGORY: {
          if ("layout/dialog_encryption_category_0".equals(tag)) {
            return new DialogEncryptionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_encryption_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFONTDOWNLOAD: {
          if ("layout/dialog_font_download_0".equals(tag)) {
            return new DialogFontDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_font_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORMATACTION: {
          if ("layout/dialog_format_action_0".equals(tag)) {
            return new DialogFormatActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_format_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGESELECTORACTION: {
          if ("layout/dialog_image_selector_action_0".equals(tag)) {
            return new DialogImageSelectorActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_selector_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTMEMO: {
          if ("layout/dialog_input_memo_0".equals(tag)) {
            return new DialogInputMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTMUSICURL: {
          if ("layout/dialog_input_music_url_0".equals(tag)) {
            return new DialogInputMusicUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_music_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTNICKNAME: {
          if ("layout/dialog_input_nickname_0".equals(tag)) {
            return new DialogInputNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTPASSWORD: {
          if ("layout/dialog_input_password_0".equals(tag)) {
            return new DialogInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTURL: {
          if ("layout/dialog_input_url_0".equals(tag)) {
            return new DialogInputUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTVIDEOURL: {
          if ("layout/dialog_input_video_url_0".equals(tag)) {
            return new DialogInputVideoUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_video_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDIAACTION: {
          if ("layout/dialog_media_action_0".equals(tag)) {
            return new DialogMediaActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_media_action is invalid. Received: " + tag);
        }
        // The tag check is the only gate before construction. A matching tag always yields a fresh
        // DialogPayBindingImpl; nothing is cached, so two calls with the same view build two
        // separate objects.
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTORECORDACTION: {
          if ("layout/dialog_photo_record_action_0".equals(tag)) {
            return new DialogPhotoRecordActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_record_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREBINGEMAILMODE: {
          if ("layout/dialog_re_bing_email_mode_0".equals(tag)) {
            return new DialogReBingEmailModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_re_bing_email_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORD: {
          if ("layout/dialog_record_0".equals(tag)) {
            return new DialogRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOVERYDIARYACTION: {
          if ("layout/dialog_recovery_diary_action_0".equals(tag)) {
            return new DialogRecoveryDiaryActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recovery_diary_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRICHIMAGEACTION: {
          if ("layout/dialog_rich_image_action_0".equals(tag)) {
            return new DialogRichImageActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rich_image_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEDIARY: {
          if ("layout/dialog_save_diary_0".equals(tag)) {
            return new DialogSaveDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHDIARYACTION: {
          if ("layout/dialog_search_diary_action_0".equals(tag)) {
            return new DialogSearchDiaryActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_diary_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCATEGORY: {
          if ("layout/dialog_select_category_0".equals(tag)) {
            return new DialogSelectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTACTION: {
          if ("layout/dialog_sort_action_0".equals(tag)) {
            return new DialogSortActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFICATIONALBUMPASSWORD: {
          if ("layout/dialog_verification_album_password_0".equals(tag)) {
            return new DialogVerificationAlbumPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_album_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFICATIONCATEGORYPASSWORD: {
          if ("layout/dialog_verification_category_password_0".equals(tag)) {
            return new DialogVerificationCategoryPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_category_password is invalid. Received: " + tag);
        }
        // The fm_ cases start here at local number 82. They differ from the activity_ and dialog_
        // cases only in their tag strings and binding classes.
        case  LAYOUT_FMCARDFONTSTYLE: {
          if ("layout/fm_card_font_style_0".equals(tag)) {
            return new FmCardFontStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_card_font_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCARDIMG: {
          if ("layout/fm_card_img_0".equals(tag)) {
            return new FmCardImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_card_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCARDLAYER: {
          if ("layout/fm_card_layer_0".equals(tag)) {
            return new FmCardLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_card_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCARDSTYLE: {
          if ("layout/fm_card_style_0".equals(tag)) {
            return new FmCardStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_card_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCARDTEXTSTYLE: {
          if ("layout/fm_card_text_style_0".equals(tag)) {
            return new FmCardTextStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_card_text_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDIARYLIST: {
          if ("layout/fm_diary_list_0".equals(tag)) {
            return new FmDiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_diary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDIARYREADING: {
          if ("layout/fm_diary_reading_0".equals(tag)) {
            return new FmDiaryReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_diary_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FMINDEXALBUM: {
          if ("layout/fm_index_album_0".equals(tag)) {
            return new FmIndexAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_index_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FMINDEXCATEGORY: {
          if ("layout/fm_index_category_0".equals(tag)) {
            return new FmIndexCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_index_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FMINDEXHOME: {
          if ("layout/fm_index_home_0".equals(tag)) {
            return new FmIndexHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_index_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOGIN: {
          if ("layout/fm_login_0".equals(tag)) {
            return new FmLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINE: {
          if ("layout/fm_mine_0".equals(tag)) {
            return new FmMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FMPIC: {
          if ("layout/fm_pic_0".equals(tag)) {
            return new FmPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_FMREGISTER: {
          if ("layout/fm_register_0".equals(tag)) {
            return new FmRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_register is invalid. Received: " + tag);
        }
        // The include_ cases start here at 96. The view passed to getDataBinder must be the root
        // of the include_ layout itself, carrying its own tag, not the root of the layout that
        // contains it.
        case  LAYOUT_INCLUDEALBUMPHOTOHEADER: {
          if ("layout/include_album_photo_header_0".equals(tag)) {
            return new IncludeAlbumPhotoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_album_photo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECATEGORYHEADER: {
          if ("layout/include_category_header_0".equals(tag)) {
            return new IncludeCategoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDIARYINFO: {
          if ("layout/include_diary_info_0".equals(tag)) {
            return new IncludeDiaryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_diary_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTYDATA: {
          if ("layout/include_empty_data_0".equals(tag)) {
            return new IncludeEmptyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_data is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEERRORNETWORK: {
          if ("layout/include_error_network_0".equals(tag)) {
            return new IncludeErrorNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_error_network is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADMEMBERITEMERROR: {
          if ("layout/include_load_member_item_error_0".equals(tag)) {
            return new IncludeLoadMemberItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_load_member_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADING: {
          if ("layout/include_loading_0".equals(tag)) {
            return new IncludeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADDIARYDIVIDER: {
          if ("layout/include_read_diary_divider_0".equals(tag)) {
            return new IncludeReadDiaryDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_read_diary_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADDIARYIMAGE: {
          if ("layout/include_read_diary_image_0".equals(tag)) {
            return new IncludeReadDiaryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_read_diary_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADDIARYMUSIC: {
          if ("layout/include_read_diary_music_0".equals(tag)) {
            return new IncludeReadDiaryMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_read_diary_music is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADDIARYTEXT: {
          if ("layout/include_read_diary_text_0".equals(tag)) {
            return new IncludeReadDiaryTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_read_diary_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADINGFOOTER: {
          if ("layout/include_reading_footer_0".equals(tag)) {
            return new IncludeReadingFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reading_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADINGHEADER: {
          if ("layout/include_reading_header_0".equals(tag)) {
            return new IncludeReadingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reading_header is invalid. Received: " + tag);
        }
        // The item_ cases start here at 109. Each call produces a new binding, so every view
        // passed in gets its own object.
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMPHOTO: {
          if ("layout/item_album_photo_0".equals(tag)) {
            return new ItemAlbumPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMPHOTOTIME: {
          if ("layout/item_album_photo_time_0".equals(tag)) {
            return new ItemAlbumPhotoTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_photo_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDFONTSTYLE: {
          if ("layout/item_card_font_style_0".equals(tag)) {
            return new ItemCardFontStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_font_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDIMAGE: {
          if ("layout/item_card_image_0".equals(tag)) {
            return new ItemCardImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSTYLE: {
          if ("layout/item_card_style_0".equals(tag)) {
            return new ItemCardStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTDAIRY: {
          if ("layout/item_default_dairy_0".equals(tag)) {
            return new ItemDefaultDairyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_dairy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGCATEGORY: {
          if ("layout/item_dialog_category_0".equals(tag)) {
            return new ItemDialogCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIARYCATALOG: {
          if ("layout/item_diary_catalog_0".equals(tag)) {
            return new ItemDiaryCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIARYTIMELINE: {
          if ("layout/item_diary_time_line_0".equals(tag)) {
            return new ItemDiaryTimeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_time_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORMUSIC: {
          if ("layout/item_editor_music_0".equals(tag)) {
            return new ItemEditorMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if ("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDIMAGE: {
          if ("layout/item_grid_image_0".equals(tag)) {
            return new ItemGridImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYADDRESS: {
          if ("layout/item_nearby_address_0".equals(tag)) {
            return new ItemNearbyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHADDRESS: {
          if ("layout/item_search_address_0".equals(tag)) {
            return new ItemSearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        // The popup_ cases, 127 and 128, follow the same check-then-construct pattern as every
        // other case.
        case  LAYOUT_POPUPDIARY: {
          if ("layout/popup_diary_0".equals(tag)) {
            return new PopupDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWRITEDIARYATNIGHT: {
          if ("layout/popup_write_diary_at_night_0".equals(tag)) {
            return new PopupWriteDiaryAtNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_write_diary_at_night is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWFOOTER: {
          if ("layout/recycleview_footer_0".equals(tag)) {
            return new RecycleviewFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycleview_footer is invalid. Received: " + tag);
        }
        // This is the last case, local number 130. Together with the 129 above it, every value in
        // INTERNAL_LAYOUT_ID_LOOKUP has a matching label.
        case  LAYOUT_RECYCLEVIEWFOOTEREXHAUSTED: {
          if ("layout/recycleview_footer_exhausted_0".equals(tag)) {
            return new RecycleviewFooterExhaustedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycleview_footer_exhausted is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of the 130 ids put in
    // the static block; every positive number is handled above by a return or a throw.
    return null;
  }

  /**
   * Overload for layouts resolved from several root views at once. It reads only the first view's
   * tag, and it uses the same INTERNAL_LAYOUT_ID_LOOKUP as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view form: an unknown id gives 0 and skips straight
    // to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is checked; the tags of views[1] onward are never read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws, just as the single-view form does.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases. Every known id that passes the tag check reaches the return of
      // null below.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown ids and, as the switch stands, for every known id with a tagged first
    // view as well.
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id, using InnerLayoutIdLookup. It returns 0 both for
   * a null tag and for a tag not in the map, so 0 here means "no layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag returns 0 without loading InnerLayoutIdLookup at
    // all.
    if (tag == null) {
      return 0;
    }
    // This first touch of InnerLayoutIdLookup.sKeys runs that class's static initializer, once, on
    // the first non-null call. The map holds no entry for an unknown tag, so get returns null in
    // that case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary checks for null before unboxing, which avoids a NullPointerException. Example:
    // "layout/activity_about_0" yields R.layout.activity_about, while "layout/activity_about_1"
    // yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. For an id with no entry
   * the result is null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed back unchanged.
    // Example: 0 gives "_all", while 1 gives null because only key 0 is stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that the caller should consult alongside this one. The list is built
   * anew on each call and holds a single new mapper from the androidx data binding base adapters
   * package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class whose static initializer runs only when convertBrIdToString first reads
   * sKeys. Java initializes a nested class on first use of its static field, so the table is built
   * lazily and exactly once.
   */
  private static class InnerBrLookup {
    /**
     * It holds one entry, though its initial capacity is 2; SparseArray grows as needed, so the
     * hint affects only the first allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only binding-variable id this mapper knows; convertBrIdToString returns
      // "_all" for it and null for every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder class for the tag-to-layout map. Like InnerBrLookup, it is built on the first
   * getLayoutId call with a non-null tag rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 130 up to a table of 256 slots. With the default load factor of
     * 0.75 it resizes only past 192 entries, so the 130 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Keys are the exact tag strings used in the cases of getDataBinder(View), and values are
      // R.layout ids. Example: getLayoutId("layout/activity_about_0") returns
      // R.layout.activity_about, and INTERNAL_LAYOUT_ID_LOOKUP maps that id back to 1. The two
      // tables must stay in step.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // A duplicate key here would replace the earlier value, so each tag string appears once and
      // names a single layout.
      sKeys.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_album_photo_0", R.layout.activity_album_photo);
      sKeys.put("layout/activity_app_details_0", R.layout.activity_app_details);
      sKeys.put("layout/activity_auth_email_0", R.layout.activity_auth_email);
      sKeys.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_category_details_0", R.layout.activity_category_details);
      sKeys.put("layout/activity_configure_widget_0", R.layout.activity_configure_widget);
      sKeys.put("layout/activity_create_album_0", R.layout.activity_create_album);
      sKeys.put("layout/activity_create_category_0", R.layout.activity_create_category);
      sKeys.put("layout/activity_day_night_skin_setting_0", R.layout.activity_day_night_skin_setting);
      sKeys.put("layout/activity_drafts_0", R.layout.activity_drafts);
      sKeys.put("layout/activity_editor_bg_setting_0", R.layout.activity_editor_bg_setting);
      sKeys.put("layout/activity_editor_tool_config_0", R.layout.activity_editor_tool_config);
      sKeys.put("layout/activity_export_0", R.layout.activity_export);
      sKeys.put("layout/activity_fingerprint_checking_0", R.layout.activity_fingerprint_checking);
      sKeys.put("layout/activity_font_manage_0", R.layout.activity_font_manage);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      // This entry pairs with local number 22 in the other table: the tag resolves to
      // R.layout.activity_home_pager, which INTERNAL_LAYOUT_ID_LOOKUP maps to 22, whose case
      // accepts this same tag.
      sKeys.put("layout/activity_home_pager_0", R.layout.activity_home_pager);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_letter_0", R.layout.activity_letter);
      sKeys.put("layout/activity_list_style_0", R.layout.activity_list_style);
      sKeys.put("layout/activity_lock_0", R.layout.activity_lock);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_network_image_0", R.layout.activity_network_image);
      sKeys.put("layout/activity_orc_0", R.layout.activity_orc);
      sKeys.put("layout/activity_pics_0", R.layout.activity_pics);
      sKeys.put("layout/activity_re_bind_email_0", R.layout.activity_re_bind_email);
      sKeys.put("layout/activity_re_bind_phone_0", R.layout.activity_re_bind_phone);
      sKeys.put("layout/activity_reading_diary_0", R.layout.activity_reading_diary);
      sKeys.put("layout/activity_recognition_0", R.layout.activity_recognition);
      sKeys.put("layout/activity_recovery_0", R.layout.activity_recovery);
      sKeys.put("layout/activity_search_diary_0", R.layout.activity_search_diary);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_select_album_0", R.layout.activity_select_album);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_theme_card_0", R.layout.activity_share_theme_card);
      sKeys.put("layout/activity_simple_list_0", R.layout.activity_simple_list);
      sKeys.put("layout/activity_sponsor_0", R.layout.activity_sponsor);
      sKeys.put("layout/activity_temp_memo_0", R.layout.activity_temp_memo);
      sKeys.put("layout/activity_time_line_0", R.layout.activity_time_line);
      sKeys.put("layout/activity_upload_photo_0", R.layout.activity_upload_photo);
      sKeys.put("layout/activity_vip_member_0", R.layout.activity_vip_member);
      sKeys.put("layout/activity_whole_pattern_checking_0", R.layout.activity_whole_pattern_checking);
      sKeys.put("layout/activity_whole_pattern_setting_0", R.layout.activity_whole_pattern_setting);
      sKeys.put("layout/activity_write_diary_0", R.layout.activity_write_diary);
      // The dialog_ tags start here. Each follows the form "layout/<layout name>_0", the same
      // string its getDataBinder case compares against.
      sKeys.put("layout/dialog_album_action_0", R.layout.dialog_album_action);
      sKeys.put("layout/dialog_bg_action_0", R.layout.dialog_bg_action);
      sKeys.put("layout/dialog_category_action_0", R.layout.dialog_category_action);
      sKeys.put("layout/dialog_copy_diary_0", R.layout.dialog_copy_diary);
      sKeys.put("layout/dialog_create_calendar_0", R.layout.dialog_create_calendar);
      sKeys.put("layout/dialog_diary_action_0", R.layout.dialog_diary_action);
      sKeys.put("layout/dialog_drafts_action_0", R.layout.dialog_drafts_action);
      sKeys.put("layout/dialog_encryption_category_0", R.layout.dialog_encryption_category);
      sKeys.put("layout/dialog_font_download_0", R.layout.dialog_font_download);
      sKeys.put("layout/dialog_format_action_0", R.layout.dialog_format_action);
      sKeys.put("layout/dialog_image_selector_action_0", R.layout.dialog_image_selector_action);
      sKeys.put("layout/dialog_input_memo_0", R.layout.dialog_input_memo);
      sKeys.put("layout/dialog_input_music_url_0", R.layout.dialog_input_music_url);
      sKeys.put("layout/dialog_input_nickname_0", R.layout.dialog_input_nickname);
      sKeys.put("layout/dialog_input_password_0", R.layout.dialog_input_password);
      sKeys.put("layout/dialog_input_url_0", R.layout.dialog_input_url);
      sKeys.put("layout/dialog_input_video_url_0", R.layout.dialog_input_video_url);
      sKeys.put("layout/dialog_media_action_0", R.layout.dialog_media_action);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_photo_record_action_0", R.layout.dialog_photo_record_action);
      sKeys.put("layout/dialog_re_bing_email_mode_0", R.layout.dialog_re_bing_email_mode);
      sKeys.put("layout/dialog_record_0", R.layout.dialog_record);
      sKeys.put("layout/dialog_recovery_diary_action_0", R.layout.dialog_recovery_diary_action);
      sKeys.put("layout/dialog_rich_image_action_0", R.layout.dialog_rich_image_action);
      sKeys.put("layout/dialog_save_diary_0", R.layout.dialog_save_diary);
      sKeys.put("layout/dialog_search_diary_action_0", R.layout.dialog_search_diary_action);
      sKeys.put("layout/dialog_select_category_0", R.layout.dialog_select_category);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_sort_action_0", R.layout.dialog_sort_action);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_verification_album_password_0", R.layout.dialog_verification_album_password);
      sKeys.put("layout/dialog_verification_category_password_0", R.layout.dialog_verification_category_password);
      // The fm_ tags start here. A typo in any key would make getLayoutId return 0 for the real
      // tag, while getDataBinder could still accept that tag when given the id directly.
      sKeys.put("layout/fm_card_font_style_0", R.layout.fm_card_font_style);
      sKeys.put("layout/fm_card_img_0", R.layout.fm_card_img);
      sKeys.put("layout/fm_card_layer_0", R.layout.fm_card_layer);
      sKeys.put("layout/fm_card_style_0", R.layout.fm_card_style);
      sKeys.put("layout/fm_card_text_style_0", R.layout.fm_card_text_style);
      sKeys.put("layout/fm_diary_list_0", R.layout.fm_diary_list);
      sKeys.put("layout/fm_diary_reading_0", R.layout.fm_diary_reading);
      sKeys.put("layout/fm_index_album_0", R.layout.fm_index_album);
      sKeys.put("layout/fm_index_category_0", R.layout.fm_index_category);
      sKeys.put("layout/fm_index_home_0", R.layout.fm_index_home);
      sKeys.put("layout/fm_login_0", R.layout.fm_login);
      sKeys.put("layout/fm_mine_0", R.layout.fm_mine);
      sKeys.put("layout/fm_pic_0", R.layout.fm_pic);
      sKeys.put("layout/fm_register_0", R.layout.fm_register);
      // The include_ tags start here. Their lookups work the same way as those of full-screen
      // layouts, because every entry in this map is keyed by the complete tag string.
      sKeys.put("layout/include_album_photo_header_0", R.layout.include_album_photo_header);
      sKeys.put("layout/include_category_header_0", R.layout.include_category_header);
      sKeys.put("layout/include_diary_info_0", R.layout.include_diary_info);
      sKeys.put("layout/include_empty_data_0", R.layout.include_empty_data);
      sKeys.put("layout/include_error_network_0", R.layout.include_error_network);
      sKeys.put("layout/include_load_member_item_error_0", R.layout.include_load_member_item_error);
      sKeys.put("layout/include_loading_0", R.layout.include_loading);
      sKeys.put("layout/include_read_diary_divider_0", R.layout.include_read_diary_divider);
      sKeys.put("layout/include_read_diary_image_0", R.layout.include_read_diary_image);
      sKeys.put("layout/include_read_diary_music_0", R.layout.include_read_diary_music);
      sKeys.put("layout/include_read_diary_text_0", R.layout.include_read_diary_text);
      sKeys.put("layout/include_reading_footer_0", R.layout.include_reading_footer);
      sKeys.put("layout/include_reading_header_0", R.layout.include_reading_header);
      // The item_ tags start here. String keys are hashed with String.hashCode, so each lookup
      // costs one hash of the tag plus an equals check against any entry with the same hash.
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_album_photo_0", R.layout.item_album_photo);
      sKeys.put("layout/item_album_photo_time_0", R.layout.item_album_photo_time);
      sKeys.put("layout/item_card_font_style_0", R.layout.item_card_font_style);
      sKeys.put("layout/item_card_image_0", R.layout.item_card_image);
      sKeys.put("layout/item_card_style_0", R.layout.item_card_style);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_default_dairy_0", R.layout.item_default_dairy);
      sKeys.put("layout/item_dialog_category_0", R.layout.item_dialog_category);
      sKeys.put("layout/item_diary_catalog_0", R.layout.item_diary_catalog);
      sKeys.put("layout/item_diary_time_line_0", R.layout.item_diary_time_line);
      sKeys.put("layout/item_editor_music_0", R.layout.item_editor_music);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_goods_0", R.layout.item_goods);
      sKeys.put("layout/item_grid_image_0", R.layout.item_grid_image);
      sKeys.put("layout/item_nearby_address_0", R.layout.item_nearby_address);
      sKeys.put("layout/item_search_address_0", R.layout.item_search_address);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      // The two popup_ tags map to the ids that INTERNAL_LAYOUT_ID_LOOKUP numbers 127 and 128.
      sKeys.put("layout/popup_diary_0", R.layout.popup_diary);
      sKeys.put("layout/popup_write_diary_at_night_0", R.layout.popup_write_diary_at_night);
      sKeys.put("layout/recycleview_footer_0", R.layout.recycleview_footer);
      // This is the 130th entry, matching the 130 puts in INTERNAL_LAYOUT_ID_LOOKUP and the 130
      // cases in getDataBinder(View), one for each layout.
      sKeys.put("layout/recycleview_footer_exhausted_0", R.layout.recycleview_footer_exhausted);
    }
  }
}
