/*
 * Reads and edits element attributes in one XML file, addressed by XPath expressions evaluated
 * with dom4j. Each method parses the file anew with SAXReader and builds the XPath, binding any
 * given namespace URI to the prefix "default". It then either collects attributes as name-value
 * maps or changes one attribute and writes the whole document back. The query methods report a
 * blank expression, an unreadable file or no match as null, while updateAttribute lets parse and
 * write errors reach the caller.
 */
package com.wellebex.jresplus.security.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.XPath;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XML文件解析类
 *
 */
public class XMLParser {
    private static Logger logger = LoggerFactory.getLogger(XMLParser.class);
    private String filePath = null;

    public XMLParser(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 根据配置文件的namespace和xpathExpression获取满足条件的全部节点的全部属性和对应的属性值
     *
     * @param namespace       命名空间，如为XML文件根节点无命名空间，可不设置
     * @param xpathExpression xpath表达式
     */
    public List<Map<String, String>> selectAllAttributes(String namespace, String xpathExpression) {
        if (StringUtils.isBlank(xpathExpression)) {
            return null;
        }
        SAXReader reader = new SAXReader();
        Document document = null;
        File xmlFile = new File(filePath);
        try {
            document = reader.read(xmlFile);
        } catch (DocumentException e) {
            logger.error("Failed to read XML file:{}", filePath);
        }

        if (document == null) {
            return null;
        }

        XPath xpath = null;
        // With a namespace, element names in the expression must carry the default: prefix, e.g.
        // //default:bean, because unprefixed XPath names match only elements in no namespace;
        // without one, the expression is used as given.
        if (StringUtils.isBlank(namespace)) {
            xpath = document.createXPath(xpathExpression);
        } else {
            Map namespaceMap = new HashMap();
            namespaceMap.put("default", namespace);
            xpath = document.createXPath(xpathExpression);
            xpath.setNamespaceURIs(namespaceMap);
        }
        List<Element> allNodes = (List<Element>) (List<?>) xpath.selectNodes(document);

        if (allNodes == null || allNodes.isEmpty()) {
            return null;
        }
        List<Map<String, String>> allAttributes = new ArrayList<Map<String, String>>();
        for (int i = 0; i < allNodes.size(); i++) {
            List<Attribute> nodeAttrs = allNodes.get(i).attributes();
            // Elements without attributes are skipped, so the result can be shorter than the match
            // list and its positions need not line up with the matches; if every match lacks
            // attributes, an empty list, not null, is returned.
            if (nodeAttrs == null || nodeAttrs.isEmpty()) {
                continue;
            }
            Map<String, String> mapAttr = new HashMap<String, String>();
            for (int j = 0; j < nodeAttrs.size(); j++) {
                Attribute attribute = nodeAttrs.get(j);
                mapAttr.put(attribute.getName(), attribute.getValue());
            }
            allAttributes.add(mapAttr);
        }
        return allAttributes;
    }

    /**
     * 根据配置文件的namespace和xpathExpression获取满足条件的节点的全部属性和对应的属性值
     *
     * @param namespace       命名空间，如为XML文件根节点无命名空间，可不设置
     * @param xpathExpression xpath表达式
     */
    public Map<String, String> getAttributes(String namespace, String xpathExpression) {
        if (StringUtils.isBlank(xpathExpression)) {
            return null;
        }
        SAXReader reader = new SAXReader();
        Document document = null;
        File xmlFile = new File(filePath);
        try {
            document = reader.read(xmlFile);
        } catch (DocumentException e) {
            logger.error("Failed to read XML file:{}", filePath);
        }

        if (document == null) {
            return null;
        }

        XPath xpath = null;
        if (StringUtils.isBlank(namespace)) {
            xpath = document.createXPath(xpathExpression);
        } else {
            Map namespaceMap = new HashMap();
            namespaceMap.put("default", namespace);
            xpath = document.createXPath(xpathExpression);
            xpath.setNamespaceURIs(namespaceMap);
        }
        // Only the first matching node in document order is used; an element with no attributes
        // gives an empty map rather than null.
        Element node = (Element) xpath.selectSingleNode(document);

        if (node == null) {
            return null;
        }
        List<Attribute> allAttributes = node.attributes();
        Map<String, String> mapAttr = new HashMap<String, String>();
        for (int j = 0; j < allAttributes.size(); j++) {
            Attribute attribute = allAttributes.get(j);
            mapAttr.put(attribute.getName(), attribute.getValue());
        }
        return mapAttr;
    }


    /**
     * 修改节点属性
     *
     * @param namespace       命名空间，如为XML文件根节点无命名空间，可不设置
     * @param xpathExpression xpath表达式
     * @param key             属性名
     * @param newValue        属性新值
     * @throws DocumentException
     * @throws IOException
     */
    public void updateAttribute(String namespace, String xpathExpression, String key, String newValue)
            throws DocumentException, IOException {

        // All three must be non-blank, so this method cannot set an attribute to an empty value;
        // the check only logs and returns without throwing.
        if (StringUtils.isBlank(xpathExpression) || StringUtils.isBlank(key) || StringUtils.isBlank(newValue)) {
            logger.error("Modify node failed, xpathExpression\u3001key or newValue is empty");
            return;
        }

        SAXReader reader = new SAXReader();
        Document document = null;
        File xmlFile = new File(filePath);
        // Unlike the query methods, a parse failure is thrown to the caller here.
        document = reader.read(xmlFile);

        XPath xpath = null;
        if (StringUtils.isBlank(namespace)) {
            xpath = document.createXPath(xpathExpression);
        } else {
            Map namespaceMap = new HashMap();
            namespaceMap.put("default", namespace);
            xpath = document.createXPath(xpathExpression);
            xpath.setNamespaceURIs(namespaceMap);
        }
        Element node = (Element) xpath.selectSingleNode(document);

        if (node == null) {
            return;
        }
        List<Attribute> allAttributes = node.attributes();
        // Only an existing attribute is changed; if the element has no attribute named key, none
        // is added, yet the file is still rewritten below.
        for (int j = 0; j < allAttributes.size(); j++) {
            Attribute attribute = allAttributes.get(j);
            if (StringUtils.equals(key, attribute.getName())) {
                attribute.setValue(newValue);
                break;
            }
        }
        // The whole document is re-serialised pretty-printed in UTF-8, so the original
        // indentation, and the encoding if it differed, are replaced even when no value changed.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");
        XMLWriter writer = new XMLWriter(new FileOutputStream(xmlFile), format);
        writer.write(document);
        writer.flush();
        writer.close();
    }

}
