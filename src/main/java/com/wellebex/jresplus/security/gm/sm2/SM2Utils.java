package com.wellebex.jresplus.security.gm.sm2;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECCurve;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * SM2 (GB/T 32918) on the recommended curve sm2p256v1: key pairs, and encryption with cipher
 * text C1||C3||C2 (C1 uncompressed, with its 04 prefix).
 */
public class SM2Utils {

    private static final X9ECParameters X9 = GMNamedCurves.getByName("sm2p256v1");
    public static final ECCurve CURVE = X9.getCurve();
    public static final ECDomainParameters DOMAIN_PARAMS = new ECDomainParameters(X9.getCurve(), X9.getG(), X9.getN(), X9.getH());

    private SM2Utils() {
    }

    public static AsymmetricCipherKeyPair generateKeyPair() {
        ECKeyPairGenerator gen = new ECKeyPairGenerator();
        gen.init(new ECKeyGenerationParameters(DOMAIN_PARAMS, new SecureRandom()));
        return gen.generateKeyPair();
    }

    public static byte[] encrypt(ECPublicKeyParameters publicKey, byte[] data) throws InvalidCipherTextException {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(publicKey, new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }

    /** Decrypts with the private key given as hex D. */
    public static byte[] decrypt(String privateKeyHex, byte[] cipher) throws InvalidCipherTextException {
        ECPrivateKeyParameters key = new ECPrivateKeyParameters(new BigInteger(privateKeyHex, 16), DOMAIN_PARAMS);
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, key);
        return engine.processBlock(cipher, 0, cipher.length);
    }
}
