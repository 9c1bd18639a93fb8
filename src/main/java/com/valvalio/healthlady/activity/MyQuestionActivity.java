/*
 * Supplies only the activity_my_question layout to BaseActivity, with no data or handlers of its
 * own.
 */
package com.valvalio.healthlady.activity;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;

public class MyQuestionActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_question;
	}
}
