package com.wellebex.jresplus.security.sensitive;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a String field as sensitive: SensitiveInfoUtils masks it by its type (or by rule, a
 * masking function text, when put on another annotation).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.ANNOTATION_TYPE})
public @interface SensitiveInfo {

    SensitiveType type() default SensitiveType.NAME;

    String rule() default "";

    /** The kinds of sensitive value. */
    enum SensitiveType {
        NAME, ID_CARD, FIXED_PHONE, MOBILE_PHONE, ADDRESS, EMAIL, BANK_CARD, SECRET_KEY, PASSWORD, ACCOUNT,
        PASSWORD_QUESTION, PASSWORD_ANSWER, FAMILY_NAME, FAMILY_PHONE, TRADE_AMOUNT, ACCOUNT_BALANCE, TRADE_OBJECT
    }
}
