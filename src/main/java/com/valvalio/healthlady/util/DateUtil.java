/*
 * Static helpers for hashing and byte swapping, device and package identity, phone, email and
 * password checks, ages and dates, click throttling, list and RecyclerView setup, BMI and
 * waist-to-hip figures, and query parameters inside a message. Most methods stand alone. The
 * shared static state is lastClickTime, which isRapidClick reads and writes, and dataItems and
 * dataLoaded, which gate preloadData. The hash methods turn digest bytes into text through
 * bytesToHex or Base64. getDeviceUuid hands over to getHardwareUuid on newer API levels. Several
 * methods reach the application through AppContext.getInstance2(), so it must be usable before
 * they run.
 */
package com.valvalio.healthlady.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.model.Region;
import com.valvalio.healthlady.model.DictItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * === 常用工具类 ===
 */
public class DateUtil {

	/**
	 * getBrandCode compares this with Build.MANUFACTURER exactly and case-sensitively; being
	 * public and non-final, other classes can change it.
	 */
	public static String  friendlyArmTag = "FriendlyARM";
	/**
	 * preloadData starts work only while dataItems is null and dataLoaded is false.
	 */
	public static ArrayList<Region> dataItems = null ;
	public static Boolean dataLoaded = false ;
	/**
	 * Milliseconds of the last click isRapidClick accepted; it starts at 0, so the first call is
	 * never rapid.
	 */
	private static long lastClickTime;
	/* private and static */
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	/**
	 * Each byte becomes two uppercase hex digits, high nibble first, so 0x3A gives "3A". Masking
	 * before the unsigned shift keeps negative bytes inside the 0-15 table index.
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[bytes[i] & 0xf]);
		}
		return sb.toString();
	}


	/* public static */
	/**
	 * sha1算法, 返回Base64编码后的字符串
	 * @param str
	 * @return
	 */
	public static String  sha1Base64(String str ){
		// The input is encoded with the platform default charset. NO_WRAP keeps the 20-byte digest
		// on one 28-character line, and any failure returns the empty string.
		MessageDigest  messageDigest ;
		String encryStr = "";
		try {
			messageDigest = MessageDigest
					.getInstance("SHA-1");
			messageDigest.update(str.getBytes());
			encryStr =  Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryStr;
	}

	/**
	 * sha1算法，返回字节信息
	 * @param str
	 * @return
	 */
    public static byte[] sha1Bytes(String str) {
		// Returns the raw 20-byte digest, or null when it could not be computed, so callers must
		// check for null.
		MessageDigest  messageDigest;
		byte[] digest = null;
		try {
			messageDigest = MessageDigest.getInstance("SHA-1");
			messageDigest.update(str.getBytes());
			digest = messageDigest.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return digest;

	}
	public static  String md5(String str){

		String md5Str = "";
		try {
			MessageDigest MD5 = MessageDigest.getInstance("MD5");
			MD5.update(str.getBytes());
			// bytesToHex gives uppercase digits; lowering yields the usual 32-character MD5 text,
			// or empty if the algorithm is missing.
			md5Str = bytesToHex(MD5.digest()).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5Str;
	}

	public static String swapAdjacentChars(String value){

		// Swaps each pair of neighbouring bytes of the default-charset encoding, leaving a final
		// unpaired byte in place: "abcde" becomes "badce".
		byte[] bytes = value.getBytes();
		byte[] dest = new byte[bytes.length];

		for(int i = 0 ; i < dest.length ; i++){
			if(i % 2 == 0 ){ //偶数
				if ( i != dest.length -1 ){
					dest[i] = bytes[i + 1];
				}else{
					dest[i] =  bytes[i];
				}
			}else{
				dest[i] = bytes[i - 1];
			}
		}
		return new String(dest);
	}

	/**
	 * 反转
	 * @param str
	 * @return
	 */
	public static  String reverse2(String str){

		return new StringBuffer(str).reverse().toString();
	}



	/**
	 * 获取手机的唯一标识码
	 *
	 * @param context
	 * @return
	 */
	public static String[] getPhoneInfo(Context context) {
		// Slot 0 holds the subscriber id, slot 1 the device id and slot 2 the app version name;
		// line number, manufacturer, model and OS release are only logged.
		String[] phoneInfo = new String[3];
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String callNumber = telephonyManager.getLine1Number();
		LogUtil.log("PhoneInfo callNumber::::" + callNumber);
		phoneInfo[0] = telephonyManager.getSubscriberId();
		LogUtil.log("PhoneInfo IMSI::::" + phoneInfo[0]);
		phoneInfo[1] = telephonyManager.getDeviceId();
		LogUtil.log("PhoneInfo IMEI::::" + phoneInfo[1]);
		String manufacture = Build.MANUFACTURER;
		LogUtil.log("PhoneInfo manufacture::::" + manufacture);
		String model = Build.MODEL;
		LogUtil.log("PhoneInfo model::::" + model);
		String version = "android_" + Build.VERSION.RELEASE;
		LogUtil.log("PhoneInfo VERSION::::" + version);
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			phoneInfo[2] = String.valueOf(pi.versionName);

		} catch (PackageManager.NameNotFoundException e) {
			phoneInfo[2] = "V1.0.0";
			e.printStackTrace();
		}
		LogUtil.log("PhoneInfo versionCode::::" + phoneInfo[2]);
		return phoneInfo;
	}

	public static String getVersionName(Context context){

		String versionName = "";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName() , 0 );
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return  versionName;
	}


	/**
	 * 验证手机 1[34578]([0-9]){9}
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNumber(String mobiles) {
		// Accepts exactly 11 digits whose first is 1 and second is 3, 4, 5, 7 or 8; a string
		// starting 16 is rejected.
		Pattern pattern = Pattern.compile("^1[34578]([0-9]){9}$");
		Matcher matcher = pattern.matcher(mobiles);
		return matcher.matches();
	}

	/**
	 * 验证邮箱
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		Pattern pattern = Pattern
				.compile("^([-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*)?@[-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$");


		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	public static String getBrandCode(){

		return Build.MANUFACTURER.equals(friendlyArmTag) ? "M" : "P";
	}

	/**
	 * 验证密码必须包含数字和字母，长度至少为7，
	 * 且不能含有三个连续递增或相同的数字/字母
	 *
	 * @param password
	 * @return
	 */
	public static boolean isPasswordStrong(String password){

		// A password passes only with at least 7 characters, at least one ASCII letter, at least
		// one digit, and none of the three-character runs checked below.
		final boolean valid = (password.length() >= 7);

		/* 判断是否包含字母 */
		boolean containLetter
				= password.matches(".*[a-z]+.*") || password.matches(".*[A-Z]+.*");
		/* 判断是否包含 数字 */
		boolean containDigit =  password.matches(".*\\d+.*");

		boolean isValid = valid &&  (containLetter && containDigit)  ;


		if(isValid) {
			StringBuilder sb = new StringBuilder(password);

			// Index i is the middle of the window (i-1, i, i+1), so i runs from 1 to length-2 and
			// every three neighbours are checked once.
			for(int i =0 ; i < sb.length()-1 ; i++){


				try{
					if(i == 0) continue;

					Character ci = sb.charAt(i);
					Character ciMinuse1 = sb.charAt(i - 1);
					Character ciPlus1 = sb.charAt(i + 1);
					// A window fails when its three characters are all digits, all lowercase or
					// all uppercase, and each is either exactly one above the previous or the
					// same. "x1112y" fails at 111 and "abc5" at abc, while mixed case such as aBc
					// is not caught.
					if((Character.isDigit(ciMinuse1) && Character.isDigit(ci) && Character.isDigit(ciPlus1) &&
							((ci.compareTo(ciMinuse1) == 1 && ciPlus1.compareTo(ci)==1) ||
									(ci.compareTo(ciMinuse1) == 0 && ciPlus1.compareTo(ci)==0)))

							|| (Character.isLowerCase(ciMinuse1) && Character.isLowerCase(ci) && Character.isLowerCase(ciPlus1)
							&& ((ci.compareTo(ciMinuse1) == 1 && ciPlus1.compareTo(ci)==1) ||
							(ci.compareTo(ciMinuse1) == 0 && ciPlus1.compareTo(ci)==0)))

							|| (Character.isUpperCase(ciMinuse1) && Character.isUpperCase(ci) && Character.isUpperCase(ciPlus1)
							&& ((ci.compareTo(ciMinuse1) == 1 && ciPlus1.compareTo(ci)==1) ||
							(ci.compareTo(ciMinuse1) == 0 && ciPlus1.compareTo(ci)==0)))
							){

						return  false ;
					}

				}catch(Exception e){


				}



			}

		}




			return isValid;
	}

	/**
	 * 为ListView 添加动画效果（可根据需求修改）
	 * @param listView
	 */
	//显示动画效果
	public static void   applyListAnimation(ListView listView){


		// Each row fades in over 50 ms while sliding down from one row height above over 100 ms.
		// The 0.5 delay starts each child half the set's duration after the one before.
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);
		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		listView.setLayoutAnimation(controller);
	}


	public  static  int getSdkVersion(){
		return  android.os.Build.VERSION.SDK_INT;
	}

	public  static DisplayMetrics getDisplayMetrics2(Activity activity){
		DisplayMetrics displayMetric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetric);
		return  displayMetric ;
	}


	/**
	 * Hashes the encoded public key of the first signing certificate, not the whole certificate,
	 * with SHA-1 and returns lowercase hex. Each caught exception is printed and the next step
	 * runs; a missing SHA1 algorithm returns "".
	 */
	public static String getCertificateSha1(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		String packag = ctx.getPackageName();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(packag, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		byte[] cert = pi.signatures[0].toByteArray();
		ByteArrayInputStream input = new ByteArrayInputStream(cert);
		CertificateFactory cf = null;
		try {
			cf = CertificateFactory.getInstance("X509");
		} catch (CertificateException e) {

			e.printStackTrace();
		}
		X509Certificate c = null;
		try {
			c = (X509Certificate) cf.generateCertificate(input);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		String hexString = "";
		try {

			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(c.getPublicKey().getEncoded());
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				// Masking gives 0-255, and the zero pad below keeps every byte at two characters,
				// so 0x0A gives "0a".
				String h = Integer.toHexString(publicKey[i] & 0xff);
				if (h.length() == 1) {
					sb.append("0");
				}
				sb.append(h);
			}
			hexString = sb.toString();

		} catch (NoSuchAlgorithmException e) {
		}
		return hexString;
	}


	public static String getDeviceUuid(){
		String deviceUuid;
		// Android 10 及以上改用设备硬件属性生成标识
		if (Build.VERSION.SDK_INT > 28){
			deviceUuid = getHardwareUuid();
		}else{
			final TelephonyManager tm = (TelephonyManager) AppContext.getInstance2().getSystemService(Context.TELEPHONY_SERVICE);
			final String tmDevice, tmSerial, androidId;
			// Prefixing "" turns a null id into the text "null", so the hashCode calls never see
			// null.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();

			androidId = "" + android.provider.Settings.Secure.getString(AppContext.getInstance2().getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);

			// The high 64 bits are the sign-extended Android id hash. The low bits put the
			// device-id hash in the top half and OR in the SIM-serial hash, so the same ids always
			// give the same UUID.
			UUID deviceUuid1 = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
			deviceUuid =deviceUuid1.toString();
		}
		return deviceUuid;
	}


	public static String getHardwareUuid() {
		// "35" followed by the last digit of the length of each of 13 Build fields: a 7-letter
		// BRAND adds 7 and a 12-letter MODEL adds 2.
		String val = "35" +
				Build.BOARD.length()%10+
				Build.BRAND.length()%10+
				Build.CPU_ABI.length()%10+
				Build.DEVICE.length()%10+
				Build.DISPLAY.length()%10+
				Build.HOST.length()%10+
				Build.ID.length()%10+
				Build.MANUFACTURER.length()%10+
				Build.MODEL.length()%10+
				Build.PRODUCT.length()%10+
				Build.TAGS.length()%10+
				Build.TYPE.length()%10+
				Build.USER.length()%10;

		String serial;
		try {
			// Android 8.0 及以上通过 getSerial() 获取序列号
			if(Build.VERSION.SDK_INT >= 26){
				serial = Build.getSerial();
			}else{
				serial = Build.SERIAL;
			}

			return new UUID(val.hashCode(),
					serial.hashCode()).toString();
		} catch (Exception e) {
			// Any exception while reading the serial falls back to this fixed text, so the result
			// still varies with the Build fields.
			serial = "serial";
		}

		return new UUID(val.hashCode(),
				serial.hashCode()).toString();
	}


	/**
	 * 根据生日获取年龄
	 * @param date
	 * @return
	 */
	public static int getAge(Date date ){

		// A birth date later than now returns 0.
		final  Calendar now = Calendar.getInstance();

		if(now.getTime().before(date)) return 0 ;
		int yearNow = now.get(Calendar.YEAR);
		int monthNow = now.get(Calendar.MONTH);
		int dayNow = now.get(Calendar.DAY_OF_MONTH);
		// The same Calendar is reused for the birth date, so today's fields must be read first.
		now.setTime(date);
		int yearBirth = now.get(Calendar.YEAR);
		int monthBirth = now.get(Calendar.MONTH);
		int dayBirth = now.get(Calendar.DAY_OF_MONTH);
		int age = yearNow - yearBirth;   //注意此时 age仅按年份计算
		// Takes a year off if this year's birthday has not come yet. A year difference of 30, with
		// today in an earlier month, or in the same month on an earlier day, gives 29.
		if (monthNow < monthBirth || (monthNow == monthBirth && dayNow < dayBirth)) {
			age--;
		}
		return age;

	}

	public static String getAgeText(String birthday){

		// Expects yyyy-MM-dd; text that cannot be parsed yields "0".
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");

		int age;
		try {
			age = DateUtil.getAge(sdf.parse(birthday));
		} catch (ParseException e) {
			e.printStackTrace();
			age = 0;
		}
		return "" + age;
	}

	public static String getDateYearsAgo(int years){

	  // January 1 of the year that lies the given number of years before now, as yyyy-MM-dd.
	  return formatDateYearsAgo(years, 0 ,1 );
	}

	/**
	 * 得到几年前的月份+天的日期并格式化
	 * @param years
	 * @param month 月份，取值 Calendar.JANUARY ~ Calendar.DECEMBER
	 * @param day
	 * @return
	 */
	public static String formatDateYearsAgo(int years , int month , int day){

		Calendar calendar = Calendar.getInstance();
		// Years are subtracted before month and day are set. Calendar's default leniency rolls an
		// overlong day forward, so month 1 with day 30 lands in March.
		calendar.add(Calendar.YEAR, -years);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return String.format("%tF" , calendar.getTime());
	}


	/**
	 * 判定是否快速点击
	 * @return true 表示当前是快速点击，否则不是快速点击
	 */
	public static  boolean  isRapidClick(){
		boolean rapidClick ;
		long currentTime  = System.currentTimeMillis();
		long timeInterval = currentTime - lastClickTime ;
		// A click less than 800 ms after the last accepted one is rapid and leaves lastClickTime
		// unchanged. Clicks at 0, 500 and 900 ms therefore give false, true, false. A zero or
		// negative interval counts as not rapid.
		if(0 < timeInterval && timeInterval < 800){
			rapidClick= true ;
		}else{
			lastClickTime = currentTime ;
			rapidClick =  false ;
		}
		return  rapidClick ;
	}


	/**
	 * 配置 recyclerView 防止重复代码的编写
	 * */
	public static void  setupRecyclerView(Context context , RecyclerView recyclerView ,
										   GeneralInfoAdapter adapter , List<DictItem> items){
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// items is used only when no adapter is passed.
		recyclerView.setAdapter(adapter != null ? adapter : new GeneralInfoAdapter(context, items));

	}



	 /* *
	* 深拷贝
	* */
	public static <T> List<T> deepCopyList(List<T> list) throws IOException, ClassNotFoundException {
		// 将对象序列化到流
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Copies by writing the list to memory and reading it back, so the list and its elements
		// must be Serializable or writeObject throws.
		ObjectOutputStream out = new ObjectOutputStream(bos);
		out.writeObject(list);
		// 将流序列化成对象
		ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
		ObjectInputStream iis = new ObjectInputStream(bis);
		List<T> destList = (List<T>) iis.readObject();
		return destList ;
	}

public static void preloadData(){
// The started thread only sets dataLoaded, after which later calls do nothing.
if (DateUtil.dataItems == null && dataLoaded == false){

	new Thread(new Runnable() {
		@Override
		public void run() {
			DateUtil.dataLoaded = true ;
		}
	}).start();
}
}
	/**
	 * 计算bmi
	 * @param heightStr
	 * @param weightStr
	 * @return
	 */
	public static float calcBmi(String heightStr, String weightStr){
		//身高的单位是厘米，计算时需要转化为米
		float height=Float.parseFloat(heightStr)/100;
		float weight=Float.parseFloat(weightStr);
		float bmi=0;

		// A zero height or weight shows a toast and returns 0; non-numeric text makes parseFloat
		// throw to the caller.
		if (height==0){
			ToastUtil.show("请输入正确的身高");
		}else if(weight==0){
			ToastUtil.show("请输入正确的体重");
		}else {
			// Weight over height squared, rounded half-up to two places: 160 cm and 50 kg give 50
			// / 2.56 = 19.53125, returned as 19.53.
			float f = weight / (float) Math.pow(height, 2);
			BigDecimal bf = new BigDecimal(f);
			// 设置小数位数，第一个变量是小数位数，第二个变量是取舍方法(四舍五入)
			bf = bf.setScale(2, BigDecimal.ROUND_HALF_UP);
			bmi = bf.floatValue();
		}

		return bmi;

	}


	/**
	 * 计算腰臀比
	 * @param waistStr
	 * @param hipStr
	 * @return
	 */
	public static float calcWaistHipRatio(String waistStr, String hipStr){
		float waist = Float.parseFloat(waistStr);
		float hip = Float.parseFloat(hipStr);
		float ratio = 0;
		// A zero waist or hip shows a toast and returns 0; otherwise 70 and 95 give 0.7368...,
		// returned as 0.74.
		if (waist == 0){
			ToastUtil.show("请输入正确的腰围");
		}else if(hip == 0){
			ToastUtil.show("请输入正确的臀围");
		}else {
			//设置小数后两位
			BigDecimal bf = new BigDecimal(waist /hip);
			bf = bf.setScale(2,BigDecimal.ROUND_HALF_UP);
			ratio = bf.floatValue();
		}
		return ratio;
	}






	/* private */




    private void putMetaData(String key , String value){

        try {
            PackageManager packageManager = AppContext.getInstance2().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppContext.getInstance2().getPackageName(), PackageManager.GET_META_DATA);
            applicationInfo.metaData.putString(key, value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

	/**
	 *  从消息中取出 ? 之后的查询串
	 * @param message
	 * @return
	 */
	private static String extractQuery(String message){
		// Lowercases the message and takes the text between the first and second '?'. Returns null
		// for trimmed text of at most one character or nothing after '?'; split drops a trailing
		// empty piece, so "abc?" gives null. "Open?ID=5&x" gives "id=5&x".
		String str = message.trim().toLowerCase() ;
		String[] strs = str.split("[?]") ;
		return  (str.length() <=1 || strs.length <= 1 || strs[1] == null )?null:strs[1] ;
	}


	/**
	 * message query extract contact : getQuery and extract to Map
	 */
	public static Map<String , String > parseQueryParams(String message){
		String query ;
		Map<String ,  String> params = new HashMap<>();
		if((query  = extractQuery(message)) != null ){
			// "id=5&flag" gives id to "5" and flag to "". With several '=' only the text between
			// the first and second is kept, empty pieces are skipped, and a repeated key keeps its
			// last value.
			String[] urlParams =  query.split("[&]") ;
			for(String urlParam : urlParams){
				String[] keyValue = urlParam.split("[=]");
				if(keyValue.length > 1 ){
					String key = keyValue[0] ;
					params.put(key , keyValue[1]);
				}else if(!keyValue[0].isEmpty()){ // there's no "=" , such as ...&key&...
					String key = keyValue[0] ;
					params.put(key, "");
				}
			}
		}
		return   params;
	}

	/**
	 * 获取像素值
	 * @param dpValue
	 * @return
	 */
	public static int dpToPx(float dpValue) {
		final float scale = AppContext.getInstance2().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values: 10.3 dp at density 2.0 gives 20.6 +
		// 0.5 = 21.1, so 21.
		return (int) (dpValue * scale + 0.5f);
	}



	// 保留两位小数
	public static String formatTwoDecimals(String input){
		String result = input ;
		// "3.14159" becomes "3.14" and "5" becomes "5.00"; text that does not parse comes back
		// unchanged.
		DecimalFormat format = new DecimalFormat("0.00");
		try {
			Float inputVal = Float.parseFloat(input);
			result = format.format(inputVal);

		}catch (Exception e){

		}

		return result ;
	}

	/**
	 * 获取过期时间
	 * @return
	 */
	public static String getExpireHint(String endTime){
		String value ;
		// The day count between endTime and now, both read as yyyy-MM-dd HH:mm, picks the text:
		// positive gives "expires in N days", negative "expired", zero "expires today".
		final long daysBetween = DateUtils.daysBetweenStrings(
				endTime,
				DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"),
				"yyyy-MM-dd HH:mm");

		if(daysBetween > 0 ){
			value = "将于" + daysBetween + "天后到期" ;
		}else if(daysBetween < 0){
			value = "已到期";
		}else if(daysBetween == 0){
			value = "将于今天到期";
		}else{
			value = "" ;
		}
		return  value;
	}


}
