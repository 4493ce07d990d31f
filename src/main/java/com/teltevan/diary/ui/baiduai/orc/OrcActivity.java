/*
 * Shows a picked image, gets an OCR access token, then sends the image's compressed file to
 * recognition and puts the returned text into an editable field. onCreate reads the LocalMedia and
 * the return flag from the intent, or from the saved state, before initViews, initEvents and the
 * token request run; the code after that uses localMedia without a null check. Token failures
 * reach the Handler, which hides the loader and shows a toast. On success, recGeneralBasic calls
 * RecognizeService and then parseOrcResult, which rebuilds paragraphs from the returned lines. The
 * save button hands the text, and the image if the preference allows it, back to the caller.
 */
package com.teltevan.diary.ui.baiduai.orc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityOrcBinding;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.model.badiai.BaiduOrcResult;
import com.teltevan.diary.model.badiai.WordsResult;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.KeyBoardUtil;
import com.teltevan.diary.utils.ScreenUtils;

import java.util.List;

public class OrcActivity extends BaseActivity {
    private ActivityOrcBinding binding;
    /**
     * The picked image, carried in the intent or the saved state under "LOCAL_MEDIA"; initViews,
     * recognition and the save result all read it.
     */
    private LocalMedia localMedia;
    /**
     * When false, the save button only checks for empty text and does nothing else, so no result
     * is set.
     */
    private boolean needToResult;

    /**
     * Starts for a result so the caller can read the "ORC_RESULT" text, and maybe the media, in
     * onActivityResult with request code 1010.
     */
    public static void start(Activity activity, LocalMedia media, boolean needToResult) {
        Intent intent = new Intent(activity, OrcActivity.class);
        intent.putExtra("LOCAL_MEDIA", media);
        intent.putExtra("NEED_TO_RESULT", needToResult);
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OrcActivity.this, R.layout.activity_orc);
        localMedia = getIntent().getParcelableExtra("LOCAL_MEDIA");
        needToResult = getIntent().getBooleanExtra("NEED_TO_RESULT", false);
        // The saved state is used only when the intent carries no media, so a media item in the
        // intent takes priority over the saved copy.
        if (savedInstanceState != null && localMedia == null) {
            localMedia = savedInstanceState.getParcelable("LOCAL_MEDIA");
            needToResult = savedInstanceState.getBoolean("NEED_TO_RESULT", false);
        }
        initViews();
        initEvents();
        initAccessTokenWithAkSk();
    }

    @Override
    protected void initViews() {
        binding.includeLoading.tvLoadText.setText("正在识别...");
        // Sizing is skipped when either dimension is unknown (0), which also prevents dividing by
        // zero; the image then keeps its layout-defined size.
        if (localMedia.getWidth() != 0 && localMedia.getHeight() != 0) {
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Scales the height to the full screen width while keeping the aspect ratio,
            // multiplying before dividing: a 1000x2000 image on a 1080 px wide screen gives
            // 2000*1080/1000 = 2160 px.
            int matchHeight = localMedia.getHeight() * getResources()
                    .getDisplayMetrics().widthPixels / localMedia.getWidth();
            imageParams.height = matchHeight;
            binding.ivOrcImage.setLayoutParams(imageParams);
            // The scroll view is capped at 210 dp so a tall image scrolls and leaves room for the
            // text; a shorter image gets a scroll view exactly its own height.
            if (matchHeight > ScreenUtils.dip2px(context, 210)) {
                LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dip2px(context, 210));
                binding.scrollViewImage.setLayoutParams(scrollParams);
            } else {
                LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, matchHeight);
                binding.scrollViewImage.setLayoutParams(scrollParams);
            }
        }
        GlideUtil.loadLocalImg(context, binding.ivOrcImage, localMedia.getCompressPath());
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> OrcActivity.this.finish());
        // Text that is empty or only whitespace is rejected, but text with content is returned
        // untrimmed.
        binding.layoutSaveResult.setOnClickListener(v -> {
            if (binding.etOrcResult.getText().toString().trim().isEmpty()) {
                IToast.show(context, "当前识别结果为空，无法进行保存！");
                return;
            }
            if (needToResult) {
                Intent intent = new Intent();
                // Including the image is on by default; the caller gets no "LOCAL_MEDIA" extra
                // only when the preference is explicitly false.
                if (iShared.getBoolean("SAVE_OCR_IMAGE", true)) {
                    intent.putExtra("LOCAL_MEDIA", localMedia);
                }
                intent.putExtra("ORC_RESULT", binding.etOrcResult.getText().toString());
                OrcActivity.this.setResult(RESULT_OK, intent);
                OrcActivity.this.finish();
            }
        });
        // Turns on editing, hides the hint and this button, and shrinks the image area to 120 dp
        // so the keyboard and the field both fit. The button cannot be shown again from this
        // screen.
        binding.fabModifyResult.setOnClickListener(v -> {
            binding.etOrcResult.setEnabled(true);
            binding.tvTips.setVisibility(View.GONE);
            binding.fabModifyResult.setVisibility(View.GONE);
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(context, 120));
            binding.scrollViewImage.setLayoutParams(scrollParams);
            binding.etOrcResult.requestFocus();
            KeyBoardUtil.show(context, binding.etOrcResult);
        });
    }

    /**
     * Created during construction on the main thread, so the SDK's error callback ends up handling
     * its messages there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.includeLoading.getRoot().setVisibility(View.GONE);
            // One specific SDK code gets a connection message; every other code is shown to the
            // user as is.
            if (msg.arg1 == 283504) {
                IToast.show(context, "连接服务器失败，请检查网络！");
            } else {
                IToast.show(context, "识别失败,错误码：" + msg.arg1);
            }
        }
    };

    private void initAccessTokenWithAkSk() {
        OCR.getInstance(OrcActivity.this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // Recognition starts only after the access token has been obtained, since the call
                // needs it. The SDK answers on its own thread, so it starts on the main thread.
                runOnUiThread(() -> recGeneralBasic(localMedia));
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // Only arg1 carries data; handleMessage never reads the message's what value.
                Message message = handler.obtainMessage(1);
                message.arg1 = error.getErrorCode();
                handler.sendMessage(message);
            }
        }, getApplicationContext(),
                "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    private void recGeneralBasic(LocalMedia media) {
        // The result field stays hidden until recognition returns, so the user cannot edit it
        // while the call is running.
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        binding.etOrcResult.setVisibility(View.GONE);
        RecognizeService.recGeneralBasic(OrcActivity.this, media.getCompressPath(), result -> {
            // Records one use, timestamped with the stored server time or the device clock when
            // none is stored.
            UsageInfo.saveUsageInfo(iShared.getLong("SERVER_TIME", System.currentTimeMillis()),
                    2, 1);
            String recognizedText = parseOrcResult(result);
            if (recognizedText != null) {
                String currentText = binding.etOrcResult.getText().toString();
                // Recognition after an edit or an earlier pass is appended after a blank line
                // instead of replacing the text.
                if (currentText.trim().length() == 0) {
                    binding.etOrcResult.setText(recognizedText);
                } else {
                    currentText += "\n\n" + recognizedText;
                    binding.etOrcResult.setText(currentText);
                }
            } else {
                IToast.show(context, "未识别出文字");
            }
            binding.includeLoading.getRoot().setVisibility(View.GONE);
            binding.etOrcResult.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns null when the JSON cannot be parsed, when there is no words list or when the list is
     * empty; the caller shows the same "no text" toast in all three cases.
     */
    private String parseOrcResult(String orcStr) {
        try {
            BaiduOrcResult result = new JsonResolverUtil<BaiduOrcResult>() {
            }.jsonParser(orcStr);
            List<WordsResult> wordsResults = result.getWords_result();
            StringBuilder builder = new StringBuilder();
            if (wordsResults != null && wordsResults.size() > 0) {
                // The first pass finds the longest line, which the second pass uses to spot short
                // lines that end a paragraph.
                int maxLength = 0;
                for (int i = 0; i < wordsResults.size(); i++) {
                    String line = wordsResults.get(i).getWords();
                    if (line == null) {
                        continue;
                    }
                    if (line.length() > maxLength) {
                        maxLength = line.length();
                    }
                }
                // A line ending in punctuation, or much shorter than the longest line, ends a paragraph
                for (int i = 0; i < wordsResults.size(); i++) {
                    String line = wordsResults.get(i).getWords();
                    if (line == null || line.length() == 0) {
                        continue;
                    }
                    // ASCII punctuation becomes full-width before the ending checks, so a line
                    // ending in "?" or ":" counts as the end of a sentence.
                    line = line.replace("?", "？");
                    line = line.replace(",", "，");
                    line = line.replace("!", "！");
                    line = line.replace(":", "：");
                    if (line.endsWith("。") || line.endsWith(".") || line.endsWith("？")
                            || line.endsWith("！") || line.endsWith("…") || line.endsWith("\"") || line.endsWith("：")) {
                        // The last line gets no trailing blank line when it ends in punctuation,
                        // but a short last line still gets one through the next branch.
                        if (i < wordsResults.size() - 1) {
                            builder.append(line + "\n\n");
                        } else {
                            builder.append(line);
                        }
                    } else if (line.length() < (maxLength - 9)) {
                        builder.append(line + "\n\n");
                    } else {
                        builder.append(line);
                    }
                }
                return builder.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Clearing first drops anything earlier code put into the bundle, so only the media
            // and flag written here are passed to super; any exception is swallowed so saving
            // state cannot crash the activity.
            outState.clear();
            if (localMedia != null) {
                outState.putParcelable("LOCAL_MEDIA", localMedia);
                outState.putBoolean("NEED_TO_RESULT", needToResult);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {

        }
    }
}
