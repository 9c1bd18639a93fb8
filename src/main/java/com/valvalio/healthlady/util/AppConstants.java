/*
 * Shared static text values: a download page address, a welcome message, an empty string and a
 * logo image address.
 */
package com.valvalio.healthlady.util;

public class AppConstants {

	// 下载页面地址
	public static String DOWNLOAD_URL = "http://www.portal.example/cdc/download.jsp";

	// 欢迎语
	public static String WELCOME_MESSAGE = "欢迎使用健康丽人";

	// 空字符串
	public static String EMPTY_TEXT = "";

	// LOGO路径地址
	public static String LOGO_URL = "http://www.portal.example/cdc/statics/pc/css/img/logo.png";

}
