/*
 * Abstract fragment base that inflates the layout a subclass names, calls initViews once the view
 * exists, and runs lazyLoad only when the fragment is visible. Loading can start in two places:
 * onActivityCreated, if the fragment is already visible, or setUserVisibleHint, if it becomes
 * visible after its view was built and dataLoaded is still false. The class also offers helpers
 * for toasts, starting activities and child-fragment transactions.
 */
package com.galvirix.ringletter.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvirix.common.utils.ToastUtils;

public abstract class ChatBaseFragment extends Fragment {

    /**
     * Set in onViewCreated; setUserVisibleHint checks it so lazyLoad never runs before views
     * exist, since the hint can arrive before the view does.
     */
    protected boolean viewCreated;
    /**
     * setUserVisibleHint calls lazyLoad only while this is false.
     */
    protected boolean dataLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Runs after the view is in place, so findView calls work inside initViews.
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment whose hint was already true before this point, when
        // setUserVisibleHint's check failed because viewCreated was still false.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles a fragment that turns visible later, once its view exists and no load has
        // happened yet.
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            lazyLoad();
        }
    }

    abstract protected int getLayoutId();

    abstract protected void initViews();

    abstract protected void lazyLoad();

    protected <T extends View> T findView(int id) {
        // Depends on getView, so it only works between view creation and view destruction.
        return getView().findViewById(id);
    }

    protected void showToast(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
    }

    protected void navigateTo(Class cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void navigateTo(Class cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    protected void addChildFragment(int frameResId, Fragment fragment) {
        // Skipping null or already-added fragments avoids adding the same instance twice.
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().add(frameResId, fragment).commit();
    }

    protected void replaceChildFragment(int frameResId, Fragment fragment) {
        if (frameResId == 0 && fragment == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(frameResId, fragment).commit();
    }

    protected void removeChildFragment(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().remove(fragment).commit();
    }

}
