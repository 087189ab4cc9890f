/*
 * Builds and launches fragment navigation on a host activity through a fluent chain. add creates
 * the fragment from its class name and hides the soft keyboard, argument stores a data map, and
 * commit hands that map to the fragment and asks the activity to start it. commit is debounced, so
 * repeated calls within DEBOUNCE_TIME of the last accepted one are dropped. Back navigation and a
 * message broadcast over the fragment manager's current fragments go through the same activity and
 * manager.
 */
package pellara.widget.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pellara.widget.log.L;
import pellara.widget.utils.KeyboardUtil;

import com.v6.BaseActivity;

import java.util.List;
import java.util.Map;

@Deprecated
public class FragmentUtils {

    private FragmentManager mFragmentManager;
    private CBaseFragment mCurrentFragment;

    private BaseActivity baseActivity;
    private Map mData;


    /**
     * System.nanoTime value of the last commit that got past the debounce check, compared in
     * milliseconds against DEBOUNCE_TIME.
     */
    private long mCurrentTime;
    private static final long DEBOUNCE_TIME = 800L;

    public FragmentUtils(BaseActivity activity) {
        baseActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * 创建要跳转的fragment
     *
     * @param clazz 要跳转的Fragment
     */
    public FragmentUtils add(Class clazz) {
        return add(clazz, false);
    }

    /**
     * 创建要跳转的fragment
     *
     * @param clazz  要跳转的Fragment
     * @param isHost 未使用
     */
    public FragmentUtils add(Class clazz, boolean isHost) {

        String name = clazz.getName();

        Fragment fragment = Fragment.instantiate(baseActivity, name);
        // The cast throws ClassCastException if the class is not a CBaseFragment, and add does not
        // catch it.
        mCurrentFragment = (CBaseFragment) fragment;

        KeyboardUtil.hideSoftKeyboard(baseActivity);

        return this;
    }

    /**
     * 设置fragment的数据
     *
     * @param data 数据
     */
    public FragmentUtils argument(Map data) {
        this.mData = data;
        return this;
    }

    /**
     * 提交fragment事务
     */
    public void commit() {
        try {
            long time = System.nanoTime();
            // 防抖：DEBOUNCE_TIME 以毫秒计
            if ((time - mCurrentTime) / 1000000L < DEBOUNCE_TIME) {
                return;
            } else {
                mCurrentTime = time;
            }

            mCurrentFragment.setData(mData);
            // Clearing the map means a later commit passes null unless argument is called again.
            mData = null;

            baseActivity.start(mCurrentFragment);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 把当前fragment出栈
     *
     * @return 始终返回false
     */
    public boolean popBackStack() {

        KeyboardUtil.hideSoftKeyboard(baseActivity);
        baseActivity.pop();

        return false;
    }

    public void popback(Class clazz) {

        baseActivity.popTo(clazz, false);
    }

    /**
     * 通过code and message 利用全局遍历Fragment
     */

    public void pushMessage(int code, String message) {

        // Fragments are asked in the order the manager lists them. The first CBaseFragment whose
        // onReceiveMessage returns true ends the loop, so later fragments never see the message.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList == null) {
            return;
        }
        for (Fragment fragment : fragmentList) {

            if (!(fragment instanceof CBaseFragment)) {
                continue;
            }

            CBaseFragment baseFragment = (CBaseFragment) fragment;

            if (baseFragment.onReceiveMessage(code, message)) {
                L.showLog("被拦截:" + baseFragment.getClass().getName());
                break;
            }

        }

    }

    public FragmentUtils setTransition(int paramInt) {
        return this;
    }
}
