/*
 * Creates AlertDialog builders and progress dialogs preset with Chinese default button texts.
 * Every builder comes from createBuilder, directly or through another factory, and gets a title,
 * message, buttons or list items. Thin wrappers such as createMessageDialog,
 * createSingleButtonDialog, createSimpleItemsDialog and createSimpleSingleChoiceDialog pass fixed
 * arguments to a fuller variant. Nothing is shown here: callers receive the builder or dialog, may
 * adjust it further, and must call show() themselves. showAlert alone picks its own context, the
 * current activity reported by AppContext.
 */
package com.valvalio.healthlady.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

import com.valvalio.healthlady.app.AppContext;

public class DialogUtil2 {

    /**
     * Each builder-returning method here ends up calling this one, so the builder type is chosen
     * in one place.
     */
    public static AlertDialog.Builder createBuilder(Context context){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        return builder;
    }

    public static ProgressDialog createProgressDialog(Context context,String message){

        final ProgressDialog dialog = new ProgressDialog(context);
        // A null or empty message leaves the dialog's message unset.
        if(!TextUtils.isEmpty(message)){
            dialog.setMessage(message);
        }
        return dialog;
    }


    public static AlertDialog.Builder showAlert(String message,DialogInterface.OnClickListener listener) {
        // The context is whatever activity AppContext reports as current when this runs.
        return createAlertDialog(AppContext.getInstance2().getCurrentActivity() , message,listener);
    }

    /**
     * 创建确认的对话框
     * @param context
     * @param message
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createAlertDialog(Context context,
                                                        String message, DialogInterface.OnClickListener listener) {
        // Fixed title 提示 and one 确定 button that calls listener; a null listener makes the button
        // only dismiss.
        final AlertDialog.Builder builder = createBuilder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        return builder;
    }
   public static AlertDialog.Builder createTitledDialog(Context context,String title,String message,DialogInterface.OnClickListener listener){
       // Same as createAlertDialog but with a caller-supplied title.
       final AlertDialog.Builder builder = createBuilder(context);
       builder.setTitle(title);
       builder.setMessage(message);
       builder.setPositiveButton("确定",listener);
       return builder;
   }

    /**
     * 创建一个只有一个确定按钮的对话框
     * @param context
     * @param message
     * @return
     */
    public static AlertDialog.Builder createMessageDialog(Context context,
                                                           String message) {
        // The null listener means 确定 only closes the dialog.
        final AlertDialog.Builder builder = createAlertDialog(context, message, null);
        return builder;
    }

    /**
     * 创建一个html样式的对话框
     * @param context
     * @param message
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createHtmlDialog(Context context , String message,  DialogInterface.OnClickListener listener){
        final AlertDialog.Builder builder = createBuilder(context);
        // Html.fromHtml turns tags in message into styled text; 取消 has no listener and only
        // dismisses.
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消" ,null);
        return builder;
    }

    public static AlertDialog.Builder createConfirmCancelDialog(Context context,
                                                          String message, DialogInterface.OnClickListener okListener,DialogInterface.OnClickListener cancelLister) {
        final AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定", okListener);
        builder.setNegativeButton("取消", cancelLister);
        return builder;
    }


    /**
     *  创建一个无标题、带确定和取消两个按钮的对话框
     * @param context
     * @param message
     * @param positiveText
     * @param negativeText
     * @param positiveListener
     * @param negativeListener
     * @return
     */
    public static AlertDialog.Builder createSingleButtonDialog(Context context , String message, String positiveText,String negativeText ,
                                                               DialogInterface.OnClickListener positiveListener , DialogInterface.OnClickListener negativeListener){
        // Passes an empty title, which createFullDialog skips, so the dialog has no title but both
        // caller-labelled buttons.
        return createFullDialog(context,"", message, positiveText, negativeText,positiveListener,negativeListener);
    }


    /**
     *   全功能的弹框
     * @param context
     * @param title
     * @param message
     * @param positiveText
     * @param negativeText
     * @param positiveListener
     * @param negativeListener
     * @return
     */
    public static AlertDialog.Builder createFullDialog(Context context , String title,String message,String positiveText , String negativeText  ,
                                                       DialogInterface.OnClickListener positiveListener , DialogInterface.OnClickListener negativeListener){
        final AlertDialog.Builder builder = createBuilder(context);
        // Skipping a null or empty title is what lets the untitled wrappers reuse this method.
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);

        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText,positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        return builder;
    }

    public static AlertDialog.Builder createTitledConfirmDialog(Context context, String title , String message, String positiveText,
                                                       DialogInterface.OnClickListener positiveListener){
        final AlertDialog.Builder builder = createBuilder(context);
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        return builder;
    }

    /**
     * 创建列表样式的对话框
     * @param context
     * @param title
     * @param items
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createItemsDialog(Context context , String title , String[] items ,
                                                        DialogInterface.OnClickListener listener){
        final AlertDialog.Builder  builder = createBuilder(context);
        // Clicking an item calls listener with its index and closes the dialog; the positive
        // button is labelled 取消 with no listener.
        builder.setItems(items, listener);
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        builder.setPositiveButton("取消", null);
        return builder;
    }

    public static AlertDialog.Builder createSimpleItemsDialog(Context context , String[] items ,
                                                              DialogInterface.OnClickListener listener){
        return createItemsDialog(context , "" , items , listener);
    }


    /**
     * 创建单选按钮对话框
     * @param context
     * @param title
     * @param items
     * @param checkIndex
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createSingleChoiceDialog(Context context, String title, String[] items,
                                                               int checkIndex , DialogInterface.OnClickListener listener){
        AlertDialog.Builder  builder = createBuilder(context);
        // checkIndex marks the preselected item, and -1 selects none. Choosing an item calls
        // listener but does not close the dialog the way setItems does.
        builder.setSingleChoiceItems(items, checkIndex, listener);
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        builder.setNegativeButton("取消", null);
        return builder;
    }


    public static AlertDialog.Builder createSimpleSingleChoiceDialog(Context context , String[] items,
                                                                     int checkedItem , DialogInterface.OnClickListener listener){
        return createSingleChoiceDialog(context, "", items, checkedItem, listener);
    }

}
