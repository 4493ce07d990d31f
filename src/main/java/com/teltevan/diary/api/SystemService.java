package com.teltevan.diary.api;

import com.teltevan.diary.model.CardFontStyle;
import com.teltevan.diary.model.GoodsData;
import com.teltevan.diary.model.ImageInfo;
import com.teltevan.diary.model.MemberActivityInfo;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.SyncDataInfo;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.model.photo.PhotoInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.SortedMap;

/**
 * 服务端接口：参数都是BasePresenter.encryptParams()生成的加密字符串（表单字段data），
 * 注释中列出加密前JSON里的字段
 */
public interface SystemService {

    /* ---------------- 账号 ---------------- */

    /** 发送短信验证码 {type(1注册, 2找回密码, 3换绑手机), mobile}，返回验证码id */
    @FormUrlEncoded
    @POST("user/sendSMSCode")
    Observable<BaseResponse<String>> sendSMSCode(@Field("data") String data);

    /** 注册 {codeId, mobile, code, password} */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResponse<UserInfo>> register(@Field("data") String data);

    /** 找回密码 {codeId(类型2的验证码), mobile, code, password} */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseResponse<String>> resetPassword(@Field("data") String data);

    /** 手机号登录 {mobile, password} */
    @FormUrlEncoded
    @POST("user/mobileLogin")
    Observable<BaseResponse<UserInfo>> mobileLogin(@Field("data") String data);

    /** 第三方登录 {loginType(2 QQ, 3 微信), openId, nickname, headUrl}，首次登录即注册 */
    @FormUrlEncoded
    @POST("user/otherLogin")
    Observable<BaseResponse<UserInfo>> otherLogin(@Field("data") String data);

    /** 修改用户信息 {userId, 以及nickname/headUrl/bgImgUrl/qqOpenId/wxOpenId中要改的项} */
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<BaseResponse<String>> updateUserInfo(@Field("data") String data);

    /** 账号的登录类型 {userId}：1 手机号，2 QQ，3 微信 */
    @FormUrlEncoded
    @POST("user/checkLoginType")
    Observable<BaseResponse<Integer>> checkLoginType(@Field("data") String data);

    /** 注销账号 {userId, loginType, password, openId}：1 用户不存在，2 验证不通过，3 已删除 */
    @FormUrlEncoded
    @POST("user/deleteUserAllData")
    Observable<BaseResponse<Integer>> deleteUserAllData(@Field("data") String data);

    /** 向账号已绑定的邮箱发送验证码 {userId}，返回验证码id */
    @FormUrlEncoded
    @POST("user/sendEmailCode")
    Observable<BaseResponse<String>> sendEmailCode(@Field("data") String data);

    /** 绑定新邮箱 {userId, codeId, code(发到本账号手机或邮箱的验证码), email}，返回绑定的邮箱 */
    @FormUrlEncoded
    @POST("user/bindEmail")
    Observable<BaseResponse<String>> bindEmail(@Field("data") String data);

    /** 数据迁移指令 {userId} */
    @FormUrlEncoded
    @POST("user/transferUserData")
    Observable<BaseResponse<Boolean>> transferUserData(@Field("data") String data);

    /** 会员信息 {userId} */
    @FormUrlEncoded
    @POST("member/getMember")
    Observable<BaseResponse<VipInfo>> getMember(@Field("data") String data);

    /** 当前的会员活动，没有活动时返回错误 */
    @FormUrlEncoded
    @POST("member/getMemberActivity")
    Observable<BaseResponse<MemberActivityInfo>> getMemberActivity(@Field("data") String data);

    /** 服务器时间（毫秒） */
    @FormUrlEncoded
    @POST("system/getSystemTime")
    Observable<BaseResponse<Long>> getSystemTime(@Field("data") String data);

    /** 可下载的字体 */
    @FormUrlEncoded
    @POST("system/getFontList")
    Observable<BaseResponse<List<CardFontStyle>>> getFontList(@Field("data") String data);

    /** 短链接 {url}，不传url时为应用的分享页 */
    @FormUrlEncoded
    @POST("system/getShortShareUrl")
    Observable<BaseResponse<String>> getShortShareUrl(@Field("data") String data);

    /* ---------------- 日记与日记本 ---------------- */

    /** 分页下载全部日记 {userId, page, pageSize}，日记本列表随第1页返回 */
    @FormUrlEncoded
    @POST("diary/loadDiaryData")
    Observable<BaseResponse<SyncDataInfo>> loadDiaryData(@Field("data") String data);

    /** 同步时间之后变化的日记（含stateType为3的已删除日记）和当前全部日记本 {userId, syncTime} */
    @FormUrlEncoded
    @POST("diary/syncDiaryData")
    Observable<BaseResponse<SyncDataInfo>> syncDiaryData(@Field("data") String data);

    /** 上传本地新增或修改的日记 {optId, diaryInfo(JSON)}，返回服务端保存的日记（含diaryId） */
    @FormUrlEncoded
    @POST("diary/saveOrUpdateDiary")
    Observable<BaseResponse<DiaryInfo>> saveOrUpdateDiary(@Field("data") String data);

    /** 修改日记所属日记本 {userId, optId, diaryId, categoryId}，返回diaryId */
    @FormUrlEncoded
    @POST("diary/updateDiaryCategory")
    Observable<BaseResponse<Long>> updateDiaryCategory(@Field("data") String data);

    /** 修改日记状态 {userId, optId, diaryIdList([id...]), stateType(1有效 2回收站 3删除)}，返回改动的id */
    @FormUrlEncoded
    @POST("diary/updateDiaryStateByUserId")
    Observable<BaseResponse<List<Long>>> updateDiaryStateByUserId(@Field("data") String data);

    /** 回收站全部恢复或清空 {userId, optId, stateType} */
    @FormUrlEncoded
    @POST("diary/updateAllDiaryStateByUserId")
    Observable<BaseResponse<String>> updateAllDiaryStateByUserId(@Field("data") String data);

    /** 上传本地新增或修改的日记本 {categoryInfo(JSON)}，返回服务端保存的日记本（含categoryId） */
    @FormUrlEncoded
    @POST("category/saveOrUpdateCategory")
    Observable<BaseResponse<DiaryCategoryInfo>> saveOrUpdateCategory(@Field("data") String data);

    /** 删除日记本 {userId, categoryId}，其中的日记回到“全部”，返回categoryId */
    @FormUrlEncoded
    @POST("category/deleteCategory")
    Observable<BaseResponse<Long>> deleteCategory(@Field("data") String data);

    /* ---------------- 相册与照片 ---------------- */

    /** 相册列表 {userId} */
    @FormUrlEncoded
    @POST("album/getAlbumList")
    Observable<BaseResponse<List<AlbumInfo>>> getAlbumList(@Field("data") String data);

    /** 新建或修改相册 {userId, albumInfo(JSON)} */
    @FormUrlEncoded
    @POST("album/saveOrUpdateAlbum")
    Observable<BaseResponse<AlbumInfo>> saveOrUpdateAlbum(@Field("data") String data);

    /** 删除相册及其照片 {userId, albumId}，返回albumId */
    @FormUrlEncoded
    @POST("album/deleteAlbum")
    Observable<BaseResponse<Long>> deleteAlbum(@Field("data") String data);

    /** 添加照片记录 {photoRecordInfo(JSON), photoUrls([url...])}，返回记录id */
    @FormUrlEncoded
    @POST("photo/addPhotoRecord")
    Observable<BaseResponse<Long>> addPhotoRecord(@Field("data") String data);

    /** 相册中的照片，新的在前 {userId, albumId, page, pageSize} */
    @FormUrlEncoded
    @POST("photo/getPhotoList")
    Observable<BaseResponse<List<PhotoInfo>>> getPhotoList(@Field("data") String data);

    /** 删除照片 {userId, photoIdList([id...])}，返回删除的id */
    @FormUrlEncoded
    @POST("photo/deletePhoto")
    Observable<BaseResponse<List<Long>>> deletePhoto(@Field("data") String data);

    /* ---------------- 会员购买 ---------------- */

    /** 商品列表 */
    @FormUrlEncoded
    @POST("order/getGoodsList")
    Observable<BaseResponse<GoodsData>> getGoodsList(@Field("data") String data);

    /** 支付宝订单 {userId, goodsId, isActivity, payMode}，返回订单字符串 */
    @FormUrlEncoded
    @POST("order/generateNewAliOrder")
    Observable<BaseResponse<String>> generateNewAliOrder(@Field("data") String data);

    /** 微信订单 {userId, goodsId, isActivity, payMode}，返回调起支付的参数 */
    @FormUrlEncoded
    @POST("order/generateNewWxOrder")
    Observable<BaseResponse<SortedMap<Object, Object>>> generateNewWxOrder(@Field("data") String data);

    /* ---------------- 图床 ---------------- */

    /** 用户已上传的图片（日记和照片记录中的网络图片，新的在前） {userId} */
    @FormUrlEncoded
    @POST("image/getImageList")
    Observable<BaseResponse<List<ImageInfo>>> getImageList(@Field("data") String data);

    /* ---------------- 七牛云 ---------------- */

    /** 上传凭证：不传参数时可传任意key，传{key}时只能上传该key */
    @FormUrlEncoded
    @POST("qiniu/getQiNiuToken")
    Observable<BaseResponse<String>> getQiNiuToken(@Field("data") String data);

    /** 删除已上传的文件 {urls("key1,key2")} */
    @FormUrlEncoded
    @POST("qiniu/deleteQiNiuFile")
    Observable<BaseResponse<String>> deleteQiNiuFile(@Field("data") String data);
}
