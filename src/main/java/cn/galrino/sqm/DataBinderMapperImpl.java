/*
 * Maps Android layout resource ids and view tags to concrete binding classes for 65 layouts, and
 * maps small binding-variable ids to their names. A getDataBinder call first turns the resource id
 * into a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch
 * methods by that number, and the chosen case checks the root view's tag before constructing the
 * matching BindingImpl. getLayoutId runs the reverse path, from a tag string back to a resource
 * id, and convertBrIdToString reads the name table. All tables are static and filled by static
 * initializers, so no setup call is needed before any lookup.
 */
package cn.galrino.sqm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.databinding.ActivityAlipaySettingBindingImpl;
import cn.galrino.sqm.databinding.ActivityContactBindingImpl;
import cn.galrino.sqm.databinding.ActivityDailyRankBindingImpl;
import cn.galrino.sqm.databinding.ActivityForgetBindingImpl;
import cn.galrino.sqm.databinding.ActivityJhwebBindingImpl;
import cn.galrino.sqm.databinding.ActivityNotifyBindingImpl;
import cn.galrino.sqm.databinding.ActivityOrderBindingImpl;
import cn.galrino.sqm.databinding.ActivityOrderDetailBindingImpl;
import cn.galrino.sqm.databinding.ActivityPhoneSetBindingImpl;
import cn.galrino.sqm.databinding.ActivitySearchBindingImpl;
import cn.galrino.sqm.databinding.ActivityShareBindingImpl;
import cn.galrino.sqm.databinding.ActivityShareGoodsBindingImpl;
import cn.galrino.sqm.databinding.ActivityTaskCartBindingImpl;
import cn.galrino.sqm.databinding.ActivityTaskDetailBindingImpl;
import cn.galrino.sqm.databinding.ActivityTestBindingImpl;
import cn.galrino.sqm.databinding.ActivityTljCreateBindingImpl;
import cn.galrino.sqm.databinding.ActivityTljHistoryAcitivityBindingImpl;
import cn.galrino.sqm.databinding.ActivityTopicGoodsBindingImpl;
import cn.galrino.sqm.databinding.ActivityViewTestBindingImpl;
import cn.galrino.sqm.databinding.ActivityVipCenterBindingImpl;
import cn.galrino.sqm.databinding.DialogDailySignInBindingImpl;
import cn.galrino.sqm.databinding.DialogSharedCodeBindingImpl;
import cn.galrino.sqm.databinding.EntryItemBindingImpl;
import cn.galrino.sqm.databinding.FragmentArticleShareBindingImpl;
import cn.galrino.sqm.databinding.FragmentBalanceBindingImpl;
import cn.galrino.sqm.databinding.FragmentCashierBindingImpl;
import cn.galrino.sqm.databinding.FragmentChatBindingImpl;
import cn.galrino.sqm.databinding.FragmentChatListBindingImpl;
import cn.galrino.sqm.databinding.FragmentEntryPanelBindingImpl;
import cn.galrino.sqm.databinding.FragmentGoodsListBindingImpl;
import cn.galrino.sqm.databinding.FragmentHomeBindingImpl;
import cn.galrino.sqm.databinding.FragmentIncomeBindingImpl;
import cn.galrino.sqm.databinding.FragmentLoginBindingImpl;
import cn.galrino.sqm.databinding.FragmentNotifyBindingImpl;
import cn.galrino.sqm.databinding.FragmentOrderBindingImpl;
import cn.galrino.sqm.databinding.FragmentOrderDetailBindingImpl;
import cn.galrino.sqm.databinding.FragmentPersonalBindingImpl;
import cn.galrino.sqm.databinding.FragmentPhoneBindBindingImpl;
import cn.galrino.sqm.databinding.FragmentPrivateChatBindingImpl;
import cn.galrino.sqm.databinding.FragmentRegisterBindingImpl;
import cn.galrino.sqm.databinding.FragmentSettingBindingImpl;
import cn.galrino.sqm.databinding.FragmentStaffListBindingImpl;
import cn.galrino.sqm.databinding.FragmentTaskCartBindingImpl;
import cn.galrino.sqm.databinding.FragmentTaskShareBindingImpl;
import cn.galrino.sqm.databinding.FragmentTbActivityBindingImpl;
import cn.galrino.sqm.databinding.FragmentTestBindingImpl;
import cn.galrino.sqm.databinding.FragmentTljCreateBindingImpl;
import cn.galrino.sqm.databinding.FragmentWebDetailBindingImpl;
import cn.galrino.sqm.databinding.FragmentWithdrawSubmitBindingImpl;
import cn.galrino.sqm.databinding.GoodsDetailFragmentBindingImpl;
import cn.galrino.sqm.databinding.ItemActivityEntryBindingImpl;
import cn.galrino.sqm.databinding.ItemChatBindingImpl;
import cn.galrino.sqm.databinding.ItemEmojiBindingImpl;
import cn.galrino.sqm.databinding.ItemEntryFragmentBindingImpl;
import cn.galrino.sqm.databinding.ItemMenuBindingImpl;
import cn.galrino.sqm.databinding.ItemMsgImgReceiveBindingImpl;
import cn.galrino.sqm.databinding.ItemMsgImgSendBindingImpl;
import cn.galrino.sqm.databinding.ItemMsgLeftBindingImpl;
import cn.galrino.sqm.databinding.ItemMsgRightBindingImpl;
import cn.galrino.sqm.databinding.ItemMsgTxtReceiveBindingImpl;
import cn.galrino.sqm.databinding.ItemMsgTxtSendBindingImpl;
import cn.galrino.sqm.databinding.ItemSearchBindingImpl;
import cn.galrino.sqm.databinding.ItemTljHistoryBindingImpl;
import cn.galrino.sqm.databinding.LayoutBannerBindingImpl;
import cn.galrino.sqm.databinding.RankListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, whose overridden methods are the only public entry points here. The
 * class declares no instance fields, so every instance reads the same static tables and behaves
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 65 without gaps, in the same order as the imports and
   * the lookup puts. Starting at 1 matters because SparseIntArray.get returns 0 for an absent key,
   * so 0 can only mean that a resource id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYALIPAYSETTING = 1;

  private static final int LAYOUT_ACTIVITYCONTACT = 2;

  private static final int LAYOUT_ACTIVITYDAILYRANK = 3;

  private static final int LAYOUT_ACTIVITYFORGET = 4;

  private static final int LAYOUT_ACTIVITYJHWEB = 5;

  private static final int LAYOUT_ACTIVITYNOTIFY = 6;

  private static final int LAYOUT_ACTIVITYORDER = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYPHONESET = 9;

  private static final int LAYOUT_ACTIVITYSEARCH = 10;

  private static final int LAYOUT_ACTIVITYSHARE = 11;

  private static final int LAYOUT_ACTIVITYSHAREGOODS = 12;

  private static final int LAYOUT_ACTIVITYTASKCART = 13;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 14;

  private static final int LAYOUT_ACTIVITYTEST = 15;

  private static final int LAYOUT_ACTIVITYTLJCREATE = 16;

  private static final int LAYOUT_ACTIVITYTLJHISTORYACITIVITY = 17;

  private static final int LAYOUT_ACTIVITYTOPICGOODS = 18;

  private static final int LAYOUT_ACTIVITYVIEWTEST = 19;

  private static final int LAYOUT_ACTIVITYVIPCENTER = 20;

  private static final int LAYOUT_DIALOGDAILYSIGNIN = 21;

  private static final int LAYOUT_DIALOGSHAREDCODE = 22;

  private static final int LAYOUT_ENTRYITEM = 23;

  private static final int LAYOUT_FRAGMENTARTICLESHARE = 24;

  private static final int LAYOUT_FRAGMENTBALANCE = 25;

  private static final int LAYOUT_FRAGMENTCASHIER = 26;

  private static final int LAYOUT_FRAGMENTCHAT = 27;

  private static final int LAYOUT_FRAGMENTCHATLIST = 28;

  private static final int LAYOUT_FRAGMENTENTRYPANEL = 29;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTINCOME = 32;

  private static final int LAYOUT_FRAGMENTLOGIN = 33;

  private static final int LAYOUT_FRAGMENTNOTIFY = 34;

  private static final int LAYOUT_FRAGMENTORDER = 35;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 36;

  private static final int LAYOUT_FRAGMENTPERSONAL = 37;

  private static final int LAYOUT_FRAGMENTPHONEBIND = 38;

  private static final int LAYOUT_FRAGMENTPRIVATECHAT = 39;

  private static final int LAYOUT_FRAGMENTREGISTER = 40;

  private static final int LAYOUT_FRAGMENTSETTING = 41;

  private static final int LAYOUT_FRAGMENTSTAFFLIST = 42;

  private static final int LAYOUT_FRAGMENTTASKCART = 43;

  private static final int LAYOUT_FRAGMENTTASKSHARE = 44;

  private static final int LAYOUT_FRAGMENTTBACTIVITY = 45;

  private static final int LAYOUT_FRAGMENTTEST = 46;

  private static final int LAYOUT_FRAGMENTTLJCREATE = 47;

  private static final int LAYOUT_FRAGMENTWEBDETAIL = 48;

  private static final int LAYOUT_FRAGMENTWITHDRAWSUBMIT = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, because getDataBinder computes
   * (50 - 1) / 50 = 0 for it.
   */
  private static final int LAYOUT_GOODSDETAILFRAGMENT = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. A
   * constant that moves across this boundary needs its switch case moved to the other method as
   * well. Otherwise getDataBinder routes it to a method with no matching case, and that method
   * returns null.
   */
  private static final int LAYOUT_ITEMACTIVITYENTRY = 51;

  private static final int LAYOUT_ITEMCHAT = 52;

  private static final int LAYOUT_ITEMEMOJI = 53;

  private static final int LAYOUT_ITEMENTRYFRAGMENT = 54;

  private static final int LAYOUT_ITEMMENU = 55;

  private static final int LAYOUT_ITEMMSGIMGRECEIVE = 56;

  private static final int LAYOUT_ITEMMSGIMGSEND = 57;

  private static final int LAYOUT_ITEMMSGLEFT = 58;

  private static final int LAYOUT_ITEMMSGRIGHT = 59;

  private static final int LAYOUT_ITEMMSGTXTRECEIVE = 60;

  private static final int LAYOUT_ITEMMSGTXTSEND = 61;

  private static final int LAYOUT_ITEMSEARCH = 62;

  private static final int LAYOUT_ITEMTLJHISTORY = 63;

  private static final int LAYOUT_LAYOUTBANNER = 64;

  /**
   * Highest internal number, and (65 - 1) / 50 = 1 keeps it in the second method. A number of 101
   * would give (101 - 1) / 50 = 2, a value that getDataBinder's dispatch switch has no case for.
   */
  private static final int LAYOUT_RANKLISTFRAGMENT = 65;

  /**
   * Maps an R.layout resource id to its internal number. The capacity of 65 matches the number of
   * puts below. It is only a size hint, so further entries can still be added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call reads it. Each put pairs one layout resource with the constant of matching name. A
    // layout without a put here resolves to 0, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_alipay_setting, LAYOUT_ACTIVITYALIPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_daily_rank, LAYOUT_ACTIVITYDAILYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_jhweb, LAYOUT_ACTIVITYJHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_phone_set, LAYOUT_ACTIVITYPHONESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_share_goods, LAYOUT_ACTIVITYSHAREGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_task_cart, LAYOUT_ACTIVITYTASKCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_tlj_create, LAYOUT_ACTIVITYTLJCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_tlj_history_acitivity, LAYOUT_ACTIVITYTLJHISTORYACITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_topic_goods, LAYOUT_ACTIVITYTOPICGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_view_test, LAYOUT_ACTIVITYVIEWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.dialog_daily_sign_in, LAYOUT_DIALOGDAILYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.dialog_shared_code, LAYOUT_DIALOGSHAREDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.entry_item, LAYOUT_ENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_article_share, LAYOUT_FRAGMENTARTICLESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_cashier, LAYOUT_FRAGMENTCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_entry_panel, LAYOUT_FRAGMENTENTRYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_notify, LAYOUT_FRAGMENTNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_phone_bind, LAYOUT_FRAGMENTPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_private_chat, LAYOUT_FRAGMENTPRIVATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_staff_list, LAYOUT_FRAGMENTSTAFFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_task_cart, LAYOUT_FRAGMENTTASKCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_task_share, LAYOUT_FRAGMENTTASKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_tb_activity, LAYOUT_FRAGMENTTBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_tlj_create, LAYOUT_FRAGMENTTLJCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_web_detail, LAYOUT_FRAGMENTWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.fragment_withdraw_submit, LAYOUT_FRAGMENTWITHDRAWSUBMIT);
    // goods_detail_fragment gets 50, the last number handled by the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.goods_detail_fragment, LAYOUT_GOODSDETAILFRAGMENT);
    // item_activity_entry gets 51, which opens the block of numbers handled by the second switch
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_activity_entry, LAYOUT_ITEMACTIVITYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_entry_fragment, LAYOUT_ITEMENTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_msg_img_receive, LAYOUT_ITEMMSGIMGRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_msg_img_send, LAYOUT_ITEMMSGIMGSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_msg_left, LAYOUT_ITEMMSGLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_msg_right, LAYOUT_ITEMMSGRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_msg_txt_receive, LAYOUT_ITEMMSGTXTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_msg_txt_send, LAYOUT_ITEMMSGTXTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.item_tlj_history, LAYOUT_ITEMTLJHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    // Last pair, leaving 65 keys, one for each internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galrino.sqm.R.layout.rank_list_fragment, LAYOUT_RANKLISTFRAGMENT);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. The caller has already rejected a null
   * tag. Each case compares the tag with the one string expected for its layout, then either
   * constructs the binding from component and view or throws. The component argument is passed
   * straight through to the constructor unchanged.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Every case has this shape. The expected tag is "layout/" plus the layout name plus "_0",
      // the same string InnerLayoutIdLookup uses as the key for that layout.
      case  LAYOUT_ACTIVITYALIPAYSETTING: {
        // equals is called on the literal, not on tag, so a tag that is not a String simply fails
        // the match instead of raising a cast error.
        if ("layout/activity_alipay_setting_0".equals(tag)) {
          return new ActivityAlipaySettingBindingImpl(component, view);
        }
        // A root view whose tag belongs to another layout, or is not a String, ends here. The
        // message includes the received tag. For example, a root tagged
        // "layout/activity_contact_0" passed with the activity_alipay_setting id reports that
        // contact string.
        throw new IllegalArgumentException("The tag for activity_alipay_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACT: {
        if ("layout/activity_contact_0".equals(tag)) {
          return new ActivityContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYRANK: {
        if ("layout/activity_daily_rank_0".equals(tag)) {
          return new ActivityDailyRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGET: {
        if ("layout/activity_forget_0".equals(tag)) {
          return new ActivityForgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJHWEB: {
        if ("layout/activity_jhweb_0".equals(tag)) {
          return new ActivityJhwebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jhweb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFY: {
        if ("layout/activity_notify_0".equals(tag)) {
          return new ActivityNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONESET: {
        if ("layout/activity_phone_set_0".equals(tag)) {
          return new ActivityPhoneSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREGOODS: {
        if ("layout/activity_share_goods_0".equals(tag)) {
          return new ActivityShareGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCART: {
        if ("layout/activity_task_cart_0".equals(tag)) {
          return new ActivityTaskCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAIL: {
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new ActivityTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTLJCREATE: {
        if ("layout/activity_tlj_create_0".equals(tag)) {
          return new ActivityTljCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tlj_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTLJHISTORYACITIVITY: {
        if ("layout/activity_tlj_history_acitivity_0".equals(tag)) {
          return new ActivityTljHistoryAcitivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tlj_history_acitivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICGOODS: {
        if ("layout/activity_topic_goods_0".equals(tag)) {
          return new ActivityTopicGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWTEST: {
        if ("layout/activity_view_test_0".equals(tag)) {
          return new ActivityViewTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPCENTER: {
        if ("layout/activity_vip_center_0".equals(tag)) {
          return new ActivityVipCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAILYSIGNIN: {
        if ("layout/dialog_daily_sign_in_0".equals(tag)) {
          return new DialogDailySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREDCODE: {
        if ("layout/dialog_shared_code_0".equals(tag)) {
          return new DialogSharedCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shared_code is invalid. Received: " + tag);
      }
      // entry_item falls in this first method because the split follows the numeric order of the
      // constants, not the name prefixes.
      case  LAYOUT_ENTRYITEM: {
        if ("layout/entry_item_0".equals(tag)) {
          return new EntryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for entry_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLESHARE: {
        if ("layout/fragment_article_share_0".equals(tag)) {
          return new FragmentArticleShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALANCE: {
        if ("layout/fragment_balance_0".equals(tag)) {
          return new FragmentBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHIER: {
        if ("layout/fragment_cashier_0".equals(tag)) {
          return new FragmentCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTRYPANEL: {
        if ("layout/fragment_entry_panel_0".equals(tag)) {
          return new FragmentEntryPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entry_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSLIST: {
        if ("layout/fragment_goods_list_0".equals(tag)) {
          return new FragmentGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOME: {
        if ("layout/fragment_income_0".equals(tag)) {
          return new FragmentIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFY: {
        if ("layout/fragment_notify_0".equals(tag)) {
          return new FragmentNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEBIND: {
        if ("layout/fragment_phone_bind_0".equals(tag)) {
          return new FragmentPhoneBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATECHAT: {
        if ("layout/fragment_private_chat_0".equals(tag)) {
          return new FragmentPrivateChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFLIST: {
        if ("layout/fragment_staff_list_0".equals(tag)) {
          return new FragmentStaffListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCART: {
        if ("layout/fragment_task_cart_0".equals(tag)) {
          return new FragmentTaskCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSHARE: {
        if ("layout/fragment_task_share_0".equals(tag)) {
          return new FragmentTaskShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTBACTIVITY: {
        if ("layout/fragment_tb_activity_0".equals(tag)) {
          return new FragmentTbActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tb_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTLJCREATE: {
        if ("layout/fragment_tlj_create_0".equals(tag)) {
          return new FragmentTljCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tlj_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBDETAIL: {
        if ("layout/fragment_web_detail_0".equals(tag)) {
          return new FragmentWebDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWSUBMIT: {
        if ("layout/fragment_withdraw_submit_0".equals(tag)) {
          return new FragmentWithdrawSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_submit is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method handles. Numbers from 51 up never reach it, because
      // getDataBinder routes them by (id - 1) / 50.
      case  LAYOUT_GOODSDETAILFRAGMENT: {
        if ("layout/goods_detail_fragment_0".equals(tag)) {
          return new GoodsDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_detail_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder sends this method only numbers 1
    // to 50 from the table, and each of those has a case.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 through 65. It uses the same tag comparison and the
   * same exception on a mismatch as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51 is the first value that (id - 1) / 50 sends to this method.
      case  LAYOUT_ITEMACTIVITYENTRY: {
        if ("layout/item_activity_entry_0".equals(tag)) {
          return new ItemActivityEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTRYFRAGMENT: {
        if ("layout/item_entry_fragment_0".equals(tag)) {
          return new ItemEntryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_entry_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGIMGRECEIVE: {
        if ("layout/item_msg_img_receive_0".equals(tag)) {
          return new ItemMsgImgReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_img_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGIMGSEND: {
        if ("layout/item_msg_img_send_0".equals(tag)) {
          return new ItemMsgImgSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_img_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGLEFT: {
        if ("layout/item_msg_left_0".equals(tag)) {
          return new ItemMsgLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGRIGHT: {
        if ("layout/item_msg_right_0".equals(tag)) {
          return new ItemMsgRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGTXTRECEIVE: {
        if ("layout/item_msg_txt_receive_0".equals(tag)) {
          return new ItemMsgTxtReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_txt_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGTXTSEND: {
        if ("layout/item_msg_txt_send_0".equals(tag)) {
          return new ItemMsgTxtSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_txt_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTLJHISTORY: {
        if ("layout/item_tlj_history_0".equals(tag)) {
          return new ItemTljHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tlj_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      // Number 65 is the highest internal number in the table and the last case here.
      case  LAYOUT_RANKLISTFRAGMENT: {
        if ("layout/rank_list_fragment_0".equals(tag)) {
          return new RankListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_list_fragment is invalid. Received: " + tag);
      }
    }
    // Numbers 66 to 100 would also be routed here by the division and would fall through to this
    // null. None of them is in the lookup table.
    return null;
  }

  /**
   * Main lookup. It resolves layoutId to an internal number, requires the root view to carry a
   * tag, and dispatches to one of two switch methods in blocks of 50. It returns null for a layout
   * this mapper does not know. It throws for a known layout whose root view has no tag or the
   * wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent, which is why the internal numbers start
    // at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check entirely, so an untagged view with a foreign layout id
    // gets null back rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with a null tag is an error rather than a null result, so callers can tell
      // it apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50: 1 to 50 give 0, and 51 to 100 give
      // 1. For example, fragment_home is 31 and (31 - 1) / 50 = 0, while item_search is 62 and (62
      // - 1) / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 covers numbers 1 to 50, from activity_alipay_setting through
          // goods_detail_fragment.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers numbers 51 to 65, from item_activity_entry through rank_list_fragment.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for any block index other than 0 or 1, which none of the 65
    // table numbers produces.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. A null or empty array returns null
   * at once. For a known layout only views[0] is examined, and a null tag there throws. Every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read below, so an empty array cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, where 0 means the layout is not in the table
    // and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any later views in the array are never
      // looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known layouts whose first view has a non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_chat_0" to R.layout.item_chat. It
   * returns 0 for null and for any tag not in InnerLayoutIdLookup. That includes a known layout
   * name with a different suffix, such as "_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so a null tag would still produce 0 through the map. This early
    // return simply skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that holder class and runs its static block.
    // getDataBinder never reads this table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a small id: 3 gives "entry" and 0 gives "_all". Ids outside 0 to
   * 7 return null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table. The value is returned without any
    // null check, so callers receive null for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that are consulted alongside this one. Here that is a single instance
   * of the androidx base adapters mapper. Each call creates a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested static class, its table is
   * built when the class is first used, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight names put below, for ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all" and sits in the same table as the named variables, so id 0 also
      // resolves to a string.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityInfo");
      sKeys.put(2, "chatVM");
      sKeys.put(3, "entry");
      sKeys.put(4, "eventListener");
      sKeys.put(5, "position");
      sKeys.put(6, "sqmMsg");
      // Highest id is 7; convertBrIdToString returns null for 8 and above.
      sKeys.put(7, "textWatcher");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It is the inverse of the tag literals
   * tested in the two switch methods. Like InnerBrLookup, it is filled on first use rather than
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 65 up to a 128-slot table. With the default 0.75 load factor
     * that allows 96 entries, so the 65 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key repeats the exact literal checked in the matching switch case. If the two strings
      // differ, getLayoutId and getDataBinder disagree about the same tagged view.
      sKeys.put("layout/activity_alipay_setting_0", cn.galrino.sqm.R.layout.activity_alipay_setting);
      sKeys.put("layout/activity_contact_0", cn.galrino.sqm.R.layout.activity_contact);
      sKeys.put("layout/activity_daily_rank_0", cn.galrino.sqm.R.layout.activity_daily_rank);
      sKeys.put("layout/activity_forget_0", cn.galrino.sqm.R.layout.activity_forget);
      sKeys.put("layout/activity_jhweb_0", cn.galrino.sqm.R.layout.activity_jhweb);
      sKeys.put("layout/activity_notify_0", cn.galrino.sqm.R.layout.activity_notify);
      sKeys.put("layout/activity_order_0", cn.galrino.sqm.R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", cn.galrino.sqm.R.layout.activity_order_detail);
      sKeys.put("layout/activity_phone_set_0", cn.galrino.sqm.R.layout.activity_phone_set);
      sKeys.put("layout/activity_search_0", cn.galrino.sqm.R.layout.activity_search);
      sKeys.put("layout/activity_share_0", cn.galrino.sqm.R.layout.activity_share);
      sKeys.put("layout/activity_share_goods_0", cn.galrino.sqm.R.layout.activity_share_goods);
      sKeys.put("layout/activity_task_cart_0", cn.galrino.sqm.R.layout.activity_task_cart);
      sKeys.put("layout/activity_task_detail_0", cn.galrino.sqm.R.layout.activity_task_detail);
      sKeys.put("layout/activity_test_0", cn.galrino.sqm.R.layout.activity_test);
      sKeys.put("layout/activity_tlj_create_0", cn.galrino.sqm.R.layout.activity_tlj_create);
      sKeys.put("layout/activity_tlj_history_acitivity_0", cn.galrino.sqm.R.layout.activity_tlj_history_acitivity);
      sKeys.put("layout/activity_topic_goods_0", cn.galrino.sqm.R.layout.activity_topic_goods);
      sKeys.put("layout/activity_view_test_0", cn.galrino.sqm.R.layout.activity_view_test);
      sKeys.put("layout/activity_vip_center_0", cn.galrino.sqm.R.layout.activity_vip_center);
      sKeys.put("layout/dialog_daily_sign_in_0", cn.galrino.sqm.R.layout.dialog_daily_sign_in);
      sKeys.put("layout/dialog_shared_code_0", cn.galrino.sqm.R.layout.dialog_shared_code);
      sKeys.put("layout/entry_item_0", cn.galrino.sqm.R.layout.entry_item);
      sKeys.put("layout/fragment_article_share_0", cn.galrino.sqm.R.layout.fragment_article_share);
      sKeys.put("layout/fragment_balance_0", cn.galrino.sqm.R.layout.fragment_balance);
      sKeys.put("layout/fragment_cashier_0", cn.galrino.sqm.R.layout.fragment_cashier);
      sKeys.put("layout/fragment_chat_0", cn.galrino.sqm.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", cn.galrino.sqm.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_entry_panel_0", cn.galrino.sqm.R.layout.fragment_entry_panel);
      sKeys.put("layout/fragment_goods_list_0", cn.galrino.sqm.R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_home_0", cn.galrino.sqm.R.layout.fragment_home);
      sKeys.put("layout/fragment_income_0", cn.galrino.sqm.R.layout.fragment_income);
      sKeys.put("layout/fragment_login_0", cn.galrino.sqm.R.layout.fragment_login);
      sKeys.put("layout/fragment_notify_0", cn.galrino.sqm.R.layout.fragment_notify);
      sKeys.put("layout/fragment_order_0", cn.galrino.sqm.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_detail_0", cn.galrino.sqm.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_personal_0", cn.galrino.sqm.R.layout.fragment_personal);
      sKeys.put("layout/fragment_phone_bind_0", cn.galrino.sqm.R.layout.fragment_phone_bind);
      sKeys.put("layout/fragment_private_chat_0", cn.galrino.sqm.R.layout.fragment_private_chat);
      sKeys.put("layout/fragment_register_0", cn.galrino.sqm.R.layout.fragment_register);
      sKeys.put("layout/fragment_setting_0", cn.galrino.sqm.R.layout.fragment_setting);
      sKeys.put("layout/fragment_staff_list_0", cn.galrino.sqm.R.layout.fragment_staff_list);
      sKeys.put("layout/fragment_task_cart_0", cn.galrino.sqm.R.layout.fragment_task_cart);
      sKeys.put("layout/fragment_task_share_0", cn.galrino.sqm.R.layout.fragment_task_share);
      sKeys.put("layout/fragment_tb_activity_0", cn.galrino.sqm.R.layout.fragment_tb_activity);
      sKeys.put("layout/fragment_test_0", cn.galrino.sqm.R.layout.fragment_test);
      sKeys.put("layout/fragment_tlj_create_0", cn.galrino.sqm.R.layout.fragment_tlj_create);
      sKeys.put("layout/fragment_web_detail_0", cn.galrino.sqm.R.layout.fragment_web_detail);
      sKeys.put("layout/fragment_withdraw_submit_0", cn.galrino.sqm.R.layout.fragment_withdraw_submit);
      sKeys.put("layout/goods_detail_fragment_0", cn.galrino.sqm.R.layout.goods_detail_fragment);
      sKeys.put("layout/item_activity_entry_0", cn.galrino.sqm.R.layout.item_activity_entry);
      sKeys.put("layout/item_chat_0", cn.galrino.sqm.R.layout.item_chat);
      sKeys.put("layout/item_emoji_0", cn.galrino.sqm.R.layout.item_emoji);
      sKeys.put("layout/item_entry_fragment_0", cn.galrino.sqm.R.layout.item_entry_fragment);
      sKeys.put("layout/item_menu_0", cn.galrino.sqm.R.layout.item_menu);
      sKeys.put("layout/item_msg_img_receive_0", cn.galrino.sqm.R.layout.item_msg_img_receive);
      sKeys.put("layout/item_msg_img_send_0", cn.galrino.sqm.R.layout.item_msg_img_send);
      sKeys.put("layout/item_msg_left_0", cn.galrino.sqm.R.layout.item_msg_left);
      sKeys.put("layout/item_msg_right_0", cn.galrino.sqm.R.layout.item_msg_right);
      sKeys.put("layout/item_msg_txt_receive_0", cn.galrino.sqm.R.layout.item_msg_txt_receive);
      sKeys.put("layout/item_msg_txt_send_0", cn.galrino.sqm.R.layout.item_msg_txt_send);
      sKeys.put("layout/item_search_0", cn.galrino.sqm.R.layout.item_search);
      sKeys.put("layout/item_tlj_history_0", cn.galrino.sqm.R.layout.item_tlj_history);
      sKeys.put("layout/layout_banner_0", cn.galrino.sqm.R.layout.layout_banner);
      // Last of the 65 entries, one for each internal layout number and each R.layout key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/rank_list_fragment_0", cn.galrino.sqm.R.layout.rank_list_fragment);
    }
  }
}
