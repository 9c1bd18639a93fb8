/*
 * Moves form values between a list of DictItem fields and flat string maps, using each item's
 * summary as the parameter key and its level to decide how the value is stored. setValuesFromMap
 * fills items from saved values, resolving ids to names through the shared DicCache singleton,
 * which must already hold an item's dictionary for coded fields to be filled. collectFormParams
 * reads the items back into a request map, optionally adding the session token from AppContext,
 * and validateForm reports the first field that fails its level's check. Items with a null or
 * empty summary are skipped by every method that walks the list.
 */
package com.valvalio.healthlady.util;

import android.text.TextUtils;

import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.model.Option;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormDataUtils {

    static public void setValuesFromMap(Map<String,String> values, List<DictItem> listOfDicItem ){

        // A null map leaves every item untouched.
        if (values != null){
            for (DictItem item : listOfDicItem) {
                if (item.getSummary() !=null && !item.getSummary().equals("")){

                    switch (item.getLevel()){
                        case 2:
                        case 21:
                        case 22:
                        case 23:

                            // A missing key or non-numeric text makes parseInt throw; the
                            // exception is swallowed and the count stays 0.
                            int entityId =0 ;
                            try {
                                String temp = values.get(item.getSummary());
                                entityId = Integer.parseInt(temp);

                            }catch ( Exception e ){}
                            item.setCount(entityId);

                            // Without a cached dictionary the item keeps its new count but gets no
                            // category, and continue moves straight to the next item.
                            if ( DicCache.getInstance().hasDic(item.getDicPath())) {
                                String categoryName = DicLookup.findDicNameById(
                                        DicCache.getInstance().getDic(item.getDicPath()),
                                        entityId);

                                if (categoryName.equals(""))
                                    categoryName = "";
                                item.setCategory(categoryName);
                            }else {
                                continue; }
                            break;

                        case 3:

                            int dicId;
                            // Unlike the levels above, non-numeric text here is not caught, so
                            // NumberFormatException reaches the caller.
                            if( !TextUtils.isEmpty(values.get(item.getSummary())) ){
                                dicId = Integer.parseInt(values.get(item.getSummary()));
                            }else{
                                dicId = 0;
                            }
                            String tempStr = DicLookup.findDicNameById((Dic) DicCache.getInstance().
                               getDicMap().get(item.getDicPath()),dicId);
                            // The map lookup gives null for an uncached path, which
                            // findDicNameById treats as no match; category becomes the flag 0 when
                            // the id has no entry and 1 when it has one.
                            if ( tempStr.equals("") )
                                item.setCategory("0");
                            else {
                                item.setCategory("1");
                                tempStr="";
                            }

                            if ( dicId != 0)
                                item.setCount(dicId);
                            else
                                item.setCount( DicLookup.findDicIdByName( (Dic) DicCache.getInstance().
                                        getDicMap().get(item.getDicPath()), tempStr) );

                            break;

                        case 5:
                            // The saved value is a comma-separated id list, such as 3,7.
                            String prevIds = values.get(item.getSummary());
                            if(prevIds != null) {
                                List <Option> listOption = item.getItems();
                                String[] prevId = prevIds.split(",");
                                if (DicCache.getInstance().hasDic(item.getDicPath())) {
                                    Dic dic = DicCache.getInstance().getDic(item.getDicPath());
                                    if (dic != null) {
                                        // Each option's position is first overwritten with the id
                                        // of the dictionary entry whose Chinese name equals the
                                        // option name, then compared as text with the saved ids;
                                        // with 3,7 saved, options mapped to ids 3 and 7 become
                                        // selected. Selections are only set here, never cleared,
                                        // and an option with no matching name keeps its old
                                        // position.
                                        for (Option option : listOption) {
                                            for (Dic.ChisBean chisBean : dic.getChis()){
                                                if (option.getName().equals(chisBean.getDicNameCn())) {
                                                    option.setPosition(chisBean.getDicId());
                                                }
                                            }
                                            for (String id : prevId) {
                                                if ( (""+option.getPosition()).equals( id ) ) {
                                                    option.setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                }else
                                {
                                    continue;
                                }
                            }
                            break;

                        case 4:
                            break;

                        default:
                            // Other levels copy the raw string into category, only when the key is
                            // present; level 4 items are left as they are.
                            if ( values.get(item.getSummary()) !=null )
                                item.setCategory(values.get(item.getSummary()));
                    }
                }
            }

        }
    }

    static public void fillDefaultDicNames(List<DictItem> listOfDicItem){
        for (DictItem item : listOfDicItem) {
            if (item.getSummary()!=null && !item.getSummary().equals("")){

                switch (item.getLevel()){

                    case 3:
                        // Only level 3 items with an empty name are handled, and only when their
                        // dictionary is cached; the count comes from looking up the fixed name
                        // literal.
                        if ( item.getName().equals("")){
                            if (!DicCache.getInstance().hasDic(item.getDicPath())){
                                continue;
                            }
                            item.setCount(DicLookup.findDicIdByName( DicCache.getInstance().getDic(item.getDicPath()), ""));
                        }
                        break;

                }

            }

        }
    }

    public static void renameKey (Map<String,String> params,String oldKey,String newKey)
    {
        // The value and its companion key with the Text suffix both move, so renaming a to b moves
        // a to b and aText to bText; an existing entry under the new key is overwritten, and
        // absent or null-valued keys are left alone.
        String value=params.get(oldKey);
        if(value!=null)
        {
            params.remove(oldKey);
            params.put(newKey, value);
        }
        String oldKeyText=params.get(oldKey +"Text");
        if(oldKeyText!=null)
        {
            params.remove(oldKey+"Text");
            params.put(newKey + "Text", oldKeyText);
        }

    }

    static public HashMap<String,String > collectFormParams(List<DictItem> listOfDicItem, Boolean bWithToken){

        // Scalar values and comma-joined list values are built in separate maps and merged at the
        // end.
        HashMap<String,String > mapStrItemParams  = new HashMap<String,String >();
        HashMap<String,String > mapListItemParams = new HashMap<String,String >();
        for (DictItem item : listOfDicItem) {
            if ( item.getSummary() !=null && !item.getSummary().equals("")){
                switch (item.getLevel()){

                    case 5:
                        // The flag is true when an earlier level 5 item with the same summary
                        // already stored ids; the new selections are then appended to that string,
                        // so items sharing a key merge into one list.
                        boolean bNotExist = (mapListItemParams.get(item.getSummary()) != null ) ? true : false ;
                        if ( bNotExist )
                        {
                            StringBuilder items = new StringBuilder(mapListItemParams.get(item.getSummary()));
                            appendSelectedIds(mapListItemParams, item, item.getItems(), items);
                        }else
                        {
                            StringBuilder items = new StringBuilder();
                            appendSelectedIds(mapListItemParams, item, item.getItems(), items);
                        }
                        break;
                    case 2:
                    case 21:
                    case 22:
                    case 3:
                        // A zero count is sent as an empty string instead of 0; level 23 is not in
                        // this group and falls to default, sending its category.
                        if (item.getCount()==0)
                        {
                            mapStrItemParams.put(item.getSummary(), "");
                        }else {
                            mapStrItemParams.put(item.getSummary(), item.getCount()+ "");
                        }
                        break;
                    case 4:
                        break;
                    case 27:
                        // Level 27 sends the item's unit instead of its category.
                        mapStrItemParams.put(item.getSummary(), item.getUnit());
                        break;
                    default:mapStrItemParams.put(item.getSummary(), item.getCategory());
                        break;
                }

            }
        }
        // 转换合并
        if(mapListItemParams.size()!=0){
            // Trailing commas left by appendSelectedIds are trimmed, so 3,7 with a trailing comma
            // becomes 3,7; replacing the value of an existing key is not a structural change, so
            // the put during iteration leaves the iterator valid.
            Iterator mapListItemParamsIterator = mapListItemParams.entrySet().iterator();
            while (mapListItemParamsIterator.hasNext()) {
                Map.Entry<String, String> mapListItemParamsEntry = (Map.Entry<String, String>) mapListItemParamsIterator.next();
                String key = mapListItemParamsEntry.getKey();
                StringBuilder mapListItemParamsPosition = new StringBuilder(mapListItemParamsEntry.getValue());
                //删除最后一个逗号
                if(mapListItemParamsPosition.length()>0&&mapListItemParamsPosition.substring(mapListItemParamsPosition.length()-1,mapListItemParamsPosition.length()).equals(","))
                    mapListItemParams.put(key,mapListItemParamsPosition.delete(mapListItemParamsPosition.length()-1, mapListItemParamsPosition.length()).toString());
            }
            // List entries are merged last, so they replace any scalar value stored under the same
            // key.
            mapStrItemParams.putAll(mapListItemParams);
        }

        // The token is read at call time from the AppContext instance.
        if (bWithToken)
            mapStrItemParams.put("accessToken", AppContext.getInstance2().getToken());

        return mapStrItemParams;
    }

    /**
     * 把已选中的数据id 拼接到 StringBuilder sb,并存入 mapListItemParams
     */
    private static void appendSelectedIds(HashMap<String,String > mapListItemParams, DictItem item,
                                          List<Option> listOfOptions, StringBuilder sb){
        // Each selected option adds its position and a comma, so positions 3 and 7 give 3,7 with a
        // trailing comma; the whole builder, including any prefix passed in, replaces the map
        // entry.
        for (Option option : listOfOptions) {
                if(option.getSelected()) {
                    sb.append(option.getPosition());
                    sb.append(",");
                }
            }
        mapListItemParams.put(item.getSummary(), sb.toString());
    }

    static public String validateForm(List<DictItem> listOfDicItem){

        // goToFix follows the name of each checked item while all pass, so after the first failure
        // it stays on that item's name: with A passing, B failing and C after, B's name is
        // returned.
        String goToFix = "";
        Boolean result = true ;

        for (DictItem item : listOfDicItem) {
            if ( item.getSummary()!=null && !item.getSummary().equals("") ){

                if ( result ){
                    goToFix =item.getName();
                }

                switch (item.getLevel()){
                    case 2:
                    case 21:
                    case 22:
                        // Coded levels fail when no id was chosen.
                        if ( item.getCount() == 0 )
                            result = false;
                        break;
                    // Levels 3, 4 and 5 are not validated.
                    case 3:
                    case 4:
                    case 5:
                        break;
                    default:
                        // Every other level fails on a null or empty category.
                        if ( item.getCategory() == null || "".equals(item.getCategory()) ||"".equals(item.getCategory())  || "".equals(item.getCategory())  )
                            result = false;
                        break;
                }
            }
        }

        // 0000 signals success; an empty list, or one with no summarized items, also returns it.
        if (result)
            return "0000";
        else
            return goToFix;

    }



}
