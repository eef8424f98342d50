/*
 * Keeps values in insertion order in a list and maps each string key to its list position, so
 * values can be read by key or by index. put replaces in place for a known key and appends
 * otherwise. remove deletes the item and moves each later key's index down by one, keeping the two
 * structures aligned.
 */
package com.wellebex.armo.t2sdk.common.share.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * key - value(object) 集合，带key-index (Map<key,index>)对应的map
 */
public class IndexMap<T> {

	//value的顺序表
	private List<T> items = new ArrayList<T>();

	//key到下标的映射<key,index>
	private Map<String,Integer> indexByKey = new HashMap<String, Integer>();

	/**
	 * 往map写入键值对，根据key去匹配，如果key已经存在则把原来对应的value进行覆盖；
	 * 如果key不存在则在集合后面追加
	 * */
	public void put(String key,T value){
		Integer index = indexByKey.get(key);
		if(index != null){
			// A known key keeps its position.
			items.set(index, value);
		}else{
			items.add(value);
			indexByKey.put(key,items.size() - 1);
		}
	}
	/**
	 * 根据key删除映射并返回对应的value
	 */
	public T remove(String key){
		Integer index = indexByKey.remove(key);
		if(index != null){
			T value = items.get(index);
			// Removes by int index. Later items shift down one place, and so do their indexes.
			items.remove(index.intValue());
			for (Map.Entry<String,Integer> e : indexByKey.entrySet()) {
				// Example: removing index 1 from keys a, b, c turns c's index 2 into 1.
				if (e.getValue() > index) {
					e.setValue(e.getValue() - 1);
				}
			}
			return value;
		}
		return null;
	}
	/**
	 * 根据key获取对应的value值
	 * */
	public T get(String key){
		Integer index = indexByKey.get(key);
		return index != null ? items.get(index) : null;
	}
	/**
	 * 获取指定位置的value
	 * */
	public T getAt(int index){
		return items.get(index);
	}
	/**
	 * 根据key获取对应的索引值
	 * */
	public int indexOf(String key){
		Integer index = indexByKey.get(key);
		return index != null ? index :-1;
	}
	/**
	 * 获取当前key的个数
	 * */
	public int size(){
		return indexByKey.size();
	}

	public void clear(){
		items.clear();
		indexByKey.clear();
	}

	/**
	 * Returns the backing list itself; changing it directly leaves the key indexes out of step.
	 */
	public List<T> getItems() {
		return items;
	}
	public Map<String, Integer> getIndex() {
		return indexByKey;
	}
}
