/*
 * Base fragment that inflates its layout from getLayoutId, runs dependency injection in onCreate
 * and hands findViews the inflated view. Keyboard, progress, message and navigation calls go to
 * the host activity, which must be a BaseActivity for navigation and a MainActivity for the drawer
 * button. Each fragment carries a parameters bundle that BaseActivity sets right after creating
 * it. When an enter or exit animation ends, or when there is none, it calls onAnimationFinished so
 * subclasses can delay work until the transition is done.
 */
package com.veldavio.android.presentation.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.veldavio.android.R;
import com.veldavio.android.presentation.core.BaseScreenFactory;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.core.activity.BaseActivity;
import com.veldavio.android.presentation.core.activity.BaseActivityView;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.view.activity.MainActivity;

import java.util.Objects;

public abstract class BaseFragment extends Fragment implements BaseView, BaseActivityView {

  /**
   * Starts as an empty bundle but is replaced by whatever setParameters gets, including null.
   */
  private Bundle parameters = new Bundle();

  // --- Abstract

  protected abstract void findViews(View view);

  protected abstract int getLayoutId();

  protected abstract void injectFragment(AppComponent appComponent);

  // --- Private

  private void onNavigationClick(View view) {
    ((MainActivity) getActivity()).openDrawer();
  }

  // --- Protected

  protected BaseActivityView getActivityView() {
    // Returns null once the fragment is detached, since getActivity is null then.
    return (BaseActivityView) getActivity();
  }

  protected BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  public Bundle getParameters() {
    return parameters;
  }

  @Override
  public void hideKeyboard() {
    // requireNonNull throws when the fragment is detached; the catch below turns that into a
    // printed stack trace, not a crash.
    try {
      InputMethodManager inputManager = (InputMethodManager) Objects
          .requireNonNull(getActivity())
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      View currentFocusedView = getActivity().getCurrentFocus();
      if (currentFocusedView != null) {
        currentFocusedView.clearFocus();
        if (inputManager != null) {
          inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
      }
    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void hideProgress() {
    // Unlike showMessage, this does not check for a detached fragment.
    getActivityView().hideProgress();
  }

  protected void initBaseToolbarTitle(Toolbar toolbar, int titleResId) {
    // The drawer icon and click handler assume the host is a MainActivity, because the click casts
    // to it.
    toolbar.setNavigationIcon(R.drawable.ic_drawer);
    toolbar.setTitle(titleResId);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    toolbar.setNavigationOnClickListener(view -> {
      onNavigationClick(view);
    });

    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  protected void onBackPressed() {
    getActivity().onBackPressed();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs inside onCreate, so injected fields are ready by onCreateView and
    // onViewCreated.
    injectFragment(CoreApplication.get(getActivity()).appComponent());
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
    // The base Fragment gives no animation of its own, so the resource from the transaction's
    // custom animations is loaded directly; FADE sets none, leaving nextAnim zero.
    if (anim == null && nextAnim != 0) {
      anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
    }

    // The callback fires once the animation ends; with no animation it is called at once below, so
    // subclasses get it in both cases.
    if (anim != null) {
      anim.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          onAnimationFinished();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
      });
    } else {
      onAnimationFinished();
    }

    return anim;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Attach is false because the fragment manager adds the returned view to the container itself.
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the view is inflated, so subclasses can look up child views here.
    findViews(view);
  }

  /**
   * Called by BaseActivity right after creating the fragment; a reused fragment keeps its old
   * bundle.
   */
  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  public void showFragment(BaseScreenFactory.ScreenType screenTag, Bundle bundle) {
    getBaseActivity().showScreen(screenTag, bundle);
  }

  public void showFragment(BaseScreenFactory.ScreenType screenTag) {
    // Null bundle means a newly created fragment ends up with null parameters.
    getBaseActivity().showScreen(screenTag, null);
  }

  @Override
  public void showKeyboard(View view) {
    getActivityView().showKeyboard(view);
  }

  @Override
  public void showMessage(String message) {
    BaseActivityView view = getActivityView();
    // Skips the message when the fragment is detached and the activity view is null.
    if (view != null) {
      view.showMessage(message);
    }
  }

  public void showNextFragment(BaseScreenFactory.ScreenType screenTag, Bundle bundle, String argument) {
    // Always stacks the new screen in the nested container with no animation.
    getBaseActivity().showNextScreen(screenTag, bundle, argument);
  }

  @Override
  public void showProgress() {
    getActivityView().showProgress();
  }

  // --- Public

  public void onAnimationFinished() {
  }

}
