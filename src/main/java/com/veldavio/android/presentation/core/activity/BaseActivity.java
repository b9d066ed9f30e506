/*
 * Base activity that navigates by swapping fragments, built by ScreenFactory from a screen type,
 * into one of two containers in its layout. Menu-level screens go into the root container under
 * their type name as tag; an existing fragment with that tag is reused and the back stack is then
 * cleared. Other screens are always created new, go into the nested container and can be pushed on
 * the back stack so Back returns to the previous one. Every navigation call needs onCreate to have
 * run first, since that is where the fragment manager is fetched. The activity also tracks whether
 * it is resumed and keeps a list of screen-change listeners.
 */
package com.veldavio.android.presentation.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veldavio.android.R;
import com.veldavio.android.presentation.additional.listener.OnScreenChangeListener;
import com.veldavio.android.presentation.core.BaseScreenFactory;
import com.veldavio.android.presentation.core.ScreenFactory;
import com.veldavio.android.presentation.core.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BaseActivityView {

  /**
   * Null until onCreate runs, so any navigation call made earlier fails.
   */
  private FragmentManager fragmentManager;

  /**
   * True only between the end of super.onResume and the start of onPause.
   */
  private boolean isBaseResumed;

  /**
   * Duplicates are allowed because add does not check membership; remove drops only the first
   * equal entry.
   */
  private List<OnScreenChangeListener> screenChangeListeners = new ArrayList<>();

  // --- Abstract ---

  protected abstract int setUpView();

  // --- Private ---

  private void clearBackStack() {
    // Each call passes a null name with the inclusive flag, which asks the manager to pop every
    // entry. Pops are queued rather than run at once, so the count read by the loop does not
    // change during it.
    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
      fragmentManager.popBackStack(null,
          FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  /**
   * Calls listeners in the order they were registered, passing the tag unchanged.
   */
  private void notifyScreenChanged(String tag) {
    for (OnScreenChangeListener listener : screenChangeListeners) {
      listener.onChanged(tag);
    }
  }

  /**
   * Only sets up the transaction: the caller must still commit it. The flag picks the root or
   * nested container, and screenTag becomes the fragment tag either way.
   */
  private void prepareTransaction(FragmentTransaction transaction,
      String screenTag,
      BaseFragment baseFragment,
      boolean isMainFragmentRequest,
      Animation animation) {
    // The four animation arguments are enter, exit, pop-enter and pop-exit, in that order.
    switch (animation) {
      case NONE: {
        transaction.setCustomAnimations(
            R.anim.no_animation,
            R.anim.no_animation,
            R.anim.no_animation,
            R.anim.no_animation
        );
        break;
      }

      case SLIDE: {
        transaction.setCustomAnimations(
            R.anim.slide_left,
            R.anim.slide_right,
            R.anim.pop_slide_right,
            R.anim.pop_slide_left
        );
        break;
      }

      // Sets no custom animations, so the fragment receives zero as nextAnim.
      case FADE: {
        break;
      }

      default: {
        break;
      }

    }

    if (isMainFragmentRequest) {
      transaction.replace(getRootContainerId(), baseFragment, screenTag);
    } else {
      transaction.replace(getNestedContainerId(), baseFragment, screenTag);
    }
  }

  // --- Public ---

  public enum Animation {
    NONE, SLIDE, FADE
  }

  /**
   * Null listeners are ignored, so notification never has to check for null.
   */
  public void addOnScreenChangedListener(OnScreenChangeListener listener) {
    if (listener != null) {
      screenChangeListeners.add(listener);
    }
  }

  @Override
  public void hideKeyboard() {
    // With no focused view nothing happens, since hiding the keyboard needs a window token.
    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View currentFocusedView = getCurrentFocus();
    if (currentFocusedView != null) {
      currentFocusedView.clearFocus();
      inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
  }

  @Override
  public void hideProgress() {

  }

  public boolean isBaseResumed() {
    return isBaseResumed;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fragmentManager = getSupportFragmentManager();
  }

  @Override
  protected void onPause() {
    // Cleared before super.onPause so the flag already reads false during the rest of the pause.
    isBaseResumed = false;
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    isBaseResumed = true;
  }

  public void removeOnScreenChangedListener(OnScreenChangeListener listener) {
    if (listener != null) {
      screenChangeListeners.remove(listener);
    }
  }

  /**
   * Reuses a fragment already registered under this type's name, so repeated menu selections do
   * not build a second copy.
   */
  protected void replaceMenuFragment(BaseScreenFactory.ScreenType screenTag, Bundle bundle,
      Animation animation) {
    if (screenTag != null) {
      BaseFragment fragment = (BaseFragment) fragmentManager
          .findFragmentByTag(screenTag.name());

      // The bundle is applied only to a newly created fragment; a reused fragment keeps the
      // parameters it already has.
      if (fragment == null) {
        fragment = ScreenFactory.createScreen(screenTag);
        fragment.setParameters(bundle);
      }

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      switch (animation) {
        case NONE: {
          transaction.setCustomAnimations(
              R.anim.no_animation,
              R.anim.no_animation,
              R.anim.no_animation,
              R.anim.no_animation
          );
          break;
        }

        case SLIDE: {
          transaction.setCustomAnimations(
              R.anim.slide_left,
              R.anim.slide_right,
              R.anim.pop_slide_right,
              R.anim.pop_slide_left
          );
          break;
        }

        case FADE: {
          break;
        }

        default: {
          break;
        }
      }

      // Tagged with screenTag.name(), so the lookup above finds fragments placed here.
      transaction.replace(getRootContainerId(), fragment, screenTag.name());
      // Unlike commit, this does not throw after the state has been saved; the change may then be
      // lost if the activity is recreated.
      transaction.commitAllowingStateLoss();

      // Runs after the commit so a menu screen starts with an empty history and Back does not
      // return to screens opened before it.
      clearBackStack();
    }
  }

  /**
   * Always creates a fresh fragment, even when one of the same type is already showing.
   */
  protected void replaceOtherFragment(BaseScreenFactory.ScreenType screenTag,
      Bundle bundle,
      boolean addToStack,
      Animation animation) {
    if (screenTag != null) {
      BaseFragment fragment = ScreenFactory.createScreen(screenTag);
      fragment.setParameters(bundle);

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      switch (animation) {
        case NONE: {
          transaction.setCustomAnimations(
              R.anim.no_animation,
              R.anim.no_animation,
              R.anim.no_animation,
              R.anim.no_animation
          );
          break;
        }

        case SLIDE: {
          transaction.setCustomAnimations(
              R.anim.slide_left,
              R.anim.slide_right,
              R.anim.pop_slide_right,
              R.anim.pop_slide_left
          );
          break;
        }

        case FADE: {
          break;
        }

        default: {
          break;
        }
      }
      // With the entry recorded, Back reverses this replace and brings back the previous nested
      // fragment.
      if (addToStack) {
        transaction.addToBackStack(null);
      }

      // No tag is given here, so the lookup by name in replaceMenuFragment never finds these
      // fragments.
      transaction.replace(getNestedContainerId(), fragment);
      transaction.commitAllowingStateLoss();
    }
  }

  @Override
  public void showKeyboard(View focusedView) {
    // Focus is requested first so the input method has a focused view to attach to; focusedView
    // must not be null.
    focusedView.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.showSoftInput(focusedView, 0);
  }

  @Override
  public void showMessage(String message) {
    // The application context and short duration mean the toast does not hold a reference to this
    // activity.
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }

  public void showNextScreen(BaseScreenFactory.ScreenType screenTag,
      Bundle bundle,
      String argument) {
    // Always pushes onto the back stack with no animation; argument is not passed on.
    replaceOtherFragment(screenTag, bundle, true, Animation.NONE);
  }

  public void showScreen(BaseScreenFactory.ScreenType screenTag, Bundle bundle) {
    // A menu-level change with a slide animation that also clears the back stack.
    replaceMenuFragment(screenTag, bundle, Animation.SLIDE);
  }

  public void showScreen(BaseScreenFactory.ScreenType screenTag) {
    // Passes a null bundle, so a newly created fragment gets null parameters.
    replaceMenuFragment(screenTag, null, Animation.SLIDE);
  }

  @Override
  public void showProgress() {

  }

  // --- Getters ---

  protected int getNestedContainerId() {
    // Subclass layouts must contain a view with this id, or committing a nested transaction fails
    // because no container view is found.
    return R.id.fl_nested_content;
  }

  protected int getRootContainerId() {
    // Subclass layouts must contain a view with this id, or a menu transaction fails at commit
    // because no container view is found.
    return R.id.fl_root_content;
  }
}
