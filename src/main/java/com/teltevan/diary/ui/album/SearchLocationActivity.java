/*
 * Lets the user pick a place and returns it as a LocationData under LOCATION_DATA. With no
 * starting location it first asks LocationUtil for a fix, then lists points of interest around it.
 * Typing a keyword swaps the list to AMap input tips, and clearing the box swaps it back. A picked
 * nearby PoiItem is returned at once, while a picked Tip is first resolved to a full PoiItem by
 * its POI id, and both routes end in finishWithPoi. locationData is the shared state: it seeds the
 * nearby search and narrows keyword tips to its city code.
 */
package com.teltevan.diary.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.teltevan.diary.R;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.ActivitySearchLocationBinding;
import com.teltevan.diary.model.LocationData;
import com.teltevan.diary.ui.album.adapter.NearbyAddressAdapter;
import com.teltevan.diary.ui.album.adapter.SearchAddressAdapter;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.LocationUtil;
import com.teltevan.diary.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置：附近的地点，或按关键字搜索；返回LOCATION_DATA，“不显示位置”返回null
 */
public class SearchLocationActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, OnItemClickListener {

    // 高德搜索成功的返回码
    private static final int SEARCH_SUCCESS = 1000;

    private ActivitySearchLocationBinding binding;
    /**
     * Null until a location is passed in or the first successful fix arrives; searchNearby reads
     * it without a check, so it must not run while this is null.
     */
    private LocationData locationData;
    /**
     * Both adapters live for the whole screen and are swapped on one RecyclerView rather than
     * rebuilt, so the nearby results survive a keyword search.
     */
    private NearbyAddressAdapter nearbyAddressAdapter;
    private SearchAddressAdapter searchAddressAdapter;

    public static void start(Activity activity, LocationData locationData) {
        Intent intent = new Intent(activity, SearchLocationActivity.class);
        intent.putExtra("LOCATION_DATA", locationData);
        // Callers match request code 1008; a RESULT_OK intent with no LOCATION_DATA extra means
        // the user chose not to show a location.
        activity.startActivityForResult(intent, 1008);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);
        locationData = getIntent().getParcelableExtra("LOCATION_DATA");
        initViews();
        initEvents();
        // 没有当前位置时先定位，再查附近
        if (locationData == null) {
            // This activity is passed in as the AMapLocationListener, so the fix arrives in
            // onLocationChanged, which then runs searchNearby.
            new LocationUtil(context, this).getAddress();
        } else {
            searchNearby();
        }
    }

    @Override
    protected void initViews() {
        nearbyAddressAdapter = new NearbyAddressAdapter(context, new ArrayList<>(), this);
        searchAddressAdapter = new SearchAddressAdapter(context, new ArrayList<>(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(nearbyAddressAdapter);
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.tvNoLocation.setOnClickListener(v -> {
            // RESULT_OK with an empty intent, so the caller reads null for LOCATION_DATA rather
            // than getting the RESULT_CANCELED that Back gives.
            setResult(RESULT_OK, new Intent());
            finish();
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Spaces alone count as empty, so typing only spaces puts the nearby list back
                // instead of sending a tip request.
                if (key.isEmpty()) {
                    binding.recyclerView.setAdapter(nearbyAddressAdapter);
                    return;
                }
                // 有当前位置时优先搜索所在城市
                InputtipsQuery query = new InputtipsQuery(key, locationData == null ? "" : locationData.getCityCode());
                Inputtips inputtips = new Inputtips(context, query);
                inputtips.setInputtipsListener(SearchLocationActivity.this);
                // A request goes out on every text change, and each reply comes back to
                // onGetInputtips.
                inputtips.requestInputtipsAsyn();
            }
        });
    }

    private void searchNearby() {
        // Uses an empty keyword and type with the current city code, bounded below by a 1000-metre
        // circle around the stored coordinates, and returns at most 30 items in one page.
        PoiSearch.Query query = new PoiSearch.Query("", "", locationData.getCityCode());
        query.setPageSize(30);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locationData.getLatitude(), locationData.getLongitude()), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 counts as a fix; a null or failed fix leaves locationData unchanged,
        // and the user can still search by keyword.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            locationData = LocationData.transformAMapLocation(aMapLocation);
            searchNearby();
        } else {
            IToast.show(context, "定位失败，请搜索地点");
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == SEARCH_SUCCESS && poiResult != null) {
            nearbyAddressAdapter.setPoiItemList(poiResult.getPois());
            nearbyAddressAdapter.notifyDataSetChanged();
        } else {
            IToast.show(context, "获取附近地点失败");
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // 只显示当前输入的结果
        String key = binding.etSearch.getText().toString().trim();
        // If the box was cleared while the request was in flight, the reply is dropped, so the
        // nearby list restored by afterTextChanged is not replaced.
        if (code != SEARCH_SUCCESS || list == null || key.isEmpty()) {
            return;
        }
        searchAddressAdapter.setSearchText(key);
        searchAddressAdapter.setTipList(list);
        binding.recyclerView.setAdapter(searchAddressAdapter);
    }

    @Override
    public void onItemClick(Object model, int position) {
        // Nearby rows deliver PoiItem and search rows deliver Tip, so anything that is not a
        // PoiItem is cast to Tip.
        if (model instanceof PoiItem) {
            finishWithPoi((PoiItem) model);
            return;
        }
        // 搜索提示只有名称和区域，按POI id查出完整的地点信息
        Tip tip = (Tip) model;
        if (TextUtils.isEmpty(tip.getPoiID())) {
            IToast.show(context, "请选择具体的地点");
            return;
        }
        // No query is set because this search is used only for searchPOIIdAsyn, whose answer
        // arrives in onPoiItemSearched rather than onPoiSearched.
        PoiSearch poiSearch = new PoiSearch(context, null);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIIdAsyn(tip.getPoiID());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
        if (code == SEARCH_SUCCESS && poiItem != null) {
            finishWithPoi(poiItem);
        } else {
            IToast.show(context, "获取地点信息失败");
        }
    }

    private void finishWithPoi(PoiItem poiItem) {
        // Maps the POI title to address and its ad name to area; when the POI has no LatLonPoint,
        // latitude and longitude keep whatever a new LocationData starts with.
        LocationData data = new LocationData();
        data.setAddress(poiItem.getTitle());
        data.setProvince(poiItem.getProvinceName());
        data.setCity(poiItem.getCityName());
        data.setArea(poiItem.getAdName());
        data.setAdCode(poiItem.getAdCode());
        data.setCityCode(poiItem.getCityCode());
        if (poiItem.getLatLonPoint() != null) {
            data.setLatitude(poiItem.getLatLonPoint().getLatitude());
            data.setLongitude(poiItem.getLatLonPoint().getLongitude());
        }
        Intent intent = new Intent();
        intent.putExtra("LOCATION_DATA", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
