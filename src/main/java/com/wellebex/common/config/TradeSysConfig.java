/*
 * Builds a lookup model of trade menus from an XML document of main_function, function, tab and
 * item elements, taken from the stored config string when one exists and from a bundled raw
 * resource otherwise. load() parses it into the root element and then fills two name-keyed maps:
 * items found under tabs or directly under functions, and every function element. The map-based
 * methods (isEnabled, the caption getters, getMenuItem) answer from those maps, while the list
 * methods walk the DOM again from root, so every method expects load() to have run first.
 * clearCache() empties both maps and loads again.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.R;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsEncrypt;
import com.wellebex.common.utils.Tool;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TradeSysConfig {

	//主功能标识
	public static final String mainFunctionTag = "main_function";
	//业务分类标识
	public static final String functionTag = "function";
	//Tab标识
	public static final String tabTag = "tab";
	//功能标识
	public static final String itemTag = "item";

	//名称
	private static final String nameAttr = "name";
	//标题
	private static final String captionAttr = "caption";
	//提示
	private static final String hintAttr = "hint";
	//是否可用
	private static final String enableAttr = "enable";
	//Action
	private static final String actionAttr = "action";
	//是否应日期跳转
	private static final String datejugAttr = "datejug";
	//URL
	private static final String urlAttr = "url";

	/**
	 * Document element of the last successful parse; null until load() parses something, and it
	 * keeps its previous value when a later load has no input stream or fails to parse.
	 */
	private Element root;

	/**
	 * Items keyed by their name attribute, disabled ones included so isEnabled can report them; a
	 * later element with the same name replaces an earlier one.
	 */
	private HashMap<String, TradeSysConfigItem> itemMap = new HashMap<String, TradeSysConfigItem>();
	/**
	 * Every function element keyed by its name; read only through getFunctionCaption and
	 * getActivityTitle.
	 */
	private HashMap<String, TradeSysConfigItem> functionMap = new HashMap<String, TradeSysConfigItem>();

	private Context context;

	public TradeSysConfig(Context context) {
		this.context = context;
	}

    /**
     * 获取功能菜单
     */
    public HashMap<String, TradeSysConfigItem> getItemMap() {
        return itemMap;
    }

    /**
     * 根据功能id返回功能标题，并不是所有功能都可用
     */
    public String getEnabledCaption(String itemId){
    	// Null both for an unknown id and for an item whose enable attribute starts with f.
    	if(itemMap.containsKey(itemId)){
    		if(itemMap.get(itemId).isEnabled()){
    			return itemMap.get(itemId).getCaption();
    		}
    	}
    	return  null;
    }

    /**
     * 是否为可用功能
     */
    public boolean isEnabled(String itemId){
    	// Unknown ids count as not enabled.
    	if(itemMap.containsKey(itemId))
    		return itemMap.get(itemId).isEnabled();
    	return  false;
    }

	public void load(){
		// A non-empty stored string takes priority over the bundled resource; Tool.isEmpty decides
		// which source is used.
		String configTxt = DBUtils.getInstance(context).getValue("trade_config_str");
		InputStream configInput = null;
		if(Tool.isEmpty(configTxt)){
			configInput = HsEncrypt.openRawResource(context, R.raw.trade_function_config);
		}else{
			try {
				configInput = new ByteArrayInputStream(configTxt.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// On this path configInput stays null, so the parse below is skipped.
				e.printStackTrace();
			}
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Without input, root is left as it was, and the loaders work on that value; with a
			// null root they catch their own exception and leave the maps unchanged.
			if (configInput != null){
				root =  builder.parse(configInput).getDocumentElement();
			}
			
			// Both loaders add to the maps without clearing them, so calling load again merges new
			// names over old entries; clearCache clears first.
			loadItems();
			loadFunctions();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取主栏目列表
	 */
	public ArrayList<TradeSysConfigItem> getMainFunctions() {
		return collectItems(root, mainFunctionTag);
	}

	/**
	 * 获取Tab标签列表
	 */
	public ArrayList<TradeSysConfigItem> getTabItems(String mainFunctionName,String functionName) {
		// Each lookup goes one level deeper; a null from a name that matches nothing is passed on,
		// and collectItems then returns null.
		Element mainFunctionElement = findElementByName(root, mainFunctionTag, mainFunctionName);
		Element functionElement = findElementByName(mainFunctionElement, functionTag, functionName);

		return collectItems(functionElement, tabTag);
	}

	/**
	 * 获取功能列表
	 *
	 * 根据主栏目和业务分类获取功能列表，无效功能不返回
	 */
	public ArrayList<TradeSysConfigItem> getItems(String mainFunctionName, String functionName, String tabItemName){
		Element mainFuncElement = findElementByName(root, mainFunctionTag, mainFunctionName);
		Element functionElement = findElementByName(mainFuncElement, functionTag, functionName);

		// With a tab name, items come only from that tab; without one, from the whole function,
		// which also includes items inside its tabs because the search covers all descendants.
		if(tabItemName!=null){
			functionElement = findElementByName(functionElement, tabTag, tabItemName);
		}

		return collectItems(functionElement, itemTag);
	}

	/**
	 * 获取标题
	 *
	 * 根据主栏目、业务分类和Tab获取标题
	 */
	public String getCaption(String mainFunctionName, String functionName, String tabItemName){
		Element mainFuncElement = findElementByName(root, mainFunctionTag, mainFunctionName);
		Element functionElement = findElementByName(mainFuncElement, functionTag, functionName);

		if(tabItemName!=null){
			functionElement = findElementByName(functionElement, tabTag, tabItemName);
		}

		// The named elements must exist, since the attribute is read from whatever the lookups
		// returned; an element without a caption attribute gives an empty string.
		return functionElement.getAttribute(captionAttr);
	}

	/**
	 * Turns every descendant with the given tag, in document order, into an item. Returns null for
	 * a null or childless element or when no descendant matches, so callers get null rather than
	 * an empty list; a list can still be empty when every match is a disabled item.
	 */
	private final ArrayList<TradeSysConfigItem> collectItems(Element element, String tagName){
		if(element!=null && element.hasChildNodes()){
			NodeList nodeList = element.getElementsByTagName(tagName);
			int nodeCount = nodeList.getLength();
			if(nodeCount==0){
				return null;
			}

			ArrayList<TradeSysConfigItem> items = new ArrayList<TradeSysConfigItem>();

			for(int i=0; i< nodeCount; i++){
				Node node = nodeList.item(i);
				if(node instanceof Element){
					NamedNodeMap nodeMap = node.getAttributes();
					TradeSysConfigItem entity = createItem(nodeMap);

					// Only item elements are filtered by enabled; main functions and tabs are
					// returned even when disabled.
					if(tagName.equals(itemTag) && entity.isEnabled()==false) continue;

					items.add(entity);
				}
			}

			return  items;
		}

		return null;
	}

	/**
	 * Returns the first descendant with the tag whose name attribute equals name, or null. Because
	 * getElementsByTagName searches all depths, a same-named element nested further down can
	 * match, and every element with that tag must carry a name attribute since it is read without
	 * a check.
	 */
	private final Element findElementByName(Element parent, String tagName, String name){
		if(parent!=null && parent.hasChildNodes()){
			NodeList nodeList = parent.getElementsByTagName(tagName);
			int nodeCount = nodeList.getLength();
			if(nodeCount==0){
				return null;
			}

			Element result = null;
			for(int i=0; i< nodeCount; i++){
				Node node = nodeList.item(i);
				if(node instanceof Element){
					NamedNodeMap nodeMap = node.getAttributes();
					if(nodeMap.getNamedItem(nameAttr).getNodeValue().equals(name)){
						result = (Element)node;
						break;
					}
				}
			}

			return result;
		}

		return null;
	}

	/**
	 * Unlike the other lookups, returns an empty list instead of null, keeps disabled children,
	 * and takes only direct element children of each matching element, so two elements with the
	 * same tag and name both contribute.
	 */
	public ArrayList<TradeSysConfigItem> getChildItemsByName(String name,
			String tagName) {
		ArrayList<TradeSysConfigItem> tradeSysConfigItems = new ArrayList<TradeSysConfigItem>();
		if (root != null) {
			if (root.hasChildNodes()) {
				NodeList mainFuncList = root.getElementsByTagName(tagName);
				if (mainFuncList.getLength() > 0) {
					for (int i = 0; i < mainFuncList.getLength(); ++i) {
						Node node = mainFuncList.item(i);
						if (node instanceof Element) {
							NamedNodeMap namedNodeMap = node.getAttributes();
							if (namedNodeMap.getNamedItem(TradeSysConfig.nameAttr)
									.getNodeValue().equals(name)) {
								NodeList nodeList = node.getChildNodes();
								int nodeCount = nodeList.getLength();
								if (nodeCount > 0) {
									for (int j = 0; j < nodeCount; ++j) {
										Node node1 = nodeList.item(j);
										if (node1 instanceof Element) {
											tradeSysConfigItems.add(createItem(node1.getAttributes()));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return tradeSysConfigItems;
	}

	/**
	 * The name, caption and hint attributes are required, as each is read without a null check;
	 * the remaining attributes are optional.
	 */
	private TradeSysConfigItem  createItem(NamedNodeMap nodeMap){
		TradeSysConfigItem item = new TradeSysConfigItem();

		String name = nodeMap.getNamedItem(nameAttr).getNodeValue();
		String caption = nodeMap.getNamedItem(captionAttr).getNodeValue();
		String hint = nodeMap.getNamedItem(hintAttr).getNodeValue();

		if(nodeMap.getNamedItem(enableAttr)!=null){
			// Any value starting with lowercase f disables the item, e.g. false or f; False, no or
			// a missing attribute leave it enabled.
			if(nodeMap.getNamedItem(enableAttr).getNodeValue().startsWith("f")){
				item.enabled = false;
			}
		}

		if(nodeMap.getNamedItem(actionAttr)!=null){
			item.action = nodeMap.getNamedItem(actionAttr).getNodeValue();
		}

		if(nodeMap.getNamedItem(datejugAttr)!=null){
			// Only values starting with lowercase t, such as true, set dateJug; anything else
			// keeps the default false.
			if(nodeMap.getNamedItem(datejugAttr).getNodeValue().startsWith("t")){
				item.dateJug = true;
			}
		}

		if(nodeMap.getNamedItem(urlAttr)!=null){
			item.url = nodeMap.getNamedItem(urlAttr).getNodeValue();
		}

		item.name = name;
		item.caption = caption;
		item.hint = hint;

		return item;
	}

	/**
	 * 根据业务分类id返回其标题
	 */
	public String getFunctionCaption(String functionId){
		if(this.functionMap.containsKey(functionId)){
			return functionMap.get(functionId).getCaption();
		}
		return null;
	}

	private void loadFunctions(){
		try{
			NodeList nodeList = root.getElementsByTagName(functionTag);
			if (nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); ++i) {
					Node node1 = nodeList.item(i);
					if (node1 instanceof Element) {
						NamedNodeMap nodeMap = node1.getAttributes();
						// A function name repeated across main functions ends up as one entry, the
						// last one in document order.
						functionMap.put(createItem(nodeMap).getName(),createItem(nodeMap));
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks exactly two levels below each main_function, found at any depth: its element children,
	 * then their element children. A tab there contributes all of its element children whatever
	 * their tag, an item contributes itself, other tags are ignored, and items placed deeper are
	 * not mapped.
	 */
	private void loadItems(){
		try{
			if (root.hasChildNodes()) {
				NodeList mainFuncList = root.getElementsByTagName(mainFunctionTag);
				if (mainFuncList.getLength() > 0) {
					for (int i = 0; i < mainFuncList.getLength(); ++i) {
						Node node = mainFuncList.item(i);
						if (node instanceof Element) {
							NodeList nodeList = node.getChildNodes();
							int nodeCount = nodeList.getLength();
							if (nodeCount > 0) {
								for (int j = 0; j < nodeCount; ++j) {
									Node node1 = nodeList.item(j);
									if (node1 instanceof Element) {
										NodeList nodeList1 = node1.getChildNodes();
										int nodeCount1 = nodeList1.getLength();
										if (nodeCount1 > 0) {
											for (int k = 0; k < nodeCount1; ++k) {
												Node node2 = nodeList1.item(k);
												if (node2 instanceof Element) {
													if(node2.getNodeName().equals(tabTag)){
														NodeList nodeList2 = node2.getChildNodes();
														int nodeCount2 = nodeList2.getLength();
														if (nodeCount2 > 0) {
															for (int q = 0; q < nodeCount2; ++q) {
																Node node3 = nodeList2.item(q);
																if (node3 instanceof Element) {
																	TradeSysConfigItem sysConfigItem = createItem(node3.getAttributes());
																	this.itemMap.put(sysConfigItem.getName(), sysConfigItem);
																}
															}
														}
													} else if(node2.getNodeName().equals(itemTag)){
														TradeSysConfigItem sysConfigItem = createItem(node2.getAttributes());
														this.itemMap.put(sysConfigItem.getName(), sysConfigItem);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the attributes of one config element; its fields are set directly by createItem of the
	 * enclosing instance, and as an inner class each instance is tied to a TradeSysConfig.
	 */
	public class TradeSysConfigItem{
		private String name;
		private String caption;
		private String hint;

		private String action;

		private boolean dateJug;

		private String url;

		/**
		 * True unless createItem sees an enable attribute starting with f.
		 */
		private boolean enabled = true;

		private ArrayList<TradeSysConfigItem> children = new ArrayList<TradeSysConfigItem>();

		public ArrayList<TradeSysConfigItem> getChildren() {
			return children;
		}

		/**
		 * 功能名字
		 */
		public String getName() {
			return name;
		}

		public String getCaption() {
			return caption;
		}

		public String getHint() {
			return hint;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public String getAction() {
			return action;
		}

		public boolean isDateJug() {
			return dateJug;
		}

		public String getUrl() {
			return url;
		}

	}
	/** The caption of a page (item or function) by its id, or null. */
	public String getActivityTitle(String id) {
		if (itemMap.containsKey(id)) {
			return itemMap.get(id).getCaption();
		}
		// Items win over functions when both use the same id, and an item's caption is returned
		// even when it is disabled.
		return getFunctionCaption(id);
	}

	/** The configured item of a page id, or null. */
	public TradeSysConfigItem getMenuItem(String id) {
		return itemMap.get(id);
	}
	/** Drops the downloaded trade function config and reads the built-in one again. */
	public void clearCache() {
		// The stored string is removed before load so that Tool.isEmpty sees no string and the
		// bundled resource is read.
		DBUtils.getInstance(context).remove("trade_config_str");
		itemMap.clear();
		functionMap.clear();
		load();
	}

	/** Same as isEnabled. */
	public boolean hasFunction(String id) {
		return isEnabled(id);
	}
}
