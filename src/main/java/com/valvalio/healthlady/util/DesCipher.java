/*
 * Encrypts and decrypts UTF-8 strings with DES, exchanging the ciphertext as single-line Base64
 * text. encrypt and decrypt read the key from the system property healthlady.desKey on each call
 * and pass it to the key-taking variants, which convert between text and bytes and delegate to
 * desEncrypt or desDecrypt. Both directions must use the same key bytes for decryption to recover
 * the text.
 */
package com.valvalio.healthlady.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import codec.base64.Base64Decoder;
import codec.base64.Base64Encoder;

public class DesCipher {
    private static final String ALGORITHM = "DES";
    public static final String CHARSET = "UTF-8";

	
    /**
     * 运行示例
     */
    public static void runDemo(String[] args) throws  Exception
    {
        // 加密字符串
        System.err.println(encryptWithKey("", ""));
        
        // 解密字符串
        System.err.println(decryptWithKey("", ""));
    }

    /**
     * 加密
     */
    public static String encrypt(String plaintext) throws  Exception
    {
        // The property is read on every call, so changing it affects later calls.
        return encryptWithKey(plaintext, System.getProperty("healthlady.desKey", ""));
    }
    
    
    /**
     * 解密
     */
    public static String decrypt(String encryptText) throws  Exception
    {
        return decryptWithKey(encryptText, System.getProperty("healthlady.desKey", ""));
    }
    
    /**
     * 加密
     */
    public static String encryptWithKey(String plaintext, String appKey) throws Exception 
    {  
		byte[] plaintextbytes = plaintext.getBytes(CHARSET);
		// Key bytes come from the platform default charset while the plaintext uses UTF-8;
		// DESKeySpec uses only the first 8 key bytes.
		byte[] encryptbytes = desEncrypt(plaintextbytes, appKey.getBytes());
		// CRLF breaks from the encoder are removed so the result stays on one line.
		return new Base64Encoder().encode(encryptbytes)  .replace("\r\n", "");
    }


    /**
     * 解密
     */
    public static String decryptWithKey(String encryptText, String appKey) throws Exception, Exception 
    {
    	// Null input returns null instead of failing inside the decoder.
    	if(encryptText ==null)
        {
            return null;
        }
        byte[] encryptbytes= new Base64Decoder().decode(encryptText);
        byte[] plaintextbytes = desDecrypt(encryptbytes, appKey.getBytes());
        // Decoded as UTF-8 to match the encoding used before encryption.
        return new String(plaintextbytes, CHARSET);
    }
    
    private static byte[] desDecrypt(byte[] encryptbytes, byte[] bytesKey) throws Exception
    {
		// The key is built exactly as in desEncrypt, so only the same key bytes recover the
		// plaintext.
		SecureRandom sr = new SecureRandom();

		// 从原始密钥数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(bytesKey);

		// 创建一个密钥工厂,然后用它把DESKeySpec转换成一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey key = keyFactory.generateSecret(dks);

		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, key, sr);

		// 正式执行解密操作
		byte decryptedData[] = cipher.doFinal(encryptbytes);

		return decryptedData;
	}

	private static byte[] desEncrypt(byte[] plaintextbytes, byte[] bytesKey) throws Exception
	{

		SecureRandom sr = new SecureRandom();

		// 从原始密钥数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(bytesKey);

		// 创建一个密钥工厂,然后用它把DESKeySpec转换成一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey key = keyFactory.generateSecret(dks);

		// Cipher对象实际完成加密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, key, sr);

		// 正式执行加密操作
		byte encryptedData[] = cipher.doFinal(plaintextbytes);
		return encryptedData;
	}

}
