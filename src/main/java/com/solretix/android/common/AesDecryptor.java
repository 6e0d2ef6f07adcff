/*
 * Decrypts hex-encoded AES-CBC text with PKCS5 padding, using a key taken from the ASCII bytes of
 * a string and the same IV on every call. A private constructor and getInstance provide a single
 * instance, but decrypt is static and keeps no state. Any failure is printed and gives null.
 */
package com.solretix.android.common;

import com.solretix.android.offers.HexCodec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
  private static final AesDecryptor INSTANCE = new AesDecryptor();
  
  private AesDecryptor() {
  }
  
  public static AesDecryptor getInstance() {
    return INSTANCE;
  }
  
  /**
   * Decrypt a string which are encrypted by AES algorithm with PKCS5Padding.
   * 
   * @param str_encrypted The string need to be decrypted.
   * @param str_key String used for decryption key.
   */
  public static String decrypt(String str_encrypted, String str_key) {
	  String str_decryption = null;
	  try{
		  // The key bytes are used as they are, so the key string must be 16, 24 or 32 ASCII
		  // characters; any other length fails in init and returns null.
		  byte[] rawkey = str_key.getBytes("ASCII");
		  SecretKeySpec skeySpec = new SecretKeySpec(rawkey, "AES");
		  Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		  IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
		  cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
		  byte[] decrypted = cipher.doFinal( HexCodec.decode(str_encrypted) );
		  
		  // The plaintext is decoded with the platform default charset.
		  str_decryption =  new String(decrypted);
		  
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return str_decryption;
  }
}
