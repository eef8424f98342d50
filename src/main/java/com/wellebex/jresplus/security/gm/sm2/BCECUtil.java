package com.wellebex.jresplus.security.gm.sm2;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/**
 * Builds elliptic-curve keys of the BouncyCastle API from their hex coordinates.
 */
public class BCECUtil {

    private BCECUtil() {
    }

    public static ECPublicKeyParameters createECPublicKeyParameters(String xHex, String yHex, ECCurve curve,
                                                                    ECDomainParameters domain) {
        ECPoint q = curve.createPoint(new BigInteger(xHex, 16), new BigInteger(yHex, 16));
        return new ECPublicKeyParameters(q, domain);
    }
}
