/*
 * Base for the app's fragments. onCreateView inflates getLayoutId into rootView; onViewCreated
 * registers on RxBus, binds views with ButterKnife, then calls initViews and the required
 * initData. onDestroyView unbinds the views and unregisters from the bus before calling the
 * onViewDestroyed hook. The title and message-count helpers look up views by id inside rootView,
 * so they work only after onCreateView and only with layouts that contain those ids.
 */
package com.valvalio.healthlady.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.NoticeActivity;
import com.hwangjr.rxbus.RxBus;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in rootView so that the title and badge helpers can search it later.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxBus.get().register(this);
        // Binding comes before initViews and initData so both hooks can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
    }

    /**
     * Tab-style title: the back area is hidden and the right area opens NoticeActivity. This
     * requires the host activity to be a BaseActivity, since the cast fails otherwise.
     */
    public void showTitle(String title) {
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        LinearLayout ll_return = (LinearLayout) rootView.findViewById(R.id.ll_return);
        RelativeLayout rl_right = (RelativeLayout) rootView.findViewById(R.id.rl_right);
        tv_title.setText(title);
        ll_return.setVisibility(View.GONE);
        rl_right.setVisibility(View.VISIBLE);
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).openActivity(NoticeActivity.class);
            }
        });
    }

    /**
     * 设置有无消息和消息数
     * @param count 消息数
     */
    public void setMessageCount(int count){
        RelativeLayout rl_right = (RelativeLayout) rootView.findViewById(R.id.rl_right);
        RelativeLayout rl_top_messages_circle = (RelativeLayout) rootView.findViewById(R.id.rl_top_messages_circle);
        TextView tv_message_count = (TextView) rootView.findViewById(R.id.tv_message_count);
        rl_right.setVisibility(View.VISIBLE);
        // Zero hides the badge with INVISIBLE, which keeps its space; any other count, including a
        // negative one, shows the badge with the number as text, e.g. 5 shows "5".
        if(count == 0){
            rl_top_messages_circle.setVisibility(View.INVISIBLE);
        }else{
            rl_top_messages_circle.setVisibility(View.VISIBLE);
            tv_message_count.setText(count+"");
        }
    }

    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // onViewDestroyed runs only after the views are unbound and bus events have stopped.
        unbinder.unbind();

        RxBus.get().unregister(this);

        onViewDestroyed();
    }

    protected void onViewDestroyed() {

    }

    protected abstract int getLayoutId();

    /**
     * Required; called on every view creation, after initViews.
     */
    protected abstract void initData();
}
