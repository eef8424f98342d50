/*
 * Gives an empty body to each file-transfer callback, so a subclass overrides only the events it
 * handles.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.HTTP_TRANSFER_STATE;

/**
 * 
 * Http文件管理回调类
 *
 */
public class CRHttpFileMgrCallback implements QualerexHttpFileMgr.QualerexHttpFileMgrCallback{
	
	@Override
	public void fileStateChanged(String fileID, HTTP_TRANSFER_STATE state){}
	
	@Override
	public void fileProgress(String fileID, int state, int progress){}
	
	@Override
	public void fileFinished(String fileID, int state){}
}
