/*
 * Computes MD5 digests as 32-character lowercase hex strings for files, strings and byte arrays.
 * Every path shares one static MessageDigest: it is fed with update, then digest() produces the
 * hash and resets it for the next call. The helpers bytesToHex, toHex and appendHex turn the 16
 * result bytes into hex text.
 */
package com.valvalio.healthlady.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class Md5Util {
    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Shared by all methods; it stays null if the MD5 algorithm is unavailable, and the hashing
     * calls then throw NullPointerException.
     */
    protected static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
    }

    /**
     * Memory-maps the whole file read-only instead of streaming it, and closes the channel in
     * finally even if hashing fails.
     */
    public static String md5ofFile(File file) throws IOException {
        FileChannel ch =
                new FileInputStream(file).getChannel();
        try {
            MappedByteBuffer byteBuffer =
                    ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            return bytesToHex(digest.digest());
        } finally {
            ch.close();
        }
    }

    public static String md5(String s) {

        // Converts with the platform default charset, so non-ASCII text can hash differently on
        // platforms whose default charsets differ.
        return md5(s.getBytes());
    }

    public static String md5(byte[] bytes) {
        digest.update(bytes);
        return bytesToHex(digest.digest());
    }

    private static String bytesToHex(byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    private static String toHex(byte[] bytes, int from, int length) {
        // Each byte becomes two hex characters, so the buffer is sized exactly at length * 2.
        StringBuffer buf = new StringBuffer(length * 2);
        for (int offset = from, max = from + length; offset < max; ++offset) {
            appendHex(bytes[offset], buf);
        }
        return buf.toString();
    }

    private static void appendHex(byte _byte, StringBuffer buf) {
        // Masking before the shift avoids sign extension; for byte 0xA7 (-89), 0xA7 & 0xF0 = 0xA0,
        // and shifting by 4 gives 10, which is 'a', while the low nibble gives '7', so the byte
        // becomes "a7".
        char high = HEX_DIGITS[(_byte & 0xf0) >> 4];
        char low = HEX_DIGITS[(_byte & 0x0f)];
        buf.append(high);
        buf.append(low);
    }

    /**
     * The comparison is case-sensitive, so the expected md5 must be lowercase hex to match.
     */
    public static boolean verify(String s, String md5) {
        return md5(s).equals(md5);
    }

    /**
     * A command-line timing check that hashes a fixed local file and prints the digest and the
     * elapsed whole seconds.
     */
    public static void main(String[] args) throws IOException {
        long begin = System.currentTimeMillis();
        String md5 = md5ofFile(new File("D:\\temp\\jre-7u11-linux-i586.tar.gz"));
        long end = System.currentTimeMillis();
        System.out.println("md5:" + md5);
        System.out.println("time:" + ((end - begin) / 1000) + "s");
    }
}
