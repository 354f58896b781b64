/*
 * Provides a fragment base that keeps one root view across view re-creation, looks up a presenter
 * and model, and drives lazy loading and visibility callbacks. onCreateView inflates the layout
 * only once. On later calls it detaches the cached view from its old parent and returns it again,
 * and it rebinds ButterKnife and refetches the presenter and model every time. onViewCreated marks
 * viewCreated and calls initView. lazyLoad then runs either from onActivityCreated if the fragment
 * is already hinted visible, or from setUserVisibleHint(true) once the view exists and dataLoaded
 * is false. onResume, onPause and onHiddenChanged feed onBecomeVisible and onBecomeHidden.
 */
package com.rensavio.yuduoduo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.utils.ClassUtils;
import com.galvirix.common.utils.ToastUtils;

/**
 * <pre>
 *     desc   : Fragment基类
 * </pre>
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    /**
     * Kept after onDestroyView and returned again by the next onCreateView.
     */
    public View rootView;
    protected T presenter;
    protected E model;

    protected Context activity;
    /**
     * Filled in onActivityCreated, so a lazyLoad reached through setUserVisibleHint before then
     * receives null.
     */
    protected Bundle args;

    /**
     * false:表示还没有初始化视图
     * true:表示已经初始化视图
     */
    protected boolean viewCreated;
    /**
     * false:表示数据没有加载过
     * true:表示数据已经加载
     */
    protected boolean dataLoaded;

    private Unbinder unbinder;

    protected static final RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(-1, -1);


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // A view can have only one parent; detaching the cached view avoids an
            // IllegalStateException when it is attached again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        activity = getActivity();
        // Rebinds on every onCreateView; onDestroyView releases each binding.
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter and model are fetched again on each view creation, replacing the earlier
        // instances.
        presenter = (T) ClassUtils.getClass(this, 0);
        model = (E) ClassUtils.getClass(this, 1);
        if (presenter != null) {
            presenter.mContext = getActivity();
        }
        setupRootView();
        return rootView;
    }

    /**
     * 重写此方法可以设置rootView，比如更改布局的大小等
     */
    protected void setupRootView() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Never reset in this class, so it stays true after onDestroyView.
        viewCreated = true;
        initView(view);
    }

    protected void initView(View view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        args = getArguments();
        // 这里可以做部分数据的加载
        if (!getUserVisibleHint()) {
            return;
        } else {
            lazyLoad(args);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //视图已初始化且数据未加载时才进行懒加载
            if (viewCreated && !dataLoaded) {
                lazyLoad(args);
            }
        }
    }

    /**
     * 懒加载数据
     *
     * @param bundle
     */
    protected abstract void lazyLoad(Bundle bundle);

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // getView is null before onCreateView and after onDestroyView, so calling this then throws
        // NullPointerException.
        return (T) getView().findViewById(id);
    }

    protected void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.show(getActivity(), message);
    }

    protected void launchActivity(Class c) {
        startActivity(new Intent(getActivity(), c));
    }

    protected void launchActivityWithExtras(Class c, Bundle bundle) {
        startActivity(new Intent(getActivity(), c).putExtras(bundle));
    }

    /**
     * 添加Fragment
     *
     * @param id       　注意是父控件的id
     * @param fragment
     */
    protected void addFragment(int id, Fragment fragment) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        // The child fragment manager is used, so the id must belong to a view inside this
        // fragment.
        getChildFragmentManager().beginTransaction().add(id, fragment).commit();
    }

    /**
     * 替换Fragment
     *
     * @param id
     * @param fragment
     */
    protected void replaceFragment(int id, Fragment fragment) {
        // Only a 0 id together with a null fragment is skipped.
        if (id == 0 && fragment == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    /**
     * 移除fragment
     *
     * @param fragment
     */
    protected void removeFragment(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T inflateLayout(Context context, @LayoutRes int layoutId) {
        return (T) LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected abstract @LayoutRes
    int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment counts as visible only while it is added and not hidden.
        if (isAdded() && !isHidden()) {
            onBecomeVisible();
        }
    }

    @Override
    public void onPause() {
        // Checked before super.onPause, while isVisible can still report the view as shown.
        if (isVisible()) {
            onBecomeHidden();
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when show or hide transactions toggle this fragment.
        if (!hidden) {
            onBecomeVisible();
        } else {
            onBecomeHidden();
        }
    }

    /**
     * fragment变为可见时回调
     */
    protected void onBecomeVisible() {
    }

    /**
     * fragment变为不可见时回调
     */
    protected void onBecomeHidden() {
    }

}
