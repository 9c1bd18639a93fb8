/*
 * Declares the Retrofit endpoints the app calls, each returning a cold RxJava 1 Observable that
 * sends its request only when subscribed. Nearly every call is a form POST to the same relative
 * path with one field, reqData, so the calls differ only in what their DataRequest carries and in
 * the payload type each method declares for reading the reply. Those replies arrive wrapped in
 * SimpleDataResponse and are unwrapped with ResponseTransformers.transformSimpleResponse, which
 * turns a nonzero code into an ApiException. The remaining calls download or upload raw bodies.
 */
package com.valvalio.healthlady.api;

import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.ExpQuestionPayQueryResponse;
import com.valvalio.healthlady.api.response.SimpleDataResponse;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.ComFoundationInfo;
import com.valvalio.healthlady.api.response.bean.ComSalvationApplyCase;
import com.valvalio.healthlady.api.response.bean.ComVolunteerActiveMessage;
import com.valvalio.healthlady.api.response.bean.DiaryDate;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpCommon;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfoCenter;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.valvalio.healthlady.api.response.bean.ExpGroupInfo;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfo;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfoSave;
import com.valvalio.healthlady.api.response.bean.ExpTopExperOrGroup;
import com.valvalio.healthlady.api.response.bean.FemaleCheckInfoService;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.api.response.bean.FemaleGetHistorIntegrallInfo;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.api.response.bean.HealthColumnFdoctor;
import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd;
import com.valvalio.healthlady.api.response.bean.HealthHotFdoctor;
import com.valvalio.healthlady.api.response.bean.HealthQuestionnairesQuery;
import com.valvalio.healthlady.api.response.bean.HealthSalon;
import com.valvalio.healthlady.api.response.bean.HealthSignIn;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.api.response.bean.Login;
import com.valvalio.healthlady.api.response.bean.LoveDynamics;
import com.valvalio.healthlady.api.response.bean.RegionStreetDicResponse;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.valvalio.healthlady.api.response.bean.VersionBean;
import com.valvalio.healthlady.api.response.bean.WechatPayUnifiedorder;
import com.valvalio.healthlady.model.ActivityInfo;
import com.valvalio.healthlady.model.ProjectTimeAxisItem;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ApiService {

    /**
     * The relative path resolves against the Retrofit base URL; Retrofit writes the DataRequest
     * into reqData through a registered string converter, or through its toString() when none
     * applies.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<HealthQuestionnairesQuery>> getHealthQuestionnaires(@Field("reqData") DataRequest dataRequest);

    /**
     * Reads the payload as a list; because every form call shares this path and field, the
     * declared element type is the only thing that decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<HealthSalon>>> getHealthSalons(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<HealthHotFdoctor>>> getHealthHotFdoctors(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<HealthColumnFdoctor>>> getHealthColumnFdoctors(@Field("reqData") DataRequest dataRequest);

    /**
     * List form of the expert groups; getExpGroupInfo below reads a single group from the same
     * path and field.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ExpGroupBean>>> getExpGroups(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpGroupInfo>> getExpGroupInfo(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpExpertInfo>> getExpExpertInfo(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpTopExperOrGroup>> getExpTopExperOrGroup(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpCommon>> getExpCommon(@Field("reqData") DataRequest dataRequest);

    /**
     * Saving uses the same path and single field as the queries around it; only the declared
     * payload type differs.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpQuestionInfoSave>> saveExpQuestionInfo(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ExpQuestionInfo>>> getExpQuestionInfos(@Field("reqData") DataRequest dataRequest);

    /**
     * Only carries the order object returned in the reply; any further payment step happens in the
     * caller.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<WechatPayUnifiedorder>> createWechatPayOrder(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<MyCoupon>>> getMyCoupons(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpExpertInfoCenter>> getExpExpertInfoCenter(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ExpQuestionPayQueryResponse>> queryExpQuestionPay(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<HealthSignIn>> getHealthSignIn(@Field("reqData") DataRequest dataRequest);

    /**
     * Same path, field and signature as getDiaryStringMap; the payload is read as a flat
     * string-to-string map.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<Map<String, String>>> getStringMap(@Field("reqData") DataRequest dataRequest);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The body goes out as given, with whatever content type the caller's RequestBody carries, to
     * the address in url.
     */
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Body RequestBody body);

    @Multipart
    @POST("fileUploadServlet")
    Observable<ResponseBody> uploadFilePart(@Query("serviceFlag") String serviceFlag, @Part MultipartBody.Part file);

    /**
     * A nonzero code inside the wrapper still arrives as a normal item; only a transformer that
     * checks the code turns it into an error.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<Login>> getLogin(@Field("reqData") DataRequest dataRequest);

    /**
     * The dictionary comes back keyed by string; getDicList reads the same entry type as a list
     * instead.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<Map<String, Dic>>> getDicMap(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<Dic>>> getDicList(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ComFoundationInfo>>> getFoundationInfos(@Field("reqData") DataRequest dataRequest);

    /**
     * ActivityInfo and ProjectTimeAxisItem come from the model package, so these replies are
     * parsed straight into app model types.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ActivityInfo>>> getActivityInfos(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ProjectTimeAxisItem>>> getProjectTimeAxisItems(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<LoveDynamics>>> getLoveDynamics(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ComVolunteerActiveMessage>> getVolunteerActiveMessage(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ListSpecial>> getListSpecial(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ListDoctorFactory>> getDoctorFactories(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<ListStart>> getListStart(@Field("reqData") DataRequest dataRequest);

    /**
     * Read as a map from string keys to status objects rather than as a list.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<Map<String, FemaleGetReviewUserHisStatus>>> getReviewUserHisStatusMap
            (@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<FemaleGetHealthReviewInfo>> getHealthReviewInfo
            (@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<VersionBean>> getVersion
            (@Field("reqData") DataRequest dataRequest);

    //获取检查信息
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<FemaleCheckInfoService>> getCheckInfo
            (@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<FemaleGetHistorIntegrallInfo>>> getHistoryIntegrals
            (@Field("reqData") DataRequest dataRequest);

    //获取系统消息
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<SystemMessage>>> getSystemMessages
    (@Field("reqData") DataRequest dataRequest);

    //获取求救成助案例
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ComSalvationApplyCase>>> getSalvationApplyCases
    (@Field("reqData") DataRequest dataRequest);

    //获取合作项目
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<ComCoopProjectImages>>> getCoopProjectImages
    (@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<DiaryDate>>> getDiaryDates
            (@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<HealthDiaryAdd>>> getHealthDiaryAdds
             (@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<DiaryDetailLatestQuery>>> getDiaryDetailLatest
            (@Field("reqData") DataRequest dataRequest);
    
    /**
     * Matches getStringMap in signature, so either method sends the same kind of request to the
     * same path.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<Map<String, String>>> getDiaryStringMap(@Field("reqData") DataRequest dataRequest);

    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<DiaryOtherBaseInfoQuery>>> getDiaryOtherBaseInfos(@Field("reqData") DataRequest dataRequest);

    /**
     * Single-object variant of getDiaryOtherBaseInfos on the same path; the caller must pick the
     * method whose payload shape matches the reply, or conversion fails.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<DiaryOtherBaseInfoQuery>> getDiaryOtherBaseInfo(@Field("reqData") DataRequest dataRequest);

    /**
     * The element type is the nested ItemsBean class, so the payload is read as a bare list of
     * items, not as a whole RegionStreetDicResponse.
     */
    @FormUrlEncoded
    @POST("appServlet")
    Observable<SimpleDataResponse<List<RegionStreetDicResponse.ItemsBean>>> getRegionStreets(@Field("reqData") DataRequest dataRequest);
}
