/*
 * Measures a file, or a directory summed recursively, and reports the byte count either as a
 * number rounded to two decimals in a chosen unit or as text with a B, KB, MB or GB suffix. Both
 * public methods catch any failure during measurement, log a warning and report size 0.
 */
package com.valvalio.healthlady.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {

	/**
	 * Unit codes for getFileSizeInUnit; any other value gives 0.
	 */
	public static final int UNIT_BYTE = 1;
	public static final int UNIT_KB = 2;
	public static final int UNIT_MB = 3;
	public static final int UNIT_GB = 4;

	public static double getFileSizeInUnit(String filePath, int unit) {
		File f = new File(filePath);
		long size = 0;
		try {
			if (f.isDirectory())
				size = getDirectoryLength(f);
			else
				size = getFileLength(f);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w("获取文件大小", "");

		}
		return toSizeInUnit(size, unit);
	}

	public static String getFormattedFileSize(String filePath) {
		File f = new File(filePath);
		long size = 0;
		try {
			if (f.isDirectory())
				size = getDirectoryLength(f);
			else
				size = getFileLength(f);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w("获取文件大小", "");

		}
		return formatSize(size);
	}

	private static long getFileLength(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(f);
			try {
				// The length is taken from the stream's available() count.
				size = fis.available();
			} finally {
				fis.close();
			}
		} else {
			// A missing path is created as an empty file and counted as 0.
			f.createNewFile();
			LogUtil.w("获取文件大小", "");
		}
		return size;
	}

	private static long getDirectoryLength(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				// Subdirectories recurse, so the total covers every nested file.
				size = size + getDirectoryLength(flist[i]);
			} else {
				size = size + getFileLength(flist[i]);
			}
		}
		return size;
	}

	private static String formatSize(long size) {
		String filesize = "";
		// This formatter uses the default locale, so the decimal separator follows device
		// settings.
		DecimalFormat df = new DecimalFormat("#.00");
		if (size == 0) {
			filesize = filesize;
		} else if (size < 1024) {
			filesize = df.format((double) size) + "B";
		} else if (size < 1048576) {
			// 1536 bytes gives 1536 / 1024 = 1.5, formatted as 1.50KB.
			filesize = df.format(size / (double) 1024) + "KB";
		} else if (size < 1073741824) {
			filesize = df.format(size / (double) 1048576) + "MB";
		} else {
			filesize = df.format(size / (double) 1073741824) + "GB";
		}
		return filesize;
	}

	private static double toSizeInUnit(long size, int unit) {
        // Locale.US fixes the decimal point so Double.valueOf can parse the text; rounding goes
        // through that string, so 1536 bytes in MB formats as .00 and parses to 0.0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		double siseInUnit = 0;
		switch (unit) {
		case UNIT_BYTE:
			siseInUnit = Double.valueOf(df.format((double)size));
			break;
		case UNIT_KB:
			siseInUnit = Double.valueOf(df.format(size/(double)1024));
			break;
		case UNIT_MB:
			siseInUnit = Double.valueOf(df.format(size/(double)1048576));
			break;
		case UNIT_GB:
			siseInUnit = Double.valueOf(df.format(size/(double)1073741824));
			break;
		default:
			siseInUnit = 0;
			break;
		}
		return siseInUnit;
	}
	
}
