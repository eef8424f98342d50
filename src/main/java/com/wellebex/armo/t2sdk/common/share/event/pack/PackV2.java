/*
 * Turns a list of datasets into one byte packet and parses such packets back into datasets. A
 * packet starts with '!', a dataset count byte and the value 3. Each dataset follows in turn: a
 * zero-terminated name, four big-endian ints (columns, rows, body length, zero), column
 * descriptors, then rows of zero-terminated values. pack caches its bytes until addDataset or
 * reset clears the built flag. unpack replaces the held datasets, and getDatasetCount parses held
 * bytes lazily while none are held.
 */
package com.wellebex.armo.t2sdk.common.share.event.pack;

import com.wellebex.armo.t2sdk.common.share.dataset.DatasetService;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayStream;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据包第二版，支持多套数据集，支持二进制数据的传输
 *
 */
public class PackV2 implements IPack {

	private ArrayList<IDataset> datasets = new ArrayList<IDataset>();
	/**
	 * Bytes last produced by pack or handed to unpack; the parsing helpers read this field, not a
	 * parameter.
	 */
	private byte[] data = null;
	/**
	 * True while data matches datasets after pack; addDataset and reset clear it.
	 */
	private boolean built = false;
	private boolean parsed = false;
	private String charset = "UTF-8";

	/**
	 * 创建一个空的数据包
	 * @param charset 编码
	 */
	public PackV2(String charset){
		setTag(charset);
	}
	
	/**
	 * 从二进制数据析构一个数据包
	 * @param b 二进制数据
	 * @param charset 编码
	 */
	public PackV2(byte[] b, String charset) {
		setTag(charset);
		this.data = b;
		// unpack reports failure only through its return value, which is ignored here; the pack is
		// then left with no datasets.
		this.unpack(data);
	}

	/**
	 * 打包数据
	 */
	@Override
	public byte[] pack() {

		// unpack never sets built, so packing a parsed pack serializes its datasets again.
		if (built) {
			return data;
		}

		ByteArrayStream bas = new ByteArrayStream();

		// structure
		// 0 标志 0x21 (1 byte)
		// 1 数据集个数 (1 byte)
		// 2 固定值 3 (1 byte)
		bas.writeByte('!');
		bas.writeByte(0);
		bas.writeByte('\003');

		for (int i = 0; i < datasets.size(); i++) {
			// A dataset whose serialization throws yields null and is left out of the body.
			byte[] b = serializeDataset(datasets.get(i));
			if (b != null) {
				bas.write(b);
			}
		}

		data = bas.toByteArray();

		// The count is set after the body is built; the byte cast keeps the low eight bits, so 300
		// would be stored as 44.
		data[1] = (byte) datasets.size();
		built = true;

		return data;
	}

	/**
	 * 序列化一个数据集。
	 *
	 * @return 一个数据集序列化的二进制流，出错时返回null
	 */
	private byte[] serializeDataset(IDataset ids) {
		ByteArrayStream bas = new ByteArrayStream();

		String cs = charset;
		
		String dsName = null;
		int nameLength = 0;

		try {
			//data set name
			dsName = ids.getDatasetName();
			// A null or empty name writes only the terminator, so unpack reads back an empty name.
			if(dsName != null && !dsName.equals("")){
				bas.write(dsName.getBytes(cs));
				nameLength = dsName.getBytes(cs).length;
				bas.writeByte(0);
			}else{
				bas.writeByte(0);
			}
			
			int colCount = ids.getColumnCount();
			bas.write(ByteArrayUtil.toBytes(colCount));//cols count 4 bytes
			bas.write(ByteArrayUtil.toBytes(ids.getRowCount()));//rows count 4 bytes
			// The body length is a placeholder here, patched below once the total size is known.
			bas.write(ByteArrayUtil.toBytes(0));//dataset payload length 4 bytes
			bas.write(ByteArrayUtil.toBytes(0));//4 bytes, 写0

			for (int i = 1; i <= colCount; i++) {
				String colName = ids.getColumnName(i);
				bas.write(colName.getBytes(cs));
				bas.writeByte(0);
				bas.writeByte(ids.getColumnType(i));//col type 1 byte
				// Each descriptor is name, 0, type byte, a 4-byte int and one more byte, the
				// layout unpack reads back.
				bas.write(ByteArrayUtil.toBytes(Integer.MAX_VALUE));//col length
				
				bas.writeByte('d');
			}

			ids.beforeFirst();
			while (ids.hasNext()) {
				ids.next();
				for (int i = 1; i <= colCount; i++) {
					String colName = ids.getColumnName(i);
					// Binary columns ('R') carry a 4-byte length before their bytes; a null blob
					// is sent as length 0.
					if (ids.getColumnType(i) == 'R') {
						byte[] blobData = ids.getByteArray(colName);
						if (blobData == null) {
							blobData = new byte[0];
						}
						bas.write(ByteArrayUtil.toBytes(blobData.length));//blob 数据长度
						bas.write(blobData);//blob 数据本身
					} else { //String
						String value = ids.getString(colName);
						if (null != value) {
							bas.write(value.getBytes(cs));
						}
					}
					// Every value, blobs included, ends with a 0, which is why unpack skips
					// blobLen + 1 bytes.
					bas.writeByte(0);//字段结束的0
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		byte[] result = bas.toByteArray();

		// The body is everything after the name, its terminator and the 16 header bytes; it goes
		// at offset 9 + nameLength. Example: name "AB" in UTF-8 and 40 bytes in all gives 40 - 2 -
		// 16 - 1 = 21, written at offset 11.
		if(dsName == null){
			ByteArrayUtil.writeInt(result.length - 16 - 1, result, 9);
		} else {
			ByteArrayUtil.writeInt(result.length - nameLength - 16 - 1, result, 9 + nameLength);
		}
		return result;
	}

	/**
	 * 添加一个数据集
	 */
	@Override
	public void addDataset(IDataset ids) {
		datasets.add(ids);
		built = false;
	}

	/**
	 * 重置数据包
	 */
	@Override
	public void reset() {
		data = null;
		datasets.clear();
		built = false;
		parsed = false;
	}

	/**
	 * 获取指定编号的数据集
	 * @param i 数据集编号
	 *
	 * @return 指定编号的数据集，如果超出范围或者数据包无效，则返回null
	 */
	@Override
	public IDataset getDataset(int i) {

		// Going through getDatasetCount makes held bytes get parsed before indexing.
		if (i >= getDatasetCount()) {
			return null;
		}

		return datasets.get(i);
	}

	/**
	 * 获取数据集个数
	 */
	@Override
	public int getDatasetCount() {
		// 尝试解析
		if (!parsed && datasets.isEmpty()) {
			// Parses lazily while no datasets are held; if data is null, the count stays 0.
			unpack(data);
		}

		return datasets.size();
	}

	/**
	 * 对于V2数据包返回2
	 */
	@Override
	public int getPackLength() {
		return 2;
	}

	/**
	 * 解析一个二进制数据集合
	 * @param data 二进制数据
	 * @return 解析是否成功
	 */
	@Override
	public boolean unpack(byte[] data) {
		String cs = charset;
		// data is stored before parsing because the helpers read the field. On failure the bytes
		// stay held, so getDatasetCount retries the parse on each call.
		this.parsed = false;
		this.datasets.clear();
		this.data = data;

		if (data == null) {
			return false;
		}

		try {
			int setCount = ByteArrayUtil.toUnsignedInt(data[1]);
			// Skips the three header bytes; datasets are then read back to back until the array
			// ends.
			int pos = 3;
			while (pos < data.length) {
				IDataset ids = DatasetService.getInstance().createDataset();

				//dataset name
				int namePos = readDatasetName(ids, pos);
				pos += namePos;
				//end of dataset name
				
				int colCount = ByteArrayUtil.readInt(data, pos);
				pos += 4;
				int rowCount = ByteArrayUtil.readInt(data, pos);
				pos += 4;
				int dataSize = ByteArrayUtil.readInt(data, pos);
				pos += 4;
				int flagSize = ByteArrayUtil.readInt(data, pos);
				pos += 4;
				
				List<Character> types = new ArrayList<Character>();
				for (int i = 0; i < colCount; i++) {
					int stringLen = findStringLength(pos);
					String colName = null;
					try {
						// stringLen includes the terminator, hence - 1; if decoding throws, the
						// platform default charset is used.
						colName = new String(data, pos, stringLen - 1, cs);
					} catch (Exception e) {
						e.printStackTrace();
						colName = new String(data, pos, stringLen - 1);
					}
					pos += stringLen;

					char colType = (char) data[pos++];

					int colTypeCode = ByteArrayUtil.readInt(data, pos);
					pos += 4;
					int colWidth = ByteArrayUtil.toUnsignedInt(data[pos++]);

					// types keeps the wire type so the row loop can tell 'R' and 'C' apart, while
					// the dataset records 'C' as 'S' and 'I' as 'L'.
					types.add(colType);

					if (colType == 'C') {
						colType = 'S';
					} else if (colType == 'I') {
						colType = 'L';
					}
					
					
					// A column with an empty name is not added, but its types entry remains, so
					// its values are still consumed.
					if(colName.length() > 0){
						ids.addColumn(colName, colType);
					}
				}

				// 每个字段至少占用1个字节，行数不能超过剩余数据所能容纳的数量
				if (colCount > 0 && rowCount > 0 && (long) rowCount * colCount > (long) (data.length - pos)) {
					// This lands in the catch below, which clears datasets and returns false; e.g.
					// 3 columns of 1000 rows against 500 remaining bytes.
					throw new IndexOutOfBoundsException("row count " + rowCount + " exceeds packet data");
				}

				for (int row = 1; row <= rowCount; row++) {
					ids.appendRow();
					for (int col = 1; col <= colCount; col++) {
						char colType = types.get(col - 1);
						if ('R' == colType) {
							int blobLen = ByteArrayUtil.readInt(data, pos);
							pos += 4;
							if (blobLen < 0 || blobLen > data.length - pos) {
								throw new IndexOutOfBoundsException("blob length " + blobLen + " exceeds packet data");
							}
							// One more than the blob, so pos also passes the trailing 0.
							int segmentLen = blobLen + 1;
							byte[] blobData = new byte[segmentLen - 1];
							System.arraycopy(data, pos, blobData, 0, segmentLen - 1);
							pos += segmentLen;
							ids.updateByteArray(col, blobData);
						} else if ('C' == colType) { //单个字符
							byte[] charData = new byte[1];
							System.arraycopy(data, pos, charData, 0, 1);
							// Skips the value and its terminator; only the first byte is kept,
							// taken as a Latin-1 code.
							pos += findStringLength(pos);
							ids.updateString(col, String.valueOf((char)charData[0]));
						} else { //String
							int stringLength = findStringLength(pos);
							byte[] colData = new byte[stringLength - 1];
							System.arraycopy(data, pos, colData, 0, stringLength - 1);
							pos += stringLength;
							ids.updateString(col, new String(colData, cs));
						}
					}
				}
				
				// Rewinds the cursor so callers start at the first row.
				ids.beforeFirst();

				datasets.add(ids);
			}

		} catch (Exception e) {
			e.printStackTrace();
			datasets.clear();
			return false;
		}

		this.parsed = true;
		this.data = data;
		return parsed;
	}

	//读取数据集名称，返回其占用的字节数（含结尾的0）
	private int readDatasetName(IDataset ids, int pos){
		int stringLen = findStringLength(pos);
		try {
			ids.setDatasetName(new String(data, pos, stringLen - 1, charset));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			ids.setDatasetName(new String(data, pos, stringLen - 1) );
		}
		return stringLen;
	}
	
	/**
	 * Counts bytes up to and including the first 0, e.g. 'a','b',0 gives 3; with no 0 it runs past
	 * the array and throws, which unpack catches.
	 */
	private int findStringLength(int start) {
		int stringLen = 0;

		while (data[start + stringLen] != (byte) 0) {
			stringLen++;
		}
		stringLen++;

		return stringLen;
	}

	/**
	 * Null or empty names become UTF-8; other names are probed by decoding a sample and replaced
	 * by UTF-8 if unsupported.
	 */
	@Override
	public void setTag(String charset) {
		this.charset = charset;
		if(charset == null || charset.equals("")){
			this.charset = "UTF-8";
		}
		try {
			new String("霸天虎".getBytes(),this.charset);
		} catch (UnsupportedEncodingException e) {
			this.charset = "UTF-8";
			e.printStackTrace();
		}
	}

}
