/* Stand-in for the Rong IMKit's ProviderContainerView (not available here): the frame of a
 * conversation row that holds the content view made by the row's message provider. It keeps one
 * view per provider and shows the one the row currently needs. */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ProviderContainerView extends FrameLayout {
    private final Map<Class<?>, View> views = new HashMap<>();
    private View current;

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows (making it on first use) the content view of this provider and returns it. */
    public View inflate(IContainerItemProvider<?> provider) {
        View view = views.get(provider.getClass());
        if (view == null) {
            view = provider.newView(getContext(), this);
            views.put(provider.getClass(), view);
            addView(view);
        }
        for (View v : views.values()) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
        current = view;
        return view;
    }

    public View getCurrentInflateView() {
        return current;
    }
}
