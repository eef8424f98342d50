/*
 * Wraps Java reflection (loading a class by name, reading a public field, creating an instance,
 * finding and calling a public method) so that each checked reflection failure is logged through
 * LogUtils and becomes a null or zero result instead of an exception. Callers chain these steps:
 * load a class, instantiate it, then invoke methods on the instance, checking each result for null
 * before going on.
 */
package com.wellebex.plugin;

import com.wellebex.gmubase.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassManager {

    /**
     * A null name and a class that Class.forName cannot find both give null, so callers cannot
     * tell them apart; Class.forName also initializes the class it finds, so its static
     * initializers run here.
     */
    public static Class<?> getClass(String pClassName) {
        Class<?> clz = null;

        if (pClassName == null)
            return null;

        try {
            clz = Class.forName(pClassName);
        } catch (ClassNotFoundException e) {
            LogUtils.d("ClassManager", "ClassNotFoundException: " + pClassName);
        }

        return clz;
    }

    public static Field getField(Class<?> clz, String name) {

        if (clz == null || name == null)
            return null;

        try {
            return clz.getField(name);
        } catch (NoSuchFieldException e) {
            LogUtils.d("ClassManager", " NoSuchFieldException: " + name + " in " + clz.getName());
            return null;
        }

    }

    /**
     * A null field and any argument or access failure all give 0, so a 0 result cannot be told
     * apart from a field that really holds 0.
     */
    public static int toInt(Field pField) {
        if (pField == null)
            return 0;

        try {
            return pField.getInt(new int[0]);
        } catch (IllegalArgumentException e) {
            LogUtils.d("ClassManager", "toInt IllegalAccessException");
        } catch (IllegalAccessException e) {
            LogUtils.d("ClassManager", "toInt IllegalAccessException");
        }
        return 0;
    }

    public static Class<?> getFieldClass(Field pField) {
        if (pField == null)
            return null;

        try {
            return pField.getDeclaringClass();
        } catch (IllegalArgumentException e) {
            LogUtils.d("ClassManager", "getFieldClass IllegalArgumentException");
        }
        return null;
    }

    public static Object newInstance(Class<?> clz) {

        if (clz == null)
            return null;

        Object result = null;
        try {
            result = clz.newInstance();
        } catch (InstantiationException e) {
            LogUtils.d("ClassManager", "newInstance: InstantiationException");
        } catch (IllegalAccessException e) {
            LogUtils.d("ClassManager", "newInstance: IllegalAccessException");
        }

        return result;
    }

    public static Method getMethod(Class<?> pClz, String method, Class[] pParams) {

        if (pClz == null || method == null)
            return null;

        try {
            return pClz.getMethod(method, pParams);
        } catch (NoSuchMethodException e) {

            LogUtils.d("ClassManager", " NoSuchMethodException: %s" + method + " in " + pClz.getName());
            return null;
        }

    }

    /**
     * Looks up the public method with the given parameter types on the object's runtime class and
     * calls it with pParams; the method's own return value is discarded, and the method name comes
     * back as a success marker, while any lookup, access or in-method failure returns null.
     */
    public static String invoke(Object oo, String pMethodName, Object[] pParams, Class[] pClasses) {

        if (oo == null || pClasses == null || pMethodName == null)
            return null;

        try {
            oo.getClass().getMethod(pMethodName, pClasses).invoke(oo, pParams);
            return pMethodName;
        } catch (NoSuchMethodException e) {
            LogUtils.d("ClassManager", pMethodName + ": NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d("ClassManager", pMethodName + ": IllegalAccessException");
        } catch (InvocationTargetException e) {
            // The cause of an InvocationTargetException is the exception thrown inside the called
            // method, so it is printed and logged before the generic message.
            Throwable throwable = e.getCause();
            throwable.printStackTrace();
            LogUtils.d("dfy","Throwable"+(throwable.toString()));

            LogUtils.d("ClassManager", pMethodName + ": InvocationTargetException");
        }
        return null;
    }
}
