/*
 * Drives fragment switching inside one container of the main activity through a process-wide
 * singleton. initManager must run first: it captures the activity's FragmentManager and container
 * id, and when the activity is recreated from saved state it clears the restored fragments.
 * startFragment then hides every tracked fragment, shows or adds the requested one and records it
 * as top; getTopFragment reads that record back. The tag list topList and the current transaction
 * are shared across these calls, and close resets both.
 */
package com.obvoro.cl.lawyer.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvoro.cl.lawyer.crash.MyFileLog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment 切换状态的管理器
 * 配合FragmentTransaction 类管理
 */
public class MainActivityFragmentManager {
    /**
     * Created lazily with double-checked locking. volatile makes the finished instance visible to
     * threads that skip the lock.
     */
    private static volatile MainActivityFragmentManager gt_fragment = null;

    private FragmentManager fm;
    /**
     * getTransaction reassigns this on each use. startFragment commits it once, after queuing all
     * its hide, show and add steps.
     */
    private FragmentTransaction transaction;
    private Bundle savedInstanceState;
    private int fragmentLayoutId;

    private MainActivityFragmentManager() {
    }

    public static MainActivityFragmentManager getInstance() {
        if (gt_fragment == null) {
            synchronized (MainActivityFragmentManager.class) {
                if (gt_fragment == null) {
                    gt_fragment = new MainActivityFragmentManager();
                }
            }
        }
        return gt_fragment;
    }

    public FragmentManager getFm() {
        return fm;
    }

    public Object getTopFragment() {
        return fm != null ? fm.findFragmentByTag(topFragmentTag) : null;
    }

    /**
     * Returns this for chaining. A non-null savedInstanceState means the system rebuilt the
     * activity along with its old fragments, so close() removes them and empties topList. Calling
     * this again with another activity replaces fm, so later calls work on the last activity
     * passed in.
     */
    public MainActivityFragmentManager initManager(Bundle savedInstanceState, int fragmentLayoutId, FragmentActivity activity) {
        MyFileLog.INSTANCE.saveLogInFile("MainActivityFragmentManager.initManager():activity的哈希值：" + activity.hashCode());
        if (activity != null) {
            fm = activity.getSupportFragmentManager();
            this.savedInstanceState = savedInstanceState;
            this.fragmentLayoutId = fragmentLayoutId;
            if (savedInstanceState != null) {
                MyFileLog.INSTANCE.saveLogInFile("savedInstanceState != null,是后台回收后自动重建");
                try {
                    close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                MyFileLog.INSTANCE.saveLogInFile("savedInstanceState == null");
            }
        } else {
            LogUtils.error("实例化 GT_Fragment 时， activity 或 FragmentManager 为 null");
        }
        MyFileLog.INSTANCE.saveLogInFile("MainActivityFragmentManager.initManager():FragmentManager的哈希值：" + fm.hashCode());
        return this;
    }

    /**
     * The shown fragment of that class (startFragment tags fragments with toString(), not the class name).
     */
    public <T> T getFragmentByClass(FragmentActivity activity, Class<T> clazz) {
        // Scans the fragment list of the activity passed in, not fm. Returns the first fragment of
        // that type that is not hidden, or null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(fragment) && !fragment.isHidden()) {
                return (T) fragment;
            }
        }
        return null;
    }


    private String topFragmentTag;
    /**
     * Tags of fragments added through startFragment, in add order. Entries whose fragment fm no
     * longer holds are pruned on the next startFragment.
     */
    private List<String> topList;

    public MainActivityFragmentManager startFragment(Fragment newFragment) {
        MyFileLog.INSTANCE.saveLogInFile("startFragment()");
        if (newFragment == null || fm == null) {
            LogUtils.error("切换新的 Fragment 时 NewFragment 为 null");
            return this;
        }

        // The tag is the fragment's toString() at its first add (kept via getTag() afterwards), so
        // reuse only happens when the same instance is passed again.
        String newFragmentTag = newFragment.getTag() != null ? newFragment.getTag() : newFragment.toString();

        transaction = getTransaction();

        //隐藏所有的fragment
        if (topList == null) {
            MyFileLog.INSTANCE.saveLogInFile("startFragment()->topList == null");
            topList = new ArrayList<>();
        }
        // Walks all tracked tags in one pass. The requested tag is shown if its fragment still
        // exists, every other live fragment is hidden, and tags with no fragment are dropped.
        // Example: topList [A, B] and a request for B while B is alive: A is hidden, B is shown,
        // nothing is added, and the top becomes B.
        boolean shouldAdd = true;
        Iterator<String> iterator = topList.iterator();
        while (iterator.hasNext()) {
            String tag = iterator.next();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (TextUtils.equals(tag, newFragmentTag)) {
                if (fragment == null) {
                    // A stale tag for the requested fragment is removed here and appended again
                    // after the add below, so this path does not leave it in the list twice.
                    shouldAdd = true;
                    iterator.remove();
                } else {
                    shouldAdd = false;
                    MyFileLog.INSTANCE.saveLogInFile("startFragment()->fragment已经存在了，将之前的显示出来：" + fragment.getClass().getName());
                    transaction.show(fragment);  //显示已经存在的Fragment
                }
            } else {
                if (fragment == null) {
                    iterator.remove();
                } else {
                    transaction.hide(fragment);
                }
            }
        }

        if (shouldAdd) {
            MyFileLog.INSTANCE.saveLogInFile("startFragment()->fragment不存在，添加新建的fragment:" + newFragment.getClass().getName());
            transaction.add(fragmentLayoutId, newFragment, newFragmentTag);  //添加新的Fragment
            topList.add(newFragmentTag);
        }
        topFragmentTag = newFragmentTag;

        // commit() is asynchronous, so findFragmentByTag may not see a newly added fragment until
        // the transaction executes.
        transaction.commit();
        return this;
    }

    /**
     * Starts a new transaction and stores it in the shared field. When fm is null it logs and
     * returns the previous transaction, which may be null.
     */
    public FragmentTransaction getTransaction() {
        if (fm != null) {
            transaction = fm.beginTransaction();
        } else {
            LogUtils.error("fm 管理器为 null");
        }
        return transaction;
    }

    /**
     * Removes every fragment fm holds, committing one transaction per fragment. It then sets
     * topList to null so the next startFragment recreates it empty. Last, it pops the whole back
     * stack: a null name with POP_BACK_STACK_INCLUSIVE clears all entries.
     */
    public void close() throws Exception {
        MyFileLog.INSTANCE.saveLogInFile("close()");
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            MyFileLog.INSTANCE.saveLogInFile("close()->:fragments.size=" + fragments.size());
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    MyFileLog.INSTANCE.saveLogInFile("close()->:remove fragments=" + fragment.getTag());
                    getTransaction().remove(fragment).commit();
                }
            }
            if (topList != null) {
                topList.clear();
                topList = null;
            }
            if (transaction != null) {
                transaction = null;
            }
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Build {
    }
}
