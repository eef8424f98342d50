/*
 * Wraps the trade packet for function 10050. A caller fills four request fields through the
 * setters and reads reply fields through the getters, all of which work on the inherited dataset.
 * Each setter adds its column and appends a row when the dataset has none, then writes the value,
 * so the setters can be called in any order. Each getter returns its named column's string, or an
 * empty string when there is no dataset. A setter called with no dataset does nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ServicePRHoldQuery extends TradePacket {
	  /**
	   * Both constructors pass 10050 as a literal rather than this constant, so changing the id
	   * means changing all three places.
	   */
	  public static final int FUNCTION_ID = 10050;

	  /**
	   * Lets super parse the received bytes first, then tags the packet with 10050.
	   */
	  public ServicePRHoldQuery(byte[] bMsg)
	  {
	    super(bMsg);
	    // Set after super so the parsed packet carries this class's id.
	    setFunctionId(10050);
	  }

	  public ServicePRHoldQuery()
	  {
	    // Starts an empty outgoing request for function 10050.
	    super(10050);
	  }

	  public void setPositionStr(String positionStr)
	  {
	    if (dataset != null)
	    {
	      dataset.addColumn("position_str");
	      // After the first append the row count is 1, so later setters skip this branch and write
	      // into that same row instead of adding rows.
	      if (dataset.getRowCount() == 0)
	      {
	        dataset.appendRow();
	      }

	      dataset.updateString("position_str", positionStr);
	    }
	  }

	  public void setProdCode(String prodCode)
	  {
	    if (dataset != null)
	    {
	      dataset.addColumn("prod_code");
	      if (dataset.getRowCount() == 0)
	      {
	        dataset.appendRow();
	      }

	      dataset.updateString("prod_code", prodCode);
	    }
	  }

	  public void setProdtaNo(String prodtaNo)
	  {
	    if (dataset != null)
	    {
	      dataset.addColumn("prodta_no");
	      if (dataset.getRowCount() == 0)
	      {
	        dataset.appendRow();
	      }

	      dataset.updateString("prodta_no", prodtaNo);
	    }
	  }

	  public void setRequestNum(String requestNum)
	  {
	    if (dataset != null)
	    {
	      dataset.addColumn("request_num");
	      if (dataset.getRowCount() == 0)
	      {
	        dataset.appendRow();
	      }

	      dataset.updateString("request_num", requestNum);
	    }
	  }

	  /**
	   * Reply reading starts here: with a null dataset each getter returns an empty string instead
	   * of reading, so callers get a non-null default in that case.
	   */
	  public String getAllotNo()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("allot_no"); } return ""; }

	  public String getBeginDate()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("begin_date"); } return ""; }

	  public String getBranchNo()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("branch_no"); } return ""; }

	  public String getBuyBalance()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("buy_balance"); } return ""; }

	  /**
	   * Overrides the inherited accessor so client_id is read from this packet's dataset, or is
	   * empty when there is none.
	   */
	  @Override
	  public String getClientId()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("client_id"); } return ""; }

	  /**
	   * Amounts and balances come back as raw strings, and nothing here parses them.
	   */
	  public String getCurrentAmount()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("current_amount"); } return ""; }

	  public String getEnableAmount()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("enable_amount"); } return ""; }

	  public String getEndDate()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("end_date"); } return ""; }

	  /**
	   * Same override pattern as getClientId, applied to fund_account.
	   */
	  @Override
	  public String getFundAccount()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("fund_account"); } return ""; }

	  public String getMoneyType()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("money_type"); } return ""; }

	  public String getPayKind()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("pay_kind"); } return ""; }

	  public String getPositionStr()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("position_str"); } return ""; }

	  public String getProdCode()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("prod_code"); } return ""; }

	  public String getProdName()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("prod_name"); } return ""; }

	  public String getProdtaNo()
	  {
	    if (dataset != null)
	    {
	      return dataset.getString("prodta_no"); } return ""; }
}
