/*
 * Typed binding for the activity_editor_bg_setting layout. It gives non-null, final references to
 * that screen's views: text views, ImageViews and SquareLinearLayouts named with shared suffixes
 * such as Bold or Url, a HorizontalScrollView, an IndicatorSeekBar and an RLinearLayout. The
 * constructor is reached only from a subclass and copies each argument into its field once. The
 * static inflate overloads build the layout together with its binding, and bind wraps a view that
 * is already inflated. No variables or listeners are declared in this class, so all behaviour
 * belongs to the code holding the binding.
 */
package com.teltevan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.diary.R;
import com.teltevan.diary.view.SquareLinearLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ActivityEditorBgSettingBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are reachable without a cast, and a cast to a
   * subclass throws unless the inflated view really is one.
   */
  @NonNull
  public final TextView etTitle;

  /**
   * Most ImageView fields share a suffix with a SquareLinearLayout field, for example ivBold with
   * layoutBold and ivUrl with layoutUrl. Nothing in this class links the two, so each must be
   * configured through its own field.
   */
  @NonNull
  public final ImageView ivAddDivider;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivBackground;

  /**
   * The only ImageView field with no SquareLinearLayout of the same suffix.
   */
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

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final SquareLinearLayout layoutAddDivider;

  @NonNull
  public final SquareLinearLayout layoutAlignCenter;

  @NonNull
  public final SquareLinearLayout layoutBackground;

  @NonNull
  public final SquareLinearLayout layoutBold;

  @NonNull
  public final LinearLayout layoutContent;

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
  public final SquareLinearLayout layoutOl;

  @NonNull
  public final SquareLinearLayout layoutQuote;

  @NonNull
  public final SquareLinearLayout layoutRecord;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final SquareLinearLayout layoutStrikeThrough;

  @NonNull
  public final LinearLayout layoutStyleAction;

  /**
   * Held as the library type from the ruffian widget package, so that library's methods need no
   * cast.
   */
  @NonNull
  public final RLinearLayout layoutTemp;

  @NonNull
  public final SquareLinearLayout layoutTextSize;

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

  /**
   * Typed as TextView like etTitle, with the same limit on reachable methods.
   */
  @NonNull
  public final TextView richEditText;

  /**
   * A HorizontalScrollView accepts a single direct child, so views added at runtime must go into
   * that child, not into scrollView itself.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Held as the warkiz library type, so its own methods are callable without a cast.
   */
  @NonNull
  public final IndicatorSeekBar seekBarImgBGAlpha;

  @NonNull
  public final TextView tvContentBgColor;

  @NonNull
  public final TextView tvDiaryDay;

  @NonNull
  public final TextView tvFooterBgColor;

  @NonNull
  public final TextView tvHeaderBgColor;

  @NonNull
  public final TextView tvImgBg;

  @NonNull
  public final TextView tvNightNo;

  @NonNull
  public final TextView tvNightYes;

  @NonNull
  public final TextView tvReSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWord;

  /**
   * Arguments are positional and run in alphabetical order of field name, and a subclass must pass
   * them in exactly that order. Many share a type; there are twenty SquareLinearLayout parameters.
   * Passing layoutBold where layoutBackground belongs would therefore still compile but point each
   * field at the other view.
   */
  protected ActivityEditorBgSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etTitle, ImageView ivAddDivider, ImageView ivAlignCenter,
      ImageView ivBackground, ImageView ivBg, ImageView ivBold, ImageView ivForeground,
      ImageView ivHeadline, ImageView ivImage, ImageView ivIndent, ImageView ivItalic, ImageView ivOl,
      ImageView ivQuote, ImageView ivRecord, ImageView ivStrikeThrough, ImageView ivTextSize,
      ImageView ivTime, ImageView ivTransformationImage, ImageView ivTransformationVoice,
      ImageView ivUl, ImageView ivUnderline, ImageView ivUrl, FrameLayout layoutAction,
      LinearLayout layoutActionBack, LinearLayout layoutActionDone,
      SquareLinearLayout layoutAddDivider, SquareLinearLayout layoutAlignCenter,
      SquareLinearLayout layoutBackground, SquareLinearLayout layoutBold, LinearLayout layoutContent,
      SquareLinearLayout layoutForeground, SquareLinearLayout layoutHeadline,
      SquareLinearLayout layoutImage, SquareLinearLayout layoutIndent, SquareLinearLayout layoutItalic,
      SquareLinearLayout layoutOl, SquareLinearLayout layoutQuote, SquareLinearLayout layoutRecord,
      RelativeLayout layoutRoot, SquareLinearLayout layoutStrikeThrough,
      LinearLayout layoutStyleAction, RLinearLayout layoutTemp, SquareLinearLayout layoutTextSize,
      SquareLinearLayout layoutTime, LinearLayout layoutTitle,
      SquareLinearLayout layoutTransformationImage, SquareLinearLayout layoutTransformationVoice,
      SquareLinearLayout layoutUl, SquareLinearLayout layoutUnderline, SquareLinearLayout layoutUrl,
      TextView richEditText, HorizontalScrollView scrollView, IndicatorSeekBar seekBarImgBGAlpha,
      TextView tvContentBgColor, TextView tvDiaryDay, TextView tvFooterBgColor,
      TextView tvHeaderBgColor, TextView tvImgBg, TextView tvNightNo, TextView tvNightYes,
      TextView tvReSetting, TextView tvTitle, TextView tvTitleWord) {
    // The base constructor runs first; after that, each final field is assigned exactly once and
    // cannot change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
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
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.layoutAddDivider = layoutAddDivider;
    this.layoutAlignCenter = layoutAlignCenter;
    this.layoutBackground = layoutBackground;
    this.layoutBold = layoutBold;
    this.layoutContent = layoutContent;
    this.layoutForeground = layoutForeground;
    this.layoutHeadline = layoutHeadline;
    this.layoutImage = layoutImage;
    this.layoutIndent = layoutIndent;
    this.layoutItalic = layoutItalic;
    this.layoutOl = layoutOl;
    this.layoutQuote = layoutQuote;
    this.layoutRecord = layoutRecord;
    this.layoutRoot = layoutRoot;
    this.layoutStrikeThrough = layoutStrikeThrough;
    this.layoutStyleAction = layoutStyleAction;
    this.layoutTemp = layoutTemp;
    this.layoutTextSize = layoutTextSize;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.layoutTransformationImage = layoutTransformationImage;
    this.layoutTransformationVoice = layoutTransformationVoice;
    this.layoutUl = layoutUl;
    this.layoutUnderline = layoutUnderline;
    this.layoutUrl = layoutUrl;
    this.richEditText = richEditText;
    this.scrollView = scrollView;
    this.seekBarImgBGAlpha = seekBarImgBGAlpha;
    this.tvContentBgColor = tvContentBgColor;
    this.tvDiaryDay = tvDiaryDay;
    this.tvFooterBgColor = tvFooterBgColor;
    this.tvHeaderBgColor = tvHeaderBgColor;
    this.tvImgBg = tvImgBg;
    this.tvNightNo = tvNightNo;
    this.tvNightYes = tvNightYes;
    this.tvReSetting = tvReSetting;
    this.tvTitle = tvTitle;
    this.tvTitleWord = tvTitleWord;
  }

  @NonNull
  public static ActivityEditorBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; root receives the tree only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, like every overload here that takes a component. inflateInternal inflates
    // activity_editor_bg_setting and returns its binding, cast through the type argument.
    return ViewDataBinding.<ActivityEditorBgSettingBinding>inflateInternal(inflater, R.layout.activity_editor_bg_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditorBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view yet, such as an activity that passes getRoot() to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, and the root view's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityEditorBgSettingBinding>inflateInternal(inflater, R.layout.activity_editor_bg_setting, null, false, component);
  }

  public static ActivityEditorBgSettingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it reuses that tree instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditorBgSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class creates, and the cast throws
    // ClassCastException if the view yields a different binding type.
    return (ActivityEditorBgSettingBinding)bind(component, view, R.layout.activity_editor_bg_setting);
  }
}
