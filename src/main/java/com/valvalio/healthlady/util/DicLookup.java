/*
 * Maps between a dictionary's Chinese entry names and numeric ids by linear search over its child
 * entries.
 */
package com.valvalio.healthlady.util;

import com.valvalio.healthlady.api.response.bean.Dic;

public class DicLookup {
	/**
	 * 根据字典项中文名查找字典项id，找不到时返回0
	 * @param mdic 需要查询的字典
	 */
	public static int findDicIdByName(Dic mdic, String mType) {
		int dicId =0 ;
		for(Dic.ChisBean allDic : mdic.getChis()){
			// The first matching name wins.
			if(allDic.getDicNameCn().equals(mType))
			{
				dicId = allDic.getDicId();
				break;
			}
		}
		return dicId;
	}


	public static String findDicNameById(Dic dic, int entryId) {

		// A null dictionary or an id with no entry both give an empty string.
		if(dic!=null)
		{
			for(Dic.ChisBean allDic : dic.getChis())
			{
				if(allDic.getDicId()==entryId)
				{
					return allDic.getDicNameCn();
				}
			}
		}
		return "";
	}

}
