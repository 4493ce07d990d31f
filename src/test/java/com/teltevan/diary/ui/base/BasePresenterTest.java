/*
 * Under a plain Application instead of the app's own, checks that encryptParams turns the params
 * put so far into one AES-encrypted JSON string and then empties the map, so a second call carries
 * only its own key.
 */
package com.teltevan.diary.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teltevan.diary.utils.aes.AESOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Request bodies are the AES-encrypted JSON of the params; each request starts from empty params.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterTest {

    @Test
    public void encryptParamsSendsOnlyThisRequestsParams() {
        BasePresenter presenter = new BasePresenter(RuntimeEnvironment.getApplication());
        presenter.params.put("userId", "7");
        String first = presenter.encryptParams();
        assertEquals("{\"userId\":\"7\"}", AESOperator.decrypt(first));
        // Without this emptying, the second body would decrypt to both userId and diaryId.
        assertTrue(presenter.params.isEmpty());

        presenter.params.put("diaryId", "3");
        assertEquals("{\"diaryId\":\"3\"}", AESOperator.decrypt(presenter.encryptParams()));
    }
}
