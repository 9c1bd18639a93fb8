/*
 * Static helpers that build, show and wire the app's dialogs and popups: single and multi choice
 * lists, a child-age form, BMI and waist-hip input, full-screen text editors, and download,
 * update, coupon and privacy dialogs. Each method creates a dialog, shows it, styles its window
 * and then attaches click listeners, and results go back through ResultCallback.onResult as a row
 * position, a 0/1/2 code, a Map or the edited text. Four static fields carry state between calls:
 * selectedKey is written by showPopupSelect and read by the child-age confirm handler, alertDialog
 * lets dismissAlertDialog close the child-age dialog, couponShown blocks a second coupon dialog,
 * and diaryType holds the diary choice that is reported on cancel. The download helpers register a
 * progress dispatcher before asking ApiClient to download, so that progress reaches their progress
 * dialog.
 */
package com.valvalio.healthlady.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.activity.PDFViewActivity;
import com.valvalio.healthlady.adapter.CouponDialogAdapter;
import com.valvalio.healthlady.adapter.DownLoadMenuAdapter;
import com.valvalio.healthlady.adapter.MultiselecAdapter;
import com.valvalio.healthlady.adapter.SingleDiarySelectDiaglogAdapter;
import com.valvalio.healthlady.adapter.SingleSelectDiaglogAdapter;
import com.valvalio.healthlady.adapter.UserInfoSelectDiaglogAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.progress.ProgressInterceptors;
import com.valvalio.healthlady.api.progress.UploadProgressDispatcher;
import com.valvalio.healthlady.api.response.DicResponse;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.api.response.bean.VersionBean;
import com.valvalio.healthlady.util.htmlspanner.HtmlSpanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹窗工具类
 */
public class DialogUtil3 {

    /**
     * Key of the row last picked in showPopupSelect. It starts empty and is not cleared when a new
     * child-age dialog opens, so confirm sends whichever key was picked last.
     */
    private static String selectedKey = "";
    /**
     * Holds the dialog from the latest showChildAgeDialog call so that dismissAlertDialog can
     * close it; the other methods declare a local of the same name that shadows this field.
     */
    static AlertDialog alertDialog;
    /**
     * True while a coupon dialog is open. showCouponDialog does nothing while it is set, and only
     * that dialog's two buttons clear it.
     */
    private static Boolean couponShown = false;
    /**
     * Diary choice: 0 for none, and 1 or 2 from the two rows of showDiaryTypeDialog. It is reset
     * to 0 each time that dialog opens.
     */
    static int diaryType;

    /**
     * 显示单项选择弹窗（支持底部显示）
     */
    public static void showSingleSelectDialog(Context context, Dic dic, int selectedPosition,int bottom, ResultCallback callback) {
        // The dialog is shown before its content is set: show lets AlertDialog install its own
        // layout, and the later Window.setContentView then replaces that layout with the list.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        // Only bottom == 1 docks the dialog full width at the bottom with the slide animation; any
        // other value keeps the default centred placement.
        if (bottom == 1) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
        }
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_select_value);

        SingleSelectDiaglogAdapter adapter = new SingleSelectDiaglogAdapter(context, dic, selectedPosition);
        ListView lv = window.findViewById(R.id.lv_select_value);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback receives the clicked row index, not the item, so the caller maps it
                // back into dic. The dialog is cancelled only after the callback returns.
                callback.onResult(position);
                alertDialog.cancel();
            }
        });
    }

    /**
     * 显示用户信息选择弹窗
     */
    public static void showUserInfoSelectDialog(Context context, DicResponse dicResponse, int selectedPosition,int bottom, ResultCallback callback) {
        // Built the same way as showSingleSelectDialog, but the list comes from a DicResponse
        // through the user-info adapter, and the default window background is kept.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        if (bottom == 1) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
        }
        window.setContentView(R.layout.dialog_select_value);

        // 用户信息专用 Adapter
        UserInfoSelectDiaglogAdapter adapter = new UserInfoSelectDiaglogAdapter(context, dicResponse, selectedPosition);
        ListView lv = window.findViewById(R.id.lv_select_value);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callback.onResult(position);
                alertDialog.cancel();
            }
        });
    }

    /**
     * 儿童年龄选择弹窗
     */
    public static void showChildAgeDialog(Context context, DicResponse dicResponse, ResultCallback callback) {
        // Stored in the static field because confirm does not close the dialog: after handling the
        // result the caller closes it with dismissAlertDialog. Touches outside the dialog do not
        // close it.
        alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        window.setContentView(R.layout.dialog_select_child_value);

        LinearLayout llBg = window.findViewById(R.id.ll_bg);
        EditText etAge = window.findViewById(R.id.et_age);
        TextView tvChild = window.findViewById(R.id.tv_child);

        // 使弹窗可获取焦点并显示软键盘
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With these focus flags cleared and the soft input state set to visible, the age EditText
        // inside the AlertDialog can take focus and bring up the keyboard.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window.findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the relation list under llBg. A pick writes its text into tvChild and its
                // key into selectedKey, which confirm later reads.
                showPopupSelect(context, llBg, tvChild, dicResponse, -1);
            }
        });

        window.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        window.findViewById(R.id.ll_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvChild still showing the placeholder text means no relation was picked yet, so
                // a toast is shown and nothing is reported.
                if (tvChild.getText().equals("请选择")) {
                    ToastUtil.showToast("请选择关系");
                    return;
                }
                if (!InputValidator.checkNotEmpty(etAge, "请输入年龄")) {
                    return;
                }
                // The trimmed text is parsed after the empty check has passed. For example "7"
                // gives 7 and goes on, while "0" gives 0 and is rejected by the next check.
                int age = Integer.parseInt(etAge.getText().toString().trim());
                if (age == 0) {
                    ToastUtil.showToast("年龄不能为0");
                    return;
                }
                // The result map holds the key from the last popup pick, the shown relation text,
                // the age as its trimmed string and a fixed status "1". The dialog stays open
                // after the callback.
                Map<String, Object> results = new HashMap<>();
                results.put("key", selectedKey);
                results.put("keyText", tvChild.getText().toString());
                results.put("age", etAge.getText().toString().trim());
                results.put("status", "1");
                callback.onResult(results);
            }
        });
    }

    /**
     * Cancels the dialog stored by the most recent showChildAgeDialog call.
     */
    public static void dismissAlertDialog() {
        alertDialog.cancel();
    }

    /**
     * 弹出 PopupWindow 选择列表
     */
    public static void showPopupSelect(Context context, final View anchor,
                                        final TextView target, final DicResponse dicResponse,
                                        int selectedPosition) {

        // The layout is inflated with no parent, so the popup's size comes from the setWidth and
        // setHeight calls below rather than from the layout's root parameters.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_select_value, null);
        UserInfoSelectDiaglogAdapter mAdapter = new UserInfoSelectDiaglogAdapter(context, dicResponse, selectedPosition);

        ListView list_view = layout.findViewById(R.id.lv_select_value);
        list_view.setAdapter(mAdapter);

        // The anchor passed here is replaced as content by setContentView(layout) further down;
        // the popup is as wide as the anchor and as tall as its list.
        final PopupWindow popupWindow = new PopupWindow(anchor);
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(anchor, 0, 0);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Writes the static selectedKey, which the child-age confirm handler reads, and
                // shows the chosen text in the target view.
                selectedKey = dicResponse.getItems().get(position).getKey();
                target.setText(dicResponse.getItems().get(position).getText());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示成功提示弹窗
     */
    public static void showSuccessHint(Context context) {
        Dialog dialog = new Dialog(context, R.style.prompt_dialog);
        dialog.setContentView(R.layout.dialog_hint_ok);
        dialog.show();
        // The timer runs 1500 ms with 500 ms ticks. Ticks do nothing, and onFinish cancels the
        // hint, so it disappears by itself after about 1.5 seconds.
        new CountDownTimer(1500, 500) {
            @Override
            public void onTick(long l) {}

            @Override
            public void onFinish() {
                dialog.cancel();
            }
        }.start();
    }

    /**
     * 显示失败提示弹窗
     */
    public static void showFailHint(Context context) {
        // Same self-closing 1.5 second pattern as showSuccessHint, using the failure layout.
        Dialog dialog = new Dialog(context, R.style.prompt_dialog);
        dialog.setContentView(R.layout.dialog_hint_fail);
        dialog.show();
        new CountDownTimer(1500, 500) {
            @Override
            public void onTick(long l) {}

            @Override
            public void onFinish() {
                dialog.cancel();
            }
        }.start();
    }

    /**
     * 显示捐赠弹窗
     */
    public static void showDonationDialog(Context context) {
        // Only the close icon is wired and no result is reported. The two checkboxes are given the
        // donation drawable at size 12.
        Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
        dialog.setContentView(R.layout.dialog_donation);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        CheckBox cb1 = window.findViewById(R.id.cb_1);
        CheckBox cb2 = window.findViewById(R.id.cb_2);
        CompoundDrawableUtil.setCheckBoxDrawable(cb1, R.drawable.checkbox_donation, 12);
        CompoundDrawableUtil.setCheckBoxDrawable(cb2, R.drawable.checkbox_donation, 12);

        // The window is docked full width at the bottom after show, in the same way
        // showBottomDialog does it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 显示身高体重/腰臀比计算弹窗
     */
    public static void showHeightWeightDialog(Context context, String content1, String content2,
                                              String type, ResultCallback callback) {
        // The type picks the layout: "bmi" uses the height/weight layout and "whr" the waist/hip
        // layout. Both use the ids et_height and et_weight, so one confirm handler serves both.
        Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
        Window window = null;
        if (type.equals("bmi")) {
            window = showBottomDialog(dialog, R.layout.dialog_height_weight);
        } else if (type.equals("whr")) {
            window = showBottomDialog(dialog, R.layout.dialog_waist_hip);
        }

        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        EditText etValue1 = window.findViewById(R.id.et_height);
        EditText etValue2 = window.findViewById(R.id.et_weight);
        etValue1.setText(content1);
        etValue2.setText(content2);

        window.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // result stays 0 when a field is empty, so nothing is reported and the dialog
                // stays open. A calculation that returns 0 is treated the same way.
                float result = 0;
                if (type.equals("bmi")) {
                    if ("".equals(etValue1.getText().toString().trim())) {
                        ToastUtil.showToast("请输入身高");
                    } else if ("".equals(etValue2.getText().toString().trim())) {
                        ToastUtil.showToast("请输入体重");
                    } else {
                        // Both values go to DateUtil as trimmed strings, in the order height then
                        // weight (or waist then hip).
                        result = DateUtil.calcBmi(etValue1.getText().toString().trim(),
                                etValue2.getText().toString().trim());
                    }
                } else if (type.equals("whr")) {
                    if ("".equals(etValue1.getText().toString().trim())) {
                        ToastUtil.showToast("请输入腰围");
                    } else if ("".equals(etValue2.getText().toString().trim())) {
                        ToastUtil.showToast("请输入臀围");
                    } else {
                        result = DateUtil.calcWaistHipRatio(etValue1.getText().toString().trim(),
                                etValue2.getText().toString().trim());
                    }
                }
                if (result != 0) {
                    Map<String, String> results = new HashMap<>();
                    // result is the float as text, for example "22.5". value1 and value2 pass
                    // through Integer.parseInt, so an entry of "065" is reported as "65".
                    results.put("result", "" + result);
                    results.put("value1", "" + Integer.parseInt(etValue1.getText().toString().trim()));
                    results.put("value2", "" + Integer.parseInt(etValue2.getText().toString().trim()));
                    callback.onResult(results);
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * 显示全屏文本编辑弹窗
     */
    public static void showEditTextDialog(Context context, String value, ResultCallback callback) {
        // Full-screen editor capped at 500 characters. The show listener is registered before show
        // so that it fires and raises the keyboard for et_value.
        Dialog dialog = new Dialog(context, R.style.prompt_full_dialog);
        dialog.setContentView(R.layout.dialog_edit_text);
        Window window = dialog.getWindow();
        EditText et_value = window.findViewById(R.id.et_value);
        TextView tv_word_number = window.findViewById(R.id.tv_word_number);

        // 显示键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_value, 1);
            }
        });
        dialog.show();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // The counter is set by hand here because the TextWatcher is only attached further down,
        // so this setText does not update it. Null and empty values leave the field blank.
        if (!"".equals(value) && value != null) {
            et_value.setText(value);
            tv_word_number.setText(value.length() + "");
        }

        window.findViewById(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(context, dialog);
                dialog.cancel();
            }
        });

        window.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the field's Editable itself rather than a String.
                callback.onResult(et_value.getText());
                hideKeyboard(context, dialog);
                dialog.cancel();
            }
        });

        // Also covers cancels from the back key. After the return and save buttons, hideKeyboard
        // runs a second time through this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                hideKeyboard(context, dialog);
            }
        });

        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter always shows the current length. Once the length passes 500 a toast
                // is shown and the text is cut back to 500; the field stays enabled.
                int nums = editable.length();
                tv_word_number.setText(nums + "");
                if (nums <= 500) {
                    et_value.setEnabled(true);
                } else {
                    ToastUtil.showToast("请勿超过500字");
                    editable.delete(500, nums);
                }
            }
        });

        // MATCH_PARENT in both directions makes the dialog fill the screen, and touches outside do
        // not close it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Dialog_AnimBottom);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示全屏文本编辑弹窗（健康记事）
     */
    public static void showDiaryEditTextDialog(Context context, String value, ResultCallback callback) {
        // Same structure and 500-character limit as showEditTextDialog, using the diary layout.
        Dialog dialog = new Dialog(context, R.style.prompt_full_dialog);
        dialog.setContentView(R.layout.dialog_diary_edit_text);
        Window window = dialog.getWindow();
        EditText et_value = window.findViewById(R.id.et_value);
        TextView tv_word_number = window.findViewById(R.id.tv_word_number);

        // 显示键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_value, 1);
            }
        });
        dialog.show();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        if (!"".equals(value) && value != null) {
            et_value.setText(value);
            tv_word_number.setText(value.length() + "");
        }

        window.findViewById(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(context, dialog);
                dialog.cancel();
            }
        });

        window.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult(et_value.getText());
                hideKeyboard(context, dialog);
                dialog.cancel();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                hideKeyboard(context, dialog);
            }
        });

        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the general editor. For example, a paste that brings the length to
                // 520 shows a toast and deletes characters 500 to 519; the watcher then runs again
                // with 500, and the counter ends at 500.
                int nums = editable.length();
                tv_word_number.setText(nums + "");
                if (nums <= 500) {
                    et_value.setEnabled(true);
                } else {
                    ToastUtil.showToast("请勿超过500字");
                    editable.delete(500, nums);
                }
            }
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Dialog_AnimBottom);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏键盘
     */
    private static void hideKeyboard(Context context, Dialog dialog) {
        // The keyboard is hidden using the window token of the view that currently has focus in
        // the dialog.
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 2);
    }

    /**
     * 显示多选弹窗
     */
    public static void showMultiSelectDialog(Context context, List<DicResponse.ItemsBean> mList,
                                              ResultCallback callback) {
        Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
        // showBottomDialog has already shown and docked the dialog, and its window is used to find
        // the list and the buttons.
        Window window = showBottomDialog(dialog, R.layout.dialog_multiselec);

        // 复制列表
        List<DicResponse.ItemsBean> mDicList = null;
        // The adapter works on the list returned by DateUtil.deepCopyList, not on mList. If copying
        // throws, the adapter is given null.
        try {
            mDicList = DateUtil.deepCopyList(mList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The adapter is built on the list returned by deepCopyList, so the list confirm returns
        // is the adapter's list, not the caller's mList.
        MultiselecAdapter mAdapter = new MultiselecAdapter(mDicList);
        RecyclerView rv_multiselec = window.findViewById(R.id.rv_multiselec);
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        TextView tv_confirm = window.findViewById(R.id.tv_confirm);

        rv_multiselec.setHasFixedSize(true);
        rv_multiselec.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.gray_e0e0e0))
                .sizeResId(R.dimen.divider).build();
        rv_multiselec.addItemDecoration(decoration);
        rv_multiselec.setAdapter(mAdapter);
        rv_multiselec.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {}
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getData returns every item in the list, not only the checked ones, so the caller
                // has to inspect each item.
                List<DicResponse.ItemsBean> values = mAdapter.getData();
                callback.onResult(values);
                dialog.cancel();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 显示底部弹窗的通用方法
     */
    private static Window showBottomDialog(Dialog dialog, int layoutResID) {
        // Shared by the height-weight and multi-select dialogs. It sets the content, shows the
        // dialog, docks it full width at the bottom with the slide animation, allows closing by an
        // outside touch and returns the window so callers can look up views.
        dialog.setContentView(layoutResID);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        return window;
    }

    /**
     * 显示选择器弹窗
     */
    public static void showPickerDialog(Context context, Dic dic, int selectedPosition,
                                         com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener listener) {
        // Only the first picker column is used: its options are dic.getChis(), the title is the
        // selection prompt plus dic.getCurrent().getDicNameCn(), and selectedPosition preselects a
        // row. The caller's listener receives the picked indices.
        com.bigkoo.pickerview.OptionsPickerView pvOptions = new com.bigkoo.pickerview.OptionsPickerView<>(context);
        ArrayList<Dic.ChisBean> chisBeans = (ArrayList<Dic.ChisBean>) dic.getChis();
        pvOptions.setPicker(chisBeans);
        pvOptions.setTitle("选择" + dic.getCurrent().getDicNameCn());
        pvOptions.setSelectOptions(selectedPosition, 0, 0);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(listener);
        pvOptions.show();
    }

    /**
     * 显示下载更新弹窗
     */
    public static void showDownloadProgress(final Context context, VersionBean versionBean) {
        // Progress is shown in kilobytes, so the number format shows, for example, "512 KB/2048
        // KB".
        final ProgressDialog progressDialog = DialogUtil.createProgressDialog(context, "下载新版本");
        progressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        progressDialog.setMessage("正在下载，请稍后...");
        progressDialog.show();

        // The dispatcher is installed through ProgressInterceptors before the download starts, so
        // that progress updates reach this dialog; a later download replaces it. The logged
        // percent is 100*progress/total, so 512000 of 2048000 bytes logs 25.
        ProgressInterceptors.setProgressDispatcher(new UploadProgressDispatcher() {
            @Override
            protected void onProgress(long progress, long total, boolean done) {
                LogUtil.e("是否在主线程中运行" + String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
                LogUtil.e("onProgress" + String.format("%d%% done\n", (100 * progress) / total));
                LogUtil.e("done--->" + String.valueOf(done));
                // Bytes are divided by 1024 to get kilobytes: a total of 2,097,152 gives a max of
                // 2048, and 1,048,576 received gives a progress of 1024. The dialog is dismissed
                // once done is reported.
                progressDialog.setMax((int) (total / 1024));
                progressDialog.setProgress((int) (progress / 1024));
                if (done) {
                    progressDialog.dismiss();
                }
            }
        });

        // The update package is downloaded with 0, no context and an empty name, while downloadPdf
        // passes 1, a context and a file name.
        ApiClient.getInstance().downloadFile(versionBean.getUrl(), 0, null, "");
    }

    /**
     * 显示文件下载选择弹窗
     */
    public static void showDownloadOptions(final Context context, List<Dic.ChisBean> mList) {
        final Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
        dialog.setContentView(R.layout.dialog_select_download);
        dialog.show();
        Window window = dialog.getWindow();
        LinearLayout ll_pdf = window.findViewById(R.id.ll_pdf);
        LinearLayout ll_word = window.findViewById(R.id.ll_word);

        String tempName = "";
        String tempPdfUrl = "";
        String tempWordUrl = "";
        // Entries are matched by English name: "pdf" supplies the file name and URL, and "doc"
        // supplies the Word URL. A later match overwrites an earlier one, and a missing kind
        // leaves an empty string. For example, the Chinese name "Guide" gives the file name
        // "Guide.pdf".
        for (Dic.ChisBean chis : mList) {
            if (chis.getDicNameEn().equals("pdf")) {
                tempName = chis.getDicNameCn() + ".pdf";
                tempPdfUrl = chis.getDicValue();
            } else if (chis.getDicNameEn().equals("doc")) {
                tempWordUrl = chis.getDicValue();
            }
        }

        // The results are copied into final locals so that the anonymous click listeners can
        // capture them.
        final String pdfName = tempName;
        final String pdfUrl = tempPdfUrl;
        final String wordUrl = tempWordUrl;

        ll_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local path is DOWNLOAD_DIR followed by the same file name that downloadPdf
                // is given, so a file saved under that name is found on the next click.
                final String pdfLocalPath = AppPaths.DOWNLOAD_DIR + pdfName;
                dialog.cancel();
                // A PDF already in AppPaths.DOWNLOAD_DIR is opened in the viewer without
                // downloading it again.
                File file = new File(pdfLocalPath);
                if (!file.exists()) {
                    downloadPdf(context, pdfUrl, pdfName);
                } else {
                    context.startActivity(new Intent(context, PDFViewActivity.class)
                            .putExtra("fileUrl", pdfLocalPath)
                            .putExtra("titleBarName", pdfName));
                }
            }
        });

        ll_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openUrl ignores an empty URL, so with no "doc" entry this click only closes the
                // dialog.
                openUrl(context, wordUrl);
                dialog.cancel();
            }
        });
    }

    /**
     * Works like showDownloadProgress, but passes mode 1 with the context and the file name to
     * ApiClient.downloadFile.
     */
    private static void downloadPdf(final Context context, String pdfUrl, final String pdfName) {
        final ProgressDialog progressDialog = DialogUtil.createProgressDialog(context, "下载PDF");
        progressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        progressDialog.setMessage("正在下载，请稍后...");
        progressDialog.show();

        ProgressInterceptors.setProgressDispatcher(new UploadProgressDispatcher() {
            @Override
            protected void onProgress(long progress, long total, boolean done) {
                LogUtil.e("是否在主线程中运行" + String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
                LogUtil.e("onProgress" + String.format("%d%% done\n", (100 * progress) / total));
                LogUtil.e("done--->" + String.valueOf(done));
                progressDialog.setMax((int) (total / 1024));
                progressDialog.setProgress((int) (progress / 1024));
                if (done) {
                    progressDialog.dismiss();
                }
            }
        });

        ApiClient.getInstance().downloadFile(pdfUrl, 1, context, pdfName);
    }

    /**
     * A null or empty URL does nothing; any other URL is handed to the system as an ACTION_VIEW
     * intent.
     */
    private static void openUrl(Context context, String url) {
        if (url != null && url.length() > 0) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 显示下载菜单弹窗
     */
    public static void showDownloadMenu(final Context context, final List<Dic.ChisBean> mList) {
        // Bottom menu in which each row opens its entry's dicValue as a URL through ACTION_VIEW
        // and then closes the menu.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setContentView(R.layout.dialog_download);

        DownLoadMenuAdapter adapter = new DownLoadMenuAdapter(context, mList);
        ListView lv = window.findViewById(R.id.lv);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = Uri.parse(mList.get(position).getDicValue());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                alertDialog.cancel();
            }
        });
    }

    /**
     * 显示版本更新弹窗
     */
    public static void showUpdateDialog(Context context, String title, String content,
                                         int forceUpdate, ResultCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
        dialog.setContentView(R.layout.dialog_update);
        dialog.show();
        Window window = dialog.getWindow();

        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvContent = window.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        // The content is parsed as HTML by HtmlSpanner at the TextView's current text size, so
        // tags in the release notes become styled text.
        tvContent.setText(new HtmlSpanner().fromHtml(content, (int) (tvContent.getTextSize())));

        window.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets 0 for cancel and 1 for update. Both buttons then close the
                // dialog.
                callback.onResult(0);
                dialog.cancel();
            }
        });

        window.findViewById(R.id.rl_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult(1);
                dialog.cancel();
            }
        });

        // The dialog cannot be closed by the back key or an outside touch, so only the buttons
        // close it. When forceUpdate is 1 the cancel button and the lin2 view are hidden, which
        // leaves update as the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (forceUpdate == 1) {
            window.findViewById(R.id.rl_cancel).setVisibility(View.GONE);
            window.findViewById(R.id.lin2).setVisibility(View.GONE);
        }
    }

    /**
     * 健康记事类型选择弹窗
     */
    public static void showDiaryTypeDialog(Context context, ResultCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.prompt_dialog);
        dialog.setContentView(R.layout.dialog_add_diary);
        // diaryType is reset on each open, so a back press or an outside touch reports 0 rather
        // than the previous choice.
        diaryType = 0;
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog sits at the top right, and its y offset is AutoUtils' percent-height size for
        // 135, which places it below the top edge.
        wl.y = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(135);
        window.setAttributes(wl);

        window.findViewById(R.id.rl_psychology).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two rows only record 1 or 2 and cancel the dialog; the cancel listener then
                // delivers the result.
                diaryType = 1;
                dialog.cancel();
            }
        });

        window.findViewById(R.id.rl_physiology).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaryType = 2;
                dialog.cancel();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Both branches report the current diaryType, so the callback receives 1 or 2
                // after a row click and 0 after a back press or outside touch.
                if (diaryType != 0) {
                    callback.onResult(diaryType);
                } else {
                    callback.onResult(0);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * 健康记事选项选择弹窗
     */
    public static void showDiarySelectDialog(Context context, List<HealthDiaryAdd.ValueArrayBean> mList,
                                              int selectedPosition, ResultCallback callback) {
        // Bottom-docked single-choice list over the diary value entries; the callback receives the
        // clicked row index.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_select_value);

        SingleDiarySelectDiaglogAdapter adapter =
                new SingleDiarySelectDiaglogAdapter(context, mList, selectedPosition);
        ListView lv = window.findViewById(R.id.lv_select_value);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callback.onResult(position);
                alertDialog.cancel();
            }
        });
    }

    /**
     * 文件打开方式选择弹窗
     */
    public static void showFileOpenDialog(Context context, ResultCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
        dialog.setContentView(R.layout.dialog_file_open_select);
        dialog.show();
        Window window = dialog.getWindow();

        window.findViewById(R.id.rl_from_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 means the photo source and 1 the file source. Closing by the back key or an
                // outside touch reports nothing.
                callback.onResult(0);
                dialog.cancel();
            }
        });

        window.findViewById(R.id.rl_from_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult(1);
                dialog.cancel();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * 优惠券列表弹窗
     */
    public static void showCouponDialog(Context context, String title, List<MyCoupon> mList,
                                         ResultCallback callback) {
        // While a coupon dialog is open, further calls return without showing anything.
        if (!couponShown) {
            final Dialog dialog = new Dialog(context, R.style.prompt_dark_dialog);
            dialog.setContentView(R.layout.dialog_coupon);
            dialog.show();
            Window window = dialog.getWindow();

            TextView tvTitle = window.findViewById(R.id.tv_title);
            tvTitle.setText(title);

            RecyclerView rv = window.findViewById(R.id.rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rv.setLayoutManager(layoutManager);
            rv.setHasFixedSize(true);
            // A transparent divider of size_10px acts only as spacing between the coupon cards.
            RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .sizeResId(R.dimen.size_10px)
                    .build();
            rv.addItemDecoration(divider);

            CouponDialogAdapter adapter = new CouponDialogAdapter(mList);
            rv.setAdapter(adapter);

            window.findViewById(R.id.btn_coupon_receive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons clear the flag, report 0 and close the dialog. Back and outside
                    // touches are disabled, so these buttons are the only way the flag is cleared.
                    couponShown = false;
                    callback.onResult(0);
                    dialog.cancel();
                }
            });

            window.findViewById(R.id.btn_coupon_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    couponShown = false;
                    callback.onResult(0);
                    dialog.cancel();
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The flag is set only after the dialog is fully built, which marks a coupon dialog as
            // open.
            couponShown = true;
        }
    }

    /**
     * 显示隐私政策弹窗
     */
    public static void showPrivacyDialog(final Context context, String title, String message,
                                          final ResultCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.prompt_dialog2);
        // setupDialogWindow shows the dialog only when the context is an Activity that is not
        // finishing, and makes the dialog non-cancelable. The views are wired in either case.
        Window window = setupDialogWindow(context, dialog, R.layout.dialog_select);

        window.findViewById(R.id.btn_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional here: confirm reports 1 and cancel reports 0 when one
                // is given. dismiss is used, so no cancel listener runs.
                if (null != callback) {
                    callback.onResult(1);
                }
                dialog.dismiss();
            }
        });

        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = window.findViewById(R.id.tv_content);
        String keyWord = "《隐私政策》";
        // The clickable span covers the keyword where it appears in the message. The keyword is 6
        // characters long, so if it starts at index 10 the span covers 10 to 16.
        int start = message.indexOf(keyWord);
        SpannableString ss = new SpannableString(message);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Tapping the keyword opens HealthArticleActivity with the policy page's url and
                // its title bar name.
                context.startActivity(new Intent(context, HealthArticleActivity.class)
                        .putExtra("url", "https://www.privacy-site.example/cdc/privacy.html")
                        .putExtra("titleBarName", "隐私政策"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the app's blue with no underline, in place of the default
                // link style.
                ds.setColor(context.getResources().getColor(R.color.blue_1f9ccd));
                ds.setUnderlineText(false);
            }
        };

        ss.setSpan(clickableSpan, start, start + keyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ss);

        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback) {
                    callback.onResult(0);
                }
                dialog.dismiss();
            }
        });
    }

    private static Window setupDialogWindow(Context context, Dialog dialog, int layoutResID) {
        dialog.setContentView(layoutResID);
        // The show is skipped for a context that is not an Activity, or for an Activity that is
        // finishing. The window is still returned, so callers can find and wire its views.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return window;
    }
}
