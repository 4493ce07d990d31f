/*
 * Maps one diary row for LitePal storage and Android parcelling, and gathers the static queries
 * and updates that other code runs against the DiaryInfo table. Rows move between two states held
 * in stateType: "1" for normal and "2" for the recycle bin. Soft deletes, single restores and
 * category moves set changeType to 2, so getNeedSyncDiary finds them until updateAllNeedSync or
 * updateDiaryNormal puts them back to 1. Queries with no category left-join DiaryCategoryInfo to
 * hide diaries in encrypted categories, while category queries filter on categoryId alone.
 * getDiaryList leaves pinned rows to getTopDiary and shifts its offset by their count.
 */
package com.teltevan.diary.model.diary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltevan.diary.model.CalendarEventInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.ui.dairy.DiaryManager;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.litepal.FluentQuery;
import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.CountCallback;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * description:日记信息
 */
public class DiaryInfo extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Local row key. LitePal.update, LitePal.delete and LitePal.find in this class all address
     * rows by this value, not by diaryId.
     */
    private int id;
    /**
     * recoveryAllDiary splits rows on this value being 0 or greater than 0 and gives them
     * different changeType values. updateDiaryNormal also matches rows by it.
     */
    private long diaryId;
    private String title;
    private String address;
    private long createTime;
    private long updateTime;
    private String longitude;
    private String latitude;
    /**
     * Stored and compared as a string. Every query here passes "1" or "2" as the bound value, and
     * soft delete writes "2".
     */
    private String stateType = "1";//状态标识（1正常，2回收站）
    private long delTime;
    /**
     * Persisted as a boolean column. getDiaryAllInfoList rebuilds it by treating a stored 1 as
     * true and anything else as false.
     */
    private boolean isOpen = false;//是否公开
    private long userId;
    /**
     * A value of 0 stands for "no category" throughout this class: recovery writes 0, and listing
     * methods treat 0 as "all categories".
     */
    private long categoryId;//分类
    private int wordCount;
    private long diaryGroupId;
    private String weather;
    private String city;
    /**
     * Main sort key for every listed query, with createTime breaking ties between diaries that
     * have the same diaryTime.
     */
    private long diaryTime;
    private String formatTime;
    private String adCode;
    private String cityCode;
    private String sketchText;
    private String coverUrl;
    /**
     * Pinned flag. getDiaryList and getTimeSectionCount exclude pinned rows, and each soft delete
     * or restore in this class writes false here.
     */
    private boolean isSetTop = false;
    /**
     * Dirty flag for upload: getNeedSyncDiary selects rows with 2, and updateAllNeedSync,
     * updateDiaryNormal and updateDiaryNormalByCategoryId write 1 back.
     */
    private int changeType = 1;//1 正常不用同步，2 本次修改需要同步上传
    private String imageUrls;
    private String temperature;//气温
    private String area;//地区
    private String province;//省份
    private String searchStr;//全局查询
    private String contentUrl;//日记内容地址
    private String localPath;//内容保存的本地地址
    private String fileHashCode;//内容文件HashCode
    /**
     * Excluded from the table, so body text exists only in memory and in the parcel written by
     * writeToParcel.
     */
    @Column(ignore = true)
    private String content;
    /**
     * Not stored and not parcelled. getEventInfo derives the event from eventContent when this
     * field is null.
     */
    @Column(ignore = true)
    private CalendarEventInfo eventInfo;//日历事件
    /**
     * The stored form of the calendar event. It is persisted and parcelled, unlike eventInfo.
     */
    private String eventContent;//日历事件的JSON内容
    private int dataType;//页面类型

    public DiaryInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(long diaryId) {
        this.diaryId = diaryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The long field is boxed on return. The matching setters take Long and unbox it, so passing
     * null throws NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public Long getDelTime() {
        return delTime;
    }

    public void setDelTime(Long delTime) {
        this.delTime = delTime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getWordCount() {
        return wordCount;
    }

    public void setWordCount(Integer wordCount) {
        this.wordCount = wordCount;
    }

    public Long getDiaryGroupId() {
        return diaryGroupId;
    }

    public void setDiaryGroupId(Long diaryGroupId) {
        this.diaryGroupId = diaryGroupId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public Long getDiaryTime() {
        return diaryTime;
    }

    public void setDiaryTime(Long diaryTime) {
        this.diaryTime = diaryTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSketchText() {
        return sketchText;
    }

    public void setSketchText(String sketchText) {
        this.sketchText = sketchText;
    }

    /**
     * An empty stored cover is reported as null. Because updateDiaryInfo and asyncUpdateDiaryInfo
     * read through this getter, saving an empty cover writes null to the column.
     */
    public String getCoverUrl() {
        return TextUtils.isEmpty(coverUrl) ? null : coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isSetTop() {
        return isSetTop;
    }

    public void setSetTop(boolean setTop) {
        isSetTop = setTop;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileHashCode() {
        return fileHashCode;
    }

    public void setFileHashCode(String fileHashCode) {
        this.fileHashCode = fileHashCode;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CalendarEventInfo getEventInfo() {
        // With no JSON stored there is no event, so null is returned before any parsing.
        if (eventContent == null || TextUtils.isEmpty(eventContent)) {
            return null;
        }
        // When no parsed event is held, a new CalendarEventInfo is parsed from eventContent on
        // each call and not kept in eventInfo.
        if (eventInfo == null) {
            return new JsonResolverUtil<CalendarEventInfo>() {
            }.jsonParser(eventContent);
        }
        return eventInfo;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    /**
     * Returns one page of non-pinned, normal diaries for a user, newest first. The offset is
     * (offsetPage - 1) * pageSize - topSize, so pinned rows already shown at the head of the list
     * are subtracted. For example, page 2 with pageSize 20 and 3 pinned rows starts at offset 17.
     * Only the columns needed for a list item are filled; other fields keep their defaults.
     */
    public static List<DiaryInfo> getDiaryList(long userId, int offsetPage, int pageSize, int topSize,
                                               DiaryCategoryInfo categoryInfo) {
        List<DiaryInfo> datas;
        // A null category or categoryId 0 means "all categories". That path goes through raw SQL
        // so that the join can drop diaries in encrypted categories.
        if (categoryInfo == null || categoryInfo.getCategoryId() == 0) {
            // The left join keeps diaries whose categoryId matches no category row, because
            // isEncryption is then null and passes the test. Diaries in a category with
            // isEncryption set to anything other than 0 are dropped.
            String sql = "select diaryInfo.id,diaryInfo.diaryId,diaryInfo.title,diaryInfo.sketchText," +
                    "diaryInfo.coverUrl,diaryInfo.wordCount,diaryInfo.weather,diaryInfo.imageUrls," +
                    "diaryInfo.province,diaryInfo.city,diaryInfo.area,diaryInfo.diaryTime," +
                    "diaryInfo.isSetTop,diaryInfo.categoryId,diaryInfo.eventContent,diaryInfo.changeType " +
                    "from DiaryInfo diaryInfo " +
                    "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                    "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                    "and diaryInfo.userId=" + userId + " " +
                    "and diaryInfo.isSetTop=0 " +
                    "and diaryInfo.stateType=1 " +
                    "order by diaryInfo.diaryTime desc,diaryInfo.createTime desc limit " + pageSize +
                    " offset " + ((offsetPage - 1) * pageSize - topSize);
            Cursor c = LitePal.findBySQL(sql);
            datas = new ArrayList<>();
            // The do/while starts from moveToFirst and visits every row. When the query returns
            // nothing, the loop is skipped and an empty list comes back.
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    DiaryInfo info = new DiaryInfo();
                    // Each column is found by its lower-case name. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a selected name is absent from the cursor.
                    info.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                    info.setDiaryId(c.getLong(c.getColumnIndexOrThrow("diaryid")));
                    info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                    info.setSketchText(c.getString(c.getColumnIndexOrThrow("sketchtext")));
                    info.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverurl")));
                    info.setImageUrls(c.getString(c.getColumnIndexOrThrow("imageurls")));
                    info.setProvince(c.getString(c.getColumnIndexOrThrow("province")));
                    info.setCity(c.getString(c.getColumnIndexOrThrow("city")));
                    info.setWordCount(c.getInt(c.getColumnIndexOrThrow("wordcount")));
                    info.setArea(c.getString(c.getColumnIndexOrThrow("area")));
                    info.setWeather(c.getString(c.getColumnIndexOrThrow("weather")));
                    info.setDiaryTime(c.getLong(c.getColumnIndexOrThrow("diarytime")));
                    // The boolean is stored as an integer, and only 1 is read as pinned.
                    info.setSetTop(c.getInt(c.getColumnIndexOrThrow("issettop")) == 1);
                    info.setCategoryId(c.getLong(c.getColumnIndexOrThrow("categoryid")));
                    info.setEventContent(c.getString(c.getColumnIndexOrThrow("eventcontent")));
                    info.setChangeType(c.getInt(c.getColumnIndexOrThrow("changetype")));
                    datas.add(info);
                } while (c.moveToNext());
                c.close();
            }
        } else {
            // With a specific category there is no encryption join, so diaries in that category
            // are returned even when it is encrypted. Filtering, order and offset arithmetic match
            // the SQL branch.
            datas = LitePal.select("id", "diaryId", "title", "sketchText", "coverUrl",
                    "imageUrls", "province", "city", "area", "wordCount", "weather",
                    "diaryTime", "isSetTop", "categoryId", "eventContent", "changeType")
                    .where("userId=? and categoryId=? and stateType=? and isSetTop=?", userId + "",
                            categoryInfo.getCategoryId() + "", "1", "0")
                    .order("diaryTime desc,createTime desc").limit(pageSize)
                    .offset((offsetPage - 1) * pageSize - topSize)
                    .find(DiaryInfo.class);
        }
        return datas;
    }

    public static void deleteUserAllDiary(long userId) {
        // A hard delete of every diary the user has, in both normal and recycle-bin states.
        LitePal.deleteAll(DiaryInfo.class, "userId=?", userId + "");
    }

    /**
     * Lists a user's normal diaries whose diaryTime falls between the day-start and day-end values
     * TimeUtils computes from currTime, both ends included. Unlike getDiaryList, pinned rows are
     * included and there is no paging. changeType is not selected, so each result keeps the
     * default of 1.
     */
    public static List<DiaryInfo> getCurrDayDiaryList(long userId, long currTime) {
        String sql = "select diaryInfo.id,diaryInfo.diaryId,diaryInfo.title,diaryInfo.sketchText," +
                "diaryInfo.coverUrl,diaryInfo.wordCount,diaryInfo.weather,diaryInfo.imageUrls," +
                "diaryInfo.province,diaryInfo.city,diaryInfo.area,diaryInfo.diaryTime,diaryInfo.isSetTop," +
                "diaryInfo.categoryId,diaryInfo.eventContent " +
                "from DiaryInfo diaryInfo " +
                "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) and " +
                "diaryInfo.userId=" + userId + " " +
                "and diaryInfo.stateType=1 " +
                "and diaryInfo.diaryTime BETWEEN " + TimeUtils.getCurrDayStart(currTime) +
                " AND " + TimeUtils.getCurrDayEnd(currTime) + " " +
                "order by diaryInfo.diaryTime desc,diaryInfo.createTime desc";
        Cursor c = LitePal.findBySQL(sql);
        List<DiaryInfo> datas = new ArrayList<>();
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                DiaryInfo info = new DiaryInfo();
                info.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                info.setDiaryId(c.getLong(c.getColumnIndexOrThrow("diaryid")));
                info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                info.setSketchText(c.getString(c.getColumnIndexOrThrow("sketchtext")));
                info.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverurl")));
                info.setImageUrls(c.getString(c.getColumnIndexOrThrow("imageurls")));
                info.setProvince(c.getString(c.getColumnIndexOrThrow("province")));
                info.setCity(c.getString(c.getColumnIndexOrThrow("city")));
                info.setArea(c.getString(c.getColumnIndexOrThrow("area")));
                info.setWordCount(c.getInt(c.getColumnIndexOrThrow("wordcount")));
                info.setDiaryTime(c.getLong(c.getColumnIndexOrThrow("diarytime")));
                info.setWeather(c.getString(c.getColumnIndexOrThrow("weather")));
                info.setSetTop(c.getInt(c.getColumnIndexOrThrow("issettop")) == 1);
                info.setCategoryId(c.getLong(c.getColumnIndexOrThrow("categoryid")));
                info.setEventContent(c.getString(c.getColumnIndexOrThrow("eventcontent")));
                datas.add(info);
            } while (c.moveToNext());
            c.close();
        }
        return datas;
    }

    /**
     * Receives search results. searchDiary calls both methods on the Android main thread.
     */
    public interface OnSearchDiaryListener {
        void onSearchDiaryDone(List<DiaryInfo> datas);

        void onSearchDiaryError(String errMsg);
    }

    /**
     * Searches a user's normal, non-encrypted diaries for key, with pinned rows first and then
     * newest first. The query runs on the io scheduler and results are delivered on the main
     * thread. For each row, the title is checked first, then the sketch text. The body is loaded
     * from storage only when neither matches, so diaries matched by title never read their
     * content. Matching uses String.contains, so it is case-sensitive, and an empty key matches
     * every row with a non-empty title, sketch or body.
     */
    public static void searchDiary(Context context, long userId, String key,
                                   OnSearchDiaryListener listener) {
        Observable.create((ObservableOnSubscribe<List<DiaryInfo>>) emitter -> {
            try {
                String sql = "select diaryInfo.id,diaryInfo.diaryId,diaryInfo.title,diaryInfo.sketchText," +
                        "diaryInfo.coverUrl,diaryInfo.wordCount,diaryInfo.weather,diaryInfo.imageUrls," +
                        "diaryInfo.province,diaryInfo.city,diaryInfo.area,diaryInfo.diaryTime," +
                        "diaryInfo.isSetTop,diaryInfo.categoryId,diaryInfo.contentUrl," +
                        "diaryInfo.localPath,diaryInfo.fileHashCode,diaryInfo.updateTime,diaryInfo.dataType," +
                        "diaryInfo.eventContent,diaryInfo.changeType " +
                        "from DiaryInfo diaryInfo " +
                        "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                        "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                        "and diaryInfo.userId=" + userId + " " +
                        "and diaryInfo.stateType=1 order by diaryInfo.isSetTop desc, " +
                        "diaryInfo.diaryTime desc,diaryInfo.createTime desc";
                Cursor c = LitePal.findBySQL(sql);
                List<DiaryInfo> datas = new ArrayList<>();
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        DiaryInfo info = new DiaryInfo();
                        info.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                        info.setDiaryId(c.getLong(c.getColumnIndexOrThrow("diaryid")));
                        info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                        info.setSketchText(c.getString(c.getColumnIndexOrThrow("sketchtext")));
                        info.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverurl")));
                        info.setImageUrls(c.getString(c.getColumnIndexOrThrow("imageurls")));
                        info.setProvince(c.getString(c.getColumnIndexOrThrow("province")));
                        info.setCity(c.getString(c.getColumnIndexOrThrow("city")));
                        info.setWordCount(c.getInt(c.getColumnIndexOrThrow("wordcount")));
                        info.setArea(c.getString(c.getColumnIndexOrThrow("area")));
                        info.setWeather(c.getString(c.getColumnIndexOrThrow("weather")));
                        info.setDiaryTime(c.getLong(c.getColumnIndexOrThrow("diarytime")));
                        info.setSetTop(c.getInt(c.getColumnIndexOrThrow("issettop")) == 1);
                        info.setCategoryId(c.getLong(c.getColumnIndexOrThrow("categoryid")));
                        info.setContentUrl(c.getString(c.getColumnIndexOrThrow("contenturl")));
                        info.setLocalPath(c.getString(c.getColumnIndexOrThrow("localpath")));
                        info.setFileHashCode(c.getString(c.getColumnIndexOrThrow("filehashcode")));
                        info.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("updatetime")));
                        info.setDataType(c.getInt(c.getColumnIndexOrThrow("datatype")));
                        info.setEventContent(c.getString(c.getColumnIndexOrThrow("eventcontent")));
                        info.setChangeType(c.getInt(c.getColumnIndexOrThrow("changetype")));
                        // userId is not among the selected columns. It is set here because
                        // DiaryManager.getDiaryContentStr receives this object when the body is
                        // read.
                        info.setUserId(userId);
                        //标题找到了
                        if (!TextUtils.isEmpty(info.getTitle()) && info.getTitle().contains(key)) {
                            datas.add(info);
                            // Inside a do/while, continue jumps to the moveToNext test, so a row
                            // matched by title is added once and the later checks are skipped.
                            continue;
                        }
                        //摘要找到了
                        if (!TextUtils.isEmpty(info.getSketchText()) && info.getSketchText().contains(key)) {
                            datas.add(info);
                            continue;
                        }
                        //找正文
                        String content = DiaryManager.getDiaryContentStr(context, info);
                        if (!TextUtils.isEmpty(content) && content.contains(key)) {
                            datas.add(info);
                        }
                    } while (c.moveToNext());
                    c.close();
                }
                emitter.onNext(datas);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(new Throwable("搜索时出错！"));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DiaryInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<DiaryInfo> s) {
                        // Runs on the main thread because of observeOn, so the listener may touch
                        // views directly.
                        listener.onSearchDiaryDone(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Receives the fixed error text passed to onError above, not the original
                        // exception's message.
                        listener.onSearchDiaryError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static DiaryInfo findByDiaryId(long diaryId) {
        // LitePal.find matches the table's primary id column against the argument and returns null
        // when no row matches.
        return LitePal.find(DiaryInfo.class, diaryId);
    }

    /**
     * Asynchronously loads a user's normal diaries from the start of startTime's day to the end of
     * endTime's day, both ends included. orderType 1 sorts by diaryTime ascending and any other
     * value sorts descending. categoryId 0 covers every category with no encryption filter. The
     * callback receives full rows.
     */
    public static void getSectionDateDiaryList(long userId, long categoryId,
                                               long startTime, long endTime, int orderType,
                                               FindMultiCallback callback) {
        String orderStr = "diaryTime ";
        if (orderType == 1) {
            orderStr += "asc";
        } else {
            orderStr += "desc";
        }
        if (categoryId != 0) {
            LitePal.where("userId=? and stateType=? and categoryId=? and diaryTime BETWEEN ? AND ?",
                    userId + "", "1", categoryId + "",
                    TimeUtils.getCurrDayStart(startTime) + "", TimeUtils.getCurrDayEnd(endTime) + "")
                    .order(orderStr)
                    .findAsync(DiaryInfo.class).listen(callback);
        } else {
            LitePal.where("userId=? and stateType=?  and diaryTime BETWEEN ? AND ?",
                    userId + "", "1",
                    TimeUtils.getCurrDayStart(startTime) + "", TimeUtils.getCurrDayEnd(endTime) + "")
                    .order(orderStr)
                    .findAsync(DiaryInfo.class).listen(callback);
        }

    }

    /**
     * Lists the recycle bin, rows with stateType "2", across all categories with no encryption
     * filter, newest first. Only list-display and content-location columns are filled.
     */
    public static List<DiaryInfo> getRecoveryDiaryList(long userId) {
        return LitePal.select("id", "diaryId", "title", "sketchText",
                "coverUrl", "imageUrls", "province", "city", "area", "wordCount", "weather", "diaryTime",
                "isSetTop", "categoryId", "contentUrl", "localPath", "fileHashCode", "dataType",
                "eventContent")
                .where("userId=? and stateType=? ", userId + "", "2")
                .order("diaryTime desc,createTime desc")
                .find(DiaryInfo.class);
    }

    /**
     * Like getDiaryList but returns every persisted column and has no isSetTop filter, so pinned
     * rows can appear in the page while the offset is still reduced by topSize. orderType 1 sorts
     * oldest first and any other value sorts newest first. Example: offsetPage 3, limit 10,
     * topSize 2 gives offset 18.
     */
    public static List<DiaryInfo> getDiaryAllInfoList(long userId, int offsetPage, int limit,
                                                      int topSize, DiaryCategoryInfo categoryInfo,
                                                      int orderType) {
        List<DiaryInfo> datas;
        if (categoryInfo == null || categoryInfo.getCategoryId() == 0) {
            Cursor c;
            if (orderType == 1) {//升序排序
                // The two SQL strings differ only in the asc or desc direction of the order
                // clause.
                String sql = "select diaryInfo.* from DiaryInfo diaryInfo " +
                        "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                        "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                        "and diaryInfo.userId=" + userId + " " +
                        " and  diaryInfo.stateType=1 " +
                        "order by diaryInfo.diaryTime asc,diaryInfo.createTime asc limit " + limit + " " +
                        "offset " + ((offsetPage - 1) * limit - topSize);
                c = LitePal.findBySQL(sql);
            } else {//降序排序
                String sql = "select diaryInfo.* from DiaryInfo diaryInfo " +
                        "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                        "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                        "and diaryInfo.userId=" + userId + " " +
                        " and  diaryInfo.stateType=1 " +
                        "order by diaryInfo.diaryTime desc,diaryInfo.createTime desc limit " + limit + " " +
                        "offset " + ((offsetPage - 1) * limit - topSize);
                c = LitePal.findBySQL(sql);
            }
            datas = new ArrayList<>();
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    // Every stored column except searchStr is copied back into the object, so the
                    // result can be passed to updateDiaryInfo without losing fields.
                    DiaryInfo info = new DiaryInfo();
                    info.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                    info.setAdCode(c.getString(c.getColumnIndexOrThrow("adcode")));
                    info.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                    info.setCategoryId(c.getLong(c.getColumnIndexOrThrow("categoryid")));
                    info.setChangeType(c.getInt(c.getColumnIndexOrThrow("changetype")));
                    info.setCity(c.getString(c.getColumnIndexOrThrow("city")));
                    info.setProvince(c.getString(c.getColumnIndexOrThrow("province")));
                    info.setArea(c.getString(c.getColumnIndexOrThrow("area")));
                    info.setImageUrls(c.getString(c.getColumnIndexOrThrow("imageurls")));
                    info.setTemperature(c.getString(c.getColumnIndexOrThrow("temperature")));
                    info.setCityCode(c.getString(c.getColumnIndexOrThrow("citycode")));
                    info.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverurl")));
                    info.setCreateTime(c.getLong(c.getColumnIndexOrThrow("createtime")));
                    info.setDelTime(c.getLong(c.getColumnIndexOrThrow("deltime")));
                    info.setDiaryGroupId(c.getLong(c.getColumnIndexOrThrow("diarygroupid")));
                    info.setDiaryId(c.getLong(c.getColumnIndexOrThrow("diaryid")));
                    info.setDiaryTime(c.getLong(c.getColumnIndexOrThrow("diarytime")));
                    info.setFormatTime(c.getString(c.getColumnIndexOrThrow("formattime")));
                    info.setEventContent(c.getString(c.getColumnIndexOrThrow("eventcontent")));
                    info.setOpen(c.getInt(c.getColumnIndexOrThrow("isopen")) == 1);
                    info.setSetTop(c.getInt(c.getColumnIndexOrThrow("issettop")) == 1);
                    info.setLatitude(c.getString(c.getColumnIndexOrThrow("latitude")));
                    info.setLongitude(c.getString(c.getColumnIndexOrThrow("longitude")));
                    info.setSketchText(c.getString(c.getColumnIndexOrThrow("sketchtext")));
                    info.setStateType(c.getString(c.getColumnIndexOrThrow("statetype")));
                    info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                    info.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("updatetime")));
                    info.setUserId(c.getLong(c.getColumnIndexOrThrow("userid")));
                    info.setWeather(c.getString(c.getColumnIndexOrThrow("weather")));
                    info.setWordCount(c.getInt(c.getColumnIndexOrThrow("wordcount")));
                    info.setContentUrl(c.getString(c.getColumnIndexOrThrow("contenturl")));
                    info.setLocalPath(c.getString(c.getColumnIndexOrThrow("localpath")));
                    info.setFileHashCode(c.getString(c.getColumnIndexOrThrow("filehashcode")));
                    info.setDataType(c.getInt(c.getColumnIndexOrThrow("datatype")));
                    datas.add(info);
                } while (c.moveToNext());
                c.close();
            }
        } else {
            if (orderType == 1) {//升序排序
                datas = LitePal.where("userId=? and categoryId=? and stateType=?", userId + "",
                        categoryInfo.getCategoryId() + "", "1")
                        .order("diaryTime asc,createTime asc").limit(limit)
                        .offset((offsetPage - 1) * limit - topSize)
                        .find(DiaryInfo.class);
            } else {//降序排序
                datas = LitePal.where("userId=? and categoryId=? and stateType=?", userId + "",
                        categoryInfo.getCategoryId() + "", "1")
                        .order("diaryTime desc,createTime desc").limit(limit)
                        .offset((offsetPage - 1) * limit - topSize)
                        .find(DiaryInfo.class);
            }
        }
        return datas;
    }

    public static void getNeedSyncDiary(long userId, FindMultiCallback callback) {
        // Selects rows marked for upload in any state, so soft-deleted rows marked with 2 are
        // included and the sync code sees deletions too.
        LitePal.where("userId=? and changeType=?", userId + "", "2")
                .findAsync(DiaryInfo.class).listen(callback);
    }

    public static void updateAllNeedSync(long userId) {
        // Clears the upload mark on all of the user's rows at once. Rows marked after
        // getNeedSyncDiary ran but before this call are cleared too.
        ContentValues values = new ContentValues();
        values.put("changeType", 1);
        LitePal.updateAll(DiaryInfo.class, values,
                "userId=? and changeType=?", userId + "", "2");
    }

    public static void findByDiaryId(long diaryId, FindMultiCallback callback) {
        // Only id is selected, so the callback's list can show whether a row with this server
        // diaryId exists locally, but its items carry no other data.
        LitePal.select("id").where("diaryId=?", diaryId + "")
                .findAsync(DiaryInfo.class).listen(callback);
    }

    public static void saveDiaryAsync(DiaryInfo info, SaveCallback callback) {
        // LitePal's async save delivers its success flag through the callback.
        info.saveAsync().listen(callback);
    }

    public static void asyncSaveDiaryList(List<DiaryInfo> datas, SaveCallback callback) {
        // Saves the whole list in one asynchronous LitePal call, and the callback receives a
        // single success flag for the batch.
        LitePal.saveAllAsync(datas).listen(callback);
    }

    public interface OnLoadPdfDiaryListener {
        void onLoadDiaryDone(List<DiaryInfo> datas);

        void onLoadDiaryError(String errMsg);
    }

    /**
     * getReadDiaryBaseInfo calls onLoadAfterDiaryCount first and onLoadCategoryDiaryCount second
     * on both of its paths.
     */
    public interface OnLoadReadDataBaseInfoListener {
        void onLoadAfterDiaryCount(int afterCount);

        void onLoadCategoryDiaryCount(int categoryCount);
    }


    /**
     * Reports how many normal diaries come after a given one in time order, and how many diaries
     * the category or whole list holds. A row comes after when its diaryTime is greater, or when
     * diaryTime is equal and createTime is greater. Example: for a diary at time 100 created at 5,
     * a row at 100 created at 7 counts, a row at 100 created at 5 does not, and a row at 120
     * counts. preDiaryType only chooses the order clause.
     */
    public static void getReadDiaryBaseInfo(long userId, long diaryTime, long createTime,
                                            long categoryId, int preDiaryType,
                                            OnLoadReadDataBaseInfoListener onLoadReadDataBaseInfoListener) {
        if (categoryId > 0) {
            FluentQuery query;
            if (preDiaryType == 1) {
                query = LitePal.where("userId=? and categoryId=? and stateType=? and (diaryTime>?" +
                                " or (diaryTime=? and createTime>?))", userId + "",
                        categoryId + "", "1", diaryTime + "", diaryTime + "", createTime + "")
                        .order("diaryTime asc,createTime asc");
            } else {
                query = LitePal.where("userId=? and categoryId=? and stateType=? and (diaryTime>?" +
                                " or (diaryTime=? and createTime>?))", userId + "",
                        categoryId + "", "1", diaryTime + "", diaryTime + "", createTime + "")
                        .order("diaryTime desc,createTime desc");
            }
            // The total count is started only inside the first count's callback, which keeps the
            // two listener calls in a fixed order.
            query.countAsync(DiaryInfo.class).listen(new CountCallback() {
                @Override
                public void onFinish(int afterCount) {
                    onLoadReadDataBaseInfoListener.onLoadAfterDiaryCount(afterCount);

                    FluentQuery categoryCountQuery;
                    if (categoryId > 0) {
                        categoryCountQuery = LitePal
                                .where("userId=? and categoryId=? and stateType=?", userId + "",
                                        categoryId + "", "1");
                    } else {
                        categoryCountQuery = LitePal
                                .where("userId=? and stateType=?", userId + "", "1");
                    }
                    categoryCountQuery.countAsync(DiaryInfo.class).listen(new CountCallback() {
                        @Override
                        public void onFinish(int categoryCount) {
                            onLoadReadDataBaseInfoListener.onLoadCategoryDiaryCount(categoryCount);
                        }
                    });
                }
            });
        } else {
            // With no category the counts need the encryption join, so both run as blocking
            // queries on the io scheduler and are delivered together on the main thread.
            Observable.just(1).flatMap(new Function<Object, ObservableSource<Integer[]>>() {
                @Override
                public ObservableSource<Integer[]> apply(@NonNull Object o) throws Exception {
                    String sql = "select count(diaryInfo.id) as count from DiaryInfo diaryInfo " +
                            "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                            "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                            "and diaryInfo.userId=" + userId + " " +
                            " and  diaryInfo.stateType=1 " +
                            "and (diaryInfo.diaryTime>" + diaryTime + " or (diaryTime=" + diaryTime +
                            " and diaryInfo.createTime>" + createTime + ")) " +
                            "order by diaryInfo.diaryTime desc,diaryInfo.createTime desc";
                    // A count query yields exactly one row, so moveToFirst is taken without
                    // checking the row count.
                    Cursor cursor = LitePal.findBySQL(sql);
                    cursor.moveToFirst();
                    int afterCount = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                    cursor.close();
                    // Called with a categoryId of 0 or less, this returns the joined total of the
                    // user's non-encrypted normal diaries.
                    int categoryCount = getCategoryDiaryCount(categoryId, userId);
                    Integer[] value = {afterCount, categoryCount};
                    return Observable.just(value);
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer[]>() {
                        @Override
                        public void accept(@NonNull Integer[] counts) throws Exception {
                            // Index 0 holds the after count and index 1 the total, in the order
                            // the array was built.
                            onLoadReadDataBaseInfoListener.onLoadAfterDiaryCount(counts[0]);
                            onLoadReadDataBaseInfoListener.onLoadCategoryDiaryCount(counts[1]);
                        }
                    });
        }
    }

    /**
     * Returns the user's pinned diaries with no order clause, across all categories when
     * categoryId is 0. There is no stateType filter. Each soft delete in this class writes
     * isSetTop false, which keeps recycle-bin rows out as long as deletions go through those
     * methods.
     */
    public static List<DiaryInfo> getTopDiary(long userId, long categoryId) {
        List<DiaryInfo> datas;
        if (categoryId == 0) {
            datas = LitePal.select("id", "diaryId", "title", "sketchText",
                    "coverUrl", "imageUrls", "province", "city", "area", "wordCount", "weather", "diaryTime",
                    "isSetTop", "categoryId", "contentUrl", "localPath", "fileHashCode",
                    "dataType", "eventContent").where("userId=? and isSetTop=?",
                    userId + "", "1").find(DiaryInfo.class);
        } else {
            datas = LitePal.select("id", "diaryId", "title", "sketchText",
                    "coverUrl", "imageUrls", "province", "city", "area", "wordCount", "weather", "diaryTime",
                    "isSetTop", "categoryId", "contentUrl", "localPath", "fileHashCode",
                    "dataType", "eventContent").where("userId=? and isSetTop=? and categoryId=?",
                    userId + "", "1", categoryId + "").find(DiaryInfo.class);
        }
        return datas;
    }

    /**
     * A positive categoryId counts the user's normal diaries in that category. Zero or a negative
     * value counts every normal diary outside encrypted categories through the left join.
     */
    public static int getCategoryDiaryCount(long categoryId, long userId) {
        int count = 0;
        if (categoryId > 0) {
            count = LitePal.where("categoryId=? and stateType=? and userId=?",
                    categoryId + "", "1", userId + "")
                    .count(DiaryInfo.class);
        } else {
            String sql = "select count(diaryInfo.id) as count from DiaryInfo diaryInfo " +
                    "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                    "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                    "and diaryInfo.userId=" + userId + " " +
                    " and  diaryInfo.stateType=1";
            Cursor c = LitePal.findBySQL(sql);
            c.moveToFirst();
            count = c.getInt(c.getColumnIndexOrThrow("count"));
            c.close();
        }
        return count;
    }

    /**
     * Sums wordCount over the user's normal diaries in a positive category. For categoryId 0 or
     * less no query runs and 0 is returned. In SQL, a sum over no rows is NULL, not 0.
     */
    public static int getCategoryDiaryWordCount(long categoryId, long userId) {
        int count = 0;
        if (categoryId > 0) {
            String sql = "select sum(diaryInfo.wordCount) as wordCount from DiaryInfo diaryInfo " +
                    "where categoryId=" + categoryId + " and stateType=1 " +
                    "and userId=" + userId;
            Cursor c = LitePal.findBySQL(sql);
            c.moveToFirst();
            count = c.getInt(c.getColumnIndexOrThrow("wordCount"));
            c.close();
        }
        return count;
    }

    /**
     * Moves every diary in the category to the recycle bin, for any user. Each one is unpinned,
     * stamped with the current time and marked for upload. The new updateTime starts the 30-day
     * window that getNeedDeleteDiary and foreverDelete30DayDiary test.
     */
    public static void deleteDiaryByCategoryId(long categoryId) {
        ContentValues values = new ContentValues();
        values.put("stateType", "2");
        values.put("isSetTop", false);
        values.put("updateTime", System.currentTimeMillis());
        values.put("changeType", 2);
        LitePal.updateAll(DiaryInfo.class, values, "categoryId=?", categoryId + "");
    }


    /**
     * Writes the listed fields of info to the row whose id is info.getId() and returns the number
     * of rows LitePal reports as updated. createTime, delTime, userId, isSetTop and searchStr are
     * not written, so their stored values stay as they were. changeType is copied from info, so
     * the caller decides whether this edit is queued for upload.
     */
    public static int updateDiaryInfo(DiaryInfo info) {
        ContentValues values = new ContentValues();
        values.put("title", info.getTitle());
        values.put("diaryId", info.getDiaryId());
        values.put("address", info.getAddress());
        values.put("updateTime", info.getUpdateTime());
        values.put("longitude", info.getLongitude());
        values.put("latitude", info.getLatitude());
        values.put("wordCount", info.getWordCount());
        values.put("isOpen", info.isOpen());
        values.put("city", info.getCity());
        values.put("area", info.getArea());
        values.put("province", info.getProvince());
        values.put("imageUrls", info.getImageUrls());
        values.put("temperature", info.getTemperature());
        values.put("diaryGroupId", info.getDiaryGroupId());
        values.put("weather", info.getWeather());
        values.put("diaryTime", info.getDiaryTime());
        values.put("formatTime", info.getFormatTime());
        values.put("adCode", info.getAdCode());
        values.put("cityCode", info.getCityCode());
        values.put("sketchText", info.getSketchText());
        values.put("categoryId", info.getCategoryId());
        values.put("coverUrl", info.getCoverUrl());
        values.put("eventContent", info.getEventContent());
        // A null stateType leaves the stored state unchanged instead of writing null into a column
        // that the queries compare with "1" and "2".
        if (info.getStateType() != null) {
            values.put("stateType", info.getStateType());
        }
        values.put("changeType", info.getChangeType());
        values.put("localPath", info.getLocalPath());
        values.put("contentUrl", info.getContentUrl());
        values.put("fileHashCode", info.getFileHashCode());
        values.put("dataType", info.getDataType());
        return LitePal.update(DiaryInfo.class, values, info.getId());
    }

    /**
     * Asynchronous counterpart of updateDiaryInfo, with two differences: changeType is always
     * written as 1, so the edit is not queued for upload, and localPath and contentUrl are not
     * written. The callback receives LitePal's affected-row count.
     */
    public static void asyncUpdateDiaryInfo(DiaryInfo info, UpdateOrDeleteCallback callback) {
        ContentValues values = new ContentValues();
        values.put("title", info.getTitle());
        values.put("diaryId", info.getDiaryId());
        values.put("address", info.getAddress());
        values.put("updateTime", info.getUpdateTime());
        values.put("longitude", info.getLongitude());
        values.put("latitude", info.getLatitude());
        values.put("wordCount", info.getWordCount());
        values.put("isOpen", info.isOpen());
        values.put("city", info.getCity());
        values.put("area", info.getArea());
        values.put("province", info.getProvince());
        values.put("imageUrls", info.getImageUrls());
        values.put("temperature", info.getTemperature());
        values.put("diaryGroupId", info.getDiaryGroupId());
        values.put("weather", info.getWeather());
        values.put("diaryTime", info.getDiaryTime());
        values.put("formatTime", info.getFormatTime());
        values.put("adCode", info.getAdCode());
        values.put("cityCode", info.getCityCode());
        values.put("sketchText", info.getSketchText());
        values.put("categoryId", info.getCategoryId());
        values.put("coverUrl", info.getCoverUrl());
        values.put("eventContent", info.getEventContent());
        if (info.getStateType() != null) {
            values.put("stateType", info.getStateType());
        }
        values.put("changeType", 1);
        values.put("fileHashCode", info.getFileHashCode());
        values.put("dataType", info.getDataType());
        LitePal.updateAsync(DiaryInfo.class, values, info.getId()).listen(callback);
    }

    /**
     * Moves one row to the recycle bin by local id: unpinned, stamped with the current time, and
     * marked for upload so the deletion is synced.
     */
    public static void deleteDiaryById(long id) {
        ContentValues values = new ContentValues();
        values.put("stateType", "2");
        values.put("isSetTop", false);
        values.put("updateTime", System.currentTimeMillis() + "");
        values.put("changeType", 2);
        LitePal.update(DiaryInfo.class, values, id);
    }

    /**
     * Finds recycle-bin rows whose updateTime is more than 30 days old. The long literal keeps the
     * product in long arithmetic: 30 * 24 * 60 * 60 * 1000 is 2,592,000,000, which is above the
     * int maximum of 2,147,483,647.
     */
    public static void getNeedDeleteDiary(long userId, FindMultiCallback callback) {
        LitePal.where("userId=? and stateType=? and updateTime<?", userId + "", "2",
                (System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) + "")
                .findAsync(DiaryInfo.class)
                .listen(callback);
    }

    /**
     * Restores one row to the normal state, unpinned and moved to category 0, since its former
     * category may no longer exist. It is stamped and marked for upload.
     */
    public static void recoveryDiaryById(long id) {
        ContentValues values = new ContentValues();
        values.put("stateType", "1");
        values.put("isSetTop", false);
        values.put("categoryId", 0);
        values.put("updateTime", System.currentTimeMillis());
        values.put("changeType", 2);
        LitePal.update(DiaryInfo.class, values, id);
    }

    /**
     * Restores the whole recycle bin in two updates. Rows with a server diaryId above 0 get
     * changeType 1, and rows with diaryId 0 get 2 so that they are queued for upload. updateTime
     * is left unchanged in both.
     */
    public static void recoveryAllDiary(long userId) {
        ContentValues values = new ContentValues();
        values.put("stateType", "1");
        values.put("isSetTop", false);
        values.put("categoryId", 0);
        values.put("changeType", 1);
        LitePal.updateAll(DiaryInfo.class, values, "userId=? and stateType=? and diaryId>0", userId + "", "2");

        ContentValues neverUploadedValues = new ContentValues();
        neverUploadedValues.put("stateType", "1");
        neverUploadedValues.put("isSetTop", false);
        neverUploadedValues.put("categoryId", 0);
        neverUploadedValues.put("changeType", 2);
        LitePal.updateAll(DiaryInfo.class, neverUploadedValues, "userId=? and stateType=? and diaryId=0", userId + "", "2");
    }

    public static void foreverDeleteDiaryById(long id) {
        // A hard delete by local id, with no state check.
        LitePal.delete(DiaryInfo.class, id);
    }

    public static void asyncForeverDeleteDiaryById(long id, UpdateOrDeleteCallback callback) {
        LitePal.deleteAsync(DiaryInfo.class, id).listen(callback);
    }

    public static void foreverDelete30DayDiary(long userId) {
        // A hard delete of recycle-bin rows, using the same 30-day cutoff as getNeedDeleteDiary.
        LitePal.deleteAll(DiaryInfo.class, "userId=? and stateType=? and updateTime<?", userId + "", "2",
                (System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) + "");
    }

    public static void foreverDeleteDiaryAll(long userId) {
        // Empties the user's recycle bin. Normal rows are untouched.
        LitePal.deleteAll(DiaryInfo.class, "userId=? and stateType=?", userId + "", "2");
    }

    /**
     * Counts the user's normal, non-pinned diaries whose diaryTime lies between the first-day and
     * last-day values TimeUtils derives from startDate. With no category, the left join drops
     * encrypted categories. With a category, only diaryId is selected and the list size gives the
     * count.
     */
    public static int getTimeSectionCount(long userId, long startDate, DiaryCategoryInfo categoryInfo) {
        int count = 0;
        if (categoryInfo == null || categoryInfo.getCategoryId() == 0) {
            String sql = "select count(diaryInfo.id) as count from DiaryInfo diaryInfo " +
                    "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                    "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                    "and diaryInfo.userId=" + userId + " " +
                    "and diaryInfo.isSetTop=0 " +
                    "and diaryInfo.stateType=1 " +
                    "and diaryInfo.diaryTime BETWEEN " + TimeUtils.getFirstDayOfMonth(startDate) +
                    " AND " + TimeUtils.getLastDayOfMonth(startDate);
            Cursor c = LitePal.findBySQL(sql);
            c.moveToFirst();
            count = c.getInt(c.getColumnIndexOrThrow("count"));
            c.close();
        } else {
            List<DiaryInfo> datas = LitePal.select("diaryId")
                    .where("userId=? and categoryId=? and isSetTop=? and stateType=? and diaryTime BETWEEN ? AND ?",
                            userId + "", categoryInfo.getCategoryId() + "", "0", "1",
                            TimeUtils.getFirstDayOfMonth(startDate) + "",
                            TimeUtils.getLastDayOfMonth(startDate) + "")
                    .find(DiaryInfo.class);
            count = datas.size();
        }
        return count;
    }

    /**
     * 获取所有日记的时间，用于日历中使用高亮表示有日记的日期
     *
     * @param userId
     * @return
     */
    public static List<Long> getDiaryListWithScheme(long userId) {
        // One timestamp is added per diary, so a day with several diaries appears several times.
        // The SQL has no order clause, so callers cannot rely on any order.
        List<Long> timeList = new ArrayList<>();
        String sql = "select diaryInfo.diaryTime from DiaryInfo diaryInfo " +
                "left join DiaryCategoryInfo categoryInfo on categoryInfo.categoryId=diaryInfo.categoryId " +
                "where (categoryInfo.isEncryption=0 or categoryInfo.isEncryption is null) " +
                "and diaryInfo.userId=" + userId + " " +
                " and  diaryInfo.stateType=1";
        Cursor c = LitePal.findBySQL(sql);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                timeList.add(c.getLong(c.getColumnIndexOrThrow("diarytime")));
            } while (c.moveToNext());
            c.close();
        }
        return timeList;
    }

    public static void setDiaryTop(DiaryInfo info, boolean isTop) {
        ContentValues values = new ContentValues();
        // Only the pin flag is written. changeType and updateTime stay as they were, so pinning is
        // not queued for upload.
        values.put("isSetTop", isTop);
        LitePal.update(DiaryInfo.class, values, info.getId());
    }

    /**
     * 更新日记分类
     *
     * @param id
     * @param categoryId
     */
    public static void updateDiaryCategory(long id, long categoryId) {
        // Marks the row for upload so the category change is synced.
        ContentValues values = new ContentValues();
        values.put("categoryId", categoryId);
        values.put("changeType", 2);
        LitePal.update(DiaryInfo.class, values, id);
    }

    public static void updateDiaryNormal(long diaryId) {
        // Clears the upload mark on every row carrying this server diaryId, whatever its local id.
        ContentValues values = new ContentValues();
        values.put("changeType", 1);
        LitePal.updateAll(DiaryInfo.class, values, "diaryId=?", diaryId + "");
    }

    public static void updateDiaryNormalByCategoryId(long categoryId) {
        // Clears the upload mark on every row in the category, for any user.
        ContentValues values = new ContentValues();
        values.put("changeType", 1);
        LitePal.updateAll(DiaryInfo.class, values, "categoryId=?", categoryId + "");
    }

    @Override
    public Object clone() {
        DiaryInfo obj = null;
        try {
            // Object.clone makes a shallow copy. Primitive and String fields are independent
            // afterwards, but eventInfo refers to the same CalendarEventInfo object in both.
            obj = (DiaryInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, including categoryId after
     * coverUrl rather than in declaration order. Any field added to one method must go at the same
     * position in the other, or every later read is shifted. eventInfo is not parcelled and is
     * parsed again from eventContent.
     */
    protected DiaryInfo(Parcel in) {
        id = in.readInt();
        diaryId = in.readLong();
        title = in.readString();
        address = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        longitude = in.readString();
        latitude = in.readString();
        stateType = in.readString();
        delTime = in.readLong();
        isOpen = in.readByte() != 0;
        userId = in.readLong();
        wordCount = in.readInt();
        diaryGroupId = in.readLong();
        city = in.readString();
        weather = in.readString();
        diaryTime = in.readLong();
        formatTime = in.readString();
        adCode = in.readString();
        cityCode = in.readString();
        sketchText = in.readString();
        coverUrl = in.readString();
        categoryId = in.readLong();
        isSetTop = in.readByte() != 0;
        changeType = in.readInt();
        imageUrls = in.readString();
        temperature = in.readString();
        area = in.readString();
        province = in.readString();
        searchStr = in.readString();
        contentUrl = in.readString();
        localPath = in.readString();
        fileHashCode = in.readString();
        eventContent = in.readString();
        dataType = in.readInt();
        content = in.readString();
    }

    /**
     * Android uses this to rebuild DiaryInfo objects and arrays from a Parcel.
     */
    public static final Creator<DiaryInfo> CREATOR = new Creator<DiaryInfo>() {
        @Override
        public DiaryInfo createFromParcel(Parcel in) {
            return new DiaryInfo(in);
        }

        @Override
        public DiaryInfo[] newArray(int size) {
            return new DiaryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(diaryId);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(stateType);
        dest.writeLong(delTime);
        // Booleans travel as a byte, 1 for true and 0 for false, matching the readByte() != 0 test
        // on the reading side.
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeLong(userId);
        dest.writeInt(wordCount);
        dest.writeLong(diaryGroupId);
        dest.writeString(city);
        dest.writeString(weather);
        dest.writeLong(diaryTime);
        dest.writeString(formatTime);
        dest.writeString(adCode);
        dest.writeString(cityCode);
        dest.writeString(sketchText);
        dest.writeString(coverUrl);
        dest.writeLong(categoryId);
        dest.writeByte((byte) (isSetTop ? 1 : 0));
        dest.writeInt(changeType);
        dest.writeString(imageUrls);
        dest.writeString(temperature);
        dest.writeString(area);
        dest.writeString(province);
        dest.writeString(searchStr);
        dest.writeString(contentUrl);
        dest.writeString(localPath);
        dest.writeString(fileHashCode);
        dest.writeString(eventContent);
        dest.writeInt(dataType);
        dest.writeString(content);
    }

    /**
     * Joins the text of blocks with type 1 into plain text, one block per line. Blocks of other
     * types, or with a null text holder or null text, are skipped. A newline is added only when a
     * text does not already end with one, and the final character is then removed. Example: "a"
     * and "b\n" become "a\nb\n" and then "a\nb". A single empty text becomes "\n" and then "". An
     * empty list returns "".
     */
    public static String getDiaryContent(List<BlockInfo> blockInfoList) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < blockInfoList.size(); i++) {
            BlockInfo blockInfo = blockInfoList.get(i);
            if (blockInfo.getType() == 1) {
                if (blockInfo.getTextInfo() != null && blockInfo.getTextInfo().getText() != null) {
                    if (blockInfo.getTextInfo().getText().endsWith("\n")) {
                        text.append(blockInfo.getTextInfo().getText());
                    } else {
                        text.append(blockInfo.getTextInfo().getText() + "\n");
                    }
                }
            }
        }
        // The builder is non-empty only after a block appended text ending in a newline, so
        // removing one character removes exactly that final newline.
        if (text.length() > 0) {
            return text.toString().substring(0, text.length() - 1);
        } else {
            return "";
        }
    }
}
