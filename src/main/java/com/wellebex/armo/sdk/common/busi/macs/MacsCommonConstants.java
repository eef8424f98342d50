/*
 * Holds the function ids, written in hex, that the MACS packet classes pass to MacsCommBiz. Ids
 * named functionIdNNN carry their decimal value in the name: functionId302 is 0x12e, which is
 * 18×16+14 = 302, and functionId400 is 0x190 = 400. The descriptively named ids sit in the same
 * numbering, so branchFunctionId 0xca = 202 lies between functionId201 and functionId203.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsCommonConstants {
	public static final int functionId302 = 0x12e;
	public static final int fileDownFunctionId = 0x12f; // 文件下载

	public static final int functionId400 = 0x190;
	public static final int functionId401 = 0x191;
	public static final int functionId402 = 0x192;

	public static final int functionId501 = 0x1f5;
	public static final int functionId502 = 0x1f6;

	public static final int functionId600 = 0x258;
	public static final int futuresContractDownFunctionId = 0x259;
	
	public static final int fundCompanyQueryFunctionId = 0x28a; //查询基金公司
	public static final int functionId651 = 0x28b;
	public static final int functionId652 = 0x28c;

	public static final int codeQueryFunctionId = 0xc8; // 代码查询

	public static final int functionId201 = 0xc9;
	public static final int branchFunctionId = 0xca; // 分公司查询

	public static final int functionId203 = 0xcb;
	public static final int functionId204 = 0xcc;
	public static final int functionId205 = 0xcd;
	public static final int functionId206 = 0xce;
	public static final int functionId207 = 0xcf;
	public static final int functionId208 = 0xd0;
	public static final int functionId209 = 0xd1;
	public static final int functionId210 = 0xd2;
	public static final int functionId211 = 0xd3;
	/**
	 * The strategy ids 0xd4 and 0xd5 (212 and 213) come just before functionId215 = 0xd7; no
	 * constant here uses 214.
	 */
	public static final int addTradeStrategyFunctionId = 0xd4; // 添加交易策略
	public static final int delTradeStrategyFunctionId = 0xd5; // 删除交易策略
	public static final int functionId215 = 0xd7;
	public static final int functionId216 = 0xd8;

	public static final int functionId220 = 0xdc;
	/**
	 * The add and delete ids form consecutive pairs, 0xdd/0xde for custom blocks and 0xe0/0xe1 for
	 * custom block stocks.
	 */
	public static final int addCustomBlockFunctionId = 0xdd; // 添加自定义板块
	public static final int delCustomBlockFunctionId = 0xde; // 删除自定义板块
	
	public static final int functionId223 = 0xdf;
	public static final int addCustomBlockStockFunctionId = 0xe0; // 添加自定义板块股票
	public static final int delCustomBlockStockFunctionId = 0xe1; // 删除自定义板块股票
	public static final int functionId226 = 0xe2;
	public static final int downloadMyStockFunctionId = 0xe3; // 下载自选股

	public static final int functionId300 = 0x12c;
	public static final int clientInstallFunctionId = 0x12d; // 客户端安装

}
