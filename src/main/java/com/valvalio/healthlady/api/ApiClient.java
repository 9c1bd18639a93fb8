/*
 * Builds the one shared Retrofit and Jackson setup for the app's server calls, and wraps each
 * server operation as a typed RxJava call. Constructing ApiClient, normally through getInstance,
 * fills the static apiService and mapper. The static helpers and the request methods read those
 * fields, so an instance must exist before getMapper or the parse helpers are used. A request
 * method usually packs its arguments with mapOf into a DataRequest named by a service code, sends
 * it through apiService and composes ResponseTransformers.transformSimpleResponse. It then either
 * subscribes the caller's subscriber or returns the Observable. The class also builds page URLs,
 * encrypts and decrypts payloads with DesCipher, and downloads update packages and PDF files.
 */
package com.valvalio.healthlady.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.valvalio.healthlady.activity.PDFViewActivity;
import com.valvalio.healthlady.api.converter.JsonConverterFactory;
import com.valvalio.healthlady.api.progress.ProgressInterceptors;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.request.bean.Register;
import com.valvalio.healthlady.api.response.ExpQuestionPayQueryResponse;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.ComFoundationInfo;
import com.valvalio.healthlady.api.response.bean.ComSalvationApplyCase;
import com.valvalio.healthlady.api.response.bean.ComVolunteerActiveMessage;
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
import com.valvalio.healthlady.api.response.bean.HealthHotFdoctor;
import com.valvalio.healthlady.api.response.bean.HealthQuestionnairesQuery;
import com.valvalio.healthlady.api.response.bean.HealthSalon;
import com.valvalio.healthlady.api.response.bean.HealthSignIn;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.api.response.bean.RegionStreetDicResponse;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.valvalio.healthlady.api.response.bean.VersionBean;
import com.valvalio.healthlady.api.response.bean.WechatPayUnifiedorder;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.model.ActivityInfo;
import com.valvalio.healthlady.model.Option;
import com.valvalio.healthlady.model.ProjectTimeAxisItem;
import com.valvalio.healthlady.util.ApkInstaller;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.DesCipher;
import com.valvalio.healthlady.util.FileUtil;
import com.valvalio.healthlady.util.LogUtil;
import com.valvalio.healthlady.util.Md5Util;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapLikeType;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Api客户端,封装请求细节
 */
public class ApiClient {

	/**
	 * Server root, taken from the system property healthlady.baseUrl when it is set. The URL
	 * fields below are built from it at class load, so changing the property afterwards does not
	 * change them.
	 */
	private static String baseUrl = System.getProperty("healthlady.baseUrl", "http://www.service-host.example");
	/**
	 * Base URL for apiService. Retrofit requires a base URL ending in "/", and the trailing slash
	 * here supplies it.
	 */
	private static String appUrl = baseUrl + "/soho-app/";

	private static String columnDetailUrl = baseUrl + "/soho-expert/app/go2OnlineColumnFdoctorDetail.do?";
	private static String paperListUrl = baseUrl + "/cdc/mb/papers/applist?";
	private static String downloadUrl=baseUrl+"/soho-app/downLoadServlet?fileName=";
	/**
	 * Separate root, read from healthlady.hostUrl, used by the questionnaire page builders
	 * paperResultUrl, paperQuestionsUrl and paperQuestionsPlainUrl.
	 */
	private static String hostUrl = System.getProperty("healthlady.hostUrl", "http://www.service-host.example");

	/**
	 * Built from the same string as columnDetailUrl. fdoctorUrl takes the user id as an argument,
	 * while fdoctorUserUrl reads the logged-in id from AppContext.
	 */
	private static String fdoctorDetailUrl = baseUrl + "/soho-expert/app/go2OnlineColumnFdoctorDetail.do?";

	/**
	 * Created lazily by getInstance. apiService and mapper are static but assigned in the public
	 * constructor, so every new ApiClient replaces them for all callers.
	 */
	private static ApiClient instance = null;
	private static ApiService apiService;

	/**
	 * Shared Jackson mapper. It stays null until the first ApiClient is constructed.
	 */
	private static ObjectMapper mapper;

	private Retrofit retrofit;

	public ApiClient() {
		// Converter order matters because Retrofit asks factories in the order they were added.
		// String and primitive bodies are handled by the scalars converter, and every other type
		// falls through to JsonConverterFactory.
		retrofit = new Retrofit.Builder()
				.baseUrl(appUrl)
				.client(buildHttpClient())
				.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
				.addConverterFactory(JsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		apiService = retrofit.create(ApiService.class);
		mapper = new ObjectMapper();
		// Field visibility ANY lets the mapper read and write private bean fields that have no
		// getters or setters. Unknown properties in a reply are ignored instead of failing, and
		// null bean fields are left out of outgoing JSON.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	}

	/**
	 * Lazy creation with no locking. The first caller builds the client, and later calls return
	 * that same object.
	 */
	public static ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	public static ApiService getApiService() {
		// Ensures the constructor has assigned the static apiService before it is returned.
		getInstance();
		return apiService;
	}

	public static ObjectMapper getMapper() {
		// Does not create the instance, so the result is null if neither getInstance nor
		// getApiService has run yet.
		return mapper;
	}

	/**
	 * Reads the upload servlet's reply, a one-element JSON array such as
	 * [{"banchId":"7","fileName":"a"}], as the map of its object. Only the enclosing '[' and ']'
	 * are removed, so brackets inside a file name stay.
	 */
	public static Map<String, String> readUploadReply(String reply) throws IOException {
		// Trimming first keeps leading or trailing whitespace, such as a final newline, from
		// defeating the bracket check.
		reply = reply.trim();
		if (reply.startsWith("[") && reply.endsWith("]")) {
			reply = reply.substring(1, reply.length() - 1);
		}
		// Uses the shared mapper, so an ApiClient must exist first. Jackson fills the raw Map with
		// whatever JSON value types the reply holds.
		return mapper.readValue(reply, Map.class);
	}

	public static String downloadUrl(String fileName) {
		// Example: downloadUrl("a.pdf") gives baseUrl +
		// "/soho-app/downLoadServlet?fileName=a.pdf". The name is appended exactly as given, with
		// no encoding.
		return downloadUrl + fileName;
	}

	/**
	 * toBaseUrl, toServerUrl and toPathUrl each just prefix baseUrl, so the argument has to start
	 * with "/" to form a path under the root.
	 */
	public static String toBaseUrl(String remotePath) {
		return baseUrl + remotePath;
	}

	public static String toServerUrl(String remoteUrl) {
		return baseUrl + remoteUrl;
	}

	public static String fdoctorUrl(String fdoctorId, String userId) {
		// Example: fdoctorUrl("5", "u1") appends "fdoctorId=5&userId=u1". The base already ends in
		// '?', so the first parameter needs no separator.
		return columnDetailUrl + "fdoctorId=" + fdoctorId + "&userId=" + userId;
	}

	public static String categoryPaperUrl(String categoryId, String userId) {
		// Same pattern against the paper list page, giving
		// ".../papers/applist?categoryId=<id>&userId=<id>".
		return paperListUrl + "categoryId=" + categoryId + "&userId=" + userId;
	}

	public static String paperHistoryUrl(String userId) {
		return baseUrl + "/cdc/mb/papers/resultHis?userId=" + userId;
	}

	public static String toPathUrl(String path) {
		return baseUrl + path;
	}

	public static String withUserUrl(String url) {
		// The logged-in user name from AppContext is appended right after url, with no separator
		// added.
		return baseUrl + url + AppContext.getInstance2().getUserName();
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	// 拼接问卷答题页或结果页的地址
	public static String paperResultUrl(String eve_id, String paperId, String otherPaper, String basePaperInfo, String hSequence, Boolean showCurrentPage, Boolean isResult) {
		// Both Boolean arguments are unboxed here and below, so passing null throws
		// NullPointerException.
		String showCurrentPageStr = showCurrentPage ? "&type=Y" : "";
		String result = isResult ? "/result?" : "/questions/?";
		// Example: paperId "12", isResult false and showCurrentPage true give hostUrl +
		// "/cdc/mb/papers/12/questions/?nflag=M&isPhone=Y&..." ending in "&type=Y". With isResult
		// true the path becomes "/12/result?". Only basePaperInfo is URI-encoded. The other
		// values, and the literal comma after otherpaper, are inserted as given.
		return hostUrl + "/cdc/mb/papers/" + paperId + result + "nflag=M&isPhone=Y&eve_id=" + eve_id + "&userId=" + AppContext.getInstance2().getUserName() + "&hsequence=" +  hSequence + "&mainPid=" + paperId + "&otherpaper="+otherPaper + ",&basePaperInfo=" + Uri.encode(basePaperInfo) +  showCurrentPageStr;
	}

	public static String paperQuestionsUrl(String paperId) {
		// The param, type and f values are fixed text copied verbatim. Only the paper id and the
		// logged-in user name vary.
		return hostUrl + "/cdc/mb/papers/" + paperId + "/questions/?param=JrP5f8UyZXI=&type=Z&&userId=" + AppContext.getInstance2().getUserName() + "&f=xTM6fVOyU9I=";
	}

	public static String fdoctorUserUrl(String fdoctorId) {
		// Uses the login user id, whereas paperResultUrl and paperQuestionsUrl use the user name.
		return fdoctorDetailUrl + "fdoctorId=" + fdoctorId + "&userId=" +  AppContext.getInstance2().getLoginUserId();
	}

	public static String paperQuestionsPlainUrl(String paperId) {
		// Carries the same fixed query pair that stripQuestionsQuery appends, with no user
		// parameter.
		return hostUrl + "/cdc/mb/papers/" + paperId + "/questions/?&param=rlXd6SqGxMc=&f=xTM6fVOyU9I=";
	}
	/**
	 * Keeps everything up to and including the first "questions/" and replaces the rest with the
	 * fixed query pair. Any exception, for example from a null url, leaves the result as the empty
	 * string.
	 */
	public static String stripQuestionsQuery(String url) {
		String result = "";
		try {
			result = url.substring(0, url.indexOf("questions/") + "questions/".length()) + "?param=rlXd6SqGxMc=&f=xTM6fVOyU9I=";
		} catch (Exception ex) {

		}
		return result;
	}

	public static String appendFlag(String url) {
		// Adds the fixed f parameter with a leading '&', so it assumes url already carries a query
		// string.
		return url + "&f=xTM6fVOyU9I=";
	}

	private static OkHttpClient buildHttpClient() {
		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
		httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


		// Starts from the builder returned by ProgressInterceptors.addProgressInterceptor. It then
		// sets 60-second connect and read timeouts and retries on connection failure.
		OkHttpClient.Builder builder = ProgressInterceptors.addProgressInterceptor((OkHttpClient.Builder) null);
		builder.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.retryOnConnectionFailure(true)
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						// header() replaces any existing value instead of adding one. Every
						// request sent by this client therefore carries exactly one JSON
						// Content-Type and one JSON Accept header.
						return chain.proceed(chain.request()
								.newBuilder()
										.header("Content-Type", "application/json")
										.header("Accept", "application/json")
										.build()
						);
					}
				});
		return builder.build();
	}

	/**
	 * Reads the arguments as alternating key and value. Example:
	 * mapOf("page","1","pageSize","100") gives {page=1, pageSize=100}. A repeated key keeps its
	 * last value, an odd trailing key is dropped because no value follows it, and no arguments
	 * give an empty map.
	 */
	public static HashMap<String, String> mapOf(String... args) {
		HashMap<String, String> result = new HashMap<String, String>();
		String key = "";
		for (int i = 0; i < args.length; i++) {
			// (i & 1) == 0 is true at even indexes, which are the key positions. The key is held
			// until the next odd index supplies its value.
			if ((i & 1) == 0) key = args[i];
			else result.put(key, args[i]);
		}
		return result;
	}

	/**
	 * Pairs the arguments like mapOf but keeps order and duplicates. Example:
	 * pairList("1","Yes","0","No") yields two Options, with codes "1" and "0" and names "Yes" and
	 * "No". An odd trailing code is dropped.
	 */
	public static List<Option> pairList(String... args) {
		List<Option> result = new ArrayList<Option>();
		String code = "";
		for (int i = 0; i < args.length; i++) {
			if ((i & 1) == 0) code = args[i];
			else {
				Option t = new Option();
				t.setCode(code);
				t.setName(args[i]);
				result.add(t);
			}
		}
		return result;
	}



	/**
	 * Codes come from positions, not from pairs. Example: indexedPairList("Low","High") gives the
	 * Options ("0","Low") and ("1","High"). No arguments give an empty list.
	 */
	public static List<Option> indexedPairList(String... args) {
		List<Option> result = new ArrayList<Option>();
		int i = 0;
		int index = 0;
		while (i < args.length) {
			Option t = new Option();
			t.setCode("" + index);
			t.setName(args[i]);
			result.add(t);
			i++;
			index++;
		}
		return result;
	}


	/**
	 * Each key and value pair becomes its own one-entry map, so order and repeated keys survive.
	 * An odd trailing key is dropped.
	 */
	public static List<Map<String, String>> singleEntryMaps(String... args) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		String key = "";
		for (int i = 0; i < args.length; i++) {
			if ((i & 1) == 0) key = args[i];
			else {
				Map<String, String> t = new HashMap<String, String>();
				t.put(key, args[i]);
				result.add(t);
			}
		}
		return result;
	}
	public static List<String> listOf(String... args) {
		// Copies the arguments into a new, growable ArrayList.
		List<String> result = new ArrayList<String>();
		for (String arg:args) {
			result.add(arg);
		}
		return result;
	}

	/**
	 * 将对象序列化为JSON并加密
	 */
	public static String encryptJson(Object obj) {
		// If serialization fails, the stack trace is printed and the empty string is encrypted
		// instead, so the caller still receives ciphertext.
		String json = "";
		try {
			json = mapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		String encrypted = encryptPayload(json);
		return encrypted;
	}

	public static RequestBody toJsonRequestBody(Object obj) {

		// Serializes with the shared mapper and hands the text to toRequestBody for encryption. A
		// serialization failure sends the encrypted empty string.
		String json = "";
		try {
			json = mapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		RequestBody rb =  toRequestBody(json);
		return rb;
	}
	public static RequestBody toRequestBody(String json) {
		String encrypted = encryptPayload(json);
		// The body is the DesCipher ciphertext of the JSON, labelled as UTF-8 JSON.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypted);
		return body;
	}

	@Nullable
	public static String encryptPayload(String json) {
		LogUtil.d("--------------------------------------SendJsonBody--------------------------------------");
		String encrypted = "";
		// Any encryption exception is printed and swallowed, and the method returns the empty
		// string.
		try {
			encrypted = DesCipher.encrypt(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypted;
	}

	/**
	 * 解密服务器返回结果
	 */
	public static String decryptPayload(String responseBody) {
		// Mirror of encryptPayload: a decryption failure gives the empty string. parseType treats
		// that as no data and returns null.
		String decryptedJson = "";
		try {
			decryptedJson = DesCipher.decrypt(responseBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.e("--------------------------------------DecryptJsonBody--------------------------------------");
		return decryptedJson;
	}

	public static String readAsset(String fileName) {
		// Lines are joined with no separator, so the asset's line breaks are lost. On an
		// IOException, whatever was read before the failure is returned, possibly nothing.
		StringBuilder result = new StringBuilder();
		BufferedReader br = null;
		try {
			AssetManager manager = AppContext.getInstance2().getAssets();
			br = new BufferedReader(new InputStreamReader(manager.open(fileName)));
			String temp;

			while ((temp = br.readLine()) != null) {
				result.append(temp);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed in finally whether reading succeeded or not. It is null here
			// only when opening the asset failed.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result.toString();
	}

	private <T> void subscribeIo(Observable<T> io, Subscriber<T> subscriber) {
		io.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public static ArrayList<?> parseList(String jsonData, Class<?> clazz) {
		ArrayList<?> result = null;
		try {
			// Describes ArrayList<clazz>, so Jackson builds elements of that class rather than
			// plain maps. A parse failure returns null.
			JavaType javaType = constructType(ArrayList.class, clazz);
			result = (ArrayList<?>)
					mapper.readValue(jsonData, javaType);
		} catch(IOException ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Example: constructType(ArrayList.class, Dic.class) describes ArrayList<Dic>. Passing several
	 * element classes suits types with more than one parameter.
	 */
	public static JavaType constructType(Class<?> collectionClass, Class<?>... elementClasses) {
		return mapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
	}

	public static HashMap<?,?> parseMap(String jsonData, Class<?> keyClass, Class<?> valueClass) {
		HashMap<?,?> result = null;
		try {
			// The key and value classes steer the conversion of each entry. Any IOException leaves
			// the result null.
			MapLikeType javaType = mapper.getTypeFactory().constructMapLikeType(Map.class, keyClass, valueClass);
			result = mapper.readValue(jsonData, javaType);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> T parseType(String jsonData, TypeReference<T> ref) {
		T result = null;
		// Null or empty input returns null without touching the mapper. A parse exception also
		// gives null, so callers cannot tell bad JSON from no JSON.
		if (jsonData != null && !"".equals(jsonData)) {
			try {
				result = mapper.readValue(jsonData, ref);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public Observable<Map<String,String>> postRequest(DataRequest request) {
		// Returns the composed Observable without subscribing. Nothing is sent until the caller
		// subscribes.
		return apiService.getStringMap(request)
				.compose(ResponseTransformers.<Map<String, String>>transformSimpleResponse());
	}

	public void sendRequest(DataRequest request, ProgressSubscriber<Map<String,String>> subscriber) {
		// Same call chain as postRequest, but it subscribes the given subscriber at once, so the
		// request starts immediately.
		apiService.getStringMap(request)
				.compose(ResponseTransformers.<Map<String, String>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public void loadBaseDic(String dicType, ProgressSubscriber<Map<String,Dic>> subscriber) {
		// A non-empty code is wrapped into the full key, so "nation" becomes
		// "com.soho.base.dictinary.nation.dic". An empty code is sent as "" unchanged.
		if (!"".equals(dicType)) {
			dicType = "com.soho.base.dictinary." + dicType + ".dic";
		}
		apiService.getDicMap(new DataRequest<>("femaleDic", mapOf("dicType", dicType)))
				.compose(ResponseTransformers.<Map<String, Dic>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	/**
	 * Same key rule as loadBaseDic, with parentDicId sent alongside dicType.
	 */
	public void loadBaseDicByParent(String dicType, String parentDicId, ProgressSubscriber<Map<String,Dic>> subscriber) {
		if (!"".equals(dicType)) {
			dicType = "com.soho.base.dictinary." + dicType + ".dic";
		}
		apiService.getDicMap(new DataRequest<>("femaleDic", mapOf("dicType", dicType, "parentDicId", parentDicId)))
				.compose(ResponseTransformers.<Map<String, Dic>>transformSimpleResponse())
				.subscribe(subscriber);
	}
	/**
	 * Same key rule as loadBaseDic, with updateTime sent alongside dicType.
	 */
	public void loadBaseDicByUpdate(String dicType, String updateTime, ProgressSubscriber<Map<String,Dic>> subscriber) {
		if (!"".equals(dicType)) {
			dicType = "com.soho.base.dictinary." + dicType + ".dic";
		}
		apiService.getDicMap(new DataRequest<>("femaleDic", mapOf("dicType", dicType, "updateTime", updateTime)))
				.compose(ResponseTransformers.<Map<String, Dic>>transformSimpleResponse())
				.subscribe(subscriber);
	}


	public void loadExpDic(String dicType, ProgressSubscriber<Map<String,Dic>> subscriber) {
		// Uses the exp prefix, so "x" becomes "com.soho.exp.dictinary.x.dic". Every dictionary
		// method here posts to femaleDic and differs only in the key prefix and the extra fields.
		if (!"".equals(dicType)) {
			dicType = "com.soho.exp.dictinary." + dicType + ".dic";
		}
		apiService.getDicMap(new DataRequest<>("femaleDic", mapOf("dicType", dicType)))
				.compose(ResponseTransformers.<Map<String, Dic>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public void loadExpDicByParent(String dicType, String parentDicId, ProgressSubscriber<Map<String,Dic>> subscriber) {
		if (!"".equals(dicType)) {
			dicType = "com.soho.exp.dictinary." + dicType + ".dic";
		}
		apiService.getDicMap(new DataRequest<>("femaleDic", mapOf("dicType", dicType, "parentDicId", parentDicId)))
				.compose(ResponseTransformers.<Map<String, Dic>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	/**
	 * Applies the base prefix rule but returns the unsubscribed Observable instead of taking a
	 * subscriber.
	 */
	public Observable<Map<String,Dic>> observeBaseDic(String dicType) {
		if (!"".equals(dicType)) {
			dicType = "com.soho.base.dictinary." + dicType + ".dic";
		}
		return apiService.getDicMap(new DataRequest<>("femaleDic", mapOf("dicType", dicType)))
				.compose(ResponseTransformers.<Map<String, Dic>>transformSimpleResponse());
	}

	public void loadReviewDics(ProgressSubscriber<List<Dic>> subscriber) {
		// Sends the literal string "{}" as the request data rather than a map.
		apiService.getDicList(new DataRequest<>("femaleReviewXXGQuery", "{}"))
				.compose(ResponseTransformers.<List<Dic>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<Map<String,String>> sendSms(String userName, String mobile) {
		// Calls postRequest on the static instance rather than on this, so the shared client is
		// used whichever ApiClient the method is called on.
		return instance.postRequest(new DataRequest("femaleSms", new Register(userName, mobile)));
	}

	public void logout(ProgressSubscriber<Map<String, String>> subscriber) {
		// The token is read from AppContext when logout is called.
		postRequest(new DataRequest("femaleLogout", mapOf("accessToken", AppContext.getInstance2().getToken()))).subscribe(subscriber);
	}

	public void changePassword(String oldPwd, String newPwd, ProgressSubscriber<Map<String, String>> subscriber) {
		// Both passwords are sent as MD5 hashes. An empty old password is sent as "" rather than
		// as the hash of the empty string.
		String originalPwd = "".equals(oldPwd)? "" : Md5Util.md5(oldPwd);
		apiService.getStringMap(new DataRequest(
						"femaleChangepwd", mapOf(
								"accessToken", AppContext.getInstance2().getToken(),
								"originalPwd", originalPwd,
								"newPwd", Md5Util.md5(newPwd)
						)
				)).compose(ResponseTransformers.<Map<String,String>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<Map<String,String>> getSelfInfo() {
		// Token-only requests like this one read AppContext's token at call time, so they use
		// whichever session is current when the method runs.
		return instance.postRequest(
				new DataRequest("femalePersonGetSelfInfo",
						mapOf("accessToken", AppContext.getInstance2().getToken())
		));
	}

	public Observable<Map<String,String>> getHealthInfo() {
		return instance.postRequest(
				new DataRequest("femaleHealthInfoGetHealthInfo",
						mapOf("accessToken", AppContext.getInstance2().getToken())
				));
	}

	public Observable<Map<String,String>> submitHealthInfo(Map<String,String> request) {
		// The caller's map is sent as the request data unchanged. No token is added here.
		return instance.postRequest(
				new DataRequest("femaleHealthInfoSubmitHealthInfo",
						request
				));
	}

	public Observable<Map<String,String>> healthProgress() {
		return instance.postRequest(
				new DataRequest("femaleHealthInfoGetProgress",
						mapOf("accessToken", AppContext.getInstance2().getToken())
				));
	}

	public Observable<Map<String,String>> queryEstimate() {
		return instance.postRequest(
				new DataRequest("femaleHealthInfoGetEstimate",
						mapOf("accessToken", AppContext.getInstance2().getToken())
				));
	}

	public Observable<Map<String,String>> updateUserInfo(String key, String value, String dob) {
		// mapOf keeps the last value of a repeated key. A key of "accessToken" therefore replaces
		// the token, and a key of "dob" is itself replaced by the dob argument.
		return instance.postRequest(
				new DataRequest("femalePersonSeveSelfInfo",
						mapOf("accessToken", AppContext.getInstance2().getToken(), key, value, "dob", dob)
				));
	}

	public Observable<List<RegionStreetDicResponse.ItemsBean>> getRegionStreets(String district) {
		// The district is the only field sent. Reply items are typed as
		// RegionStreetDicResponse.ItemsBean.
		return apiService.getRegionStreets(new DataRequest<>("femaleRegionStreetDic", mapOf("district", district)))
				.compose(ResponseTransformers.<List<RegionStreetDicResponse.ItemsBean>>transformSimpleResponse());
	}

	public Observable<Map<String,String>> deleteUserInfo(String userId, String memberId) {
		return instance.postRequest(
				new DataRequest("femalePersonDeleteFamilyMember",
						mapOf("accessToken", AppContext.getInstance2().getToken(), "userId", userId, "memberId", memberId)
				));
	}

	public Observable<Map<String,String>> collectHealthSquareContent(int contentId) {
		// The int id is sent as decimal text, so 42 becomes "42". The cancel call below uses the
		// same shape.
		return instance.postRequest(
				new DataRequest("femaleCollectHealthSquareContent",
						mapOf("accessToken", AppContext.getInstance2().getToken(), "contentId", "" + contentId)
				));
	}

	public Observable<Map<String,String>> cancelCollectHealthSquareContent(int contentId) {
		return instance.postRequest(
				new DataRequest("femaleCancelCollectHealthSquareContent",
						mapOf("accessToken", AppContext.getInstance2().getToken(), "contentId", "" + contentId)
				));
	}


	public void loadFoundations(ProgressSubscriber<List<ComFoundationInfo>> subscriber) {
		// Sends "{}" as the data and subscribes the caller at once.
		apiService.getFoundationInfos(new DataRequest<>("comFoundationInfoQuery", "{}"))
				.compose(ResponseTransformers.<List<ComFoundationInfo>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<List<ComFoundationInfo>> observeFoundations() {
		return apiService.getFoundationInfos(new DataRequest<>("ComFoundationInfoQuery", "{}"))
				.compose(ResponseTransformers.<List<ComFoundationInfo>>transformSimpleResponse());
	}

	public void loadVolunteerActives(ProgressSubscriber<List<ActivityInfo>> subscriber) {
		// Page "1" and pageSize "100" are fixed, so only that single page is requested.
		// observeVolunteerActives sends the same request.
		apiService.getActivityInfos(new DataRequest<>("ComVolunteerActiveQuery",
				mapOf("page", "1", "pageSize", "100")))
				.compose(ResponseTransformers.<List<ActivityInfo>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<List<ActivityInfo>> observeVolunteerActives() {
		return apiService.getActivityInfos(new DataRequest<>("ComVolunteerActiveQuery",
				mapOf("page", "1", "pageSize", "100")))
				.compose(ResponseTransformers.<List<ActivityInfo>>transformSimpleResponse());
	}

	public void loadProcessInfos(int funId, ProgressSubscriber<List<ProjectTimeAxisItem>> subscriber) {
		// funId is sent as decimal text together with the same fixed first page of 100.
		apiService.getProjectTimeAxisItems(new DataRequest<>(
				"ComFoundationProcessInfoQuery",
				mapOf("page", "1", "pageSize", "100", "funId", "" + funId)
		))
				.compose(ResponseTransformers.<List<ProjectTimeAxisItem>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<Map<String,String>> getComCount() {
		return instance.postRequest(new DataRequest("ComCountService", "{}"));
	}

	public Observable<ComVolunteerActiveMessage> getVolunteerActiveMessage(String actId) {
		// actId is the only field. The reply is a single message object rather than a list.
		return apiService.getVolunteerActiveMessage(new DataRequest<>("ComVolunteerActiveMessageQueryService",
				mapOf("actId", actId)))
				.compose(ResponseTransformers.<ComVolunteerActiveMessage>transformSimpleResponse());
	}

	public void loadReviewUserStatus(ProgressSubscriber<Map<String, FemaleGetReviewUserHisStatus>> subscriber) {
		apiService.getReviewUserHisStatusMap(
				new DataRequest<>("femaleGetReviewUserHisStatus",
						mapOf("accessToken", AppContext.getInstance2().getToken())
				))
				.compose(ResponseTransformers.<Map<String,FemaleGetReviewUserHisStatus>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public void loadHealthReviewInfo(String reviewType, ProgressSubscriber<FemaleGetHealthReviewInfo> subscriber) {
		// reviewType is sent alongside the current token.
		apiService.getHealthReviewInfo(
				(new DataRequest<>("femaleGetHealthReviewInfo",
						mapOf("accessToken", AppContext.getInstance2().getToken(), "reviewType", reviewType)
				)))
				.compose(ResponseTransformers.<FemaleGetHealthReviewInfo>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public void loadVersion(String version, ProgressSubscriber<VersionBean> subscriber) {
		// appId "female" and updateType "0" are fixed, so only the version varies between calls.
		apiService.getVersion(new DataRequest<>("femaleVersionGetVersionByVersionId",
				mapOf("appId", "female", "updateType", "0", "version", version)))
				.compose(ResponseTransformers.<VersionBean>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public void loadCheckInfo(ProgressSubscriber<FemaleCheckInfoService> subscriber) {
		apiService.getCheckInfo(new DataRequest<>("femaleCheckInfoService", mapOf("accessToken", AppContext.getInstance2().getToken())))
		.compose(ResponseTransformers.<FemaleCheckInfoService>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<ListDoctorFactory> getDoctorList(String specialId, int page, int pageSize) {
		// The search text is always empty and fromSpecial is fixed at "1". Paging ints become
		// text, so page 2 with pageSize 20 sends "2" and "20".
		return apiService.getDoctorFactories(new DataRequest<>("TE0102",
				mapOf("page", "" + page, "pageSize", "" + pageSize,
						"seachVal", "",
						"userId", AppContext.getInstance2().getLoginUserId(),
						"specialId", specialId,
						"fromSpecial", "1")))
				.compose(ResponseTransformers.<ListDoctorFactory>transformSimpleResponse());
	}

	public void loadIntegralInfo(ProgressSubscriber<List<FemaleGetHistorIntegrallInfo>> subscriber) {
		apiService.getHistoryIntegrals(new DataRequest<>("femaleGetHistorIntegrallInfo", mapOf("accessToken",  AppContext.getInstance2().getToken())))
				.compose(ResponseTransformers.<List<FemaleGetHistorIntegrallInfo>>transformSimpleResponse())
				.subscribe(subscriber);
	}

	public Observable<ListStart> getStartList() {
		// Same field shape as getDoctorList under code TE0104, but on a fixed first page of 100
		// and with no special id.
		return apiService.getListStart(new DataRequest<>("TE0104",
				mapOf("page", "1", "pageSize", "100",
						"seachVal", "",
				        "userId", AppContext.getInstance2().getLoginUserId())))
				.compose(ResponseTransformers.<ListStart>transformSimpleResponse());
	}

	public Observable<List<SystemMessage>> getSystemMessages(String messageType) {
		// messageType is sent under the key "id".
		return apiService.getSystemMessages(new DataRequest<>("femaleGetSystemMessage", mapOf("id", messageType, "accessToken",AppContext.getInstance2().getToken())))
				.compose(ResponseTransformers.<List<SystemMessage>>transformSimpleResponse());
	}

	public Observable<List<ComSalvationApplyCase>> getSalvationCases() {
		return apiService.getSalvationApplyCases(new DataRequest<>("ComSalvationApplyCase", mapOf("page", "1", "pageSize", "100")))
				.compose(ResponseTransformers.<List<ComSalvationApplyCase>>transformSimpleResponse());
	}

	public Observable<List<ComCoopProjectImages>> getCoopProjectImages() {
		return apiService.getCoopProjectImages(new DataRequest<>("ComCoopProjectImages", "{}"))
				.compose(ResponseTransformers.<List<ComCoopProjectImages>>transformSimpleResponse());
	}

	public Observable<Map<String,String>> saveGexinInfo(String userPhone, String gexinCid) {
		// Only the phone and gexinCid are sent. No token or user id is added.
		return apiService.getStringMap(new DataRequest("BaseGexinInfoSaveService",
				mapOf("userPhone", userPhone, "gexinCid", gexinCid)))
				.compose(ResponseTransformers.<Map<String, String>>transformSimpleResponse());
	}

	public Observable<HealthSignIn> getSignIn() {
		// The login user id is sent under the key "user".
		return apiService.getHealthSignIn(new DataRequest<>("femaleHealthSignIn", mapOf("user", AppContext.getInstance2().getLoginUserId())))
				.compose(ResponseTransformers.<HealthSignIn>transformSimpleResponse());
	}

	public Observable<List<DiaryOtherBaseInfoQuery>> getDiaryList(String diaryTime, String flag) {
		// Diaries are looked up by user name, starting at offset 0 with pageSize 1000.
		return apiService.getDiaryOtherBaseInfos(new DataRequest<>("DiaryBaseInfoListQuery", mapOf("diaryUserID", AppContext.getInstance2().getUserName(), "diaryTime", diaryTime, "flag", flag, "offSet", "0", "pageSize", "1000")))
				.compose(ResponseTransformers.<List<DiaryOtherBaseInfoQuery>>transformSimpleResponse());
	}

	public Observable<List<DiaryDetailLatestQuery>> getDiaryDetails(String user, String time, String oid) {
		return apiService.getDiaryDetailLatest(new DataRequest<>("DiaryDetailLatestQuery", mapOf("user", user, "time", time,"oid", oid)))
				.compose(ResponseTransformers.<List<DiaryDetailLatestQuery>>transformSimpleResponse());
	}

	public Observable<DiaryOtherBaseInfoQuery> getLatestDiary() {
		Calendar c = Calendar.getInstance();
		// Formats the current time in the device's default time zone as four-digit year, two-digit
		// month and two-digit day joined by '-'.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String today = f.format(c.getTime());

		return apiService.getDiaryOtherBaseInfo(new DataRequest<>("UserLatestDiaryIntroduction", mapOf("diaryUserID", AppContext.getInstance2().getUserName(), "diaryTime", today)))
				.compose(ResponseTransformers.<DiaryOtherBaseInfoQuery>transformSimpleResponse());
	}

	public Observable<HealthQuestionnairesQuery> getQuestionnaires(String page, String pageSize) {
		// page and pageSize are passed through as the caller's text.
		return apiService.getHealthQuestionnaires(new DataRequest<>("HealthQuestionnairesQuery", mapOf("page", page, "pageSize", pageSize)))
				.compose(ResponseTransformers.<HealthQuestionnairesQuery>transformSimpleResponse());
	}

	public Observable<List<HealthSalon> > getSalons(String page, String pageSize) {
		return apiService.getHealthSalons(new DataRequest<>("HealthSalonListQuery", mapOf("page", page, "pageSize", pageSize)))
				.compose(ResponseTransformers.<List<HealthSalon> >transformSimpleResponse());
	}

	public Observable<List<HealthHotFdoctor>> getHotFdoctors() {
		return apiService.getHealthHotFdoctors(new DataRequest<>("HealthHotFdoctorQuery", "{}"))
				.compose(ResponseTransformers.<List<HealthHotFdoctor>>transformSimpleResponse());
	}

	public Observable<List<HealthColumnFdoctor>> getColumnFdoctors(String page, String pageSize) {
		return apiService.getHealthColumnFdoctors(new DataRequest<>("HealthColumnFdoctorListQuery", mapOf("page", page, "pageSize", pageSize)))
				.compose(ResponseTransformers.<List<HealthColumnFdoctor>>transformSimpleResponse());
	}

	public Observable<List<ExpGroupBean>> getGroupBeans(String page, String pageSize) {
		return apiService.getExpGroups(new DataRequest<>("ExpGroupInfoQueryService", mapOf("page", page, "pageSize", pageSize)))
				.compose(ResponseTransformers.<List<ExpGroupBean>>transformSimpleResponse());
	}

	public Observable<ExpGroupInfo> getMyGroupInfo(String userId, String page, String pageSize) {
		// getMyGroupInfo, getExpertInfo and getTopExperOrGroup send the same userId, page and
		// pageSize fields to different service codes.
		return apiService.getExpGroupInfo(new DataRequest<>("ExpMyGroupInfoQueryService", mapOf(
						"userId", userId, "page", page, "pageSize", pageSize
				)))
				.compose(ResponseTransformers.<ExpGroupInfo>transformSimpleResponse());
	}

	public Observable<ExpExpertInfo> getExpertInfo(String userId, String page, String pageSize) {
		return apiService.getExpExpertInfo(new DataRequest<>("ExpExpertInfoQueryService", mapOf(
						"userId", userId, "page", page, "pageSize", pageSize
				)))
				.compose(ResponseTransformers.<ExpExpertInfo>transformSimpleResponse());
	}

	public Observable<ExpExpertInfo> queryExperts(String userId, String area, String qaType, String qaSection, String comDis,
	                                              String sort, String qaFilter, String page, String pageSize) {
		// Same service code as getExpertInfo, with the filter and sort fields added.
		// queryExpertsBySerName also adds serName.
		return apiService.getExpExpertInfo(new DataRequest<>("ExpExpertInfoQueryService", mapOf(
						"userId", userId, "area", area, "qaType", qaType, "qaSection", qaSection,
						"comDis", comDis,
						"sort", sort, "qaFilter", qaFilter, "page", page, "pageSize", pageSize
				)))
		.compose(ResponseTransformers.<ExpExpertInfo>transformSimpleResponse());
	}

	public Observable<ExpExpertInfo> queryExpertsBySerName(String userId, String area, String qaType, String qaSection, String comDis,
	                                              String sort, String qaFilter, String serName, String page, String pageSize) {
		return apiService.getExpExpertInfo(new DataRequest<>("ExpExpertInfoQueryService", mapOf(
				"userId", userId, "area", area, "qaType", qaType, "qaSection", qaSection,
				"comDis", comDis,
				"sort", sort, "qaFilter", qaFilter, "serName", serName, "page", page, "pageSize", pageSize
		)))
				.compose(ResponseTransformers.<ExpExpertInfo>transformSimpleResponse());
	}

	public Observable<ExpTopExperOrGroup> getTopExperOrGroup(String userId, String page, String pageSize) {
		return apiService.getExpTopExperOrGroup(new DataRequest<>("ExpTopExperOrGroupService", mapOf(
						"userId", userId, "page", page, "pageSize", pageSize
				)))
				.compose(ResponseTransformers.<ExpTopExperOrGroup>transformSimpleResponse());
	}

	public Observable<ExpCommon> getExpCommon(String qtitle) {
		return apiService.getExpCommon(new DataRequest<>("ExpCommonQueryService", mapOf(
						"qtitle", qtitle
				)))
				.compose(ResponseTransformers.<ExpCommon>transformSimpleResponse());
	}

	public Observable<ExpQuestionInfoSave> saveQuestion(String qaContent, String qaPhoto, String qaType, String expertId,
	                                                       String qaStatus, String creator) {
		// Every field, including qaStatus and creator, comes from the caller.
		return apiService.saveExpQuestionInfo(new DataRequest<>("ExpQuestionInfoSaveService", mapOf(
						"qaContent", qaContent, "qaPhoto", qaPhoto, "qaType", qaType, "expertId", expertId,
						"qaStatus", qaStatus, "creator", creator)))
				.compose(ResponseTransformers.<ExpQuestionInfoSave>transformSimpleResponse());
	}

	public Observable<List<ExpQuestionInfo>> getQuestionInfos(String creator, String qaType, String expertId,
	                                                          String qaStatus, String page, String pageSize) {
		// Filters questions by creator, type, expert and status, paged by the given text values.
		return apiService.getExpQuestionInfos(new DataRequest<>("ExpQuestionInfoQueryService", mapOf(
						"creator", creator, "qaType", qaType, "expertId", expertId,
						"qaStatus", qaStatus, "page", page, "pageSize", pageSize)))
				.compose(ResponseTransformers.<List<ExpQuestionInfo>>transformSimpleResponse());
	}

	public Observable<WechatPayUnifiedorder> createWechatPay(String userId, String body, String totalFee, String spbillCreateIp) {
		// totalFee and spbillCreateIp are passed through as the caller's strings.
		return apiService.createWechatPayOrder(new DataRequest<>("femaleWechatPayUnifiedorderService", mapOf(
						"userId", userId, "body", body, "totalFee", totalFee,
						"spbillCreateIp", spbillCreateIp)))
				.compose(ResponseTransformers.<WechatPayUnifiedorder>transformSimpleResponse());
	}

	public Observable<List<MyCoupon>> getCoupons() {
		// getCoupons and getExpertCenter read the login user id from AppContext when they are
		// called.
		return apiService.getMyCoupons(new DataRequest<>("BaseUserCouponQueryService", mapOf(
				"userId", AppContext.getInstance2().getLoginUserId()
		)))
				.compose(ResponseTransformers.<List<MyCoupon>>transformSimpleResponse());
	}

	public Observable<ExpExpertInfoCenter> getExpertCenter() {
		return apiService.getExpExpertInfoCenter(new DataRequest<>("ExpExpertInfoCenterQueryService", mapOf(
				"userId", AppContext.getInstance2().getLoginUserId()
		)))
				.compose(ResponseTransformers.<ExpExpertInfoCenter>transformSimpleResponse());
	}

	public Observable<ExpQuestionPayQueryResponse> getQuestionPayInfo(String expertId, String payTime) {
		// expertId and payTime are the only fields sent.
		return apiService.queryExpQuestionPay(new DataRequest<>("ExpQuestionPayQueryService", mapOf(
				"expertId", expertId, "payTime", payTime
		)))
				.compose(ResponseTransformers.<ExpQuestionPayQueryResponse>transformSimpleResponse());
	}

	public void downloadFile(String url, int fileType, Context context, String pdfName) {
		String fileName = "";
		// fileType 0 saves the download as update.apk in DOWNLOAD_DIR. fileType 1 saves it under
		// pdfName.
		if (fileType == 0) {
			fileName = "update.apk";
		} else if (fileType == 1) {
			fileName = pdfName;
		}
		final File file = new File(AppPaths.DOWNLOAD_DIR, fileName);
		// The request runs on an io thread, the body is mapped to its byte stream, the file is
		// written on a computation thread, and the final callbacks run on the main thread.
		apiService.downloadFile(url)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.map(new Func1<ResponseBody, InputStream>() {
					@Override
					public InputStream call(ResponseBody responseBody) {
						return responseBody.byteStream();
					}
				})
				.observeOn(Schedulers.computation())
				.doOnNext(new Action1<InputStream>() {
					@Override
					public void call(InputStream inputStream) {
						try {
							// The stream is written to the file before onCompleted runs. An
							// IOException is rethrown as RuntimeException so RxJava routes it to
							// onError, and no install or PDF view follows.
							FileUtil.writeStreamToFile(inputStream, file);
						} catch (IOException e) {
							e.printStackTrace();
							throw new RuntimeException(e);
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<InputStream>() {
					@Override
					public void onCompleted() {
						if (fileType == 0) {
							// The APK path is built by string concatenation, while file uses
							// File(dir, name). Both name the same file when DOWNLOAD_DIR ends with
							// a separator. An APK whose package or signatures differ from the
							// running app is deleted instead of installed.
							String apkPath = AppPaths.DOWNLOAD_DIR + "update.apk";
							if (isSignedLikeInstalledApp(apkPath)) {
								ApkInstaller.install(apkPath);
							} else {
								file.delete();
							}
						} else if (fileType == 1) {
							// Opens PDFViewActivity with the saved path and uses the file name as
							// the title bar text.
							context.startActivity(new Intent(context, PDFViewActivity.class).putExtra("fileUrl", AppPaths.DOWNLOAD_DIR + pdfName).putExtra("titleBarName", pdfName));
						}
					}

					@Override
					public void onError(Throwable e) {
						// Failures are only printed. The caller gets no callback.
						e.printStackTrace();
					}

					@Override
					public void onNext(InputStream stream) {

					}
				});

	}

	/**
	 * Returns true only when the archive carries signatures, names the running app's package, and
	 * has a signature array equal to the installed one element by element, in the same order.
	 */
	private static boolean isSignedLikeInstalledApp(String apkPath) {
		Context appContext = AppContext.getInstance2();
		PackageManager pm = appContext.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
			return appContext.getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			// A NameNotFoundException for the app's own package is treated as no match.
			return false;
		}
	}

	public static class CloseResponseInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Response response = chain.proceed(chain.request());
			response.close();
			return response;
		}
	}

	/**
	 * Lift operator that decrypts each incoming string with DesCipher. Completion and errors pass
	 * through unchanged, and a failed decryption emits "" instead of an error.
	 */
	Observable.Operator decryptOperator = new Observable.Operator<String, String>() {

		@Override
		public Subscriber<? super String> call(final Subscriber<? super String> subscriber) {
			return new Subscriber<String>() {
				@Override
				public void onCompleted() {
					subscriber.onCompleted();
				}

				@Override
				public void onError(Throwable e) {
					subscriber.onError(e);
				}

				@Override
				public void onNext(String t) {
					String decryptedJson = "";
					try {
						decryptedJson = DesCipher.decrypt(t);
					} catch (Exception e) {
						e.printStackTrace();
					}
					subscriber.onNext(decryptedJson);
				}
			};
		}
	};

}
