/*
 * Shared fragment base that fills in a title bar inside a given view: it writes the title, hides
 * the back area, shows the right-hand area and draws an unread-count badge there. Both methods
 * look their views up by id in the view passed in, so that view must contain those ids for the
 * calls to work.
 */
package com.valvalio.healthlady.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.healthlady.R;

public class BaseFragment extends Fragment {

	/**
	 * The right-hand area is made visible and clickable here, wired to TitleRightClickListener
	 * with this fragment.
	 */
	public void setTitleBar(View view, String title) {

		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		final LinearLayout llTurnBack = (LinearLayout) view.findViewById(R.id.ll_return);
		final RelativeLayout rlRight = (RelativeLayout) view.findViewById(R.id.rl_right);

		tvTitle.setText(title);
		llTurnBack.setVisibility(View.GONE);
		rlRight.setVisibility(View.VISIBLE);
		rlRight.setOnClickListener(new TitleRightClickListener(this));
	}

	/**
	 * 未读消息处理
	 *
	 * @param view
	 * @param count
	 */
	public void setMessageCount(View view, int count) {
		final RelativeLayout rlRight = (RelativeLayout) view.findViewById(R.id.rl_right);
		RelativeLayout rlMessageCircle = (RelativeLayout) view.findViewById(R.id.rl_top_messages_circle);
		TextView tvMessgeCount = (TextView) view.findViewById(R.id.tv_message_count);
		rlRight.setVisibility(View.VISIBLE);
		// Zero hides the badge with INVISIBLE rather than GONE, so it keeps its space in the
		// layout; any other count, negative included, is shown as text.
		if (count == 0) {
			rlMessageCircle.setVisibility(View.INVISIBLE);
		} else {
			rlMessageCircle.setVisibility(View.VISIBLE);
			tvMessgeCount.setText("" + count);
		}
	}
}
