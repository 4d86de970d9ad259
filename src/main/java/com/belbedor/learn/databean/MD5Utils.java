/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, two per digest byte. A
 * missing algorithm is rethrown as an unchecked exception.
 */
package com.belbedor.learn.databean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
	public static String md5(String content) {
		
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, which is UTF-8 on Android, and a null
			// content throws before hashing.
			byte[] bytes = md5.digest(content.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking turns a negative byte such as -1 into 255, so toHexString gives ff
				// rather than ffffffff.
				int i = b& 0xff;
				String hexString = Integer.toHexString(i);
				//1. 将每个字节转成16进制的数字(1个字节=8位2进制的数据);
				//2. 高位补0
				//3*. 通过StringBuilder拼接每个转成16进制的字符串;
				if (hexString.length()==1) {
					// A byte below 16, such as 10, gives "a" and is padded to "0a", which keeps
					// every byte at two characters.
					sb.append('0');
				}
				sb.append(hexString);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("MD5 algorithm not found", e);
		}
	}
}
