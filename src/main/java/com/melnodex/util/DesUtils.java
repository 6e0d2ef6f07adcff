/*
 * Encrypts strings to lowercase hex text with DES under the shared static key string, and decrypts
 * such hex back. Both directions rebuild cipherKey from key on every call, so a change to key
 * takes effect at the next call. Any failure is printed and yields null instead of throwing.
 */
package com.melnodex.util;

import com.melnodex.base.codec.HexUtils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesUtils {

	public static String key = "CHANGEME";

	private static Key cipherKey = null;

	public static String decrypt(String data) {

		try {
			// key.getBytes uses the platform default charset; if building fails, cipherKey keeps
			// what the last call left, possibly null, and the cipher step then falls into the null
			// result.
			cipherKey = buildKey(key.getBytes());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		String result = null;
		try {
			// Plain DES uses the provider's default mode and padding, which encrypt and decrypt
			// share.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE,cipherKey);
			byte[] base = HexUtils.decodeHex(data);
			byte[] datas = cipher.doFinal(base);
			result = new String(datas, "utf8");
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	private static Key buildKey(byte[] keyByte) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException {

		// DESKeySpec takes the first eight bytes and throws InvalidKeyException when fewer are
		// given.
		DESKeySpec spec = new DESKeySpec(keyByte);

		return SecretKeyFactory.getInstance("DES").generateSecret(spec);
	}

	public static String encrypt(String data) {
		try {
			cipherKey = buildKey(key.getBytes());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		String result = null;
		
		try {
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE,cipherKey);
			byte[] datas = cipher.doFinal(data.getBytes("utf8"));
			StringBuilder sb=new StringBuilder();
			for(int i=0;i<datas.length;i++){
				int v=datas[i]&0xFF;
				// Pads so every byte is two characters: byte 0x0A gives v=10 and writes 0a, byte
				// -1 gives v=255 and writes ff.
				if(v < 16){
					sb.append(0);
				}
				sb.append(Integer.toHexString(v));
			}
			
			result =sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
