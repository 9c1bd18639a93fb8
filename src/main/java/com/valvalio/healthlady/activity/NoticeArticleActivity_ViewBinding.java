/*
 * Binds NoticeArticleActivity's webview, llNoData and ivShare fields to their views, looked up
 * under the decor view unless a root view is given. Clicks on iv_share are routed to
 * target.onClick. The clicked view is kept in a field so unbind can remove its listener after
 * clearing the three fields.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class NoticeArticleActivity_ViewBinding implements Unbinder {
  private NoticeArticleActivity target;

  /**
   * Holds the iv_share view so unbind can detach its click listener.
   */
  private View view2131755517;

  @UiThread
  public NoticeArticleActivity_ViewBinding(NoticeArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeArticleActivity_ViewBinding(final NoticeArticleActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The share view is looked up once and serves as both the field value and the click source;
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131755517 = view;
    // DebouncingOnClickListener drops quick repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeArticleActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.llNoData = null;
    target.ivShare = null;

    // Removing the listener stops the view from calling into the released activity.
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
  }
}
