/*
 * Maps Android data binding layout resources to the binding classes that wrap their views, and
 * maps the string tags on those views back to layout ids. getDataBinder takes a layout id and a
 * root view. It checks that the view's tag is the exact string expected for that layout, then
 * builds the matching binding over the view with the supplied component. getLayoutId does the
 * reverse lookup from a tag string to the same layout id, so the two switches must list the same
 * layouts with the same tag strings. convertBrIdToString looks up a small integer id in a
 * one-element name table, and no instance state is kept.
 */
package android.databinding;

import android.view.View;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.ActivityAnswerWrittenWordsBinding;
import net.caldetia.pro.databinding.ActivityAuthenticationBinding;
import net.caldetia.pro.databinding.ActivityBlushDeatilBinding;
import net.caldetia.pro.databinding.ActivityBlushReplyBinding;
import net.caldetia.pro.databinding.ActivityBlushWrittenWordsBinding;
import net.caldetia.pro.databinding.ActivityConsultListBinding;
import net.caldetia.pro.databinding.ActivityConsultRefuseBinding;
import net.caldetia.pro.databinding.ActivityLeaveWordBinding;
import net.caldetia.pro.databinding.ActivityLoginBinding;
import net.caldetia.pro.databinding.ActivityMainBinding;
import net.caldetia.pro.databinding.ActivityMessageBinding;
import net.caldetia.pro.databinding.ActivityMyAnswerBinding;
import net.caldetia.pro.databinding.ActivitySettingBinding;
import net.caldetia.pro.databinding.ActivityShareDataDisplayImgBinding;
import net.caldetia.pro.databinding.ActivityUserBlushBinding;
import net.caldetia.pro.databinding.ActivityWithDrawBinding;
import net.caldetia.pro.databinding.ActivityWithDrawRecordBinding;
import net.caldetia.pro.databinding.AlertViewLayoutBinding;
import net.caldetia.pro.databinding.AnswerFragmentLayoutBinding;
import net.caldetia.pro.databinding.AnswerItemBinding;
import net.caldetia.pro.databinding.AppUploadLayoutBinding;
import net.caldetia.pro.databinding.BaselayoutBinding;
import net.caldetia.pro.databinding.BaseviewpagerLayoutBinding;
import net.caldetia.pro.databinding.BlushFragmentLayoutBinding;
import net.caldetia.pro.databinding.BlushMorePoplayoutBinding;
import net.caldetia.pro.databinding.CommonDialogBinding;
import net.caldetia.pro.databinding.ConsultationFragmentLayoutBinding;
import net.caldetia.pro.databinding.CustomerFragmentLayoutBinding;
import net.caldetia.pro.databinding.DetailOrderPoplayoutBinding;
import net.caldetia.pro.databinding.DialogAddLinkBinding;
import net.caldetia.pro.databinding.DialogChatCommentBinding;
import net.caldetia.pro.databinding.FragmentBaseRefreshLayoutBinding;
import net.caldetia.pro.databinding.FragmentBlushAudioBinding;
import net.caldetia.pro.databinding.FragmentUserContentBinding;
import net.caldetia.pro.databinding.FragmentUserHeadBinding;
import net.caldetia.pro.databinding.HeadBlushDetailBinding;
import net.caldetia.pro.databinding.ItemFragmentConsultationBinding;
import net.caldetia.pro.databinding.ItemFragmentListConsultationBinding;
import net.caldetia.pro.databinding.LayoutHeaderBarBinding;
import net.caldetia.pro.databinding.LayoutHeaderTitleBinding;
import net.caldetia.pro.databinding.MeFragmentLayoutBinding;
import net.caldetia.pro.databinding.ProfitFragmentLayoutBinding;
import net.caldetia.pro.databinding.ProgressDialogBinding;
import net.caldetia.pro.databinding.SettingInputDialogLayoutBinding;
import net.caldetia.pro.databinding.TextProgressbarLayoutBinding;

/**
 * Implements the abstract mapper for the layouts imported above. It has no fields, so any instance
 * gives the same answers, and the order in which its methods are called does not change any
 * result.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and initializes nothing, because all mapping data lives in the switch
   * statements and in the static nested lookup table.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for a single-root layout, and its two inputs must agree. layoutId picks
   * the case, and the view's tag must equal that case's tag string. For example,
   * R.layout.activity_login with a view tagged "layout/activity_login_0" yields a new
   * ActivityLoginBinding. The same id with a view tagged "layout/activity_main_0" throws
   * IllegalArgumentException instead, because every case ends in a return or a throw and never
   * falls through to another case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Switching on the resource id compiles only because each R.layout field used as a label is a
    // compile-time constant. Java also rejects duplicate labels, so no two cases can share an id.
    // An id not listed here skips the whole switch and reaches the final return null.
    switch(layoutId) {
      // Each case below repeats one three-step pattern: reject a missing tag, accept only the
      // exact tag string, otherwise reject the tag. Adding a layout needs all three steps, its
      // import, and a matching entry in getLayoutId.
      case  R.layout.activity_answer_written_words:
        // Checking for null first gives a missing tag its own RuntimeException with a fixed
        // message. Without it, the equals call below would just return false and the caller would
        // get the IllegalArgumentException meant for a wrong tag.
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal means a null tag cannot throw NullPointerException on this
        // line. Because getTag returns Object, a tag that is not a String never matches, even if
        // its text is the same.
        if ("layout/activity_answer_written_words_0".equals(view.getTag())) {
          return new ActivityAnswerWrittenWordsBinding(bindingComponent, view);
        }
        // The message includes the received tag, which shows which layout the view actually came
        // from when it disagrees with the layoutId passed in.
        throw new IllegalArgumentException("The tag for activity_answer_written_words is invalid. Received: " + view.getTag());
      case  R.layout.activity_authentication:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_authentication_0".equals(view.getTag())) {
          return new ActivityAuthenticationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + view.getTag());
      // The tag string repeats the layout name character for character. Renaming this layout means
      // changing the R.layout label, this literal, the exception message and the getLayoutId entry
      // together, or this case will throw for every view.
      case  R.layout.activity_blush_deatil:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_blush_deatil_0".equals(view.getTag())) {
          return new ActivityBlushDeatilBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blush_deatil is invalid. Received: " + view.getTag());
      case  R.layout.activity_blush_reply:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_blush_reply_0".equals(view.getTag())) {
          return new ActivityBlushReplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blush_reply is invalid. Received: " + view.getTag());
      case  R.layout.activity_blush_written_words:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_blush_written_words_0".equals(view.getTag())) {
          return new ActivityBlushWrittenWordsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blush_written_words is invalid. Received: " + view.getTag());
      // Each successful call builds a new binding object and nothing is cached. Binding the same
      // view twice therefore produces two distinct binding instances.
      case  R.layout.activity_consult_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_consult_list_0".equals(view.getTag())) {
          return new ActivityConsultListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_list is invalid. Received: " + view.getTag());
      case  R.layout.activity_consult_refuse:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_consult_refuse_0".equals(view.getTag())) {
          return new ActivityConsultRefuseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_refuse is invalid. Received: " + view.getTag());
      case  R.layout.activity_leave_word:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_leave_word_0".equals(view.getTag())) {
          return new ActivityLeaveWordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_leave_word is invalid. Received: " + view.getTag());
      case  R.layout.activity_login:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(view.getTag())) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + view.getTag());
      // A view tagged for another layout, such as "layout/activity_login_0", is rejected here
      // rather than rerouted. The tag only confirms the id; it never selects the binding class.
      case  R.layout.activity_main:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(view.getTag())) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + view.getTag());
      case  R.layout.activity_message:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_message_0".equals(view.getTag())) {
          return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + view.getTag());
      case  R.layout.activity_my_answer:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_answer_0".equals(view.getTag())) {
          return new ActivityMyAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_answer is invalid. Received: " + view.getTag());
      case  R.layout.activity_setting:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setting_0".equals(view.getTag())) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + view.getTag());
      // Tag comparison is case-sensitive. A view tagged "layout/Activity_share_data_display_img_0"
      // reaches the throw below, even though it differs only in one capital letter.
      case  R.layout.activity_share_data_display_img:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_share_data_display_img_0".equals(view.getTag())) {
          return new ActivityShareDataDisplayImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_data_display_img is invalid. Received: " + view.getTag());
      case  R.layout.activity_user_blush:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_blush_0".equals(view.getTag())) {
          return new ActivityUserBlushBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_blush is invalid. Received: " + view.getTag());
      case  R.layout.activity_with_draw:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_with_draw_0".equals(view.getTag())) {
          return new ActivityWithDrawBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + view.getTag());
      case  R.layout.activity_with_draw_record:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_with_draw_record_0".equals(view.getTag())) {
          return new ActivityWithDrawRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_record is invalid. Received: " + view.getTag());
      // The activity_ layouts end above, and the rest follow with identical checks. The order of
      // cases has no effect on which binding is chosen, because each id can appear only once.
      case  R.layout.alert_view_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_view_layout_0".equals(view.getTag())) {
          return new AlertViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_view_layout is invalid. Received: " + view.getTag());
      case  R.layout.answer_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/answer_fragment_layout_0".equals(view.getTag())) {
          return new AnswerFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_fragment_layout is invalid. Received: " + view.getTag());
      case  R.layout.answer_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/answer_item_0".equals(view.getTag())) {
          return new AnswerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_item is invalid. Received: " + view.getTag());
      case  R.layout.app_upload_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/app_upload_layout_0".equals(view.getTag())) {
          return new AppUploadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_upload_layout is invalid. Received: " + view.getTag());
      // Only the exact suffix in the literal is accepted. A view tagged "layout/baselayout_1"
      // reaches the throw below, and getLayoutId also returns 0 for that tag.
      case  R.layout.baselayout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/baselayout_0".equals(view.getTag())) {
          return new BaselayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for baselayout is invalid. Received: " + view.getTag());
      case  R.layout.baseviewpager_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/baseviewpager_layout_0".equals(view.getTag())) {
          return new BaseviewpagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for baseviewpager_layout is invalid. Received: " + view.getTag());
      case  R.layout.blush_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/blush_fragment_layout_0".equals(view.getTag())) {
          return new BlushFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blush_fragment_layout is invalid. Received: " + view.getTag());
      case  R.layout.blush_more_poplayout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/blush_more_poplayout_0".equals(view.getTag())) {
          return new BlushMorePoplayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blush_more_poplayout is invalid. Received: " + view.getTag());
      case  R.layout.common_dialog:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/common_dialog_0".equals(view.getTag())) {
          return new CommonDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + view.getTag());
      case  R.layout.consultation_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/consultation_fragment_layout_0".equals(view.getTag())) {
          return new ConsultationFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consultation_fragment_layout is invalid. Received: " + view.getTag());
      case  R.layout.customer_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/customer_fragment_layout_0".equals(view.getTag())) {
          return new CustomerFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_fragment_layout is invalid. Received: " + view.getTag());
      case  R.layout.detail_order_poplayout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/detail_order_poplayout_0".equals(view.getTag())) {
          return new DetailOrderPoplayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_order_poplayout is invalid. Received: " + view.getTag());
      case  R.layout.dialog_add_link:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_add_link_0".equals(view.getTag())) {
          return new DialogAddLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + view.getTag());
      case  R.layout.dialog_chat_comment:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_chat_comment_0".equals(view.getTag())) {
          return new DialogChatCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_comment is invalid. Received: " + view.getTag());
      // Each binding constructor receives bindingComponent unchanged. This method neither checks
      // it for null nor keeps it, so how a null component is handled is up to the binding class.
      case  R.layout.fragment_base_refresh_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_base_refresh_layout_0".equals(view.getTag())) {
          return new FragmentBaseRefreshLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_refresh_layout is invalid. Received: " + view.getTag());
      case  R.layout.fragment_blush_audio:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_blush_audio_0".equals(view.getTag())) {
          return new FragmentBlushAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blush_audio is invalid. Received: " + view.getTag());
      case  R.layout.fragment_user_content:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_content_0".equals(view.getTag())) {
          return new FragmentUserContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_content is invalid. Received: " + view.getTag());
      case  R.layout.fragment_user_head:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_head_0".equals(view.getTag())) {
          return new FragmentUserHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_head is invalid. Received: " + view.getTag());
      case  R.layout.head_blush_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/head_blush_detail_0".equals(view.getTag())) {
          return new HeadBlushDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_blush_detail is invalid. Received: " + view.getTag());
      case  R.layout.item_fragment_consultation:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_fragment_consultation_0".equals(view.getTag())) {
          return new ItemFragmentConsultationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_consultation is invalid. Received: " + view.getTag());
      case  R.layout.item_fragment_list_consultation:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_fragment_list_consultation_0".equals(view.getTag())) {
          return new ItemFragmentListConsultationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_list_consultation is invalid. Received: " + view.getTag());
      // Layout names that share a prefix, such as layout_header_bar and layout_header_title, are
      // told apart by the full id and the full tag string. Neither check matches on a prefix.
      case  R.layout.layout_header_bar:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_header_bar_0".equals(view.getTag())) {
          return new LayoutHeaderBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_bar is invalid. Received: " + view.getTag());
      case  R.layout.layout_header_title:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_header_title_0".equals(view.getTag())) {
          return new LayoutHeaderTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title is invalid. Received: " + view.getTag());
      case  R.layout.me_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/me_fragment_layout_0".equals(view.getTag())) {
          return new MeFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment_layout is invalid. Received: " + view.getTag());
      case  R.layout.profit_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/profit_fragment_layout_0".equals(view.getTag())) {
          return new ProfitFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profit_fragment_layout is invalid. Received: " + view.getTag());
      case  R.layout.progress_dialog:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/progress_dialog_0".equals(view.getTag())) {
          return new ProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + view.getTag());
      case  R.layout.setting_input_dialog_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/setting_input_dialog_layout_0".equals(view.getTag())) {
          return new SettingInputDialogLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_input_dialog_layout is invalid. Received: " + view.getTag());
      // This is the last listed layout. Adding one means adding its import, its case here and its
      // tag case in getLayoutId; otherwise the round trip from tag to id to binding breaks for
      // that layout.
      case  R.layout.text_progressbar_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/text_progressbar_layout_0".equals(view.getTag())) {
          return new TextProgressbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_progressbar_layout is invalid. Received: " + view.getTag());
    }
    // Reached only for a layout id with no case above, including 0. The caller gets null rather
    // than an exception, so it must check the result before using it.
    return null;
  }

  /**
   * The overload that takes an array of root views returns null for every input. None of these
   * layouts can be bound through an array, and a caller passing one always receives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Converts a view tag back to its layout id, the inverse of the tag check in getDataBinder. For
   * each listed layout, getDataBinder(component, view, getLayoutId(tag)) with a view carrying that
   * tag returns that layout's binding. This holds only while both switches contain identical
   * strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java. A missing tag is therefore
    // handled first and mapped to the same 0 used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive. A tag with extra whitespace or a different suffix falls through to return 0.
    switch(tag) {
      // Example: the tag "layout/activity_answer_written_words_0" returns
      // R.layout.activity_answer_written_words. Passing that id back to getDataBinder with the
      // same tagged view builds an ActivityAnswerWrittenWordsBinding.
      case "layout/activity_answer_written_words_0":
        return R.layout.activity_answer_written_words;
      case "layout/activity_authentication_0":
        return R.layout.activity_authentication;
      case "layout/activity_blush_deatil_0":
        return R.layout.activity_blush_deatil;
      case "layout/activity_blush_reply_0":
        return R.layout.activity_blush_reply;
      case "layout/activity_blush_written_words_0":
        return R.layout.activity_blush_written_words;
      case "layout/activity_consult_list_0":
        return R.layout.activity_consult_list;
      case "layout/activity_consult_refuse_0":
        return R.layout.activity_consult_refuse;
      case "layout/activity_leave_word_0":
        return R.layout.activity_leave_word;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_message_0":
        return R.layout.activity_message;
      case "layout/activity_my_answer_0":
        return R.layout.activity_my_answer;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_share_data_display_img_0":
        return R.layout.activity_share_data_display_img;
      case "layout/activity_user_blush_0":
        return R.layout.activity_user_blush;
      case "layout/activity_with_draw_0":
        return R.layout.activity_with_draw;
      case "layout/activity_with_draw_record_0":
        return R.layout.activity_with_draw_record;
      case "layout/alert_view_layout_0":
        return R.layout.alert_view_layout;
      case "layout/answer_fragment_layout_0":
        return R.layout.answer_fragment_layout;
      case "layout/answer_item_0":
        return R.layout.answer_item;
      case "layout/app_upload_layout_0":
        return R.layout.app_upload_layout;
      case "layout/baselayout_0":
        return R.layout.baselayout;
      case "layout/baseviewpager_layout_0":
        return R.layout.baseviewpager_layout;
      case "layout/blush_fragment_layout_0":
        return R.layout.blush_fragment_layout;
      case "layout/blush_more_poplayout_0":
        return R.layout.blush_more_poplayout;
      case "layout/common_dialog_0":
        return R.layout.common_dialog;
      case "layout/consultation_fragment_layout_0":
        return R.layout.consultation_fragment_layout;
      case "layout/customer_fragment_layout_0":
        return R.layout.customer_fragment_layout;
      case "layout/detail_order_poplayout_0":
        return R.layout.detail_order_poplayout;
      case "layout/dialog_add_link_0":
        return R.layout.dialog_add_link;
      case "layout/dialog_chat_comment_0":
        return R.layout.dialog_chat_comment;
      case "layout/fragment_base_refresh_layout_0":
        return R.layout.fragment_base_refresh_layout;
      case "layout/fragment_blush_audio_0":
        return R.layout.fragment_blush_audio;
      case "layout/fragment_user_content_0":
        return R.layout.fragment_user_content;
      case "layout/fragment_user_head_0":
        return R.layout.fragment_user_head;
      case "layout/head_blush_detail_0":
        return R.layout.head_blush_detail;
      case "layout/item_fragment_consultation_0":
        return R.layout.item_fragment_consultation;
      case "layout/item_fragment_list_consultation_0":
        return R.layout.item_fragment_list_consultation;
      case "layout/layout_header_bar_0":
        return R.layout.layout_header_bar;
      case "layout/layout_header_title_0":
        return R.layout.layout_header_title;
      case "layout/me_fragment_layout_0":
        return R.layout.me_fragment_layout;
      case "layout/profit_fragment_layout_0":
        return R.layout.profit_fragment_layout;
      case "layout/progress_dialog_0":
        return R.layout.progress_dialog;
      case "layout/setting_input_dialog_layout_0":
        return R.layout.setting_input_dialog_layout;
      // This last entry pairs with the final case of getDataBinder. Both lists are in the same
      // alphabetical order, which has no effect on behavior but makes a missing entry easy to
      // spot.
      case "layout/text_progressbar_layout_0":
        return R.layout.text_progressbar_layout;
    }
    // 0 signals an unknown or missing tag. Android never assigns 0 as a resource id, so it cannot
    // collide with a real layout, and passing it to getDataBinder returns null.
    return 0;
  }

  /**
   * Finds the name for an id by using the id directly as an index into InnerBrLookup.sKeys. With
   * the current one-element table, 0 returns "_all", and every other value, such as -1 or 1,
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so a negative or too-large id yields null instead
    // of an ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      String tmpVal = InnerBrLookup.sKeys[localId];
      return tmpVal;
    }
    return null;
  }

  /**
   * Keeps the id-to-name table in a nested class. Java initializes that class only when
   * convertBrIdToString first reads sKeys, so constructing the mapper and the layout lookups never
   * create the array.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id, so the entry at position 0 answers id 0. Inserting an entry
     * earlier in the list would shift every later id to a different name.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
