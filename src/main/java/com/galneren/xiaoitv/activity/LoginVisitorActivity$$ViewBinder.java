/*
 * Binds five display views and the btn_1 button of the visitor login screen to the activity's
 * fields. Clicks on btn_1 and on the visitor view both go to the same onViewClicked method through
 * debounced listeners. The visitor view is looked up only for its click handler and is never
 * stored in a field. The unbinder keeps both clickable views so that unbind can remove their
 * listeners and clear the fields; calling it twice throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class LoginVisitorActivity$$ViewBinder<T extends LoginVisitorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.code_img, "field 'codeImg'");
    target.codeImg = finder.castView(view, R.id.code_img, "field 'codeImg'");
    view = finder.findRequiredView(source, R.id.txt_1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt_1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.txt_2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt_2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.txt_3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt_3, "field 'txt3'");
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    unbinder.btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is required, so a layout without R.id.visitor fails here even though the activity
    // has no field for it.
    view = finder.findRequiredView(source, R.id.visitor, "method 'onViewClicked'");
    unbinder.visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginVisitorActivity> implements Unbinder {
    private T target;

    /**
     * This is kept separately from target.btn1 so the listener can be removed during unbind.
     */
    View btn1View;

    /**
     * This is the only reference to the visitor view, because the activity does not hold one.
     */
    View visitorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.topTitle = null;
      target.codeImg = null;
      target.txt1 = null;
      target.txt2 = null;
      target.txt3 = null;
      btn1View.setOnClickListener(null);
      target.btn1 = null;
      // Only the listener is cleared here, since no activity field points to this view.
      visitorView.setOnClickListener(null);
    }
  }
}
