/*
 * Wraps JCA RSA operations. parsePublicKey and parsePrivateKey turn encoded key strings into keys,
 * which encrypt and decrypt then use with PKCS#1 v1.5 padding in ECB mode. Encryption and
 * decryption signal failure by returning null. Key parsing instead rethrows failures as checked
 * Exceptions with a short message, without declaring them.
 */
package com.wellebex.crypto;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaUtil {

	/**
	 * Shared by both directions. With PKCS1Padding, one doFinal call accepts at most the key size
	 * in bytes minus 11, e.g. 256 − 11 = 245 bytes for a 2048-bit key, so longer input makes
	 * encrypt return null.
	 */
	private static String transformation = "RSA/ECB/PKCS1Padding";

	/**
	 * 公钥加密，失败时返回null
	 */
	public static byte[] encrypt(byte[] data, PublicKey key) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 私钥解密，失败时返回null
	 */
	public static byte[] decrypt(byte[] data, PrivateKey key) {
		// Unlike encrypt, this path prints nothing, so a wrong key or corrupted ciphertext yields
		// null silently.
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decryptData = cipher.doFinal(data);
			return decryptData;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取公钥，失败时抛出Exception
	 */
	public static PublicKey parsePublicKey(String publicKeyString) {
		try {
			byte[] keyBytes = CodecUtil.decode(publicKeyString);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
			// throws InvalidKeySpecException.
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
			RSAPublicKey publicKey = (RSAPublicKey) keyFactory
					.generatePublic(keySpec);
			return publicKey;
		} catch (NoSuchAlgorithmException e) {
			throw sneakyThrow(new Exception("无此算法"));
		} catch (InvalidKeySpecException e) {
			throw sneakyThrow(new Exception("公钥非法"));
		} catch (NullPointerException e) {
			throw sneakyThrow(new Exception("公钥数据为空"));
		}
	}

	/**
	 * 获取私钥，失败时抛出Exception
	 */
	public static PrivateKey parsePrivateKey(String privateKeyString) {
		try {
			byte[] keyBytes = CodecUtil.decode(privateKeyString);
			// The decoded bytes must be a PKCS#8 PrivateKeyInfo encoding; a bare PKCS#1 RSA key
			// fails with InvalidKeySpecException.
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory
					.generatePrivate(keySpec);
			return privateKey;
		} catch (NoSuchAlgorithmException e) {
			throw sneakyThrow(new Exception("无此算法"));
		} catch (InvalidKeySpecException e) {
			throw sneakyThrow(new Exception("私钥非法"));
		} catch (NullPointerException e) {
			throw sneakyThrow(new Exception("私钥数据为空"));
		}
	}

	// 不声明受检异常而将其抛出
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		// T is inferred as RuntimeException at each call site, so this unchecked cast lets a
		// checked Exception escape methods that declare none; callers write "throw
		// sneakyThrow(...)" only to satisfy flow analysis, since this line never returns.
		throw (T) t;
	}
}
