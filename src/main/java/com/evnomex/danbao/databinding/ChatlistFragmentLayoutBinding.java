// View binding of res/layout/chatlist_fragment_layout.xml, in the form the view binder generates it.
package com.evnomex.danbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.evnomex.danbao.R;

/**
 * The layout's root element is itself a FragmentContainerView, so rootView and fragmentContainer
 * always refer to the same view.
 */
public final class ChatlistFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ChatlistFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatlistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params. The view is
    // then added by hand below when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chatlist_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This cast holds only while the layout's root element stays a FragmentContainerView.
    FragmentContainerView fragmentContainer = (FragmentContainerView) root;
    return new ChatlistFragmentLayoutBinding(fragmentContainer, fragmentContainer);
  }
}
