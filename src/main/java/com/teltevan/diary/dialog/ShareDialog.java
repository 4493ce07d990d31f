/*
 * Shows a bottom sheet of share targets. Tapping WeChat, Moments, QQ or Qzone only reports the
 * matching SHARE_MEDIA constant to the callback set through setSharePlatformCallBack, then
 * dismisses. The actual send goes through one of the share overloads, which use the ShareAction
 * created in onStart, so they work only once the dialog has started. Optional rows for downloading
 * a card and copying the share URL appear according to the flags given to newInstance. No field is
 * saved across recreation, so afterwards both flags are false, the callbacks are null, and
 * platform taps only dismiss.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.DialogShareBinding;
import com.teltevan.diary.utils.StringUtil;
import com.teltevan.diary.utils.umeng.UmengShareBitmap;
import com.teltevan.diary.utils.umeng.UmengShareLink;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends DialogFragment {

    private DialogShareBinding binding;

    private boolean isShowDownload = false;

    private boolean isShowCopyUrl = false;

    private String shareUrl;

    /**
     * Null until onStart runs, and replaced by a new instance on every onStart.
     */
    private ShareAction shareAction;

    public interface OnCardDownloadActionListener {
        void onDownloadCard();

    }

    private OnCardDownloadActionListener onCardDownloadActionListener;

    public interface SharePlatformCallBack {
        void sendPlatform(SHARE_MEDIA platform);
    }

    /**
     * Set after creation, not through newInstance. Each platform row checks it for null, so a tap
     * without a callback still dismisses.
     */
    private SharePlatformCallBack sharePlatformCallBack;

    public void setSharePlatformCallBack(SharePlatformCallBack sharePlatformCallBack) {
        this.sharePlatformCallBack = sharePlatformCallBack;
    }

    /**
     * Returns the fragment so the caller can attach the platform callback, or null when the
     * activity is finishing. This path always passes false and null for the copy row, so that row
     * only appears when newInstance is called directly.
     */
    public static ShareDialog showShareDialog(AppCompatActivity activity, boolean isShowDownload, OnCardDownloadActionListener onCardDownloadActionListener) {
        if (!activity.isFinishing()) {
            ShareDialog dialogFragment = ShareDialog.newInstance(isShowDownload, false, null, onCardDownloadActionListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "ShareDialog").commitAllowingStateLoss();
            return dialogFragment;
        }
        return null;
    }

    public static ShareDialog newInstance(boolean isShowDownload, boolean isShowCopyUrl, String shareUrl, OnCardDownloadActionListener onCardDownloadActionListener) {
        ShareDialog fragment = new ShareDialog();
        fragment.isShowDownload = isShowDownload;
        fragment.isShowCopyUrl = isShowCopyUrl;
        fragment.shareUrl = shareUrl;
        fragment.onCardDownloadActionListener = onCardDownloadActionListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Slides in with the bottom animation, uses a white background, and sits at the bottom of
        // the screen at full width with a height that fits its content.
        window.setWindowAnimations(R.style.bottomInAnim);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_white)));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // Built from the host activity. Both share overloads dereference this field, so calling
        // them before onStart throws.
        shareAction = new ShareAction(getActivity());
    }

    /**
     * 分享链接类型的数据
     */
    public void share(SHARE_MEDIA platform, UmengShareLink link) {
        // The platform, the result callback and the web media all come from the link wrapper, and
        // share() then starts the send.
        shareAction.setPlatform(platform)
                .setCallback(link.umShareListener)
                .withMedia(link.umWeb)
                .share();
    }

    /**
     * 分享bitmap
     */
    public void share(SHARE_MEDIA platform, UmengShareBitmap bitmap) {
        // Same chain as the link overload, but with the wrapper's image as the media.
        shareAction.setPlatform(platform)
                .setCallback(bitmap.umShareListener)
                .withMedia(bitmap.umImage)
                .share();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false);

        // The activity fallback is tried only when the download row will be shown, because only
        // that row uses this listener.
        if (onCardDownloadActionListener == null && isShowDownload) {
            try {
                onCardDownloadActionListener = (OnCardDownloadActionListener) getActivity();
            } catch (Exception e) {

            }

        }

        if (isShowDownload) {
            binding.layoutDownload.setVisibility(View.VISIBLE);
            // Any exception from the listener or from dismiss is caught, so a failing tap leaves
            // no error and may leave the dialog open.
            binding.layoutDownload.setOnClickListener(view -> {
                try {
                    if (onCardDownloadActionListener != null) {
                        onCardDownloadActionListener.onDownloadCard();
                    }
                    dismiss();
                } catch (Exception e) {

                }
            });
        } else {
            binding.layoutDownload.setVisibility(View.GONE);
        }

        if (isShowCopyUrl) {
            binding.layoutCopyUrl.setVisibility(View.VISIBLE);
            binding.layoutCopyUrl.setOnClickListener(view -> {
                try {
                    // Copies shareUrl, which is only set through newInstance. Instances created by
                    // showShareDialog hide this row.
                    StringUtil.copy(getContext(), shareUrl);
                    dismiss();
                } catch (Exception e) {

                }
            });
        } else {
            binding.layoutCopyUrl.setVisibility(View.GONE);
        }

        // The four platform rows differ only in the SHARE_MEDIA constant they report: WEIXIN,
        // WEIXIN_CIRCLE, QQ and QZONE.
        binding.layoutWX.setOnClickListener(view -> {
            try {
                if (sharePlatformCallBack != null) {
                    sharePlatformCallBack.sendPlatform(SHARE_MEDIA.WEIXIN);
                }
                dismiss();
            } catch (Exception e) {

            }
        });

        binding.layoutCircle.setOnClickListener(view -> {
            try {
                if (sharePlatformCallBack != null) {
                    sharePlatformCallBack.sendPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                dismiss();
            } catch (Exception e) {

            }
        });

        binding.layoutQQ.setOnClickListener(view -> {
            try {
                if (sharePlatformCallBack != null) {
                    sharePlatformCallBack.sendPlatform(SHARE_MEDIA.QQ);
                }
                dismiss();
            } catch (Exception e) {

            }
        });

        binding.layoutSpace.setOnClickListener(view -> {
            try {
                if (sharePlatformCallBack != null) {
                    sharePlatformCallBack.sendPlatform(SHARE_MEDIA.QZONE);
                }
                dismiss();
            } catch (Exception e) {

            }
        });

        return binding.getRoot();
    }

}
