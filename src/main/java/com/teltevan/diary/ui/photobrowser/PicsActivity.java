/*
 * Full-screen pager over the image list passed in by start. Each page is a fresh PicFm for the
 * list entry at that position, and the counter shows position + 1 over the list size. The pager
 * opens on the POSITION extra without animation. start copies the list into an ArrayList because
 * putParcelableArrayListExtra takes that type.
 */
package com.teltevan.diary.ui.photobrowser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ActivityPicsBinding;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：左右滑动查看，点击图片关闭
 */
public class PicsActivity extends BaseActivity {
    private ActivityPicsBinding binding;
    private ArrayList<BlockImageInfo> imageInfoList;

    public static void start(Activity activity, int position, List<BlockImageInfo> imageInfoList) {
        Intent intent = new Intent(activity, PicsActivity.class);
        intent.putExtra("POSITION", position);
        intent.putParcelableArrayListExtra("IMAGE_INFO_LIST", new ArrayList<>(imageInfoList));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 黑色背景，状态栏不使用深色图标
        isSetDarkStatusBar = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pics);
        imageInfoList = getIntent().getParcelableArrayListExtra("IMAGE_INFO_LIST");
        initViews();
    }

    @Override
    protected void initViews() {
        // Only the visible page is resumed. The state adapter may destroy off-screen fragments,
        // and a recreated PicFm then takes its image back from saved state.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PicFm.getInstance(imageInfoList.get(position));
            }

            @Override
            public int getCount() {
                return imageInfoList.size();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tvIndex.setText((position + 1) + "/" + imageInfoList.size());
            }
        });
        // The page listener is not called when the start position is already the current item,
        // such as 0, so the counter is also set here. For position 2 in a five-item list it reads
        // 3/5.
        int position = getIntent().getIntExtra("POSITION", 0);
        binding.viewPager.setCurrentItem(position, false);
        binding.tvIndex.setText((position + 1) + "/" + imageInfoList.size());
    }
}
