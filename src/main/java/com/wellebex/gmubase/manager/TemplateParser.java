/*
 * Holds the mapping from template name to TemplateItem, which pairs a class name with a bundle of
 * string parameters. The constructor fills the map at once from the app's "template" XML resource,
 * reading each page element and the init-param elements that follow it. Later addDefaultTemplate
 * calls fill in only names the XML did not define. Lookups by name, reverse lookups by class name,
 * and a copied list of all items read from the same map.
 */
package com.wellebex.gmubase.manager;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.wellebex.gmubase.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * hybrid框架平台template解析类。
 */
public class TemplateParser {
    public static final String TAG = TemplateParser.class.getName();
    /**
     * Keyed by template name. A repeated page name in the XML replaces the earlier item, and
     * addDefaultTemplate never replaces one.
     */
    private Map<String, TemplateItem> templates = new HashMap<String, TemplateItem>();

    public TemplateParser(Context context) {
        parse(context);
    }

    public TemplateItem getTemplate(String templateName) {
        return templates.get(templateName);
    }
    /**
     * Uses a substring test, not equality, and returns the first match in HashMap iteration order,
     * which is unspecified. For example, "Fragment" could return any of several keys. It returns
     * null when nothing matches.
     */
    public String getTemplateKeyName(String className) {
        Iterator<Map.Entry<String, TemplateItem>> iterator = templates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TemplateItem> entry = iterator.next();
            if(entry.getValue().getClassname().contains(className)){
                return entry.getKey();
            }
        }
        return null;
    }
    /**
     * Returns a new list each time, so adding to or removing from it does not change the map.
     */
    public ArrayList<TemplateItem> getAllTemplates() {
        ArrayList<TemplateItem> tempList = new ArrayList<TemplateItem>();
        tempList.addAll(templates.values());
        return tempList;
    }

    private void parse(Context context) {
        if (context == null) {
            LogUtils.i(TAG, "There is no activity. Is this on the lock screen?");
            return;
        }

        Resources resources = context.getResources();
        // Looks for an xml resource named "template" in the package of the context's class, then
        // falls back to the application package. getIdentifier returns 0 when no such resource
        // exists.
        int resid = resources.getIdentifier("template", "xml", context.getClass().getPackage().getName());
        if (resid == 0) {
            resid = resources.getIdentifier("template", "xml", context.getPackageName());
            LogUtils.i(TAG, "template.xml missing. hybrid replace ...");
        }
        if (resid == 0) {
            LogUtils.d(TAG, "template.xml missing....");
            return;
        }
        XmlResourceParser xrp = resources.getXml(resid);
        TemplateItem template = null;
        // Starting at -1 matches no case on the first pass, so the loop only advances the parser
        // to its first event before handling any tags.
        int event = -1;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    String tagName = xrp.getName();
                    if (tagName.equals("page")) {
                        String templateName = xrp.getAttributeValue(null, "name");
                        String className = xrp.getAttributeValue(null, "class");
                        if (templateName == null || className == null) {
                            // 无效的page，其后的init-param不归属任何模板
                            template = null;
                            break;
                        }
                        template = new TemplateItem(templateName, className);
                        // The new item becomes the target for the init-param elements that follow
                        // it. An init-param that appears before any valid page is dropped because
                        // template is still null.
                        templates.put(templateName, template);
                    } else if (tagName.equals("init-param")) {
                        String key = xrp.getAttributeValue(null, "name");
                        String value = xrp.getAttributeValue(null, "value");
                        if (template != null) {
                            // 处理参数名称
                            template.getBundle().putString(checkParamName(key), value);
                        }
                    }

                    break;
                default:
                    break;
            }
            // Parse errors are only printed, and event keeps its previous value in that case.
            try {
                event = xrp.next();
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 提供对hybrid添加默认模块
     *
     * @param templateName
     * @param className
     */
    public void addDefaultTemplate(String templateName, String className) {
        // Adds the name only when it is absent. For example, if template.xml already defines
        // "main", a default "main" mapping is ignored.
        if (!templates.containsKey(templateName)) {
            TemplateItem template = new TemplateItem(templateName, className);
            templates.put(templateName, template);
        }
    }

    /**
     * Renames the reserved parameter names "header" and "footer" to "hl_key_header" and
     * "hl_key_footer". Every other name, including null, is returned unchanged.
     */
    private String checkParamName(String paramName) {
        if ("header".equals(paramName)) {
            return "hl_key_header";
        } else if ("footer".equals(paramName)) {
            return "hl_key_footer";
        }
        return paramName;
    }

}
