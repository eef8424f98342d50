/*
 * Parses an XML template definition with SAX into a map of HsBiz objects, keyed by the id of each
 * hssystem or hsinterface element. The inner handler keeps the parse position as state. currentBiz
 * is set by hssystem or hsinterface, and currentRecord by hsfunction, so those elements must come
 * before the field elements that use them. Type elements register HsFieldFixedAttr definitions per
 * biz by field id, while field elements create HsFieldExtAttr entries on the current record and
 * link them to those definitions. An hssequence outside hsfields opens a nested sub-template, and
 * later fields join it until its end tag.
 */
package com.wellebex.message.template;

import com.wellebex.message.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TemplateParser {
	public static final String PRESENCE_ATTR = "presence";
	public static final String MIN_VALUE_ATTR = "minvalue";
	public static final String OP_ATTR = "op";
	public final static String VALUE_ATTR = "value";
	public final static String FIELD_NAME_ATTR = "fieldname";

	/**
	 * Replaced by a new map at each startDocument; stays null when no parse starts or when the
	 * parse fails.
	 */
	HashMap<String,HsBiz> bizMap;
	
	public HashMap<String,HsBiz> getBizMap() {
		return bizMap;
	}
	
	 SAXParserFactory factory = SAXParserFactory.newInstance();
	 SAXParser parser;
	 /**
	  * Not static, so it writes straight into the enclosing parser's bizMap.
	  */
	 private class TemplateHandler extends DefaultHandler{
		HsBiz currentBiz;
		HsFieldFixedAttr currentFixedAttr;
		HsRecordTemplate currentRecord;
		/**
		 * True between hsfields tags; decides whether an hssequence is a type definition or a
		 * field of a record.
		 */
		boolean inHsFields;
		/**
		 * Enum values gathered until the next uint32 end tag hands them to currentFixedAttr.
		 */
		ArrayList<Integer> intValues = new ArrayList<Integer>();
		/**
		 * Element types gathered between an array's start and end tags.
		 */
		ArrayList<HsFieldFixedAttr.FieldType> elementTypes = new ArrayList<HsFieldFixedAttr.FieldType>();
		/**
		 * Open nested sequence templates; the top one receives new fields instead of
		 * currentRecord.
		 */
		Stack<HsRecordTemplate> recordStack = new Stack<HsRecordTemplate>();
		
		public HsBiz addBiz(String name) {
			currentBiz = new HsBiz();
			// A repeated id replaces the earlier HsBiz in the map, and later elements go to the
			// new one.
			bizMap.put(name, currentBiz);
			return currentBiz;
		}
		
		public HsRecordTemplate addRecord(String functionID,String packetType){
			// A missing or empty packettype gives size 0, and packettype="3" gives 3; a
			// non-numeric packettype or functionid throws NumberFormatException, which the
			// constructors catch.
			int size = Integer.parseInt(Utils.isNullOrEmpty(packetType) ? "0" : packetType);
			currentRecord = new HsRecordTemplate();
			currentRecord.setSize(size);
			currentRecord.setTemplateId(Integer.parseInt(functionID));
			// Needs an earlier hssystem or hsinterface element, otherwise currentBiz is null.
			currentBiz.putTemplate(functionID, currentRecord, size);
			return currentRecord;
		}
		
		public HsFieldFixedAttr addFixedAttr(String elementName, Attributes attributes) {
			String sid = attributes.getValue("fieldid");
			// An attribute already created as a placeholder by addFieldAttr is reused and filled
			// in here, so a field may refer to a definition that appears later in the document.
			currentFixedAttr = currentBiz.getFieldAttr(sid);
			if(null == currentFixedAttr)
			{
				currentFixedAttr = new HsFieldFixedAttr();
				currentBiz.putFieldAttr(sid, currentFixedAttr);
			}
			// A non-numeric id stays registered in the biz but gets no type or name.
			if(!isDigits(sid))
				return currentFixedAttr;
			int fieldid = Integer.parseInt(sid);
			currentFixedAttr.setSize(fieldid);
			// The element name picks the type, e.g. "uint16" becomes FieldType.UINT16; a name with
			// no matching constant throws IllegalArgumentException.
			currentFixedAttr.setType(HsFieldFixedAttr.FieldType.valueOf(elementName.toUpperCase()));
			currentFixedAttr.setName(attributes.getValue("fieldname"));
			return currentFixedAttr;
		}

		public HsFieldExtAttr addFieldAttr(String elementName, Attributes attributes) {
			HsFieldExtAttr eAttr = new HsFieldExtAttr();
			String sid = attributes.getValue("fieldid");
			// With a non-numeric id the new attribute is returned without being attached to any
			// record.
			if(!isDigits(sid))
				return eAttr;
			int fieldid = Integer.parseInt(sid);
			// A field inside an open hssequence belongs to that sub-template rather than to the
			// function record.
			if(recordStack.size()>0)
				recordStack.lastElement().addField(eAttr);
			else
				currentRecord.addField(eAttr);
			
			HsFieldFixedAttr fAttr = currentBiz.getFieldAttr(sid);
			// Placeholder for a definition not yet read; addFixedAttr later completes this same
			// object.
			if(null == fAttr)
			{
				fAttr = new HsFieldFixedAttr();
				fAttr.setSize(fieldid);
				currentBiz.putFieldAttr(sid, fAttr);
			}
			
			eAttr.setFixedAttr(fAttr);
			
			String presence = attributes.getValue(PRESENCE_ATTR);
			// A missing presence becomes "Mandatory"; the value is lowercased, so "Optional" and
			// "OPTIONAL" both look up the constant optional.
			if (isEmpty(presence))
				presence = "Mandatory";
			eAttr.setPresence(HsFieldPresence.valueOf(presence.toLowerCase()));

			String operation = attributes.getValue(OP_ATTR);
			if (!isEmpty(operation)) {
				operation = operation.toLowerCase();
				// Only "default" keeps the value attribute, stored as the name; other operations
				// are lowercased before the enum lookup.
				if("default".equalsIgnoreCase(operation)) {
					eAttr.setName(attributes.getValue(VALUE_ATTR));
					eAttr.setOperation(HsFieldOperation.Default);
				} else
					eAttr.setOperation(HsFieldOperation.valueOf(operation));
			}

			
			// Any operation or a non-mandatory presence sets bit 0x80 of index and adds one to
			// bitCount of the record that owns the field; otherwise only the low seven bits are
			// kept, e.g. 0x85 becomes 0x05.
			if(eAttr.getOperation() != HsFieldOperation.none || eAttr.getPresence()!=HsFieldPresence.mandatory) {
				eAttr.index |= 0x80;
				if(recordStack.size()>0)
					recordStack.lastElement().bitCount++;
				else
					currentRecord.bitCount++;
			} else
				eAttr.index &= 0x7f;
			if("hssequence".equalsIgnoreCase(elementName))
			{
				//创建一条新的记录
				HsRecordTemplate newRecord = new HsRecordTemplate();
				// The sub-template takes the field id as its template id and is pushed, so it
				// collects fields until the matching end tag pops it.
				newRecord.setTemplateId(fieldid);
				eAttr.setSubTemplate(newRecord);
				recordStack.add(newRecord);
			}
			return eAttr;
		}

		// External entities are never loaded; an empty source is returned instead
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() throws SAXException {
			// A fresh map per document, so results from different parses are never mixed.
			bizMap = new HashMap<String,HsBiz>();
			super.startDocument();
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// Tags are matched on qName ignoring case; elements not listed here are skipped.
			if("hssystem".equalsIgnoreCase(qName))
			{
				String name = attributes.getValue("id");
				addBiz(name);
			} else if("hsinterface".equalsIgnoreCase(qName)) {
				String name = attributes.getValue("id");
				addBiz(name);
			} else if("hsfunction".equalsIgnoreCase(qName)) {
				String functionId = attributes.getValue("functionid");
				String packetType = attributes.getValue("packettype");
				addRecord(functionId, packetType);
			} else if ("hsfields".equalsIgnoreCase(qName)) {
				inHsFields = true;
			} else if ("uint32".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			} else if ("uint16".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			} else if ("uint8".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);				
			} else if ("int8".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);	
			} else if ("int16".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);				
			} else if ("int32".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);	
			} else if ("rawdata".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			} else if ("bytevector".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			} else if ("array".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
				String elementType = attributes.getValue("elementtype");
				// Requires the elementtype attribute; without it toUpperCase throws
				// NullPointerException.
				currentFixedAttr.setElementType( HsFieldFixedAttr.FieldType
						.valueOf(elementType.toUpperCase()));
			} else if ("string".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			} else if ("enum".equalsIgnoreCase(qName)) {
				addEnumValue(attributes);
			} else if ("field".equalsIgnoreCase(qName)) {
				addFieldAttr(qName, attributes);
			} else if ("hssequence".equalsIgnoreCase(qName)) {
				// Inside hsfields an hssequence defines a type; elsewhere it is a field that opens
				// a sub-template.
				if(inHsFields)
					addFixedAttr(qName, attributes);
				else
					addFieldAttr(qName, attributes);
			} else if ("elementtype".equalsIgnoreCase(qName)) {
				addElementType(attributes);
			} else if ("int64".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			} else if ("uint64".equalsIgnoreCase(qName)) {
				addFixedAttr(qName, attributes);
			}
			super.startElement(uri, localName, qName, attributes);
		}

		private void addEnumValue(Attributes attributes) {
			String value = attributes.getValue("value");
			// Only a lowercase "0x" prefix selects hex, e.g. "0x1F" gives 31; anything else is
			// parsed as decimal.
			if(value.startsWith("0x")) {
				value = value.replaceFirst("0x", "");
				intValues.add(Integer.valueOf(value, 16));
			}else
				intValues.add(Integer.valueOf(value, 10));
		}

		private void addElementType(Attributes attributes) {
			String elementType = attributes.getValue("elementtype");
			elementTypes.add(HsFieldFixedAttr.FieldType
						.valueOf(elementType.toUpperCase()));			
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			super.endElement(uri, localName, qName);
			if("uint32".equalsIgnoreCase(qName)) {
				// Values are copied in document order as shorts, and the list is cleared so the
				// next uint32 starts empty; with no values, setValues is not called.
				int size = intValues.size();
				if(size > 0) {
					short []values = new short[size];
					for(int i=0;i<size;i++)
						values[i] = intValues.get(i).shortValue();
					currentFixedAttr.setValues(values);
					intValues.clear();
				}
			} else if("rawdata".equalsIgnoreCase(qName)) {
                
			} else if("array".equalsIgnoreCase(qName)) {
				// An array with no elementtype children gets an empty array.
				currentFixedAttr.setElementTypes(elementTypes.toArray(new HsFieldFixedAttr.FieldType[0]));
				elementTypes.clear();
			} else if("bytevector".equalsIgnoreCase(qName)) {
                
			} else if("hssequence".equalsIgnoreCase(qName)) {
				// Inside hsfields nothing was pushed, so only sequences that are fields are
				// popped.
				if(!inHsFields)
					recordStack.pop();
			} else if("hsfields".equalsIgnoreCase(qName)) {
				inHsFields = false;
			}
			
		}
	 }
	/**
	 * A missing file leaves bizMap null because startDocument never runs; parse errors are
	 * printed, not thrown, and leave bizMap null too, not a partial map.
	 */
	public TemplateParser(String filePath) {
		FileInputStream fis = null;
        try {  
            parser = factory.newSAXParser();  
            TemplateHandler handler = new TemplateHandler();  
            File file = new File(filePath);
            // A missing file skips parsing silently, with no exception.
            if(file.exists())
            {	
            	fis = new FileInputStream(filePath);
            	InputSource input = new InputSource(fis);
                // The encoding is set to UTF-8 on the source.
                input.setEncoding("utf-8");
                parser.parse(input, handler);
            }
        } catch (ParserConfigurationException e) {  
            e.printStackTrace();
        } catch (SAXException e) {  
            e.printStackTrace();  
            bizMap = null;
        } catch (Exception e) {  
            e.printStackTrace();  
            bizMap = null;
        }finally{
        	// The stream is closed whatever the parse outcome.
        	try {
        		if(fis!=null)
        			fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}

	/**
	 * 从输入流（如程序自带的模板文件）解析模板；流由调用方关闭
	 */
	public TemplateParser(InputStream input) {
		// Any failure, including parser setup, is printed and leaves bizMap null.
		try {
			parser = factory.newSAXParser();
			InputSource source = new InputSource(input);
			source.setEncoding("utf-8");
			parser.parse(source, new TemplateHandler());
		} catch (Exception e) {
			e.printStackTrace();
			bizMap = null;
		}
	}

	public static boolean isEmpty(String presence) {
		// Whitespace counts as non-empty.
		return null == presence || presence.length() == 0;
	}

	public static boolean isDigits(String str) {
		// Throws NullPointerException on null and returns true for an empty string;
		// Character.isDigit also accepts non-ASCII digits.
		int size = str.length();
		for(int i=0;i<size;i++)
		{
			if(!Character.isDigit(str.charAt(i)))
				return false;
		}
		return true;
	}
}
