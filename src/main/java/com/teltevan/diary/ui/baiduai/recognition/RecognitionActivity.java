/*
 * Lets the user dictate text through the platform speech recognizer, edit the accumulated text,
 * and return it to the caller as an activity result. The recognizer is created once in initEvents
 * when the device supports it, receives this activity as its RecognitionListener, and is destroyed
 * in onDestroy. Each tap on start begins one listening session. Each successful session counts
 * toward usage and appends its top candidate to the edit box. A null recognizer marks an
 * unsupported device and makes the start button stop early.
 */
package com.teltevan.diary.ui.baiduai.recognition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityRecognitionBinding;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.IToast;

import java.util.ArrayList;

/**
 * 语音转文字：系统语音识别，识别结果可修改，确定后返回给写日记页面
 */
public class RecognitionActivity extends BaseActivity implements RecognitionListener {
    private ActivityRecognitionBinding binding;
    private SpeechRecognizer speechRecognizer;

    public static void start(Activity activity) {
        // The caller gets the RECOGNITION_RESULT extra set by the confirm button under this
        // request code 1011.
        activity.startActivityForResult(new Intent(activity, RecognitionActivity.class), 1011);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recognition);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        // When recognition is unavailable, speechRecognizer stays null, and the start button
        // checks that on every tap.
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            speechRecognizer.setRecognitionListener(this);
        } else {
            binding.tvState.setText("当前设备不支持语音识别");
        }
        binding.tvStart.setOnClickListener(v -> {
            if (speechRecognizer == null) {
                IToast.show(context, "当前设备不支持语音识别");
                return;
            }
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Asks for free-form recognition in the zh-CN language tag.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
            speechRecognizer.startListening(intent);
        });
        binding.tvSure.setOnClickListener(v -> {
            String result = binding.etResult.getText().toString();
            // Whitespace-only text is rejected, but the untrimmed text is what gets returned.
            if (result.trim().isEmpty()) {
                IToast.show(context, "当前识别结果为空！");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("RECOGNITION_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        binding.tvState.setText("请说话...");
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        binding.tvState.setText("正在识别...");
    }

    @Override
    public void onError(int error) {
        // No-match and speech-timeout mean nothing recognizable was said, so they get a plain
        // message; every other error code is shown as is.
        binding.tvState.setText(error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                ? "未识别出文字" : "识别失败，错误码：" + error);
    }

    @Override
    public void onResults(Bundle results) {
        binding.tvState.setText("");
        // 每次识别都计入本月的使用次数
        UsageInfo.saveUsageInfo(iShared.getLong("SERVER_TIME", System.currentTimeMillis()), 3, 1);
        ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Usage was already recorded above, so an empty result list still counts as a use.
        if (list == null || list.isEmpty()) {
            binding.tvState.setText("未识别出文字");
            return;
        }
        // 新结果接在已有文字后面
        binding.etResult.append(list.get(0));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    protected void onDestroy() {
        // Null on unsupported devices; otherwise the recognizer is released before the activity
        // goes away.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }
}
