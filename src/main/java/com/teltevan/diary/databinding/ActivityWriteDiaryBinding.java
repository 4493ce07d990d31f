/*
 * Declares the binding type for the diary-writing layout. It holds one final reference per
 * identified view: text fields, a rich text editor, a seek bar, scroll containers and many icon
 * and container views. It also holds the nested binding of an included layout. A subclass
 * constructor passes every view in one fixed parameter order, and this constructor stores each one
 * and links the nested binding to this one. Static inflate and bind factories create or attach an
 * instance; the overloads without a component fetch the default from DataBindingUtil and pass it
 * to the overloads that take one.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.CategoryView;
import com.teltevan.diary.view.MyScrollView;
import com.teltevan.diary.view.SquareLinearLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.elririx.richeditor.RichEditText;

public abstract class ActivityWriteDiaryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  /**
   * Unlike the other fields, this is a binding object rather than a view, and its own fields reach
   * the views of the included layout.
   */
  @NonNull
  public final IncludeDiaryInfoBinding includeDiaryInfo;

  /**
   * The ImageView fields from here on are only stored; any listeners, images or state on them are
   * set by code that uses this binding.
   */
  @NonNull
  public final ImageView ivAddDivider;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivForeground;

  @NonNull
  public final ImageView ivHeadline;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIndent;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivOl;

  @NonNull
  public final ImageView ivQuote;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivStrikeThrough;

  @NonNull
  public final ImageView ivTextSize;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTransformationImage;

  @NonNull
  public final ImageView ivTransformationVoice;

  @NonNull
  public final ImageView ivUl;

  @NonNull
  public final ImageView ivUnderline;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final FrameLayout layoutAction;

  /**
   * Fields keep the exact view classes, so callers can use methods of SquareLinearLayout,
   * RLinearLayout, MyScrollView, IndicatorSeekBar, RichEditText or CategoryView without casting.
   */
  @NonNull
  public final SquareLinearLayout layoutAddDivider;

  @NonNull
  public final SquareLinearLayout layoutAlignCenter;

  @NonNull
  public final LinearLayout layoutAtNightTips;

  @NonNull
  public final SquareLinearLayout layoutBackground;

  @NonNull
  public final SquareLinearLayout layoutBold;

  @NonNull
  public final LinearLayout layoutCatchTextSize;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDiaryInfo;

  @NonNull
  public final SquareLinearLayout layoutForeground;

  @NonNull
  public final SquareLinearLayout layoutHeadline;

  @NonNull
  public final SquareLinearLayout layoutImage;

  @NonNull
  public final SquareLinearLayout layoutIndent;

  @NonNull
  public final SquareLinearLayout layoutItalic;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final SquareLinearLayout layoutOl;

  @NonNull
  public final SquareLinearLayout layoutQuote;

  @NonNull
  public final SquareLinearLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final SquareLinearLayout layoutStrikeThrough;

  @NonNull
  public final SquareLinearLayout layoutTextSize;

  @NonNull
  public final RLinearLayout layoutTextSizeExamples;

  @NonNull
  public final SquareLinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final SquareLinearLayout layoutTransformationImage;

  @NonNull
  public final SquareLinearLayout layoutTransformationVoice;

  @NonNull
  public final SquareLinearLayout layoutUl;

  @NonNull
  public final SquareLinearLayout layoutUnderline;

  @NonNull
  public final SquareLinearLayout layoutUrl;

  @NonNull
  public final RichEditText richEditText;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final HorizontalScrollView scrollViewStyle;

  @NonNull
  public final IndicatorSeekBar seekBarTextSize;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiaryDay;

  @NonNull
  public final TextView tvEditOtherYear;

  @NonNull
  public final TextView tvTextSizeExamples;

  @NonNull
  public final TextView tvTitleWord;

  @NonNull
  public final CategoryView viewCategory;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * A subclass passes these parameters by position. Two parameters of the same type swapped, such
   * as two ImageViews or two SquareLinearLayouts, would still compile but would store each view in
   * the other's field.
   */
  protected ActivityWriteDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTitle, IncludeDiaryInfoBinding includeDiaryInfo, ImageView ivAddDivider,
      ImageView ivAlignCenter, ImageView ivBackground, ImageView ivBg, ImageView ivBold,
      ImageView ivForeground, ImageView ivHeadline, ImageView ivImage, ImageView ivIndent,
      ImageView ivItalic, ImageView ivNotify, ImageView ivOl, ImageView ivQuote, ImageView ivRecord,
      ImageView ivStrikeThrough, ImageView ivTextSize, ImageView ivTime,
      ImageView ivTransformationImage, ImageView ivTransformationVoice, ImageView ivUl,
      ImageView ivUnderline, ImageView ivUrl, FrameLayout layoutAction,
      SquareLinearLayout layoutAddDivider, SquareLinearLayout layoutAlignCenter,
      LinearLayout layoutAtNightTips, SquareLinearLayout layoutBackground,
      SquareLinearLayout layoutBold, LinearLayout layoutCatchTextSize, LinearLayout layoutCategory,
      LinearLayout layoutContent, LinearLayout layoutDiaryInfo,
      SquareLinearLayout layoutForeground, SquareLinearLayout layoutHeadline,
      SquareLinearLayout layoutImage, SquareLinearLayout layoutIndent,
      SquareLinearLayout layoutItalic, LinearLayout layoutNotify, SquareLinearLayout layoutOl,
      SquareLinearLayout layoutQuote, SquareLinearLayout layoutRecord, LinearLayout layoutSave,
      SquareLinearLayout layoutStrikeThrough, SquareLinearLayout layoutTextSize,
      RLinearLayout layoutTextSizeExamples, SquareLinearLayout layoutTime, LinearLayout layoutTitle,
      SquareLinearLayout layoutTransformationImage, SquareLinearLayout layoutTransformationVoice,
      SquareLinearLayout layoutUl, SquareLinearLayout layoutUnderline, SquareLinearLayout layoutUrl,
      RichEditText richEditText, MyScrollView scrollView, HorizontalScrollView scrollViewStyle,
      IndicatorSeekBar seekBarTextSize, TextView tvCancel, TextView tvDiaryDay,
      TextView tvEditOtherYear, TextView tvTextSizeExamples, TextView tvTitleWord,
      CategoryView viewCategory, View viewLine) {
    // The base constructor runs first and records the root and the local field count before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.includeDiaryInfo = includeDiaryInfo;
    // Links the included layout's binding to this one, so the nested binding's rebind requests are
    // passed up here. It must follow the assignment above because it reads that field.
    setContainedBinding(this.includeDiaryInfo);
    this.ivAddDivider = ivAddDivider;
    this.ivAlignCenter = ivAlignCenter;
    this.ivBackground = ivBackground;
    this.ivBg = ivBg;
    this.ivBold = ivBold;
    this.ivForeground = ivForeground;
    this.ivHeadline = ivHeadline;
    this.ivImage = ivImage;
    this.ivIndent = ivIndent;
    this.ivItalic = ivItalic;
    this.ivNotify = ivNotify;
    this.ivOl = ivOl;
    this.ivQuote = ivQuote;
    this.ivRecord = ivRecord;
    this.ivStrikeThrough = ivStrikeThrough;
    this.ivTextSize = ivTextSize;
    this.ivTime = ivTime;
    this.ivTransformationImage = ivTransformationImage;
    this.ivTransformationVoice = ivTransformationVoice;
    this.ivUl = ivUl;
    this.ivUnderline = ivUnderline;
    this.ivUrl = ivUrl;
    this.layoutAction = layoutAction;
    this.layoutAddDivider = layoutAddDivider;
    this.layoutAlignCenter = layoutAlignCenter;
    this.layoutAtNightTips = layoutAtNightTips;
    this.layoutBackground = layoutBackground;
    this.layoutBold = layoutBold;
    this.layoutCatchTextSize = layoutCatchTextSize;
    this.layoutCategory = layoutCategory;
    this.layoutContent = layoutContent;
    this.layoutDiaryInfo = layoutDiaryInfo;
    this.layoutForeground = layoutForeground;
    this.layoutHeadline = layoutHeadline;
    this.layoutImage = layoutImage;
    this.layoutIndent = layoutIndent;
    this.layoutItalic = layoutItalic;
    this.layoutNotify = layoutNotify;
    this.layoutOl = layoutOl;
    this.layoutQuote = layoutQuote;
    this.layoutRecord = layoutRecord;
    this.layoutSave = layoutSave;
    this.layoutStrikeThrough = layoutStrikeThrough;
    this.layoutTextSize = layoutTextSize;
    this.layoutTextSizeExamples = layoutTextSizeExamples;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.layoutTransformationImage = layoutTransformationImage;
    this.layoutTransformationVoice = layoutTransformationVoice;
    this.layoutUl = layoutUl;
    this.layoutUnderline = layoutUnderline;
    this.layoutUrl = layoutUrl;
    this.richEditText = richEditText;
    this.scrollView = scrollView;
    this.scrollViewStyle = scrollViewStyle;
    this.seekBarTextSize = seekBarTextSize;
    this.tvCancel = tvCancel;
    this.tvDiaryDay = tvDiaryDay;
    this.tvEditOtherYear = tvEditOtherYear;
    this.tvTextSizeExamples = tvTextSizeExamples;
    this.tvTitleWord = tvTitleWord;
    this.viewCategory = viewCategory;
    // Every field is final, so this constructor is the only place any view reference is set, and
    // later code cannot swap a view in place.
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters for the inflated view and, when
    // attachToRoot is true, also becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_write_diary through DataBindingUtil and returns
    // the binding created for that tree.
    return ViewDataBinding.<ActivityWriteDiaryBinding>inflateInternal(inflater, R.layout.activity_write_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is detached and must be added to a container or set
    // as content by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so no layout parameters come from a parent.
    return ViewDataBinding.<ActivityWriteDiaryBinding>inflateInternal(inflater, R.layout.activity_write_diary, null, false, component);
  }

  public static ActivityWriteDiaryBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to activity_write_diary.
    return (ActivityWriteDiaryBinding)bind(component, view, R.layout.activity_write_diary);
  }
}
