/*
 * Masks sensitive String fields of an object graph in place and can also return the masked object
 * as JSON. toMaskedJson gathers the fields of the object's class and its superclasses with
 * getAllFields and passes them to maskFields. maskFields first recurses into nested objects, array
 * and collection elements and map values, then masks each field. A field is masked through a
 * custom annotation that is itself marked with @SensitiveInfo (applyAnnotationMask), or through
 * @SensitiveInfo directly, where a rule in conf/sensitive.properties keyed by the type name takes
 * the place of the SensitiveInfoBasic default. A rule has the form name(args), and
 * applySensitiveFunction runs it as a reflective call on SensitiveFun.
 */
package com.wellebex.jresplus.security.sensitive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensitiveInfoUtils {

	static Logger logger = LoggerFactory.getLogger(SensitiveInfoUtils.class);

	/**
	 * Masks the annotated fields of the object in place.
	 * A filterMode of 1 returns the masked JSON string, any other value the object itself.
	 */
	public static Object toMaskedJson(Object obj, int filterMode) {

		// Stays null when obj is null or masking throws, so filterMode 1 then returns null.
		String resultStr = null;
		if (obj != null) {
			try {
				Class<?> cls = obj.getClass();
				if (cls.isInterface()) {
					return null;
				}
				// Holds the identity hash codes of visited objects for the whole recursion of one
				// call, so an object reached through several plain fields is descended into only
				// once.
				Set<Integer> outputedObjectHashSet = new HashSet<Integer>();
				// Masking changes obj itself, so the caller's object stays masked whatever
				// filterMode is.
				maskFields(getAllFields(cls), obj, outputedObjectHashSet);
				// WriteMapNullValue keeps null fields as keys with null values, and
				// WriteNullListAsEmpty writes null lists as [].
				resultStr = JSON.toJSONString(obj, new SerializerFeature[]{
						SerializerFeature.WriteMapNullValue,
						SerializerFeature.WriteNullListAsEmpty});
				try {
					outputedObjectHashSet.clear();
				} catch (Throwable throwable) {
				}
			} catch (Throwable throwable) {
				// Any failure, including one raised by a configured rule, is logged and swallowed
				// here, and fields masked before the failure stay masked.
				logger.error("Failed to mask object", throwable);
			}
		}

		if (filterMode == 1) {
			return resultStr;
		}

		return obj;
	}

	private static Field[] getAllFields(Class<?> curclass)
	{
		// Subclass fields come first, then those of each superclass in turn, stopping before
		// Object; for C extends B extends A, the order is C, B, A. Static and private fields are
		// included.
		Field[] fields = curclass.getDeclaredFields();
		Class tmp = curclass;
		while (tmp.getSuperclass() != null && (!Object.class.equals(tmp.getSuperclass()))) {
			Class tmpclass = tmp.getSuperclass();
			fields = (Field[])ArrayUtils.addAll(fields, tmpclass.getDeclaredFields());
			tmp = tmp.getSuperclass();
		}
		return fields;
	}

	public static Map loadSensitiveConfig(){
		Properties  pps = new Properties();
		Map map = new HashMap();
		// The path is built from the classpath root URL. Removing the "file:" scheme turns it into a
		// filesystem path; what that path looks like depends on the platform.
		String path = SensitiveInfoUtils.class.getResource("/").toString()+"conf/sensitive.properties";
		// A drive letter after "file:/" drops the slash too, so
		// "file:/C:/app/classes/conf/sensitive.properties" becomes
		// "C:/app/classes/conf/sensitive.properties", while "file:/opt/app/classes/..." only loses
		// "file:" and becomes "/opt/app/classes/...".
		String file = path.replaceAll("^file:/(?=[A-Za-z]:)|^file:","");
		// When the file is absent the map is empty and every type falls back to its
		// SensitiveInfoBasic default.
		if(new File(file).exists()){
			try {
				InputStream in = new BufferedInputStream (new FileInputStream(file));
				pps.load(in);
				Set keyset = pps.stringPropertyNames();
				for(Object key:keyset){
					// Keys are matched by maskFields against type names such as NAME, and values
					// are rule strings of the form name(args).
					map.put(key,pps.getProperty((String)key));
				}
				in.close();
			} catch (Exception e) {

				// A read failure leaves the map holding only the entries put before it.
				e.getStackTrace();
			}
		}
		return map;
	}

	/**
	 * 根据配置，执行函数
	 */
	public static String applySensitiveFunction(String config,String target) throws InstantiationException, IllegalAccessException, NoSuchMethodException, SecurityException, IllegalArgumentException, InvocationTargetException {

		// Only the first "(" and the first ")" are used. For "f(2,#)", fun is "f", pa is ["2","#"]
		// and the call is f(2, target, "#"). For "g(1,3,*)", the call is g(1, 3, target, "*"). The
		// pieces are not trimmed.
		int s1 = StringUtils.indexOf(config,"(");
		int s2 =StringUtils.indexOf(config,")");
		String result = null;
		try {
			// Without "(" this is substring(0,-1), which throws StringIndexOutOfBoundsException;
			// only ClassNotFoundException is caught below, so it reaches the caller.
			String fun = config.substring(0,s1);
			String params = config.substring(s1+1,s2);
			String [] pa = params.split(",");
			// A fresh SensitiveFun is built through its no-arg constructor on every call.
			Object clz = Class.forName("com.wellebex.jresplus.security.sensitive.SensitiveFun").newInstance();
			// Any other argument count leaves result null, and the caller then sets the field to
			// null.
			if(pa.length ==2 ){
				// The first argument goes through Integer.valueOf, so a non-numeric value or one
				// with a leading space throws NumberFormatException.
				result = (String)clz.getClass().getDeclaredMethod(fun,int.class,String.class,String.class).invoke(clz,Integer.valueOf(pa[0]),target,pa[1]);
			}
			if(pa.length ==3 ){
				result = (String)clz.getClass().getDeclaredMethod(fun,int.class,int.class,String.class,String.class).invoke(clz,Integer.valueOf(pa[0]),Integer.valueOf(pa[1]),target,pa[2]);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static void maskFields(Field[] fs, Object obj,
			Set<Integer> outputedObjectHashSet) throws IllegalArgumentException,
			IllegalAccessException, InstantiationException,
			NoSuchMethodException, SecurityException,
			InvocationTargetException, NoSuchFieldException {
		Field field;

		// The config file is read again on every call, including each recursive one.
		Map configMap = loadSensitiveConfig();
		if ((fs != null) && (fs.length > 0)) {
			for (Field field1 : fs) {
				field = field1;
				// Needed so that private fields can be read and written.
				field.setAccessible(true);

				if ((field != null) && (obj != null)) {
					Object fieldObj = field.get(obj);
					if (fieldObj != null) {
						Class<?> fieldCls = fieldObj.getClass();
						// Elements of arrays, collections and map values are recursed into without
						// the visited set, so a cycle through a container is not stopped. Null
						// elements and JDK types are skipped.
						if (fieldCls.isArray()) {
							int n = Array.getLength(fieldObj);
							for (int ii = 0; ii < n; ii++) {
								Object embedObj = Array.get(fieldObj, ii);
								if (isSkippedElement(embedObj)) {
									continue;
								}
								maskFields(getAllFields(embedObj.getClass()), embedObj,
										outputedObjectHashSet);
							}
						} else if ((fieldObj instanceof Collection)) {
							Collection<?> collection = (Collection) fieldObj;
							for (Object embedObj : collection) {
								if (isSkippedElement(embedObj)) {
									continue;
								}
								maskFields(getAllFields(embedObj.getClass()), embedObj,
										outputedObjectHashSet);
							}
						} else if ((fieldObj instanceof Map)) {
							Map<?, ?> map = (Map) fieldObj;
							for (Map.Entry<?, ?> entry : map.entrySet()) {
								Object value = entry.getValue();
								if (isSkippedElement(value)) {
									continue;
								}
								maskFields(getAllFields(value.getClass()), value,
										outputedObjectHashSet);
							}
						}
						else if ((fieldCls.isPrimitive())
								|| (StringUtils.startsWith(fieldCls.getPackage().getName(),
								"javax."))
								|| (StringUtils.startsWith(fieldCls.getPackage().getName(),
								"java."))) {
						}
						else if ((StringUtils.startsWith(field.getType().getName(),
								"javax."))
								|| (StringUtils.startsWith(field.getName(),
								"java."))) {
						} else {
							// only descend into objects not visited yet, to avoid cycles
							if (outputedObjectHashSet.add(Integer.valueOf(System.identityHashCode(fieldObj)))) {
								maskFields(getAllFields(fieldCls), fieldObj, outputedObjectHashSet);
							}
						}
					}


					// Runs for every field, including null values and non-String fields.
					applyAnnotationMask(field, fieldObj, obj);

					SensitiveInfo an = (SensitiveInfo)field.getAnnotation(SensitiveInfo.class);

					if ((field.getType().equals(String.class)) && (an != null)) {
						// This is the value read before applyAnnotationMask ran, so when both
						// mechanisms apply, the switch masks the original value and its set
						// overwrites the earlier one.
						String value = (String)fieldObj;
						// Null, empty and whitespace-only values are left untouched.
						if(StringUtils.isNotBlank(value))
							switch (an.type()) {
							case NAME:
								if(configMap.containsKey("NAME")){
									field.set(obj, applySensitiveFunction(configMap.get("NAME").toString(),value));
								}else{
									field.set(obj, SensitiveInfoBasic.maskName(value));
								}
								break;
							case ID_CARD:
								if(configMap.containsKey("ID_CARD")){
									field.set(obj, applySensitiveFunction(configMap.get("ID_CARD").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskIdCard(value));
								}
								break;
							case FIXED_PHONE:
								if(configMap.containsKey("FIXED_PHONE")){
									field.set(obj, applySensitiveFunction(configMap.get("FIXED_PHONE").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskFixedPhone(value));
								}
								break;
							case MOBILE_PHONE:
								if(configMap.containsKey("MOBILE_PHONE")){
									field.set(obj, applySensitiveFunction(configMap.get("MOBILE_PHONE").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskMobilePhone(value));
								}
								break;
							case ADDRESS:
								if(configMap.containsKey("ADDRESS")){
									field.set(obj, applySensitiveFunction(configMap.get("ADDRESS").toString(),value));
								}else{
									// This is the only default that takes an extra argument, 4.
									field.set(obj,SensitiveInfoBasic.maskAddress(value,4));
								}
								break;
							case EMAIL:
								if(configMap.containsKey("EMAIL")){
									field.set(obj, applySensitiveFunction(configMap.get("EMAIL").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskEmail(value));
								}
								break;
							case BANK_CARD:
								if(configMap.containsKey("BANK_CARD")){
									field.set(obj, applySensitiveFunction(configMap.get("BANK_CARD").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskBankCard(value));
								}

								break;
							case SECRET_KEY:
								if(configMap.containsKey("SECRET_KEY")){
									field.set(obj, applySensitiveFunction(configMap.get("SECRET_KEY").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskSecretKey(value));
								}

								break;
							case PASSWORD:
								if(configMap.containsKey("PASSWORD")){
									field.set(obj, applySensitiveFunction(configMap.get("PASSWORD").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskPassword(value));
								}

								break;
							case ACCOUNT:
								if(configMap.containsKey("ACCOUNT")){
									field.set(obj, applySensitiveFunction(configMap.get("ACCOUNT").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskAccount(value));
								}
								break;
							case PASSWORD_QUESTION:
								if(configMap.containsKey("PASSWORD_QUESTION")){
									field.set(obj, applySensitiveFunction(configMap.get("PASSWORD_QUESTION").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskPasswordQuestion(value));
								}

								break;
							case PASSWORD_ANSWER:
								if(configMap.containsKey("PASSWORD_ANSWER")){
									field.set(obj, applySensitiveFunction(configMap.get("PASSWORD_ANSWER").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskPasswordAnswer(value));
								}

								break;
							case FAMILY_NAME:
								if(configMap.containsKey("FAMILY_NAME")){
									field.set(obj, applySensitiveFunction(configMap.get("FAMILY_NAME").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskFamilyName(value));
								}
								break;
							case FAMILY_PHONE:
								if(configMap.containsKey("FAMILY_PHONE")){
									field.set(obj, applySensitiveFunction(configMap.get("FAMILY_PHONE").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskFamilyPhone(value));
								}
								break;
							case TRADE_AMOUNT:
								if(configMap.containsKey("TRADE_AMOUNT")){
									field.set(obj, applySensitiveFunction(configMap.get("TRADE_AMOUNT").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskTradeAmount(value));
								}
								break;
							case ACCOUNT_BALANCE:
								if(configMap.containsKey("ACCOUNT_BALANCE")){
									field.set(obj, applySensitiveFunction(configMap.get("ACCOUNT_BALANCE").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskAccountBalance(value));
								}
								break;
							case TRADE_OBJECT:
								if(configMap.containsKey("TRADE_OBJECT")){
									field.set(obj, applySensitiveFunction(configMap.get("TRADE_OBJECT").toString(),value));
								}else{
									field.set(obj,SensitiveInfoBasic.maskTradeObject(value));
								}
								break;
							}
					}
				}
			}
		}
	}

	/**
	 * Class.getMethods returns public methods only, inherited ones included.
	 */
	public static Method[] getPublicMethods(Class<?> cls) {
		return cls.getMethods();
	}

	/**
	 * True for null and for any object whose class name starts with java. or javax., such as
	 * String or Integer elements, so only application objects are recursed into.
	 */
	private static boolean isSkippedElement(Object element) {
		if (element == null) {
			return true;
		}
		String name = element.getClass().getName();
		return name.startsWith("java.") || name.startsWith("javax.");
	}

	public static void applyAnnotationMask(Field field, Object fieldObj,
			Object obj) throws InstantiationException,
			IllegalAccessException, NoSuchMethodException, SecurityException,
			IllegalArgumentException, InvocationTargetException {
		// Only annotations whose own type carries @SensitiveInfo count here, and the rule() of
		// that marker is the rule string.
		Annotation[] as = field.getAnnotations();
		for (Annotation an : as) {
			Class<? extends Annotation> anClass_ = an.annotationType();
			SensitiveInfo sensitivemask = (SensitiveInfo)anClass_.getAnnotation(SensitiveInfo.class);
			if (sensitivemask != null ) {
				// A non-String field throws ClassCastException here, and a null value is passed on
				// as a null target.
				String value = (String)fieldObj;
				// When several such annotations are present, each one masks the original fieldObj
				// and the last set wins.
				field.set(obj, applySensitiveFunction(sensitivemask.rule().toString(),value));
			}
		}
	}
}
