/*
 * Parses an answer packet holding field values for one or more instruments. After the superclass
 * header it reads a field count and field ids, then decodes records back to back until the bytes
 * run out. findBean looks a record up by code type and code.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个或多个品种的N个字段回答包。
 */
public class QuoteFieldAnsData extends AnswerData {
	private List<QuoteFieldBean> beans = new ArrayList<QuoteFieldBean>();

	/**
	 * 构造器
	 * 
	 * @param inData
	 * @throws Exception
	 */
	public QuoteFieldAnsData(byte[] inData) throws Exception {
		super(inData);
		// The count is a signed byte, so a value above 127 reads as negative and no records are
		// parsed.
		byte fieldCount = inData[16];// 字段个数
		if (fieldCount <= 0) {
			return;
		}
		// 字段编号列表紧随其后，从第18字节开始
		byte[] fieldIds = new byte[fieldCount];
		System.arraycopy(inData, 16 + 2, fieldIds, 0, fieldCount);

		int unpackLength = 16 + 2 + fieldCount;
		// Each record reports its own length, and a length of zero or less stops the loop so it
		// cannot spin in place.
		while (unpackLength < inData.length) {
			QuoteFieldBean bean = new QuoteFieldBean(fieldIds, inData, unpackLength);
			int beanLength = bean.getTotalLength();
			if (beanLength <= 0) {
				break;
			}
			unpackLength += beanLength;
			beans.add(bean);
		}
	}

	/**
	 * 根据描述查找返回的品种信息，若找不到则返回null
	 * 
	 * @param codeInfo
	 */
	public QuoteFieldBean findBean(CodeInfo codeInfo) {
		for (QuoteFieldBean bean : beans) {
			if (bean.getCodeInfo().getCodeType() == codeInfo.getCodeType() && bean.getCodeInfo().getCode().equals(codeInfo.getCode())) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * 返回结果数组
	 */
	public List<QuoteFieldBean> getBeans() {
		return beans;
	}
}
