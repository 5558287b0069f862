/*
 * Resolves this app module's data-binding layouts. Given a layout resource id and an inflated root
 * view, getDataBinder turns the id into a local number from 1 to 69 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag against the expected "layout/<name>_0"
 * string and builds the matching binding object. getLayoutId maps such a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString maps a numeric property id to
 * its name through InnerBrLookup. collectDependencies names the library modules' mappers. All
 * three tables are static, filled once at class load and only read afterwards by the methods
 * shown.
 */
package cn.tallavik.elderly.android.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.tallavik.elderly.android.mobile.databinding.ActivityAboutUsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityActiveCallWaitBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityAddUserResultBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityAgreementPolicyBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityAppLegalInfoBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityChatRoomBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeregisterAccountBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceAdminBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceAutoAnswerSettingsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceCheckUpgradeBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceContactsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceGroupsSortingBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceInfoBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceLegalInfoBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceManagerBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceQrcodeBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceResetBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceSettingsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityGroupCreateBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityGroupMemberSelectBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityHomeBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityLoginElderlyBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityMemberAddBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityMemberInfoEditBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityMessageCenterBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityMineSettingsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityMyDeviceGroupsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityNewDeviceAddBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityPassiveCallWaitBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivityPhoneNumberInviteBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ActivitySplashBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.DialogDevicesSelectorBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.DialogFamilyGroupMoreBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.DialogFragmentModifyNameBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeregisterAccountBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeregisterAccountSuccessBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeviceCheckUpgradeBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeviceUpdatingBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentFamilyGroupListBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentFullScreenDialogBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentGroupMemberToInviteListBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentMessageBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentResetDeviceBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentResetDeviceSuccessBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.FragmentScanInviteDeviceUserBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemActiveCallWaitMemberBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemAutoAnswerSettingsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceAdminBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceContactsGroupHeaderBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceContactsMemberBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceGroupsSortingBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemFamilyBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemGalleryMemberBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemGroupBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemGroupMemberBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemGroupMemberFooterBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemLocalViewBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemMessageBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemMyGroupsBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemPassiveCallWaitMemberBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.ItemRemoteGalleryViewBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.LayoutDeviceBindFailureBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.LayoutDeviceBindSuccessBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.LayoutHomeBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.LayoutPrivacyReadBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.LayoutRelationStateLoadingBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.LayoutWaitDeviceReplyBindingImpl;
import cn.tallavik.elderly.android.mobile.databinding.PopupCenterPrivacyStatementBindingImpl;
import cn.tallavik.elderly.android.mobile.widget.MemberRecyclerView;
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper. getDataBinder returns null and getLayoutId returns 0 for
 * any layout these tables do not list. Adding a layout here takes four matching edits: a LAYOUT_
 * constant, a put in the static block below, a case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup; leaving one out makes that layout resolve in one direction but not the
 * other.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of these layouts", so no layout may ever be given the value
   * 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The constants run in alphabetical order of layout name and stay consecutive with no gaps. The
   * two switches in getDataBinder split on the value 50, so any renumbering has to move cases
   * between the switches to match.
   */
  private static final int LAYOUT_ACTIVITYACTIVECALLWAIT = 2;

  private static final int LAYOUT_ACTIVITYADDUSERRESULT = 3;

  private static final int LAYOUT_ACTIVITYAGREEMENTPOLICY = 4;

  private static final int LAYOUT_ACTIVITYAPPLEGALINFO = 5;

  private static final int LAYOUT_ACTIVITYCHATROOM = 6;

  private static final int LAYOUT_ACTIVITYDEREGISTERACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYDEVICEADMIN = 8;

  private static final int LAYOUT_ACTIVITYDEVICEAUTOANSWERSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYDEVICECHECKUPGRADE = 10;

  private static final int LAYOUT_ACTIVITYDEVICECONTACTS = 11;

  private static final int LAYOUT_ACTIVITYDEVICEGROUPSSORTING = 12;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 13;

  private static final int LAYOUT_ACTIVITYDEVICELEGALINFO = 14;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGER = 15;

  private static final int LAYOUT_ACTIVITYDEVICEQRCODE = 16;

  private static final int LAYOUT_ACTIVITYDEVICERESET = 17;

  private static final int LAYOUT_ACTIVITYDEVICESETTINGS = 18;

  private static final int LAYOUT_ACTIVITYGROUPCREATE = 19;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERSELECT = 20;

  private static final int LAYOUT_ACTIVITYHOME = 21;

  private static final int LAYOUT_ACTIVITYLOGINELDERLY = 22;

  private static final int LAYOUT_ACTIVITYMEMBERADD = 23;

  private static final int LAYOUT_ACTIVITYMEMBERINFOEDIT = 24;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 25;

  private static final int LAYOUT_ACTIVITYMINESETTINGS = 26;

  private static final int LAYOUT_ACTIVITYMYDEVICEGROUPS = 27;

  private static final int LAYOUT_ACTIVITYNEWDEVICEADD = 28;

  private static final int LAYOUT_ACTIVITYPASSIVECALLWAIT = 29;

  private static final int LAYOUT_ACTIVITYPHONENUMBERINVITE = 30;

  private static final int LAYOUT_ACTIVITYSPLASH = 31;

  /**
   * Dialog layouts take 32 to 34, right after the 31 activity layouts.
   */
  private static final int LAYOUT_DIALOGDEVICESSELECTOR = 32;

  private static final int LAYOUT_DIALOGFAMILYGROUPMORE = 33;

  private static final int LAYOUT_DIALOGFRAGMENTMODIFYNAME = 34;

  /**
   * Fragment layouts take 35 to 45.
   */
  private static final int LAYOUT_FRAGMENTDEREGISTERACCOUNT = 35;

  private static final int LAYOUT_FRAGMENTDEREGISTERACCOUNTSUCCESS = 36;

  private static final int LAYOUT_FRAGMENTDEVICECHECKUPGRADE = 37;

  private static final int LAYOUT_FRAGMENTDEVICEUPDATING = 38;

  private static final int LAYOUT_FRAGMENTFAMILYGROUPLIST = 39;

  private static final int LAYOUT_FRAGMENTFULLSCREENDIALOG = 40;

  private static final int LAYOUT_FRAGMENTGROUPMEMBERTOINVITELIST = 41;

  private static final int LAYOUT_FRAGMENTMESSAGE = 42;

  private static final int LAYOUT_FRAGMENTRESETDEVICE = 43;

  private static final int LAYOUT_FRAGMENTRESETDEVICESUCCESS = 44;

  private static final int LAYOUT_FRAGMENTSCANINVITEDEVICEUSER = 45;

  /**
   * List-item layouts take 46 to 62. The first switch in getDataBinder handles items up to 50 and
   * the second switch handles the rest.
   */
  private static final int LAYOUT_ITEMACTIVECALLWAITMEMBER = 46;

  private static final int LAYOUT_ITEMAUTOANSWERSETTINGS = 47;

  private static final int LAYOUT_ITEMDEVICE = 48;

  private static final int LAYOUT_ITEMDEVICEADMIN = 49;

  /**
   * 50 is the highest value the first switch in getDataBinder handles; the guard before the second
   * switch tests for values above 50.
   */
  private static final int LAYOUT_ITEMDEVICECONTACTSGROUPHEADER = 50;

  /**
   * 51 is the first value handled by the second switch in getDataBinder.
   */
  private static final int LAYOUT_ITEMDEVICECONTACTSMEMBER = 51;

  private static final int LAYOUT_ITEMDEVICEGROUPSSORTING = 52;

  private static final int LAYOUT_ITEMFAMILY = 53;

  private static final int LAYOUT_ITEMGALLERYMEMBER = 54;

  private static final int LAYOUT_ITEMGROUP = 55;

  private static final int LAYOUT_ITEMGROUPMEMBER = 56;

  private static final int LAYOUT_ITEMGROUPMEMBERFOOTER = 57;

  private static final int LAYOUT_ITEMLOCALVIEW = 58;

  private static final int LAYOUT_ITEMMESSAGE = 59;

  private static final int LAYOUT_ITEMMYGROUPS = 60;

  private static final int LAYOUT_ITEMPASSIVECALLWAITMEMBER = 61;

  private static final int LAYOUT_ITEMREMOTEGALLERYVIEW = 62;

  /**
   * Layouts whose names start with layout_ take 63 to 68, and the popup takes the last number.
   */
  private static final int LAYOUT_LAYOUTDEVICEBINDFAILURE = 63;

  private static final int LAYOUT_LAYOUTDEVICEBINDSUCCESS = 64;

  private static final int LAYOUT_LAYOUTHOME = 65;

  private static final int LAYOUT_LAYOUTPRIVACYREAD = 66;

  private static final int LAYOUT_LAYOUTRELATIONSTATELOADING = 67;

  private static final int LAYOUT_LAYOUTWAITDEVICEREPLY = 68;

  /**
   * 69 is the highest local number. It is also the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, one slot per layout.
   */
  private static final int LAYOUT_POPUPCENTERPRIVACYSTATEMENT = 69;

  /**
   * Maps R.layout resource ids to the LAYOUT_ numbers above. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so a lookup among 69 keys takes at most about 7 comparisons
   * and needs no boxing. The field is public and static; nothing in this class writes to it after
   * the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each put pairs one resource id with one local number, and the pairs are one-to-one, so each
    // number from 1 to 69 reaches exactly one switch case. A layout missing from this block makes
    // getDataBinder return null for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_call_wait, LAYOUT_ACTIVITYACTIVECALLWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user_result, LAYOUT_ACTIVITYADDUSERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_policy, LAYOUT_ACTIVITYAGREEMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_legal_info, LAYOUT_ACTIVITYAPPLEGALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deregister_account, LAYOUT_ACTIVITYDEREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_admin, LAYOUT_ACTIVITYDEVICEADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_auto_answer_settings, LAYOUT_ACTIVITYDEVICEAUTOANSWERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_check_upgrade, LAYOUT_ACTIVITYDEVICECHECKUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_contacts, LAYOUT_ACTIVITYDEVICECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_groups_sorting, LAYOUT_ACTIVITYDEVICEGROUPSSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_legal_info, LAYOUT_ACTIVITYDEVICELEGALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_qrcode, LAYOUT_ACTIVITYDEVICEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_reset, LAYOUT_ACTIVITYDEVICERESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_settings, LAYOUT_ACTIVITYDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_create, LAYOUT_ACTIVITYGROUPCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member_select, LAYOUT_ACTIVITYGROUPMEMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_elderly, LAYOUT_ACTIVITYLOGINELDERLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_add, LAYOUT_ACTIVITYMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_info_edit, LAYOUT_ACTIVITYMEMBERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_settings, LAYOUT_ACTIVITYMINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device_groups, LAYOUT_ACTIVITYMYDEVICEGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_device_add, LAYOUT_ACTIVITYNEWDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passive_call_wait, LAYOUT_ACTIVITYPASSIVECALLWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number_invite, LAYOUT_ACTIVITYPHONENUMBERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_devices_selector, LAYOUT_DIALOGDEVICESSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_group_more, LAYOUT_DIALOGFAMILYGROUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_modify_name, LAYOUT_DIALOGFRAGMENTMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deregister_account, LAYOUT_FRAGMENTDEREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deregister_account_success, LAYOUT_FRAGMENTDEREGISTERACCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_check_upgrade, LAYOUT_FRAGMENTDEVICECHECKUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_updating, LAYOUT_FRAGMENTDEVICEUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_group_list, LAYOUT_FRAGMENTFAMILYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_dialog, LAYOUT_FRAGMENTFULLSCREENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_member_to_invite_list, LAYOUT_FRAGMENTGROUPMEMBERTOINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_device, LAYOUT_FRAGMENTRESETDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_device_success, LAYOUT_FRAGMENTRESETDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_invite_device_user, LAYOUT_FRAGMENTSCANINVITEDEVICEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_call_wait_member, LAYOUT_ITEMACTIVECALLWAITMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_answer_settings, LAYOUT_ITEMAUTOANSWERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_admin, LAYOUT_ITEMDEVICEADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_contacts_group_header, LAYOUT_ITEMDEVICECONTACTSGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_contacts_member, LAYOUT_ITEMDEVICECONTACTSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_groups_sorting, LAYOUT_ITEMDEVICEGROUPSSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family, LAYOUT_ITEMFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_member, LAYOUT_ITEMGALLERYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_member, LAYOUT_ITEMGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_member_footer, LAYOUT_ITEMGROUPMEMBERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_view, LAYOUT_ITEMLOCALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_groups, LAYOUT_ITEMMYGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passive_call_wait_member, LAYOUT_ITEMPASSIVECALLWAITMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remote_gallery_view, LAYOUT_ITEMREMOTEGALLERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_bind_failure, LAYOUT_LAYOUTDEVICEBINDFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_bind_success, LAYOUT_LAYOUTDEVICEBINDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home, LAYOUT_LAYOUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy_read, LAYOUT_LAYOUTPRIVACYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_relation_state_loading, LAYOUT_LAYOUTRELATIONSTATELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wait_device_reply, LAYOUT_LAYOUTWAITDEVICEREPLY);
    // The order of the puts does not affect lookups, because SparseIntArray sorts entries by key
    // as they are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_center_privacy_statement, LAYOUT_POPUPCENTERPRIVACYSTATEMENT);
  }

  /**
   * Lists the mappers of other modules whose layouts and property ids this mapper does not cover.
   * Each call creates a new instance of every mapper in the list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten add calls below, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The androidx base-adapters mapper comes first. The returned list keeps the order in which
    // the entries are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next eight entries are the mappers of the library modules under
    // cn.tallavik.elderly.library, one per module: data, im, network, permission, rtc, toolkit, ui
    // and upgrade.
    result.add(new cn.tallavik.elderly.library.data.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.im.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.network.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.permission.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.rtc.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.toolkit.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.ui.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.upgrade.DataBinderMapperImpl());
    // The last entry is the mapper of the groupedadapter library package.
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. An unknown resource id falls through to null. A
   * known id whose root has a null tag throws RuntimeException, and any other wrong tag throws
   * IllegalArgumentException naming the layout and the tag received. Some cases build the binding
   * here step by step, setting its dirty flags and calling invalidateAll; the others only call the
   * binding's two-argument constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_home yields 21 (LAYOUT_ACTIVITYHOME). A resource id not in the
    // table, such as a layout from one of the dependency modules, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number means the layout is listed. A 0 skips every check and returns null at
    // the end of the method.
    if(localizedLayoutId > 0) {
      // The root view's plain tag carries the layout marker string. View stores this plain tag
      // apart from tags set with a resource key, so the keyed tags set in some cases below never
      // disturb it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag cannot match any expected string, so it is rejected once here with a single
        // message instead of in each case.
        throw new RuntimeException("view must have a tag");
      }
      // First switch: local numbers 1 to 50. Each case either returns a binding or throws, so no
      // case falls through past the end of the switch.
      switch(localizedLayoutId) {
        // Short form: when the tag matches, the binding class's two-argument constructor builds
        // the binding from the root view. Any other tag throws.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal comes first in equals, so a tag of some other type simply compares false
          // and reaches the throw instead of failing on a cast.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag. For example, it reads "The
          // tag for activity_about_us is invalid. Received: layout/activity_home_0" when this
          // layout's id is passed with a root inflated from activity_home.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Same short form, local number 2; the activity cases up to 31 follow this pattern except
        // activity_new_device_add.
        case  LAYOUT_ACTIVITYACTIVECALLWAIT: {
          if ("layout/activity_active_call_wait_0".equals(tag)) {
            return new ActivityActiveCallWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_call_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDUSERRESULT: {
          if ("layout/activity_add_user_result_0".equals(tag)) {
            return new ActivityAddUserResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_user_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENTPOLICY: {
          if ("layout/activity_agreement_policy_0".equals(tag)) {
            return new ActivityAgreementPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLEGALINFO: {
          if ("layout/activity_app_legal_info_0".equals(tag)) {
            return new ActivityAppLegalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_legal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chat_room_0".equals(tag)) {
            return new ActivityChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEREGISTERACCOUNT: {
          if ("layout/activity_deregister_account_0".equals(tag)) {
            return new ActivityDeregisterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deregister_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEADMIN: {
          if ("layout/activity_device_admin_0".equals(tag)) {
            return new ActivityDeviceAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_admin is invalid. Received: " + tag);
        }
        // Short form for local number 9; the expected tag is the layout name with the "layout/"
        // prefix and "_0" suffix.
        case  LAYOUT_ACTIVITYDEVICEAUTOANSWERSETTINGS: {
          if ("layout/activity_device_auto_answer_settings_0".equals(tag)) {
            return new ActivityDeviceAutoAnswerSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_auto_answer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECHECKUPGRADE: {
          if ("layout/activity_device_check_upgrade_0".equals(tag)) {
            return new ActivityDeviceCheckUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_check_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECONTACTS: {
          if ("layout/activity_device_contacts_0".equals(tag)) {
            return new ActivityDeviceContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEGROUPSSORTING: {
          if ("layout/activity_device_groups_sorting_0".equals(tag)) {
            return new ActivityDeviceGroupsSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_groups_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELEGALINFO: {
          if ("layout/activity_device_legal_info_0".equals(tag)) {
            return new ActivityDeviceLegalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_legal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGER: {
          if ("layout/activity_device_manager_0".equals(tag)) {
            return new ActivityDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEQRCODE: {
          if ("layout/activity_device_qrcode_0".equals(tag)) {
            return new ActivityDeviceQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICERESET: {
          if ("layout/activity_device_reset_0".equals(tag)) {
            return new ActivityDeviceResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTINGS: {
          if ("layout/activity_device_settings_0".equals(tag)) {
            return new ActivityDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCREATE: {
          if ("layout/activity_group_create_0".equals(tag)) {
            return new ActivityGroupCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBERSELECT: {
          if ("layout/activity_group_member_select_0".equals(tag)) {
            return new ActivityGroupMemberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member_select is invalid. Received: " + tag);
        }
        // Local number 21, the example used above for the lookup from R.layout.activity_home.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINELDERLY: {
          if ("layout/activity_login_elderly_0".equals(tag)) {
            return new ActivityLoginElderlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_elderly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERADD: {
          if ("layout/activity_member_add_0".equals(tag)) {
            return new ActivityMemberAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERINFOEDIT: {
          if ("layout/activity_member_info_edit_0".equals(tag)) {
            return new ActivityMemberInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGS: {
          if ("layout/activity_mine_settings_0".equals(tag)) {
            return new ActivityMineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICEGROUPS: {
          if ("layout/activity_my_device_groups_0".equals(tag)) {
            return new ActivityMyDeviceGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device_groups is invalid. Received: " + tag);
        }
        // Long form. The check is inverted so that a wrong tag throws first, and the rest of the
        // case builds the binding here step by step.
        case  LAYOUT_ACTIVITYNEWDEVICEADD: {
          if (!"layout/activity_new_device_add_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_new_device_add is invalid. Received: " + tag);
          }
          // The length argument is 3 because this case reads indices 0 to 2 of the returned array.
          // The last argument is the binding class's own sViewsWithIds table.
          Object[] bindings = MapperSupport.mapBindings(component, view, 3, null, ActivityNewDeviceAddBindingImpl.sViewsWithIds);
          // Each cast also checks the layout. If an edit changes the view type at an index, this
          // line throws ClassCastException when the view is bound.
          LinearLayout container = (LinearLayout) bindings[0];
          FrameLayout frameLayout = (FrameLayout) bindings[2];
          TitleBar titleBar = (TitleBar) bindings[1];
          // The container, frame layout and title bar go to the constructor in its parameter
          // order, not in array order: the title bar is index 1 but comes last.
          ActivityNewDeviceAddBindingImpl binding = new ActivityNewDeviceAddBindingImpl(component, view, container, frameLayout, titleBar);
          // The value -1L sets all 64 bits of the binding's mDirtyFlags field in two's complement,
          // before invalidateAll runs.
          binding.mDirtyFlags = -1L;
          // Clears the plain tag on the index-0 container. After this, the view no longer carries
          // the marker string checked above.
          binding.container.setTag(null);
          // Attaches the binding to the root view through MapperSupport, after the marker tag has
          // been cleared.
          MapperSupport.setRootTag(binding, view);
          // Called last, once every field and tag is in place, so the rebind that invalidateAll
          // requests works on a complete binding.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYPASSIVECALLWAIT: {
          if ("layout/activity_passive_call_wait_0".equals(tag)) {
            return new ActivityPassiveCallWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passive_call_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUMBERINVITE: {
          if ("layout/activity_phone_number_invite_0".equals(tag)) {
            return new ActivityPhoneNumberInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number_invite is invalid. Received: " + tag);
        }
        // Short form for the splash layout, the last activity, at local number 31.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Short form for the first dialog layout, local number 32.
        case  LAYOUT_DIALOGDEVICESSELECTOR: {
          if ("layout/dialog_devices_selector_0".equals(tag)) {
            return new DialogDevicesSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_devices_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAMILYGROUPMORE: {
          if ("layout/dialog_family_group_more_0".equals(tag)) {
            return new DialogFamilyGroupMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_family_group_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMODIFYNAME: {
          if ("layout/dialog_fragment_modify_name_0".equals(tag)) {
            return new DialogFragmentModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_modify_name is invalid. Received: " + tag);
        }
        // Short form for local number 35. The fragment cases from 36 to 45 all use the long form.
        case  LAYOUT_FRAGMENTDEREGISTERACCOUNT: {
          if ("layout/fragment_deregister_account_0".equals(tag)) {
            return new FragmentDeregisterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deregister_account is invalid. Received: " + tag);
        }
        // Of the four child views mapped here, only the confirm text is passed to the constructor.
        // The guideline, image and title casts still check the view types at indices 3, 1 and 2.
        case  LAYOUT_FRAGMENTDEREGISTERACCOUNTSUCCESS: {
          if (!"layout/fragment_deregister_account_success_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_deregister_account_success is invalid. Received: " + tag);
          }
          // Five slots, because indices 0 to 4 are read; index 0 is the root ConstraintLayout
          // whose tag is cleared below.
          Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, FragmentDeregisterAccountSuccessBindingImpl.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[3];
          AppCompatImageView imageView = (AppCompatImageView) bindings[1];
          AppCompatTextView confirmText = (AppCompatTextView) bindings[4];
          AppCompatTextView titleText = (AppCompatTextView) bindings[2];
          FragmentDeregisterAccountSuccessBindingImpl binding = new FragmentDeregisterAccountSuccessBindingImpl(component, view, confirmText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTDEVICECHECKUPGRADE: {
          if (!"layout/fragment_device_check_upgrade_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_device_check_upgrade is invalid. Received: " + tag);
          }
          // Five slots again, indices 0 to 4.
          Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, FragmentDeviceCheckUpgradeBindingImpl.sViewsWithIds);
          ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) bindings[2];
          ShapeTextView shapeText = (ShapeTextView) bindings[4];
          AppCompatTextView currentVersionText = (AppCompatTextView) bindings[1];
          AppCompatTextView otherText = (AppCompatTextView) bindings[3];
          // Two of the four child views reach the constructor: the shape text at index 4 and the
          // current-version text at index 1.
          FragmentDeviceCheckUpgradeBindingImpl binding = new FragmentDeviceCheckUpgradeBindingImpl(component, view, shapeText, currentVersionText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Besides the root, only the current-version text from index 1, held as
          // tvDeviceCurrentVersion, has its plain tag cleared.
          binding.tvDeviceCurrentVersion.setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTDEVICEUPDATING: {
          if (!"layout/fragment_device_updating_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_device_updating is invalid. Received: " + tag);
          }
          Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, FragmentDeviceUpdatingBindingImpl.sViewsWithIds);
          LottieAnimationView animationView = (LottieAnimationView) bindings[2];
          Guideline guideline = (Guideline) bindings[1];
          AppCompatTextView textView = (AppCompatTextView) bindings[3];
          // This constructor takes the view, the value 0 and the component, in that order, unlike
          // the component-first form most cases use. None of the mapped child views are passed to
          // it.
          FragmentDeviceUpdatingBindingImpl binding = new FragmentDeviceUpdatingBindingImpl(view, 0, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTFAMILYGROUPLIST: {
          if (!"layout/fragment_family_group_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_family_group_list is invalid. Received: " + tag);
          }
          Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, FragmentFamilyGroupListBindingImpl.sViewsWithIds);
          // The refresh layout sits at index 0, so the root of this layout is itself a binding
          // field, and its tag is cleared through binding.refreshLayout below.
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          FragmentFamilyGroupListBindingImpl binding = new FragmentFamilyGroupListBindingImpl(component, view, refreshLayout, recyclerView);
          binding.mDirtyFlags = -1L;
          binding.refreshLayout.setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTFULLSCREENDIALOG: {
          if (!"layout/fragment_full_screen_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_full_screen_dialog is invalid. Received: " + tag);
          }
          // Only slot 0 is read, so the length argument is 1, and null is passed in place of an
          // sViewsWithIds table.
          SurfaceRenderLayout renderLayout = (SurfaceRenderLayout) MapperSupport.mapBindings(component, view, 1, null, null)[0];
          FragmentFullScreenDialogBindingImpl binding = new FragmentFullScreenDialogBindingImpl(component, view, renderLayout);
          binding.mDirtyFlags = -1L;
          // fullScreenVideo is the render layout from slot 0, which is the root of this layout.
          binding.fullScreenVideo.setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTGROUPMEMBERTOINVITELIST: {
          if (!"layout/fragment_group_member_to_invite_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_group_member_to_invite_list is invalid. Received: " + tag);
          }
          // Seven slots, indices 0 to 6. The root LinearLayout at index 0 is not passed to the
          // constructor; only its tag is cleared.
          Object[] bindings = MapperSupport.mapBindings(component, view, 7, null, FragmentGroupMemberToInviteListBindingImpl.sViewsWithIds);
          ShapeButton button = (ShapeButton) bindings[6];
          ShapeRelativeLayout relativeLayout = (ShapeRelativeLayout) bindings[4];
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TitleBar titleBar = (TitleBar) bindings[1];
          TextView textView = (TextView) bindings[5];
          // All six child views reach the constructor, in an order that differs from their
          // indices; for example, the button at index 6 comes first.
          FragmentGroupMemberToInviteListBindingImpl binding = new FragmentGroupMemberToInviteListBindingImpl(component, view, button, relativeLayout, refreshLayout, recyclerView, titleBar, textView);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if (!"layout/fragment_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
          }
          // Same shape as fragment_family_group_list: the refresh layout is the root at index 0
          // and the recycler view is at index 1.
          Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, FragmentMessageBindingImpl.sViewsWithIds);
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          FragmentMessageBindingImpl binding = new FragmentMessageBindingImpl(component, view, refreshLayout, recyclerView);
          binding.mDirtyFlags = -1L;
          binding.refreshLayout.setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTRESETDEVICE: {
          if (!"layout/fragment_reset_device_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_reset_device is invalid. Received: " + tag);
          }
          // Six slots, indices 0 to 5.
          Object[] bindings = MapperSupport.mapBindings(component, view, 6, null, FragmentResetDeviceBindingImpl.sViewsWithIds);
          ShapeEditText editText = (ShapeEditText) bindings[3];
          ShapeTextView firstShapeText = (ShapeTextView) bindings[5];
          AppCompatTextView firstText = (AppCompatTextView) bindings[1];
          ShapeTextView secondShapeText = (ShapeTextView) bindings[4];
          AppCompatTextView secondText = (AppCompatTextView) bindings[2];
          // Four child views go to the constructor; the second text at index 2 is only cast.
          FragmentResetDeviceBindingImpl binding = new FragmentResetDeviceBindingImpl(component, view, editText, firstShapeText, firstText, secondShapeText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTRESETDEVICESUCCESS: {
          if (!"layout/fragment_reset_device_success_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_reset_device_success is invalid. Received: " + tag);
          }
          Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, FragmentResetDeviceSuccessBindingImpl.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[3];
          AppCompatImageView imageView = (AppCompatImageView) bindings[1];
          ShapeTextView shapeText = (ShapeTextView) bindings[4];
          AppCompatTextView textView = (AppCompatTextView) bindings[2];
          // Only the shape text at index 4 reaches the constructor.
          FragmentResetDeviceSuccessBindingImpl binding = new FragmentResetDeviceSuccessBindingImpl(component, view, shapeText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTSCANINVITEDEVICEUSER: {
          if (!"layout/fragment_scan_invite_device_user_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_scan_invite_device_user is invalid. Received: " + tag);
          }
          // Two slots: the root at index 0 and the shape text at index 1.
          Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, FragmentScanInviteDeviceUserBindingImpl.sViewsWithIds);
          ShapeTextView shapeText = (ShapeTextView) bindings[1];
          FragmentScanInviteDeviceUserBindingImpl binding = new FragmentScanInviteDeviceUserBindingImpl(component, view, shapeText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMACTIVECALLWAITMEMBER: {
          if (!"layout/item_active_call_wait_member_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_active_call_wait_member is invalid. Received: " + tag);
          }
          // Six slots; index 0 is the root ConstraintLayout.
          Object[] bindings = MapperSupport.mapBindings(component, view, 6, null, ItemActiveCallWaitMemberBindingImpl.sViewsWithIds);
          ShapeConstraintLayout callStatusLayout = (ShapeConstraintLayout) bindings[2];
          ShapeableImageView avatarView = (ShapeableImageView) bindings[4];
          ShapeImageView shapeImage = (ShapeImageView) bindings[5];
          ShapeTextView callStateText = (ShapeTextView) bindings[1];
          AppCompatTextView nameText = (AppCompatTextView) bindings[3];
          ItemActiveCallWaitMemberBindingImpl binding = new ItemActiveCallWaitMemberBindingImpl(component, view, callStatusLayout, avatarView, shapeImage, callStateText, nameText);
          binding.mDirtyFlags = -1L;
          // Besides the root, three of the views passed to the constructor, held as clCallStatus,
          // tvCallState and tvName, have their plain tags cleared. The avatar and shape image are
          // also passed in but are not touched here.
          binding.clCallStatus.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.tvCallState.setTag(null);
          binding.tvName.setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMAUTOANSWERSETTINGS: {
          // Short form for the item_auto_answer_settings row, local number 47.
          if ("layout/item_auto_answer_settings_0".equals(tag)) {
            return new ItemAutoAnswerSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_answer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if (!"layout/item_device_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
          }
          // Five slots, indices 0 to 4. The shape linear layout at index 0 is the root and is also
          // the constructor's containerLayout.
          Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, ItemDeviceBindingImpl.sViewsWithIds);
          ImageView firstImage = (ImageView) bindings[1];
          ImageView secondImage = (ImageView) bindings[4];
          ShapeLinearLayout containerLayout = (ShapeLinearLayout) bindings[0];
          TextView textView = (TextView) bindings[2];
          ShapeTextView shapeText = (ShapeTextView) bindings[3];
          ItemDeviceBindingImpl binding = new ItemDeviceBindingImpl(component, view, firstImage, secondImage, containerLayout, textView, shapeText);
          binding.mDirtyFlags = -1L;
          binding.llContainer.setTag(null);
          // Stores the binding on the root under androidx's R.id.dataBinding key, the key
          // DataBindingUtil.getBinding reads. This case sets it directly instead of going through
          // MapperSupport.setRootTag.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMDEVICEADMIN: {
          if (!"layout/item_device_admin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_device_admin is invalid. Received: " + tag);
          }
          // Six slots. The inner layout at index 2 and the text at index 5 are cast but not passed
          // on.
          Object[] bindings = MapperSupport.mapBindings(component, view, 6, null, ItemDeviceAdminBindingImpl.sViewsWithIds);
          ConstraintLayout innerLayout = (ConstraintLayout) bindings[2];
          ShapeableImageView avatarView = (ShapeableImageView) bindings[3];
          ShapeImageView shapeImage = (ShapeImageView) bindings[4];
          ShapeTextView nameText = (ShapeTextView) bindings[1];
          ShapeTextView otherText = (ShapeTextView) bindings[5];
          // The avatar, shape image and name text go to the constructor. Only the name text has
          // its tag cleared along with the root.
          ItemDeviceAdminBindingImpl binding = new ItemDeviceAdminBindingImpl(component, view, avatarView, shapeImage, nameText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.tvName.setTag(null);
          MapperSupport.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMDEVICECONTACTSGROUPHEADER: {
          // Last case of the first switch, local number 50, in short form.
          if ("layout/item_device_contacts_group_header_0".equals(tag)) {
            return new ItemDeviceContactsGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_contacts_group_header is invalid. Received: " + tag);
        }
      }
      // Reached only when the first switch had no case for the number, which happens for 51 to 69.
      // For example, item_family is 53, finds no case above and enters here; numbers 1 to 50 never
      // get this far because their cases return or throw.
      if(localizedLayoutId > 50) {
        // Second switch: local numbers 51 to 69. Each case again either returns a binding or
        // throws.
        switch(localizedLayoutId) {
          case  LAYOUT_ITEMDEVICECONTACTSMEMBER: {
            if (!"layout/item_device_contacts_member_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_device_contacts_member is invalid. Received: " + tag);
            }
            // Eight slots, indices 0 to 7.
            Object[] bindings = MapperSupport.mapBindings(component, view, 8, null, ItemDeviceContactsMemberBindingImpl.sViewsWithIds);
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[5];
            ShapeableImageView avatarView = (ShapeableImageView) bindings[6];
            ShapeImageView shapeImage = (ShapeImageView) bindings[7];
            ImageView selectImage = (ImageView) bindings[1];
            ShapeTextView nameText = (ShapeTextView) bindings[2];
            ShapeTextView remarkNameText = (ShapeTextView) bindings[3];
            ShapeTextView roleText = (ShapeTextView) bindings[4];
            // Six child views reach the constructor; the inner layout at index 5 is only cast.
            ItemDeviceContactsMemberBindingImpl binding = new ItemDeviceContactsMemberBindingImpl(component, view, avatarView, shapeImage, selectImage, nameText, remarkNameText, roleText);
            binding.mDirtyFlags = -1L;
            // Four child fields and the root have their plain tags cleared: the select image and
            // the name, remark-name and role texts.
            binding.ivMemberSelect.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.tvName.setTag(null);
            binding.tvRemarkName.setTag(null);
            binding.tvRole.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMDEVICEGROUPSSORTING: {
            if (!"layout/item_device_groups_sorting_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_device_groups_sorting is invalid. Received: " + tag);
            }
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, ItemDeviceGroupsSortingBindingImpl.sViewsWithIds);
            ShapeableImageView avatarView = (ShapeableImageView) bindings[1];
            TextView textView = (TextView) bindings[3];
            ShapeTextView shapeText = (ShapeTextView) bindings[2];
            // Uses the view, 0, component constructor, as fragment_device_updating does. The
            // avatar, text and shape text are only cast.
            ItemDeviceGroupsSortingBindingImpl binding = new ItemDeviceGroupsSortingBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMFAMILY: {
            if (!"layout/item_family_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_family is invalid. Received: " + tag);
            }
            // Nine slots, indices 0 to 8.
            Object[] bindings = MapperSupport.mapBindings(component, view, 9, null, ItemFamilyBindingImpl.sViewsWithIds);
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[3];
            Group group = (Group) bindings[8];
            ShapeImageView shapeImage = (ShapeImageView) bindings[5];
            ShapeableImageView avatarView = (ShapeableImageView) bindings[4];
            ImageView imageView = (ImageView) bindings[7];
            ShapeTextView callStateText = (ShapeTextView) bindings[1];
            TextView memberNameText = (TextView) bindings[2];
            ShapeView shapeView = (ShapeView) bindings[6];
            // Six child views go to the constructor; the image at index 7 and the shape view at
            // index 6 are only cast.
            ItemFamilyBindingImpl binding = new ItemFamilyBindingImpl(component, view, innerLayout, group, shapeImage, avatarView, callStateText, memberNameText);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // tvCallState and tvMemberName are the texts from indices 1 and 2.
            binding.tvCallState.setTag(null);
            binding.tvMemberName.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMGALLERYMEMBER: {
            if (!"layout/item_gallery_member_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_gallery_member is invalid. Received: " + tag);
            }
            // One slot and a null id table, as in fragment_full_screen_dialog; the render layout
            // is the root.
            SurfaceRenderLayout renderLayout = (SurfaceRenderLayout) MapperSupport.mapBindings(component, view, 1, null, null)[0];
            ItemGalleryMemberBindingImpl binding = new ItemGalleryMemberBindingImpl(component, view, renderLayout);
            binding.mDirtyFlags = -1L;
            binding.memberSurfaceView.setTag(null);
            // Keyed-tag store as in item_device, so DataBindingUtil.getBinding on the root returns
            // this binding.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMGROUP: {
            if (!"layout/item_group_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
            }
            // Three slots; the second text at index 2 is cast but not passed on.
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null, ItemGroupBindingImpl.sViewsWithIds);
            ShapeLinearLayout containerLayout = (ShapeLinearLayout) bindings[0];
            TextView firstText = (TextView) bindings[1];
            TextView secondText = (TextView) bindings[2];
            ItemGroupBindingImpl binding = new ItemGroupBindingImpl(component, view, containerLayout, firstText);
            binding.mDirtyFlags = -1L;
            binding.llContainer.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMGROUPMEMBER: {
            if (!"layout/item_group_member_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
            }
            // Five slots, indices 0 to 4; the inner layout at index 1 is only cast.
            Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, ItemGroupMemberBindingImpl.sViewsWithIds);
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            ShapeImageView shapeImage = (ShapeImageView) bindings[3];
            ShapeableImageView avatarView = (ShapeableImageView) bindings[2];
            TextView textView = (TextView) bindings[4];
            ItemGroupMemberBindingImpl binding = new ItemGroupMemberBindingImpl(component, view, shapeImage, avatarView, textView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMGROUPMEMBERFOOTER: {
            if (!"layout/item_group_member_footer_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_group_member_footer is invalid. Received: " + tag);
            }
            // Three slots, indices 0 to 2.
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null, ItemGroupMemberFooterBindingImpl.sViewsWithIds);
            ShapeImageView shapeImage = (ShapeImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            // The view, 0, component constructor receives none of the mapped child views.
            ItemGroupMemberFooterBindingImpl binding = new ItemGroupMemberFooterBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMLOCALVIEW: {
            if (!"layout/item_local_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_local_view is invalid. Received: " + tag);
            }
            // Three slots: the root and two render layouts at indices 1 and 2, both of which are
            // passed on.
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null, ItemLocalViewBindingImpl.sViewsWithIds);
            SurfaceRenderLayout firstRenderLayout = (SurfaceRenderLayout) bindings[1];
            SurfaceRenderLayout secondRenderLayout = (SurfaceRenderLayout) bindings[2];
            ItemLocalViewBindingImpl binding = new ItemLocalViewBindingImpl(component, view, firstRenderLayout, secondRenderLayout);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMMESSAGE: {
            if (!"layout/item_message_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            }
            // Ten slots, indices 0 to 9.
            Object[] bindings = MapperSupport.mapBindings(component, view, 10, null, ItemMessageBindingImpl.sViewsWithIds);
            ShapeButton firstButton = (ShapeButton) bindings[8];
            ShapeButton secondButton = (ShapeButton) bindings[9];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
            ImageView imageView = (ImageView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[7];
            Space space = (Space) bindings[5];
            TextView firstText = (TextView) bindings[3];
            TextView secondText = (TextView) bindings[6];
            TextView thirdText = (TextView) bindings[2];
            // Seven child views reach the constructor; the second button at index 9 and the space
            // at index 5 are only cast.
            ItemMessageBindingImpl binding = new ItemMessageBindingImpl(component, view, firstButton, innerLayout, imageView, linearLayout, firstText, secondText, thirdText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMMYGROUPS: {
            if (!"layout/item_my_groups_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_my_groups is invalid. Received: " + tag);
            }
            // Four slots, indices 0 to 3.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, ItemMyGroupsBindingImpl.sViewsWithIds);
            ShapeableImageView avatarView = (ShapeableImageView) bindings[1];
            TextView textView = (TextView) bindings[3];
            ShapeTextView shapeText = (ShapeTextView) bindings[2];
            // Same view, 0, component constructor as item_device_groups_sorting; the mapped views
            // are only cast.
            ItemMyGroupsBindingImpl binding = new ItemMyGroupsBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMPASSIVECALLWAITMEMBER: {
            if (!"layout/item_passive_call_wait_member_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_passive_call_wait_member is invalid. Received: " + tag);
            }
            // Five slots; the image at index 4 is only cast.
            Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, ItemPassiveCallWaitMemberBindingImpl.sViewsWithIds);
            ShapeConstraintLayout callStatusLayout = (ShapeConstraintLayout) bindings[1];
            ShapeableImageView avatarView = (ShapeableImageView) bindings[2];
            AppCompatImageView imageView = (AppCompatImageView) bindings[4];
            ShapeImageView shapeImage = (ShapeImageView) bindings[3];
            ItemPassiveCallWaitMemberBindingImpl binding = new ItemPassiveCallWaitMemberBindingImpl(component, view, callStatusLayout, avatarView, shapeImage);
            binding.mDirtyFlags = -1L;
            // Only clCallStatus and the root lose their plain tags in this case.
            binding.clCallStatus.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMREMOTEGALLERYVIEW: {
            if (!"layout/item_remote_gallery_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_remote_gallery_view is invalid. Received: " + tag);
            }
            // Two slots; the root linear layout at index 0 doubles as the llGallery field.
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, ItemRemoteGalleryViewBindingImpl.sViewsWithIds);
            LinearLayout galleryLayout = (LinearLayout) bindings[0];
            // The cast is to this module's MemberRecyclerView, so the view at index 1 has to be
            // that class or a subclass of it; a plain RecyclerView there throws
            // ClassCastException.
            MemberRecyclerView memberRecyclerView = (MemberRecyclerView) bindings[1];
            ItemRemoteGalleryViewBindingImpl binding = new ItemRemoteGalleryViewBindingImpl(component, view, galleryLayout, memberRecyclerView);
            binding.mDirtyFlags = -1L;
            binding.llGallery.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTDEVICEBINDFAILURE: {
            if (!"layout/layout_device_bind_failure_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_device_bind_failure is invalid. Received: " + tag);
            }
            // Four slots. The root constraint layout at index 0 is also the constructor's first
            // view and is cleared below as clsDeviceBindFailure.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, LayoutDeviceBindFailureBindingImpl.sViewsWithIds);
            ConstraintLayout failureLayout = (ConstraintLayout) bindings[0];
            ShapeTextView firstShapeText = (ShapeTextView) bindings[3];
            TextView textView = (TextView) bindings[1];
            ShapeTextView secondShapeText = (ShapeTextView) bindings[2];
            // The text at index 1 is only cast. The two shape texts are passed in reverse index
            // order, 3 before 2.
            LayoutDeviceBindFailureBindingImpl binding = new LayoutDeviceBindFailureBindingImpl(component, view, failureLayout, firstShapeText, secondShapeText);
            binding.mDirtyFlags = -1L;
            binding.clsDeviceBindFailure.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTDEVICEBINDSUCCESS: {
            if (!"layout/layout_device_bind_success_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_device_bind_success is invalid. Received: " + tag);
            }
            // Three slots, and all of them are passed to the constructor.
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null, LayoutDeviceBindSuccessBindingImpl.sViewsWithIds);
            ConstraintLayout successLayout = (ConstraintLayout) bindings[0];
            ShapeTextView shapeText = (ShapeTextView) bindings[2];
            TextView textView = (TextView) bindings[1];
            LayoutDeviceBindSuccessBindingImpl binding = new LayoutDeviceBindSuccessBindingImpl(component, view, successLayout, shapeText, textView);
            binding.mDirtyFlags = -1L;
            binding.clsDeviceBindSuccess.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTHOME: {
            if (!"layout/layout_home_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
            }
            // Seventeen slots, indices 0 to 16; this is the largest array requested anywhere in
            // this mapper.
            Object[] bindings = MapperSupport.mapBindings(component, view, 17, null, LayoutHomeBindingImpl.sViewsWithIds);
            ConstraintLayout topBarLayout = (ConstraintLayout) bindings[0];
            ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) bindings[14];
            TextView textView6 = (TextView) bindings[6];
            Group group = (Group) bindings[5];
            Guideline guideline = (Guideline) bindings[15];
            AppCompatImageView imageView12 = (AppCompatImageView) bindings[12];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            ImageView imageView2 = (ImageView) bindings[2];
            AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
            LinearLayout linearLayout = (LinearLayout) bindings[10];
            DslTabLayout tabLayout = (DslTabLayout) bindings[11];
            ShapeTextView shapeText1 = (ShapeTextView) bindings[1];
            ShapeTextView shapeText8 = (ShapeTextView) bindings[8];
            TextView textView16 = (TextView) bindings[16];
            TextView textView9 = (TextView) bindings[9];
            ViewPager2 viewPager = (ViewPager2) bindings[13];
            // Twelve of the sixteen child views, plus the root at index 0, reach the constructor.
            // The shape layout at 14, the guideline at 15, the image at 7 and the linear layout at
            // 10 are only cast.
            LayoutHomeBindingImpl binding = new LayoutHomeBindingImpl(component, view, topBarLayout, textView6, group, imageView12, imageView3, textView4, imageView2, tabLayout, shapeText1, shapeText8, textView16, textView9, viewPager);
            binding.mDirtyFlags = -1L;
            // Seven plain tags are cleared: the root top bar and the six child fields named below.
            binding.clsHomeTopBar.setTag(null);
            binding.emptyGroup.setTag(null);
            binding.groupPlaceholder.setTag(null);
            binding.ivCamera.setTag(null);
            binding.ivJoinNow.setTag(null);
            binding.ivMicrophone.setTag(null);
            binding.tvCallingMemberCount.setTag(null);
            // Keyed-tag store on the root, as in item_device.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTPRIVACYREAD: {
            if (!"layout/layout_privacy_read_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_privacy_read is invalid. Received: " + tag);
            }
            // Five slots; the progress bar at index 2 is only cast.
            Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, LayoutPrivacyReadBindingImpl.sViewsWithIds);
            ProgressBar progressBar = (ProgressBar) bindings[2];
            ShapeTextView firstShapeText = (ShapeTextView) bindings[3];
            TextView textView = (TextView) bindings[1];
            ShapeTextView secondShapeText = (ShapeTextView) bindings[4];
            LayoutPrivacyReadBindingImpl binding = new LayoutPrivacyReadBindingImpl(component, view, firstShapeText, textView, secondShapeText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTRELATIONSTATELOADING: {
            if (!"layout/layout_relation_state_loading_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_relation_state_loading is invalid. Received: " + tag);
            }
            // Four slots; the view, 0, component constructor again takes none of the mapped views.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, LayoutRelationStateLoadingBindingImpl.sViewsWithIds);
            TextView firstText = (TextView) bindings[3];
            ShapeTextView shapeText = (ShapeTextView) bindings[2];
            TextView secondText = (TextView) bindings[1];
            LayoutRelationStateLoadingBindingImpl binding = new LayoutRelationStateLoadingBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTWAITDEVICEREPLY: {
            if (!"layout/layout_wait_device_reply_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_wait_device_reply is invalid. Received: " + tag);
            }
            // Four slots, and all four are passed to the constructor, root included.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, LayoutWaitDeviceReplyBindingImpl.sViewsWithIds);
            ConstraintLayout waitLayout = (ConstraintLayout) bindings[0];
            TextView firstText = (TextView) bindings[3];
            ShapeButton button = (ShapeButton) bindings[2];
            TextView secondText = (TextView) bindings[1];
            LayoutWaitDeviceReplyBindingImpl binding = new LayoutWaitDeviceReplyBindingImpl(component, view, waitLayout, firstText, button, secondText);
            binding.mDirtyFlags = -1L;
            binding.clsWaitDeviceReply.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_POPUPCENTERPRIVACYSTATEMENT: {
            if (!"layout/popup_center_privacy_statement_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for popup_center_privacy_statement is invalid. Received: " + tag);
            }
            // Twelve slots, indices 0 to 11.
            Object[] bindings = MapperSupport.mapBindings(component, view, 12, null, PopupCenterPrivacyStatementBindingImpl.sViewsWithIds);
            ShapeTextView firstShapeText = (ShapeTextView) bindings[3];
            ShapeTextView secondShapeText = (ShapeTextView) bindings[4];
            // The divider is cast to plain View, so any view type is accepted at index 5.
            View divider = (View) bindings[5];
            AppCompatTextView text1 = (AppCompatTextView) bindings[1];
            AppCompatTextView text6 = (AppCompatTextView) bindings[6];
            AppCompatTextView text7 = (AppCompatTextView) bindings[7];
            AppCompatTextView text8 = (AppCompatTextView) bindings[8];
            AppCompatTextView text9 = (AppCompatTextView) bindings[9];
            AppCompatTextView text10 = (AppCompatTextView) bindings[10];
            AppCompatTextView text11 = (AppCompatTextView) bindings[11];
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindings[2];
            // Eight child views go to the constructor. The divider at index 5, the text at index 1
            // and the LinearLayoutCompat at index 2 are only cast.
            PopupCenterPrivacyStatementBindingImpl binding = new PopupCenterPrivacyStatementBindingImpl(component, view, firstShapeText, secondShapeText, text6, text7, text8, text9, text10, text11);
            binding.mDirtyFlags = -1L;
            ((ShapeConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
        }
      }
    }
    // Reached when the resource id maps to 0, meaning it is not one of this module's 69 layouts. A
    // listed id never gets here, because each of its cases returns or throws.
    return null;
  }

  /**
   * Multi-root form. A null or empty array returns null before any lookup. For a listed layout it
   * checks only that the first view has a tag, throwing RuntimeException if not. Every path that
   * does not throw returns null, for listed and unlisted layouts alike.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a resource id; for example, "layout/activity_home_0"
   * gives R.layout.activity_home. A null tag or an unknown string gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same value any unlisted tag produces.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric id; for example, 29 gives "vm" and 0 gives "_all". Any
   * id outside 0 to 29 returns null, which SparseArray.get yields for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of the 30 property ids used by this module. The ids run densely from 0 to 29, and the
   * names after "_all" are in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 30 equals the number of puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is "_all", listed ahead of the alphabetical names.
      sKeys.put(0, "_all");
      sKeys.put(1, "allFriendsCount");
      sKeys.put(2, "audioAutoAnswerConfig");
      sKeys.put(3, "autoAnswerSettingInfo");
      sKeys.put(4, "buildConfig");
      sKeys.put(5, "callSettingsInfo");
      sKeys.put(6, "callerStatus");
      sKeys.put(7, "callingMemberCount");
      sKeys.put(8, "currentCountDownTime");
      sKeys.put(9, "deviceViewModel");
      sKeys.put(10, "editable");
      sKeys.put(11, "enableNewCreate");
      sKeys.put(12, "groupMember");
      sKeys.put(13, "groupMemberInfo");
      sKeys.put(14, "isCalling");
      sKeys.put(15, "isCountDownVisible");
      sKeys.put(16, "isEditable");
      sKeys.put(17, "isEnableLoginButton");
      sKeys.put(18, "isSelectMode");
      sKeys.put(19, "isSelected");
      sKeys.put(20, "isShowReadState");
      sKeys.put(21, "letter");
      sKeys.put(22, "mainDeviceInfo");
      sKeys.put(23, "member");
      sKeys.put(24, "minutes");
      sKeys.put(25, "selectedMemberCount");
      sKeys.put(26, "versionInfo");
      sKeys.put(27, "videoAutoAnswerConfig");
      sKeys.put(28, "view");
      sKeys.put(29, "vm");
    }
  }

  /**
   * Tag-string to resource-id table, running the opposite way from the lookup in getDataBinder.
   * Each key is the exact string that a getDataBinder case compares the root tag against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 69, HashMap rounds up to a table of 128 with a resize threshold
     * of 96 at load factor 0.75, so all 69 puts fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Every key ends in "_0", matching the only tag form getDataBinder accepts. Changing a key
      // here without changing the matching case there makes getLayoutId and getDataBinder disagree
      // about that layout.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_active_call_wait_0", R.layout.activity_active_call_wait);
      sKeys.put("layout/activity_add_user_result_0", R.layout.activity_add_user_result);
      sKeys.put("layout/activity_agreement_policy_0", R.layout.activity_agreement_policy);
      sKeys.put("layout/activity_app_legal_info_0", R.layout.activity_app_legal_info);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_deregister_account_0", R.layout.activity_deregister_account);
      sKeys.put("layout/activity_device_admin_0", R.layout.activity_device_admin);
      sKeys.put("layout/activity_device_auto_answer_settings_0", R.layout.activity_device_auto_answer_settings);
      sKeys.put("layout/activity_device_check_upgrade_0", R.layout.activity_device_check_upgrade);
      sKeys.put("layout/activity_device_contacts_0", R.layout.activity_device_contacts);
      sKeys.put("layout/activity_device_groups_sorting_0", R.layout.activity_device_groups_sorting);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_device_legal_info_0", R.layout.activity_device_legal_info);
      sKeys.put("layout/activity_device_manager_0", R.layout.activity_device_manager);
      sKeys.put("layout/activity_device_qrcode_0", R.layout.activity_device_qrcode);
      sKeys.put("layout/activity_device_reset_0", R.layout.activity_device_reset);
      sKeys.put("layout/activity_device_settings_0", R.layout.activity_device_settings);
      sKeys.put("layout/activity_group_create_0", R.layout.activity_group_create);
      sKeys.put("layout/activity_group_member_select_0", R.layout.activity_group_member_select);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_elderly_0", R.layout.activity_login_elderly);
      sKeys.put("layout/activity_member_add_0", R.layout.activity_member_add);
      sKeys.put("layout/activity_member_info_edit_0", R.layout.activity_member_info_edit);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_mine_settings_0", R.layout.activity_mine_settings);
      sKeys.put("layout/activity_my_device_groups_0", R.layout.activity_my_device_groups);
      sKeys.put("layout/activity_new_device_add_0", R.layout.activity_new_device_add);
      sKeys.put("layout/activity_passive_call_wait_0", R.layout.activity_passive_call_wait);
      sKeys.put("layout/activity_phone_number_invite_0", R.layout.activity_phone_number_invite);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_devices_selector_0", R.layout.dialog_devices_selector);
      sKeys.put("layout/dialog_family_group_more_0", R.layout.dialog_family_group_more);
      sKeys.put("layout/dialog_fragment_modify_name_0", R.layout.dialog_fragment_modify_name);
      sKeys.put("layout/fragment_deregister_account_0", R.layout.fragment_deregister_account);
      sKeys.put("layout/fragment_deregister_account_success_0", R.layout.fragment_deregister_account_success);
      sKeys.put("layout/fragment_device_check_upgrade_0", R.layout.fragment_device_check_upgrade);
      sKeys.put("layout/fragment_device_updating_0", R.layout.fragment_device_updating);
      sKeys.put("layout/fragment_family_group_list_0", R.layout.fragment_family_group_list);
      sKeys.put("layout/fragment_full_screen_dialog_0", R.layout.fragment_full_screen_dialog);
      sKeys.put("layout/fragment_group_member_to_invite_list_0", R.layout.fragment_group_member_to_invite_list);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_reset_device_0", R.layout.fragment_reset_device);
      sKeys.put("layout/fragment_reset_device_success_0", R.layout.fragment_reset_device_success);
      sKeys.put("layout/fragment_scan_invite_device_user_0", R.layout.fragment_scan_invite_device_user);
      sKeys.put("layout/item_active_call_wait_member_0", R.layout.item_active_call_wait_member);
      sKeys.put("layout/item_auto_answer_settings_0", R.layout.item_auto_answer_settings);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_admin_0", R.layout.item_device_admin);
      sKeys.put("layout/item_device_contacts_group_header_0", R.layout.item_device_contacts_group_header);
      sKeys.put("layout/item_device_contacts_member_0", R.layout.item_device_contacts_member);
      sKeys.put("layout/item_device_groups_sorting_0", R.layout.item_device_groups_sorting);
      sKeys.put("layout/item_family_0", R.layout.item_family);
      sKeys.put("layout/item_gallery_member_0", R.layout.item_gallery_member);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_group_member_0", R.layout.item_group_member);
      sKeys.put("layout/item_group_member_footer_0", R.layout.item_group_member_footer);
      sKeys.put("layout/item_local_view_0", R.layout.item_local_view);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_my_groups_0", R.layout.item_my_groups);
      sKeys.put("layout/item_passive_call_wait_member_0", R.layout.item_passive_call_wait_member);
      sKeys.put("layout/item_remote_gallery_view_0", R.layout.item_remote_gallery_view);
      sKeys.put("layout/layout_device_bind_failure_0", R.layout.layout_device_bind_failure);
      sKeys.put("layout/layout_device_bind_success_0", R.layout.layout_device_bind_success);
      sKeys.put("layout/layout_home_0", R.layout.layout_home);
      sKeys.put("layout/layout_privacy_read_0", R.layout.layout_privacy_read);
      sKeys.put("layout/layout_relation_state_loading_0", R.layout.layout_relation_state_loading);
      sKeys.put("layout/layout_wait_device_reply_0", R.layout.layout_wait_device_reply);
      // The last of 69 entries, one for each LAYOUT_ constant and each put in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/popup_center_privacy_statement_0", R.layout.popup_center_privacy_statement);
    }
  }
}
