/*
 * Signs data with an RSA private key and verifies signatures against a Base64-encoded certificate
 * chain. verify decodes the chain with convB64Str2Certs and checks each certificate's signature,
 * using the certificate's own key when it is self-issued and otherwise the key of the chain member
 * whose subject equals its issuer. It then picks the end certificate with getUserCert and accepts
 * only if the signature matches that certificate's key and the certificate has not yet expired.
 * All parsing shares one X.509 CertificateFactory from the "BC" provider, created lazily in a
 * static field.
 */
package com.wellebex.obmbase.util;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;

public class CertUtil {

	/**
	 * Created on the first call to either binary parser and reused by both afterwards.
	 */
	private static CertificateFactory certFactory;
	/**
	 * Looked up once at class load; Security.getProvider returns null when no provider named "BC"
	 * is registered.
	 */
	private static Provider provBC = Security.getProvider("BC");

	/**
	 * 
	 * @param data
	 *            待签名的数据
	 * @param key
	 *            签名用的私钥
	 * @param signType
	 *            签名算法，为空时使用 SHA1withRSA
	 * @return 签名结果
	 * @throws Exception
	 */
	public static byte[] sign(byte[] data, PrivateKey key, String signType)
			throws Exception {
		// 对于签名来说，合法的算法包括 NONEwithRSA, MD2withRSA, MD5withRSA,
		// SHA1withRSA, SHA256withRSA, SHA384withRSA和SHA512withRSA
		String algorithm = "SHA1withRSA"; // 签名算法
		// A null or empty signType keeps SHA1withRSA; any other name goes straight to
		// Signature.getInstance, which throws NoSuchAlgorithmException for names it does not know.
		if (signType != null && !signType.equals("")) {
			algorithm = signType;
		}
		// 取得签名对象
		Signature signature = Signature.getInstance(algorithm);
		// 初始化签名对象
		signature.initSign(key);
		// 添加待签名的数据
		signature.update(data);
		// 获取签名结果
		return signature.sign();
	}

	/**
	 * 
	 * @param data
	 *            签名数据
	 * @param signedData
	 *            签名结果
	 * @param userCert
	 *            Base64 编码的签名证书链
	 * @param extCert
	 *            扩展证书
	 * @param signType
	 *            签名算法，为空时使用 SHA1withRSA
	 * @return true-验签成功 ，其他-验签失败
	 * @throws Exception
	 */

	public static boolean verify(byte[] data, byte[] signedData, String userCert,
			X509Certificate extCert, String signType) throws Exception {

		String algorithm = "SHA1withRSA"; // 签名算法
		if (signType != null && !signType.equals("")) {
			algorithm = signType;
		}
		Collection<Certificate> certs=convB64Str2Certs(userCert);
		// The raw cast is needed because the factory's collection is typed as Certificate; an
		// X.509 factory yields X509Certificate entries.
		for (X509Certificate x509Cert : (Collection<X509Certificate>) (Collection) certs) {
			Principal principal = (Principal) x509Cert.getIssuerDN();
			Principal principalSubject = (Principal) x509Cert.getSubjectDN();
			PublicKey publicKey = x509Cert.getPublicKey();
			BigInteger s=x509Cert.getSerialNumber();
			Log.i("TAG", "verify ----issuerDN ："+principal+"------subjectDN:"+principalSubject+
					"----sn:"+s);
			// X509Certificate.verify throws on a bad signature instead of returning false, so a
			// broken link ends the whole call with an exception.
			if (principal.equals(principalSubject)) {
				x509Cert.verify(publicKey);
			} else {
				// "1" makes getCert match on subject, finding the certificate that issued this
				// one.
				X509Certificate x509 = getCert(certs, principal, "1");
				if (x509 != null) {
					x509Cert.verify(x509.getPublicKey());
				} else {
					// Reached when the issuer is not in the supplied chain, e.g. a single end
					// certificate sent without its CA certificate.
					throw new RuntimeException("证书链不完整");
				}
			}
		}
		
		// 取得签名对象
		Signature sig = Signature.getInstance(algorithm);
		// 查找用户证书
		X509Certificate cert = getUserCert(certs);
		// 初始化验签对象
		sig.initVerify(cert.getPublicKey());
		// 添加待签名的数据
		sig.update(data);
		// 验签
		return sig.verify(signedData) && cert.getNotAfter().compareTo(new Date()) >= 0;
	}

	/**
	 * type 为 "1" 时按主题查找签发者证书，否则按签发者查找由其签发的证书
	 */
	private static X509Certificate getCert(Collection<Certificate> certs,
			Principal principal, final String type) {
		// Linear scan that returns the first match in collection order, so with duplicate names
		// the earlier certificate wins.
		for (X509Certificate cert : (Collection<X509Certificate>) (Collection) certs) {
			if ("1".equals(type)) {
				if (principal.equals(cert.getSubjectDN())) {
					return cert;
				}
			} else {
				if (principal.equals(cert.getIssuerDN())) {
					return cert;
				}
			}
		}
		// null means no certificate in the collection has a matching name.
		return null;
	}

	/**
	 * 查找用户证书
	 */
	private static X509Certificate getUserCert(Collection<Certificate> certs) {
		// The end certificate is the first one that issued no other certificate in the collection;
		// for root, intermediate and end certificates, root and intermediate each match some
		// issuer, leaving the end one. A self-issued certificate always matches itself, so it is
		// never chosen.
		for (X509Certificate cert : (Collection<X509Certificate>) (Collection) certs) {
			// 找不到由自己签发的证书, 则证书为末尾证书
			if (getCert(certs, cert.getSubjectDN(), "2") == null) {
				return cert;
			}
		}
		// Returned when every certificate issued some certificate in the collection.
		return null;
	}
	
	public static X509Certificate convB64Str2Cert(String b64str) throws CertificateException {
		// Removes every occurrence of the PEM markers and the CR/LF characters so only Base64 text
		// remains; input without markers passes through unchanged.
		b64str = b64str.replaceAll("-----BEGIN CERTIFICATE-----", "");
		b64str = b64str.replaceAll("-----END CERTIFICATE-----", "");
		b64str = b64str.replaceAll("\r", "");
		b64str = b64str.replaceAll("\n", "");
		// Base64.decode throws IllegalArgumentException for text that is not valid Base64.
		byte[] binaryBuffer = Base64.decode(b64str,
				Base64.DEFAULT);
		return convBin2Cert(binaryBuffer);
	}

    //二进制数据转换为证书
    public static X509Certificate convBin2Cert(byte[] binaryBuffer) throws CertificateException {
        try {
            // The check runs on every call, so the factory is built only once.
            if (certFactory == null) {
                certFactory = CertificateFactory.getInstance("X.509", provBC);
            }
            InputStream is = new ByteArrayInputStream(binaryBuffer);
            // generateCertificate reads only the first certificate in the bytes; a
            // CertificateException from bad data is rethrown unchanged.
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(is);
            return cert;
        } catch (CertificateException e) {
            throw e;
        }
    }
	
	//字符串数据转换为证书
    public static  Collection<Certificate> convB64Str2Certs(String b64str) throws CertificateException {
        // Same stripping as convB64Str2Cert, so both accept PEM text or bare Base64.
        b64str = b64str.replaceAll("-----BEGIN CERTIFICATE-----", "");
        b64str = b64str.replaceAll("-----END CERTIFICATE-----", "");
        b64str = b64str.replaceAll("\r", "");
        b64str = b64str.replaceAll("\n", "");
        byte[] binaryBuffer = Base64.decode(b64str,
                Base64.DEFAULT);
        return convBin2Certs(binaryBuffer);
    }

    //二进制数据转换为证书
    public static Collection<Certificate> convBin2Certs(byte[] binaryBuffer) throws CertificateException {
        try {
            if (certFactory == null) {
                certFactory = CertificateFactory.getInstance("X.509", provBC);
            }
            InputStream is = new ByteArrayInputStream(binaryBuffer);
            // generateCertificates reads every certificate in the stream, so a whole chain can be
            // passed in one buffer.
            Collection<Certificate> cert = (Collection<Certificate>) certFactory
                    .generateCertificates(is);
            return cert;
        } catch (CertificateException e) {
            throw e;
        }
    }

    
}
